/*
 * Builds two lookup tables when the class loads, one for BookFormat and one for
 * CompletionDatePrecision. Each table turns an enum ordinal into a fixed case number counting from
 * 1. A switch that indexes a table with ordinal() keeps its case numbers even if the enum
 * constants are reordered.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.BookFormat;
import com.zalnelor.fireflybookdiary.data.CompletionDatePrecision;

public abstract class EnumOrdinalMaps {
    public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$data$BookFormat;
    public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$data$CompletionDatePrecision;

    static {
        // The table is sized by the number of enum constants, and any constant not listed keeps 0,
        // which matches no case. E.g. if PAPER has ordinal 0, formats[0] becomes 1.
        int[] formats = new int[BookFormat.values().length];
        try {
            formats[BookFormat.PAPER.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            formats[BookFormat.EBOOK.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            formats[BookFormat.AUDIO.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            formats[BookFormat.MIXED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            formats[BookFormat.OTHER.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$zalnelor$fireflybookdiary$data$BookFormat = formats;
        // Same scheme for precision: EXACT maps to 1, MONTH to 2, YEAR to 3 and UNKNOWN to 4.
        int[] precisions = new int[CompletionDatePrecision.values().length];
        try {
            precisions[CompletionDatePrecision.EXACT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            precisions[CompletionDatePrecision.MONTH.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            precisions[CompletionDatePrecision.YEAR.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            precisions[CompletionDatePrecision.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$zalnelor$fireflybookdiary$data$CompletionDatePrecision = precisions;
    }
}
