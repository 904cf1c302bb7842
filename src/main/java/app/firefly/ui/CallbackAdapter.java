/*
 * Adapts a Function0 so that invoke runs it and returns a value picked by classId: Unit for ids 0
 * to 12, Boolean.TRUE for 13 and 14, and the wrapped result clamped to 0..1 for 15. For any other
 * id it returns a new y0.b_2 holding the action and does not call the action. Id 12 checks for a
 * null action before calling it; the other calling cases do not.
 */
package app.firefly.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackAdapter implements Function0 {
    public final int classId;
    public final Function0 action;

    /**
     * i selects the behaviour in invoke, and any value outside 0 to 15, negative ones included,
     * falls to the default branch.
     */
    public CallbackAdapter(int i, Function0 function0) {
        this.classId = i;
        this.action = function0;
    }

    // The context and text are not used; this form always runs the plain callback.
    public CallbackAdapter(Function0 action, Context context, String s) {
        this.classId = 10;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                this.action.invoke();
                return Unit.INSTANCE;
            case 8:
                this.action.invoke();
                return Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return Unit.INSTANCE;
            case 11:
                this.action.invoke();
                return Unit.INSTANCE;
            case 12:
                Function0 function0 = this.action;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 13:
                this.action.invoke();
                return Boolean.TRUE;
            case 14:
                this.action.invoke();
                return Boolean.TRUE;
            case 15:
                // The action must return a Number here or the cast throws. For example, 1.4
                // becomes 1.0, -0.2 becomes 0.0 and 0.5 is kept, while NaN fails both comparisons
                // and passes through unchanged.
                float fFloatValue = ((Number) this.action.invoke()).floatValue();
                if (fFloatValue < 0.0f) {
                    fFloatValue = 0.0f;
                }
                return Float.valueOf(fFloatValue > 1.0f ? 1.0f : fFloatValue);
            default:
                return new y0.b_2(0, 0.0f, this.action);
        }
    }
}
