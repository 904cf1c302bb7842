/*
 * A yes-or-no callback that tells whether the position from o_2 differs from a fixed constant.
 */
package androidx.compose.foundation.text.selection;

import functions.Fn0;

public final class e_2 implements Fn0 {
    public final int a;
    public final o_2 b;

    public e_2(o_2 o_, int i) {
        this.a = i;
        this.b = o_;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                // Both cases give the same answer. The sign bit of each 32-bit half is masked off
                // before comparing with the constant, so only the remaining bits decide.
                if ((this.b.a() & 0x7fffffff7fffffffL) == 9205357640488583168L) {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            default:
                if ((this.b.a() & 0x7fffffff7fffffffL) == 9205357640488583168L) {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
        }
    }
}
