/*
 * Defers a two-float callback: invoke boxes the stored first and second values and passes them in
 * that order, returning Unit, so every call sends the same pair.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FloatPairAction implements Function0 {
    public final Function2 callback;
    public final float first;
    public final float second;

    public FloatPairAction(Function2 callback, float first, float second) {
        this.callback = callback;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(Float.valueOf(this.first), Float.valueOf(this.second));
        return Unit.INSTANCE;
    }
}
