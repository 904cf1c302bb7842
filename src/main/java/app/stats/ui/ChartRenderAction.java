/*
 * Passes its stored label, timestamp and s_2 renderer to PremiumComposables.a, along with the v_2
 * given as p1.
 */
package app.stats.ui;

import b3.s_2;
import app.functions.p_2;
import app.compose.b_2;
import app.compose.v_2;
import qg.m0_2;

public final class ChartRenderAction implements p_2 {
    public final String label;
    public final long timestamp;
    public final s_2 renderer;
    public final int width;
    public final int height;

    public ChartRenderAction(String label, long timestamp, s_2 renderer, int width, int height) {
        this.label = label;
        this.timestamp = timestamp;
        this.renderer = renderer;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        v_2 composer = (v_2) p1;
        ((Integer) p2).getClass();
        // The width field is ORed with 1 before it reaches b_2.t, so 4 becomes 5; height goes
        // unchanged as the last argument.
        int t = b_2.t(width | 1);
        PremiumComposables.a(label, timestamp, renderer, composer, t, height);
        return m0_2.a;
    }
}
