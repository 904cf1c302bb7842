/*
 * Builds an int table once, at class load, indexed by BookFormat ordinal: PAPER gets 1, EBOOK 2,
 * AUDIO 3, MIXED 4 and OTHER 5.
 */
package app.timeline;

import com.zalnelor.fireflybookdiary.data.BookFormat;

// Maps enum ordinals to switch case indexes.
public abstract class BookFormatMap {
    public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$data$BookFormat;

    static {
        // The table is sized from values(), so every constant has a slot, and a slot not set below
        // stays 0.
        int[] ordinals = new int[BookFormat.values().length];
        // Each store is guarded on its own, so a NoSuchFieldError for one constant leaves its slot
        // at 0 and the remaining stores still run.
        try {
            ordinals[BookFormat.PAPER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BookFormat.EBOOK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BookFormat.AUDIO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BookFormat.MIXED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BookFormat.OTHER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalnelor$fireflybookdiary$data$BookFormat = ordinals;
    }
}
