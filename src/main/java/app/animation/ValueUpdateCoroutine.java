/*
 * Single-shot suspend block that sets an Animatable to a new value. It runs the animatable's
 * pending update, converts the value with computeValue, and writes the result to both the flow's
 * mutable state and current, so the two agree.
 */
package app.animation;

import androidx.camera.core.impl.utils.f_2;
import app.coroutines.Continuation2;
import app.coroutines.internal.SuspendLambda;
import app.functions.OneArgFunction;
import kotlin.Unit;

public final class ValueUpdateCoroutine extends SuspendLambda implements OneArgFunction {
    public final Animatable owner;
    public final Object value;

    public ValueUpdateCoroutine(Animatable animatable, Object obj, Continuation2 continuation) {
        super(1, continuation);
        this.owner = animatable;
        this.value = obj;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation) {
        // The copy shares owner and value but links to the new continuation. The block can
        // therefore be started more than once.
        return new ValueUpdateCoroutine(this.owner, this.value, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Runs the fresh copy immediately with Unit and returns Unit, ignoring whatever
        // invokeSuspend returns.
        ValueUpdateCoroutine valueUpdateCoroutine = (ValueUpdateCoroutine) create((Continuation2) obj);
        Unit unit = Unit.INSTANCE;
        valueUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        f_2.M(obj);
        Animatable animatable = this.owner;
        // runUpdate is called before computeValue, so the new value is computed after the
        // animatable's update has run.
        Animatable.runUpdate(animatable);
        Object obj2 = Animatable.computeValue(animatable, this.value);
        animatable.flow.mutable.setValue(obj2);
        animatable.current.setValue(obj2);
        return Unit.INSTANCE;
    }
}
