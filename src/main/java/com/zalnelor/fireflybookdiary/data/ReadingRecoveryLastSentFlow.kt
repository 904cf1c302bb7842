/*
 * Exposes upstream b_2 emissions as Longs; each collect call delegates to a new
 * ReadingRecoveryLastSentCollector, so null values arrive as 0L.
 */
package com.zalnelor.fireflybookdiary.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import l6.b_2

class ReadingRecoveryLastSentFlow(
    private val upstream: Flow<b_2>,
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(ReadingRecoveryLastSentCollector(collector))
    }
}
