/*
 * Holds one particle's position, size, color, rotation, horizontal scale, shape and alpha as
 * immutable values.
 */
package app.geometry

import models.Shape

data class Particle(
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
    val color: Int,
    val rotation: Float,
    val scaleX: Float,
    val shape: Shape,
    val alpha: Int
)
