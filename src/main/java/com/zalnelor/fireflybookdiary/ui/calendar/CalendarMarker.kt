/*
 * Declares an empty interface; implementing it requires no members.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

interface CalendarMarker
