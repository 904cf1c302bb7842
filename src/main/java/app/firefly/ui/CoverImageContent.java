/*
 * Box-scope composable that draws the image given by model across the box, in one of two forms
 * chosen by variant. Variant 0 passes a localized description and a placeholder painter to
 * AsyncImage. Any other variant calls AsyncImageWithScale with no description and with p_2.a.
 */
package app.firefly.ui;

import androidx.compose.foundation.layout.e0_2;
import androidx.compose.foundation.layout.s2_2;
import androidx.compose.ui.layout.p_2;
import app.compose.Composer;
import app.core.Unit;
import app.functions.Function3;
import app.image.AsyncImageComponents;
import app.painter.Painter;
import app.resources.AppHelpers;
import app.ui.Modifier;
import app.ui.ModifierCompanion;
import app.ui.ModifierFactory;
import com.zalnelor.fireflybookdiary.R;

public final class CoverImageContent implements Function3 {
    /**
     * 0 selects the described image with the placeholder; every other value falls to the default
     * branch.
     */
    public final int variant;
    public final Object model;

    public CoverImageContent(Object obj, int i) {
        this.variant = i;
        this.model = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        switch (this.variant) {
            case 0: {
                e0_2 boxScope = (e0_2) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                // Throws NullPointerException on a null scope; the scope is not used after this
                // check.
                boxScope.getClass();
                // Example: changed = 16 gives 16 & 0x11 = 16, so false is passed, and a false
                // result skips to the group end.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    String description = AppHelpers.stringResource(R.string.bdx_book_detail_cover, composer);
                    Modifier fillMaxSize = s2_2.c(companion, 1.0f);
                    Painter placeholder = ModifierFactory.painterResource(R.drawable.cover_placeholder, 0, composer);
                    AsyncImageComponents.AsyncImage(this.model, description, fillMaxSize, null, placeholder, composer, 384, 64488);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                e0_2 boxScope2 = (e0_2) obj;
                Composer composer2 = (Composer) obj2;
                int changed2 = (Integer) obj3;
                boxScope2.getClass();
                if (composer2.shouldExecute(changed2 & 1, (changed2 & 0x11) != 16)) {
                    Modifier fillMaxSize2 = s2_2.c(companion, 1.0f);
                    // Passes null as the second argument, where the first branch passes the
                    // description.
                    AsyncImageComponents.AsyncImageWithScale(this.model, null, fillMaxSize2, p_2.a, composer2, 1573296, 4024);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
