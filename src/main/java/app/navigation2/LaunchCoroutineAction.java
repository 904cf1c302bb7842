/*
 * Zero-argument callback that starts a LaunchedStateTask for repository in scope through
 * vh.k0_2.r, with index choosing the mode number given to the task.
 */
package app.navigation2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import app.material.m4_2;

public final class LaunchCoroutineAction implements Function0 {
    public final int index;

    public final CoroutineScope scope;
    public final m4_2 repository;

    public LaunchCoroutineAction(CoroutineScope coroutineScope, m4_2 state, int i) {
        this.index = i;
        this.scope = coroutineScope;
        this.repository = state;
    }

    @Override
    public final Object invoke() {
        // Index and mode do not line up: index 0 starts mode 1, index 1 starts mode 0, and any
        // other index starts mode 2.
        switch (this.index) {
            case 0:
                vh.k0_2.r(this.scope, null, new LaunchedStateTask(this.repository, null, 1), 3);
                return Unit.INSTANCE;
            case 1:
                vh.k0_2.r(this.scope, null, new LaunchedStateTask(this.repository, null, 0), 3);
                return Unit.INSTANCE;
            default:
                vh.k0_2.r(this.scope, null, new LaunchedStateTask(this.repository, null, 2), 3);
                return Unit.INSTANCE;
        }
    }
}
