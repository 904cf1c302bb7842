package androidx.room

/**
 * Walks [V] in order and runs the matching step of [W] on [X] with each entry's index.
 */
class r2_2(
    @JvmField val V: Array<p0_2>,
    @JvmField val W: s2_2,
    @JvmField val X: i2_2,
) : suspend (g2_2) -> Unit {

    override suspend fun invoke(scope: g2_2) {
        val steps = V
        var index = 0
        val length = steps.size

        while (index < length) {
            val step = steps[index]
            // Ordinal 0 does nothing, 1 calls s2_2.c and 2 calls s2_2.d, each with the entry's
            // position in V.
            when (step.ordinal) {
                0 -> {
                }

                1 -> s2_2.c(W, X, index)

                2 -> s2_2.d(W, X, index)

                else -> throw NoWhenBranchMatchedException()
            }
            ++index
        }
    }
}
