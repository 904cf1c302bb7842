/*
 * Runs one of seven statistics jobs for the view model, chosen by label, as a hand-built suspend
 * lambda. Entry goes through invoke, which asks create for a fresh copy bound to the caller's
 * continuation and then runs that copy's invokeSuspend. Jobs 0 and 1 launch child coroutines in
 * the view model's scope and keep their Jobs in pageCache and monthlyCache, keyed by book. Job 2
 * launches its collector with no such record. Jobs 3 and 4 collect combined flows into
 * TrendChartLoader, and jobs 5 and 6 read every log once through bookDao and write derived state
 * back. For jobs 3-6 the bookId field holds the resume step instead of a book.
 */
package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.BookDao
import com.zalnelor.fireflybookdiary.data.DailyTrendRow
import com.zalnelor.fireflybookdiary.data.stats.SafeDailyPages
import com.zalnelor.fireflybookdiary.data.stats.SafePeriodStats
import com.zalnelor.fireflybookdiary.data.stats.SafeStatisticsCalculator
import androidx.camera.core.impl.utils.CoroutineUtils
import androidx.lifecycle.ViewModelScopes
import app.stats.ui.StatisticsViewModel
import app.stats.ui.StatsRange
import app.stats.ui.PeriodStats2
import app.stats.ui.TrendChartLoader
import app.stats.ui.LogsForBookCollector
import app.animation.SuspendLambda
import app.functions.Function2
import app.continuation.Continuation2
import app.intrinsics.CoroutineSingletons
import app.coroutine.CoroutineScope
import app.coroutine.CoroutineLauncher
import app.coroutine.Job
import app.premium.Panic
import app.chart.ChartPublisher
import app.chart.ChartEntry
import app.flow.MutableSuggestions
import app.flow.Flow
import app.flow.FlowKt
import app.flow.MutableStateFlow
import app.streams.CombinedFlow
import app.lang.Unit
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.util.ArrayList
import java.util.Locale

/**
 * Statistics work for [StatisticsViewModel]; [label] selects the job and
 * [bookId] carries the book for jobs 0-2 and the resume state for the others.
 */
