/*
 * Renders one of two composable items from a stored checked flag and click callback. Indexes 0 to
 * 2 all call b_2.a with the same arguments behind the composer's skip check, while any other index
 * calls settingsBrandedIconsItem directly. The four-argument constructor takes the index from its
 * caller; the three-argument one always selects index 3.
 */
package app.firefly.ui;

import app.functions.Function1;
import app.functions.Function2;
import app.compose.Composer;
import app.compose.ComposerKt;
import qg.Unit;

public final class ButtonContent implements Function2 {
    public final int index;
    public final boolean checked;
    public final Function1 onClick;

    /**
     * The byte argument is not stored; only the int becomes the index.
     */
    public ButtonContent(boolean z, Function1 function1, int i, byte b) {
        this.index = i;
        this.checked = z;
        this.onClick = function1;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.index) {
            case 0:
                int intValue = ((Integer) obj2).intValue();
                // The body runs only when shouldExecute allows it: a flag value of 2 gives 0 and
                // false, while 3 gives 1 and true. When the body is skipped, skipToGroupEnd keeps
                // what was emitted before.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    androidx.compose.material3.b_2.a(this.checked, this.onClick, null, false, null, composer, 0, 124);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                int intValue2 = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    androidx.compose.material3.b_2.a(this.checked, this.onClick, null, false, null, composer, 0, 124);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 2:
                int intValue3 = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    androidx.compose.material3.b_2.a(this.checked, this.onClick, null, false, null, composer, 0, 124);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            // This branch ignores the second argument and has no skip check; the callee gets
            // updateChangedFlags(1) as its flags.
            default:
                int t = ComposerKt.updateChangedFlags(1);
                SettingsScreensKt.settingsBrandedIconsItem(this.checked, this.onClick, composer, t);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The int argument is ignored; this overload always selects the settingsBrandedIconsItem
     * branch.
     */
    public ButtonContent(int i, Function1 function1, boolean z) {
        this.index = 3;
        this.checked = z;
        this.onClick = function1;
    }
}
