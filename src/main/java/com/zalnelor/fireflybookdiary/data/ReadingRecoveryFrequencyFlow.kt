/*
 * Exposes upstream b_2 emissions as Ints; each collect call delegates to a new
 * ReadingRecoveryFrequencyCollector, so null values arrive as 7.
 */
package com.zalnelor.fireflybookdiary.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import l6.b_2

class ReadingRecoveryFrequencyFlow(
    private val upstream: Flow<b_2>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(ReadingRecoveryFrequencyCollector(collector))
    }
}
