/*
 * Calls PremiumComposables.e with its stored kind, strings, timestamp and s_2 renderer when
 * invoked with a v_2 and an Integer; kind is passed along, not switched on here.
 */
package app.stats.ui;

import b3.s_2;
import app.functions.p_2;
import app.compose.b_2;
import app.compose.v_2;
import qg.m0_2;

public final class ReaderProfileRenderAction implements p_2 {
    public final int kind;
    public final String title;
    public final String subtitle;
    public final long timestamp;
    public final String caption;
    public final s_2 renderer;
    public final int flags;
    public final int style;

    public ReaderProfileRenderAction(int kind, String title, String subtitle, long timestamp, String caption, s_2 renderer, int flags, int style) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.timestamp = timestamp;
        this.caption = caption;
        this.renderer = renderer;
        this.flags = flags;
        this.style = style;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        v_2 composer = (v_2) p1;
        ((Integer) p2).getClass();
        // ORing with 1 sets the lowest bit of flags and keeps the other bits, so 6 becomes 7 and 7
        // stays 7.
        int t = b_2.t(flags | 1);
        // style goes as the final argument, after the v_2 and t.
        PremiumComposables.e(kind, title, subtitle, timestamp, caption, renderer, composer, t, style);
        return m0_2.a;
    }
}
