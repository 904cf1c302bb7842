package com.zalnelor.fireflybookdiary.data

import androidx.compose.runtime.Composable

/**
 * The plain members of CommonHelpers.java (decompiled; it stays out) that the files in the build
 * call, with the same results.
 */
object CommonHelpers {
    /** first + second + third; a null second or third appends "null". */
    @JvmStatic
    fun concat3(first: String, second: String?, third: String?): String =
        StringBuilder(first).append(second).append(third).toString()

    /** Appends value and suffix and returns the builder's whole contents. */
    @JvmStatic
    fun appendFloat(builder: StringBuilder, value: Float, suffix: Char): String =
        builder.append(value).append(suffix).toString()

    /** Shows the tile's content (invokeAndEnd of the decompiled form). */
    @Composable
    fun TileContent(content: @Composable () -> Unit) {
        content()
    }
}
