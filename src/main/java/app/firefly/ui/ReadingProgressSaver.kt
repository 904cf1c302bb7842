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
    private val bookId: String,
    private val totalPages: Int,
    private val fractionStart: Double,
    private val fractionEnd: Double,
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
        val timeParam = times?.second

        val kind: ReadingProgressKind = BookFormat.progressKindFor(format)
        // Progress kinds with ordinal 1 and 2 keep the fractional values; all others store whole numbers.
        when (kind.ordinal) {
            // In the other branch toInt() drops the fraction, so 12.9 is stored as 12.
            1, 2 -> viewModel.saveFractionalProgress(
                bookId, totalPages, minutes, format,
                fractionStart, fractionEnd, timeParam, note
            )
            else -> viewModel.saveWholeProgress(
                bookId, totalPages, minutes,
                fractionStart.toInt(),
                fractionEnd.toInt(),
                format, timeParam, note
            )
        }
    }
}
