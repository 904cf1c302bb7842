/*
 * Resumption frame for a suspended FlowMapper.emit call: on resume it saves the result, sets the
 * sign bit of label, and re-enters emit with itself.
 */
package app.firefly.ui;

public final class EmitContinuation4 extends yg.c_2 {
    public Object result;
    public int label;
    public final FlowMapper flow;

    public EmitContinuation4(FlowMapper flow, wg.d_2 continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
