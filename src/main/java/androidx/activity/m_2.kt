/*
 * Runs a queued runnable on the next draw of the activity's decor view. The draw listener is
 * removed once the reporter's value reads true after a run, or when a draw with nothing pending
 * comes 10 seconds after construction. register attaches the listener once, execute stores the
 * runnable and requests a frame, onDraw runs and clears it, and run removes the listener.
 */
package androidx.activity

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver
import app.firefly.coroutines.IdRunnable

class m_2(@JvmField val componentActivity: p_2) : l_2,
    ViewTreeObserver.OnDrawListener, Runnable {
    @JvmField
    var attached = false
    @JvmField
    var pendingRunnable: Runnable? = null
    @JvmField
    val deadline = SystemClock.uptimeMillis() + 10000L

    fun register(view: View) {
        if (!this.attached) {
            this.attached = true
            view.getViewTreeObserver().addOnDrawListener(this)
        }
    }

    /**
     * Only the latest runnable is kept, so a second call before the next draw replaces the first.
     */
    override fun execute(listener: Runnable) {
        pendingRunnable = listener
        val decorView = componentActivity.getWindow().getDecorView()

        if (attached) {
            // ask for a new frame (which will invoke onDraw) since we have a pending runnable
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decorView.invalidate()
            } else {
                decorView.postInvalidate()
            }
        } else {
            decorView.postOnAnimation(IdRunnable(this, 1))
        }
    }

    override fun onDraw() {
        if (this.pendingRunnable != null) {
            this.pendingRunnable!!.run()
            this.pendingRunnable = null
            val reporter = componentActivity.q.value as b0_2
            val reported = synchronized(reporter.a) {
                reporter.b
            }
            if (reported) {
                this.attached = false
                // Removal is posted rather than done here because a draw listener may not be
                // removed from inside onDraw.
                this.componentActivity.getWindow().getDecorView().post(this)
            }
        } else if (SystemClock.uptimeMillis() > deadline) {
            // the timeout ran out, so stop listening for draws on the next frame
            this.attached = false
            this.componentActivity.getWindow().getDecorView().post(this)
        }
    }

    override fun run() {
        // the onDraw listener won't be called anymore
        componentActivity.getWindow().getDecorView().getViewTreeObserver()
            .removeOnDrawListener(this)
    }
}
