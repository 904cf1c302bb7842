/*
 * Base for records that own a SelectionMutableState built from a factory and decide, from newly
 * provided data, whether an existing state holder can be reused or must be replaced.
 */
package app.compose

abstract class StateRecord(createState: () -> Any?) {
    val reader: SelectionMutableState = SelectionMutableState(createState)

    abstract fun createState(value: Any?): androidx.appcompat.widget.y_2

    open fun getSnapshot(): StateValueBase {
        return reader
    }

    /**
     * Reuses [previous] when it can take the provided value, otherwise makes a new holder.
     */
    fun updatedState(provided: androidx.appcompat.widget.y_2, previous: StateValueBase): StateValueBase {
        // A ValueState is reused only when provided.d is set, taking the new value in place; a
        // SelectionState is reused only when d is unset and provided.c() equals its held value, so
        // an unchanged value keeps the same holder.
        val reused: StateValueBase? = when (previous) {
            is ValueState -> {
                if (provided.d) {
                    previous.state.value = provided.c()
                    previous
                } else {
                    null
                }
            }

            is SelectionState -> {
                if ((provided.c || provided.b != null) && !provided.d && provided.c() == previous.value) {
                    previous
                } else {
                    null
                }
            }

            else -> null
        }
        if (reused == null) {
            if (provided.d) {
                val value = provided.b
                // A new value holder uses the comparator in provided.a, or
                // EqualityPolicy.STRUCTURAL, which compares with ==, when that is null.
                val policy = provided.a as EqualityComparator<Any?>?
                val state = MutableValueState(value, policy ?: EqualityPolicy.STRUCTURAL)
                return ValueState(state)
            }
            return SelectionState(provided.c())
        }
        return reused
    }
}
