/*
 * Supplies two composable bodies for the all-quotes screen, chosen by mode. Mode 0 draws a button
 * whose click handler is kept across recompositions. Mode 1 draws a gradient card, titled from
 * string resources, with two nested composable slots. Both constructors take the same four values,
 * and only their argument order decides the mode, so swapping the first two arguments changes
 * which body invoke renders. Each body runs only when the composer reports that the group must
 * execute; otherwise it skips to the group end.
 */
package app.firefly.ui;

import app.calendar.Components;
import app.compose.Composer;
import app.compose.ComposerEmpty;
import app.compose.MutableStateValue;
import app.functions.Function0;
import app.functions.Function2;
import app.lang.Unit;
import app.material.AppButton;
import app.resources.AppHelpers;
import app.runtime.ComposableLambdas;

import com.zalnelor.fireflybookdiary.R;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarSessionsContent;
import com.zalnelor.fireflybookdiary.ui.calendar.SettingsSectionLambda;

public final class AllQuotesContent implements Function2 {

    public final int mode;

    public final MutableStateValue selectedState;
    public final Function0 content;
    public final MutableStateValue dataState;
    public final MutableStateValue errorState;

    /**
     * Mode 0 is chosen when selectedState comes first; the overload on the next line takes content
     * first and gives mode 1.
     */
    public AllQuotesContent(MutableStateValue selectedState, Function0 content, MutableStateValue dataState, MutableStateValue errorState) { this.mode = 0; this.selectedState = selectedState; this.content = content; this.dataState = dataState; this.errorState = errorState; }
    public AllQuotesContent(Function0 content, MutableStateValue selectedState, MutableStateValue dataState, MutableStateValue errorState) { this.mode = 1; this.content = content; this.selectedState = selectedState; this.dataState = dataState; this.errorState = errorState; }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit;

        switch (mode) {
            case 0:
                Composer buttonComposer = (Composer) p1;
                int buttonChanged = (Integer) p2;
                if (buttonComposer.shouldExecute(1 & buttonChanged, (buttonChanged & 3) != 2)) {
                    // The handler is rebuilt only when selectedState or content changes. dataState
                    // and errorState are passed in but not checked, so the remembered handler
                    // keeps the instances it was built with.
                    boolean invalid = buttonComposer.changed(selectedState) | buttonComposer.changed(content);
                    Object remembered = buttonComposer.rememberedValue();
                    // ComposerEmpty marks a slot with nothing remembered yet, so such a slot gets
                    // a freshly built handler.
                    if (invalid || remembered == ComposerEmpty.INSTANCE) {
                        remembered = new AllNotesBackHandler(content, selectedState, dataState, errorState);
                        buttonComposer.updateRememberedValue(remembered);
                    }
                    AppButton.render((Function0) remembered, null, false, null, null,
                            ComposableSingletons3.composable56, buttonComposer, 1572864, 62);
                } else {
                    buttonComposer.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                return unit;
            default:
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(1 & changed, (changed & 3) != 2)) {
                    // The card's two content slots wrap content in a SettingsSectionLambda and the
                    // three states in a CalendarSessionsContent, each registered with
                    // ComposableLambdas under a fixed key.
                    Components.GradientCard(
                            AppHelpers.stringResource(R.string.all_quotes_title, composer), null,
                            AppHelpers.stringResource(R.string.all_quotes_pro_subtitle, composer), true, 0,
                            ComposableLambdas.create(250608397, new SettingsSectionLambda(10, content),
                                    composer),
                            ComposableLambdas.create(-715648508, new CalendarSessionsContent(selectedState, dataState, errorState, 2),
                                    composer),
                            composer, 1772544, 18);
                } else {
                    composer.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
                return unit;
        }

    }
}
