package app.timeline

import app.progress.ProgressEvent
import com.zalnelor.fireflybookdiary.data.BookFormat
import com.zalnelor.fireflybookdiary.data.ReadingProgressKind

/**
 * One reading session rendered as a row on the timeline, with its time labels
 * and the progress and diary details recorded for it.
 */
data class TimelineSessionUi(
    val id: Int,
    val startedAt: Long,
    val endedAt: Long,
    val startTimeLabel: String,
    val endTimeLabel: String,
    val timeRangeLabel: String,
    val bookId: Int,
    val bookTitle: String,
    val bookCover: String?,
    val bookLocalCover: String?,
    val pagesRead: Int,
    val startPage: Int?,
    val endPage: Int?,
    val pageRangeLabel: String,
    val format: BookFormat?,
    val progressKind: ReadingProgressKind,
    val progressEvent: ProgressEvent?,
    val progressText: String?,
    val startProgressValue: Double?,
    val endProgressValue: Double?,
    val durationSeconds: Long,
    val durationMinutes: Long,
    val durationLabel: String,
    val sessionNote: String?,
    val sessionMood: String?,
    val sessionPlace: String?,
    val sessionRemembered: String?,
    val sessionFavoriteMoment: String?,
)
