/*
 * Single-method listener interface notified through onStateUpdated with one argument.
 */
package app.installstate;

import com.google.android.play.core.install.zza;

public interface StateUpdateListener<StateT> {
    void onStateUpdated(zza state);
}
