/*
 * Fades a float animation to zero over 160 ms, then runs a callback.
 */
package app.firefly.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

private suspend fun animateThenRun(glowAnim: Animatable<Float, AnimationVector1D>,
                                   onComplete: () -> Unit) {
    glowAnim.animateTo(targetValue = 0f, animationSpec = tween(durationMillis = 160))
    // Runs only after animateTo returns; if the animation is cancelled, animateTo throws first and
    // this is skipped.
    onComplete()
}
