package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

/**
 * Порядок папок полки в виде JSON; пустой массив, если он не сохранён.
 */
internal class UserPreferencesSpecialInlinedMap10(
    private val upstream: Flow<Preferences>
) : kotlinx.coroutines.flow.Flow<String> {
    /**
     * Each collect starts a new upstream collection and maps every Preferences snapshot to one
     * JSON string, without buffering.
     */
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<String>) {
        upstream.collect(
            UserPreferencesSpecialInlinedMap10Collector(
                unsafeFlow = collector
            )
        )
    }
}
