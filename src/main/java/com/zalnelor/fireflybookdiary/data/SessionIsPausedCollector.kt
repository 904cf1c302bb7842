/*
 * Maps each b_2 item to the Boolean that c returns for SESSION_IS_PAUSED and emits it downstream,
 * one value per item.
 */
package com.zalnelor.fireflybookdiary.data

import kotlinx.coroutines.flow.FlowCollector
import l6.b_2

class SessionIsPausedCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<b_2> {

    override suspend fun emit(value: b_2) {
        val preferenceKey = UserPreferences.SESSION_IS_PAUSED
        // A null result becomes false, and a non-Boolean result makes the cast throw.
        val collectedValue = (value.c(preferenceKey) ?: false) as Boolean
        collector.emit(collectedValue)
    }
}
