/*
 * Resumes FlowMapper.emit by storing the result, setting the top bit of label (1 becomes
 * Integer.MIN_VALUE | 1), and calling emit again with null and this continuation.
 */
package app.firefly.ui;

public final class EmitContinuation12 extends yg.c_2 {
    public Object result;
    public int label;
    public final FlowMapper collector;

    public EmitContinuation12(FlowMapper flowMapper, wg.d_2 continuation) {
        super(continuation);
        this.collector = flowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
