/*
 * Suspension frame for FlowMapper.emit. When it is resumed it stores the incoming result, sets the
 * sign bit of label, and calls emit again with null and itself.
 */
package app.stats.ui;

import app.firefly.ui.FlowMapper;

public final class CollectContinuation extends yg.c_2 {
    public Object result;
    public int label;
    public final FlowMapper collector;

    @Override
    public final Object invokeSuspend(Object r1) {
        this.result = r1;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }

    public CollectContinuation(FlowMapper collector, wg.d_2 continuation) {
        super(continuation);
        this.collector = collector;
    }
}
