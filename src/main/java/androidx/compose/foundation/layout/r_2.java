/*
 * One Function1 with two placement bodies chosen by a, both invoked with a w1_2 scope. Kind 0
 * passes one child, with its measurable, to q_2.b using the measure scope's layout direction and
 * the policy's alignment. Kind 1 centres two lists of children vertically within height d: the
 * leading ones at x 0 and the trailing ones after a leading-plus-gap area.
 */
package androidx.compose.foundation.layout;

import java.util.ArrayList;

import app.animation.Animatable;
import core.Unit;
import app.functions.Function1;
import material.LeadingDimens;
import material.SpacingDimens;
import material.TrailingSlotState;
import modifier.Alignment;
import unit.Density;
import unit.LayoutDirection;

public final class r_2 implements Function1 {
    // selects which lambda body this instance runs
    public final int a;
    public final Object e;
    public final Object f;
    /**
     * The measure scope, kept to read the layout direction in kind 0 and to convert dp values to
     * pixels in kind 1.
     */
    public final androidx.compose.ui.layout.f1_2 b;
    /**
     * c is the outer width in kind 0 and, in kind 1, the fallback trailing offset used when the
     * state has no animation.
     */
    public final int c;
    public final int d;
    public final Object q;

    /**
     * Fixes kind 1; height becomes d, the band that both lists are centred in.
     */
    public r_2(ArrayList leading, androidx.compose.ui.layout.f1_2 scope, TrailingSlotState state, int fallbackOffset,
            ArrayList trailing, int height) {
        a = 1;
        this.e = leading;
        this.b = scope;
        this.f = state;
        c = fallbackOffset;
        this.q = trailing;
        d = height;
    }

    public r_2(androidx.compose.ui.layout.x1_2 placeable, androidx.compose.ui.layout.b1_2 measurable,
            androidx.compose.ui.layout.f1_2 scope, int width, int height, t_2 policy) {
        a = 0;
        this.e = placeable;
        this.f = measurable;
        this.b = scope;
        c = width;
        d = height;
        this.q = policy;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.a) {
            case 0:
                {
                    androidx.compose.ui.layout.x1_2 placeable = (androidx.compose.ui.layout.x1_2) this.e;
                    androidx.compose.ui.layout.b1_2 measurable = (androidx.compose.ui.layout.b1_2) this.f;
                    t_2 policy = (t_2) this.q;
                    androidx.compose.ui.layout.w1_2 scope = (androidx.compose.ui.layout.w1_2) o;
                    LayoutDirection layoutDirection = this.b.getLayoutDirection();
                    Alignment alignment = policy.a;
                    q_2.b(scope, placeable, measurable, layoutDirection, c, d, alignment);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ArrayList leading = (ArrayList) this.e;
                    TrailingSlotState state = (TrailingSlotState) this.f;
                    ArrayList trailing = (ArrayList) this.q;
                    androidx.compose.ui.layout.w1_2 scope = (androidx.compose.ui.layout.w1_2) o;
                    int size = leading.size();
                    int trailingIndex = 0;
                    int leadingIndex = 0;
                    int height;
                    while (true) {
                        // d is reloaded on every pass, and the value left when the loop exits is
                        // reused for the trailing children.
                        height = d;
                        if (leadingIndex >= size) {
                            break;
                        }
                        androidx.compose.ui.layout.x1_2 placeable = (androidx.compose.ui.layout.x1_2) leading.get(leadingIndex);
                        // Centring uses integer division, so a height of 57 with a child b of 24
                        // gives y 16, rounding down.
                        androidx.compose.ui.layout.w1_2.q(scope, placeable, 0, (height - placeable.b) / 2);
                        leadingIndex++;
                    }
                    float width = LeadingDimens.width;
                    Density density = this.b;
                    int leadingPx = density.roundToPx(width);
                    // The leading width and the gap are rounded to pixels separately and then
                    // added together.
                    int gapPx = density.roundToPx(SpacingDimens.gap) + leadingPx;
                    Animatable offset = state.offset;
                    // the trailing content starts after the leading area, shifted by the animated offset if present
                    int x = gapPx + (offset != null ? ((Number) offset.getValue()).intValue() : c);
                    int trailingSize = trailing.size();
                    for (; trailingIndex < trailingSize; trailingIndex++) {
                        androidx.compose.ui.layout.x1_2 placeable = (androidx.compose.ui.layout.x1_2) trailing.get(trailingIndex);
                        androidx.compose.ui.layout.w1_2.q(scope, placeable, x, (height - placeable.b) / 2);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
