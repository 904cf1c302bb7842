/*
 * Re-runs one of two tab-rendering functions in ScreenContentKt when the composition restarts a
 * scope. It passes along the tab, expanded flag and callback it captured. Kind 0 calls
 * renderTabContent and any other value calls renderTabContentWithState, and each path returns
 * Unit.
 */
package app.menu;

import app.compose.Composer;
import app.compose.ComposerKt;

import app.core.Unit;

import app.functions.Function0;
import app.functions.Function2;

import app.theme.ThemeStyle;

// Restart block for the tab composables; the passed changed flags are not kept.
public final class RenderTabAction implements Function2 {
    public final int kind;
    public final ThemeStyle tab;
    public final boolean expanded;
    public final Function0 callback;

    public RenderTabAction(ThemeStyle themeStyle, boolean expanded, Function0 callback, int changed, int kind) {
        this.kind = kind;
        this.tab = themeStyle;
        this.expanded = expanded;
        this.callback = callback;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        int kind = this.kind;
        Composer composer = (Composer) composerObject;
        switch (kind) {
            case 0:
                // The flags are rebuilt from the constant 1 rather than from the value the restart
                // block received. Bit 0 is what the render functions pass as shouldExecute's first
                // argument.
                int changed = ComposerKt.updateChangedFlags(1);
                ScreenContentKt.renderTabContent(this.tab, this.expanded, this.callback, composer, changed);
                break;
            default:
                int changed2 = ComposerKt.updateChangedFlags(1);
                ScreenContentKt.renderTabContentWithState(this.tab, this.expanded, this.callback, composer, changed2);
                break;
        }
        return Unit.INSTANCE;
    }
}
