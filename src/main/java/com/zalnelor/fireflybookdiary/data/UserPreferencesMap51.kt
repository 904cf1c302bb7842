/*
 * Exposes the reminder minutes as a Flow<Int>. Every collect starts a new upstream collection
 * through a fresh UserPreferencesMap51Collector.
 */
package com.zalnelor.fireflybookdiary.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import l6.b_2

/** `map` over the stored preferences (reminder minutes). */
class UserPreferencesMap51(
    private val upstream: Flow<b_2>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(UserPreferencesMap51Collector(collector))
    }
}
