/*
 * Two-argument renderer with three constructors, each fixing mode: 0 draws
 * DashboardComposables.ProgressBar, 1 draws ProScreens.showInfoCard, and 2 draws
 * StatisticsPanelsKt.StatisticsPanel. payload and extra are stored as Object and cast back by
 * mode, so the parameter types of the constructor used decide what invoke expects to find there.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.stats.StatisticsSnapshot;

import app.ui3.ProScreens;
import app.stats.ui.StatisticsPanelsKt;

public final class StatsRenderer implements kh.p_2 {
    public final int mode;
    public final int count;
    /**
     * Holds a String in modes 0 and 1 and a StatisticsSnapshot in mode 2.
     */
    public final Object payload;
    /**
     * Holds a kh.a_2 in mode 0, a String in mode 1 and a b3.s_2 in mode 2.
     */
    public final Object extra;
    public final boolean enabled;
    public final int flags;

    public StatsRenderer(boolean enabled, int count, int flags, String payload, kh.a_2 extra, int defaults) {
        this.mode = 0;
        this.enabled = enabled;
        this.count = count;
        this.flags = flags;
        this.payload = payload;
        this.extra = extra;
    }

    public StatsRenderer(int count, String payload, String extra, boolean enabled, int flags) {
        this.mode = 1;
        this.count = count;
        this.payload = payload;
        this.extra = extra;
        this.enabled = enabled;
        this.flags = flags;
    }

    public StatsRenderer(StatisticsSnapshot payload, boolean enabled, b3.s_2 extra, int count, int flags) {
        this.mode = 2;
        this.payload = payload;
        this.enabled = enabled;
        this.extra = extra;
        this.count = count;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                String category = (String) this.payload;
                kh.a_2 booksInLibraryTopHosts = (kh.a_2) this.extra;
                n2.v_2 composer = (n2.v_2) composerArg;
                ((Integer) changedArg).getClass();
                // Mode 0 derives its value from the constant 1 and passes flags unchanged as a
                // plain argument.
                int changed = n2.b_2.t(1);
                DashboardComposables.ProgressBar(this.enabled, this.count, this.flags, category, booksInLibraryTopHosts, composer, changed);
                break;
            case 1:
                String title = (String) this.payload;
                String text = (String) this.extra;
                n2.v_2 composer2 = (n2.v_2) composerArg;
                ((Integer) changedArg).intValue();
                // Mode 1 sets bit 0 of flags. Example: flags 2 becomes 3.
                int changed2 = n2.b_2.t(this.flags | 1);
                ProScreens.showInfoCard(this.count, title, text, this.enabled, composer2, changed2);
                break;
            default:
                StatisticsSnapshot viewModel = (StatisticsSnapshot) this.payload;
                b3.s_2 root = (b3.s_2) this.extra;
                n2.v_2 composer3 = (n2.v_2) composerArg;
                ((Integer) changedArg).getClass();
                // Mode 2 combines count, not flags, with bit 0, then passes flags as the last
                // argument. Example: count 4 becomes 5.
                int changed3 = n2.b_2.t(this.count | 1);
                StatisticsPanelsKt.StatisticsPanel(viewModel, this.enabled, root, composer3, changed3, this.flags);
                break;
        }
        return qg.m0_2.a;
    }
}
