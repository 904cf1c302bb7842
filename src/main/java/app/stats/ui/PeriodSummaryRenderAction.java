/*
 * Passes its stored e_2 source, title, subtitle, timestamp and s_2 renderer to
 * PremiumComposables.f, along with the v_2 given as p1; p2 must be an Integer, but its value is
 * ignored.
 */
package app.stats.ui;

import b3.s_2;
import app.functions.p_2;
import app.compose.b_2;
import app.compose.v_2;
import p3.e_2;
import qg.m0_2;

public final class PeriodSummaryRenderAction implements p_2 {
    public final e_2 source;
    public final String title;
    public final String subtitle;
    public final long timestamp;
    public final s_2 renderer;

    public PeriodSummaryRenderAction(e_2 source, String title, String subtitle, long timestamp, s_2 renderer, int unused) {
        this.source = source;
        this.title = title;
        this.subtitle = subtitle;
        this.timestamp = timestamp;
        this.renderer = renderer;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        v_2 composer = (v_2) p1;
        ((Integer) p2).getClass();
        // Unlike the actions that carry flags, this one always hands b_2.t the constant 1, not a
        // stored field ORed with 1.
        int t = b_2.t(1);
        PremiumComposables.f(source, title, subtitle, timestamp, renderer, composer, t);
        return m0_2.a;
    }
}
