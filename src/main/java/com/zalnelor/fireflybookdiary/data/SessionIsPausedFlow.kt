/*
 * Presents a Flow of b_2 as a Flow of Boolean by collecting it through SessionIsPausedCollector
 * each time collect is called.
 */
package com.zalnelor.fireflybookdiary.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import l6.b_2

class SessionIsPausedFlow(private val flow: Flow<b_2>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(SessionIsPausedCollector(collector))
    }
}
