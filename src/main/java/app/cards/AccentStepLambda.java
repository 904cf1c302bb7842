/*
 * Renders a celebration accent in one of two forms. Mode 0 draws the header for the stored accent,
 * and every other mode draws its badge, each with the composer taken from p0.
 */
package app.cards;

import qg.m0_2;

public final class AccentStepLambda implements kh.p_2 {
    public final int mode;
    public final CelebrationAccent accent;

    public AccentStepLambda(CelebrationAccent accent, int flags, int mode) {
        this.mode = mode;
        this.accent = accent;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // In both branches p1 must be an Integer, because the cast throws ClassCastException
        // otherwise.
        switch (this.mode) {
            case 0: {
                n2.v_2 composer = (n2.v_2)p0;
                ((Integer)p1).intValue();
                BookFinishedUiKt.AccentHeader(accent, composer, n2.b_2.t(1));
                return m0_2.a;
            }
            default: {
                n2.v_2 composer = (n2.v_2)p0;
                ((Integer)p1).intValue();
                BookFinishedUiKt.AccentBadge(accent, composer, n2.b_2.t(1));
                return m0_2.a;
            }
        }
    }
}
