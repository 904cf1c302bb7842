package app.firefly.ui;

import app.continuation.Continuation2;
import app.coroutines.Continuation;

public final class EmitContinuation10 extends Continuation2 {
    public final FlowMapper collector;
    public Object result;
    public int label;

    public EmitContinuation10(FlowMapper collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Passes null instead of the emitted value, so anything emit needs after resuming has to
        // come from this object's fields.
        return this.collector.emit(null, this);
    }
}
