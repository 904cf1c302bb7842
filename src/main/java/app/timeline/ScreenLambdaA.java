/*
 * Two-argument function whose behaviour depends on kind. Kind 0 calls mc_2.b with the
 * timeline_reset_filter string, or y when E returns false. Kind 1 calls TimelineUi.CardBackground.
 * Kind 2 packs three values from a y0.b_2 through h_2.J. Any other kind counts.
 */
package app.timeline;

import com.zalnelor.fireflybookdiary.R;

import app.compose.v_2;

import qg.m0_2;

import app.material.mc_2;

public final class ScreenLambdaA implements kh.p_2 {
    public final int kind;

    /**
     * The byte argument is not stored; it only selects this constructor, which keeps the kind it
     * is given.
     */
    public ScreenLambdaA(int kind, byte marker) {
        this.kind = kind;
    }

    // The argument is ignored; this constructor always builds kind 1.
    public ScreenLambdaA(int kind) {
        this.kind = 1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                v_2 $this$Button = (v_2) p1;
                int $dirty = (Integer) p2;
                if (!$this$Button.E($dirty & 1, ($dirty & 3) != 2)) {
                    $this$Button.y();
                } else {
                    mc_2.b(a.a_2.A(R.string.timeline_reset_filter, $this$Button), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $this$Button, 0, 0, 262142);
                }
                return m0_2.a;
            }
            case 1: {
                v_2 $this$Card = (v_2) p1;
                TimelineUi.CardBackground(n2.b_2.t(1), $this$Card);
                return m0_2.a;
            }
            case 2: {
                x2.l_2 $this$Saver = (x2.l_2) p1;
                y0.b_2 it = (y0.b_2) p2;
                // Only the middle value is passed through r_2.h with -0.5 and 0.5; the first and
                // last go in as they are.
                return android.support.v4.media.session.h_2.J(new Object[]{it.k(), androidx.work.impl.r_2.h(it.l(), -0.5F, 0.5F), it.n()});
            }
            default: {
                int count = (Integer) p1;
                wg.h_2.a_2 element = (wg.h_2.a_2) p2;
                // Example: a count of 3 returns 4. p2 is cast, so an object of another type throws
                // ClassCastException.
                return count + 1;
            }
        }
    }
}
