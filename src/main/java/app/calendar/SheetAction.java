/*
 * Composable content lambda that draws the screen backdrop for a fixed modifier and enabled flag.
 */
package app.calendar;

import app.compose.Composer;
import app.compose.ComposerKt;
import app.functions.Function2;
import app.ui.Modifier;
import kotlin.Unit;

public final class SheetAction implements Function2 {
    public final int mode;
    public final Modifier target;
    public final boolean enabled;

    public SheetAction(Modifier modifier, boolean z, int i, int i2) {
        this.mode = i2;
        this.target = modifier;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Both branches make the identical LumiScreenBackdrop call with key 55, so mode does not
        // change the output.
        switch (i) {
            case 0:
                FireflyBackgroundKt.LumiScreenBackdrop(ComposerKt.key(55), this.target, composer, this.enabled);
                break;
            default:
                FireflyBackgroundKt.LumiScreenBackdrop(ComposerKt.key(55), this.target, composer, this.enabled);
                break;
        }
        return Unit.INSTANCE;
    }
}
