/*
 * Carries the static BookViewModel.reload across a suspension. Each resumption stores the incoming
 * value, flags the label, and calls reload again with the saved view model and this object.
 */
package app.firefly.ui;

import app.continuation.Continuation2;

public final class ResumeContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final BookViewModel viewModel;

    public ResumeContinuation(BookViewModel bookViewModel, Continuation2 continuation) {
        super(continuation);
        this.viewModel = bookViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Passing this object back lets reload continue from the label and result kept here.
        return BookViewModel.reload(this.viewModel, this);
    }
}
