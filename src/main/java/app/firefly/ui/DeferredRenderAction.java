/*
 * Re-invokable render step that repeats one of two composable calls with captured arguments and
 * the composer it is given. Type 0 draws DashboardComposables.InfoRow and type 1 draws
 * ToggleSwitch.render. The two constructors pack different argument sets into the same generic
 * fields, so what each field means depends on type.
 */
package app.firefly.ui;

import app.compose.Composer;
import app.compose.ComposerKt;
import app.functions.Function1;
import app.functions.Function2;
import app.icons.IconResource;
import app.material.ToggleSwitch;
import app.modifier.Modifier;
import app.results.Unit;
import app.runtime.ComposableLambda;

public final class DeferredRenderAction implements Function2 {
    public final int type;
    public final boolean $accent;
    public final int $arg;
    public final Object $icon;
    public final Object $label;
    public final Object $note;
    public final int $flags;

    /**
     * Type 1 layout: $icon holds the change callback, $label the modifier, $note the content, $arg
     * the flags updated on invoke, and $flags the value passed through unchanged as the last
     * argument.
     */
    public DeferredRenderAction(boolean z, Function1 onChange, Modifier modifier, ComposableLambda content, int i, int i2) {
        this.type = 1;
        this.$accent = z;
        this.$icon = onChange;
        this.$label = modifier;
        this.$note = content;
        this.$arg = i;
        this.$flags = i2;
    }

    /**
     * Type 0 layout: the fields hold what their names say, and $flags is the value updated on
     * invoke.
     */
    public DeferredRenderAction(boolean z, int i, IconResource icon, String str, String str2, int i2) {
        this.type = 0;
        this.$accent = z;
        this.$arg = i;
        this.$icon = icon;
        this.$label = str;
        this.$note = str2;
        this.$flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                {
                    IconResource icon = (IconResource) this.$icon;
                    String label = (String) this.$label;
                    String note = (String) this.$note;
                    Composer composer = (Composer) obj;
                    // Bit 0 is ORed into the saved flags before they are updated; for example, a
                    // saved 4 becomes 5.
                    int changed = ComposerKt.updateChangedFlags(this.$flags | 1);
                    DashboardComposables.InfoRow(this.$accent, this.$arg, icon, label, note, composer, changed);
                    break;
                }
            default:
                {
                    Function1 onChange = (Function1) this.$icon;
                    Modifier modifier = (Modifier) this.$label;
                    ComposableLambda content = (ComposableLambda) this.$note;
                    Composer composer = (Composer) obj;
                    int changed = ComposerKt.updateChangedFlags(this.$arg | 1);
                    ToggleSwitch.render(this.$accent, onChange, modifier, content, composer, changed, this.$flags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
