/*
 * Holds the resume point of BookViewModel.loadPage, keeping query alongside the result and state.
 * invokeSuspend stores the result, sets the resumption bit, and re-enters loadPage with null and
 * itself.
 */
package app.firefly.ui;

import app.continuations.Continuation2;

public final class LoadPageContinuation2 extends Continuation2 {
    public final BookViewModel owner;

    public Object result;
    public int state;
    public String query;

    public LoadPageContinuation2(BookViewModel viewModel, Continuation2 completion) { super(completion); this.owner = viewModel; }

@Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.owner.loadPage(null, this);
    }
}
