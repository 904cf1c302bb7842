/*
 * A single two-argument equality test, which EqualityPolicy implements with mode-based checks.
 */
package app.compose

interface EqualityComparator<T> {

    fun areEqual(a: T, b: T): Boolean

}
