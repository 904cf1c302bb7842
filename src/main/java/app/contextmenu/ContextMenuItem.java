/*
 * Single context menu entry that ContextMenuBuilder stores and later invokes as a composable with
 * the menu colors. When the composer runs the group, it resolves the label through the composer
 * and validates it with Preconditions. It then hands the label, colors, trailing icon and click
 * callback to CacheKeys.menuItem. Otherwise it skips the group.
 */
package app.contextmenu;

import ui.ModifierCompanion;

import app.functions.Function0;
import app.functions.Function2;
import app.functions.Function3;

import kotlin.text.o_2;

import app.compose.Composer;

import core.Unit;

import validation.Preconditions;

public final class ContextMenuItem implements Function3 {
    public final Function3 trailingIcon;
    public final Function0 onClick;
    public final Function2 labelProvider;

    public ContextMenuItem(Function2 labelProvider, Function3 trailingIcon, Function0 onClick) {
        this.labelProvider = labelProvider;
        this.trailingIcon = trailingIcon;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object colorsArg, Object composerArg, Object changedArg) {
        ContextMenuColors colors = (ContextMenuColors) colorsArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // If the caller set neither bit 2 nor bit 4, the colors' change state is queried here: 4
        // if changed, otherwise 2.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(colors) ? 4 : 2;
        }
        if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
            String str = (String) this.labelProvider.invoke(composer, 0);
            if (o_2.h0(str)) {
                Preconditions.fail("Label must not be blank");
            }
            // Shifting by six places moves the mask-14 bits into mask 896; for example, bit 4
            // becomes 256, and every other caller bit is dropped.
            CacheKeys.menuItem(str, colors, ModifierCompanion.INSTANCE, this.trailingIcon, this.onClick, composer, (intValue << 6) & 896);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
