/*
 * Suspension state for FlowMapper.emit: on resume it saves the result, sets the sign bit of label
 * and calls emit again with a null value and itself.
 */
package app.firefly.ui;

public final class EmitContinuation6 extends yg.c_2 {
    public Object result;
    public int label;
    public final FlowMapper flow;

    public EmitContinuation6(FlowMapper flowMapper, wg.d_2 continuation) {
        super(continuation);
        this.flow = flowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
