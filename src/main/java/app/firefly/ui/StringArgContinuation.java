/*
 * Resumes BookViewModel.fetchSummary: it stores the resumed value, sets bit 31 of stateFlags and
 * re-enters fetchSummary for the stored view model with two null arguments and itself.
 */
package app.firefly.ui;

import continuations.ContinuationImpl;

public final class StringArgContinuation extends ContinuationImpl {
    public final BookViewModel service;
    public int stateFlags;
    public Object result;
    public String name;
    public String code;
    public BookViewModel repository;

    public StringArgContinuation(BookViewModel bookViewModel, ContinuationImpl continuation2) {
        super(continuation2);
        this.service = bookViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        // fetchSummary gets this object as its last argument, so the stored result and stateFlags
        // travel with the call.
        return BookViewModel.fetchSummary(this.service, null, null, this);
    }
}
