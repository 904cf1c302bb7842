/*
 * Builds a table from each FireflyGridSize ordinal to a case number: SMALL is 1, MEDIUM 2 and
 * LARGE 3, and the slot of any other constant stays 0.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.FireflyGridSize;

// Maps grid sizes to the case indices used by switch statements
public abstract class GridSizeMap {
    public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$data$FireflyGridSize;

    static {
        // Each assignment catches NoSuchFieldError, so a missing constant leaves its slot at 0
        // instead of failing class initialization.
        int[] ordinals = new int[FireflyGridSize.values().length];
        try {
            ordinals[FireflyGridSize.SMALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FireflyGridSize.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FireflyGridSize.LARGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalnelor$fireflybookdiary$data$FireflyGridSize = ordinals;
    }
}
