/*
 * Captures the arguments for a share-options screen and passes them to
 * ShareOptions.ShareOptionsContent when invoked as a two-argument callback. The callback expects
 * an n2.v_2 composer and an Integer. The Integer is unboxed but never read, and the last argument
 * sent is always n2.b_2.t(1), whatever integer the caller supplies.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import settings.GridMode;
import settings.SettingsPadding;

public final class CalendarScreenContent6 implements Function2 {
    public final boolean showHeader;
    public final SettingsPadding calendarState;
    public final GridMode dateRange;
    public final Function1 onDayClick;
    public final Function1 onDayLongClick;
    public final Function1 onMonthChange;
    public final boolean showFooter;
    public final Set selectedDays;

    /**
     * The parameter order differs from the field declarations, with showFooter second, and it
     * matches the argument order used in invoke.
     */
    public CalendarScreenContent6(boolean showHeader, boolean showFooter, GridMode dateRange, SettingsPadding calendarState, Set selectedDays, Function1 onDayClick, Function1 onDayLongClick, Function1 onMonthChange, int i) {
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.dateRange = dateRange;
        this.calendarState = calendarState;
        this.selectedDays = selectedDays;
        this.onDayClick = onDayClick;
        this.onDayLongClick = onDayLongClick;
        this.onMonthChange = onMonthChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n2.v_2 composer = (n2.v_2) obj;
        ((Integer) obj2).intValue();
        int t = n2.b_2.t(1);
        // All eight captured values are passed in constructor order, followed by the composer and
        // t.
        ShareOptions.ShareOptionsContent(this.showHeader, this.showFooter, this.dateRange, this.calendarState, this.selectedDays, this.onDayClick, this.onDayLongClick, this.onMonthChange, composer, t);
        return Unit.INSTANCE;
    }
}
