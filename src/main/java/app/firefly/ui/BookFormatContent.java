/*
 * Renders a text label for a BookFormat, with the label source chosen by kind. Kind 0 uses
 * BookScreens.formatLabel, and kind 1 passes format.name() to
 * BookDetailComposables.formatBookFormatLabel. Any other kind delegates to TimelineUi.FormatLabel.
 * Both constructors store the same two fields, and the three-argument one ignores its middle int.
 */
package app.firefly.ui;

import app.timeline.TimelineUi;
import com.zalnelor.fireflybookdiary.data.BookFormat;
import app.functions.p_2;
import app.compose.b_2;
import app.compose.v_2;
import qg.m0_2;
import app.material.mc_2;

public final class BookFormatContent implements p_2 {
    public final int kind;
    public final BookFormat format;

    public BookFormatContent(BookFormat bookFormat, int ignored, int kind) {
        this.kind = kind;
        this.format = bookFormat;
    }

    public BookFormatContent(BookFormat bookFormat, int kind) {
        this.kind = kind;
        this.format = bookFormat;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int kind = this.kind;
        BookFormat format = this.format;
        m0_2 result = m0_2.a;
        switch (kind) {
            case 0: {
                v_2 composer1 = (v_2) composer;
                int intValue = ((Integer) flags).intValue();
                // For kinds 0 and 1, E gets false as its second argument only when bit 0 of flags
                // is clear and bit 1 is set; flags 2 is such a case. When E returns false,
                // composer1.y() is called instead of mc_2.b.
                if (composer1.E(intValue & 1, (intValue & 3) != 2)) {
                    mc_2.b(BookScreens.formatLabel(format, composer1), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer1, 0, 0, 262142);
                } else {
                    composer1.y();
                }
                break;
            }
            case 1: {
                v_2 composer2 = (v_2) composer;
                int intValue = ((Integer) flags).intValue();
                if (composer2.E(intValue & 1, (intValue & 3) != 2)) {
                    // Only the constant's name string is passed here, so this label depends on
                    // format.name() rather than on the enum value itself.
                    mc_2.b(BookDetailComposables.formatBookFormatLabel(format.name(), composer2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.y();
                }
                break;
            }
            case 2: {
                // Kind 2 and the default branch are identical. Both compute their flags with
                // b_2.t(1) and never read the incoming flags argument.
                int changedFlags = b_2.t(1);
                TimelineUi.FormatLabel(format, (v_2) composer, changedFlags);
                break;
            }
            default: {
                int changedFlags = b_2.t(1);
                TimelineUi.FormatLabel(format, (v_2) composer, changedFlags);
                break;
            }
        }
        return result;
    }
}
