/*
 * Predicate that treats a moving particle as expired once its alpha reaches zero or below.
 */
package app.geometry

import engine.MovingParticle
import kotlin.jvm.internal.Lambda

object ParticleExpiredCheck : Lambda<Boolean>(1), (MovingParticle) -> Boolean {
    override operator fun invoke(particle: MovingParticle): Boolean = particle.alpha <= 0
}
