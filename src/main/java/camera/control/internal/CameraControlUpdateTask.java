/*
 * Runnable that installs a new completer on a shared control state and fails any completer it
 * replaces. If a submit has been requested, it then gives a y5_2 built from the state, with the
 * state's executor, to the b method of the session's n() result. The id picks a branch, but both
 * branches run the same steps, so every id behaves alike.
 */
package camera.control.internal;

import androidx.camera.core.impl.a1_2;

import concurrent.Completer;

import io.grpc.internal.y5_2;

public final class CameraControlUpdateTask implements Runnable {
    public final int id;
    public final Completer completer;
    public final Camera2ControlState state;

    public CameraControlUpdateTask(Camera2ControlState camera2ControlState, Completer completer, int i) {
        this.id = i;
        this.state = camera2ControlState;
        this.completer = completer;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                final Camera2ControlState camera2ControlState = this.state;
                // updating is set before any check. It is cleared only on the submit path, so a
                // task that finds no submit request leaves it true.
                camera2ControlState.updating = true;
                Completer previous = camera2ControlState.completer;
                // A completer still held from an earlier update is failed with an a1_2 rather than
                // dropped, so its holder learns that newer options replaced it.
                if (previous != null) {
                    previous.setException(new a1_2("Camera2CameraControl was updated with new options."));
                    camera2ControlState.completer = null;
                }
                camera2ControlState.completer = this.completer;
                // Without a submit request the task stops once the new completer is stored.
                if (camera2ControlState.submitRequested) {
                    camera2ControlState.session.n().b(new y5_2(camera2ControlState, 4), camera2ControlState.executor);
                    camera2ControlState.updating = false;
                    return;
                }
                return;
            // Same steps as case 0, for every other id.
            default:
                final Camera2ControlState camera2ControlState2 = this.state;
                camera2ControlState2.updating = true;
                Completer previous2 = camera2ControlState2.completer;
                if (previous2 != null) {
                    previous2.setException(new a1_2("Camera2CameraControl was updated with new options."));
                    camera2ControlState2.completer = null;
                }
                camera2ControlState2.completer = this.completer;
                if (camera2ControlState2.submitRequested) {
                    camera2ControlState2.session.n().b(new y5_2(camera2ControlState2, 4), camera2ControlState2.executor);
                    camera2ControlState2.updating = false;
                    return;
                }
                return;
        }
    }
}
