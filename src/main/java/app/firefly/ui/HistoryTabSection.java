/*
 * Two-argument callback whose behaviour is picked by variant. In case 0 it calls u1.y_2.a with a
 * SettingsOptionBlock and a NavigationIconContent built from mode and onClick. Any other variant
 * shows a GradientCard titled with the reading-history string, whose subtitle depends on mode's
 * current TimelineTab. Both cases treat the first argument as the composer and the second as
 * change bits.
 */
package app.firefly.ui;

import app.calendar.Components;
import app.stats.ui.SummaryScreenContent;
import app.timeline.TimelineTab;

public final class HistoryTabSection implements kh.p_2 {
    public final int variant;
    public final n2.q4_2 mode;
    public final kh.a_2 onClick;

    /**
     * mode is declared as n2.q4_2 but receives an n2.g2_2 here, and invoke only reads it through
     * getValue.
     */
    public HistoryTabSection(int variant, kh.a_2 onClick, n2.g2_2 mode) {
        this.variant = variant;
        this.mode = mode;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p_1, Object p_2) {
        switch (this.variant) {
            case 0: {
                n2.v_2 composer = (n2.v_2) p_1;
                int changed = (Integer) p_2;
                // The low two bits of changed decide the call. Bit 0 is passed as is, and the flag
                // is false only when the two bits equal 2. E.g. changed 2 gives E(0, false), while
                // 3 gives E(1, true). When E returns false, y() runs instead.
                if (composer.E(changed & 1, (changed & 3) != 2)) {
                    u1.y_2.a(w2.p_2.d(-763125313, new SettingsOptionBlock(this.mode, 5), composer), null,
                            w2.p_2.d(1536539261, new NavigationIconContent(14, this.onClick), composer),
                            null, 0.0F, null, null, composer, 390);
                } else {
                    composer.y();
                }
                return qg.m0_2.a;
            }
            default: {
                n2.v_2 composer = (n2.v_2) p_1;
                int changed = (Integer) p_2;
                if (composer.E(changed & 1, (changed & 3) != 2)) {
                    // DIARY selects the diary-tab string. Every other TimelineTab value, including
                    // null, selects the feed string.
                    int res = (TimelineTab) this.mode.getValue() == TimelineTab.DIARY
                            ? com.zalnelor.fireflybookdiary.R.string.timeline_tab_diary
                            : com.zalnelor.fireflybookdiary.R.string.timeline_tab_feed;
                    Components.GradientCard(a.a_2.A(com.zalnelor.fireflybookdiary.R.string.book_detail_reading_history, composer), null,
                            a.a_2.A(res, composer), true, 0,
                            w2.p_2.d(1265683937, new SummaryScreenContent(13, this.onClick), composer), null, composer, 199680, 82);
                } else {
                    composer.y();
                }
                return qg.m0_2.a;
            }
        }
    }
}
