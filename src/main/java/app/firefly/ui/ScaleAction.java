/*
 * Applies a stored progress value either to a graphics layer or to a transition, depending on
 * kind.
 */
package app.firefly.ui;

import app.color.LayerScope;
import app.functions.Function1;
import app.lang.Unit;
import app.math.ClosedFloatRange;
import app.transition.TransitionKt;
import app.transition.TransitionScope;
import app.transition.TransitionSpec;

public final class ScaleAction implements Function1 {
    public final int kind;
    public final float progress;

    public ScaleAction(int kind, float progress) {
        this.kind = kind;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object target) {
        switch (this.kind) {
            case 0: {
                LayerScope layer = (LayerScope) target;
                layer.getClass();
                float progress = this.progress;
                layer.setScaleX(progress);
                // For kind 0, scaleX follows progress directly, while scaleY and alpha share 0.74
                // + 0.3 × progress. So progress 0 gives 0.74 and progress 1 gives 1.04.
                float f = (progress * 0.3f) + 0.74f;
                layer.setScaleY(f);
                layer.setAlpha(f);
                return Unit.INSTANCE;
            }
            default: {
                TransitionScope transitionScope = (TransitionScope) target;
                transitionScope.getClass();
                // the shared default spec is read but not used
                Object transitionSpec = TransitionSpec.defaultSpec;
                // Every other kind animates the transition scope with a new spec built from
                // progress, 0 and the range 0 to 1.
                TransitionKt.animateTo(transitionScope, new TransitionSpec(this.progress, 0, new ClosedFloatRange(0.0f, 1.0f)));
                return Unit.INSTANCE;
            }
        }
    }
}
