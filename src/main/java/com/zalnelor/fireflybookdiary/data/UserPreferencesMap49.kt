package com.zalnelor.fireflybookdiary.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import l6.b_2

/** `map` over the stored preferences (motivational pushes enabled). */
class UserPreferencesMap49(
    private val upstream: Flow<b_2>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Upstream errors and cancellation propagate unchanged, since nothing here catches them.
        upstream.collect(UserPreferencesMap49Collector(collector))
    }
}
