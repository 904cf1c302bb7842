/*
 * A reserved sentinel in a log's session time of day marks that no clock time was recorded.
 */
package com.zalnelor.fireflybookdiary.data

object ReadingTimePolicy {
    const val UNSPECIFIED_CLOCK_TIME = "__firefly_unspecified_clock_time__"

    fun hasKnownClockTime(log: ReadingLog): Boolean =
        !isClockTimeUnspecified(log.sessionTimeOfDay)

    fun isClockTimeUnspecified(value: String?): Boolean =
        value == UNSPECIFIED_CLOCK_TIME
}
