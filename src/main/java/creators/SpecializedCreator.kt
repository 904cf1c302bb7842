/*
 * Functional interface extending ContextCreator without adding any members of its own.
 */
package creators

fun interface SpecializedCreator<T, V> :
    ContextCreator<T, V>
