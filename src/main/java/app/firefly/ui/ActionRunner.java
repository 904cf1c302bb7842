/*
 * Dispatches a disposal callback to one of three BookViewModel hooks, chosen by the kind number
 * fixed at construction.
 */
package app.firefly.ui;

import compose.DisposeAction;

public final class ActionRunner implements DisposeAction {
    public final int kind;
    public final BookViewModel owner;

    public ActionRunner(BookViewModel bookViewModel, int i) {
        this.kind = i;
        this.owner = bookViewModel;
    }

    @Override
    public final void dispose() {
        // Kinds 0 and 1 both reach the screen hook, kind 2 reaches the editor hook, and any other
        // value falls to the dialog hook.
        switch (this.kind) {
            case 0:
                this.owner.onScreenDisposed();
                return;
            case 1:
                this.owner.onScreenDisposed();
                return;
            case 2:
                this.owner.onEditorDisposed();
                return;
            default:
                this.owner.onDialogDisposed();
                return;
        }
    }
}
