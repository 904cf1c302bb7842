/*
 * Maps each Preferences snapshot to the onboarding-completed flag, emitting false downstream
 * whenever that key was never written.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

internal class OnboardingCompletedCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[UserPreferences.ONBOARDING_COMPLETED] ?: false)
    }
}
