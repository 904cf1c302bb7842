/*
 * Supplies one of two content lambdas, chosen by kind, that draw a button tied to a shared state
 * holder. Kind 0 caches a click handler built from the state and passes it, with enabled and the
 * fixed slot composable11, to u1.h8_2.x. Kind 1 draws a tinted element holding StateCardContent,
 * but only while enabled is true.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.ui.calendar.StateCardContent;

public final class ActionButtonContent implements kh.q_2 {
    public final boolean enabled;
    public final int kind;
    public final n2.g2_2 state;

    /**
     * Argument order alone picks the variant: (state, flag) gives kind 0, and (flag, state) below
     * gives kind 1.
     */
    public ActionButtonContent(n2.g2_2 mutableStateValue, boolean z) {
        this.kind = 0;
        this.state = mutableStateValue;
        this.enabled = z;
    }

    public ActionButtonContent(boolean z, n2.g2_2 mutableStateValue) {
        this.kind = 1;
        this.enabled = z;
        this.state = mutableStateValue;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        n2.v_2 $composer = (n2.v_2) obj2;
        int $dirty = (Integer) obj3;
        switch (this.kind) {
            case 0:
                // When E rejects the low dirty bits, the body is skipped and only y() runs. Both
                // kinds follow this pattern.
                if ($composer.E($dirty & 1, ($dirty & 17) != 16)) {
                    n2.g2_2 mutableStateValue = this.state;
                    boolean changed = $composer.M(mutableStateValue);
                    Object objH = $composer.h();
                    // The handler is rebuilt only when M reports a changed state object or the
                    // slot still holds the empty sentinel n2.u_2.a. Otherwise the instance read by
                    // h() is reused.
                    if (changed || objH == n2.u_2.a) {
                        objH = new c1.p_2(22, mutableStateValue);
                        $composer.G(objH);
                    }
                    kh.a_2 onClick = (kh.a_2) objH;
                    w2.c_2 content = ComposableSingletons3.composable11;
                    u1.h8_2.x(onClick, null, this.enabled, null, null, null, content, $composer, 805306368, 506);
                } else {
                    $composer.y();
                }
                break;
            default:
                if ($composer.E($dirty & 1, ($dirty & 17) != 16)) {
                    if (this.enabled) {
                        // Each branch calls N with its own key before the shared F, so the two
                        // calls stay paired whichever branch runs.
                        $composer.N(1403729858);
                        b3.s_2 modifierO = androidx.compose.foundation.layout.s2_2.o(b3.r_2.a, 42);
                        // The tint is i3.q_2.c applied to 0.12 and to field b of the value read at
                        // u1.u1_2.a.
                        long jC = i3.q_2.c(0.12f, ((u1.t1_2) $composer.x(u1.u1_2.a)).b);
                        u1.h8_2.c(modifierO, b1.e_2.a(), u1.h8_2.y(jC, 0L, $composer, 0, 14), u1.h8_2.z(62, 0), null, w2.p_2.d(-1050809330, new StateCardContent(12, this.state), $composer), $composer, 196614, 16);
                    } else {
                        $composer.N(1382872097);
                    }
                    $composer.F();
                } else {
                    $composer.y();
                }
                break;
        }
        return qg.m0_2.a;
    }
}
