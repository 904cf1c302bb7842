/*
 * Maps each Preferences snapshot to the stored avatar preset string, emitting "neutral" downstream
 * whenever that key is absent.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

internal class AvatarPresetCollector(
    private val downstream: FlowCollector<String>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[UserPreferences.USER_AVATAR_PRESET] ?: "neutral")
    }
}
