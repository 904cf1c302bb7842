/*
 * Each invocation creates a new Handler bound to the main Looper.
 */
package app.threading

import android.os.Handler
import android.os.Looper

object MainHandlerProvider : Function0<Handler> {

    override fun invoke() = Handler(Looper.getMainLooper())
}
