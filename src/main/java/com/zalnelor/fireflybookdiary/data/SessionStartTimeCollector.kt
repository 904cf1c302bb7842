/*
 * Maps each b_2 item to the Long that c returns for SESSION_START_TIME and emits it downstream,
 * one value per item.
 */
package com.zalnelor.fireflybookdiary.data

import kotlinx.coroutines.flow.FlowCollector
import l6.b_2

class SessionStartTimeCollector(private val collector: FlowCollector<Long>) :
    FlowCollector<b_2> {

    override suspend fun emit(value: b_2) {
        val preferenceKey = UserPreferences.SESSION_START_TIME
        // The default is the Long 0L so that the cast to Long succeeds when the result is null.
        val collectValue = (value.c(preferenceKey) ?: (0L)) as Long
        collector.emit(collectValue)
    }
}
