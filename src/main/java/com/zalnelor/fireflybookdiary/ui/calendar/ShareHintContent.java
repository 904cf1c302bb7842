/*
 * Draws one padded line of hint text for the calendar share screen, choosing the text from the pro
 * and unlocked flags. When the composer reports that no recomposition is needed, the group is
 * skipped. Otherwise the string is resolved and drawn with the ambient typography and color
 * scheme.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import androidx.compose.foundation.layout.PaddingKt;
import app.compose.Composer;
import kotlin.jvm.functions.Function2;
import app.material.AppTypography;
import app.material.ColorScheme;
import app.material.LocalColorScheme;
import material.LocalTypography;
import app.material.TextComposables;
import app.ui.premium.TextStyle2;
import ui.Modifier;
import ui.ModifierCompanion;
import kotlin.Unit;
import resources.PaintFactory;

public final class ShareHintContent implements Function2 {
    public final boolean isPro;
    public final boolean isUnlocked;

    public ShareHintContent(boolean isPro, boolean isUnlocked) {
        this.isPro = isPro;
        this.isUnlocked = isUnlocked;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer)composerValue;
        int changed = (Integer)changedValue;
        // Example: changed 2 has low bits 10, so the second argument is false and the first is 0;
        // changed 3 gives true and 1.
        if (composer.shouldRecompose(changed & 1, (changed & 3) != 2)) {
            boolean isPro = this.isPro;
            int key;
            int resId;
            // Pro and unlocked gives the ready hint and pro alone gives the locked hint. Non-pro
            // always gives the free hint, whatever isUnlocked is. Each case passes its own key
            // with its resource id to resolveString.
            if (isPro && this.isUnlocked) {
                key = -615718886;
                resId = com.zalnelor.fireflybookdiary.R.string.calendar_share_pro_ready_hint;
            } else if (isPro) {
                key = -615715877;
                resId = com.zalnelor.fireflybookdiary.R.string.calendar_share_pro_locked_hint;
            } else {
                key = -615713061;
                resId = com.zalnelor.fireflybookdiary.R.string.calendar_share_free_ready_hint;
            }
            String hint = PaintFactory.resolveString(composer, key, resId, composer);
            Modifier modifier = PaddingKt.padding(ModifierCompanion.INSTANCE, 10, 7);
            AppTypography appTypography = (AppTypography)composer.consume(LocalTypography.key);
            TextStyle2 textStyle = appTypography.textStyle;
            // The text color comes from the color scheme's textColor and the style from the
            // typography's textStyle, both read through composer.consume.
            TextComposables.draw(hint, modifier, ((ColorScheme)composer.consume(LocalColorScheme.key)).textColor, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, textStyle, composer, 48, 24960, 110584);
        } else {
            composer.skipCurrentGroup();
        }
        return Unit.INSTANCE;
    }
}
