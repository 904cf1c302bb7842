/*
 * Holds the resume state for BookViewModel.processText. On resume it stores the result, sets the
 * sign bit of label, and calls processText again with the owner, a null text and itself. The
 * viewModel and text fields are not set here.
 */
package app.firefly.ui;

import app.coroutines.internal.ContinuationBase;

public final class ViewModelContinuation2 extends ContinuationBase {
    public final BookViewModel owner;
    public Object result;
    public int label;
    public BookViewModel viewModel;
    public String text;

    public ViewModelContinuation2(BookViewModel bookViewModel, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = bookViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BookViewModel.processText(this.owner, null, this);
    }
}
