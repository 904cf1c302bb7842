/*
 * Resumes BookViewModel.reloadData for the stored view model: it keeps the resumed value, sets bit
 * 31 of stateFlags and calls reloadData with false and itself.
 */
package app.firefly.ui;

import continuations.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    public final BookViewModel service;
    public int stateFlags;
    public Object result;

    public SuspendCallContinuation(BookViewModel bookViewModel, ContinuationImpl continuation2) {
        super(continuation2);
        this.service = bookViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the other bits alone, so 2 becomes 0x80000002.
        this.stateFlags |= Integer.MIN_VALUE;
        return BookViewModel.reloadData(this.service, false, this);
    }
}
