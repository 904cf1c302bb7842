/*
 * Wraps a title, a message and a callback for two composables. Mode 0 shows QuotesUi.HelpDialog
 * directly, and mode 1 draws an AppButton whose content is a ProfileComposable built from the two
 * strings. The constructor chosen fixes the mode, and only the button path checks shouldExecute
 * before drawing.
 */
package app.firefly.ui;

import app.compose.Composer;
import app.compose.ComposerKt;
import app.functions.Function0;
import app.functions.Function2;
import app.lang.Unit;
import app.material.AppButton;
import app.runtime.ComposableLambda;
import app.runtime.ComposableLambdas;

public final class TitledContent implements Function2 {

    public final int mode;

    public final String title;
    public final String message;
    public final Function0 action;

    public TitledContent(Function0 action, String title, String message) { this.mode = 1; this.action = action; this.title = title; this.message = message; }
    /**
     * The trailing int only separates this overload from the other one and is not stored.
     */
    public TitledContent(String title, String message, Function0 action, int ignored) { this.mode = 0; this.title = title; this.message = message; this.action = action; }

@Override

    public final Object invoke(Object p1, Object p2) {

        switch (mode) {
            case 0:
                return showHelpDialog(title, message, action, (Composer) p1, ((Integer) p2).intValue());
            default:
                return renderActionButton(title, message, action, (Composer) p1, ((Integer) p2).intValue());
        }

    }

    private static Unit showHelpDialog(String title, String message, Function0 onDone, Composer composer, int it) {

        // The incoming changed value is not used; HelpDialog always receives the same fixed flags.
        QuotesUi.HelpDialog(title, message, onDone, composer, ComposerKt.updateChangedFlags(0x181));
        return Unit.INSTANCE;

    }

    private static Unit renderActionButton(String question, String answer, Function0 onAnswered, Composer composer, int changed) {

        boolean shouldExecute = composer.shouldExecute(changed & 1, (changed & 3) != 2);
        Unit unit = Unit.INSTANCE;
        if (shouldExecute) {

            // The title and message become question and answer here, wrapped under a fixed key so
            // the button content is a composable lambda.
            ComposableLambda content = ComposableLambdas.create(197431046, new ProfileComposable(question, answer, 6), composer);
            AppButton.render(onAnswered, null, false, null, null,
                    content, composer, 1572864, 62);

        } else {
            composer.skipToGroupEnd();
        }
        return unit;

    }
}
