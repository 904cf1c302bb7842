/*
 * Supplier that, depending on its id, reports or scrolls to a target index for a state that may be
 * flinging. Case 0 returns the fling animation's value while the decay runs and the current index
 * otherwise. Any other id picks an index and returns the result of scrollToIndex.
 */
package compose.scroll.state;

import functions.Func0;

import runtime.IndexState;

public final class ScrollTargetProvider implements Func0 {
    public final int id;
    public final ScrollableStateBase state;

    public ScrollTargetProvider(ScrollableStateBase scrollableStateBase, int i) {
        this.id = i;
        this.state = scrollableStateBase;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                ScrollableStateBase scrollableStateBase = this.state;
                return scrollableStateBase.flingDecay.isRunning() ? scrollableStateBase.flingAnimation.getIntValue() : scrollableStateBase.getCurrentIndex();
            default:
                ScrollableStateBase scrollableStateBase2 = this.state;
                boolean running = scrollableStateBase2.flingDecay.isRunning();
                IndexState pendingTarget = scrollableStateBase2.pendingTarget;
                int index;
                if (!running) {
                    index = scrollableStateBase2.getCurrentIndex();
                } else if (pendingTarget.getIntValue() != -1) {
                    index = pendingTarget.getIntValue();
                } else if (Math.abs(scrollableStateBase2.getVelocity()) >= Math.abs(Math.min(scrollableStateBase2.density.toPx(Bounds.threshold), scrollableStateBase2.getViewportSize() / 2.0f) / scrollableStateBase2.getViewportSize())) {
                    boolean forward = (Boolean) scrollableStateBase2.canScrollForward.getValue();
                    int currentIndex = scrollableStateBase2.currentIndex;
                    // A fast enough fling goes to the next index only when forward scrolling is
                    // possible, and stays on currentIndex otherwise.
                    index = forward ? currentIndex + 1 : currentIndex;
                } else {
                    index = scrollableStateBase2.getCurrentIndex();
                }
                return scrollableStateBase2.scrollToIndex(index);
        }
    }
}
