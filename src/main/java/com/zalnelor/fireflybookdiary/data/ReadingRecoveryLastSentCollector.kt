/*
 * Emits c's READING_RECOVERY_LAST_SENT_AT value for each upstream b_2, substituting 0L when that
 * value is null.
 */
package com.zalnelor.fireflybookdiary.data

import kotlinx.coroutines.flow.FlowCollector
import l6.b_2

class ReadingRecoveryLastSentCollector(
    private val collector: FlowCollector<Long>,
) : FlowCollector<b_2> {
    override suspend fun emit(value: b_2) {
        collector.emit(value.c(UserPreferences.READING_RECOVERY_LAST_SENT_AT) ?: 0L)
    }
}
