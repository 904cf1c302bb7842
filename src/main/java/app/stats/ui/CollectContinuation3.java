/*
 * Suspension frame for FlowMapper.emit. On resume it keeps the result in result, ORs
 * Integer.MIN_VALUE into label, and calls emit again passing itself.
 */
package app.stats.ui;

import app.firefly.ui.FlowMapper;

public final class CollectContinuation3 extends yg.c_2 {
    public Object result;
    public int label;
    public final FlowMapper collector;

    @Override
    public final Object invokeSuspend(Object r1) {
        this.result = r1;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }

    public CollectContinuation3(FlowMapper collector, wg.d_2 continuation) {
        super(continuation);
        this.collector = collector;
    }
}
