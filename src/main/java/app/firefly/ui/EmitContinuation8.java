/*
 * Resumes FlowEmitter.emit: it records the value it is resumed with, sets the top bit of
 * stateFlags and calls emit again with a null value and itself as the continuation.
 */
package app.firefly.ui;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class EmitContinuation8 extends ContinuationImpl {
    public final FlowEmitter flow;
    public int stateFlags;
    public Object result;

    public EmitContinuation8(FlowEmitter flowEmitter, Continuation continuation2) {
        super(continuation2);
        this.flow = flowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only bit 31, so a stateFlags of 1 becomes 0x80000001 and
        // the lower bits are kept.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
