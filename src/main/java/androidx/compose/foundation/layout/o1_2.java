/*
 * One Function1 with four bodies chosen by field a, each invoked with a scope object. Kinds 0 and
 * 1 pass a fixed x and y to w1_2.q. Kind 2 centres a child inside a given width and height. The
 * default body adds the selection outline of a text range in one paragraph to a shared
 * AndroidPath.
 */
package androidx.compose.foundation.layout;

import android.graphics.Path;

import checks.Preconditions;
import core.Unit;
import app.functions.Function1;
import graphics.AndroidPath;
import graphics.PathOps;
import mathutil.MathUtils;
import textlayout.ParagraphInfo;
import textlayout.TextParagraph;

public final class o1_2 implements Function1 {
    // selects which lambda body this instance runs
    public final int a;
    /**
     * The first int: an x or width for the placement kinds, and the global start offset for the
     * path kind.
     */
    public final int c;
    public final Object b;
    /**
     * The second int: a y or height for the placement kinds, and the global end offset for the
     * path kind.
     */
    public final int d;

    public o1_2(Object target, int first, int second, int kind) {
        a = kind;
        b = target;
        c = first;
        d = second;
    }

    /**
     * Fixes kind 2, with c as the outer width and d as the outer height.
     */
    public o1_2(int width, int height, androidx.compose.ui.layout.x1_2 placeable) {
        a = 2;
        this.c = width;
        this.b = placeable;
        this.d = height;
    }

    @Override
    public final Object invoke(Object o) {
        switch (a) {
            case 0:
                {
                    androidx.compose.ui.layout.x1_2 placeable = (androidx.compose.ui.layout.x1_2) this.b;
                    int y = this.d;
                    androidx.compose.ui.layout.w1_2.q((androidx.compose.ui.layout.w1_2) o, placeable, c, y);
                    break;
                }
            case 1:
                {
                    androidx.compose.ui.layout.x1_2 placeable = (androidx.compose.ui.layout.x1_2) this.b;
                    int y = this.d;
                    androidx.compose.ui.layout.w1_2.q((androidx.compose.ui.layout.w1_2) o, placeable, c, y);
                    break;
                }
            case 2:
                {
                    androidx.compose.ui.layout.x1_2 placeable = (androidx.compose.ui.layout.x1_2) this.b;
                    androidx.compose.ui.layout.w1_2 scope = (androidx.compose.ui.layout.w1_2) o;
                    int width = placeable.a;
                    // Half the spare width goes to each side: with c at 100 and placeable.a at 40,
                    // x is 30. A child wider than c gets a negative x.
                    int x = MathUtils.roundToInt((c - width) / 2.0F);
                    int height = placeable.b;
                    androidx.compose.ui.layout.w1_2.q(scope, placeable, x, MathUtils.roundToInt((this.d - height) / 2.0F));
                    break;
                }
            default:
                {
                    AndroidPath target = (AndroidPath) this.b;
                    ParagraphInfo info = (ParagraphInfo) o;
                    TextParagraph paragraph = info.paragraph;
                    // Global offsets are converted into this paragraph's own index space before
                    // the length check.
                    int start = info.toLocalIndex(c);
                    int end = info.toLocalIndex(this.d);
                    CharSequence text = (CharSequence) paragraph.charSequence;
                    // start must satisfy 0 <= start <= end <= text length; anything else is
                    // reported through Preconditions.throwIllegalArgument.
                    if (start < 0 || start > end || end > text.length()) {
                        Preconditions.throwIllegalArgument(androidx.camera.camera2.internal.i_2.p(start, end, "start(", ") or end(",
                                ") is out of range [0..").append(text.length()).append("], or start > end!").toString());
                    }
                    Path path = new Path();
                    androidx.compose.ui.text.android.v_2 layout = (androidx.compose.ui.text.android.v_2) paragraph.layout;
                    layout.f.getSelectionPath(start, end, path);
                    int topPadding = layout.h;
                    // The top padding is added only when it is non-zero and the path has content,
                    // so empty selections skip the offset.
                    if (topPadding != 0 && !path.isEmpty()) {
                        path.offset(0.0F, topPadding);
                    }
                    AndroidPath selection = new AndroidPath(path);
                    float top = info.top;
                    // The packed offset is x 0 and y info.top, moving the paragraph-local path to
                    // its vertical place in the shared target.
                    selection.translate((long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL);
                    PathOps.addPath(target, selection);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
