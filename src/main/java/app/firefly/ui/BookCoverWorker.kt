package app.firefly.ui

import android.content.Context
import calendar.CalendarMonth
import channels.UpdateChannel
import com.zalnelor.fireflybookdiary.data.BookMetadataOwnership
import app.compose.MutableStateValue
import app.export2.BookReportRenderer
import flows.ValueFlow
import helpers.ChannelCloser
import app.notification.NotificationHelper
import pager.MonthPager
import ranges.IntRangeSpec
import java.util.concurrent.atomic.AtomicInteger

/**
 * Suspend work for books: card export, cover edits, quote loading, month paging
 * and collecting one of several flows into a shared channel.
 */
class BookCoverWorker {

    /** Builds and saves a book card image. Returns its URI, or null when the book is missing or saving fails. */
    suspend fun loadAndSaveCard(context: Context, viewModel: BookViewModel, bookId: Int): android.net.Uri? {
        val book = viewModel.bookDao.getBookByIdOnce(bookId) ?: return null
        // Failures in loading logs, rendering or saving all yield null.
        return try {
            val logs = viewModel.bookDao.getLogsForBookOnce(bookId)
            val bitmap = BookReportRenderer.createBookCard(context, book, logs)
            NotificationHelper.saveImageAsPng(context, bitmap, "firefly_book")
        } catch (e: Exception) { e.printStackTrace(); null }
    }

    /** Saves or clears a cover URL for a book, marking [coverUrl] as user-edited. */
    suspend fun updateCover(viewModel: BookViewModel, bookId: Int, imageUrl: String?) {
        val book = viewModel.bookDao.getBookByIdOnce(bookId) ?: return
        // distinct keeps "coverUrl" listed once when it was already marked.
        val updatedEdited = (book.userEditedFields + "coverUrl").distinct()
        // Whitespace-only input counts as null and clears both cover fields.
        val clean = imageUrl?.trim().takeUnless { it.isNullOrBlank() }
        val updated = when {
            clean == null -> book.copy(coverImageLocalPath = null, coverUrl = null, userEditedFields = updatedEdited)
            // A user cover keeps its existing coverUrl and only sets the local path.
            BookMetadataOwnership.isUserCover(clean) -> book.copy(coverImageLocalPath = clean, userEditedFields = updatedEdited)
            else -> book.copy(coverUrl = clean, coverImageLocalPath = null, userEditedFields = updatedEdited)
        }
        viewModel.bookDao.updateBook(updated)
    }

    /** Loads a single quote by ID and updates the given state holder. */
    suspend fun loadQuote(
        viewModel: BookViewModel,
        quoteId: Int,
        target: MutableStateValue<QuoteWithBook?>
    ) {
        target.value = viewModel.bookDao.getQuoteByIdOnce(quoteId)
    }

    /**
     * Scrolls [pager] to the page of [month] in [year]; pages are counted in months
     * from the first year of [range].
     */
    suspend fun advanceMonth(pager: MonthPager, range: IntRangeSpec, year: Int, month: CalendarMonth) {
        // Page offset from January of range.first, e.g. first 2020, year 2022, monthNumber 3 gives
        // 24 + 2 = 26.
        val months = (year - range.first) * 12 + month.monthNumber - 1
        MonthPager.scrollToPage(pager, months)
    }

    /**
     * Collects the flow at index [top] into [collector]; whichever collection finishes
     * last closes the channel.
     */
    suspend fun collectAll(
        flows: Array<ValueFlow<*>>,
        remaining: AtomicInteger,
        collector: UpdateChannel<*>,
        top: Int
    ) {
        try {
            flows[top].collect(UpdateCollector(collector, top, 1))
        } finally {
            // Runs in finally so the count drops even when collection throws or is cancelled; only
            // the collector that brings it to zero closes the channel, so it closes exactly once.
            if (remaining.decrementAndGet() == 0) {
                ChannelCloser.close(collector)
            }
        }
    }

}
