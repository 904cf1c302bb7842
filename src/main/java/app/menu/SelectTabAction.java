/*
 * Stores its captured ThemeStyle into the shared state when invoked. Both kind branches make the
 * same write, so kind never changes the effect. It returns kotlin's Unit, not the app.core Unit
 * its sibling actions use.
 */
package app.menu;

import app.compose.MutableStateValue;

import kotlin.Unit;

import app.functions.Function0;

import app.theme.ThemeStyle;

public final class SelectTabAction implements Function0 {
    public final int kind;
    public final ThemeStyle tab;
    public final MutableStateValue state;

    public SelectTabAction(ThemeStyle tab, MutableStateValue state, int kind) {
        this.kind = kind;
        this.tab = tab;
        this.state = state;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(this.tab);
                break;
            default:
                this.state.setValue(this.tab);
                break;
        }
        return Unit.INSTANCE;
    }
}
