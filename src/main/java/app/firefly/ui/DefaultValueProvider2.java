/*
 * Supplies an initial value chosen by the index fixed at construction, so one class can serve many
 * call sites that each need a different starting object. Most indexes return a holder made by
 * n2.b_2.m around FALSE, null, an empty string or StatsTab.OVERVIEW; the rest return plain values.
 */
package app.firefly.ui;

import java.util.UUID;

public final class DefaultValueProvider2 implements kh.a_2 {
    public final int index;

    public DefaultValueProvider2(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        qg.m0_2 unit = qg.m0_2.a;
        // Indexes 3 and 22 return the qg.m0_2.a value, 23 to 26 read a holder field and then
        // return null, and 27 and above build or return other objects.
        switch (this.index) {
            case 0:
                return n2.b_2.m(Boolean.FALSE);
            case 1:
                return n2.b_2.m(null);
            case 2:
                return n2.b_2.m(Boolean.FALSE);
            case 3:
                return unit;
            case 4:
                return n2.b_2.m("");
            case 5:
                return n2.b_2.m(null);
            case 6:
                return n2.b_2.m(Boolean.FALSE);
            case 7:
                return n2.b_2.m(null);
            case 8:
                return n2.b_2.m(Boolean.FALSE);
            case 9:
                return n2.b_2.m(Boolean.FALSE);
            case 10:
                return n2.b_2.m(Boolean.FALSE);
            case 11:
                return n2.b_2.m(Boolean.FALSE);
            case 12:
                return n2.b_2.m(Boolean.FALSE);
            case 13:
                return n2.b_2.m("");
            case 14:
                return n2.b_2.m(null);
            case 15:
                return n2.b_2.m("");
            case 16:
                return n2.b_2.m("");
            case 17:
                return new n2.q2_2(0);
            case 18:
                return n2.b_2.m(null);
            case 19:
                return n2.b_2.m(Boolean.FALSE);
            case 20:
                return n2.b_2.m(StatsTab.OVERVIEW);
            case 21:
                // Builds a new random UUID string on every call and returns it as is rather than
                // wrapped in a holder, so each invocation yields a different value.
                return UUID.randomUUID().toString();
            case 22:
                return unit;
            case 23: {
                n2.o0_2 holder = g.h_2.a;
                return null;
            }
            case 24: {
                n2.o0_2 holder = g.i_2.a;
                return null;
            }
            case 25:
                break;
            case 26: {
                n2.o0_2 holder = j1.f_2.a;
                break;
            }
            case 27: {
                y2.y_2 snapshotValue = new y2.y_2(new k0.c2_2(1));
                // e() runs on the fresh object before it is returned.
                snapshotValue.e();
                return snapshotValue;
            }
            case 28:
                return l4.o0_2.d;
            // Any index above 28, or any negative one, lands here and returns TRUE.
            default: {
                n2.r4_2 animationStateKey = lf.b_2.a;
                return Boolean.TRUE;
            }
        }
        return null;
    }
}
