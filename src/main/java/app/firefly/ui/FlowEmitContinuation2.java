/*
 * Holds the resume state for FlowMapper.emit. On resume it stores the incoming result, marks
 * label, and calls emit again with a null value and itself, so that emit can continue from where
 * it stopped.
 */
package app.firefly.ui;

import app.coroutines.Continuation2;
import app.coroutines.internal.ContinuationBase;

public final class FlowEmitContinuation2 extends ContinuationBase {
    public final FlowMapper owner;
    public Object result;
    public int label;

    public FlowEmitContinuation2(FlowMapper flowMapper, Continuation2 continuation2) {
        super(continuation2);
        this.owner = flowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing with Integer.MIN_VALUE sets only the sign bit and keeps the other bits of label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
