/*
 * Builds two lookup tables at class initialization, one for GoalMetric ordinals and one for
 * GoalPeriod ordinals. Each table maps to fixed case numbers starting at 1, so switches can branch
 * on those numbers rather than on declaration order.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.GoalMetric;
import com.zalnelor.fireflybookdiary.data.GoalPeriod;

public abstract class GoalSwitchMaps {
    public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$data$GoalMetric;
    public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$data$GoalPeriod;

    static {
        // Sized from values(), so every ordinal has a slot; any constant not assigned below keeps
        // 0.
        int[] metrics = new int[GoalMetric.values().length];
        try {
            // PAGES maps to 1, MINUTES to 2 and BOOKS to 3. A NoSuchFieldError for a missing
            // constant is swallowed and leaves that slot at 0.
            metrics[GoalMetric.PAGES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            metrics[GoalMetric.MINUTES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            metrics[GoalMetric.BOOKS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$zalnelor$fireflybookdiary$data$GoalMetric = metrics;
        // Periods use the same scheme: DAILY 1, WEEKLY 2, MONTHLY 3, YEARLY 4.
        int[] periods = new int[GoalPeriod.values().length];
        try {
            periods[GoalPeriod.DAILY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            periods[GoalPeriod.WEEKLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            periods[GoalPeriod.MONTHLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            periods[GoalPeriod.YEARLY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$zalnelor$fireflybookdiary$data$GoalPeriod = periods;
    }
}
