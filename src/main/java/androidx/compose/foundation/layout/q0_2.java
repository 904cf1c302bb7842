/*
 * A layout modifier node that fixes the child's width, height or both to the fraction d0 of the
 * incoming maximum. c0 selects the axes: Vertical leaves width as given and Horizontal leaves
 * height as given. An unbounded axis is always passed through unchanged.
 */
package androidx.compose.foundation.layout;

import modifier.ModifierNode;
import node.LayoutModifierNode;
import unit.Constraints;
import unit.ConstraintsFactory;

public final class q0_2 extends ModifierNode implements LayoutModifierNode {
    public n0_2 c0;
    public float d0;

    @Override
    public final androidx.compose.ui.layout.d1_2 measure(androidx.compose.ui.layout.f1_2 scope,
            androidx.compose.ui.layout.b1_2 measurable, long constraints) {
        int minWidth;
        int maxWidth;
        // The scaled value is clamped into the incoming min to max range and then used as both
        // bounds. With a max of 400 and d0 of 0.5 the width is exactly 200. With d0 of 0.1 and a
        // min of 100, 40 is raised to 100; with d0 of 1.5, 600 is lowered to 400.
        if (Constraints.hasBoundedWidth(constraints) && c0 != n0_2.Vertical) {
            int scaled = Math.round(Constraints.maxWidth(constraints) * d0);
            int lower = Constraints.minWidth(constraints);
            // minWidth first holds the incoming maximum, so that the clamp below can compare
            // against it.
            minWidth = Constraints.maxWidth(constraints);
            if (scaled < lower) {
                scaled = lower;
            }
            if (scaled <= minWidth) {
                minWidth = scaled;
            }
            maxWidth = minWidth;
        } else {
            minWidth = Constraints.minWidth(constraints);
            maxWidth = Constraints.maxWidth(constraints);
        }
        int minHeight;
        int maxHeight;
        if (Constraints.hasBoundedHeight(constraints) && c0 != n0_2.Horizontal) {
            int scaled = Math.round(Constraints.maxHeight(constraints) * d0);
            int lower = Constraints.minHeight(constraints);
            minHeight = Constraints.maxHeight(constraints);
            if (scaled < lower) {
                scaled = lower;
            }
            if (scaled <= minHeight) {
                minHeight = scaled;
            }
            maxHeight = minHeight;
        } else {
            minHeight = Constraints.minHeight(constraints);
            maxHeight = Constraints.maxHeight(constraints);
        }
        // The node reports the size that the child actually measured, not the computed bounds.
        androidx.compose.ui.layout.x1_2 placeable = measurable.J(ConstraintsFactory.create(minWidth, maxWidth, minHeight, maxHeight));
        int width = placeable.a;
        int height = placeable.b;
        l_2 placement = new l_2(placeable, 1);
        return scope.G(width, height, kotlin.collections.x_2.a, placement);
    }
}
