/*
 * Maps each Preferences snapshot to the stored app theme mode, emitting "classic" downstream
 * whenever that key is unset.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

internal class ThemeModeCollector(
    private val downstream: FlowCollector<String>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[UserPreferences.APP_THEME_MODE] ?: "classic")
    }
}
