/*
 * Resumes SearchState.awaitTransition: it keeps the incoming result, sets the sign bit of label,
 * and calls back with this same object; savedResult is kept between steps.
 */
package app.animation;

import app.coroutines.internal.ContinuationImpl;

public final class TransitionContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Object savedResult;
    public final SearchState owner;

    public TransitionContinuation(SearchState searchState, ContinuationImpl continuation) {
        super(continuation);
        this.owner = searchState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SearchState.awaitTransition(this.owner, this);
    }
}
