package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.GoalMetric;
import com.zalnelor.fireflybookdiary.data.GoalPeriod;

/**
 * Maps enum ordinals to case numbers starting at 1. Ordinals left at 0 match no case and fall to
 * the default branch.
 */
public abstract class GoalSwitchMaps {
    public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$data$GoalMetric;
    public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$data$GoalPeriod;

    static {
        int[] iArr = new int[GoalMetric.values().length];
        // A constant missing at run time raises NoSuchFieldError. It is swallowed so class loading
        // still succeeds and that ordinal stays 0.
        try {
            iArr[GoalMetric.PAGES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[GoalMetric.MINUTES.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[GoalMetric.BOOKS.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        $SwitchMap$com$zalnelor$fireflybookdiary$data$GoalMetric = iArr;
        int[] iArr2 = new int[GoalPeriod.values().length];
        try {
            iArr2[GoalPeriod.DAILY.ordinal()] = 1;
        } catch (NoSuchFieldError e4) {
        }
        try {
            iArr2[GoalPeriod.WEEKLY.ordinal()] = 2;
        } catch (NoSuchFieldError e5) {
        }
        try {
            iArr2[GoalPeriod.MONTHLY.ordinal()] = 3;
        } catch (NoSuchFieldError e6) {
        }
        try {
            iArr2[GoalPeriod.YEARLY.ordinal()] = 4;
        } catch (NoSuchFieldError e7) {
        }
        $SwitchMap$com$zalnelor$fireflybookdiary$data$GoalPeriod = iArr2;
    }
}
