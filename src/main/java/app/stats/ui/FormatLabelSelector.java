/*
 * Maps a BookFormat to one of six stored label strings. Kind 0 shares the default branch, and all
 * three kind branches run the same mapping, so kind never changes the result. A null format
 * returns nullLabel. Otherwise the format's ordinal is looked up in SwitchMaps.$SwitchMap$uf$z1_2,
 * and case numbers 1 to 5 pick the paper, ebook, audio, mixed and other labels in that order.
 */
package app.stats.ui;

import com.zalnelor.fireflybookdiary.data.BookFormat;
import app.functions.l_2;
import ti.e_2;

public final class FormatLabelSelector implements l_2 {
    public final int kind;
    public final String paperLabel;
    public final String ebookLabel;
    public final String audioLabel;
    public final String mixedLabel;
    public final String otherLabel;
    public final String nullLabel;

    public FormatLabelSelector(String paperLabel, String ebookLabel, String audioLabel, String mixedLabel, String otherLabel, String nullLabel, int kind) {
        this.kind = kind;
        this.paperLabel = paperLabel;
        this.ebookLabel = ebookLabel;
        this.audioLabel = audioLabel;
        this.mixedLabel = mixedLabel;
        this.otherLabel = otherLabel;
        this.nullLabel = nullLabel;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        // p1 must be a BookFormat or null; any other type throws ClassCastException here.
        BookFormat format = (BookFormat) p1;
        switch (kind) {
            case 0:
            default:
                // The null check has to come before ordinal(), which would throw
                // NullPointerException on null.
                if (format == null) {
                    return nullLabel;
                }
                // Example: a format whose table entry is 3 returns audioLabel. An entry of 0 or
                // above 5 reaches the default branch.
                switch (SwitchMaps.$SwitchMap$uf$z1_2[format.ordinal()]) {
                    case 1:
                        return paperLabel;
                    case 2:
                        return ebookLabel;
                    case 3:
                        return audioLabel;
                    case 4:
                        return mixedLabel;
                    case 5:
                        return otherLabel;
                    default:
                        // Any table value outside 1 to 5 calls e_2.b() and then, if that call
                        // returns, yields null.
                        e_2.b();
                        return null;
                }
            case 1:
                if (format == null) {
                    return nullLabel;
                }
                // Same lookup and labels as the branch above.
                switch (SwitchMaps.$SwitchMap$uf$z1_2[format.ordinal()]) {
                    case 1:
                        return paperLabel;
                    case 2:
                        return ebookLabel;
                    case 3:
                        return audioLabel;
                    case 4:
                        return mixedLabel;
                    case 5:
                        return otherLabel;
                    default:
                        e_2.b();
                        return null;
                }
            case 2:
                if (format == null) {
                    return nullLabel;
                }
                switch (SwitchMaps.$SwitchMap$uf$z1_2[format.ordinal()]) {
                    case 1:
                        return paperLabel;
                    case 2:
                        return ebookLabel;
                    case 3:
                        return audioLabel;
                    case 4:
                        return mixedLabel;
                    case 5:
                        return otherLabel;
                    default:
                        e_2.b();
                        return null;
                }
        }
    }
}
