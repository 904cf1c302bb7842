/*
 * Turns a DrawScope argument into a StateUpdater for the holder. kind 0 gives updater kind 0, and
 * any other kind gives updater kind 1.
 */
package app.animation;

import app.compose.DrawScope;
import app.functions.OneArgFunction;

public final class DeferredFactory implements OneArgFunction {
    public final int kind;
    public final StateFlowHolder owner;

    public DeferredFactory(StateFlowHolder stateFlowHolder, int i) {
        this.kind = i;
        this.owner = stateFlowHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // The cast throws ClassCastException for non-DrawScope input, even though the scope is not
        // used afterwards.
        DrawScope drawScope = (DrawScope) obj;
        switch (i) {
            case 0:
                return new StateUpdater(this.owner, 0);
            default:
                return new StateUpdater(this.owner, 1);
        }
    }
}
