/*
 * Sets up one of two pointer-input routines on a Compose pointer scope, both bound to the same
 * n2.g2_2 state. Kind 0 passes a ChartSizeUpdater built from the scope and the state to q0.f_2.e.
 * Any other kind passes a ValueUpdater of kind 19 to q0.h3_2.d. A suspended call hands
 * COROUTINE_SUSPENDED back to the caller, and a completed one yields Unit.INSTANCE.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import app.ui.ValueUpdater;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CalendarPointerHandler implements PointerInputEventHandler {
    public final int kind;
    public final n2.g2_2 state;

    public CalendarPointerHandler(int pointerCase, n2.g2_2 state) {
        this.kind = pointerCase;
        this.state = state;
    }

    @Override
    public final Object invoke(PointerInputScope pointerScope, Continuation continuation) {
        Object result;
        switch (this.kind) {
            case 0:
                result = q0.f_2.e(pointerScope, new q0.j3_2(new ChartSizeUpdater(pointerScope, this.state), null), continuation);
                // Any completed result from q0.f_2.e is discarded and replaced with Unit.INSTANCE.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    break;
                } else {
                    // Returning COROUTINE_SUSPENDED unchanged lets the coroutine machinery resume
                    // this call later.
                    return result;
                }
            default:
                // Only the ValueUpdater, the scope and the continuation vary; the two nulls and
                // the trailing 14 are fixed.
                result = q0.h3_2.d(pointerScope, new ValueUpdater(19, this.state), null, null, continuation, 14);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    break;
                } else {
                    return result;
                }
        }
        return Unit.INSTANCE;
    }
}
