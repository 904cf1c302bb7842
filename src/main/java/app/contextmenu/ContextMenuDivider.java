/*
 * Stateless singleton composable body that draws a thin full-width line in the menu's icon color.
 * invoke unpacks the colors, composer and change flags. It fills in the colors' change bits when
 * the caller left them unset, then either emits the line or skips the group.
 */
package app.contextmenu;

import androidx.compose.foundation.layout.k_2;
import androidx.compose.foundation.layout.s2_2;

import ui.ModifierCompanion;

import graphics.ColorKt;

import app.functions.Function3;

import app.compose.Composer;

import core.Unit;

public final class ContextMenuDivider implements Function3 {
    public static final ContextMenuDivider INSTANCE = new ContextMenuDivider();

    @Override
    public final Object invoke(Object colorsArg, Object composerArg, Object changedArg) {
        ContextMenuColors colors = (ContextMenuColors) colorsArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // When neither bit 2 nor bit 4 is set, the caller did not report the colors' state. The
        // composer is asked instead, yielding 4 if they changed and 2 if not.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(colors) ? 4 : 2;
        }
        if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
            // Full-width divider line in the icon color
            androidx.compose.foundation.layout.q_2.a(androidx.compose.foundation.a_2.b(s2_2.g(s2_2.e(k_2.y(ModifierCompanion.INSTANCE, 0.0f, ContextMenuDimens.ItemPadding, 1), 1.0f), ContextMenuDimens.DividerThickness), colors.iconColor, ColorKt.DEFAULT_SHAPE), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
