/*
 * Bundles the settings for one burst of particles: direction and spread, speed limits, damping,
 * sizes, colors, shapes, lifetime, fading, start position, delay, rotation and emitter.
 */
package app.geometry

import engine.EmitterConfig
import models.Circle
import models.Shape
import models.Size
import models.Square
import positions.Position

/**
 * Only colors, position and emitter have no defaults, so every caller must supply them; all other
 * fields fall back to the listed values.
 */
data class Party(
    val angle: Int = 0,
    val spread: Int = 360,
    val speed: Float = 0.0f,
    val maxSpeed: Float = 30.0f,
    val damping: Float = 0.9f,
    val size: List<Size> = listOf(Size.SMALL, Size.MEDIUM, Size.LARGE),
    val colors: List<Int>,
    val shapes: List<Shape> = listOf(Square, Circle),
    val timeToLive: Long = 2000L,
    val fadeOutEnabled: Boolean = true,
    val position: Position,
    val delay: Int = 0,
    val rotation: RotationConfig = RotationConfig(),
    val emitter: EmitterConfig
)
