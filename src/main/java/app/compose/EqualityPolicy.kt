/*
 * Picks an equality test by integer mode: 0 reports no two values as equal, 1 compares references,
 * and every other mode uses ==, so VALUE and STRUCTURAL compare alike. One instance serves as both
 * an EqualityComparator and a StateEquality.
 */
package app.compose

class EqualityPolicy(val mode: Int) : EqualityComparator<Any?>, StateEquality<Any?> {

    override fun areEqual(a: Any?, b: Any?): Boolean {
        return when (mode) {
            0 -> false
            1 -> a === b
            else -> a == b
        }
    }

    /**
     * Mode 2 (VALUE) and any mode without a name here fall back to the default Object string.
     */
    override fun toString(): String = when (mode) {
        0 -> "NeverEqualPolicy"
        1 -> "ReferentialEqualityPolicy"
        3 -> "StructuralEqualityPolicy"
        4 -> "Empty"
        else -> super.toString()
    }

    companion object {
        @JvmField
        val NEVER = EqualityPolicy(0)

        @JvmField
        val REFERENTIAL = EqualityPolicy(1)

        @JvmField
        val VALUE = EqualityPolicy(2)

        @JvmField
        val STRUCTURAL = EqualityPolicy(3)
    }
}
