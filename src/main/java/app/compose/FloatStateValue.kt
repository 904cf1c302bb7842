package app.compose

/**
 * [State] specialization that helps avoid boxing [Float] values.
 */
@EmptyStateIcons
public interface FloatStateValue : State<Float> {

    /**
     * Implementations return the primitive, and value boxes it on each read.
     */
    public fun getFloatValue(): Float

    @Suppress("UNCHECKED_CAST")
    override val value: Float
        get() = getFloatValue()
}
