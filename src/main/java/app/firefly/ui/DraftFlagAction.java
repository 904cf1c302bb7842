/*
 * Callback with two bodies picked by mode, which only the constructor's parameter order sets. Mode
 * 0 keeps an ActionRunnable in the composer slot and passes it with composable78 to u1.h8_2.x.
 * Mode 1 hands a ReviewSyncCoroutine to vh.k0_2.r and then sets the dialog holder to false.
 */
package app.firefly.ui;

public final class DraftFlagAction implements kh.p_2 {
    public final int mode;
    public final BookViewModel viewModel;
    public final int bookId;
    public final n2.g2_2 dialogVisible;

    /** mode 0: button content. */
    public DraftFlagAction(n2.g2_2 dialogVisible,
                           BookViewModel viewModel, int bookId) {
        mode = 0;
        this.dialogVisible = dialogVisible;
        this.viewModel = viewModel;
        this.bookId = bookId;
    }

    /** mode 1: applies the two edited texts and hides the dialog. */
    public DraftFlagAction(BookViewModel viewModel, int bookId,
                           n2.g2_2 dialogVisible) {
        mode = 1;
        this.viewModel = viewModel;
        this.bookId = bookId;
        this.dialogVisible = dialogVisible;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (mode) {
            case 0: {
                n2.v_2 composer = (n2.v_2) a;
                int changed = (Integer) b;
                // E gets false only when changed & 3 is 2; for example, changed 2 skips to
                // composer.y().
                if (composer.E(changed & 1, (changed & 3) != 2)) {
                    n2.g2_2 dialogVisible = this.dialogVisible;
                    boolean dirty = composer.M(dialogVisible);
                    BookViewModel viewModel = this.viewModel;
                    boolean dirty1 = dirty | composer.m(viewModel);
                    int bookId = this.bookId;
                    boolean dirty2 = dirty1 | composer.j(bookId);
                    Object onClick = composer.h();
                    // The handler is rebuilt when any check is true or the slot holds the
                    // sentinel, so a new book id gets a fresh handler.
                    if (dirty2 || onClick == n2.u_2.a) {
                        onClick = new ActionRunnable(viewModel, bookId, dialogVisible, 1);
                        composer.G(onClick);
                    }
                    u1.h8_2.x((kh.a_2) onClick, null, false, null, null, null, ComposableRefs.composable78,
                            composer, 805306368, 510);
                } else {
                    composer.y();
                }
                return qg.m0_2.a;
            }
            default: {
                // Notes come first and share text second; a non-String argument throws
                // ClassCastException.
                String notes = (String) a;
                String shareText = (String) b;
                BookViewModel viewModel = this.viewModel;
                vh.k0_2.r(
                        androidx.lifecycle.x0_2.i(viewModel),
                        null,
                        new ReviewSyncCoroutine(viewModel, bookId, notes, shareText, null), 3);
                // The dialog is hidden right after vh.k0_2.r returns, without waiting for the
                // sync.
                dialogVisible.setValue(Boolean.FALSE);
                return qg.m0_2.a;
            }
        }
    }
}
