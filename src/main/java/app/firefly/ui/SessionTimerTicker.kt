/*
 * Publishes the elapsed seconds of a reading session into elapsedOutput once per second, adding
 * the live time since startedAt to accumulatedSeconds. When not running it resets the output to 0
 * and returns. Otherwise the loop ends only when its coroutine is cancelled at delay.
 */
package app.firefly.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class SessionTimerTicker(
    private val running: Boolean,
    private val elapsedOutput: MutableState<Long>,
    private val pausedFlag: MutableState<Boolean>,
    private val startedAt: MutableState<Long>,
    private val accumulatedSeconds: MutableState<Long>,
) {
    suspend operator fun invoke() {
        if (!running) {
            elapsedOutput.value = 0L
            return
        }

        while (true) {
            val paused = pausedFlag.value
            // Paused, or startedAt 0 (no live segment), shows only the stored total.
            val nextSeconds = if (paused || startedAt.value == 0L) {
                accumulatedSeconds.value
            } else {
                val liveSeconds = ((System.currentTimeMillis() - startedAt.value) / 1000)
                    .coerceAtLeast(0L)
                accumulatedSeconds.value + liveSeconds
            }
            elapsedOutput.value = nextSeconds
            delay(1000)
        }
    }
}
