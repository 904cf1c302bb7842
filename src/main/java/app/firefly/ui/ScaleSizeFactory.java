/*
 * Index picks one of two uses of the shared scaleState value. Index 0 turns it into a c5.m_2 size
 * with the mh.a_2.j0 result in the upper 32 bits. Any other index derives a horizontal factor from
 * two u6_2 helpers and applies it to the w_2 scope.
 */
package app.firefly.ui;

import i3.w_2;
import app.animation.c_2;
import app.functions.Function1;
import qg.Unit;
import app.material.u6_2;

public final class ScaleSizeFactory implements Function1 {
    public final int index;
    public final c_2 scaleState;

    public ScaleSizeFactory(c_2 scaleState, int index) {
        this.index = index;
        this.scaleState = scaleState;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.index) {
            case 0:
                c5.c_2 callback = (c5.c_2) input;
                callback.getClass();
                float width = ((Number) this.scaleState.d()).floatValue();
                int widthPx = mh.a_2.j0(width);
                // Packs the rounded width into the upper 32 bits, zero below
                long composedSize = ((long) widthPx << 32) | 0 & 0xFFFFFFFFL;
                return new c5.m_2(composedSize);
            default:
                w_2 scope = (w_2) input;
                float factor = ((Number) this.scaleState.d()).floatValue();
                float minScale = u6_2.d(scope, factor);
                float maxScale = u6_2.e(scope, factor);
                // A zero divisor falls back to 1 instead of dividing, and otherwise the ratio is
                // taken; e.g. 0.5 over 2 gives 0.25.
                float scaleX = maxScale == 0.0F ? 1.0F : minScale / maxScale;
                scope.j(scaleX);
                long adjustedSize = u6_2.c;
                scope.u1(adjustedSize);
                return Unit.INSTANCE;
        }
    }
}
