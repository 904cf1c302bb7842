/*
 * Holds an optional summary number and its availability, and shows it only when available or
 * partial and a value exists.
 */
package com.zalnelor.fireflybookdiary.data.summary

data class ReadingSummaryMetric<T: Number>(
    val value: T? = null,
    val availability: ReadingSummaryDataAvailability = ReadingSummaryDataAvailability.UNAVAILABLE
) {
    val shouldDisplay: Boolean
        get() = availability != ReadingSummaryDataAvailability.UNAVAILABLE && value != null
}
