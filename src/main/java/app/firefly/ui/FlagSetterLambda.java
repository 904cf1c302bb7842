/*
 * Coroutine body that sets a boolean state to true when its captured flag is true, and leaves the
 * state untouched when the flag is false. The kind is 0 or 1, and both branches do the same thing.
 * create copies the flag and the state into a fresh instance with the same kind. invoke builds
 * that copy and runs it at once, with no suspension point.
 */
package app.firefly.ui;

import androidx.camera.core.impl.utils.f_2;
import app.compose.MutableStateValue;
import app.continuation.Continuation2;
import app.coroutines.CoroutineScope;
import app.functions.Function2;
import app.kotlin.Unit;
import app.suspend.SuspendLambda;

public final class FlagSetterLambda extends SuspendLambda implements Function2 {
    /**
     * 0 selects the first branch; create turns any other value into 1.
     */
    public final int kind;
    public final boolean flag;
    public final MutableStateValue state;

    public FlagSetterLambda(boolean flag, MutableStateValue state, Continuation2 completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.flag = flag;
        this.state = state;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        // The value argument (the coroutine scope) is not captured, because the body takes no
        // parameter.
        switch (kind) {
            case 0:
                {
                    MutableStateValue state = this.state;
                    return new FlagSetterLambda(this.flag, state, completion, 0);
                }
            default:
                {
                    MutableStateValue state = this.state;
                    return new FlagSetterLambda(this.flag, state, completion, 1);
                }
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        int which = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation2 continuation = (Continuation2) completion;
        switch (which) {
            case 0:
                {
                    // The result of invokeSuspend is dropped; it is always Unit, so returning Unit
                    // directly gives the same answer.
                    FlagSetterLambda created = (FlagSetterLambda) create(coroutineScope, continuation);
                    Unit result = Unit.INSTANCE;
                    created.invokeSuspend(result);
                    return result;
                }
            default:
                {
                    FlagSetterLambda created = (FlagSetterLambda) create(coroutineScope, continuation);
                    Unit result = Unit.INSTANCE;
                    created.invokeSuspend(result);
                    return result;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0:
                f_2.M(result);
                // The state is only ever set to true here, never to false.
                if (this.flag) {
                    this.state.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            default:
                f_2.M(result);
                if (this.flag) {
                    this.state.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
        }
    }
}
