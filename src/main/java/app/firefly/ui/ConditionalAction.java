/*
 * Runs a selection step and then a callback for BookViewModel. When useIndex is true it first
 * selects index; in every case it then closes the selection and invokes callback. mode chooses a
 * switch branch, but all three branches run the same steps.
 */
package app.firefly.ui;

public final class ConditionalAction implements kh.a_2 {
    public final kh.a_2 callback;
    public final int index;
    public final int mode;
    /**
     * When false, index is never read and only the close and the callback happen.
     */
    public final boolean useIndex;
    public final BookViewModel viewModel;

    public ConditionalAction(boolean useIndex, BookViewModel bookViewModel, int index, kh.a_2 callback, int mode) {
        this.mode = mode;
        this.useIndex = useIndex;
        this.viewModel = bookViewModel;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        qg.m0_2 unit = qg.m0_2.a;
        // Any mode value, including ones other than 0 and 1, reaches identical code, so mode does
        // not change the behaviour.
        switch (this.mode) {
            case 0: {
                boolean useIndex = this.useIndex;
                BookViewModel bookViewModel = this.viewModel;
                if (useIndex) {
                    bookViewModel.selectIndex(this.index);
                }
                // The selection is closed after the optional selectIndex call, so a chosen index
                // is applied before the close. The callback runs last and sees the view model
                // after both steps.
                bookViewModel.closeSelection();
                this.callback.invoke();
                return unit;
            }
            case 1: {
                boolean useIndex = this.useIndex;
                BookViewModel bookViewModel = this.viewModel;
                if (useIndex) {
                    bookViewModel.selectIndex(this.index);
                }
                bookViewModel.closeSelection();
                this.callback.invoke();
                return unit;
            }
            default: {
                boolean useIndex = this.useIndex;
                BookViewModel bookViewModel = this.viewModel;
                if (useIndex) {
                    bookViewModel.selectIndex(this.index);
                }
                bookViewModel.closeSelection();
                this.callback.invoke();
                return unit;
            }
        }
    }
}
