/*
 * Suspend lambda, taking a coroutine scope, that sets its captured MutableStateValue to
 * Boolean.TRUE. invoke copies itself through create with the supplied continuation and runs
 * invokeSuspend on the copy straight away with Unit. The body has no suspension point and returns
 * Unit. All six kinds do the same work, so kind only survives copying.
 */
package app.firefly.ui;

import androidx.camera.core.impl.utils.f_2;

import app.compose.MutableStateValue;
import app.continuation.Continuation2;
import app.coroutines.CoroutineScope;
import app.functions.Function2;
import app.lang.Unit;
import app.suspend.SuspendLambda;

public final class SetFlagCoroutine extends SuspendLambda implements Function2 {
    /**
     * This class only ever writes TRUE to it, so repeated runs leave it TRUE and nothing here sets
     * it back to false.
     */
    public final MutableStateValue flag;
    public final int kind;

    /**
     * The parameter order is state, continuation, kind; swapping the last two does not compile,
     * because kind is an int.
     */
    public SetFlagCoroutine(MutableStateValue mutableStateValue, Continuation2 completion, int kind) {
        // Arity 2 matches invoke's scope and continuation arguments.
        super(2, completion);
        this.kind = kind;
        this.flag = mutableStateValue;
    }
    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                return new SetFlagCoroutine(flag, completion, 0);
            }
            case 1: {
                return new SetFlagCoroutine(flag, completion, 1);
            }
            case 2: {
                return new SetFlagCoroutine(flag, completion, 2);
            }
            case 3: {
                return new SetFlagCoroutine(flag, completion, 3);
            }
            case 4: {
                return new SetFlagCoroutine(flag, completion, 4);
            }
            default: {
                return new SetFlagCoroutine(flag, completion, 5);
            }
        }
    }
    @Override
    public final Object invoke(Object scopeValue, Object continuationValue) {
        int kind = this.kind;
        CoroutineScope scope = (CoroutineScope) scopeValue;
        Continuation2 continuation = (Continuation2) continuationValue;
        switch (kind) {
            case 0: {
                // Working on a fresh copy leaves this instance free to be invoked again with
                // another continuation.
                SetFlagCoroutine coroutine = (SetFlagCoroutine) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                // invokeSuspend returns Unit for every kind, so its result is dropped and unit is
                // returned directly.
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                SetFlagCoroutine coroutine = (SetFlagCoroutine) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                SetFlagCoroutine coroutine = (SetFlagCoroutine) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                SetFlagCoroutine coroutine = (SetFlagCoroutine) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                SetFlagCoroutine coroutine = (SetFlagCoroutine) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                SetFlagCoroutine coroutine = (SetFlagCoroutine) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }
    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableStateValue flag = this.flag;
        switch (kind) {
            case 0: {
                // result goes through f_2.M before the flag is written.
                f_2.M(result);
                // Writing TRUE is idempotent: if the flag already holds TRUE, the value is
                // unchanged.
                flag.setValue(Boolean.TRUE);
                return unit;
            }
            case 1: {
                f_2.M(result);
                flag.setValue(Boolean.TRUE);
                return unit;
            }
            case 2: {
                f_2.M(result);
                flag.setValue(Boolean.TRUE);
                return unit;
            }
            case 3: {
                f_2.M(result);
                flag.setValue(Boolean.TRUE);
                return unit;
            }
            case 4: {
                f_2.M(result);
                flag.setValue(Boolean.TRUE);
                return unit;
            }
            default: {
                f_2.M(result);
                flag.setValue(Boolean.TRUE);
                return unit;
            }
        }
    }
}
