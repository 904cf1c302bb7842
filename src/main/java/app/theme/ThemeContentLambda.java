/*
 * A composable callback that renders the wrapped content inside AppMaterialTheme. It uses the
 * stored color scheme and the shared body typography from TextStyles. BookDiaryTheme creates it
 * with mode 0 from themeSurface and mode 1 from themeContent. Both branches do the same work, so
 * mode changes nothing about the output.
 */
package app.theme;

import app.functions.Function2;

import app.compose.Composer;

import core.Unit;

import material.AppMaterialTheme;
import app.material.AppTypography;
import app.material.ColorScheme;

import composable.ComposableLambda;

public final class ThemeContentLambda implements Function2 {
    public final ColorScheme colors;
    public final int mode;
    public final ComposableLambda content;

    public ThemeContentLambda(ColorScheme colors, ComposableLambda content, int mode) {
        this.mode = mode;
        this.colors = colors;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Mode 0 takes the first branch. Mode 1, and any other value, falls through to default.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // Rendering is skipped only when the composer rejects the call. The second
                // argument is false when bit 1 is clear and the low two bits equal 2.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    AppTypography typography = TextStyles.bodyTextStyle;
                    // The second argument is passed as null, and render gets 0 as its changed
                    // flags.
                    AppMaterialTheme.render(this.colors, null, typography, this.content, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute(changed2 & 1, (changed2 & 3) != 2)) {
                    AppTypography typography = TextStyles.bodyTextStyle;
                    AppMaterialTheme.render(this.colors, null, typography, this.content, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
