/*
 * Passes its stored strings, timestamp, s_2 renderer and c_2 style to PremiumComposables.g, along
 * with the v_2 given as p1; p2 must be an Integer, but its value is ignored.
 */
package app.stats.ui;

import b3.s_2;
import app.functions.p_2;
import app.compose.b_2;
import app.compose.v_2;
import qg.m0_2;
import w2.c_2;

public final class BarChartRenderAction implements p_2 {
    public final String title;
    public final String subtitle;
    public final long timestamp;
    public final String label;
    public final s_2 renderer;
    public final c_2 style;
    public final int flags;

    public BarChartRenderAction(String title, String subtitle, long timestamp, String label, s_2 renderer, c_2 style, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.timestamp = timestamp;
        this.label = label;
        this.renderer = renderer;
        this.style = style;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        v_2 composer = (v_2) p1;
        ((Integer) p2).getClass();
        // flags with its lowest bit forced on goes to b_2.t, so 0 becomes 1 and 2 becomes 3.
        int t = b_2.t(flags | 1);
        PremiumComposables.g(title, subtitle, timestamp, label, renderer, style, composer, t);
        return m0_2.a;
    }
}
