/*
 * Carries BookViewModel.updateState across a suspension. The two text fields and the flag are
 * storage that updateState uses while suspended. invokeSuspend records the value and re-enters
 * updateState with this object.
 */
package app.firefly.ui;

import app.continuation.Continuation2;

public final class StateContinuation extends Continuation2 {
    public String firstText;
    public String secondText;
    public boolean flag;
    public Object result;
    public int label;
    public final BookViewModel viewModel;

    public StateContinuation(BookViewModel bookViewModel, Continuation2 continuation) {
        super(continuation);
        this.viewModel = bookViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // The null and false arguments are not the real inputs; updateState resumes from this
        // continuation's fields.
        return this.viewModel.updateState(null, false, this);
    }
}
