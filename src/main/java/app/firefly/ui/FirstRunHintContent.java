/*
 * Draws the first-run launch hint as a single text element in the color given at construction,
 * using font weight o4.n.q, the text style read from the composer's u1.gd.a entry, and a modifier
 * from androidx.compose.foundation.layout.k_2.x; when the composer's E check on the change flags
 * fails, nothing is drawn and y() is called instead.
 */
package app.firefly.ui;

public final class FirstRunHintContent implements kh.p_2 {
    public final long $textColor;

    public FirstRunHintContent(long j) {
        this.$textColor = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n2.v_2 $composer = (n2.v_2) obj;
        int $changed = ((Integer) obj2).intValue();
        if ($composer.E($changed & 1, ($changed & 3) != 2)) {
            String firstRunHint = a.a_2.A(com.zalnelor.fireflybookdiary.R.string.first_run_launch_hint, $composer);
            b3.s_2 modifier = androidx.compose.foundation.layout.k_2.x(b3.r_2.a, 14, 7);
            l4.x0_2 textStyle2 = ((u1.fd_2) $composer.x(u1.gd.a)).n;
            o4.n fontWeight = o4.n.q;
            u1.mc_2.b(firstRunHint, modifier, this.$textColor, 0L, null, fontWeight, 0L, null, 0L, 0, false, 0, 0, textStyle2, $composer, 1572912, 0, 131000);
        } else {
            $composer.y();
        }
        return qg.m0_2.a;
    }
}
