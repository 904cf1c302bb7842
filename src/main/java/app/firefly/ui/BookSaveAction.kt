/*
 * Validates the values of a book form and, when they pass, builds one Book and hands it to the
 * onSave callback. The class is itself a no-argument function, so it can be passed where a click
 * handler is expected. Each invoke reads the MutableState holders at call time, while the plain
 * String and Boolean fields stay fixed from construction. Checks run in a set order: title, then
 * audio or page limits, then completion date, then ISBNs. The first failure either writes
 * errorMessage or shows a Toast and returns without saving, and the status decides which reading,
 * rating, note and date fields are kept.
 */
package app.firefly.ui

import android.content.Context
import android.widget.Toast
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookFormat
import com.zalnelor.fireflybookdiary.data.CompletionDatePrecision
import com.zalnelor.fireflybookdiary.data.SeriesNumberValue
import com.zalnelor.fireflybookdiary.data.parseGenreValues
import java.util.Calendar
import app.notification.isbn10OrNull
import app.notification.isbn13OrNull

/**
 * Every MutableState parameter is typed Any? and cast on read, so a holder that holds null or a
 * value of another type makes invoke throw at that cast.
 */
class BookSaveAction(
    private val title: String,
    private val pageCount: String,
    private val context: Context,
    private val isbn13: String,
    private val isbn10: String,
    private val isLocalOnly: Boolean,
    private val remoteId: String?,
    private val serverId: String?,
    private val author: String,
    private val udc: String,
    private val publisher: String,
    private val series: String,
    private val seriesNumber: String,
    private val genreText: String,
    private val year: String,
    private val tagText: String,
    private val collectionText: String,
    private val edition: String,
    private val description: String,
    private val onSave: (Book) -> Unit,
    private val statusState: androidx.compose.runtime.MutableState<Any?>,
    private val format: BookFormat,
    private val currentPage: String,
    private val startPageError: String,
    private val audioPosition: androidx.compose.runtime.MutableState<Any?>,
    private val audioDuration: androidx.compose.runtime.MutableState<Any?>,
    private val errorMessage: androidx.compose.runtime.MutableState<Any?>,
    private val formatText: androidx.compose.runtime.MutableState<Any?>,
    private val percentText: androidx.compose.runtime.MutableState<Any?>,
    private val completionPrecisionText: androidx.compose.runtime.MutableState<Any?>,
    private val completionMillis: androidx.compose.runtime.MutableState<Any?>,
    private val completionYear: androidx.compose.runtime.MutableState<Any?>,
    private val completionMonth: androidx.compose.runtime.MutableState<Any?>,
    private val rating: androidx.compose.runtime.MutableState<Any?>,
    private val includeGenre: Boolean,
    private val includeTags: Boolean,
    private val includeCover: Boolean,
    private val notes: androidx.compose.runtime.MutableState<Any?>,
    private val completedAt: androidx.compose.runtime.MutableState<Any?>,
    private val subtitle: androidx.compose.runtime.MutableState<Any?>
) : () -> Unit {
    override fun invoke() {
                val status = statusState.value as String
                // Any status other than the three named ones, blank included, is saved as LIBRARY;
                // a status of WISHLIST becomes LIBRARY and so skips the start-page and
                // completion-date checks below.
                val effectiveStatus =
                    if (status == "PLANNING" || status == "READING" || status == "COMPLETED") {
                        statusState.value as String
                    } else {
                        "LIBRARY"
                    }
                // A blank title ends the call silently: no error message is set and onSave is not
                // called.
                if (title.isBlank()) return
                // Validation branches on the format field, while the Book built below uses the
                // format parsed from formatText; the two are read independently.
                if (format == BookFormat.AUDIO) {
                    val currentMinutes = parseIntOrZero(audioPosition.value as String)
                    val totalMinutes = parseIntOrZero(audioDuration.value as String)
                    // A duration of 0 turns off the upper bound, so 90 listened minutes with a
                    // blank duration passes, while 90 against a total of 60 stops here with the
                    // over-total message.
                    if (totalMinutes > 0 && currentMinutes > totalMinutes) {
                        errorMessage.value = context.getString(R.string.rf_session_audio_over_total, totalMinutes)
                        return
                    }
                    errorMessage.value = null
                } else {
                    val pages = parseIntOrZero(pageCount)
                    val currentPageValue = parseIntOrZero(currentPage)
                    // A book being read needs a positive start page; a blank or 0 value fails with
                    // the caller-supplied startPageError text.
                    if (effectiveStatus == "READING" && currentPageValue <= 0) {
                        errorMessage.value = startPageError
                        return
                    }
                    // Both numbers must be positive for the limit to apply: page 350 of 300 fails,
                    // while page 350 with a blank page count passes.
                    if (currentPageValue > 0 && pages > 0 && currentPageValue > pages) {
                        errorMessage.value = context.getString(R.string.abfc_error_start_page_max, pages)
                        return
                    }
                    // Clearing here removes an error left from an earlier attempt; the ISBN checks
                    // further down report through a Toast, so they leave it cleared.
                    errorMessage.value = null
                }
                // A blank or unrecognised format text falls back to PAPER for the derived numbers
                // below.
                val selectedFormat = BookFormat.from(formatText.value as String) ?: BookFormat.PAPER
                val isAudio = selectedFormat == BookFormat.AUDIO
                val bookPageCount = if (isAudio) 0 else parseIntOrZero(pageCount)
                // coerceAtLeast(1) turns a blank or 0 start page into 1 for non-audio books, so a
                // planned paper book gets startPage 1.
                val bookCurrentPage = if (isAudio) 0 else parseIntOrZero(currentPage).coerceAtLeast(1)
                val bookTotalMinutes =
                    if (isAudio) parseIntOrZero(audioDuration.value as String) else 0
                val bookListenedMinutes =
                    if (isAudio) parseIntOrZero(audioPosition.value as String) else 0
                val bookFinishedListenedMinutes =
                    if (!isAudio) 0 else if (effectiveStatus == "COMPLETED" && bookTotalMinutes > 0) {
                        bookTotalMinutes
                    } else {
                        bookListenedMinutes
                    }
                // Only EBOOK and MIXED keep a percent; a comma decimal is accepted, so 42,5
                // becomes 42.5, 150 is clamped to 100.0 and unparsable text gives null.
                val bookReadingProgressPercent =
                    if (selectedFormat == BookFormat.EBOOK || selectedFormat == BookFormat.MIXED) {
                        (percentText.value as String).replace(',', '.').toDoubleOrNull()
                            ?.coerceIn(0.0, 100.0)
                    } else {
                        null
                    }
                val completionPrecision = CompletionDatePrecision.from(completionPrecisionText.value as String)
                val completionFinishedAt: Long? =
                    if (effectiveStatus == "COMPLETED") {
                        // Ordinals: 0 exact date, 1 year and month, 2 year only, 3 unknown
                        when (completionPrecision.ordinal) {
                            // The exact-date case uses the stored millis unchanged, and the holder
                            // must contain a Number or the cast throws.
                            0 -> (completionMillis.value as Number).toLong()
                            1 -> {
                                val yearValue = (completionYear.value as String).toIntOrNull()
                                val monthValue = (completionMonth.value as String).toIntOrNull()
                                // Year and month must both parse and fall in range, so month 13 or
                                // year 999 yields null, which then triggers the completion-date
                                // error below.
                                if (yearValue != null && monthValue != null &&
                                    yearValue in 1000..9999 && monthValue in 1..12
                                ) {
                                    // Last day of the month at noon
                                    val calendar = Calendar.getInstance()
                                    // clear() drops the current time that getInstance filled in,
                                    // so only the fields set below shape the result, in the
                                    // default time zone.
                                    calendar.clear()
                                    calendar.set(Calendar.YEAR, yearValue)
                                    calendar.set(Calendar.MONTH, (monthValue - 1).coerceIn(0, 11))
                                    // getActualMaximum is read after year and month are set, so
                                    // February 2024 gives day 29 and February 2023 gives day 28.
                                    calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
                                    calendar.set(Calendar.HOUR_OF_DAY, 12)
                                    calendar.set(Calendar.MINUTE, 0)
                                    calendar.set(Calendar.SECOND, 0)
                                    calendar.set(Calendar.MILLISECOND, 0)
                                    calendar.timeInMillis
                                } else {
                                    null
                                }
                            }
                            2 -> {
                                val yearValue = (completionYear.value as String).toIntOrNull()
                                if (yearValue != null && yearValue in 1000..9999) {
                                    // December 31 of the year at noon
                                    val calendar = Calendar.getInstance()
                                    calendar.clear()
                                    calendar.set(Calendar.YEAR, yearValue)
                                    // Calendar months are zero-based, so index 11 is December.
                                    calendar.set(Calendar.MONTH, 11)
                                    calendar.set(Calendar.DAY_OF_MONTH, 31)
                                    calendar.set(Calendar.HOUR_OF_DAY, 12)
                                    calendar.set(Calendar.MINUTE, 0)
                                    calendar.set(Calendar.SECOND, 0)
                                    calendar.set(Calendar.MILLISECOND, 0)
                                    calendar.timeInMillis
                                } else {
                                    null
                                }
                            }
                            // No date is produced here, and the check below exempts the UNKNOWN
                            // precision from needing one.
                            3 -> null
                            else -> throw NoWhenBranchMatchedException()
                        }
                    } else null
                // Only a completed book whose precision is not UNKNOWN needs a date; a bad year or
                // month, or any null from the branches above, stops the save here.
                if (effectiveStatus == "COMPLETED" && completionPrecision != CompletionDatePrecision.UNKNOWN && completionFinishedAt == null) {
                    errorMessage.value = context.getString(R.string.hc_error_completion_date_required)
                    return
                }
                // The rating is clamped to 0..10, so 12 saves as 10, and it is kept only for
                // completed books.
                val bookRating = (rating.value as Number).toInt().coerceIn(0, 10)
                val normalizedIsbn13 = isbn13.trim()
                val normalizedIsbn10 = isbn10.trim()
                // Non-empty ISBN text must pass the matching check; empty text is allowed and
                // simply produces no ISBN.
                if (normalizedIsbn13.isNotEmpty() && normalizedIsbn13.isbn13OrNull() == null) {
                    Toast.makeText(context, context.getString(R.string.add_book_invalid_isbn13), Toast.LENGTH_LONG).show()
                    return
                }
                if (normalizedIsbn10.isNotEmpty() && normalizedIsbn10.isbn10OrNull() == null) {
                    Toast.makeText(context, context.getString(R.string.add_book_invalid_isbn10), Toast.LENGTH_LONG).show()
                    return
                }
                // When one ISBN is empty, it falls back to the result of converting the other: the
                // ISBN-10 comes from isbn10OrNull on the ISBN-13 text, and the ISBN-13 from
                // isbn13OrNull on that ISBN-10.
                val bookIsbn10 = normalizedIsbn10.isbn10OrNull() ?: normalizedIsbn13.isbn10OrNull()
                val bookIsbn13 = normalizedIsbn13.isbn13OrNull() ?: bookIsbn10.isbn13OrNull()
                // Full field tracking applies only to books that are not local-only and carry
                // neither a remote id nor a server id.
                val recordsAllFields = !isLocalOnly && remoteId.isNullOrBlank() && serverId.isNullOrBlank()
                // Series, genre, tags and cover are recorded whether or not recordsAllFields
                // holds, and distinct() removes any repeated names.
                val importedFields = buildList {
                    if (recordsAllFields) {
                        if (title.isNotBlank()) add("title")
                        if (author.isNotBlank()) add("author")
                        if (publisher.isNotBlank()) add("publisher")
                        if (year.isNotBlank()) add("year")
                        if (pageCount.isNotBlank()) add("pageCount")
                        if (isbn13.isNotBlank()) add("isbn")
                        if (isbn10.isNotBlank()) add("isbn10")
                        if (udc.isNotBlank()) add("udc")
                        if (collectionText.isNotBlank()) add("collections")
                        if ((formatText.value as String).isNotBlank()) add("bookType")
                    }
                    if (series.isNotBlank()) add("series")
                    // seriesNumber is recorded only alongside a series, matching the Book's series
                    // number fields, which are null without one.
                    if (series.isNotBlank() && seriesNumber.isNotBlank()) add("seriesNumber")
                    if (includeGenre) add("genre")
                    if (includeTags) add("tags")
                    if (includeCover) add("coverUrl")
                }.distinct()
                val book = Book(
                    title = title.trim(),
                    author = author.trim(),
                    subtitle = null,
                    notes = (notes.value as String).trim().takeIf {
                        // Notes are kept only for completed books, and only when they are
                        // non-empty after trimming.
                        effectiveStatus == "COMPLETED" && it.isNotEmpty()
                    },
                    rating = if (effectiveStatus == "COMPLETED") bookRating else 0,
                    startPage = bookCurrentPage,
                    pageCount = bookPageCount,
                    currentPage = when {
                        selectedFormat == BookFormat.AUDIO -> 0
                        // A completed book with a known page count is saved as read to the last
                        // page, so 300 pages gives currentPage 300; without a page count it gets
                        // 0.
                        effectiveStatus == "COMPLETED" && parseIntOrZero(pageCount) > 0 -> parseIntOrZero(pageCount)
                        effectiveStatus == "READING" -> parseIntOrZero(currentPage).coerceAtLeast(1)
                        else -> 0
                    },
                    genre = genreText.parseGenreValues().joinToString(", ").ifBlank { null },
                    publisher = publisher.trim().ifBlank { null },
                    year = year.toIntOrNull(),
                    startedAt = if (effectiveStatus == "READING") System.currentTimeMillis() else if (effectiveStatus == "COMPLETED") completedAt.value as Long? else null,
                    completedAt = if (effectiveStatus == "COMPLETED") completionFinishedAt else null,
                    status = effectiveStatus,
                    isbn13 = bookIsbn13,
                    isbn10 = bookIsbn10,
                    udc = udc.trim().ifBlank { null },
                    edition = edition,
                    coverUrl = (subtitle.value as String).trim().ifBlank { null },
                    tags = tagText.parseTags(),
                    collections = collectionText.parseTags(),
                    bookFormat = BookFormat.normalizedOrNull(formatText.value as String),
                    readingProgressPercent = bookReadingProgressPercent,
                    listenedMinutes = bookFinishedListenedMinutes,
                    durationMinutes = bookTotalMinutes,
                    description = description,
                    importedFields = importedFields,
                    series = series.trim().ifBlank { null },
                    seriesNumberInt = if (series.isBlank()) null else SeriesNumberValue.legacyIntOrNull(seriesNumber),
                    seriesNumberText = if (series.isBlank()) null else SeriesNumberValue.textOrNull(seriesNumber),
                    serverBookId = remoteId?.trim()?.takeIf { it.isNotBlank() },
                    serverOwnerId = serverId?.trim()?.takeIf { it.isNotBlank() },
                    completionDatePrecision = if (effectiveStatus == "COMPLETED") {
                        // Completed books store the chosen precision, while every other status
                        // stores the raw value of EXACT.
                        completionPrecision.raw
                    } else {
                        CompletionDatePrecision.EXACT.raw
                    }
                )
                // onSave runs only after every check has passed, and the Book is its only output.
                onSave(book)
    }
}
