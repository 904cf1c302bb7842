/*
 * Continuation for EntryCollector.emit: on resume it keeps the result, sets the sign bit of label
 * and calls emit again, passing null and itself.
 */
package app.firefly.ui;

public final class EmitContinuation11 extends yg.c_2 {
    public Object result;
    public int label;
    public final EntryCollector collector;

    public EmitContinuation11(EntryCollector collector, wg.d_2 continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
