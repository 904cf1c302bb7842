/*
 * Turns the current clock and system time zone into epoch-millisecond windows, then forwards
 * matching DAO query flows into a collector with emitAll.
 */
package app.stats.ui

import com.zalnelor.fireflybookdiary.data.DayAggregateRow
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.flow.emitAll

private suspend fun StatisticsViewModel.collectSessionDurations(
    collector: kotlinx.coroutines.flow.FlowCollector<List<Long>>,
    window: TrendWindow,
) {
    val now = System.currentTimeMillis()
    // Uses fixed 24-hour days, so a 7-day window starts 604,800,000 ms before now, whatever the
    // calendar or daylight-saving shifts.
    val startAt = now - window.days * 24L * 60L * 60L * 1000L
    collector.emitAll(bookDao.getSessionDurationsBetween(startAt, now))
}

private suspend fun StatisticsViewModel.collectDailyAggregates(
    collector: kotlinx.coroutines.flow.FlowCollector<List<DayAggregateRow>>,
    days: Int,
) {
    val zone = ZoneId.systemDefault()
    val today = LocalDate.now(zone)
    // For days = 7, this is local midnight six days ago, and endAt is tomorrow's midnight, so the
    // range spans seven calendar days including today.
    val startAt = today.minusDays((days - 1).toLong()).atStartOfDay(zone).toInstant().toEpochMilli()
    val endAt = today.plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli()
    collector.emitAll(bookDao.getDailyAggregatesBetween(startAt, endAt))
}

private suspend fun StatisticsViewModel.collectLogsOn(
    collector: kotlinx.coroutines.flow.FlowCollector<List<Any?>>,
    date: LocalDate?,
) {
    // With no date selected, a single empty list is emitted and the DAO is not queried.
    val logs = if (date == null) {
        kotlinx.coroutines.flow.flowOf(emptyList())
    } else {
        val zone = ZoneId.systemDefault()
        val startAt = date.atStartOfDay(zone).toInstant().toEpochMilli()
        val endAt = date.plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli()
        bookDao.getLogsWithTitlesBetween(startAt, endAt)
    }
    collector.emitAll(logs)
}

private suspend fun <T, R> kotlinx.coroutines.flow.FlowCollector<R>.emitTransformed(
    value: T,
    transform: suspend (T) -> R,
) {
    // The transform runs before emit, so nothing is emitted if it throws.
    emit(transform(value))
}
