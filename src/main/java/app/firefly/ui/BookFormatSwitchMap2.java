package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.BookFormat;

/**
 * AUDIO through OTHER map to cases 1 to 5, and any other ordinal stays 0. A constant missing at
 * run time is skipped through NoSuchFieldError so class loading still succeeds.
 */
public abstract class BookFormatSwitchMap2 {
    public static final int[] $SwitchMap$com$zalnelor$fireflybookdiary$data$BookFormat;

    static {
        int[] iArr = new int[BookFormat.values().length];
        try {
            iArr[BookFormat.AUDIO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[BookFormat.EBOOK.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[BookFormat.MIXED.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            iArr[BookFormat.PAPER.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            iArr[BookFormat.OTHER.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        $SwitchMap$com$zalnelor$fireflybookdiary$data$BookFormat = iArr;
    }
}
