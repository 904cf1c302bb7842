/*
 * Turns the preferences stream into a stream of strings. Each collect call wraps the downstream
 * collector in UserPreferencesSpecialInlinedMap1Collector, which converts every Preferences
 * snapshot as it arrives.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

/**
 * Имя пользователя из настроек; пустая строка, если оно не задано.
 */
internal class UserPreferencesSpecialInlinedMap1(
    private val upstream: Flow<Preferences>
) : kotlinx.coroutines.flow.Flow<String> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<String>) {
        upstream.collect(
            UserPreferencesSpecialInlinedMap1Collector(
                unsafeFlow = collector
            )
        )
    }
}
