/*
 * Immutable pairing of a directory with a list of any element type.
 */
package app.export2

import java.io.File

data class ScanResult(
    val dir: File,
    val files: List<*>,
)
