/*
 * Wraps one of three composable bodies, each carrying a packed color, as a (composer, flags)
 * callback. Branch 0 draws an onboarding page's eyebrow text, branch 1 draws an icon, and any
 * other branch provides the color to nested content through ContentWithColor.Provide. The second
 * constructor always selects branch 2, while the first takes the branch from its caller.
 */
package app.firefly.ui;

import app.compose.Composer;
import app.compose.ComposerKt;
import functions.Function2;
import app.material.AppTypography;
import app.material.IconComposables;
import app.material.LocalTypography;
import app.material.TextComposables;
import ui.ModifierCompanion;
import font.FontWeight;
import icons.IconResource;
import core.Unit;
import widgets.ContentWithColor;

public final class TextOrContentLambda implements Function2 {
    public final int branch;
    public final long color;
    public final Object content;

    public TextOrContentLambda(Object obj, int i, long j) {
        this.branch = i;
        this.content = obj;
        this.color = j;
    }

    public TextOrContentLambda(int i, long j, Function2 function2) {
        this.branch = 2;
        this.color = j;
        this.content = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.branch) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // shouldExecute receives the low bit and whether the low two bits differ from 2.
                // Flags of 2 pass (0, false), and flags of 3 pass (1, true). When it returns
                // false, skipToGroupEnd runs instead of drawing.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The body style is read from LocalTypography at call time, and content must
                    // be an OnboardingPage here.
                    TextComposables.Text(((OnboardingPage) this.content).eyebrow, androidx.compose.foundation.layout.k_2.x(ModifierCompanion.instance, 14, 7), this.color, 0L, null, FontWeight.emphasis, 0L, null, 0L, 0, false, 0, 0, ((AppTypography) composer.consume(LocalTypography.local)).body, composer, 1572912, 0, 131000);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // In this case content must be an IconResource, tinted with the stored color.
                    IconComposables.Icon((IconResource) this.content, null, androidx.compose.foundation.layout.s2_2.o(ModifierCompanion.instance, 24), this.color, composer2, 432, 0);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                // The default branch never checks shouldExecute and passes the fixed mask
                // updateChangedFlags(1) instead of the incoming flags.
                ContentWithColor.Provide(this.color, (Function2) this.content, composer3, ComposerKt.updateChangedFlags(1));
                break;
        }
        return Unit.instance;
    }
}
