package app.firefly.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

/** Moves an [Animatable] to a target value inside the animation coroutine scope: animated for mode 0, snapped otherwise. */
class AnimateValueCoroutine(
    private val mode: Int,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val target: Float,
) {
    suspend fun run() {
        // Mode 0 animates over 180 ms and suspends until it ends or is cancelled. Every other mode
        // jumps straight to the target.
        when (mode) {
            0 -> animatable.animateTo(target, tween(180))
            else -> animatable.snapTo(target)
        }
    }
}
