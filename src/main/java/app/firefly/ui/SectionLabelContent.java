/*
 * Wraps two toggle-style composables as a Function2 over a captured text, expanded flag, int flags
 * value and click callback. Variant 0 draws DashboardComposables.filterChip, and variant 1 draws
 * StatisticsPanelsKt.showToggleRow. Each constructor sets its variant itself, and the two
 * constructors take their arguments in a different order.
 */
package app.firefly.ui;

import app.compose.Composer;
import app.compose.ComposerKt;
import app.functions.Function0;
import app.functions.Function2;
import app.lang.Unit;
import app.stats.ui.StatisticsPanelsKt;

public final class SectionLabelContent implements Function2 {
    public final int variant;
    public final boolean expanded;
    public final String text;
    public final int flags;
    public final Function0 onClick;

    public SectionLabelContent(int i, int i2, String str, Function0 function0, boolean z) {
        this.variant = 0;
        this.expanded = z;
        this.text = str;
        this.flags = i;
        this.onClick = function0;
    }

    public SectionLabelContent(String str, boolean z, Function0 function0, int i) {
        this.variant = 1;
        this.text = str;
        this.expanded = z;
        this.onClick = function0;
        this.flags = i;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // In variant 0, flags is an ordinary argument of filterChip, and the changed flags
                // are always updateChangedFlags(1).
                DashboardComposables.filterChip(expanded, text, flags, onClick, composer, ComposerKt.updateChangedFlags(1));
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // In variant 1, flags is merged into the changed flags as flags | 1 and is not
                // passed as its own argument.
                StatisticsPanelsKt.showToggleRow(text, expanded, onClick, composer2, ComposerKt.updateChangedFlags(this.flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
