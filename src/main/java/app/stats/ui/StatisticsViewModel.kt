package app.stats.ui

import android.content.Context
import android.content.res.Resources

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.patrykandpatrick.vico.core.entry.ChartEntry
import com.patrykandpatrick.vico.core.entry.ChartEntryModelProducer
import com.patrykandpatrick.vico.core.entry.FloatEntry

import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookDao
import com.zalnelor.fireflybookdiary.data.ReadingLog
import com.zalnelor.fireflybookdiary.data.UserPreferences
import com.zalnelor.fireflybookdiary.data.stats.SafeReadingStreak
import com.zalnelor.fireflybookdiary.data.stats.SafeStatisticsCalculator
import com.zalnelor.fireflybookdiary.data.stats.StatisticsExportPeriod
import com.zalnelor.fireflybookdiary.data.stats.StatisticsExportSnapshot
import com.zalnelor.fireflybookdiary.data.stats.StatisticsSnapshot
import com.zalnelor.fireflybookdiary.data.stats.StatisticsVisualizationPreferences
import com.zalnelor.fireflybookdiary.data.summary.MonthlyReadingSummaryEngine
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryPeriod
import com.zalnelor.fireflybookdiary.data.summary.YearlyReadingSummaryEngine

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Derives every statistics screen value from logsFlow and booksFlow. Most outputs are StateFlows
 * shared with WhileSubscribed(5_000), so their upstream keeps running for 5 s after the last
 * collector leaves.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class StatisticsViewModel(
    private val bookDao: BookDao,
    private val logsFlow: StateFlow<List<ReadingLog>>,
    private val booksFlow: Flow<List<Book>>,
    private val userPreferences: UserPreferences,
    context: Context
) : ViewModel() {

    /**
     * Holds only the application's resources, never the passed context, so no Activity outlives
     * its lifetime through this ViewModel.
     */
    private val resources: Resources = context.applicationContext.resources

    private val streakState = MutableStateFlow(ReadingStreak(0, 0))
    val streak: StateFlow<ReadingStreak> = streakState.asStateFlow()

    private val periodState = MutableStateFlow(TrendWindow.DAYS_30)
    val period: StateFlow<TrendWindow> = periodState.asStateFlow()

    private val dailySummaryState = MutableStateFlow(SessionDistributionUi(0, 0))
    val dailySummary: StateFlow<SessionDistributionUi> = dailySummaryState.asStateFlow()

    val statistics: StateFlow<StatisticsSnapshot> =
        combine(logsFlow, booksFlow, periodState) { logs, books, period ->
            SafeStatisticsCalculator.calculate(logs, books, trendWindowDays(period, logs))
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), StatisticsSnapshot.EMPTY)

    private val exportPeriodState =
        MutableStateFlow(StatisticsExportPeriod.currentYear())
    val exportPeriod: StateFlow<StatisticsExportPeriod> =
        exportPeriodState.asStateFlow()

    val exportSnapshot: StateFlow<StatisticsExportSnapshot> =
        combine(logsFlow, booksFlow, exportPeriodState) { logs, books, period ->
            SafeStatisticsCalculator.exportSnapshot(logs, books, period)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), StatisticsExportSnapshot.EMPTY)

    /**
     * The month comes from the clock at construction and does not advance on its own while this
     * ViewModel lives.
     */
    private val monthState = MutableStateFlow(
        LocalDate.now().let { ReadingSummaryPeriod.Month(it.year, it.monthValue) }
    )

    /**
     * Starts from a summary of empty lists for the selected month, so collectors get a value
     * before any data arrives.
     */
    val monthlySummary =
        combine(logsFlow, booksFlow, monthState) { logs, books, month ->
            MonthlyReadingSummaryEngine.build(logs, books, month)
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            MonthlyReadingSummaryEngine.build(emptyList(), emptyList(), monthState.value)
        )

    /**
     * Six months, oldest first. Offsets 5 down to 0 from a June today give January through June.
     * Today is read again on each emission.
     */
    val monthlyTrend =
        combine(logsFlow, booksFlow) { logs, books ->
            val today = LocalDate.now()
            (5 downTo 0).map { offset ->
                val day = today.minusMonths(offset.toLong())
                MonthlyReadingSummaryEngine.build(logs, books, ReadingSummaryPeriod.Month(day.year, day.monthValue))
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    private val yearState = MutableStateFlow(
        ReadingSummaryPeriod.Year(LocalDate.now().year)
    )

    val yearlySummary =
        combine(logsFlow, booksFlow, yearState) { logs, books, year ->
            YearlyReadingSummaryEngine.build(logs, books, year)
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            YearlyReadingSummaryEngine.build(emptyList(), emptyList(), yearState.value)
        )

    val visualPreferences: StateFlow<StatisticsVisualizationPreferences> =
        userPreferences.statisticsVisualizationPreferences
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), StatisticsVisualizationPreferences.DEFAULT)

    /**
     * Only MINUTES picks minutesSeries; every other metric shows pagesSeries.
     */
    val chartData: StateFlow<List<Float>> =
        combine(statistics, visualPreferences) { stats, prefs ->
            if (prefs.primaryMetric == com.zalnelor.fireflybookdiary.data.stats.StatisticsMetric.MINUTES)
                stats.minutesSeries else stats.pagesSeries
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    val trendChart = ChartEntryModelProducer(listOf(FloatEntry(0f, 0f)))

    private val selectedDay = MutableStateFlow<LocalDate?>(null)

    val chartRangeState = MutableStateFlow(ChartRange.DAYS_30)
    private val chartRange: StateFlow<ChartRange> = chartRangeState.asStateFlow()

    private val chartMetricState = MutableStateFlow(ChartMetric.MINUTES)

    val minutesChart = ChartEntryModelProducer(listOf(FloatEntry(0f, 0f)))
    val pagesChart = ChartEntryModelProducer(listOf(FloatEntry(0f, 0f)))

    /**
     * flatMapLatest drops the previous range's log collection as soon as the range changes.
     */
    val rangeSummary: StateFlow<RangeChartState> =
        chartRange
            .flatMapLatest { range -> logsFlow.map { logs -> range to logs } }
            .map { (range, logs) -> RangeChartState(range, logs) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), RangeChartState.EMPTY)

    private val chartDays: StateFlow<Int> =
        chartRange
            .map { it.days }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), 30)

    /**
     * takeLast(days) keeps the last `days` entries of the list. It counts logs, not calendar days,
     * and which logs it keeps follows the list order.
     */
    private val chartState: StateFlow<DailyChartUi> =
        combine(
            chartDays,
            chartDays.flatMapLatest { days -> logsFlow.map { logs -> logs.takeLast(days) } },
            selectedDay,
            selectedDay.flatMapLatest { day ->
                logsFlow.map { logs ->
                    if (day == null) emptyList()
                    else logs.filter {
                        // Matching uses the device's default zone, so the same log can fall on a
                        // different day after a zone change.
                        Instant.ofEpochMilli(it.date).atZone(ZoneId.systemDefault()).toLocalDate() == day
                    }
                }
            }
        ) { days, rangeLogs, day, dayLogs ->
            DailyChartUi(days, rangeLogs.size, rangeLogs, emptyList(), day, dayLogs)
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            DailyChartUi(30, 0, emptyList(), emptyList(), null, emptyList())
        )

    /**
     * Keyed caches. An entry is created on first request and kept for the ViewModel's lifetime.
     */
    private val streakStates = mutableMapOf<Int, MutableStateFlow<ReadingStreak>>()
    private val streakLogs = mutableMapOf<Int, List<ReadingLog>>()

    val pageSessionHistogram: StateFlow<List<Int>> =
        logsFlow
            .map { logs -> logs.map { it.pagesRead } }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * Integer division truncates: 119 seconds counts as 1 minute.
     */
    val minuteSessionHistogram: StateFlow<List<Int>> =
        logsFlow
            .map { logs -> logs.map { (it.durationSeconds / 60L).toInt() } }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    private val chartProducers = mutableMapOf<Int, ChartEntryModelProducer>()
    private val chartEntries = mutableMapOf<Int, List<ChartEntry>>()
    private val dailyLogStates = mutableMapOf<Int, MutableStateFlow<List<ReadingLog>>>()
    private val sessionStates = mutableMapOf<Int, MutableStateFlow<List<ReadingLog>>>()

    private val goalProgressState = MutableStateFlow<List<ReadingGoalProgress>>(emptyList())
    val goalProgress: StateFlow<List<ReadingGoalProgress>> = goalProgressState.asStateFlow()

    /**
     * Fills both values once at start, then again on every emission. refreshStreak reads logsFlow
     * itself; the collected value is only a trigger.
     */
    init {
        refreshStreak()
        refreshDailySummary()
        viewModelScope.launch { logsFlow.collect { refreshStreak() } }
        viewModelScope.launch { booksFlow.collect { refreshDailySummary() } }
    }

    private fun progressFor(goal: ReadingGoal, value: Int): ReadingGoalProgress {
        val target = goal.target
        // Fraction is clamped to 0..1. Value 30 of target 120 gives 0.25; value 150 gives 1 and
        // counts as reached.
        val fraction = (value.toFloat() / target).coerceIn(0f, 1f)
        return ReadingGoalProgress(goal, value >= target, fraction)
    }

    private fun streakFrom(logs: List<ReadingLog>): ReadingStreak {
        val safe: SafeReadingStreak = SafeStatisticsCalculator.streak(logs)
        return ReadingStreak(safe.currentDays, safe.bestDays)
    }

    // ALL_TIME spans from the first day with activity up to today, capped at 3660 days.
    private fun trendWindowDays(window: TrendWindow, logs: List<ReadingLog>): Int {
        if (window != TrendWindow.ALL_TIME) {
            // Fixed windows use their own day count, never less than 1.
            return window.days.coerceAtLeast(1)
        }
        // Only logs with pages or time count as activity. With none, the window falls back to 30
        // days.
        val firstDay = logs
            .filter { it.pagesRead > 0 || it.durationSeconds > 0L }
            .map { Instant.ofEpochMilli(it.date).atZone(ZoneId.systemDefault()).toLocalDate() }
            .minOrNull()
            ?: return 30
        // Inclusive of both ends: a first day of today gives 1, and one ten days ago gives 11.
        val days = ChronoUnit.DAYS.between(firstDay, LocalDate.now()) + 1L
        // A first day in the future gives a negative span, which is raised to 1.
        return days.coerceIn(1L, 3660L).toInt()
    }

    /**
     * Returns the same flow instance for the same key on every call.
     */
    fun sessionsFor(key: Int): MutableStateFlow<List<ReadingLog>> =
        sessionStates.getOrPut(key) { MutableStateFlow(emptyList()) }

    fun dailyLogsFor(key: Int): MutableStateFlow<List<ReadingLog>> =
        dailyLogStates.getOrPut(key) { MutableStateFlow(emptyList()) }

    fun chartProducerFor(key: Int): ChartEntryModelProducer =
        chartProducers.getOrPut(key) {
            // Starts with two zero points so a line can be drawn before real entries arrive.
            ChartEntryModelProducer(listOf(FloatEntry(0f, 0f), FloatEntry(1f, 0f)))
        }

    fun streakStateFor(key: Int): MutableStateFlow<ReadingStreak> =
        streakStates.getOrPut(key) { MutableStateFlow(ReadingStreak(0, 0)) }

    fun selectMonth(year: Int, month: Int) {
        // If building the period throws, the call is ignored and the current month stays.
        val period = runCatching { ReadingSummaryPeriod.Month(year, month) }.getOrNull() ?: return
        if (monthState.value != period) {
            monthState.value = period
        }
    }

    fun selectYear(year: Int) {
        val period = runCatching { ReadingSummaryPeriod.Year(year) }.getOrNull() ?: return
        if (yearState.value != period) {
            yearState.value = period
        }
    }

    fun refreshDailySummary() {
        viewModelScope.launch {
            // Each call launches its own coroutine and uses one snapshot of the logs.
            val logs = logsFlow.first()
            dailySummaryState.value = SessionDistributionUi(logs.size, logs.sumOf { it.pagesRead })
        }
    }

    fun refreshStreak() {
        viewModelScope.launch {
            streakState.value = streakFrom(logsFlow.first())
        }
    }

    companion object {
        // Charts need at least two points to draw a line.
        @JvmStatic
        fun padEntries(entries: ArrayList<ChartEntry>): List<ChartEntry> {
            // Two zero points stand in for an empty series.
            if (entries.isEmpty()) {
                return listOf(FloatEntry(0f, 0f), FloatEntry(1f, 0f))
            }
            if (entries.size >= 2) {
                // Two or more entries are returned unchanged.
                return entries
            }
            val only = entries.first()
            // A single point at (3, 12) gains (4, 12), which draws a flat segment.
            return listOf(only, FloatEntry(only.x + 1f, only.y))
        }
    }
}
