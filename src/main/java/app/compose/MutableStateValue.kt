package app.compose

@EmptyStateIcons
interface MutableStateValue<T> : State<T> {
    /**
     * This redeclares the read-only value from State as writable.
     */
    override var value: T
}
