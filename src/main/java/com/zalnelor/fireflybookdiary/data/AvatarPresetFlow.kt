/*
 * Turns a Preferences flow into a preset String flow; each collect wraps the caller's collector in
 * AvatarPresetCollector, giving one value per upstream snapshot.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AvatarPresetFlow(
    private val upstream: Flow<Preferences>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(AvatarPresetCollector(collector))
    }
}
