/*
 * Holds resumption state for FlowMapper.emit: invokeSuspend stores the result, sets the sign bit
 * of label to mark a resumed call, and re-enters emit with a null value and this continuation.
 */
package app.firefly.ui;

import continuations.ContinuationBase;
import coroutines.ContinuationHandle;

public final class FlowCollectContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final FlowMapper this$0;

    public FlowCollectContinuation(FlowMapper $receiver, ContinuationHandle completion) {
        super(completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
