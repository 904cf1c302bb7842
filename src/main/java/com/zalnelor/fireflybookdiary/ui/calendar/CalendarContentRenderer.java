/*
 * Holds seven display flags and six callbacks, and when invoked with a composer and an integer
 * passes all of them, unchanged and in field order, to CalendarHelpers.shareOptionsSection. The
 * object is a reusable two-argument function, so the same captured settings go out again on every
 * call.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CalendarContentRenderer implements Function2 {
    public final boolean $showHeader;
    public final boolean $showWeekdays;
    public final boolean $showEvents;
    public final boolean $showFooter;
    public final boolean $compact;
    public final boolean $animate;
    public final boolean $dense;
    public final Function0 $onPrevious;
    public final Function0 $onNext;
    public final Function0 $onPreviousYear;
    public final Function0 $onNextYear;
    public final Function0 $onDayClick;
    public final Function0 $onDayLongClick;

    /**
     * Each flag and callback is stored as given, with no null check.
     */
    public CalendarContentRenderer(boolean showHeader, boolean showWeekdays, boolean showEvents, boolean showFooter,
            boolean compact, boolean animate, boolean dense, Function0 onPrevious, Function0 onNext,
            Function0 onPreviousYear, Function0 onNextYear, Function0 onDayClick, Function0 onDayLongClick, int i) {
        this.$showHeader = showHeader;
        this.$showWeekdays = showWeekdays;
        this.$showEvents = showEvents;
        this.$showFooter = showFooter;
        this.$compact = compact;
        this.$animate = animate;
        this.$dense = dense;
        this.$onPrevious = onPrevious;
        this.$onNext = onNext;
        this.$onPreviousYear = onPreviousYear;
        this.$onNextYear = onNextYear;
        this.$onDayClick = onDayClick;
        this.$onDayLongClick = onDayLongClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be the n2.v_2 composer and obj2 an Integer, or the casts throw
        // ClassCastException.
        n2.v_2 composer = (n2.v_2) obj;
        ((Integer) obj2).intValue();
        // The flags value handed on comes from n2.b_2.t(1), not from the obj2 value.
        int iUpdateChangedFlags = n2.b_2.t(1);
        CalendarHelpers.shareOptionsSection(this.$showHeader, this.$showWeekdays, this.$showEvents, this.$showFooter, this.$compact, this.$animate,
                this.$dense, this.$onPrevious, this.$onNext, this.$onPreviousYear, this.$onNextYear, this.$onDayClick, this.$onDayLongClick, composer, iUpdateChangedFlags);
        // Callers get Unit.INSTANCE back; the only effect is the shareOptionsSection call.
        return Unit.INSTANCE;
    }
}
