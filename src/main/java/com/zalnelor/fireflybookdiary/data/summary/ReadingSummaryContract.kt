/*
 * Rejects a year LocalDate cannot hold, rethrowing DateTimeException as IllegalArgumentException
 * naming that year.
 */
package com.zalnelor.fireflybookdiary.data.summary

import java.time.DateTimeException
import java.time.LocalDate

internal fun requireValidYear(year: Int) {
    try {
        LocalDate.of(year, 1, 1)
    } catch (e: DateTimeException) {
        throw IllegalArgumentException("Invalid summary year: $year", e)
    }
}
