/*
 * Click handler that applies the selected template's style to the form state and then launches a
 * share coroutine. Templates in ThemeDefaults.minimalThemes go straight through. For any other
 * template, QuoteShareComposables.guardShareAction must first return true, otherwise nothing
 * happens. The handler always returns Unit.
 */
package app.firefly.ui;

import android.content.Context;

import java.util.Set;

import app.compose.MutableStateValue;
import app.coroutines.CoroutineLauncher;
import app.coroutines.CoroutineScope;
import app.export.ThemeDefaults;
import app.export.ThemeId;
import app.functions.Function0;
import app.lang.Unit;
import app.material.ExportUseCase;

public final class ValidateAndSaveAction implements Function0 {
    public final MutableStateValue $authorState;
    public final MutableStateValue $bestsellerState;
    public final MutableStateValue $coverUrlState;
    public final Context $context;
    public final MutableStateValue $endDateState;
    public final MutableStateValue $favoriteState;
    /**
     * Passed to guardShareAction together with onConfirm, so it has no effect when the template is
     * minimal.
     */
    public final boolean $forceSave;
    public final Function0 $onConfirm;
    public final ExportUseCase $shareNavigator;
    public final CoroutineScope $shareScope;
    public final String $sourceGuideHint;
    public final MutableStateValue $statusState;
    public final MutableStateValue $templateState;
    public final MutableStateValue $titleState;
    public final MutableStateValue $youtubeState;

    public ValidateAndSaveAction(Context context, String sourceGuideHint, Function0 onConfirm, MutableStateValue templateState, MutableStateValue titleState, MutableStateValue authorState, MutableStateValue statusState, MutableStateValue bestsellerState, MutableStateValue coverUrlState, MutableStateValue endDateState, MutableStateValue favoriteState, MutableStateValue youtubeState, ExportUseCase shareNavigator, CoroutineScope shareScope, boolean forceSave) {
        this.$shareScope = shareScope;
        this.$templateState = templateState;
        this.$forceSave = forceSave;
        this.$onConfirm = onConfirm;
        this.$shareNavigator = shareNavigator;
        this.$sourceGuideHint = sourceGuideHint;
        this.$titleState = titleState;
        this.$authorState = authorState;
        this.$statusState = statusState;
        this.$bestsellerState = bestsellerState;
        this.$coverUrlState = coverUrlState;
        this.$endDateState = endDateState;
        this.$favoriteState = favoriteState;
        this.$youtubeState = youtubeState;
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        Set minimalThemes = ThemeDefaults.minimalThemes;
        MutableStateValue templateState = this.$templateState;
        ThemeId template = (ThemeId) templateState.getValue();
        // A null template fails fast here with an exception, before the set lookup.
        template.getClass();
        boolean minimal = ThemeDefaults.minimalThemes.contains(template);
        CoroutineScope shareScope = this.$shareScope;
        ExportUseCase shareNavigator = this.$shareNavigator;
        // The || short-circuits, so for a minimal template guardShareAction is never called. For
        // example, a non-minimal template whose guard returns false ends the call without styling
        // or launching.
        if (minimal || QuoteShareComposables.guardShareAction(this.$forceSave, this.$onConfirm, shareScope, shareNavigator, this.$sourceGuideHint)) {
            // The template is read again instead of reusing template, so applyTemplateStyle gets
            // whatever the state holds after the guard call.
            ThemeId currentTemplate = (ThemeId) templateState.getValue();
            // Styling runs first, so the share coroutine is launched only after applyTemplateStyle
            // returns.
            QuoteShareComposables.applyTemplateStyle(templateState, this.$titleState, this.$authorState, this.$statusState, this.$bestsellerState, this.$coverUrlState, this.$endDateState, this.$favoriteState, this.$youtubeState, currentTemplate);
            // The share work runs in a ShareEventCoroutine built from the navigator and context
            // and launched on the captured shareScope.
            CoroutineLauncher.launch(shareScope, null, new ShareEventCoroutine(shareNavigator, this.$context, null, 2), 3);
        }
        return Unit.INSTANCE;
    }
}
