/*
 * An empty abstract class with no members, so it holds no state or behaviour.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

public abstract class EnumSwitchMaps {
}
