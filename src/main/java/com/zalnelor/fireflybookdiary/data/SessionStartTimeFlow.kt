/*
 * Presents a Flow of b_2 as a Flow of Long by collecting it through SessionStartTimeCollector each
 * time collect is called.
 */
package com.zalnelor.fireflybookdiary.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import l6.b_2

class SessionStartTimeFlow(private val flow: Flow<b_2>) : Flow<Long> {

    override suspend fun collect(collector: FlowCollector<Long>) {
        flow.collect(SessionStartTimeCollector(collector))
    }
}
