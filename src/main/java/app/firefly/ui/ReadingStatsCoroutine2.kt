/*
 * Computes one of four reading-statistics results, chosen by caseId, from loosely typed
 * constructor values that are cast to concrete types only inside the chosen branch. invoke sends
 * case 0 to reward generation, 1 to profile badge progress, 2 to a statistics snapshot for a
 * range, and any other value to the timeline build. The timeline build pairs each log with at most
 * one finished session, turns each log into a labelled row, optionally filters the rows by mood,
 * and then groups them into days, newest first. Inputs that do not fit the chosen case fail with
 * ClassCastException when cast or when their elements are read.
 */
package app.firefly.ui

import android.content.Context
import android.content.res.Resources
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookFormat
import com.zalnelor.fireflybookdiary.data.LogWithBookTitle
import com.zalnelor.fireflybookdiary.data.ReadingLog
import com.zalnelor.fireflybookdiary.data.ReadingProgressKind
import com.zalnelor.fireflybookdiary.data.ReadingSession
import com.zalnelor.fireflybookdiary.data.ReadingTimePolicy
import com.zalnelor.fireflybookdiary.data.RewardsRepository
import com.zalnelor.fireflybookdiary.data.stats.SafeStatisticsCalculator
import com.zalnelor.fireflybookdiary.data.stats.StatisticsDataLayer2
import progress.ProgressFormatting
import app.stats.ui.BadgeDefinitions
import app.stats.ui.BadgeState
import app.stats.ui.ReadingStreak
import app.stats.ui.StatisticsViewModel
import app.stats.ui.StatsRange
import app.timeline.SessionComparator
import app.timeline.TimelineDayUi
import app.timeline.TimelineSessionUi
import app.timeline.TimelineViewModel
import java.util.Date
import kotlin.math.abs

/**
 * What books, logs, input and source hold depends on caseId; in the timeline case, books holds
 * LogWithBookTitle rows and logs holds ReadingSession values.
 */
