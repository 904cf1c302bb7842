/*
 * Runs queued actions in batches. Each serialised call parks a Waiter that holds its action and
 * continuation, and a later resumeWaiters call runs every parked action with one token and resumes
 * each caller with the result or exception. The first waiter of a generation triggers onNewWaiter
 * outside the lock; if that throws, the error becomes a lasting failure that fails all current and
 * later callers. Cancellation goes through ResumeHandler, which empties the Waiter and lowers the
 * count only within the same generation.
 */
package app.compose

import atomic.AtomicCounter
import callback.NewWaiterCallback
import collection.SlotList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Callers of [serialised] suspend until the next [resumeWaiters] call runs their actions.
 * The top bits of [counter] hold a 4-bit generation, the low 27 bits the number of waiters.
 */
class SerialMutex(val onNewWaiter: NewWaiterCallback) : SerialSemaphore {

    /**
     * Once set, every later serialised call fails at once with this error; nothing in this class
     * clears it.
     */
    var failure: Throwable? = null
    val lock = Any()
    val counter = AtomicCounter(0)
    /**
     * resumeWaiters swaps these two lists: the filled one is drained and cleared, then becomes the
     * spare for the next swap, so neither is reallocated.
     */
    var waiters = SlotList()
    var spareWaiters = SlotList()

    override suspend fun <R> serialised(action: (Long) -> R): R =
        suspendCancellableCoroutine { cancellable ->
            val maybeWaiter = Waiter()
            maybeWaiter.action = action
            maybeWaiter.lock = cancellable as CancellableContinuation<Any?>
            val generation = Ref.IntRef()
            generation.element = -1
            var isOneSlot = false
            synchronized(lock) {
                val errored = failure

                if (errored != null) {
                    cancellable.resumeWith(Result.failure(errored))
                    return@suspendCancellableCoroutine
                }

                var current: Int
                var token: Int
                do {
                    current = counter.get()
                    token = current + 1
                } while (!counter.compareAndSet(current, token))

                // Example: after nextGeneration leaves generation 2 with count 0, the next call
                // makes token (2 shl 27) + 1, whose low 27 bits are 1, so this caller is first and
                // triggers onNewWaiter.
                isOneSlot = (token and 0x7ffffff) == 1
                generation.element = (token ushr 27) and 0xF
                waiters.add(maybeWaiter)
            }
            cancellable.invokeOnCancellation(ResumeHandler(maybeWaiter, this, generation, 0))
            if (isOneSlot) {
                try {
                    // Called after the lock is released, so the callback does not run while
                    // holding it.
                    onNewWaiter.invoke()
                } catch (e: Throwable) {
                    synchronized(lock) {
                        // Only the first failure is recorded and fanned out to every parked
                        // continuation, including this caller's; the waiter list is then emptied
                        // and the count reset.
                        if (failure == null) {
                            failure = e
                            val pending = waiters
                            val content = pending.content
                            val size = pending.size
                            for (i in 0 until size) {
                                val continuation = (content[i] as Waiter).lock
                                continuation?.resumeWith(Result.failure(e))
                            }
                            waiters.clear()
                            nextGeneration()
                        }
                    }
                }
            }
        }

    fun resumeWaiters(token: Long) {
        synchronized(lock) {
            // The swap plus nextGeneration resets the count, so the next serialised call counts as
            // first again and fires onNewWaiter.
            val temp = waiters.also { waiters = spareWaiters }
            spareWaiters = temp
            nextGeneration()
            val size = temp.size
            for (j in 0 until size) {
                val waiter = temp.get(j) as Waiter

                // Waiters cancelled through ResumeHandler have both fields nulled and are skipped
                // here.
                val callback = waiter.action ?: continue
                val cardinality = waiter.lock ?: continue

                // Each action runs while the lock is held; an exception becomes a failed Result
                // for that caller only, and the loop goes on to the rest.
                val outcome = runCatching { callback(token) }
                cardinality.resumeWith(outcome)
            }
            temp.clear()
        }
    }

    // Advances the generation and resets the waiter count to zero
    private fun nextGeneration() {
        // Example: generation 15 with 4 waiters becomes generation 0 with count 0, because the
        // generation wraps within 4 bits.
        var current: Int
        do {
            current = counter.get()
        } while (!counter.compareAndSet(current, ((((current ushr 27) and 0xF) + 1) and 0xF) shl 27))
    }
}
