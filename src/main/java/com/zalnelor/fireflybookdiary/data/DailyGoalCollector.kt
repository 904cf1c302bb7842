/*
 * Resolves each Preferences snapshot to one daily reading target, checking decoded daily goals
 * before the minutes key and then a default of 20.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DailyGoalCollector<T>(private val collector: FlowCollector<Int>, private val preferences: UserPreferences) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val prefs = value as Preferences
        // Newest matching goal wins; otherwise fall back to the stored minutes
        val activeGoal = preferences.decodeReadingGoals(prefs[UserPreferences.READING_GOALS])
            .asSequence()
            .filter { it.isDaily }
            .maxByOrNull { it.createdAt }
        // For example, daily goals created at 100 (target 30) and 200 (target 45) emit 45.
        collector.emit(activeGoal?.target ?: (prefs[UserPreferences.DAILY_GOAL_MINUTES] ?: 20))
    }
}
