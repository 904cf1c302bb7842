/*
 * Emits c's APP_UPDATE_PROMPT_LAST_DISMISSED_AT value for each upstream b_2, substituting 0L when
 * that value is null.
 */
package com.zalnelor.fireflybookdiary.data

import kotlinx.coroutines.flow.FlowCollector
import l6.b_2

class AppUpdatePromptDismissedCollector(
    private val collector: FlowCollector<Long>,
) : FlowCollector<b_2> {
    override suspend fun emit(value: b_2) {
        collector.emit(value.c(UserPreferences.APP_UPDATE_PROMPT_LAST_DISMISSED_AT) ?: 0L)
    }
}