@Suppress("UNCHECKED_CAST")
class ReadingStatsCoroutine2(
    private val caseId: Int,
    private val books: List<*>,
    private val logs: List<*>,
    private val input: Any?,
    private val source: Any?,
) {

    // Runs the combine step selected by caseId on the bound inputs.
    operator fun invoke(): Any? = when (caseId) {
        0 -> rewards((source as RewardsViewModel).context)
        1 -> badges(source as StatisticsViewModel, input as ReadingStreak)
        2 -> snapshot(source as StatisticsViewModel, input as StatsRange)
        else -> timeline(source as TimelineViewModel, logs as Iterable<ReadingSession>, input as String?)
    }

    /**
     * A null context skips the repository and returns an empty list; input is passed on as a
     * nullable list.
     */
    private fun rewards(context: Context?): Any? = context?.let {
        RewardsRepository.generateRewards(it, books as List<Book>, logs as List<ReadingLog>, input as List<*>?)
    } ?: emptyList<Any>()

    /**
     * Maps every profile badge definition, in profileBadges order, to its progress; the badge id
     * picks the metric, and unknown ids get progress 0.
     */
    private fun badges(viewModel: StatisticsViewModel, streak: ReadingStreak): List<BadgeState> {
        val books = books as List<Book>
        val logs = logs as List<ReadingLog>
        // Only books whose status string is exactly "COMPLETED" count.
        val completedBooks = books.count { it.status == "COMPLETED" }
        val totalPages = SafeStatisticsCalculator.totalPagesRead(books, logs)
        // Negative durations count as zero, and integer division truncates the total: 90 s plus
        // 150 s gives 240 s, which is 4 minutes, while 59 s in total gives 0.
        val minutes = (logs.sumOf { it.durationSeconds.coerceAtLeast(0L) } / 60L).toInt()
        return BadgeDefinitions.profileBadges.map { definition ->
            when (definition.badgeId) {
                "profile_books_1", "profile_books_5" -> viewModel.buildGoalProgress(definition, completedBooks)
                "profile_pages_500", "profile_pages_2000" -> viewModel.buildGoalProgress(definition, totalPages)
                "profile_minutes_300" -> viewModel.buildGoalProgress(definition, minutes)
                "profile_streak_7", "profile_streak_30" -> viewModel.buildGoalProgress(definition, streak.currentDays)
                else -> viewModel.buildGoalProgress(definition, 0)
            }
        }
    }

    /**
     * The range is turned into a day span by computeRangeDays, which also receives the logs.
     */
    private fun snapshot(viewModel: StatisticsViewModel, range: StatsRange): Any {
        val logs = logs as List<ReadingLog>
        return StatisticsDataLayer2.buildSnapshot(
            books as List<Book>,
            logs,
            viewModel.computeRangeDays(range, logs),
        )
    }

    private fun timeline(viewModel: TimelineViewModel, sessions: Iterable<ReadingSession>, filter: String?): List<TimelineDayUi> {
        val resources: Resources = viewModel.resources

        val allLogs = books as List<LogWithBookTitle>
        // With no logs there is nothing to show, even when sessions exist.
        if (allLogs.isEmpty()) return emptyList()

        // Only finished sessions with an end time can match. The list is mutable so that a matched
        // session is removed and cannot pair with a second log.
        val unmatchedSessions = sessions.filter { it.status == "FINISHED" && it.endedAt != null }
            .sortedWith(SessionComparator(0))
            .toMutableList()

        // Logs claim sessions in this order, so the order decides which log wins when two logs fit
        // one session.
        val itemsSorted = allLogs.sortedWith(SessionComparator(1))

        val items = ArrayList<TimelineSessionUi>(itemsSorted.size)
        for (item in itemsSorted) {
            val log = item.log

            // Finished sessions that could have produced this log entry.
            val matches = unmatchedSessions.withIndex().filter { (_, s) ->
                val e = s.endedAt ?: return@filter false
                // A session matches when it has the same book, ends within 15 seconds of the log
                // date, and has an equal duration and page delta. A null endPage gives delta 0;
                // for example, pages 10 to 25 must match pagesRead 15.
                s.bookId == log.bookId &&
                    abs(e - log.date) <= 15_000L &&
                    s.durationSeconds == log.durationSeconds &&
                    ((s.endPage ?: s.startPage) - s.startPage).coerceAtLeast(0) == log.pagesRead
            }

            // Candidates are ranked by CapturingComparator and the first one is taken, or none.
            val bestMatch = matches.sortedWith(CapturingComparator(log, 9)).firstOrNull()
            val matchResult = if (bestMatch == null) {
                null
            } else {
                // The index comes from withIndex over unmatchedSessions, and the list does not
                // change between the filter and this removal, so the index is still correct.
                unmatchedSessions.removeAt(bestMatch.index)
                bestMatch.value
            }

            // Without a match, the end time is the log date and the start is worked back from the
            // duration: a date of 1,000,000 ms and 300 s give a start of 700,000 ms.
            val endedAtMs = matchResult?.endedAt ?: log.date
            val startedAtMs = matchResult?.startedAt
                ?: (endedAtMs - log.durationSeconds.coerceAtLeast(0L) * 1000L)

            val durationSeconds = matchResult?.durationSeconds ?: log.durationSeconds
            val durationMinutes = (durationSeconds / 60L).coerceAtLeast(0L)

            // The log's own format wins, and the book type is the fallback.
            val bookFormat =
                BookFormat.from(log.bookFormat) ?: BookFormat.from(item.bookType)
            val progressKind = ReadingProgressKind.from(log.progressKind)
            val progressEvent = ProgressFormatting.progressOf(item.log, item.bookType)
            val progressSummary = progressEvent?.let { ProgressFormatting.summaryOf(resources, it) }
            val sessionStartPage = matchResult?.startPage
            val sessionEndPage = matchResult?.endPage

            // Page labels apply only to Pages and Unknown progress; the start–end page range needs
            // both session pages, and otherwise only the page delta is shown.
            val readingRange = when (progressKind) {
                ReadingProgressKind.Pages, ReadingProgressKind.Unknown -> {
                    if (sessionStartPage != null && sessionEndPage != null) {
                        resources.getString(
                            R.string.release21_timeline_page_range,
                            sessionStartPage,
                            sessionEndPage,
                            log.pagesRead,
                        )
                    } else {
                        resources.getString(
                            R.string.release21_timeline_pages_delta,
                            log.pagesRead,
                        )
                    }
                }
                // Percent and chapter progress get a blank range label.
                ReadingProgressKind.Percent, ReadingProgressKind.Chapters -> ""
            }

            // Clock labels are shown only for matched logs or for logs the policy marks as timed.
            // The blank labels given otherwise later keep the item out of the day's time span.
            val hasKnownClockTime = matchResult != null || ReadingTimePolicy.hasKnownClockTime(log)
            val startTimeLabel = if (hasKnownClockTime) viewModel.dateFormat.format(Date(startedAtMs)) else ""
            val endTimeLabel = if (hasKnownClockTime) viewModel.dateFormat.format(Date(endedAtMs)) else ""
            val timeRangeLabel = if (hasKnownClockTime) "$startTimeLabel–$endTimeLabel" else ""

            // Seconds are split into parts: 3725 s becomes 1 h 2 min 5 s and uses the hours
            // format, 65 s uses the minutes format, and 42 s uses seconds only.
            val clampedSeconds = durationSeconds.coerceAtLeast(0L)
            val hours = clampedSeconds / 3600L
            val minutesPart = (clampedSeconds % 3600L) / 60L
            val secondsPart = clampedSeconds % 60L

            val durationLabel = when {
                hours > 0L -> resources.getString(R.string.release21_duration_hours_minutes_seconds, hours, minutesPart, secondsPart)
                minutesPart > 0L -> resources.getString(R.string.release21_duration_minutes_seconds, minutesPart, secondsPart)
                else -> resources.getString(R.string.release21_duration_seconds, secondsPart)
            }

            items += TimelineSessionUi(
                logId = item.log.id,
                startedAt = startedAtMs,
                endedAt = endedAtMs,
                startTimeLabel = startTimeLabel,
                endTimeLabel = endTimeLabel,
                timeRangeLabel = timeRangeLabel,
                bookId = item.log.bookId,
                bookTitle = item.bookTitle,
                coverUrl = item.bookCover,
                localCoverUri = item.bookLocalCover,
                pagesRead = item.log.pagesRead,
                startPage = sessionStartPage,
                endPage = sessionEndPage,
                readingRangeLabel = readingRange,
                bookFormat = bookFormat,
                progressKind = progressKind,
                progressEvent = progressEvent,
                progressSummary = progressSummary,
                startProgressValue = item.log.startProgressValue,
                endProgressValue = item.log.endProgressValue,
                durationSeconds = durationSeconds,
                durationMinutes = durationMinutes,
                durationLabel = durationLabel,
                sessionNote = item.log.sessionNote,
                sessionMood = item.log.sessionMood,
                sessionPlace = item.log.sessionPlace,
                sessionRemembered = item.log.sessionRemembered,
                sessionFavoriteMoment = item.log.sessionFavoriteMoment,
            )
        }

        // A null or blank filter keeps every row; otherwise sessionMood must equal the filter
        // exactly.
        val filtered = if (filter.isNullOrBlank()) items else items.filter { it.sessionMood == filter }
        if (filtered.isEmpty()) return emptyList()

        // Rows are grouped by the start of the day of their end time.
        val grouped = filtered.groupBy { viewModel.startOfDay(it.endedAt) }
        val todayStart = viewModel.startOfDay(System.currentTimeMillis())
        // One millisecond before today's start lies in the previous day, so startOfDay gives
        // yesterday's start.
        val yesterdayStart = viewModel.startOfDay(todayStart - 1L)

        // Days are listed newest first, and rows within a day are sorted by end time, newest
        // first.
        return grouped.keys.sortedDescending().map { dayStart ->
            val dayItems = grouped[dayStart].orEmpty().sortedByDescending { it.endedAt }
            // The day total adds minutes already truncated per row, so three 90 s sessions count 3
            // minutes, not 4.
            val dayMinutes = dayItems.sumOf { it.durationMinutes }
            val pagesTotal = dayItems.sumOf { it.pagesRead }

            val dayLabel = when (dayStart) {
                todayStart -> resources.getString(R.string.release21_timeline_today)
                yesterdayStart -> resources.getString(R.string.release21_timeline_yesterday)
                else -> viewModel.dayFormat.format(Date(dayStart))
            }

            // Only items with a known clock time contribute to the day's time span.
            val timedItems = dayItems.filter { it.timeRangeLabel.isNotBlank() }
            // The earliest start and the latest end among timed rows form the day's span; both are
            // null when the day has no timed rows.
            val startTimeLabel = timedItems.minByOrNull { it.startedAt }?.startTimeLabel
            val endTimeLabel = timedItems.maxByOrNull { it.endedAt }?.endTimeLabel
            // The day's progress summary covers every row that has a progress event, timed or not.
            val progressAnchor = ProgressFormatting.summaryOfAll(resources, dayItems.mapNotNull { it.progressEvent })

            TimelineDayUi(
                dayStartMs = dayStart,
                dayLabel = dayLabel,
                minutesTotal = dayMinutes,
                pagesTotal = pagesTotal,
                progressSummary = progressAnchor,
                sessionCount = dayItems.size,
                startTimeLabel = startTimeLabel,
                endTimeLabel = endTimeLabel,
                items = dayItems,
            )
        }
    }
}
