/*
 * Supplies composable content for the dashboard's daily-goal variant setting, with one class
 * serving two roles picked by kind. Kind 0 draws two selectable option rows, large and compact,
 * and wires each to onSelect. Kind 1 hands the same variant and callback to
 * DashboardWidgetsKt.dailyGoal. The constructor used fixes kind, and invoke branches on it on
 * every call.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.R;
import com.zalnelor.fireflybookdiary.data.DashboardDailyGoalVariant;
import com.zalnelor.fireflybookdiary.ui.calendar.OptionSelectAction;

public final class DailyGoalVariantContent implements kh.p_2 {
    public final int kind;
    public final DashboardDailyGoalVariant variant;
    public final kh.l_2 onSelect;

    /**
     * Sets kind 1, the branch that calls dailyGoal. The flag argument is neither stored nor read.
     */
    public DailyGoalVariantContent(DashboardDailyGoalVariant variant, kh.l_2 onSelect, int flag) {
        this.kind = 1;
        this.variant = variant;
        this.onSelect = onSelect;
    }

    /**
     * Sets kind 0, the branch that lays out the two option rows.
     */
    public DailyGoalVariantContent(DashboardDailyGoalVariant variant, kh.l_2 onSelect) {
        this.kind = 0;
        this.variant = variant;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                n2.v_2 $composer = (n2.v_2) p1;
                int $changed = (Integer) p2;
                // The low bits of $changed decide whether the composer check lets the body run.
                // When the check returns false, the else branch calls y() and no options are
                // drawn.
                if ($composer.E($changed & 1, ($changed & 3) != 2)) {
                    String stringResource = a.a_2.A(R.string.dashboard_daily_goal_variant_large_title, $composer);
                    String stringResource2 = a.a_2.A(R.string.dashboard_daily_goal_variant_large_desc, $composer);
                    // Only the option whose constant equals variant is marked selected: LARGE
                    // here, COMPACT below. A variant other than these two leaves both options
                    // unselected.
                    boolean selected = this.variant == DashboardDailyGoalVariant.LARGE;
                    boolean invalid = $composer.M(this.onSelect);
                    Object cached = $composer.h();
                    // A new click action is built only when the onSelect check reports true or the
                    // stored value is the n2.u_2.a sentinel. Otherwise the stored
                    // OptionSelectAction is reused.
                    if (invalid || cached == n2.u_2.a) {
                        // The large option passes 24 with onSelect, and the compact option below
                        // passes 25 with the same onSelect.
                        cached = new OptionSelectAction(this.onSelect, 24);
                        $composer.G(cached);
                    }
                    DashboardWidgetsKt.modeOption(stringResource, stringResource2, selected, false, (kh.a_2) cached, $composer, 0, 8);
                    String stringResource3 = a.a_2.A(R.string.dashboard_daily_goal_variant_compact_title, $composer);
                    String stringResource4 = a.a_2.A(R.string.dashboard_daily_goal_variant_compact_desc, $composer);
                    boolean selected2 = this.variant == DashboardDailyGoalVariant.COMPACT;
                    boolean invalid2 = $composer.M(this.onSelect);
                    Object cached2 = $composer.h();
                    if (invalid2 || cached2 == n2.u_2.a) {
                        cached2 = new OptionSelectAction(this.onSelect, 25);
                        $composer.G(cached2);
                    }
                    DashboardWidgetsKt.modeOption(stringResource3, stringResource4, selected2, false, (kh.a_2) cached2, $composer, 0, 8);
                } else {
                    $composer.y();
                }
                return qg.m0_2.a;
            }
            default: {
                n2.v_2 $composer2 = (n2.v_2) p1;
                // p2 is not read in this branch, and n2.b_2.t(1) supplies the last argument.
                DashboardWidgetsKt.dailyGoal(this.variant, this.onSelect, $composer2, n2.b_2.t(1));
                return qg.m0_2.a;
            }
        }
    }
}
