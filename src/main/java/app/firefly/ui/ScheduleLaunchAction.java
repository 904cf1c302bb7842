/*
 * Zero-argument action that launches an AnimateThenRun coroutine on a captured scope, passing its
 * animatable and a callback; type 0 selects variant 0, and any other type selects variant 1.
 */
package app.firefly.ui;

import app.animation.Animatable;
import app.coroutines.CoroutineLauncher;
import app.coroutines.CoroutineScope;
import app.functions.Function0;
import app.results.Unit;

public final class ScheduleLaunchAction implements Function0 {
    public final int type;
    public final CoroutineScope scope;
    public final Animatable animatable;
    public final Function0 $visible;

    public ScheduleLaunchAction(CoroutineScope scope, Animatable animatable, Function0 function0, int i) {
        this.type = i;
        this.scope = scope;
        this.animatable = animatable;
        this.$visible = function0;
    }

    @Override
    public final Object invoke() {
        // Invoking returns Unit right after the launch, so the animation and callback run later on
        // the scope; each call starts a separate task.
        switch (this.type) {
            case 0:
                {
                    AnimateThenRun task = new AnimateThenRun(this.animatable, this.$visible, null, 0);
                    CoroutineLauncher.launch(this.scope, null, task, 3);
                    break;
                }
            default:
                {
                    AnimateThenRun task = new AnimateThenRun(this.animatable, this.$visible, null, 1);
                    CoroutineLauncher.launch(this.scope, null, task, 3);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
