/*
 * Bundles the per-day lookups a calendar view reads: the reading days, lists of cover URLs, book
 * items, daily summaries and a float intensity for each CalendarDay.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

internal data class CalendarDerivedUi(
    val readingDates: Set<CalendarDay>,
    val dateToCoverUrl: Map<CalendarDay, List<String>>,
    val dateToCoverUrls: Map<CalendarDay, List<String>>,
    val dayToItems: Map<CalendarDay, List<BookItem>>,
    val dayToSummary: Map<CalendarDay, MonthDaySummary>,
    val dateToIntensity: Map<CalendarDay, Float>,
)
