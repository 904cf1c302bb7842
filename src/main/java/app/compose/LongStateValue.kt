package app.compose

/**
 * [MutableStateValue] specialization that helps avoid boxing [Long] values.
 */
@EmptyStateIcons
public interface LongStateValue : LongState, MutableStateValue<Long> {
    /**
     * The current [Long] value of this [MutableStateValue].
     */
    public override var longValue: Long

    /**
     * Updates current [Long] value.
     */
    public fun updateLong(value: Long) {
        longValue = value
    }

    /**
     * Writes to value go through updateLong and then longValue, and reads unbox from longValue.
     */
    @Suppress("UNCHECKED_CAST")
    override var value: Long
        get() = longValue
        set(value) = updateLong(value as Long)
}
