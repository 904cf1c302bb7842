/*
 * Holds the resume point of FlowMapper.emit. invokeSuspend saves the resumed result in value, sets
 * the resumption bit in state, and calls emit again with a null value and itself as the
 * continuation.
 */
package app.firefly.ui;

import app.continuations.Continuation2;
import app.coroutines.Continuation;

public final class FlowCollectContinuation2 extends Continuation2 {
    public final FlowMapper collector;

    public Object value;
    public int state;

    public FlowCollectContinuation2(FlowMapper collector, Continuation completion) { super(completion); this.collector = collector; }

@Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // sign bit marks the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
