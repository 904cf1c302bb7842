/*
 * A k_2 with two shared instances that map a text offset to a packed range. Tag 0 (instance b)
 * gives the start and end boundaries around the offset in the layout's text. Any other tag
 * (instance c) asks the layout's findOffset. The four DispatchAdapter fields are separate shared
 * instances with their own codes.
 */
package androidx.compose.foundation.text.selection;

import app.capture.DispatchAdapter;
import textlayout.RangeUtils;
import textlayout.TextLayoutInfo;
import ui.TextBoundaries;

public final class e0_2 implements k_2 {
    public static final e0_2 b = new e0_2(0);
    public static final e0_2 c = new e0_2(1);
    public static final DispatchAdapter d = new DispatchAdapter(7);
    public static final DispatchAdapter e = new DispatchAdapter(8);
    public static final DispatchAdapter f = new DispatchAdapter(9);
    public static final DispatchAdapter g = new DispatchAdapter(10);
    public final int a;

    public e0_2(int i) {
        this.a = i;
    }

    @Override
    public long a(a0_2 selectionInfo, int offset) {
        switch (this.a) {
            case 0:
                // Both boundaries are computed in the raw text string held by the layout input of
                // selectionInfo.e, which must hold a TextLayoutInfo.
                String text = ((TextLayoutInfo) selectionInfo.e).layoutInput.content.text;
                return RangeUtils.pack(TextBoundaries.startOf(offset, text), TextBoundaries.endOf(offset, text));
            default:
                return ((TextLayoutInfo) selectionInfo.e).findOffset(offset);
        }
    }
}
