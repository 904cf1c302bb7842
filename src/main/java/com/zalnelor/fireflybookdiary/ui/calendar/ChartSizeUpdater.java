/*
 * Turns a gesture update into a callback call: invoke() receives an anchor, a position, a scale
 * and a rotation, divides the position by the layout's current width and height to get fractions,
 * and passes scale and both fractions to the Function3 held in the state. The callback is read
 * from the state on every call, so the newest one runs without rebuilding this object.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import app.compose.MutableStateValue;
import app.compose.ProvidableLocal;
import app.core.Unit;
import app.functions.Function3;
import app.functions.Function4;
import app.geometry.Offset;
import app.layout.LayoutBounds;

public final class ChartSizeUpdater implements Function4 {

    public final LayoutBounds layout;

    public final MutableStateValue callbackState;

    public ChartSizeUpdater(LayoutBounds layout, MutableStateValue stateValue) {
        this.layout = layout;
        this.callbackState = stateValue;
    }

    @Override
    public final Object invoke(Object anchor, Object position, Object scale, Object rotation) {
        Offset anchorOffset = (Offset) anchor;
        Offset offset = (Offset) position;
        Float scaleValue = (Float) scale;
        // A null scale or rotation throws NullPointerException here.
        scaleValue.getClass();
        ((Float) rotation).getClass();
        // Offsets and sizes are packed in one long, x or width in the high 32 bits and y or height
        // in the low 32, with offset parts stored as float bits; e.g. width 200 and x 50 give
        // 0.25.
        LayoutBounds layout = this.layout;
        // Position relative to the layout size, or 0 when that dimension is empty.
        float relativeX = (int) (layout.size() >> 32) > 0 ? Float.intBitsToFloat((int) (offset.packedValue >> 32)) / ((int) (layout.size() >> 32)) : 0.0f;
        float relativeY = (int) (layout.size() & 4294967295L) > 0 ? Float.intBitsToFloat((int) (offset.packedValue & 4294967295L)) / ((int) (layout.size() & 4294967295L)) : 0.0f;
        ProvidableLocal chartLocal = CalendarHelpers.chartLocal;
        ((Function3) this.callbackState.getValue()).invoke(scaleValue, relativeX, relativeY);
        return Unit.INSTANCE;
    }
}
