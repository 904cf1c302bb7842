package com.zalnelor.fireflybookdiary.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import l6.b_2

/** `map` over the stored preferences (daily reminder enabled). */
class UserPreferencesMap50(
    private val upstream: Flow<b_2>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // This completes when upstream completes and never ends collection on its own.
        upstream.collect(UserPreferencesMap50Collector(collector))
    }
}
