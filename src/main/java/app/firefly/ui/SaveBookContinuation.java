/*
 * Continuation for a suspended BookViewModel.saveBook call: it keeps the result it was resumed
 * with and the view model, then re-enters saveBook with itself as the continuation.
 */
package app.firefly.ui;

public final class SaveBookContinuation extends yg.c_2 {
    public int continuationLabel;
    public Object result;
    public final BookViewModel viewModel;

    public SaveBookContinuation(BookViewModel bookViewModel, yg.c_2 continuation) {
        super(continuation);
        this.viewModel = bookViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed before re-entering the suspend function
        this.continuationLabel |= Integer.MIN_VALUE;
        // The two middle arguments are passed as null, and this object is passed as the
        // continuation.
        return BookViewModel.saveBook(this.viewModel, null, null, this);
    }
}
