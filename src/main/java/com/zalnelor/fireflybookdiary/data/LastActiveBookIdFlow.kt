/*
 * Presents a Flow of b_2 as a Flow of Int by passing each collection through
 * LastActiveBookIdCollector, so nothing is read until collected.
 */
package com.zalnelor.fireflybookdiary.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import l6.b_2

class LastActiveBookIdFlow(private val flow: Flow<b_2>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(LastActiveBookIdCollector(collector))
    }
}
