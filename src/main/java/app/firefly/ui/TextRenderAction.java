/*
 * Re-invokable render step that redraws TextCards.TextCard on the composer it receives, with a
 * captured title, body, text and background colors, and an action lambda.
 */
package app.firefly.ui;

import app.compose.Composer;
import app.compose.ComposerKt;
import app.functions.Function2;
import app.results.Unit;
import app.runtime.ComposableLambda;

public final class TextRenderAction implements Function2 {
    public final String $title;
    public final String $body;
    public final long $textColor;
    public final long $backgroundColor;
    public final ComposableLambda $action;

    public TextRenderAction(String str, String str2, long j, long j2, ComposableLambda composableLambda, int i) {
        this.$title = str;
        this.$body = str2;
        this.$textColor = j;
        this.$backgroundColor = j2;
        this.$action = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A fixed constant supplies the flags, so each invoke passes the same value whatever the
        // stored arguments are.
        int changed = ComposerKt.updateChangedFlags(24577);
        TextCards.TextCard(this.$title, this.$body, this.$textColor, this.$backgroundColor, this.$action, composer, changed);
        return Unit.INSTANCE;
    }
}
