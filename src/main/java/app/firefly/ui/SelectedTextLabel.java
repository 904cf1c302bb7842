/*
 * Content lambda that shows one text label styled by whether it is selected. Selection switches
 * the weight between EMPHASIZED and REGULAR and picks the colour from the captured theme colours,
 * while the text style comes from the typography local. Kinds 0 and 1 run identical code; the
 * default kind passes other values to k_2.x and uses a different colour when selected.
 */
package app.firefly.ui;

import androidx.compose.foundation.layout.e0_2;
import androidx.compose.foundation.layout.k_2;

import app.compose.Composer;
import app.font.TextWeight;
import app.functions.Function3;
import app.lang.Unit;
import app.material.AppTypography;
import app.material.TextComposables;
import app.material.ThemeColors;
import app.material.TypographyLocals;
import app.text.TextStyle;
import app.ui.Modifier;
import app.ui.ModifierCompanion;

public final class SelectedTextLabel implements Function3 {
    public final boolean selected;
    public final ThemeColors colors;
    public final String label;

    public final int kind;

    /**
     * kind picks the variant: 0 or 1 give the primary-coloured form, and any other value gives the
     * default form.
     */
    public SelectedTextLabel(boolean selected, ThemeColors colors, String label, int kind) {
        this.kind = kind;
        this.selected = selected;
        this.colors = colors;
        this.label = label;
    }
    @Override
    public final Object invoke(Object scopeValue, Object composerValue, Object changedValue) {
        switch (kind) {
            case 0: {
                e0_2 scope = (e0_2) scopeValue;
                Composer composer = (Composer) composerValue;
                int changed = (Integer) changedValue;
                // getClass makes a null scope fail fast with an exception.
                scope.getClass();
                // changed & 0x11 equals 16 only when bit 4 is set and bit 0 is clear. For example,
                // changed 16 makes the second argument false while 1 or 17 keep it true. On false
                // the composer skips the group.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    Modifier modifier = k_2.x(ModifierCompanion.INSTANCE, 14, 8);
                    TextStyle style = ((AppTypography) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).textStyle;
                    boolean selected = this.selected;
                    // Example: selected true gives EMPHASIZED weight and colors.primary, while
                    // false gives REGULAR and colors.secondary.
                    TextWeight weight = selected ? TextWeight.EMPHASIZED : TextWeight.REGULAR;
                    ThemeColors colors = this.colors;
                    long color = selected ? colors.primary : colors.secondary;
                    // All three kinds pass the same trailing arguments to Text; only label,
                    // modifier, colour, weight and style vary.
                    TextComposables.Text(label, modifier, color, 0L, null, weight, 0L, null, 0L, 2, false, 1, 0, style, composer, 48, 24960, 110520);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Identical to kind 0, including the values 14 and 8 passed to k_2.x.
            case 1: {
                e0_2 scope = (e0_2) scopeValue;
                Composer composer = (Composer) composerValue;
                int changed = (Integer) changedValue;
                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    Modifier modifier = k_2.x(ModifierCompanion.INSTANCE, 14, 8);
                    TextStyle style = ((AppTypography) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).textStyle;
                    boolean selected = this.selected;
                    TextWeight weight = selected ? TextWeight.EMPHASIZED : TextWeight.REGULAR;
                    ThemeColors colors = this.colors;
                    long color = selected ? colors.primary : colors.secondary;
                    TextComposables.Text(label, modifier, color, 0L, null, weight, 0L, null, 0L, 2, false, 1, 0, style, composer, 48, 24960, 110520);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                e0_2 scope = (e0_2) scopeValue;
                Composer composer = (Composer) composerValue;
                int changed = (Integer) changedValue;
                scope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // The default kind passes 12 and 7 to k_2.x instead of 14 and 8.
                    Modifier modifier = k_2.x(ModifierCompanion.INSTANCE, 12, 7);
                    TextStyle style = ((AppTypography) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).textStyle;
                    boolean selected = this.selected;
                    TextWeight weight = selected ? TextWeight.EMPHASIZED : TextWeight.REGULAR;
                    ThemeColors colors = this.colors;
                    // Unlike kinds 0 and 1, a selected label here uses colors.background instead
                    // of colors.primary; an unselected label still uses colors.secondary.
                    long color = selected ? colors.background : colors.secondary;
                    TextComposables.Text(label, modifier, color, 0L, null, weight, 0L, null, 0L, 2, false, 1, 0, style, composer, 48, 24960, 110520);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
