/*
 * Maps an a0_2 value and an Int offset to a Long.
 */
package androidx.compose.foundation.text.selection

interface k_2 {
    fun a(info: a0_2, offset: Int): Long
}
