/*
 * Maps each ReadingProgressKind ordinal to a fixed case number from 1 to 4, so a switch keeps its
 * cases if the enum order changes; for example PAGE always maps to 2, whatever its ordinal.
 */
package app.session;

import com.zalnelor.fireflybookdiary.data.ReadingProgressKind;

/**
 * Ordinal lookup table for switches over ReadingProgressKind.
 */
public abstract class ProgressKindMapping {
    public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$data$ReadingProgressKind;

    static {
        // Sized from values() so every ordinal has a slot; a constant missing at runtime throws
        // NoSuchFieldError in its own try and leaves its slot 0 without failing class setup.
        int[] is = new int[ReadingProgressKind.values().length];
        try {
            is[ReadingProgressKind.AUDIO_MINUTE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ReadingProgressKind.PAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ReadingProgressKind.PERCENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ReadingProgressKind.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalnelor$fireflybookdiary$data$ReadingProgressKind = is;
    }
}
