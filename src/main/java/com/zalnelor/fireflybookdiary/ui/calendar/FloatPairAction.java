package com.zalnelor.fireflybookdiary.ui.calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds two floats and passes them to the callback as (first, second) each time it is invoked,
 * boxing them anew on every call.
 */
public final class FloatPairAction implements Function0 {
    public final Function2 callback;
    public final float first;
    public final float second;

    public FloatPairAction(Function2 callback, float f, float f2) {
        this.callback = callback;
        this.first = f;
        this.second = f2;
    }

    @Override
    public final Object invoke() {
        Float valueOf = Float.valueOf(this.first);
        Float valueOf2 = Float.valueOf(this.second);
        this.callback.invoke(valueOf, valueOf2);
        return Unit.INSTANCE;
    }
}
