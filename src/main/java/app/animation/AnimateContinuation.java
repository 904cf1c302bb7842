/*
 * Resumes SearchState.animate: each resumption stores the incoming result, sets the sign bit of
 * state, and calls animate again with this same object.
 */
package app.animation;

import app.coroutines.internal.ContinuationImpl;

public final class AnimateContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final SearchState owner;

    public AnimateContinuation(SearchState searchState, ContinuationImpl continuation) {
        super(continuation);
        this.owner = searchState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return SearchState.animate(this.owner, this);
    }
}
