package app.timeline

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.BookDao
import com.zalnelor.fireflybookdiary.data.BookFormat
import com.zalnelor.fireflybookdiary.data.LogWithBookTitle
import com.zalnelor.fireflybookdiary.data.ReadingProgressCanonical
import com.zalnelor.fireflybookdiary.data.ReadingProgressKind
import com.zalnelor.fireflybookdiary.data.ReadingSession
import com.zalnelor.fireflybookdiary.data.ReadingTimePolicy
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/** The mode the timeline shows: the session feed or the diary. */
typealias TimelineMode = TimelineTab

/**
 * The reading timeline (Kotlin twin of TimelineViewModel.java): the logs of every book grouped by
 * day, each matched with the finished session that wrote it, filtered by mood. Its day builder is
 * case 3 of ReadingStatsCoroutine2.
 */
class TimelineViewModel(val bookDao: BookDao, appContext: Context) : ViewModel() {
    // Taken from the application context, so a shorter-lived context passed in is not kept.
    val resources: Resources = appContext.applicationContext.resources

    private val modeFlow = MutableStateFlow(TimelineTab.TIMELINE)
    val mode: StateFlow<TimelineMode> = modeFlow.asStateFlow()

    private val moodFilterFlow = MutableStateFlow<String?>(null)
    val moodFilter: StateFlow<String?> = moodFilterFlow.asStateFlow()

    private val daysFlow = MutableStateFlow<List<TimelineDayUi>>(emptyList())
    val days: StateFlow<List<TimelineDayUi>> = daysFlow.asStateFlow()

    private val moodsFlow = MutableStateFlow<List<String>>(emptyList())
    /** Every mood written on a log, for the mood filter. */
    val moods: StateFlow<List<String>> = moodsFlow.asStateFlow()

    // Both formatters capture the default locale at construction.
    val dayFormat = SimpleDateFormat("d MMMM yyyy, EEEE", Locale.getDefault())
    val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    init {
        viewModelScope.launch {
            combine(bookDao.getAllLogsWithTitles(), bookDao.getAllReadingSessions(), moodFilterFlow) { logs, sessions, filter ->
                moodsFlow.value = logs.mapNotNull { it.log.sessionMood?.takeIf(String::isNotBlank) }.distinct().sorted()
                buildDays(logs, sessions, filter)
            }.collectLatest { daysFlow.value = it }
        }
    }

    fun setMode(mode: TimelineMode) {
        modeFlow.value = mode
    }

    /** A null or blank mood shows every session. */
    fun setMoodFilter(mood: String?) {
        moodFilterFlow.value = mood
    }

