/*
 * Maps each b_2 item to the nullable String that c returns for LAST_NOTIFICATION_DATE and emits it
 * downstream, one value per item.
 */
package com.zalnelor.fireflybookdiary.data

import kotlinx.coroutines.flow.FlowCollector
import l6.b_2

class LastNotificationDateCollector(private val collector: FlowCollector<String?>) :
    FlowCollector<b_2> {

    override suspend fun emit(value: b_2) {
        val preferenceKey = UserPreferences.LAST_NOTIFICATION_DATE
        // There is no default, so a null result reaches the downstream collector as null.
        val collectValue = (value.c(preferenceKey)) as String?
        collector.emit(collectValue)
    }
}
