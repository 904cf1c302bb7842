/*
 * Exposes the avatar URI setting as a Flow<String?>. Each collect wraps the collector in
 * UserPreferencesMap5Collector and collects upstream.
 */
package com.zalnelor.fireflybookdiary.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import l6.b_2

/** `map` over the stored preferences (avatar URI). */
class UserPreferencesMap5(
    private val upstream: Flow<b_2>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(UserPreferencesMap5Collector(collector))
    }
}
