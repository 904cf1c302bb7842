/*
 * Releases a StateFlowHolder when it leaves composition. Both kinds call dispose and then cancel
 * the holder's mutable state, in that order.
 */
package app.animation;

import app.compose.RememberObserver;

public final class StateUpdater implements RememberObserver {
    public final int kind;
    public final StateFlowHolder owner;

    public StateUpdater(StateFlowHolder stateFlowHolder, int i) {
        this.kind = i;
        this.owner = stateFlowHolder;
    }

    @Override // app.compose.RememberObserver
    public final void onForgotten() {
        switch (this.kind) {
            case 0:
                StateFlowHolder stateFlowHolder = this.owner;
                stateFlowHolder.dispose();
                stateFlowHolder.mutable.cancel();
                return;
            default:
                StateFlowHolder stateFlowHolder2 = this.owner;
                stateFlowHolder2.dispose();
                stateFlowHolder2.mutable.cancel();
                return;
        }
    }
}
