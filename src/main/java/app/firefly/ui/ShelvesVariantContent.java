/*
 * Composable content for choosing the dashboard shelves layout, in two forms chosen by kind. Kind
 * 0 lists a horizontal option and a compact-row option, marks the one matching variant as selected
 * and gives each option a cached OptionSelectAction built from onSelect. Kind 1 passes variant and
 * onSelect straight to DashboardWidgetsKt.shelves.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.R;
import com.zalnelor.fireflybookdiary.data.DashboardShelvesVariant;
import com.zalnelor.fireflybookdiary.ui.calendar.OptionSelectAction;

public final class ShelvesVariantContent implements kh.p_2 {
    public final int kind;
    public final kh.l_2 onSelect;
    public final DashboardShelvesVariant variant;

    // The int argument only selects this overload; the kind is always 1.
    public ShelvesVariantContent(DashboardShelvesVariant dashboardShelvesVariant, kh.l_2 function1, int i) {
        this.kind = 1;
        this.variant = dashboardShelvesVariant;
        this.onSelect = function1;
    }

    /**
     * The two-argument form builds the option list of kind 0.
     */
    public ShelvesVariantContent(DashboardShelvesVariant dashboardShelvesVariant, kh.l_2 function1) {
        this.kind = 0;
        this.variant = dashboardShelvesVariant;
        this.onSelect = function1;
    }

    /**
     * Always returns qg.m0_2.a; the first argument must be the composer and the second an Integer.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        qg.m0_2 unit = qg.m0_2.a;
        kh.l_2 onSelect = this.onSelect;
        DashboardShelvesVariant variant = this.variant;
        switch (kind) {
            case 0:
                n2.v_2 composer = (n2.v_2) obj;
                int changed = ((Integer) obj2).intValue();
                // The options are built only when E accepts the changed flags; otherwise only y is
                // called.
                if (composer.E(changed & 1, (changed & 3) != 2)) {
                    String horizontalTitle = a.a_2.A(R.string.dashboard_shelves_variant_horizontal_title, composer);
                    String horizontalDesc = a.a_2.A(R.string.dashboard_shelves_variant_horizontal_desc, composer);
                    // Compared with ==, so at most one option is marked: HORIZONTAL marks the
                    // first option, COMPACT_ROW the second, and any other value or null marks
                    // neither.
                    boolean horizontal = variant == DashboardShelvesVariant.HORIZONTAL;
                    boolean changedInstance = composer.M(onSelect);
                    Object objH = composer.h();
                    n2.j2_2 empty = n2.u_2.a;
                    // A new action is made and stored with G only when M reports onSelect or h
                    // returned n2.u_2.a; otherwise the object from h is reused. Code 22 goes with
                    // the horizontal option and 23 with the compact one.
                    if (changedInstance || objH == empty) {
                        objH = new OptionSelectAction(onSelect, 22);
                        composer.G(objH);
                    }
                    DashboardWidgetsKt.modeOption(horizontalTitle, horizontalDesc, horizontal, false, (kh.a_2) objH, composer, 0, 8);
                    String compactTitle = a.a_2.A(R.string.dashboard_shelves_variant_compact_title, composer);
                    String compactDesc = a.a_2.A(R.string.dashboard_shelves_variant_compact_desc, composer);
                    boolean compactSelected = variant == DashboardShelvesVariant.COMPACT_ROW;
                    // The second option repeats the check and reads h again for its own action.
                    boolean changedInstance2 = composer.M(onSelect);
                    Object objH2 = composer.h();
                    if (changedInstance2 || objH2 == empty) {
                        objH2 = new OptionSelectAction(onSelect, 23);
                        composer.G(objH2);
                    }
                    DashboardWidgetsKt.modeOption(compactTitle, compactDesc, compactSelected, false, (kh.a_2) objH2, composer, 0, 8);
                } else {
                    composer.y();
                }
                return unit;
            // Kind 1 ignores the incoming changed flags and passes n2.b_2.t(1) instead.
            default:
                n2.v_2 composer2 = (n2.v_2) obj;
                ((Integer) obj2).getClass();
                DashboardWidgetsKt.shelves(variant, onSelect, composer2, n2.b_2.t(1));
                return unit;
        }
    }
}
