/*
 * Continuation used by FlowEmitter.emit. When resumed, it records the result, sets the sign bit of
 * label and calls emit again with itself, which marks the call as a resumption.
 */
package app.firefly.ui;

public final class EmitContinuation3 extends yg.c_2 {
    public int label;

    public Object result;

    public final FlowEmitter collector;

    public EmitContinuation3(FlowEmitter flowEmitter, wg.d_2 continuation) {
        super(continuation);
        this.collector = flowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
