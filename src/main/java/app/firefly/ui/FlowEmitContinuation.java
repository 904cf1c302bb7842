/*
 * Resume object for FlowEmitter.emit: resuming stores the outcome, sets the top bit of
 * continuationState and re-enters emit with a null value and this continuation.
 */
package app.firefly.ui;

import app.continuation.ContinuationImpl;
import app.continuation.api.Continuation;

public final class FlowEmitContinuation extends ContinuationImpl {

    public Object result;
    public int continuationState;
    public final FlowEmitter collector;

    public FlowEmitContinuation(FlowEmitter flowEmitter, Continuation continuation) {
        super(continuation);
        this.collector = flowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.continuationState |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
