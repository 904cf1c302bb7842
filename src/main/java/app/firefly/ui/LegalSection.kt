/*
 * Holds a titled block of legal text as separate lines.
 */
package app.firefly.ui

data class LegalSection(
    val title: String,
    val lines: List<String>,
)
