/*
 * Exposes upstream b_2 emissions as Booleans; each collect call delegates to a new
 * ReadingRecoveryEnabledCollector, so null values arrive as true.
 */
package com.zalnelor.fireflybookdiary.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import l6.b_2

class ReadingRecoveryEnabledFlow(
    private val upstream: Flow<b_2>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ReadingRecoveryEnabledCollector(collector))
    }
}
