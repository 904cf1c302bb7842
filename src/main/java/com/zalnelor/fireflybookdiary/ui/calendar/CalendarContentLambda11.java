/*
 * Registers four items on the scope passed to invoke, each through u0.z_2.b, in a fixed order: a
 * lambda over headerState, a header lambda, a shared middle item and a body lambda. The captured
 * states are divided between the items each time invoke runs. headerState goes to both the first
 * and the last item, so they read the same state.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import screens.BookViewModel;
import app.stats.ui.StatisticsViewModel;

/**
 * Lazy list content of the calendar screen: a header item, the section item, a fixed middle item and the body item.
 */
public final class CalendarContentLambda11 implements kh.l_2 {

    public final n2.g2_2 headerState;

    public final CalendarSessionUi calendarState;

    public final boolean showHeader;

    public final n2.g2_2 monthState;

    public final n2.g2_2 weekState;

    public final n2.q4_2 viewSettings;

    public final n2.g2_2 dayState;

    public final BookViewModel locale;

    public final Integer firstDayOfWeek;

    public final Long timeMillis;

    public final StatisticsViewModel zoneConfig;

    public final boolean is24Hour;

    public final n2.g2_2 titleState;

    public final n2.g2_2 colorState;

    public final n2.g2_2 paddingState;

    public final n2.g2_2 fontState;

    public final n2.g2_2 sizeState;

    public CalendarContentLambda11(n2.g2_2 headerState, CalendarSessionUi calendarState, boolean showHeader, n2.g2_2 monthState, n2.g2_2 weekState, n2.q4_2 viewSettings, n2.g2_2 dayState, BookViewModel locale, Integer firstDayOfWeek, Long timeMillis, StatisticsViewModel zoneConfig, boolean is24Hour, n2.g2_2 titleState, n2.g2_2 colorState, n2.g2_2 paddingState, n2.g2_2 fontState, n2.g2_2 sizeState) {
        this.headerState = headerState;
        this.calendarState = calendarState;
        this.showHeader = showHeader;
        this.monthState = monthState;
        this.weekState = weekState;
        this.viewSettings = viewSettings;
        this.dayState = dayState;
        this.locale = locale;
        this.firstDayOfWeek = firstDayOfWeek;
        this.timeMillis = timeMillis;
        this.zoneConfig = zoneConfig;
        this.is24Hour = is24Hour;
        this.titleState = titleState;
        this.colorState = colorState;
        this.paddingState = paddingState;
        this.fontState = fontState;
        this.sizeState = sizeState;
    }

    /**
     * Adds the calendar items to the given list scope.
     */
    @Override
    public Object invoke(Object content) {
        u0.z_2 desired = (u0.z_2) content;
        u0.z_2 wrap = desired;

        // Each lambda is wrapped in w2.c_2 with true and its own fixed integer, and every b call
        // passes null before it and 3 after it.
        u0.z_2.b(wrap, null, new w2.c_2(new CalendarContentLambda(0, headerState), true, -1876856853), 3);
        // The header only sees calendarState, showHeader, monthState and weekState; the trailing 0
        // is its last constructor argument.
        CalendarHeaderItemLambda header = new CalendarHeaderItemLambda(calendarState, showHeader, monthState, weekState, 0);
        u0.z_2.b(wrap, null, new w2.c_2(header, true, 273653090), 3);
        // Passed as a prebuilt shared object, so it is not wrapped or rebuilt on each invoke.
        u0.z_2.b(wrap, null, CalendarComposableSingletons.middleItem, 3);
        // Fifteen captured values go to the body in this order; monthState and weekState are the
        // only fields it does not receive.
        CalendarBodyItemLambda body = new CalendarBodyItemLambda(viewSettings, dayState, calendarState, locale, showHeader, firstDayOfWeek, timeMillis, zoneConfig, is24Hour, titleState, headerState, colorState, paddingState, fontState, sizeState);
        u0.z_2.b(wrap, null, new w2.c_2(body, true, 1074584804), 3);
        return qg.m0_2.a;
    }
}
