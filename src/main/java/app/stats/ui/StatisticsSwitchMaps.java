/*
 * Builds two lookup tables that turn an enum constant's ordinal into a small case number.
 * StatisticsActivityMetric PAGES, MINUTES and SESSIONS become 1 to 3, and DayOfWeek MONDAY through
 * SUNDAY become 1 to 7. Each table is sized from values().length, so any constant not listed maps
 * to 0. Every assignment has its own NoSuchFieldError catch, so a constant absent at run time
 * leaves only its own slot at 0 instead of failing class initialisation.
 */
package app.stats.ui;

import com.zalnelor.fireflybookdiary.data.stats.StatisticsActivityMetric;

import java.time.DayOfWeek;

public abstract class StatisticsSwitchMaps {
    public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$data$stats$StatisticsActivityMetric;
    public static final int[] $SwitchMap$java$time$DayOfWeek;

    static {
        // Lookup is by ordinal, so metricMap[MINUTES.ordinal()] reads 2 wherever MINUTES sits in
        // the enum.
        int[] metricMap = new int[StatisticsActivityMetric.values().length];
        try {
            metricMap[StatisticsActivityMetric.PAGES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            metricMap[StatisticsActivityMetric.MINUTES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            metricMap[StatisticsActivityMetric.SESSIONS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalnelor$fireflybookdiary$data$stats$StatisticsActivityMetric = metricMap;
        int[] dayMap = new int[DayOfWeek.values().length];
        try {
            dayMap[DayOfWeek.MONDAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            dayMap[DayOfWeek.TUESDAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            dayMap[DayOfWeek.WEDNESDAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            dayMap[DayOfWeek.THURSDAY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            dayMap[DayOfWeek.FRIDAY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            dayMap[DayOfWeek.SATURDAY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            dayMap[DayOfWeek.SUNDAY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$java$time$DayOfWeek = dayMap;
    }
}
