/*
 * Restart block shared by two composables: kind 0 calls BookScreens.StatusChip again and kind 1
 * calls NotesScreenKt.SortOption again, each with the captured id, flag, action and modifier. The
 * two constructors differ only in the order of bookId and enabled, and that order decides the
 * kind. The final int argument of each constructor is ignored.
 */
package app.firefly.ui;

import app.compose.Composer;
import app.compose.ComposerKt;
import app.functions.Function0;
import app.functions.Function2;
import app.kotlin.Unit;
import app.modifier.Modifier;

public final class PageActionLambda implements Function2 {
    public final int kind;
    public final String bookId;
    public final boolean enabled;
    public final Function0 onAction;
    public final Modifier modifier;

    public PageActionLambda(boolean enabled, String bookId, Function0 onAction, Modifier modifier, int ignored) {
        kind = 0;
        this.enabled = enabled;
        this.bookId = bookId;
        this.onAction = onAction;
        this.modifier = modifier;
    }

    public PageActionLambda(String bookId, boolean enabled, Function0 onAction, Modifier modifier, int ignored) {
        kind = 1;
        this.bookId = bookId;
        this.enabled = enabled;
        this.onAction = onAction;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0:
                // The flags are always rebuilt from 1 alone, so no changed bits from the original
                // call are carried over.
                BookScreens.StatusChip(ComposerKt.updateChangedFlags(1), this.modifier, this.bookId, this.onAction, composer, this.enabled);
                break;
            default:
                NotesScreenKt.SortOption(ComposerKt.updateChangedFlags(1), this.modifier, this.bookId, this.onAction, composer, this.enabled);
                break;
        }
        return Unit.INSTANCE;
    }
}
