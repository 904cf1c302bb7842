/*
 * Adapts a two-argument callback into one of six rendering calls, chosen by kind, and passes along
 * the stored value, flags and state together with the composer it receives. The first argument
 * must be an n2.v_2 and the second an Integer; the Integer is unboxed but its value is never read.
 * Kinds 0 to 4 each call a different function, and any other kind falls through to
 * StatsItems.StatsItem.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import app.firefly.ui.DashboardComposables;
import firstrun.FirstRunComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import stats.StatsItems;
import stats.StreakRing;
import stats.SummaryComposables;

public final class CalendarActionHandler implements Function2 {
    /**
     * Chooses the branch in invoke; any value outside 0 to 4 takes the default branch.
     */
    public final int kind;
    public final b3.s_2 state;
    public final int value;
    public final int flags;

    public CalendarActionHandler(int i, int i2, b3.s_2 modifier, int i3, int i4) {
        this.kind = i4;
        this.value = i;
        this.flags = i2;
        this.state = modifier;
    }

    public CalendarActionHandler(int i, b3.s_2 modifier, int i2, int i3) {
        this.kind = i3;
        this.value = i;
        this.state = modifier;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        int i;
        // Kind 1 and the default pass n2.b_2.t(flags | 1) as the second argument in place of
        // flags. Kinds 0, 2, 3 and 4 pass flags directly and put an n2.b_2.t result last. For
        // example, flags 4 gives n2.b_2.t(5) for kind 1.
        switch (this.kind) {
            case 0:
                n2.v_2 composer2 = (n2.v_2) composer;
                ((Integer) obj).intValue();
                i = n2.b_2.t(385);
                CalendarStreak.StreakText(this.value, this.flags, this.state, composer2, i);
                break;
            case 1:
                n2.v_2 composer3 = (n2.v_2) composer;
                ((Integer) obj).intValue();
                int t = n2.b_2.t(this.flags | 1);
                DashboardComposables.IconImage(this.value, t, this.state, composer3);
                break;
            case 2:
                n2.v_2 composer4 = (n2.v_2) composer;
                ((Integer) obj).intValue();
                i = n2.b_2.t(385);
                FirstRunComposables.FirstRunProgress(this.value, this.flags, this.state, composer4, i);
                break;
            case 3:
                n2.v_2 composer5 = (n2.v_2) composer;
                ((Integer) obj).intValue();
                i = n2.b_2.t(385);
                SummaryComposables.summaryProgress(this.value, this.flags, this.state, composer5, i);
                break;
            case 4:
                n2.v_2 composer6 = (n2.v_2) composer;
                ((Integer) obj).intValue();
                // Kind 4 alone uses the constant 1 here, where kinds 0, 2 and 3 use 385.
                i = n2.b_2.t(1);
                StreakRing.drawStreakRing(this.value, this.flags, this.state, composer6, i);
                break;
            default:
                n2.v_2 composer7 = (n2.v_2) composer;
                ((Integer) obj).intValue();
                int t2 = n2.b_2.t(this.flags | 1);
                StatsItems.StatsItem(this.value, t2, this.state, composer7);
                break;
        }
        // Every branch ends here, so callers always get Unit.INSTANCE and never a value from the
        // rendering call.
        return Unit.INSTANCE;
    }
}
