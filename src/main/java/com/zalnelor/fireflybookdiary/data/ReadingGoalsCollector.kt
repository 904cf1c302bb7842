/*
 * Decodes the reading-goals entry of each Preferences snapshot into a List<ReadingGoal> via
 * UserPreferences.decodeReadingGoals, which receives null when the key is absent.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ReadingGoalsCollector<T>(
    private val collector: FlowCollector<List<ReadingGoal>>,
    private val preferences: UserPreferences
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val prefs = value as Preferences
        collector.emit(preferences.decodeReadingGoals(prefs[UserPreferences.READING_GOALS]))
    }
}
