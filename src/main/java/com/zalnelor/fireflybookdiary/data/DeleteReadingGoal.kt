/*
 * Drops the goal with goalId from the decoded READING_GOALS list, then realigns DAILY_GOAL_MINUTES
 * with the goals that remain.
 */
package com.zalnelor.fireflybookdiary.data

import l6.b_2

internal suspend fun UserPreferences.deleteReadingGoal(editor: b_2, goalId: String) {
    // Every goal with a matching id is removed; an unknown id still re-encodes the same list.
    val remaining = decodeReadingGoals(editor.c(UserPreferences.READING_GOALS))
        .filterNot { it.id == goalId }
    // An empty result goes to editor.d rather than being encoded.
    if (remaining.isEmpty()) {
        editor.d(UserPreferences.READING_GOALS)
    } else {
        editor.e(UserPreferences.READING_GOALS, encodeReadingGoals(remaining))
    }
    // The newest active daily minutes goal drives the legacy daily goal value.
    val compatGoal = remaining.asSequence()
        .filter { DailyGoalActiveFilter.invoke(it) }
        .maxByOrNull { it.createdAt }
    if (compatGoal != null) {
        editor.e(UserPreferences.DAILY_GOAL_MINUTES, compatGoal.target)
    } else {
        // A remaining inactive or zero-target daily minute goal leaves DAILY_GOAL_MINUTES
        // untouched.
        val hasDailyMinuteGoal = remaining.any { it.period == GoalPeriod.DAILY && it.metric == GoalMetric.MINUTES }
        if (remaining.isEmpty() || !hasDailyMinuteGoal) {
            editor.d(UserPreferences.DAILY_GOAL_MINUTES)
        }
    }
}
