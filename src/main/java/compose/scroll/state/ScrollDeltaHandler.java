/*
 * Function object whose id picks one of two jobs on a scrollable state. Case 0 applies a float
 * scroll delta: it turns the delta into a whole step with a carried remainder, bounds the step by
 * the state's offsets, shifts the measured layout or falls back to a size-based adjustment, and
 * returns the amount to report. Any other id passes the state's currentIndex to an IndexReceiver.
 */
package compose.scroll.state;

import androidx.compose.ui.layout.d2_2;
import androidx.work.impl.r_2;

import com.google.android.gms.common.api.internal.k0_2;

import common.UnitResult;

import functions.Func1;

import app.resources.AppHelpers;

import layout.IndexReceiver;

import math.Icons;

import runtime.Accent;

import app.services.AppHelper;

import snapshot.SnapshotFrame;

public final class ScrollDeltaHandler implements Func1 {
    public final int id;
    public final ScrollableStateBase state;

    public ScrollDeltaHandler(ScrollableStateBase scrollableStateBase, int i) {
        this.id = i;
        this.state = scrollableStateBase;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0: {
                Float delta = (Float) obj;
                Number number = delta;
                float f = delta;
                final ScrollableStateBase scrollableStateBase = this.state;
                long bytesSize = AppHelpers.getBytesSize(scrollableStateBase);
                // The fraction left over from earlier deltas is added first. If roundToLong turns
                // 1.7 into 2, a remainder of 0.3 with a delta of 1.4 leaves -0.3 carried forward.
                float f2 = scrollableStateBase.remainder + f;
                long roundToLong = Icons.roundToLong(f2);
                scrollableStateBase.remainder = f2 - roundToLong;
                // The remainder is updated before this check, so deltas below 0.0001 in size still
                // build up over calls but return unchanged.
                if (!(Math.abs(f) < 0.0001f)) {
                    long target = bytesSize + roundToLong;
                    long clamp = r_2.j(target, scrollableStateBase.minOffset, scrollableStateBase.maxOffset);
                    // z records whether r_2.j changed the target, and it decides the return value
                    // below.
                    boolean z = target != clamp;
                    // j is the step actually taken from the current position, after r_2.j.
                    long j = clamp - bytesSize;
                    float f3 = (float) j;
                    scrollableStateBase.lastDelta = f3;
                    // The direction flags change only on a non-zero step, so a zero step keeps the
                    // previous values.
                    if (Math.abs(j) != 0) {
                        scrollableStateBase.canScrollForward.setValue(Boolean.valueOf(f3 > 0.0f));
                        scrollableStateBase.canScrollBackward.setValue(Boolean.valueOf(f3 < 0.0f));
                    }
                    MeasureResult measureResult = (MeasureResult) scrollableStateBase.measureResultState.getValue();
                    int i = (int) j;
                    int i2 = -i;
                    // The layout is shifted by the negated step. If an anchor item exists and
                    // cannot be shifted by the same amount, the whole shift is dropped and the
                    // fallback branch runs.
                    MeasureResult shifted = measureResult.withScrollDelta(i2);
                    if (shifted != null) {
                        MeasureResult anchorItem = scrollableStateBase.anchorItem;
                        if (anchorItem != null) {
                            MeasureResult shiftedAnchor = anchorItem.withScrollDelta(i2);
                            if (shiftedAnchor != null) {
                                scrollableStateBase.anchorItem = shiftedAnchor;
                            } else {
                                shifted = null;
                            }
                        }
                    }
                    if (shifted != null) {
                        scrollableStateBase.animateToItem(shifted, scrollableStateBase.scrollDirection, true);
                        scrollableStateBase.scrollRequest.setValue(UnitResult.INSTANCE);
                    } else {
                        k0_2 snapHolder = scrollableStateBase.snapHolder;
                        ScrollableStateBase holderState = (ScrollableStateBase) snapHolder.c;
                        Accent accent = (Accent) snapHolder.e;
                        // An average item size of zero adds 0 instead of dividing by zero.
                        // Otherwise the step is added in item units, so 300 over an average of 150
                        // adds 2.
                        float averageItemSize = holderState.getAverageItemSize() != 0 ? (float) i / holderState.getAverageItemSize() : 0.0f;
                        accent.setFloat(accent.getFloat() + averageItemSize);
                        d2_2 d2_2Value = (d2_2) scrollableStateBase.layoutCallbackState.getValue();
                        if (d2_2Value != null) {
                            d2_2Value.h();
                        }
                    }
                    // When r_2.j changed the target, the real step j is reported. Otherwise the
                    // incoming delta is reported even though rounding may have moved j.
                    f = (z ? Long.valueOf(j) : number).floatValue();
                }
                return f;
            }
            default:
                final IndexReceiver indexReceiver = (IndexReceiver) obj;
                final ScrollableStateBase scrollableStateBase3 = this.state;
                // The read observer is captured before unwrapping, so restoreSnapshot can put back
                // both the snapshot and its observer.
                SnapshotFrame currentSnapshot = AppHelper.currentSnapshot();
                Func1 e = currentSnapshot != null ? currentSnapshot.getReadObserver() : null;
                SnapshotFrame restoreSnapshot = AppHelper.unwrapSnapshot(currentSnapshot);
                try {
                    indexReceiver.onIndex(scrollableStateBase3.currentIndex);
                    return UnitResult.INSTANCE;
                } finally {
                    // The finally block restores the snapshot even when onIndex throws.
                    AppHelper.restoreSnapshot(currentSnapshot, restoreSnapshot, e);
                }
        }
    }
}
