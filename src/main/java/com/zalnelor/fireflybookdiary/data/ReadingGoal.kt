package com.zalnelor.fireflybookdiary.data

enum class GoalPeriod { DAILY, WEEKLY, MONTHLY, YEARLY }

enum class GoalMetric { PAGES, MINUTES, BOOKS }

/** A reading goal; stored one per line as id|period|metric|target|active(1/0)|createdAt. */
data class ReadingGoal(
    val id: String,
    val period: GoalPeriod,
    val metric: GoalMetric,
    val target: Int,
    val isActive: Boolean,
    val createdAt: Long
)
