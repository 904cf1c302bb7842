/*
 * Predicate that accepts only active daily minute goals whose target is above zero.
 */
package com.zalnelor.fireflybookdiary.data

internal val DailyGoalActiveFilter = { goal: ReadingGoal ->
    goal.isActive &&
        goal.period == GoalPeriod.DAILY &&
        goal.metric == GoalMetric.MINUTES &&
        goal.target > 0
}
