/*
 * Pairs a calendar day with a page count and a duration in seconds.
 */
package app.firefly.ui

import java.time.LocalDate

data class DaySummary(
    val day: LocalDate,
    val pages: Int,
    val seconds: Long
)
