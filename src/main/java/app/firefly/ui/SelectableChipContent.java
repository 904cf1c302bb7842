/*
 * Draws a card in a box scope whose shape, fill and border depend on the expanded and selected
 * flags, and passes the title to a CardContentLambda as content. Expanded uses
 * ShapeDefaults.rounded(14) instead of 18.
 */
package app.firefly.ui;

import androidx.compose.foundation.layout.e0_2;
import app.compose.Composer;
import app.compose.internal.ComposableLambdas;
import app.core.Unit;
import app.functions.Function3;
import app.graphics.Color2;
import app.material.AppCard;
import app.material.ColorScheme;
import app.shapes.Shape;
import app.shapes.ShapeDefaults;
import app.ui.ModifierFactory;
import com.zalnelor.fireflybookdiary.ui.calendar.CardContentLambda;

public final class SelectableChipContent implements Function3 {
    public final boolean $expanded;
    public final boolean $selected;
    public final ColorScheme $tc;
    public final String $title;

    public SelectableChipContent(boolean z, boolean z2, ColorScheme colorScheme, String str) {
        this.$expanded = z;
        this.$selected = z2;
        this.$tc = colorScheme;
        this.$title = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        e0_2 boxScope = (e0_2) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        boxScope.getClass();
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            // Both flags are read inside the executed branch and passed again to CardContentLambda
            // with variant 7, so the content sees the same state as the card.
            boolean z = this.$expanded;
            Shape m = ShapeDefaults.rounded(z ? 14 : 18);
            boolean z2 = this.$selected;
            ColorScheme colorScheme = this.$tc;
            // Fill: both flags give tint at 0.46 alpha, selected alone gives
            // AppColors.secondaryColor, and anything else is transparent. Border: both flags give
            // accent at 0.34, expanded alone gives border at 0.1, selected alone gives none
            // (null), and neither gives divider at 0.14.
            AppCard.Card(null, m,
                    z && z2 ? Color2.withAlpha(0.46f, colorScheme.tint) : z2 ? AppColors.secondaryColor : Color2.transparent,
                    0L, 0.0f, 0.0f,
                    z && z2 ? ModifierFactory.borderStroke(1, Color2.withAlpha(0.34f, colorScheme.accent))
                    : z ? ModifierFactory.borderStroke(1, Color2.withAlpha(0.1f, colorScheme.border))
                    : z2 ? null : ModifierFactory.borderStroke(1, Color2.withAlpha(0.14f, colorScheme.divider)),
                    ComposableLambdas.composableLambda(-613811732, new CardContentLambda(z, z2, colorScheme, this.$title, 7), composer),
                    composer, 12582912, 57);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
