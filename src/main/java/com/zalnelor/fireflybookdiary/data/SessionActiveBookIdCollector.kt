/*
 * Maps each b_2 item to the Int that c returns for SESSION_ACCUMULATED_SECONDS's sibling key
 * SESSION_ACTIVE_BOOK_ID and emits it downstream.
 */
package com.zalnelor.fireflybookdiary.data

import kotlinx.coroutines.flow.FlowCollector
import l6.b_2

class SessionActiveBookIdCollector(
    private val collector: FlowCollector<Int>
) : FlowCollector<b_2> {

    override suspend fun emit(value: b_2) {
        val preferenceKey = UserPreferences.SESSION_ACTIVE_BOOK_ID
        // A null result becomes 0, and a non-null result that is not an Int makes the cast throw.
        val collectValue = (value.c(preferenceKey) ?: 0) as Int
        collector.emit(collectValue)
    }
}
