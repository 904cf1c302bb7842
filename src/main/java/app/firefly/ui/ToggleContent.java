/*
 * Draws a toggle row or a bare switch, chosen by which constructor was used. Variant 0 calls
 * ProfileScreensKt.toggleRow with the stored int as a plain argument and the constant 1 as the
 * changed flags. Variant 1 calls ToggleSwitchKt.ToggleSwitch with the stored int, bit 0 forced on,
 * as the changed flags.
 */
package app.firefly.ui;

import core.Unit;
import app.functions.Function0;
import functions.Function2;
import app.compose.Composer;
import runtime.RecomposeFlags;
import toggles.ToggleSwitchKt;

public final class ToggleContent implements Function2 {
    public final int variant;
    public final boolean enabled;
    public final Function0 onAction;
    public final int stateFlags;

    /**
     * Selects variant 0; the boolean comes first and the last int is not kept.
     */
    public ToggleContent(boolean z, Function0 function0, int i, int i2) {
        this.variant = 0;
        this.enabled = z;
        this.onAction = function0;
        this.stateFlags = i;
    }

    /**
     * Selects variant 1; the int comes first and the boolean last.
     */
    public ToggleContent(int i, Function0 function0, boolean z) {
        this.variant = 1;
        this.enabled = z;
        this.onAction = function0;
        this.stateFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).getClass();
                // stateFlags is passed here as-is, not run through updateChangedFlags.
                ProfileScreensKt.toggleRow(this.stateFlags, RecomposeFlags.updateChangedFlags(1), this.onAction, composer, this.enabled);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).getClass();
                // Here stateFlags 6 goes to updateChangedFlags as 7.
                ToggleSwitchKt.ToggleSwitch(this.enabled, this.onAction, composer2, RecomposeFlags.updateChangedFlags(this.stateFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
