/*
 * Presents a Flow of b_2 as a Flow of nullable String by collecting it through
 * LastNotificationDateCollector each time collect is called.
 */
package com.zalnelor.fireflybookdiary.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import l6.b_2

class LastNotificationDateFlow(private val flow: Flow<b_2>) :
    Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(LastNotificationDateCollector(collector))
    }
}
