/*
 * Builds int tables that translate enum ordinals into case numbers starting at 1, filled once when
 * the class is initialized. Each slot is set inside its own try/catch for NoSuchFieldError, so a
 * constant missing at runtime leaves its slot at 0 instead of failing initialization.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.BookFormat;
import com.zalnelor.fireflybookdiary.data.CompletionDatePrecision;

import options.DisplayOption;

// Ordinal-to-branch tables used by enum switches
public abstract class CompletionSwitchMaps {
    /**
     * Indexed by CompletionDatePrecision ordinal: EXACT gives 1, MONTH 2, YEAR 3, UNKNOWN 4.
     */
    public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$data$CompletionDatePrecision;
    /**
     * Indexed by BookFormat ordinal: PAPER gives 1, EBOOK 2, AUDIO 3, MIXED 4, OTHER 5.
     */
    public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$data$BookFormat;

    static {
        // Sized by values().length so every ordinal is a valid index; any constant not listed
        // below reads 0.
        int[] iArr = new int[CompletionDatePrecision.values().length];
        try {
            iArr[CompletionDatePrecision.EXACT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CompletionDatePrecision.MONTH.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CompletionDatePrecision.YEAR.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[CompletionDatePrecision.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$zalnelor$fireflybookdiary$data$CompletionDatePrecision = iArr;
        int[] formatArr = new int[BookFormat.values().length];
        try {
            formatArr[BookFormat.PAPER.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            formatArr[BookFormat.EBOOK.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            formatArr[BookFormat.AUDIO.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            formatArr[BookFormat.MIXED.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            formatArr[BookFormat.OTHER.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$zalnelor$fireflybookdiary$data$BookFormat = formatArr;
        // The DisplayOption table is filled by fixed positions 0 through 4, which receive 1
        // through 5, rather than by looking up ordinals.
        int[] optionArr = new int[DisplayOption.values().length];
        try {
            optionArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            optionArr[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            optionArr[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            optionArr[3] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            optionArr[4] = 5;
        } catch (NoSuchFieldError unused) {
        }
    }
}