    /** Each log becomes one row, paired with the finished session that most likely wrote it. */
    internal fun buildDays(allLogs: List<LogWithBookTitle>, sessions: List<ReadingSession>, filter: String?): List<TimelineDayUi> {
        // With no log entries the timeline is empty, even if finished sessions exist.
        if (allLogs.isEmpty()) return emptyList()
        val unmatchedSessions = sessions.filter { it.status == "FINISHED" && it.endedAt != null }
            .sortedByDescending { it.endedAt ?: 0L }
            .toMutableList()
        val items = ArrayList<TimelineSessionUi>(allLogs.size)
        for (item in allLogs.sortedByDescending { it.log.date }) {
            val log = item.log
            // A session matches only if it has the same book, ended within 15 s of the log date,
            // has the same duration and the same page delta (a null endPage counts as no pages).
            val matchIndex = unmatchedSessions.withIndex().filter { (_, s) ->
                val e = s.endedAt ?: return@filter false
                s.bookId == log.bookId &&
                    abs(e - log.date) <= 15_000L &&
                    s.durationSeconds == log.durationSeconds &&
                    ((s.endPage ?: s.startPage) - s.startPage).coerceAtLeast(0) == log.pagesRead
            }.minByOrNull { abs((it.value.endedAt ?: 0L) - log.date) }?.index
            // Removing the chosen session means it can't pair with a later log.
            val match = matchIndex?.let { unmatchedSessions.removeAt(it) }

            // Unmatched logs end at the log date and start one duration earlier.
            val endedAtMs = match?.endedAt ?: log.date
            val startedAtMs = match?.startedAt ?: (endedAtMs - log.durationSeconds.coerceAtLeast(0L) * 1000L)
            val durationSeconds = match?.durationSeconds ?: log.durationSeconds
            val durationMinutes = (durationSeconds / 60L).coerceAtLeast(0L)
            val progressKind = ReadingProgressKind.from(log.progressKind)
            val progressEvent = ReadingProgressCanonical.delta(log, item.bookType)
            val sessionStartPage = match?.startPage
            val sessionEndPage = match?.endPage
            val pageRange = when (progressKind) {
                ReadingProgressKind.PAGE, ReadingProgressKind.UNKNOWN ->
                    if (sessionStartPage != null && sessionEndPage != null) {
                        resources.getString(R.string.release21_timeline_page_range, sessionStartPage, sessionEndPage, log.pagesRead)
                    } else {
                        resources.getString(R.string.release21_timeline_pages_delta, log.pagesRead)
                    }
                // Percent and audio progress get no page-range label.
                ReadingProgressKind.PERCENT, ReadingProgressKind.AUDIO_MINUTE -> ""
            }
            // Without a matched session or a known clock time, all time labels stay empty.
            val hasKnownClockTime = match != null || ReadingTimePolicy.hasKnownClockTime(log)
            val startTimeLabel = if (hasKnownClockTime) timeFormat.format(Date(startedAtMs)) else ""
            val endTimeLabel = if (hasKnownClockTime) timeFormat.format(Date(endedAtMs)) else ""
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
                id = log.id,
                startedAt = startedAtMs,
                endedAt = endedAtMs,
                startTimeLabel = startTimeLabel,
                endTimeLabel = endTimeLabel,
                timeRangeLabel = if (hasKnownClockTime) "$startTimeLabel–$endTimeLabel" else "",
                bookId = log.bookId,
                bookTitle = item.bookTitle,
                bookCover = item.bookCover,
                bookLocalCover = item.bookLocalCover,
                pagesRead = log.pagesRead,
                startPage = sessionStartPage,
                endPage = sessionEndPage,
                pageRangeLabel = pageRange,
                format = BookFormat.from(log.bookFormat) ?: BookFormat.from(item.bookType),
                progressKind = progressKind,
                progressEvent = progressEvent,
                progressText = null,
                startProgressValue = log.startProgressValue,
                endProgressValue = log.endProgressValue,
                durationSeconds = durationSeconds,
                durationMinutes = durationMinutes,
                durationLabel = durationLabel,
                sessionNote = log.sessionNote,
                sessionMood = log.sessionMood,
                sessionPlace = log.sessionPlace,
                sessionRemembered = log.sessionRemembered,
                sessionFavoriteMoment = log.sessionFavoriteMoment,
            )
        }
        // A null or blank filter keeps every item; otherwise the mood must equal the filter.
        val filtered = if (filter.isNullOrBlank()) items else items.filter { it.sessionMood == filter }
        // Items are grouped by the day their reading ended, newest day first.
        val grouped = filtered.groupBy { startOfDay(it.endedAt) }
        val todayStart = startOfDay(System.currentTimeMillis())
        val yesterdayStart = startOfDay(todayStart - 1L)
        return grouped.keys.sortedDescending().map { dayStart ->
            val dayItems = grouped.getValue(dayStart).sortedByDescending { it.endedAt }
            val dayLabel = when (dayStart) {
                todayStart -> resources.getString(R.string.release21_timeline_today)
                yesterdayStart -> resources.getString(R.string.release21_timeline_yesterday)
                else -> dayFormat.format(Date(dayStart))
            }
            // Only items with a known clock time contribute to the day's time span.
            val timedItems = dayItems.filter { it.timeRangeLabel.isNotBlank() }
            TimelineDayUi(
                dayStartMillis = dayStart,
                label = dayLabel,
                totalMinutes = dayItems.sumOf { it.durationMinutes },
                totalPages = dayItems.sumOf { it.pagesRead },
                progressSummary = null,
                sessionCount = dayItems.size,
                firstTimeLabel = timedItems.minByOrNull { it.startedAt }?.startTimeLabel,
                lastTimeLabel = timedItems.maxByOrNull { it.endedAt }?.endTimeLabel,
                sessions = dayItems,
            )
        }
    }

    companion object {
        /** Local midnight of the day of [timeMillis], in the default time zone. */
        @JvmStatic
        fun startOfDay(timeMillis: Long): Long {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timeMillis
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.timeInMillis
        }
    }
}
