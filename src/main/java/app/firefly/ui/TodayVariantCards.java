/*
 * Serves two roles chosen by kind. The two-argument constructor sets kind 0, which draws the full
 * and compact options of the today widget and marks the one equal to selected. The three-argument
 * constructor sets kind 1, which hands selected and onSelect to TodayVariantPicker.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.DashboardTodayVariant;
import com.zalnelor.fireflybookdiary.ui.calendar.OptionSelectAction;

public final class TodayVariantCards implements kh.p_2 {
    /**
     * Only 0 and 1 are ever assigned; invoke treats every value other than 0 as the picker branch.
     */
    public final int kind;
    public final DashboardTodayVariant selected;
    public final kh.l_2 onSelect;

    /**
     * Choosing this overload fixes kind to 1, whatever the int value is.
     */
    public TodayVariantCards(DashboardTodayVariant selected, kh.l_2 onSelect, int i) {
        kind = 1;
        this.selected = selected;
        this.onSelect = onSelect;
    }

    public TodayVariantCards(DashboardTodayVariant selected, kh.l_2 onSelect) {
        kind = 0;
        this.selected = selected;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        qg.m0_2 unit = qg.m0_2.a;
        kh.l_2 onSelect = this.onSelect;
        DashboardTodayVariant selected = this.selected;
        switch (kind) {
            case 0:
                {
                    // Option list for the "today" widget variants
                    n2.v_2 composer = (n2.v_2) o;
                    int changed = (Integer) o1;
                    // The options are drawn only when composer.E(...) returns true; its second
                    // argument is false when changed & 3 equals 2. Otherwise composer.y() is
                    // called instead.
                    if (composer.E(changed & 1, (changed & 3) != 2)) {
                        String fullTitle = a.a_2.A(
                                com.zalnelor.fireflybookdiary.R.string.dashboard_today_variant_full_title, composer);
                        String fullDesc = a.a_2.A(
                                com.zalnelor.fireflybookdiary.R.string.dashboard_today_variant_full_desc, composer);
                        // A selected value equal to neither FULL nor COMPACT, such as null, leaves
                        // both options unmarked.
                        boolean fullSelected = selected == DashboardTodayVariant.FULL;
                        // Each option wraps onSelect in its own OptionSelectAction, with tag 26
                        // for full and 27 for compact. Each is rebuilt when composer.M(onSelect)
                        // returns true or the stored value is the n2.u_2.a marker.
                        boolean invalid = composer.M(onSelect);
                        Object remembered = composer.h();
                        n2.j2_2 empty = n2.u_2.a;
                        if (invalid || remembered == empty) {
                            remembered = new OptionSelectAction(onSelect, 26);
                            composer.G(remembered);
                        }
                        // Both options pass false as the fourth argument and 0, 8 as the last two,
                        // so they differ only in text, selection and callback.
                        DashboardWidgetsKt.modeOption(fullTitle, fullDesc, fullSelected, false, (kh.a_2) remembered,
                                composer, 0, 8);
                        String compactTitle = a.a_2.A(
                                com.zalnelor.fireflybookdiary.R.string.dashboard_today_variant_compact_title, composer);
                        String compactDesc = a.a_2.A(
                                com.zalnelor.fireflybookdiary.R.string.dashboard_today_variant_compact_desc, composer);
                        boolean compactSelected = selected == DashboardTodayVariant.COMPACT;
                        boolean invalid2 = composer.M(onSelect);
                        Object remembered2 = composer.h();
                        if (invalid2 || remembered2 == empty) {
                            remembered2 = new OptionSelectAction(onSelect, 27);
                            composer.G(remembered2);
                        }
                        DashboardWidgetsKt.modeOption(compactTitle, compactDesc, compactSelected, false,
                                (kh.a_2) remembered2, composer, 0, 8);
                    } else {
                        composer.y();
                    }
                    return unit;
                }
            default:
                {
                    n2.v_2 composer = (n2.v_2) o;
                    // The picker receives its flags from n2.b_2.t(1) rather than from the second
                    // argument.
                    DashboardWidgetsKt.TodayVariantPicker(selected, onSelect, composer, n2.b_2.t(1));
                    return unit;
                }
        }
    }
}
