/*
 * Holds the mutable state shared by one camera control's update tasks: the session, the executor
 * handed along with their callbacks, the pending options, the completer now waiting, and two
 * flags.
 */
package camera.control.internal;

import androidx.camera.camera2.internal.p_2;
import androidx.camera.core.impl.utils.executor.k_2;

import concurrent.Completer;

import options.OptionBundle;

public final class Camera2ControlState {
    public final k_2 executor;
    public Completer completer;
    public boolean submitRequested = false;
    public boolean updating = false;
    public final Object lock = new Object();
    public OptionBundle pendingOptions = new OptionBundle(3, (byte) 0);
    public final p_2 session;

    public Camera2ControlState(p_2 session, k_2 executor) {
        this.session = session;
        this.executor = executor;
    }
}
