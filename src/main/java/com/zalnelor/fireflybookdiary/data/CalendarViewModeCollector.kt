/*
 * Maps each Preferences snapshot to the stored calendar view mode, emitting "classic" downstream
 * whenever that key has no value.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

internal class CalendarViewModeCollector(
    private val downstream: FlowCollector<String>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[UserPreferences.CALENDAR_VIEW_MODE] ?: "classic")
    }
}
