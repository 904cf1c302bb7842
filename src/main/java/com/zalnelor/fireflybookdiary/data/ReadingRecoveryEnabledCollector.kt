/*
 * Emits c's READING_RECOVERY_ENABLED value for each upstream b_2, substituting true when that
 * value is null.
 */
package com.zalnelor.fireflybookdiary.data

import kotlinx.coroutines.flow.FlowCollector
import l6.b_2

class ReadingRecoveryEnabledCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<b_2> {
    override suspend fun emit(value: b_2) {
        collector.emit(value.c(UserPreferences.READING_RECOVERY_ENABLED) ?: true)
    }
}
