package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits the stored manual shelf order JSON, or an empty object when none is stored.
internal class ManualShelfOrderFlow(
    private val source: Flow<Preferences>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(
            object : FlowCollector<Preferences> {
                override suspend fun emit(value: Preferences) {
                    // Absent key yields "{}" so consumers always parse a JSON object. Emits on
                    // every preferences change, even unrelated keys.
                    collector.emit(value[UserPreferences.MANUAL_SHELF_BOOK_ORDER_JSON] ?: "{}")
                }
            },
        )
    }
}
