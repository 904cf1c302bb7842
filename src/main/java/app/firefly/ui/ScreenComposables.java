/*
 * Holds two restartable composables. AccessCodeScreen remembers an ExportUseCase, a coroutine
 * scope and two saveable states, collects the view model's access code result, target, redeeming
 * flag and checking flag, and resolves eleven message strings. It passes all of this into a
 * Scaffold whose body is PremiumAccessSection. InfoCard draws a rounded card tinted from the
 * theme's surfaceVariant, with AwardDetailLambda as content. Each one opens a restart group, skips
 * its body when the composer sees no relevant change, and registers a recomposer when the group
 * ends.
 */
package app.firefly.ui;

import app.resources.AppHelpers;
import b1.Shape;
import b1.ShapeDefaults;
import b3.Modifier;
import b3.ModifierCompanion;
import com.zalnelor.fireflybookdiary.R;
import com.zalnelor.fireflybookdiary.data.CommonHelpers;
import i3.Color2;
import app.functions.Function0;
import app.compose.Composer;
import app.compose.ComposerConstants;
import app.compose.ComposerImpl;
import app.compose.ComposerKt;
import app.compose.EmptySentinel;
import app.compose.MutableStateValue;
import app.compose.ScopeUpdateScope;
import app.material.AppCard;
import app.material.ColorScheme;
import app.material.ExportUseCase;
import app.material.LocalColorScheme;
import app.material.ScaffoldKt;
import vh.CoroutineScope;
import w2.ComposableLambdas;
import x2.SaveableStateKt;

