/*
 * Continuation for a FlowMapper collection: when resumed it records the result, sets the top bit
 * of resultState and calls collector.emit again with a null value and itself.
 */
package app.firefly.ui;

public final class FlowCollectContinuation3 extends yg.c_2 {
    public Object result;
    public int resultState;
    public final FlowMapper collector;

    public FlowCollectContinuation3(FlowMapper collector2, wg.d_2 continuation) {
        super(continuation);
        this.collector = collector2;

    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultState = this.resultState | 0x80000000;
        return this.collector.emit(null, this);
    }
}
