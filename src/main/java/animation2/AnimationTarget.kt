package animation2

import androidx.compose.animation.tooling.ComposeAnimation

/**
 * A [ComposeAnimation] whose animated value is of type [T].
 */
interface AnimationTarget<T> : ComposeAnimation
