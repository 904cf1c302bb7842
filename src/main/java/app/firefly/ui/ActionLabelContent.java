/*
 * Chooses and emits one label from two flags: when invoked with an n2.v_2 and an Integer, it picks
 * a group key and string resource from showCalendar and showShare, passes them through v9.b_2.g,
 * and hands the result to u1.mc_2.b. The first argument is never read.
 */
package app.firefly.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ActionLabelContent implements Function3 {
    public final boolean showCalendar;
    public final boolean showShare;

    public ActionLabelContent(boolean showCalendar, boolean showShare) {
        this.showCalendar = showCalendar;
        this.showShare = showShare;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int groupKey;
        int stringRes;
        n2.v_2 composer = (n2.v_2) obj2;
        int intValue = ((Integer) obj3).intValue();
        // E receives the low bit and whether bits 0 and 4 together differ from 16. For 16 that is
        // (0, false) and for 17 it is (1, true). A false result skips the label and calls y
        // instead.
        if (composer.E(intValue & 1, (intValue & 17) != 16)) {
            boolean showCalendar = this.showCalendar;
            boolean showShare = this.showShare;
            // A single available action gets its own label, otherwise the generic one
            if (showCalendar && !showShare) {
                groupKey = 1579140646;
                stringRes = com.zalnelor.fireflybookdiary.R.string.p53_home_open_calendar;
            } else if (showShare && !showCalendar) {
                groupKey = 1579144099;
                stringRes = com.zalnelor.fireflybookdiary.R.string.p53_home_open_share;
            } else {
                groupKey = 1579146560;
                stringRes = com.zalnelor.fireflybookdiary.R.string.p53_home_explore;
            }
            u1.mc_2.b(v9.b_2.g(composer, groupKey, stringRes, composer), null, 0L, 0L, null, o4.n.V, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572864, 0, 262078);
        } else {
            composer.y();
        }
        return Unit.INSTANCE;
    }
}
