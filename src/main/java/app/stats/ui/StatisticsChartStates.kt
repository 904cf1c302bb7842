package app.stats.ui

import com.zalnelor.fireflybookdiary.data.ReadingGoal
import com.zalnelor.fireflybookdiary.data.ReadingLog
import java.time.LocalDate

/** The logs behind the chart of one range. */
data class RangeChartState(val range: StatsRange, val logs: List<ReadingLog>) {
    companion object {
        val EMPTY = RangeChartState(StatsRange.DAYS_30, emptyList())
    }
}

/** The daily chart: the last [days] logs, and the logs of the selected day. */
data class DailyChartUi(
    val days: Int,
    val sessionCount: Int,
    val logs: List<ReadingLog>,
    val points: List<Float>,
    val selectedDate: LocalDate?,
    val selectedLogs: List<ReadingLog>,
)

/** A reading goal with how far it is reached (fraction 0..1). */
data class ReadingGoalProgress(val goal: ReadingGoal, val reached: Boolean, val fraction: Float)
