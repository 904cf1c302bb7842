package animation

/**
 * The hash helpers of Helpers.java (decompiled; it stays out) that the files in the build call:
 * (hash(value) + seed) * multiplier, so chaining with 31 gives the usual field-by-field hash.
 */
object Helpers {
    @JvmStatic
    fun combineFloatHash(value: Float, seed: Int, multiplier: Int): Int = (value.hashCode() + seed) * multiplier

    @JvmStatic
    fun combineLongHash(seed: Int, multiplier: Int, value: Long): Int = (value.hashCode() + seed) * multiplier
}
