/*
 * Builds a table, once at class initialization, that maps each BookFormat ordinal to a fixed case
 * number: AUDIO 1, EBOOK 2, MIXED 3, PAPER 4, OTHER 5. Switches elsewhere can then branch on those
 * numbers.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.BookFormat;

public abstract class BookFormatSwitchMap2 {
    public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$data$BookFormat;

    static {
        int[] formats = new int[BookFormat.values().length];
        try {
            // If a constant is missing at run time, NoSuchFieldError is swallowed and its slot
            // keeps 0, which matches only the default case.
            formats[BookFormat.AUDIO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            formats[BookFormat.EBOOK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            formats[BookFormat.MIXED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            formats[BookFormat.PAPER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            formats[BookFormat.OTHER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$zalnelor$fireflybookdiary$data$BookFormat = formats;
    }
}
