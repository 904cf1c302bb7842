/*
 * Passes its s_2 renderer, timestamp, float ratio and c_2 style to PremiumComposables.d, along
 * with the v_2 given as p1; p2 must be an Integer, but its value is ignored.
 */
package app.stats.ui;

import b3.s_2;
import app.functions.p_2;
import app.compose.b_2;
import app.compose.v_2;
import qg.m0_2;
import w2.c_2;

public final class TasteChartRenderAction implements p_2 {
    public final s_2 renderer;
    public final long timestamp;
    public final float ratio;
    public final c_2 style;
    public final int width;
    public final int height;

    public TasteChartRenderAction(s_2 renderer, long timestamp, float ratio, c_2 style, int width, int height) {
        this.renderer = renderer;
        this.timestamp = timestamp;
        this.ratio = ratio;
        this.style = style;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        v_2 composer = (v_2) p1;
        ((Integer) p2).getClass();
        // width with its lowest bit set goes to b_2.t, so 8 becomes 9; height is passed through as
        // the last argument.
        int t = b_2.t(width | 1);
        PremiumComposables.d(renderer, timestamp, ratio, style, composer, t, height);
        return m0_2.a;
    }
}
