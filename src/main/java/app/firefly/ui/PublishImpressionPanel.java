/*
 * Draws the body of a publish-impression column: a description text, an optional loading card, an
 * optional error line, a full-width publish button, a cancel button while loading, and a hint when
 * publishing is disabled. The constructor flags and the publish state decide which pieces appear
 * and which buttons are enabled, while the two callbacks are handed unchanged to the buttons. Each
 * optional piece is wrapped in a composer group opened by N and closed by F, so the group
 * structure stays balanced whichever branch runs.
 */
package app.firefly.ui;

import app.compose.AnimationStateKey;
import app.material.AppTypography;
import app.material.LocalColorScheme;
import app.material.LocalTypography;
import app.material.AppCard;
import app.material.AppButton;
import app.material.TextComposables;
import app.ui.premium.TextStyle2;
import app.resources.AppHelpers;
import app.ui.Color2;
import app.ui.ComposableLambdas;
import app.ui.ModifierCompanion;
import app.ui.PaintFactory;
import app.ui.ModifierFactory;
import com.zalnelor.fireflybookdiary.R;

/**
 * The composer invokes e with the column scope, the composer and change flags; the final fields
 * are only read.
 */
public final class PublishImpressionPanel implements kh.q_2 {
    public final boolean loading;
    public final BookCommunityPublishState impression;
    public final boolean enabled;
    public final kh.a_2 onPublish;
    public final kh.a_2 onCancel;

    public PublishImpressionPanel(boolean z, BookCommunityPublishState bookCommunityPublishState, boolean z2, kh.a_2 function0, kh.a_2 function02) {
        this.loading = z;
        this.impression = bookCommunityPublishState;
        this.enabled = z2;
        this.onPublish = function0;
        this.onCancel = function02;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.e0_2 columnScope = (androidx.compose.foundation.layout.e0_2) obj;
        n2.v_2 composer = (n2.v_2) obj2;
        int iIntValue = ((Integer) obj3).intValue();
        columnScope.getClass();
        // The low bits of the flags let the composer decide whether this body must run; when it
        // need not, composer.y() skips the group and nothing below is emitted.
        if (composer.E(iIntValue & 1, (iIntValue & 17) != 16)) {
            String strStringResource = AppHelpers.stringResource(R.string.bd38_publish_impression_body, composer);
            AnimationStateKey animationStateKey = LocalTypography.a;
            TextStyle2 bodyStyle = ((AppTypography) composer.x(animationStateKey)).k;
            AnimationStateKey colorSchemeKey = LocalColorScheme.a;
            TextComposables.b(strStringResource, null, ((u1.t1_2) composer.x(colorSchemeKey)).s, 0L, null, null, 0L, null, ModifierFactory.G(20), 0, false, 0, 0, bodyStyle, composer, 0, 48, 129018);
            ModifierCompanion modifierCompanion = ModifierCompanion.a;
            boolean z = this.loading;
            // While loading, a 10-unit spacer and a card with 14-unit corners appear, tinted with
            // secondaryColor at 16% alpha and bordered with the same color at 24%.
            if (z) {
                composer.N(-1014169899);
                androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.g(modifierCompanion, 10), composer);
                b1.d_2 shapeB = b1.e_2.b(14);
                long j = AppColors.secondaryColor;
                AppCard.a(null, shapeB, Color2.c(0.16f, j), 0L, 0.0f, 0.0f, ModifierFactory.a(1, Color2.c(0.24f, j)), ComposableSingletons3.composable148, composer, 12582912, 57);
            } else {
                // Every absent branch opens a group with the same key -1283558163, so the
                // following F call always has a group to close.
                composer.N(-1283558163);
            }
            composer.F();
            BookCommunityPublishState bookCommunityPublishState = this.impression;
            boolean z2 = bookCommunityPublishState.a;
            // An error line appears only when the state's f field is non-null; its text comes from
            // a fixed resource, not from f itself.
            if (bookCommunityPublishState.f != null) {
                composer.N(-1013442267);
                String strF = PaintFactory.f(modifierCompanion, 10, composer, R.string.bd38_publish_impression_error, composer);
                TextStyle2 errorStyle = ((AppTypography) composer.x(animationStateKey)).l;
                TextComposables.b(strF, null, ((u1.t1_2) composer.x(colorSchemeKey)).w, 0L, null, null, 0L, null, ModifierFactory.G(18), 0, false, 0, 0, errorStyle, composer, 0, 48, 129018);
            } else {
                composer.N(-1283558163);
            }
            composer.F();
            androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.g(modifierCompanion, 12), composer);
            boolean z3 = this.enabled;
            // The state's a flag disables both buttons: publish needs enabled true and a false,
            // cancel needs only a false. Example: enabled true and a true leave publish disabled.
            boolean z4 = z3 && !z2;
            b3.s_2 modifierE = androidx.compose.foundation.layout.s2_2.e(modifierCompanion, 1.0f);
            float f1 = 16;
            b1.d_2 shapeB2 = b1.e_2.b(f1);
            kh.a_2 function0 = this.onPublish;
            BookCommunityPublishState bookCommunityPublishState2 = this.impression;
            kh.a_2 function02 = function0;
            b3.s_2 modifier = modifierE;
            b1.d_2 shape = shapeB2;
            // The button label lambda receives the publish state and the loading flag, so its
            // content can differ while loading.
            AppButton.b(function02, modifier, z4, shape, null, null, null, null, ComposableLambdas.d(122485989, new ScreenContentLambda9(bookCommunityPublishState2, z, 0), composer), composer, 805306416, 496);
            // Cancel is shown only while loading, below an 8-unit spacer, with the same 16-unit
            // corners as the publish button.
            if (z) {
                composer.N(-1012245729);
                androidx.compose.foundation.layout.k_2.e(androidx.compose.foundation.layout.s2_2.g(modifierCompanion, 8), composer);
                b3.s_2 modifierE2 = androidx.compose.foundation.layout.s2_2.e(modifierCompanion, 1.0f);
                b1.d_2 shapeB3 = b1.e_2.b(f1);
                kh.a_2 function03 = this.onCancel;
                b3.s_2 modifier2 = modifierE2;
                kh.a_2 function04 = function03;
                b1.d_2 shape2 = shapeB3;
                AppButton.n(function04, modifier2, !z2, shape2, null, null, null, ComposableSingletons3.composable149, composer, 805306416, 496);
            } else {
                composer.N(-1283558163);
            }
            composer.F();
            // The hint text is obtained through PaintFactory.f with an 8 argument and drawn in
            // color s at 76% alpha.
            if (!z3) {
                composer.N(-1011825090);
                String strF2 = PaintFactory.f(modifierCompanion, 8, composer, R.string.bd38_publish_impression_disabled_hint, composer);
                TextStyle2 hintStyle = ((AppTypography) composer.x(animationStateKey)).o;
                TextComposables.b(strF2, null, Color2.c(0.76f, ((u1.t1_2) composer.x(colorSchemeKey)).s), 0L, null, null, 0L, null, ModifierFactory.G(16), 0, false, 0, 0, hintStyle, composer, 0, 48, 129018);
            } else {
                composer.N(-1283558163);
            }
            composer.F();
        } else {
            composer.y();
        }
        return qg.m0_2.a;
    }
}
