package com.zalnelor.fireflybookdiary.data

/** The string helper that InsetsValues' toString (androidx/compose/foundation/layout/r1.java) calls. */
object StringUtils {
    /** Appends the last value and the closing character and returns the builder's whole text. */
    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: Int, end: Char): String =
        builder.append(value).append(end).toString()
}
