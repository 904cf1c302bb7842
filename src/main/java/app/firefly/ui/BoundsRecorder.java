/*
 * Callback on a shared DashboardState whose index picks one of two jobs. Index 0 records a layout
 * node's window bounds in the holder's map under key. Any other index makes key the selected item
 * and resets the drag offset, the pending item and the expanded flag.
 */
package app.firefly.ui;

import androidx.compose.ui.layout.g0_2;
import h3.Offset;
import h3.b_2;
import app.functions.Function1;
import qg.Unit;
import y2.v_2;

public final class BoundsRecorder implements Function1 {
    public final int index;
    public final DashboardState holder;
    public final Object key;

    public BoundsRecorder(DashboardState holder, Object key, int index) {
        this.index = index;
        this.holder = holder;
        this.key = key;
    }

    @Override
    public final Object invoke(Object input) {
        switch (this.index) {
            case 0:
                g0_2 coordinates = (g0_2) input;
                coordinates.getClass();
                long positionInWindow = coordinates.Y(0L);
                v_2 boundsMap = this.holder.interactionSource;
                Object key = this.key;
                // Position and size each arrive packed in a long, split by a 32-bit shift or mask.
                // For example, position halves 10f (high) and 20f (low) with size halves 100
                // (high) and 50 (low) give the rectangle (10, 20, 110, 70).
                int xInt = (int) (positionInWindow & 0xFFFFFFFFL);
                int yInt = (int) (positionInWindow >> 32);
                long size = coordinates.a();
                int width = (int) (size >> 32);
                int height = (int) (size & 0xFFFFFFFFL);
                float x = Float.intBitsToFloat(xInt);
                float y = Float.intBitsToFloat(yInt);
                float right = y + width;
                float bottom = x + height;
                b_2 rect = new b_2(y, x, right, bottom);
                // An existing entry for the same key is replaced, so the map keeps only the latest
                // bounds per key.
                boundsMap.put(key, rect);
                break;
            default:
                Offset offset = (Offset) input;
                DashboardState state = this.holder;
                state.selectedItem.setValue(this.key);
                state.dragOffset.setValue(new Offset(0L));
                state.pendingItem.setValue(null);
                state.isExpanded.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
