/*
 * Two shared measure policies, b for kind 0 and c for kind 1, which ignore their measurables and
 * report a size straight from the incoming constraints. Both return scope.G with the same
 * PlacementBlock kind.
 */
package androidx.compose.foundation.layout;

import java.util.List;

import textlayout.PlacementBlock;
import unit.Constraints;

public final class p_2 implements androidx.compose.ui.layout.c1_2 {
    public static final p_2 b = new p_2(0);
    public static final p_2 c = new p_2(1);
    public final int a;

    public p_2(int kind) {
        a = kind;
    }

    @Override
    public final androidx.compose.ui.layout.d1_2 b(androidx.compose.ui.layout.f1_2 scope, List measurables, long constraints) {
        switch (a) {
            case 0:
                {
                    // Kind 0 takes the smallest size the constraints allow, so with min 0 by 0 it
                    // reports 0 by 0.
                    int width = Constraints.minWidth(constraints);
                    int height = Constraints.minHeight(constraints);
                    PlacementBlock placement = new PlacementBlock(23);
                    return scope.G(width, height, kotlin.collections.x_2.a, placement);
                }
            default:
                {
                    // Kind 1 takes the maximum only on a fixed axis and 0 otherwise: min and max
                    // width both 120 gives 120, while 0 to 120 gives 0.
                    int width = Constraints.hasFixedWidth(constraints) ? Constraints.maxWidth(constraints) : 0;
                    int height = Constraints.hasFixedHeight(constraints) ? Constraints.maxHeight(constraints) : 0;
                    PlacementBlock placement = new PlacementBlock(23);
                    return scope.G(width, height, kotlin.collections.x_2.a, placement);
                }
        }
    }
}
