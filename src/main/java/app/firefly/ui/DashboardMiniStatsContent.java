/*
 * A two-argument composable lambda with two bodies picked by kind. Kind 0 draws two mode options,
 * grid and chips. Each option is marked selected when the variant matches, and each gets a
 * remembered OptionSelectAction built from the shared onVariantSelected callback. Kind 1
 * recomposes the whole mini-stats widget by calling DashboardWidgetsKt.miniStats with the captured
 * variant and callback. The three-argument constructor yields kind 1, and the two-argument one
 * yields kind 0.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.R;
import com.zalnelor.fireflybookdiary.data.DashboardMiniStatsVariant;
import com.zalnelor.fireflybookdiary.ui.calendar.OptionSelectAction;

public final class DashboardMiniStatsContent implements kh.p_2 {
    public final int kind;
    public final DashboardMiniStatsVariant variant;
    public final kh.l_2 onVariantSelected;

    public DashboardMiniStatsContent(DashboardMiniStatsVariant variant, kh.l_2 onVariantSelected, int flags) {
        this.kind = 1;
        this.variant = variant;
        this.onVariantSelected = onVariantSelected;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                n2.v_2 composer = (n2.v_2) p1;
                int changed = (Integer) p2;
                // The options are drawn only when composer.E agrees, given bit 0 of changed and
                // whether bits 0–1 differ from 2. Otherwise composer.y() is called and nothing new
                // is emitted.
                if (composer.E(changed & 1, (changed & 3) != 2)) {
                    String gridTitle = a.a_2.A(R.string.dashboard_mini_stats_variant_grid_title, composer);
                    String gridDescription = a.a_2.A(R.string.dashboard_mini_stats_variant_grid_desc, composer);
                    DashboardMiniStatsVariant variant = this.variant;
                    // At most one option is marked selected. If the variant is neither GRID nor
                    // CHIPS, both options show as unselected.
                    boolean gridSelected = variant == DashboardMiniStatsVariant.GRID;
                    kh.l_2 onVariantSelected = this.onVariantSelected;
                    // The action is rebuilt when the callback differs from the last composition,
                    // or when the slot still holds the empty marker n2.u_2.a. This keeps a new
                    // callback from being paired with a stale action.
                    boolean callbackChanged = composer.M(onVariantSelected);
                    Object remembered = composer.h();
                    n2.j2_2 empty = n2.u_2.a;
                    if (callbackChanged || remembered == empty) {
                        // The codes 20 and 21 keep the grid and chips actions distinct, even
                        // though both wrap the same callback.
                        remembered = new OptionSelectAction(onVariantSelected, 20);
                        composer.G(remembered);
                    }
                    DashboardWidgetsKt.modeOption(gridTitle, gridDescription, gridSelected, false, (kh.a_2) remembered, composer, 0, 8);
                    String chipsTitle = a.a_2.A(R.string.dashboard_mini_stats_variant_chips_title, composer);
                    String chipsDescription = a.a_2.A(R.string.dashboard_mini_stats_variant_chips_desc, composer);
                    boolean chipsSelected = variant == DashboardMiniStatsVariant.CHIPS;
                    // The change check is repeated for the second remembered slot, because each
                    // slot is read in order and compared on its own.
                    boolean callbackChanged2 = composer.M(onVariantSelected);
                    Object remembered2 = composer.h();
                    if (callbackChanged2 || remembered2 == empty) {
                        remembered2 = new OptionSelectAction(onVariantSelected, 21);
                        composer.G(remembered2);
                    }
                    DashboardWidgetsKt.modeOption(chipsTitle, chipsDescription, chipsSelected, false, (kh.a_2) remembered2, composer, 0, 8);
                } else {
                    composer.y();
                }
                return qg.m0_2.a;
            default:
                n2.v_2 composer2 = (n2.v_2) p1;
                ((Integer) p2).intValue();
                // The incoming p2 is only unboxed and ignored. The widget receives n2.b_2.t(1) as
                // its changed value.
                DashboardWidgetsKt.miniStats(this.variant, this.onVariantSelected, composer2, n2.b_2.t(1));
                return qg.m0_2.a;
        }
    }

    public DashboardMiniStatsContent(DashboardMiniStatsVariant variant, kh.l_2 onVariantSelected) {
        this.kind = 0;
        this.variant = variant;
        this.onVariantSelected = onVariantSelected;
    }
}
