/*
 * Wraps one of three composables as a Function2 that a composer can call again. The captured
 * label, value, style, enabled flag and flags are passed to the composable. variant picks which
 * one runs: 0 is entryItem, 1 is drawableIcon, and any other value is SummaryTextBlock. The int
 * passed as the second argument is read and then dropped.
 */
package app.firefly.ui;

import app.compose.Composer;
import app.compose.ComposerKt;
import app.functions.Function2;
import app.lang.Unit;
import app.summary.SummaryComposables;
import app.ui.Modifier;

public final class FormFieldContent2 implements Function2 {
    public final int variant;
    public final String label;
    public final String value;
    public final Modifier style;
    public final boolean enabled;
    public final int flags;

    public FormFieldContent2(String str, String str2, Modifier modifier, boolean z, int i, int i2, int i3) {
        this.variant = i3;
        this.label = str;
        this.value = str2;
        this.style = modifier;
        this.enabled = z;
        this.flags = i2;
    }

    /**
     * This constructor always sets variant 1, so instances built with it always call drawableIcon.
     */
    public FormFieldContent2(String str, String str2, boolean z, Modifier modifier, int i) {
        this.variant = 1;
        this.label = str;
        this.value = str2;
        this.enabled = z;
        this.style = modifier;
        this.flags = i;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Variants 0 and the default pass updateChangedFlags(1) and give flags as a
                // separate final argument.
                DashboardComposables.entryItem(label, value, style, enabled, composer, ComposerKt.updateChangedFlags(1), flags);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Variant 1 instead merges flags into the changed-flags value as flags | 1 and
                // passes no separate flags argument. It also passes enabled before style, unlike
                // the other two.
                DashboardWidgetsKt.drawableIcon(label, value, enabled, style, composer2, ComposerKt.updateChangedFlags(flags | 1));
                break;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                SummaryComposables.SummaryTextBlock(label, value, style, enabled, composer3, ComposerKt.updateChangedFlags(1), flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
