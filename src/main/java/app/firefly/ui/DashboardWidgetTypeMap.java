/*
 * Builds, once when the class loads, a lookup from each DashboardWidgetType ordinal to a fixed
 * case number from 1 to 10, so a switch over the enum can branch on these numbers instead of on
 * the ordinals themselves.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.DashboardWidgetType;

public abstract class DashboardWidgetTypeMap {
    public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$data$DashboardWidgetType;

    static {
        // The array is sized from the enum's constant count at run time, and any slot not assigned
        // below keeps 0.
        int[] ordinals = new int[DashboardWidgetType.values().length];
        // Each assignment sits in its own try, so a constant missing at run time raises
        // NoSuchFieldError. The error is caught and leaves only that slot at 0.
        try {
            ordinals[DashboardWidgetType.DAILY_GOAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DashboardWidgetType.TODAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DashboardWidgetType.SHELVES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DashboardWidgetType.MINI_STATS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DashboardWidgetType.CURRENT_READING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DashboardWidgetType.QUICK_ACTIONS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DashboardWidgetType.RECOMMENDATIONS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DashboardWidgetType.SMART_SECTIONS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DashboardWidgetType.ACHIEVEMENTS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DashboardWidgetType.FIREFLY_MESSAGE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after every slot has been filled.
        $SwitchMap$com$zalnelor$fireflybookdiary$data$DashboardWidgetType = ordinals;
    }
}
