/*
 * Builds an int table once, at class load, indexed by CompletionDatePrecision ordinal: EXACT gets
 * 1, MONTH 2, YEAR 3 and UNKNOWN 4.
 */
package app.export2;

import com.zalnelor.fireflybookdiary.data.CompletionDatePrecision;

// Maps enum ordinals to switch case indexes.
public abstract class CompletionDatePrecisionMap {
    public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$data$CompletionDatePrecision;

    static {
        // The table is sized from values(), so every constant has a slot, and a slot not set below
        // stays 0.
        int[] ordinals = new int[CompletionDatePrecision.values().length];
        // Each store is guarded on its own, so a NoSuchFieldError for one constant leaves its slot
        // at 0 and the remaining stores still run.
        try {
            ordinals[CompletionDatePrecision.EXACT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CompletionDatePrecision.MONTH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CompletionDatePrecision.YEAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CompletionDatePrecision.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalnelor$fireflybookdiary$data$CompletionDatePrecision = ordinals;
    }
}
