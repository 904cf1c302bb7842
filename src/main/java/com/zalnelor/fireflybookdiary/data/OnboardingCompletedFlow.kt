/*
 * Exposes the onboarding flag as a Boolean flow; each collect wraps the caller's collector in
 * OnboardingCompletedCollector, giving one value per upstream snapshot.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OnboardingCompletedFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(OnboardingCompletedCollector(collector))
    }
}
