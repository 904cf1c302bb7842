/*
 * Builds two lookup tables when the class loads, each an int array sized to its enum's constant
 * count and indexed by ordinal, which turn a BookFormat or ReadingProgressKind constant into a
 * small case number starting at 1.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import com.zalnelor.fireflybookdiary.data.BookFormat;
import com.zalnelor.fireflybookdiary.data.ReadingProgressKind;

public abstract class BookFormatMappings {
    public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$data$BookFormat;
    public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$data$ReadingProgressKind;

    static {
        // Slots not assigned below stay 0, so any BookFormat constant outside these five reads 0.
        // Each assignment has its own try, so a NoSuchFieldError for one constant leaves only that
        // slot at 0 and the rest still fill.
        int[] formatMap = new int[BookFormat.values().length];
        try {
            formatMap[BookFormat.MIXED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            formatMap[BookFormat.EBOOK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            formatMap[BookFormat.AUDIO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            formatMap[BookFormat.PAPER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            formatMap[BookFormat.OTHER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalnelor$fireflybookdiary$data$BookFormat = formatMap;
        // Uses the same scheme: PERCENT is case 1, AUDIO_MINUTE is case 2, and any other constant
        // reads 0.
        int[] progressKindMap = new int[ReadingProgressKind.values().length];
        try {
            progressKindMap[ReadingProgressKind.PERCENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            progressKindMap[ReadingProgressKind.AUDIO_MINUTE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalnelor$fireflybookdiary$data$ReadingProgressKind = progressKindMap;
    }
}
