/*
 * Translates enum ordinals into case numbers for switches over ReaderProfileDimension (1 to 6) and
 * StatisticsActivityMetric (1 to 3), so those switches do not depend on the order of the enum
 * constants. Both arrays are filled once in the static initializer and are read by indexing with
 * ordinal().
 */
package app.stats.ui;

import com.zalnelor.fireflybookdiary.data.stats.ReaderProfileDimension;
import com.zalnelor.fireflybookdiary.data.stats.StatisticsActivityMetric;

public abstract class ProfileEnumSwitchMap {
    public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$data$stats$ReaderProfileDimension;
    public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$data$stats$StatisticsActivityMetric;

    static {
        // The array is sized from values().length, so a constant not assigned here keeps 0, which
        // matches none of the case numbers 1 to 6.
        int[] dimensionMap = new int[ReaderProfileDimension.values().length];
        try {
            // Each assignment has its own catch, so a constant missing from the enum at run time
            // skips only its entry instead of failing class initialization.
            dimensionMap[ReaderProfileDimension.REGULARITY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            dimensionMap[ReaderProfileDimension.VOLUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            dimensionMap[ReaderProfileDimension.SESSION_DEPTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            dimensionMap[ReaderProfileDimension.GENRE_DIVERSITY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            dimensionMap[ReaderProfileDimension.AUTHOR_DIVERSITY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            dimensionMap[ReaderProfileDimension.FORMAT_FLEXIBILITY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalnelor$fireflybookdiary$data$stats$ReaderProfileDimension = dimensionMap;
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
    }
}
