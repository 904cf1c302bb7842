/*
 * Continuation object for FlowMapper.emit: invokeSuspend records the resumed value in result, sets
 * label's top bit, then re-enters emit with itself as the continuation.
 */
package app.stats.ui;

import app.firefly.ui.FlowMapper;
import wg.d_2;
import yg.c_2;

public final class BadgeFlowContinuation extends c_2 {
    public Object result;
    public int label;
    public final FlowMapper this$0;

    public BadgeFlowContinuation(FlowMapper flowMapper, d_2 continuation) {
        super(continuation);
        this.this$0 = flowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
