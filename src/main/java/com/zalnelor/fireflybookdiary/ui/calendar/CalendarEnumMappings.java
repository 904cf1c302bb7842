/*
 * Builds lookup tables from enum ordinals to case numbers starting at 1, for switches over
 * BookFormat, ReadingProgressKind and CalendarOption. Each array is sized by its enum's value
 * count, so a constant not listed maps to 0 and matches no case. Each assignment catches
 * NoSuchFieldError, so the tables still load if a named constant is absent at run time.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import com.zalnelor.fireflybookdiary.data.BookFormat;
import com.zalnelor.fireflybookdiary.data.ReadingProgressKind;

import options.CalendarOption;

public abstract class CalendarEnumMappings {
    public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$data$BookFormat;
    public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$data$ReadingProgressKind;

    static {
        // Example: if EBOOK has ordinal 2, then bookFormatMap[2] is 1, and a switch on the mapped
        // value handles it as case 1.
        int[] bookFormatMap = new int[BookFormat.values().length];
        try {
            bookFormatMap[BookFormat.EBOOK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            bookFormatMap[BookFormat.AUDIO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            bookFormatMap[BookFormat.PAPER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            bookFormatMap[BookFormat.MIXED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            bookFormatMap[BookFormat.OTHER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalnelor$fireflybookdiary$data$BookFormat = bookFormatMap;
        int[] progressKindMap = new int[ReadingProgressKind.values().length];
        try {
            progressKindMap[ReadingProgressKind.PERCENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            progressKindMap[ReadingProgressKind.AUDIO_MINUTE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalnelor$fireflybookdiary$data$ReadingProgressKind = progressKindMap;
        // Filled by fixed positions 0 to 2 rather than by constant names, so the first three
        // declared options map to 1, 2 and 3.
        int[] optionMap = new int[CalendarOption.values().length];
        try {
            optionMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            optionMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            optionMap[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
