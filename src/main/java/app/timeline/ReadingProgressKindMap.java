package app.timeline;

import com.zalnelor.fireflybookdiary.data.ReadingProgressKind;

// Maps enum ordinals to switch case indexes.
public abstract class ReadingProgressKindMap {
    public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$data$ReadingProgressKind;

    static {
        // Case numbers follow the order written here, not ordinal order; for example, UNKNOWN
        // always maps to 2.
        int[] ordinals = new int[ReadingProgressKind.values().length];
        // Separate guards let a constant missing at runtime leave its slot 0 without failing class
        // init.
        try {
            ordinals[ReadingProgressKind.PAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ReadingProgressKind.UNKNOWN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ReadingProgressKind.PERCENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ReadingProgressKind.AUDIO_MINUTE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zalnelor$fireflybookdiary$data$ReadingProgressKind = ordinals;
    }
}
