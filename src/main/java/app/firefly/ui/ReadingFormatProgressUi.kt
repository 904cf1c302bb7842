/*
 * Holds one reading format's progress as a fraction and its display texts.
 */
package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.ReadingProgressKind

internal data class ReadingFormatProgressUi(
    val kind: ReadingProgressKind,
    val fraction: Float?,
    val percentText: String?,
    val valueText: String,
)
