/*
 * Chooses an anchor offset for one line of a selection. It takes the packed range that findOffset
 * gives for offset b and clamps both ends onto a target line. It then picks one end, using the
 * selection's direction and crossed state, and wraps the result with a0_2.b as a c0_2.
 */
package androidx.compose.foundation.text.selection;

import base.LazyValue;
import functions.Fn0;
import textlayout.LineLayout;
import textlayout.TextConstants;
import textlayout.TextLayoutInfo;

public final class g0_2 implements Fn0 {
    public final a0_2 a;
    public final int b;
    public final int c;
    public final androidx.camera.camera2.internal.i1_2 d;
    public final Object e;

    public g0_2(a0_2 selectionInfo, int i, int i2, androidx.camera.camera2.internal.i1_2 layoutInfo, LazyValue lazyValue) {
        this.a = selectionInfo;
        this.b = i;
        this.c = i2;
        this.d = layoutInfo;
        this.e = lazyValue;
    }

    @Override
    public final Object invoke() {
        // The target line index comes from the lazy value, so it is computed on first use.
        int intValue = ((Number) ((LazyValue) this.e).getValue()).intValue();
        androidx.camera.camera2.internal.i1_2 layoutInfo = this.d;
        boolean z = layoutInfo.b;
        // z2 is true only when layoutInfo.j() reports CROSSED.
        boolean z2 = layoutInfo.j() == l_2.CROSSED;
        a0_2 selectionInfo = this.a;
        int start = this.b;
        long findOffset = ((TextLayoutInfo) selectionInfo.e).findOffset(start);
        TextLayoutInfo textLayout = (TextLayoutInfo) selectionInfo.e;
        LineLayout lines = textLayout.lines;
        int none = TextConstants.NONE;
        // findOffset packs the range start in the high 32 bits and the end in the low 32 bits.
        int lineStart = (int) (findOffset >> 32);
        int lineAt = lines.getLineAt(lineStart);
        int i3 = lines.lineCount;
        // If the start sits on another line, it moves to the start of the target line. A target
        // past the last line clamps to the last line.
        if (lineAt != intValue) {
            if (intValue >= i3) {
                lineStart = textLayout.lineStart(i3 - 1);
            } else {
                lineStart = textLayout.lineStart(intValue);
            }
        }
        // The same clamp applies to the end, using the end of the target line.
        int i4 = (int) (findOffset & 4294967295L);
        if (lines.getLineAt(i4) != intValue) {
            if (intValue >= i3) {
                i4 = lines.lineEnd(i3 - 1, false);
            } else {
                i4 = lines.lineEnd(intValue, false);
            }
        }
        int end = this.c;
        // If either end equals offset c, the other end is returned.
        if (lineStart == end) {
            return selectionInfo.b(i4);
        }
        if (i4 == end) {
            return selectionInfo.b(lineStart);
        }
        // When z and z2 agree, the end is chosen if start >= lineStart. For example, start 5 with
        // lineStart 3 gives the end. When they differ, the end is chosen only if start > i4.
        return selectionInfo.b((z ^ z2 ? start > i4 : start >= lineStart) ? i4 : lineStart);
    }
}
