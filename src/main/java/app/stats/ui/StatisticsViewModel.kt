/*
 * Holds the statistics screen state as StateFlows built from a shared log StateFlow, a book flow
 * and stored preferences. Most derived values come from combine chains that rebuild whenever logs,
 * books or a selected period emit. These chains are shared while subscribed, with a five-second
 * grace after the last collector leaves. A few values are pushed by refresh methods instead: the
 * streak, the daily summary and the period totals, which the init block and selectRange trigger.
 * The heatmap pulls day aggregates from the DAO for a window sized by trendWindowDays and lays
 * them out with buildHeatmap. The setters at the end write visual preferences to UserPreferences,
 * which flow back through visualPreferences.
 */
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
import com.zalnelor.fireflybookdiary.data.ReadingGoal
import com.zalnelor.fireflybookdiary.data.DayAggregateRow
import com.zalnelor.fireflybookdiary.data.ReadingLog
import com.zalnelor.fireflybookdiary.data.UserPreferences
import com.zalnelor.fireflybookdiary.data.stats.OverviewStats
import com.zalnelor.fireflybookdiary.data.stats.SafeReadingStreak
import com.zalnelor.fireflybookdiary.data.stats.SafeStatisticsCalculator
import com.zalnelor.fireflybookdiary.data.stats.StatisticsDataLayer2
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
import java.time.YearMonth
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.Locale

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
 * flatMapLatest belongs to the experimental coroutines API, so the class opts in.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class StatisticsViewModel(
    val bookDao: BookDao,
    private val logsFlow: StateFlow<List<ReadingLog>>,
    private val booksFlow: Flow<List<Book>>,
    private val userPreferences: UserPreferences,
    context: Context
) : ViewModel() {

    private val resources: Resources = context.applicationContext.resources

    /**
     * Starts at zero current and best days until refreshStreak has read the logs.
     */
    private val streakState = MutableStateFlow(ReadingStreak(0, 0))
    val streak: StateFlow<ReadingStreak> = streakState.asStateFlow()

    /**
     * Drives both statistics and heatmap; selectRange writes it and then calls refresh for the
     * values that do not derive from flows.
     */
    private val periodState = MutableStateFlow(StatsRange.DAYS_30)
    val period: StateFlow<StatsRange> = periodState.asStateFlow()

    private val dailySummaryState = MutableStateFlow(SessionDistributionUi.EMPTY)
    val dailySummary: StateFlow<SessionDistributionUi> = dailySummaryState.asStateFlow()

    /**
     * The range is turned into a day count by trendWindowDays before the snapshot is built, so
     * ALL_TIME depends on the logs themselves. WhileSubscribed(5_000) keeps the upstream running
     * for five seconds after the last collector leaves, so a brief gap in collection does not
     * rebuild the snapshot.
     */
    val statistics: StateFlow<StatisticsSnapshot> =
        combine(logsFlow, booksFlow, periodState) { logs, books, period ->
            StatisticsDataLayer2.buildSnapshot(books, logs, trendWindowDays(period, logs))
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), StatisticsSnapshot.EMPTY)

    private val exportPeriodState =
        MutableStateFlow(StatisticsExportPeriod.currentYear())
    val exportPeriod: StateFlow<StatisticsExportPeriod> =
        exportPeriodState.asStateFlow()

    val exportSnapshot: StateFlow<StatisticsExportSnapshot> =
        combine(logsFlow, booksFlow, exportPeriodState) { logs, books, period ->
            StatisticsDataLayer2.buildExportSnapshot(books, logs, period)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), StatisticsExportSnapshot.EMPTY)

    /**
     * LocalDate.now() is evaluated once, when the ViewModel is created, so the initial month does
     * not advance on its own.
     */
    private val monthState = MutableStateFlow(
        LocalDate.now().let { ReadingSummaryPeriod.Month(it.year, it.monthValue) }
    )

    /**
     * The initial value is a real summary of the same month built from empty lists, so collectors
     * get a value of the right shape before the first combine emits.
     */
    val monthlySummary =
        combine(logsFlow, booksFlow, monthState) { logs, books, month ->
            MonthlyReadingSummaryEngine.build(books, logs, month)
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            MonthlyReadingSummaryEngine.build(emptyList(), emptyList(), monthState.value)
        )

    /**
     * Builds six summaries, oldest first, with offsets 5 down to 0 from the current month. If
     * today is in month 3, the list covers months 10, 11 and 12 of the previous year, then months
     * 1, 2 and 3. Today is read again each time logs or books emit.
     */
    val monthlyTrend =
        combine(logsFlow, booksFlow) { logs, books ->
            val today = LocalDate.now()
            (5 downTo 0).map { offset ->
                val day = today.minusMonths(offset.toLong())
                MonthlyReadingSummaryEngine.build(books, logs, ReadingSummaryPeriod.Month(day.year, day.monthValue))
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    private val yearState = MutableStateFlow(
        ReadingSummaryPeriod.Year(LocalDate.now().year)
    )

    val yearlySummary =
        combine(logsFlow, booksFlow, yearState) { logs, books, year ->
            YearlyReadingSummaryEngine.build(books, logs, year)
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            YearlyReadingSummaryEngine.build(emptyList(), emptyList(), yearState.value)
        )

    val visualPreferences: StateFlow<StatisticsVisualizationPreferences> =
        userPreferences.statisticsVisualizationPreferences
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), StatisticsVisualizationPreferences.DEFAULT)

    /**
     * Produces one float per day of the snapshot's daily activity. It uses minutes when the
     * preference is MINUTES and pages for any other metric.
     */
    val chartData: StateFlow<List<Float>> =
        combine(statistics, visualPreferences) { stats, prefs ->
            if (prefs.activityMetric == com.zalnelor.fireflybookdiary.data.stats.StatisticsActivityMetric.MINUTES)
                stats.period.dailyActivity.map { it.readingMinutes.toFloat() }
            else stats.period.dailyActivity.map { it.pagesRead.toFloat() }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * Chart producers start with a single zero point; nothing in this class feeds them afterwards.
     */
    val trendChart = ChartEntryModelProducer(listOf(FloatEntry(0f, 0f)))

    /**
     * Null means no day is selected, and then the day-log list in chartState is empty.
     */
    private val selectedDay = MutableStateFlow<LocalDate?>(null)

    /**
     * Public and mutable so callers can change the range; chartRange is its read-only view for the
     * flows below.
     */
    val chartRangeState = MutableStateFlow(StatsRange.DAYS_30)
    private val chartRange: StateFlow<StatsRange> = chartRangeState.asStateFlow()

    private val chartMetricState = MutableStateFlow(ChartMetric.MINUTES)

    val minutesChart = ChartEntryModelProducer(listOf(FloatEntry(0f, 0f)))
    val pagesChart = ChartEntryModelProducer(listOf(FloatEntry(0f, 0f)))

    /**
     * flatMapLatest drops the inner log subscription of the old range whenever the range changes,
     * so each emitted pair carries the current range.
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
     * rangeLogs is the last days entries of the log list by position, and dayLogs the logs falling
     * on the selected day. The fourth list passed to DailyChartUi is always empty here.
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
                        // Timestamps are converted in the system zone, so a log written just after
                        // local midnight counts toward the new day.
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

    private val streakStates = mutableMapOf<Int, MutableStateFlow<ReadingStreak>>()
    private val streakLogs = mutableMapOf<Int, List<ReadingLog>>()

    val pageSessionHistogram: StateFlow<List<Int>> =
        logsFlow
            .map { logs -> logs.map { it.pagesRead } }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * Integer division truncates, so a session of 119 seconds counts as 1 minute.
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

    /** The range the statistics screen shows; the same state as [period]. */
    val selectedRange: StateFlow<StatsRange> = period

    val overview: StateFlow<OverviewStats> = statistics
        .map { it.overview }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), OverviewStats.EMPTY)

    /** Pages and minutes read in the selected range; filled by [refresh]. */
    private val periodStatsState = MutableStateFlow(PeriodStats2(0, 0))
    val periodStats: StateFlow<PeriodStats2> = periodStatsState.asStateFlow()

    /** The month the reading calendar shows (the current one at start) and its logs. */
    private val calendarMonthState = MutableStateFlow(YearMonth.now())
    val calendarMonth: StateFlow<YearMonth> = calendarMonthState.asStateFlow()
    /**
     * Matches each log to a month in the system zone, so the shown month's list changes when
     * either the logs or calendarMonthState emit.
     */
    val calendarLogs: StateFlow<List<ReadingLog>> =
        combine(logsFlow, calendarMonthState) { logs, month ->
            logs.filter { YearMonth.from(Instant.ofEpochMilli(it.date).atZone(ZoneId.systemDefault())) == month }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * Minutes and sessions per day over the selected range, in week columns starting on Monday,
     * with the logs of the selected day.
     */
    internal val heatmap: StateFlow<Heatmap2UiState> =
        combine(periodState, logsFlow) { range, logs -> trendWindowDays(range, logs) }
            .flatMapLatest { days ->
                val today = LocalDate.now()
                // The window runs from midnight of the first day up to midnight after today. For 7
                // days that is six days before today at 00:00 up to tomorrow at 00:00. A new DAO
                // query replaces the old one whenever the range or the logs change the day count.
                val zone = ZoneId.systemDefault()
                val start = today.minusDays((days - 1).toLong()).atStartOfDay(zone).toInstant().toEpochMilli()
                val end = today.plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli()
                // The selected day and chartState's logs for that day are combined in, so
                // selecting a day updates the heatmap without a new query.
                combine(bookDao.getDailyAggregatesBetween(start, end), selectedDay, chartState) { rows, day, chart ->
                    buildHeatmap(days, rows, day, chart.selectedLogs, today)
                }
            }
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5_000),
                Heatmap2UiState(30, 0, emptyList(), emptyList(), null, emptyList())
            )

    /**
     * Collecting a StateFlow delivers its current value first, so both refreshes run once more
     * right after these direct calls. Afterwards they rerun on every log change.
     */
    init {
        refreshStreak()
        refreshDailySummary()
        viewModelScope.launch { logsFlow.collect { refreshStreak() } }
        viewModelScope.launch { logsFlow.collect { refreshDailySummary() } }
    }

    private fun progressFor(goal: ReadingGoal, value: Int): ReadingGoalProgress {
        val target = goal.target
        val fraction = (value.toFloat() / target).coerceIn(0f, 1f)
        return ReadingGoalProgress(goal, value >= target, fraction)
    }

    /**
     * Maps the calculator's current and best day counts into the UI streak type.
     */
    private fun streakFrom(logs: List<ReadingLog>): ReadingStreak {
        val safe: SafeReadingStreak = SafeStatisticsCalculator.streak(logs)
        return ReadingStreak(safe.currentDays, safe.bestDays)
    }

    // ALL_TIME spans from the first day with activity up to today, capped at 3660 days.
    private fun trendWindowDays(window: StatsRange, logs: List<ReadingLog>): Int {
        // Fixed ranges use their own day count, never below 1.
        if (window != StatsRange.ALL_TIME) {
            return window.days.coerceAtLeast(1)
        }
        // Logs with neither pages nor duration do not count as activity; with no active log at
        // all, the window falls back to 30 days.
        val firstDay = logs
            .filter { it.pagesRead > 0 || it.durationSeconds > 0L }
            .map { Instant.ofEpochMilli(it.date).atZone(ZoneId.systemDefault()).toLocalDate() }
            .minOrNull()
            ?: return 30
        // Both ends count: a first active day nine days ago gives 10 days.
        val days = ChronoUnit.DAYS.between(firstDay, LocalDate.now()) + 1L
        return days.coerceIn(1L, 3660L).toInt()
    }

    /**
     * getOrPut hands back the same flow for a key on every call, so writers and collectors of one
     * key share state. Nothing in this class removes entries.
     */
    fun sessionsFor(key: Int): MutableStateFlow<List<ReadingLog>> =
        sessionStates.getOrPut(key) { MutableStateFlow(emptyList()) }

    fun dailyLogsFor(key: Int): MutableStateFlow<List<ReadingLog>> =
        dailyLogStates.getOrPut(key) { MutableStateFlow(emptyList()) }

    fun chartProducerFor(key: Int): ChartEntryModelProducer =
        chartProducers.getOrPut(key) {
            // A new producer starts flat at zero from x 0 to x 1, the same two points padEntries
            // returns for an empty list.
            ChartEntryModelProducer(listOf(FloatEntry(0f, 0f), FloatEntry(1f, 0f)))
        }

    fun streakStateFor(key: Int): MutableStateFlow<ReadingStreak> =
        streakStates.getOrPut(key) { MutableStateFlow(ReadingStreak(0, 0)) }

    fun selectMonth(year: Int, month: Int) {
        // If constructing the period throws, the call is ignored and the current month stays.
        val period = runCatching { ReadingSummaryPeriod.Month(year, month) }.getOrNull() ?: return
        if (monthState.value != period) {
            monthState.value = period
        }
    }

    fun selectYear(year: Int) {
        // As in selectMonth, a year whose period cannot be constructed leaves the selection
        // unchanged.
        val period = runCatching { ReadingSummaryPeriod.Year(year) }.getOrNull() ?: return
        if (yearState.value != period) {
            yearState.value = period
        }
    }

    fun refreshDailySummary() {
        viewModelScope.launch {
            // first() on a StateFlow returns its current value at once, so this reads a snapshot
            // instead of subscribing.
            val logs = logsFlow.first()
            dailySummaryState.value = SessionDistributionUi.fromDurations(logs.map { it.durationSeconds })
        }
    }

    fun refreshStreak() {
        viewModelScope.launch {
            streakState.value = streakFrom(logsFlow.first())
        }
    }

    fun selectRange(range: StatsRange) {
        periodState.value = range
        refresh()
    }

    /**
     * Pages and minutes of the selected range, counted from today back; ALL_TIME reaches back to
     * the first day with reading.
     */
    fun refresh() {
        // Reads the logs once from the DAO, not from logsFlow. The streak and daily-summary
        // refreshes launch their own coroutines, so the three updates complete in no fixed order.
        viewModelScope.launch {
            val logs = bookDao.getAllLogsOnce()
            val stats = SafeStatisticsCalculator.periodStats(logs, trendWindowDays(periodState.value, logs), LocalDate.now(), ZoneId.systemDefault())
            periodStatsState.value = PeriodStats2(stats.pages, stats.minutes)
        }
        refreshStreak()
        refreshDailySummary()
    }

    companion object {
        /**
         * One cell per day from days-1 days ago to today, preceded by blank cells so each column
         * of seven starts on Monday; columns whose first day falls in the same month share a label.
         */
        internal fun buildHeatmap(
            days: Int,
            rows: List<DayAggregateRow>,
            selectedDate: LocalDate?,
            selectedLogs: List<ReadingLog>,
            today: LocalDate,
        ): Heatmap2UiState {
            // days must be at least 1, or the date list is empty and dates.first() throws;
            // trendWindowDays keeps it at 1 or more. With days = 1, only today is shown.
            val firstDate = today.minusDays((days - 1).toLong())
            val byDate = rows.associateBy { it.day }
            // The maximum is taken over every row, including days outside the shown range.
            val maxMinutes = rows.maxOfOrNull { (it.totalSeconds / 60).toInt() } ?: 0
            val dates = generateSequence(firstDate) { it.plusDays(1) }.takeWhile { !it.isAfter(today) }.toList()
            // dayOfWeek.value runs from 1 for Monday to 7 for Sunday, so this gives 0 blanks for
            // Monday and 6 for Sunday. A Wednesday start gives (3 + 6) % 7 = 2 blank cells.
            val startOffset = (dates.first().dayOfWeek.value + 6) % 7
            val cells = List(startOffset) { HeatmapDayCell(null, 0, 0) } + dates.map { date ->
                val row = byDate[date.toString()]
                HeatmapDayCell(date, row?.let { (it.totalSeconds / 60).toInt() } ?: 0, row?.sessions ?: 0)
            }
            val spans = ArrayList<HeatmapMonthSpan>()
            var activeMonth: Int? = null
            var activeLabel: String? = null
            var activeCount = 0
            // Each chunk of seven is one column, labelled by the month of its first real date.
            // Consecutive columns in the same month merge into one span, so columns starting in
            // months 1, 2 and 2 give spans of 1 and 2 columns.
            for (week in cells.chunked(7)) {
                val date = week.firstOrNull { it.date != null }?.date
                if (date == null) {
                    if (activeLabel != null) activeCount++
                    continue
                }
                if (activeMonth == date.monthValue) {
                    activeCount++
                } else {
                    activeLabel?.let { spans.add(HeatmapMonthSpan(it, activeCount)) }
                    activeMonth = date.monthValue
                    // The label is the short month name in the device's default locale.
                    activeLabel = date.month.getDisplayName(TextStyle.SHORT, Locale.getDefault())
                    activeCount = 1
                }
            }
            // The last open span is flushed after the loop, since the loop only closes a span when
            // the month changes.
            activeLabel?.let { spans.add(HeatmapMonthSpan(it, activeCount)) }
            return Heatmap2UiState(days, maxMinutes, cells, spans, selectedDate, selectedLogs)
        }

        // Charts need at least two points to draw a line.
        @JvmStatic
        fun padEntries(entries: ArrayList<ChartEntry>): List<ChartEntry> {
            if (entries.isEmpty()) {
                return listOf(FloatEntry(0f, 0f), FloatEntry(1f, 0f))
            }
            if (entries.size >= 2) {
                return entries
            }
            // A single point is extended one step to the right at the same height, so (3, 12)
            // becomes (3, 12) and (4, 12).
            val only = entries.first()
            return listOf(only, FloatEntry(only.x + 1f, only.y))
        }
    }

    // --- statistics screens: the settings screen and the report write through these.
    fun setFormatVisualization(mode: com.zalnelor.fireflybookdiary.data.stats.StatisticsFormatVisualization) {
        // Each setter launches in viewModelScope, so a write still pending when the ViewModel is
        // cleared is cancelled. Saved values reach the screen through visualPreferences.
        viewModelScope.launch { userPreferences.setStatisticsFormatVisualization(mode) }
    }

    fun setActivityVisualization(mode: com.zalnelor.fireflybookdiary.data.stats.StatisticsActivityVisualization) {
        viewModelScope.launch { userPreferences.setStatisticsActivityVisualization(mode) }
    }

    fun setActivityMetric(metric: com.zalnelor.fireflybookdiary.data.stats.StatisticsActivityMetric) {
        viewModelScope.launch { userPreferences.setStatisticsActivityMetric(metric) }
    }

    fun setRankingVisualization(mode: com.zalnelor.fireflybookdiary.data.stats.StatisticsRankingVisualization) {
        viewModelScope.launch { userPreferences.setStatisticsRankingVisualization(mode) }
    }

    fun setTasteChartStyle(style: com.zalnelor.fireflybookdiary.data.stats.StatisticsTasteChartStyle) {
        viewModelScope.launch { userPreferences.setStatisticsTasteChartStyle(style) }
    }

    fun setPremiumBlockEnabled(block: com.zalnelor.fireflybookdiary.data.stats.StatisticsPremiumBlock, enabled: Boolean) {
        viewModelScope.launch { userPreferences.setStatisticsPremiumBlockEnabled(block, enabled) }
    }

    fun setFireflyInsightsEnabled(enabled: Boolean) {
        viewModelScope.launch { userPreferences.setStatisticsFireflyInsightsEnabled(enabled) }
    }

    /** The period the statistics report covers. */
    fun setStatisticsExportPeriod(period: StatisticsExportPeriod) {
        // Setting a new period makes exportSnapshot rebuild from the current logs and books.
        exportPeriodState.value = period
    }
}
