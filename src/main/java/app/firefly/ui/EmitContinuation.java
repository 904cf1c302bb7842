/*
 * Holds the suspended state of TransformingCollector.emit so that the call can be resumed; on
 * resumption it stores the result, flags the label and calls emit again with this object.
 */
package app.firefly.ui;

import coroutines.Continuation;
import suspend.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransformingCollector this$0;

    public EmitContinuation(TransformingCollector transformingCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = transformingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
