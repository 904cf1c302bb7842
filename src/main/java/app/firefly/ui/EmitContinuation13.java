/*
 * Holds the resume state of a suspended FlowMapper.emit call and re-enters emit with it on
 * resumption.
 */
package app.firefly.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation13 extends ContinuationImpl {
    public int label;
    public Object result;
    public final FlowMapper collector;

    public EmitContinuation13(FlowMapper collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the lower label bits, then passes this object back to emit.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
