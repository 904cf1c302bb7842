/*
 * Single-method interface whose b maps an i1_2 value to a d0_2 or to null.
 */
package androidx.compose.foundation.text.selection

import androidx.camera.camera2.internal.i1_2

fun interface f0_2 {
    fun b(input: i1_2): d0_2?
}
