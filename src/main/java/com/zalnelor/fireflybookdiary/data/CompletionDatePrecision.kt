package com.zalnelor.fireflybookdiary.data

import java.util.Locale

/**
 * How exactly a finish date is known; [raw] is the value stored in books.completionDatePrecision
 * (column default 'EXACT'). A missing or blank value reads as EXACT, an unrecognised one as UNKNOWN.
 */
enum class CompletionDatePrecision(val raw: String) {
    EXACT("EXACT"),
    MONTH("MONTH"),
    YEAR("YEAR"),
    UNKNOWN("UNKNOWN");

    companion object {
        fun from(raw: String?): CompletionDatePrecision {
            val value = raw?.trim()?.uppercase(Locale.ROOT)?.takeIf { it.isNotEmpty() } ?: return EXACT
            return entries.firstOrNull { it.raw == value } ?: UNKNOWN
        }
    }
}

fun Book.normalizedCompletionPrecision(): CompletionDatePrecision {
    // Books not yet completed always report EXACT.
    if (status != "COMPLETED") return CompletionDatePrecision.EXACT
    val precision = CompletionDatePrecision.from(completionDatePrecision)
    // A missing or non-positive finishDate forces UNKNOWN whatever precision is stored.
    return if (precision == CompletionDatePrecision.UNKNOWN || (finishDate ?: 0L) <= 0L) {
        CompletionDatePrecision.UNKNOWN
    } else {
        precision
    }
}

fun Book.hasExactCompletionDate(): Boolean {
    return status == "COMPLETED" &&
        normalizedCompletionPrecision() == CompletionDatePrecision.EXACT &&
        (finishDate ?: 0L) > 0L
}

/**
 * UNKNOWN is neither exact nor approximate.
 */
fun Book.hasApproximateCompletionDate(): Boolean {
    return status == "COMPLETED" &&
        normalizedCompletionPrecision() in setOf(CompletionDatePrecision.MONTH, CompletionDatePrecision.YEAR)
}