class DiaryStatsCoroutine(val label: Int, val viewModel: StatisticsViewModel,
    continuation: Continuation2<*>?) : SuspendLambda(2, continuation),
    Function2<CoroutineScope, Continuation2<*>?, Any?> {

    /**
     * For jobs 0-2 this is the book the work targets. For jobs 3-6 it starts at 0 and is set to 1
     * just before a call that may suspend, so a resumed invokeSuspend jumps to the step-1 branch.
     * Any other value reaches Panic.fail.
     */
    var bookId: Int = 0

    /**
     * create uses this constructor for jobs 0-2 so the copy keeps the book id. The primary
     * constructor leaves bookId at 0, which is the start step for jobs 3-6.
     */
    constructor(viewModel: StatisticsViewModel, bookId: Int, continuation: Continuation2<*>?, label: Int) :
        this(label, viewModel, continuation) {
        this.bookId = bookId
    }

    /**
     * The scope value is ignored. Each call returns a new instance with the same label and view
     * model, bound to the given continuation. Jobs 3-6 therefore always start at step 0. Any label
     * outside 0-5 becomes 6, which matches the else branch of invokeSuspend.
     */
    override fun create(value: Any?, continuation: Continuation2<*>?): Continuation2<*> {
        when (label) {
            0 -> {
                val bookId = this.bookId
                return DiaryStatsCoroutine(viewModel, bookId, continuation, 0)
            }

            1 -> {
                val bookId = this.bookId
                return DiaryStatsCoroutine(viewModel, bookId, continuation, 1)
            }

            2 -> {
                val bookId = this.bookId
                return DiaryStatsCoroutine(viewModel, bookId, continuation, 2)
            }

            3 -> return DiaryStatsCoroutine(3, viewModel, continuation)
            4 -> return DiaryStatsCoroutine(4, viewModel, continuation)
            5 -> return DiaryStatsCoroutine(5, viewModel, continuation)
            else -> return DiaryStatsCoroutine(6, viewModel, continuation)
        }
    }

    /**
     * Jobs 0-2 never suspend, so their result is dropped and Unit returned. Jobs 3-6 pass
     * invokeSuspend's result through, so a COROUTINE_SUSPENDED marker reaches the caller.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation2<*>?): Any? {
        when (label) {
            0 -> {
                (create(scope, continuation) as DiaryStatsCoroutine).invokeSuspend(Unit)
                return Unit
            }

            1 -> {
                (create(scope, continuation) as DiaryStatsCoroutine).invokeSuspend(Unit)
                return Unit
            }

            2 -> {
                (create(scope, continuation) as DiaryStatsCoroutine).invokeSuspend(Unit)
                return Unit
            }

            3 -> return (create(scope, continuation) as DiaryStatsCoroutine).invokeSuspend(Unit)
            4 -> return (create(scope, continuation) as DiaryStatsCoroutine).invokeSuspend(Unit)
            5 -> return (create(scope, continuation) as DiaryStatsCoroutine).invokeSuspend(Unit)
            else -> return (create(scope, continuation) as DiaryStatsCoroutine).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                CoroutineUtils.throwOnFailure(obj)
                val i = bookId
                // pageCache keeps the last loader Job per book. A loader that is still active
                // blocks a second one for the same book, while a finished or cancelled one is
                // replaced.
                val activeJob: Job? = viewModel.pageCache.get(i)
                // Start a page loader only when none is running for this book
                if (activeJob == null || !activeJob.isActive()) {
                    val dailyTrendFor: ChartPublisher = viewModel.chartFor(i)
                    val range = viewModel.rangeStates
                    var durationsForBook = range.get(i)
                    // rangeStates is filled lazily. The first request for a book stores a
                    // MutableStateFlow holding an empty list, and later requests reuse that same
                    // flow, so the loader always writes to the flow already on record.
                    if (durationsForBook == null) {
                        val list = emptyList<Any>()
                        durationsForBook = FlowKt.MutableStateFlow(list)
                        range.put(i, durationsForBook)
                    }
                    val pageFlow = durationsForBook as MutableSuggestions<*>
                    // The loader receives the shared flow, the book's chart publisher and a
                    // "dd.MM" formatter in the default locale, so 5 March formats as "05.03".
                    val poll = CoroutineLauncher.launch(
                        ViewModelScopes.scopeOf(viewModel), null,
                        PagesLoader(viewModel, i, pageFlow, dailyTrendFor,
                            SimpleDateFormat("dd.MM", Locale.getDefault()), null ), 3
                    )
                    // Recording the new Job makes the next request for this book see an active
                    // loader and skip.
                    viewModel.pageCache.put(i, poll)
                    return Unit
                }
                return Unit
            }

            1 -> {
                CoroutineUtils.throwOnFailure(obj)
                // This uses the same guard as job 0, applied to monthlyCache, with the collector
                // started in mode 1.
                val poll : Job? = viewModel.monthlyCache.get(bookId)
                if (poll == null || !poll.isActive()) {
                    val pQuestion = CoroutineLauncher.launch(
                        ViewModelScopes.scopeOf(viewModel), null, LogsForBookCollector(
                            viewModel, bookId, null, 1), 3
                    )
                    viewModel.monthlyCache.put(bookId, pQuestion)
                    return Unit
                }
                return Unit
            }

            2 -> {
                CoroutineUtils.throwOnFailure(obj)

                // Nothing is checked or recorded here, so each run launches another mode-0
                // collector for the book.
                CoroutineLauncher.launch(
                    ViewModelScopes.scopeOf(viewModel), null,
                    LogsForBookCollector(viewModel, bookId, null, 0), 3
                )
                return Unit
            }

            3 -> {
                // Step 0 builds the flow and starts collecting. Step 1 is the resume after
                // collection returns and only ends with Unit.
                when (bookId) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(obj)
                        val id: Flow<List<DailyTrendRow>> = viewModel.bookDao.getDailyTrendRows()
                        val extracted : MutableStateFlow<Any> = viewModel.trendRange
                        val trigger = TriggerLambda(viewModel, null, 2)
                        // This combines the DAO's daily trend rows with trendRange through
                        // TriggerLambda, and the result is handed to TrendChartLoader mode 0.
                        val publisherFlow = CombinedFlow(id, extracted, trigger)
                        val coroutine = TrendChartLoader(0, viewModel, null)
                        // The step must be set before the call. If collectLatest suspends, the
                        // resume then enters step 1 instead of building and collecting a second
                        // flow.
                        this.bookId = 1
                        if (FlowKt.collectLatest(publisherFlow, coroutine, this) === coroutineSingletons) {
                            return coroutineSingletons
                        }
                    }

                    1 -> {
                        CoroutineUtils.throwOnFailure(obj)

                    }

                    else -> {
                        // Reaching this means invokeSuspend ran with a step other than 0 or 1.
                        Panic.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }

            4 -> {
                when (bookId) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(obj)
                        val selectedMonth : Any? = viewModel.selectedMonth
                        val selectedYear : Any = viewModel.selectedYear
                        val extracted : MutableStateFlow<Any> = viewModel.activityFilter
                        val streak =
                            ReadingStreak2(viewModel, null, 1)
                        // Selected month, selected year and activityFilter are combined through
                        // ReadingStreak2 and collected by TrendChartLoader mode 1. The steps work
                        // as in job 3.
                        val flow2 = FlowKt.combine(
                            selectedMonth, selectedYear, extracted, streak
                        )
                        val trendChartLoader = TrendChartLoader(1, viewModel, null)
                        bookId = 1
                        if (FlowKt.collectLatest(flow2, trendChartLoader, this) === coroutineSingletons) {
                            return coroutineSingletons
                        }
                    }

                    1 -> {
                        CoroutineUtils.throwOnFailure(obj)

                    }

                    else -> {
                        Panic.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }

            5 -> {
                val obj2: Any?
                when (bookId) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(obj)
                        val dao: BookDao = viewModel.bookDao
                        bookId = 1
                        // The call receives this object as its continuation. It either returns the
                        // list at once or returns the marker, and in that case the list comes back
                        // later as obj in step 1.
                        val book = dao.getAllLogsOnce(this)
                        obj2 = book
                        if (book === coroutineSingletons) {
                            return coroutineSingletons
                        }
                    }

                    1 -> {
                        CoroutineUtils.throwOnFailure(obj)
                        val book = obj
                        obj2 = book
                    }

                    else -> {
                        Panic.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Both steps arrive here with the same value: the full log list.
                val logs = obj2 as List<*>
                val period : Any? = viewModel.period.value
                val today = LocalDate.now()
                // The range is worked out once from the selected period and the logs. It is then
                // passed with the same date and system zone to both calculators, so the chart days
                // and the period totals cover the same span.
                val range = StatisticsViewModel.computeRangeDays(
                    viewModel,
                    period as StatsRange, logs
                )
                val dailyActivity = SafeStatisticsCalculator.dailyActivity(
                    logs, range,
                    today, ZoneId.systemDefault()
                )
                val periodStats: SafePeriodStats = SafeStatisticsCalculator.periodStats(
                    logs, range,
                    today, ZoneId.systemDefault()
                )
                val extracted = viewModel.periodStatsState
                val sComposer = PeriodStats2(
                    periodStats.pages,
                    periodStats.minutes
                )
                // Assigning value replaces the pages and minutes totals in one write.
                extracted.value = sComposer

                val collection = ArrayList<ChartEntry>(dailyActivity.size)

                val list = dailyActivity
                // The list position becomes the x value. For example, days with 12, 0 and 30 pages
                // give the entries (0,12), (1,0) and (2,30).
                var i = 0
                for (o in list) {
                    val i2 = i + 1
                    val output = o as SafeDailyPages
                    val float = output.pages.toFloat()
                    collection.add(
                        ChartEntry(
                            i,
                            float
                        )
                    )
                    i = i2
                }
                // The padded point list is published as the single series of dailyChart.
                val publisherFlow =
                    StatisticsViewModel.padChartPoints(collection)
                ChartPublisher.publish(
                    viewModel.dailyChart,
                    arrayOf<List<*>>(publisherFlow)
                )
                return Unit
            }

            else -> {
                val obj3: Any?
                when (bookId) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(obj)
                        val dao: BookDao = viewModel.bookDao
                        bookId = 1
                        val book = dao.getAllLogsOnce(this)
                        obj3 = book
                        if (book === coroutineSingletons) {
                            return coroutineSingletons
                        }
                    }

                    1 -> {
                        CoroutineUtils.throwOnFailure(obj)
                        val obj4 = obj
                        obj3 = obj4
                    }

                    else -> {
                        Panic.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Job 6 loads the logs the same way as job 5 but only computes the streak and
                // stores it in streakState.
                val streak = StatisticsViewModel.computeStreak(
                    viewModel,
                    obj3 as List<*>
                )
                viewModel.streakState.value = streak
                return Unit
            }
        }
    }

}
