/*
 * Composable functions that draw a tab inside BookDiaryTheme.themeSurface and a bordered badge
 * surface, each in its own restart group. Each one builds a dirty mask from which arguments
 * changed and skips its body when shouldExecute allows. At endRestartGroup it attaches an action
 * that calls the same function again with the same arguments. renderTabContentWithState also
 * remembers a state, initially null, across recompositions and passes it to its content lambda.
 */
package app.menu;

import app.awards.ui.ScreenLambda;

import app.calendar.RenderBadgeAction;

import app.compose.Composer;
import app.compose.ComposerEmpty;
import app.compose.ComposerImpl;
import app.compose.ComposerKt;
import app.compose.MutableStateValue;
import app.compose.ScopeUpdateRecord;

import app.firefly.ui.ScreenLambda2;

import app.foundation.ModifierFactory;

import app.functions.Function0;

import app.graphics.Colors;

import app.lambda.ComposableLambda;
import app.lambda.ComposableLambdas;

import app.material.AppCard;
import app.material.ColorScheme;
import app.material.LocalColorScheme;

import app.shape.ShapeDefaults;

import app.theme.BookDiaryTheme;
import app.theme.ThemeStyle;

import app.ui.Modifier;

import app.ui.premium.PremiumScreenContent;

public abstract class ScreenContentKt {
    public static final ComposableLambda lambdaHolder = new ComposableLambda(new PremiumScreenContent(15), false, -736093829);

    public static final void renderTabContent(final ThemeStyle tab, final boolean expanded, final Function0 callback, Composer $composer, final int $changed) {
        ComposerImpl $composer2 = $composer.startRestartGroup(1455646932);
        // Each argument gets a two-bit pair: tab 4 or 2, expanded 32 or 16, callback 256 or 128.
        // Mask 147 selects the "same" bits plus bit 0. With $changed at 0 and nothing changed,
        // 2|16|128 is 146 and the body may skip. A changed tab gives 4|16|128, and 148&147 is 144,
        // so the body runs.
        int $dirty = $changed | ($composer2.changedInt(tab.ordinal()) ? 4 : 2) | ($composer2.changedBoolean(expanded) ? 32 : 16) | ($composer2.changedInstance(callback) ? 256 : 128);
        if (!$composer2.shouldExecute($dirty & 1, ($dirty & 147) != 146)) {
            $composer2.skipToGroupEnd();
        } else {
            // themeSurface takes expanded first and tab second. So (dirty<<3)&112 moves tab's bits
            // (mask 14) up one slot, and (dirty>>3)&14 moves expanded's bits (mask 112) down one
            // slot. 384 fills the third slot, the lambda's.
            BookDiaryTheme.themeSurface(expanded, tab, ComposableLambdas.composableLambda(-1514437147, new ScreenLambda(23, callback), $composer2), $composer2, 384 | ($dirty << 3) & 112 | ($dirty >> 3) & 14);
        }
        ScopeUpdateRecord scope = $composer2.endRestartGroup();
        if (scope != null) {
            // Kind 0 makes the restart call renderTabContent again. The original $changed is
            // passed, but RenderTabAction does not keep it.
            scope.block = new RenderTabAction(tab, expanded, callback, $changed, 0);
        }
    }

    public static final void renderTabContentWithState(final ThemeStyle tab, final boolean expanded, final Function0 callback, Composer $composer, final int $changed) {
        ComposerImpl $composer2 = $composer.startRestartGroup(-761140244);
        int $dirty = $changed | ($composer2.changedInt(tab.ordinal()) ? 4 : 2) | ($composer2.changedBoolean(expanded) ? 32 : 16) | ($composer2.changedInstance(callback) ? 256 : 128);
        if (!$composer2.shouldExecute($dirty & 1, ($dirty & 147) != 146)) {
            $composer2.skipToGroupEnd();
        } else {
            // On first composition the slot holds EMPTY, so a null state is created and stored.
            // Later passes get the same object back, so whatever the content lambda writes
            // survives recomposition.
            Object it = $composer2.rememberedValue();
            if (it == ComposerEmpty.EMPTY) {
                it = ComposerKt.mutableStateOf(null);
                $composer2.updateRememberedValue(it);
            }
            final MutableStateValue burst$delegate = (MutableStateValue) it;
            BookDiaryTheme.themeSurface(expanded, tab, ComposableLambdas.composableLambda(2134055037, new ScreenLambda2(2, callback, burst$delegate), $composer2), $composer2, 384 | ($dirty << 3) & 112 | ($dirty >> 3) & 14);
        }
        ScopeUpdateRecord scope = $composer2.endRestartGroup();
        if (scope != null) {
            // Kind 1 routes the restart back to this function rather than to renderTabContent.
            scope.block = new RenderTabAction(tab, expanded, callback, $changed, 1);
        }
    }

    public static final void renderBadge(final int $changed, final Modifier modifier, final Function0 callback, Composer $composer) {
        ComposerImpl $composer2 = $composer.startRestartGroup(-1606060264);
        // callback takes the first pair (4 or 2) and modifier the second (32 or 16), so mask 19 is
        // 16|2|1. With $changed at 0 and both unchanged, the result is 18 and the body may skip.
        int $dirty = $changed | ($composer2.changedInstance(callback) ? 4 : 2) | ($composer2.changed(modifier) ? 32 : 16);
        if (!$composer2.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            $composer2.skipToGroupEnd();
        } else {
            // The surface takes modifier first, so (dirty>>3)&14 shifts modifier's pair into slot
            // 1. The fill and border colours come from the current color scheme at alphas 0.84 and
            // 0.72.
            AppCard.surface(modifier, ShapeDefaults.DEFAULT, Colors.withAlpha(0.84F, ((ColorScheme) $composer2.consume(LocalColorScheme.LOCAL)).surfaceColor), 0L, 0.0f, 0.0f, ModifierFactory.border(1, Colors.withAlpha(0.72F, ((ColorScheme) $composer2.consume(LocalColorScheme.LOCAL)).outlineColor)), ComposableLambdas.composableLambda(-712742947, new ScreenLambda(22, callback), $composer2), $composer2, ($dirty >> 3) & 14 | 12582912, 56);
        }
        ScopeUpdateRecord scope = $composer2.endRestartGroup();
        if (scope != null) {
            scope.block = new RenderBadgeAction(callback, modifier, $changed);
        }
    }
}
