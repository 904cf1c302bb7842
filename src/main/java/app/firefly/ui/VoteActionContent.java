/*
 * Renders composable button content in one of two variants chosen by mode. Mode 0 picks a Pro
 * share label: loading text while verifying, the plain buy text when price is null or blank, and
 * otherwise the buy text formatted with price. Other modes show, while verifying, an element from
 * c8_2.a, a 10-unit k_2.e item and the verifying text; otherwise they show the vote or change-vote
 * text depending on whether price is null. Both variants call composer.y() instead when composer.E
 * declines to run.
 */
package app.firefly.ui;

import app.resources.a_2;
import androidx.compose.foundation.layout.k_2;
import androidx.compose.foundation.layout.p2_2;
import androidx.compose.foundation.layout.s2_2;
import b3.r_2;
import com.zalnelor.fireflybookdiary.R;
import app.functions.q_2;
import app.compose.v_2;
import qg.m0_2;
import app.material.c8_2;
import app.material.mc_2;
import app.material.t1_2;
import app.material.u1_2;
import v9.PaintFactory;

public final class VoteActionContent implements q_2 {
    public final int mode;
    public final String price;
    /**
     * price is label text in mode 0 and is only tested for null in other modes; verifying takes
     * priority over it in both.
     */
    public VoteActionContent(int mode, String price, boolean verifying) {
        this.mode = mode;
        this.verifying = verifying;
        this.price = price;
    }
    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        int mode = this.mode;
        m0_2 unit = m0_2.a;
        boolean fallback = false;
        String str = this.price;
        boolean verifying = this.verifying;
        switch (mode) {
            case 0:
                p2_2 scope = (p2_2) obj;
                v_2 composer = (v_2) obj2;
                int intValue = ((Integer) obj3).intValue();
                scope.getClass();
                // The scope argument is only null-checked; the body runs when composer.E accepts
                // bit 0 and the check that the bits masked by 17 differ from 16.
                if (composer.E(intValue & 1, (intValue & 17) != 16 ? true : fallback)) {
                    String string;
                    if (verifying) {
                        string = PaintFactory.resolveString(composer, 266895473, R.string.p52_share_pro_loading, composer);
                    } else if (str == null || kotlin.text.o_2.h0(str)) {
                        string = PaintFactory.resolveString(composer, 266906189, R.string.p52_share_pro_buy, composer);
                    } else {
                        composer.N(266899410);
                        // The format argument array holds only price, which is non-blank on this
                        // path.
                        string = a_2.B(R.string.p52_share_pro_buy_price, new Object[]{str}, composer);
                        composer.F();
                    }
                    mc_2.b(string, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.y();
                }
                return unit;
            default:
                p2_2 scope2 = (p2_2) obj;
                v_2 composer2 = (v_2) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                scope2.getClass();
                if (composer2.E(intValue2 & 1, (intValue2 & 17) != 16 ? true : fallback)) {
                    if (verifying) {
                        composer2.N(791226471);
                        r_2 modifier = r_2.a;
                        // The element is sized by s2_2.o(modifier, 20) and given scheme color b
                        // and the argument 2.
                        c8_2.a(s2_2.o(modifier, 20), ((t1_2) composer2.x(u1_2.a)).b, 2, 0L, 0, 0.0f, composer2, 390, 56);
                        k_2.e(s2_2.o(modifier, 10), composer2);
                        mc_2.b(a_2.A(R.string.awards_verifying, composer2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                        composer2.F();
                    } else {
                        composer2.N(791567843);
                        // Unlike mode 0, a blank but non-null price still selects the change-vote
                        // text, since only null is checked here.
                        mc_2.b(str == null ? PaintFactory.resolveString(composer2, 579725744, R.string.awards_vote_action, composer2) : PaintFactory.resolveString(composer2, 579727959, R.string.awards_change_vote_action, composer2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                        composer2.F();
                    }
                } else {
                    composer2.y();
                }
                return unit;
        }
    }

    /**
     * Declared after the method but assigned in the constructor, and read once per call into a
     * local.
     */
    public final boolean verifying;
}
