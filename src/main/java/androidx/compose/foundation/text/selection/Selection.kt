/*
 * Pairs start and end c0_2 values with a flag for crossed handles.
 */
package androidx.compose.foundation.text.selection

data class Selection(
    val start: c0_2,
    val end: c0_2,
    val handlesCrossed: Boolean
)
