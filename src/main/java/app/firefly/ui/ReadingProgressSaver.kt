package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.BookFormat
import com.zalnelor.fireflybookdiary.data.ReadingProgressKind
import kotlinx.coroutines.CoroutineScope

/**
 * Saves a reading session for a book.
 *
 * The duration comes from the start and end minute of the day when both are
 * valid (0..1439, end after start); otherwise [defaultMinutes], never below 0.
 * The save call used depends on the progress kind of the book's format.
 */
internal class ReadingProgressSaver(
    private val viewModel: BookViewModel,
    private val startMinute: Int?,
    private val endMinute: Int?,
    private val defaultMinutes: Int,
    private val format: BookFormat,
    private val day: String,
    private val bookId: Int,
    private val fromValue: Double,
    private val toValue: Double,
    private val note: String? = null,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Both values must fall within one day (0..1439) and end must be strictly after start, so
        // a session crossing midnight or of zero length falls back to defaultMinutes.
        val times = if (startMinute != null && endMinute != null &&
            startMinute in 0..1439 && endMinute in 0..1439 && endMinute > startMinute
        ) {
            startMinute to endMinute
        } else {
            null
        }
        // Start 540 and end 585 give 45 minutes. Without valid times, a defaultMinutes of -5 gives
        // 0.
        val minutes = if (times != null) times.second - times.first else defaultMinutes.coerceAtLeast(0)
        // The end minute is passed only when the pair is valid, otherwise null.
        val endMinuteOfDay = times?.second

        val kind: ReadingProgressKind = BookFormat.progressKindFor(format)
        // Percent and audio-minute progress keep the fractional values; all others store whole numbers.
        when (kind) {
            // In the other branch toInt() drops the fraction, so 12.9 is stored as 12.
            ReadingProgressKind.PERCENT, ReadingProgressKind.AUDIO_MINUTE -> viewModel.saveFractionalProgress(
                day, bookId, minutes, format,
                fromValue, toValue, endMinuteOfDay, note
            )
            else -> viewModel.saveWholeProgress(
                day, bookId, minutes,
                fromValue.toInt(),
                toValue.toInt(),
                format, endMinuteOfDay, note
            )
        }
    }
}
