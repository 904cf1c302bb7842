/*
 * Lifecycle owner that also exposes a SessionStore as its state.
 */
package app.ui2

import androidx.lifecycle.LifecycleOwner
import app.compose.SessionStore

interface StateHolder : LifecycleOwner {
    val state: SessionStore
}
