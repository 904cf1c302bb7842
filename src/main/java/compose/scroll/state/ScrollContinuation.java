/*
 * Suspension frame for ScrollableStateBase.scroll. It stores the value it is resumed with, then
 * re-enters scroll with this frame so the mutex, priority and label saved in it travel with the
 * call.
 */
package compose.scroll.state;

import coroutineimpl.ContinuationFrame;

import priority.ScrollPriority;

public final class ScrollContinuation extends ContinuationFrame {
    public ScrollPriority mutex;
    public int priority;
    public Object result;
    public int label;
    public final ScrollableStateBase state;

    public ScrollContinuation(ScrollableStateBase scrollableStateBase, ContinuationFrame completion) {
        super(completion);
        this.state = scrollableStateBase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before re-entry, and the arguments are passed as 0 and
        // null.
        this.label |= Integer.MIN_VALUE;
        return this.state.scroll(0, null, this);
    }
}
