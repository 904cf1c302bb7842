package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.BookFormat;
import com.zalnelor.fireflybookdiary.data.ReadingProgressKind;
import enums.SelectionMode;

/**
 * Builds static lookup tables, once at class load, that map enum constants to case numbers
 * starting at 1 so that switch statements can branch on them. A slot left at 0 matches no case.
 */
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$data$BookFormat;
    public static final int[] $SwitchMap$enums$SelectionMode;

    static {
        int[] bookFormats = new int[BookFormat.values().length];
        // Each write sits in its own try, so a NoSuchFieldError for one constant leaves only that
        // slot at 0 and the rest of the static initialiser still runs.
        try {
            bookFormats[BookFormat.PAPER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            bookFormats[BookFormat.EBOOK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            bookFormats[BookFormat.AUDIO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            bookFormats[BookFormat.MIXED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            bookFormats[BookFormat.OTHER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalnelor$fireflybookdiary$data$BookFormat = bookFormats;
        int[] selectionModes = new int[SelectionMode.values().length];
        // This table is filled by fixed positions rather than ordinals: slot 0 maps to 1, slot 1
        // to 2 and slot 2 to 3.
        try {
            selectionModes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            selectionModes[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            selectionModes[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] progressKinds = new int[ReadingProgressKind.values().length];
        try {
            progressKinds[ReadingProgressKind.AUDIO_MINUTE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            progressKinds[ReadingProgressKind.PERCENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The SelectionMode table is published only after all three of its slots are written.
        $SwitchMap$enums$SelectionMode = selectionModes;
    }
}
