/*
 * Suspension frame for ScrollableStateBase.runScroll. Between suspensions it keeps the lock, the
 * scroller, the block and the label, and on resume it re-enters runScroll with this frame.
 */
package compose.scroll.state;

import coroutineimpl.ContinuationFrame;
import coroutineimpl.SuspendBlock;

import interaction.MutatorLock;

public final class ScrollScanContinuation extends ContinuationFrame {
    public MutatorLock mutex;
    public ScrollableStateBase scroller;
    public SuspendBlock block;
    public Object result;
    public int label;
    public final ScrollableStateBase state;

    public ScrollScanContinuation(ScrollableStateBase scrollableStateBase, ContinuationFrame completion) {
        super(completion);
        this.state = scrollableStateBase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before runScroll is called again, with both other arguments
        // null.
        this.label |= Integer.MIN_VALUE;
        return ScrollableStateBase.runScroll(this.state, null, null, this);
    }
}
