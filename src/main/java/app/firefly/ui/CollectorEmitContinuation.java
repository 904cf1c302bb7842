/*
 * Resumption frame for StateCollector.emit: it records the value it is resumed with, sets the sign
 * bit of label, then re-enters emit with a null value and itself.
 */
package app.firefly.ui;

import app.continuation.Continuation;
import app.suspend.ContinuationImpl;

public final class CollectorEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateCollector collector;

    public CollectorEmitContinuation(StateCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
