/*
 * Nested-scroll hook that changes only pre-scroll deltas from source 1 while the state's velocity
 * is away from zero. It keeps the delta's second half and replaces the first half with a decayed
 * value worked out from velocity, viewport and item size. After a scroll, a source-2 scroll that
 * leaves a non-zero first component throws to cancel.
 */
package compose.scroll.state;

import androidx.work.impl.r_2;

import coroutine.Continuation2;

import nestedscroll.NestedScrollHandler;

import unit.VelocityValue;

import java.util.concurrent.CancellationException;

public final class FlingNestedScrollConnection implements NestedScrollHandler {
    public final ScrollableStateImpl state;

    public FlingNestedScrollConnection(ScrollableStateImpl scrollableStateImpl) {
        this.state = scrollableStateImpl;
    }

    @Override
    public final long onPreScroll(int source, long j) {
        if (source == 1) {
            ScrollableStateBase scrollableStateBase = this.state;
            // Velocities within 1e-6 of zero count as still, and the delta is then not consumed at
            // all.
            if (Math.abs(scrollableStateBase.getVelocity()) > 1.0E-6d) {
                float distance = scrollableStateBase.getVelocity() * scrollableStateBase.getViewportSize();
                int itemSize = scrollableStateBase.getSnapLayoutInfo().getItemSize();
                // The bound sits one item plus spacing behind distance, against the direction of
                // travel. For example, velocity 0.5, viewport 1000, item 200 and spacing 20 give
                // distance 500 and bound 280.
                float bound = (scrollableStateBase.getSnapLayoutInfo().getItemSpacing() + itemSize) * -Math.signum(scrollableStateBase.getVelocity()) + distance;
                // The swap puts the lower value first. In the example, r_2.h receives 280 and then
                // 500, and with velocity -0.5 it receives -500 and then -280 unswapped.
                if (scrollableStateBase.getVelocity() > 0.0f) {
                    float swap = bound;
                    bound = distance;
                    distance = swap;
                }
                // The high 32 bits of j hold the first float component.
                float clamp = -r_2.h(Float.intBitsToFloat((int) (j >> 32)), distance, bound);
                float decayed = -scrollableStateBase.flingDecay.computeDecay(clamp);
                float intBitsToFloat = Float.intBitsToFloat((int) (j & 4294967295L));
                long decayedBits = Float.floatToRawIntBits(decayed);
                // The decayed value goes into the high 32 bits and the untouched second component
                // into the low 32 bits.
                return (Float.floatToRawIntBits(intBitsToFloat) & 4294967295L) | (decayedBits << 32);
            }
        }
        return 0L;
    }

    @Override
    public final Object onPostFling(long j, long j2, Continuation2 continuation2) {
        return new VelocityValue(VelocityValue.copy(0.0f, 0.0f, 1, j2));
    }

    @Override
    public final long onPostScroll(int source, long j, long j2) {
        // Only source 2 with leftover first-component movement throws. Every other case reports
        // nothing consumed.
        if (source == 2 && Float.intBitsToFloat((int) (j2 >> 32)) != 0.0f) {
            throw new CancellationException("Scroll cancelled");
        }
        return 0L;
    }
}
