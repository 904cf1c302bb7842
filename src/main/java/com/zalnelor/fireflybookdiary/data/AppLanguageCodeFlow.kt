/*
 * Maps upstream b_2 emissions to nullable language codes; each collect call wraps its collector in
 * a new AppLanguageCodeCollector.
 */
package com.zalnelor.fireflybookdiary.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import l6.b_2

class AppLanguageCodeFlow(
    private val upstream: Flow<b_2>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(AppLanguageCodeCollector(collector))
    }
}
