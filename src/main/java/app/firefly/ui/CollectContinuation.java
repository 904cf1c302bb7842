/*
 * Continuation for a suspended EntryCollector.emit call: it stores the value it is resumed with
 * and marks its label, then calls emit again with itself so the collector can continue.
 */
package app.firefly.ui;

public final class CollectContinuation extends yg.c_2 {
    public final EntryCollector collector;
    /**
     * Resuming keeps the lower bits of this label and sets only the sign bit.
     */
    public int continuationLabel;
    public Object result;

    public CollectContinuation(EntryCollector entryCollector, wg.d_2 continuation) {
        super(continuation);
        this.collector = entryCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed before re-entering emit
        this.continuationLabel |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
