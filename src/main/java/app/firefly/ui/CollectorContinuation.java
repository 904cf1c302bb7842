/*
 * Resume frame for FlowEmitter.emit: it stores the result, sets the sign bit of label and calls
 * emit again with itself, so emit can pick up from the state saved here.
 */
package app.firefly.ui;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class CollectorContinuation extends ContinuationImpl {
    public final FlowEmitter collector;
    public int label;
    public Object result;

    public CollectorContinuation(FlowEmitter collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
