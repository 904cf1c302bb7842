/*
 * Provides the composable body of a text button shown in a modal sheet. Its two modes differ only
 * in the CompletionDateTask mode they create and the content lambda drawn inside the button. The
 * composer remembers the click handler and rebuilds it only when the sheet state or the callback
 * changes, or when nothing has been remembered yet.
 */
package app.firefly.ui;

import app.compose.Composer;
import app.compose.ComposerEmpty;
import app.compose.MutableStateValue;
import app.functions.Function0;
import app.functions.Function2;
import app.lang.Unit;
import app.material.AppButton;
import app.material.ModalSheetState;
import app.material.SheetState;

public final class DialogContentLambda implements Function2 {

    public final int mode;

    public final SheetState source;
    public final Function2 callback;
    public final MutableStateValue state;

    /**
     * Any mode other than 0 selects the second body, since the switch has only case 0 and default.
     */
    public DialogContentLambda(ModalSheetState source, Function2 callback, MutableStateValue state, int mode) { this.mode = mode; this.source = source; this.callback = callback; this.state = state; }

@Override

    public final Object invoke(Object p1, Object p2) {

        switch (mode) {
            case 0: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                // The body runs only when the composer reports that the group must execute;
                // otherwise the group is skipped and the remembered handler is left untouched.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    SheetState sheetState = source;
                    boolean sheetChanged = composer.changed(sheetState);
                    Function2 onResult = callback;
                    // The state field is not part of this check, so a new state instance reaches
                    // the handler only when the sheet or callback also changes.
                    boolean invalid = sheetChanged | composer.changed(onResult);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == ComposerEmpty.INSTANCE) {
                        remembered = new CompletionDateTask(sheetState, onResult, state, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    AppButton.renderTextButton((Function0) remembered, null, false, null, null, null,
                            ComposableSingletons3.dialogButtonContent, composer,
                            805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            default: {
                Composer composer = (Composer) p1;
                int changed = (Integer) p2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    SheetState sheetState = source;
                    boolean sheetChanged = composer.changed(sheetState);
                    Function2 onResult = callback;
                    boolean invalid = sheetChanged | composer.changed(onResult);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == ComposerEmpty.INSTANCE) {
                        // Apart from the button content, ComposableCache.lambda31, mode 1 of
                        // CompletionDateTask is the only difference from the first body.
                        remembered = new CompletionDateTask(sheetState, onResult, state, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    AppButton.renderTextButton((Function0) remembered, null, false, null, null, null,
                            ComposableCache.lambda31, composer,
                            805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                Unit unit3 = Unit.INSTANCE;
                return unit3;
            }
        }

    }
}
