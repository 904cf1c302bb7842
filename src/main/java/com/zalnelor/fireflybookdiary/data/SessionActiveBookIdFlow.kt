/*
 * Presents a Flow of b_2 as a Flow of Int by collecting it through SessionActiveBookIdCollector
 * each time collect is called.
 */
package com.zalnelor.fireflybookdiary.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import l6.b_2

class SessionActiveBookIdFlow(private val flow: Flow<b_2>) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(SessionActiveBookIdCollector(collector))
    }
}
