/*
 * Holds the state of a suspended FlowMapper.emit call; on resumption it stores the result and
 * calls emit again with a null value and itself.
 */
package app.firefly.ui;

public final class EmitContinuation9 extends yg.c_2 {
    public Object result;
    public int label;
    public final FlowMapper flow;

    public EmitContinuation9(FlowMapper flow, wg.d_2 completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
