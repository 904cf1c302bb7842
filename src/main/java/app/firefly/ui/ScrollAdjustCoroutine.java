/*
 * Suspend lambda that settles an animated offset after being invoked with a scope and a number. It
 * launches an animation toward plus or minus `maxOffset` when the current magnitude reaches the
 * threshold, and toward zero otherwise. The animation runs in the captured scope through
 * `AnimateValueCoroutine` and is not awaited.
 */
package app.firefly.ui;

import app.animation.Animatable;
import app.functions.Function3;
import continuations.Continuation2;
import core.Unit;
import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;
import suspending.SuspendLambda;

public final class ScrollAdjustCoroutine extends SuspendLambda implements Function3 {
    public final Animatable $animatable;
    public final float $maxOffset;
    public final float $threshold;
    /**
     * The settle animation is launched here, not in the scope passed to `invoke`.
     */
    public final CoroutineScope $yRotation;

    public ScrollAdjustCoroutine(Animatable animatable, float threshold, float maxOffset, CoroutineScope coroutineScope, Continuation2 continuation) {
        super(3, continuation);
        this.$animatable = animatable;
        this.$threshold = threshold;
        this.$maxOffset = maxOffset;
        this.$yRotation = coroutineScope;
    }

    @Override
    public final Object invoke(Object scopeArg, Object velocityArg, Object continuationArg) {
        CoroutineScope coroutineScope = (CoroutineScope) scopeArg;
        ((Number) velocityArg).floatValue();
        // Each call copies the captured values into a fresh instance and runs its body at once.
        // The numeric argument is unboxed but never used.
        ScrollAdjustCoroutine scrollAdjustCoroutine = new ScrollAdjustCoroutine(this.$animatable, this.$threshold, this.$maxOffset, this.$yRotation, (Continuation2) continuationArg);
        Unit unit = Unit.INSTANCE;
        scrollAdjustCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        androidx.camera.core.impl.utils.f_2.M(result);
        Animatable animatable = this.$animatable;
        float target = 0.0f;
        float abs = Math.abs(((Number) animatable.getValue()).floatValue());
        float threshold = this.$threshold;
        // Past the threshold, settle at the max offset on the dragged side; otherwise return to zero.
        if (abs >= threshold) {
            // Example with threshold 40 and `maxOffset` 120: a value of -55 settles at -120, and
            // 30 settles at 0. A value exactly at the threshold also settles at the maximum. A
            // value of 0 with threshold 0 goes to `-maxOffset`.
            target = ((Number) animatable.getValue()).floatValue() > 0.0f ? this.$maxOffset : -this.$maxOffset;
        }
        CoroutineLauncher.launch(this.$yRotation, null, new AnimateValueCoroutine(animatable, target, null, 0), 3);
        return Unit.INSTANCE;
    }
}
