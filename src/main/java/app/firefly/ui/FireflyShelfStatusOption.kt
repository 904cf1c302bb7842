/*
 * Holds a status value, its display label and a list of alias strings.
 */
package app.firefly.ui

data class FireflyShelfStatusOption(
    val status: String,
    val label: String,
    val aliases: List<String>,
)
