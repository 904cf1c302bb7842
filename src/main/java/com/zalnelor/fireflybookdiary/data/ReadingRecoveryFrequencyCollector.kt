/*
 * Emits c's READING_RECOVERY_FREQUENCY_DAYS value for each upstream b_2, substituting 7 when that
 * value is null.
 */
package com.zalnelor.fireflybookdiary.data

import kotlinx.coroutines.flow.FlowCollector
import l6.b_2

class ReadingRecoveryFrequencyCollector(
    private val collector: FlowCollector<Int>,
) : FlowCollector<b_2> {
    override suspend fun emit(value: b_2) {
        collector.emit(value.c(UserPreferences.READING_RECOVERY_FREQUENCY_DAYS) ?: 7)
    }
}
