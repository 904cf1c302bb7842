/*
 * Forwards, for each upstream b_2, the result of c with APP_LANGUAGE_CODE downstream, passing null
 * unchanged.
 */
package com.zalnelor.fireflybookdiary.data

import kotlinx.coroutines.flow.FlowCollector
import l6.b_2

class AppLanguageCodeCollector(
    private val collector: FlowCollector<String?>,
) : FlowCollector<b_2> {
    override suspend fun emit(value: b_2) {
        collector.emit(value.c(UserPreferences.APP_LANGUAGE_CODE))
    }
}
