/*
 * Reads the book-detail-tip-dismissed flag from each upstream element and emits it downstream. Any
 * element other than Preferences throws ClassCastException at the cast.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class UserPreferencesSpecialInlinedMap64Collector<T>(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(`value`: T) {
        val `it` = `value` as Preferences
        val stored = `it`[UserPreferences.BOOK_DETAIL_TIP_DISMISSED]
        // An absent key reads as false.
        val flag = stored ?: false
        downstream.emit(flag)
    }
}
