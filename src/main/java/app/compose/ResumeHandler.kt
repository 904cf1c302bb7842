/*
 * Callback whose behaviour kind selects: kind 0 detaches a SerialMutex Waiter on cancellation, and
 * every other kind registers an ObserverCallback on a ViewTreeObserver through a
 * ViewTreeObserverHolder. The three untyped arguments are cast to match kind, so each creator must
 * pass the matching types.
 */
package app.compose

import android.view.ViewTreeObserver
import kotlin.jvm.internal.Ref
import observer.ObserverCallback
import observer.ViewTreeObserverHolder

class ResumeHandler(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            0 -> {
                val waiter = first as Waiter
                // Nulling action and lock makes resumeWaiters skip this waiter instead of running
                // its action and resuming a cancelled continuation.
                waiter.action = null
                waiter.lock = null
                val counter = (second as SerialMutex).counter
                val expected = (third as Ref.IntRef).element
                // Drop one waiter from the count only if the generation in the top bits is still the same
                while (true) {
                    val current = counter.get()
                    // Example: with expected 2 and counter (2 shl 27) + 3, the counter becomes (2
                    // shl 27) + 2; once resumeWaiters has moved to generation 3, the counter is
                    // left as it is.
                    val updated = if (((current ushr 27) and 0xF) == expected) {
                        current - 1
                    } else {
                        current
                    }
                    if (counter.compareAndSet(current, updated)) {
                        break
                    }
                }
            }
            else -> {
                first as ViewTreeObserverHolder
                val observer = second as ViewTreeObserver
                val scrollCallback = third as ObserverCallback
                first.register(observer, scrollCallback)
            }
        }
    }
}
