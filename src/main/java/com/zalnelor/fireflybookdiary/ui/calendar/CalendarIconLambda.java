/*
 * Renders one of two small composable pieces chosen by variant. Variants 0 and 1 show count with
 * "×" as small text, its color taken from field b or q of a value read from the composer,
 * depending on highlighted. Any other variant passes count through z.d_2.L to an image call
 * described by R.string.logo_desc, padded by 5 when highlighted and 4 otherwise.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import com.zalnelor.fireflybookdiary.R;

public final class CalendarIconLambda implements kh.p_2 {
    public final int variant;
    public final int count;
    public final boolean highlighted;
    /**
     * Arguments arrive as count, variant, highlighted, which differs from the field order, so call
     * sites must keep this order.
     */
    public CalendarIconLambda(final int count, final int variant, final boolean highlighted) {
        this.variant = variant;
        this.count = count;
        this.highlighted = highlighted;
    }
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final qg.m0_2 unit = qg.m0_2.a;
        final b3.r_2 modifier = b3.r_2.a;
        final boolean highlighted = this.highlighted;
        final int count = this.count;
        switch (this.variant) {
            case 0: {
                final n2.v_2 composer = (n2.v_2)o;
                final int intValue = (Integer)o2;
                // The body runs only when E returns true, with the same low-two-bits test as
                // elsewhere; otherwise y() is called.
                if (composer.E(intValue & 0x1, (intValue & 0x3) != 0x2)) {
                    final String s = androidx.camera.camera2.internal.i_2.e(count, "×");
                    long color;
                    if (highlighted) {
                        // Each color branch opens with N using its own constant and both close
                        // with the shared F. The constants differ per branch and per variant.
                        composer.N(-1829312069);
                        color = ((u1.t1_2)composer.x(u1.u1_2.a)).b;
                    }
                    else {
                        composer.N(-1829310757);
                        color = ((u1.t1_2)composer.x(u1.u1_2.a)).q;
                    }
                    composer.F();
                    // Font size is built from 8 through z.d_2.G and is the same for both highlight
                    // states.
                    final long fontSize = z.d_2.G(0x8);
                    u1.mc_2.b(s, androidx.compose.foundation.layout.k_2.x(modifier, 0x4, 0x1), color, fontSize, null, o4.n.q, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597488, 0, 262056);
                }
                else {
                    composer.y();
                }
                return unit;
            }
            // Output identical to variant 0; only the constants passed to N differ.
            case 1: {
                final n2.v_2 composer2 = (n2.v_2)o;
                final int intValue2 = (Integer)o2;
                if (composer2.E(intValue2 & 0x1, (intValue2 & 0x3) != 0x2)) {
                    final String s2 = androidx.camera.camera2.internal.i_2.e(count, "×");
                    long color2;
                    if (highlighted) {
                        composer2.N(2087666980);
                        color2 = ((u1.t1_2)composer2.x(u1.u1_2.a)).b;
                    }
                    else {
                        composer2.N(2087668292);
                        color2 = ((u1.t1_2)composer2.x(u1.u1_2.a)).q;
                    }
                    composer2.F();
                    final long fontSize2 = z.d_2.G(0x8);
                    u1.mc_2.b(s2, androidx.compose.foundation.layout.k_2.x(modifier, 0x4, 0x1), color2, fontSize2, null, o4.n.q, 0L, null, 0L, 0, false, 0, 0, null, composer2, 1597488, 0, 262056);
                }
                else {
                    composer2.y();
                }
                return unit;
            }
            default: {
                final n2.v_2 composer3 = (n2.v_2)o;
                final int intValue3 = (Integer)o2;
                if (composer3.E(intValue3 & 0x1, (intValue3 & 0x3) != 0x2)) {
                    float padding;
                    // A highlighted icon gets 5 units of padding and a plain one 4, so the two
                    // states differ in size on screen.
                    if (highlighted) {
                        padding = 0x5;
                    }
                    else {
                        padding = 0x4;
                    }
                    androidx.camera.core.impl.utils.executor.i_2.d(z.d_2.L(count, 0, composer3), a.a_2.A(R.string.logo_desc, composer3), androidx.compose.foundation.layout.k_2.w(modifier, padding), null, null, 0.0f, composer3, 0, 120);
                }
                else {
                    composer3.y();
                }
                return unit;
            }
        }
    }
}