public abstract class ScreenComposables {
    public static final void AccessCodeScreen(final BookViewModel bookViewModel, final Function0 function0, Composer composer, final int i) {
        ComposerImpl composerImpl = composer.startRestartGroup(-1120434805);
        // Changed bits: the view model adds 4 if its instance changed and 2 if not, and the
        // callback adds 32 or 16. With i = 0 and both unchanged, i2 is 18 and 18 & 0x13 is 18, so
        // shouldExecute gets false as its second argument. If only the view model changed, i2 is
        // 20, 20 & 0x13 is 16, and the body runs.
        int i2 = i | (composerImpl.changedInstance(bookViewModel) ? 4 : 2) | (composerImpl.changedInstance(function0) ? 32 : 16);
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 0x13) != 18)) {
            // Successive rememberedValue calls return different stored objects, cast below to
            // ExportUseCase, CoroutineScope and Function0, so these blocks must keep their order;
            // each object is created only while its slot still holds EMPTY.
            Object remembered = composerImpl.rememberedValue();
            EmptySentinel empty = ComposerConstants.EMPTY;
            if (remembered == empty) {
                remembered = new ExportUseCase();
                composerImpl.updateRememberedValue(remembered);
            }
            final ExportUseCase exportUseCase = (ExportUseCase) remembered;
            Object remembered2 = composerImpl.rememberedValue();
            // On first composition the scope comes from rememberScope using the composer's apply
            // coroutine context; after that the stored object is reused.
            CoroutineScope coroutineScope = (CoroutineScope) (remembered2 == empty ? CommonHelpers.rememberScope(composerImpl.getApplyCoroutineContext(), composerImpl) : remembered2);
            Object[] objArr = new Object[0];
            Object remembered3 = composerImpl.rememberedValue();
            if (remembered3 == empty) {
                remembered3 = new DefaultValueProvider(28);
                composerImpl.updateRememberedValue(remembered3);
            }
            // Both saveable states use an empty key array and a remembered DefaultValueProvider as
            // their initial-value factory; the two providers differ only in the int they are
            // given.
            MutableStateValue mutableStateValue = (MutableStateValue) SaveableStateKt.rememberSaveable(objArr, (Function0) remembered3, composerImpl, 48);
            Object[] objArr2 = new Object[0];
            Object remembered4 = composerImpl.rememberedValue();
            if (remembered4 == empty) {
                remembered4 = new DefaultValueProvider(29);
                composerImpl.updateRememberedValue(remembered4);
            }
            MutableStateValue mutableStateValue2 = (MutableStateValue) SaveableStateKt.rememberSaveable(objArr2, (Function0) remembered4, composerImpl, 48);
            final MutableStateValue accessCodeResult = ComposerKt.collectAsState(bookViewModel.accessCodeResult, composerImpl);
            final MutableStateValue accessCodeTarget = ComposerKt.collectAsState(bookViewModel.accessCodeTarget, composerImpl);
            final MutableStateValue redeeming = ComposerKt.collectAsState(bookViewModel.isRedeemingAccessCode, composerImpl);
            final MutableStateValue checking = ComposerKt.collectAsState(bookViewModel.isCheckingAccessCode, composerImpl);
            // The screen is busy while a redeem or a check is running, read from the collected
            // states at this composition.
            boolean busy = ((Boolean) redeeming.getValue()).booleanValue() || ((Boolean) checking.getValue()).booleanValue();
            // All result messages are resolved here, during composition, and handed to
            // PremiumAccessSection as plain strings.
            final String stringResource = AppHelpers.stringResource(R.string.p52_access_code_invalid, composerImpl);
            final String stringResource2 = AppHelpers.stringResource(R.string.p52_access_code_calendar_success, composerImpl);
            final String stringResource3 = AppHelpers.stringResource(R.string.p52_access_code_share_success, composerImpl);
            final String stringResource4 = AppHelpers.stringResource(R.string.p52_access_code_firefly_success, composerImpl);
            final String stringResource5 = AppHelpers.stringResource(R.string.p52_10_access_code_sign_in_required, composerImpl);
            final String stringResource6 = AppHelpers.stringResource(R.string.p52_10_access_code_expired, composerImpl);
            final String stringResource7 = AppHelpers.stringResource(R.string.p52_10_access_code_already_redeemed, composerImpl);
            final String stringResource8 = AppHelpers.stringResource(R.string.p52_10_access_code_limit_reached, composerImpl);
            final String stringResource9 = AppHelpers.stringResource(R.string.p52_10e_access_code_rate_limited, composerImpl);
            final String stringResource10 = AppHelpers.stringResource(R.string.p52_10_access_code_service_unavailable, composerImpl);
            final String stringResource11 = AppHelpers.stringResource(R.string.p52_10_access_code_unsupported_target, composerImpl);
            // The section gets the collected state holders themselves, not their current values,
            // alongside busy, which is the snapshot taken above.
            ScaffoldKt.Scaffold(null, ComposableLambdas.rememberComposableLambda(1798495311, new ContentLambda4(11, function0), composerImpl), null, ComposableLambdas.rememberComposableLambda(1642514769, new ContentRenderer(exportUseCase, 1), composerImpl), null, 0, 0L, 0L, null, ComposableLambdas.rememberComposableLambda(1207621786, new PremiumAccessSection(busy, mutableStateValue, coroutineScope, mutableStateValue2, bookViewModel, stringResource, stringResource2, stringResource3, stringResource4, stringResource5, stringResource6, stringResource7, stringResource8, stringResource9, stringResource10, stringResource11, exportUseCase, accessCodeResult, checking, accessCodeTarget, redeeming), composerImpl), composerImpl, 805309488, 501);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            // Re-runs this composable with the same arguments on recomposition.
            scopeUpdateScope.block = new ScreenRecomposer(i, 2, bookViewModel, function0);
        }
    }

    public static final void InfoCard(final int i, final String str, final String str2, Composer composer, final boolean z) {
        ComposerImpl composerImpl = composer.startRestartGroup(-1293207551);
        // Same scheme with three inputs: str adds 4 or 2, str2 adds 32 or 16, z adds 256 or 128,
        // all ORed with i. With i = 0 and nothing changed, i2 is 146 and 146 & 0x93 is 146, so the
        // body may be skipped. If only str changed, i2 is 148, 148 & 0x93 is 144, and the card is
        // drawn.
        int i2 = (composerImpl.changed(str) ? 4 : 2) | i | (composerImpl.changed(str2) ? 32 : 16) | (composerImpl.changedBoolean(z) ? 256 : 128);
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 0x93) != 146)) {
            Modifier e = androidx.compose.foundation.layout.s2_2.e(ModifierCompanion.INSTANCE, 1.0f);
            Shape b = ShapeDefaults.rounded(18);
            // The card color is the current scheme's surfaceVariant at alpha 0.82, read through
            // LocalColorScheme.
            long c = Color2.withAlpha(0.82f, ((ColorScheme) composerImpl.consume(LocalColorScheme.KEY)).surfaceVariant);
            float f = 0;
            AppCard.Card(e, b, c, 0L, f, f, null, ComposableLambdas.rememberComposableLambda(1510620742, new AwardDetailLambda(str, z, str2), composerImpl), composerImpl, 12804102, 72);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            // Re-runs this composable with the same arguments on recomposition.
            scopeUpdateScope.block = new AwardDetailLambda(str, str2, z, i);
        }
    }
}
