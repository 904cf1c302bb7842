package com.zalnelor.fireflybookdiary.data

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
