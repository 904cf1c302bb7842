/*
 * Keeps a suspended FlowMapper.emit call's result and label; resuming stores the result, sets the
 * label's sign bit and re-enters emit with a null value and itself.
 */
package app.firefly.ui;

public final class FlowEmitContinuation3 extends yg.c_2 {
    public Object result;
    public int label;
    public final FlowMapper collector;

    public FlowEmitContinuation3(FlowMapper flowMapper, wg.d_2 completion) {
        super(completion);
        this.collector = flowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
