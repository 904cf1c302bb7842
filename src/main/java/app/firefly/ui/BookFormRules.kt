/*
 * Turns the add/edit form's raw text fields into a Book to save, or into null when the form is
 * refused. Numbers that are blank or do not parse count as 0, meaning unknown. Blank optional text
 * becomes null. Cover and format left unset keep the edited book's values.
 */
package app.firefly.ui

import android.content.Context
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book

/**
 * The form's book, or null when a check refuses it (BookSaveAction's order): a blank title
 * silently; a reading book without a current page, and a current page past a known page count,
 * with a message in the view model's form error.
 */
internal fun validatedFormBook(
    context: Context,
    viewModel: BookViewModel,
    editing: Book?,
    title: String,
    author: String,
    genre: String,
    pageCount: String,
    currentPage: String,
    publisher: String,
    isbn: String,
    status: String?,
    tags: String,
    series: String,
    notes: String,
    review: String,
    rating: String,
    coverUri: String?,
    format: String?,
    startDate: Long?,
    finishDate: Long?
): Book? {
    if (title.isBlank()) return null
    // Null becomes PLANNING, and any other value outside the three named ones becomes LIBRARY; for
    // example "PAUSED" is saved as LIBRARY.
    val effectiveStatus = if (status == "PLANNING" || status == "READING" || status == "COMPLETED") status else if (status == null) "PLANNING" else "LIBRARY"
    val pages = pageCount.trim().toIntOrNull() ?: 0
    val page = currentPage.trim().toIntOrNull() ?: 0
    if (effectiveStatus == "READING" && page <= 0) {
        viewModel.formError.value = context.getString(R.string.bdx_book_detail_error_start_page_min)
        return null
    }
    // Checked only when both numbers are known: page 320 of 300 is refused with 300 in the
    // message, while page 320 with count "abc" (0) passes.
    if (page > 0 && pages > 0 && page > pages) {
        viewModel.formError.value = context.getString(R.string.abfc_error_start_page_max, pages)
        return null
    }
    // Clears a message left by an earlier refused attempt.
    viewModel.formError.value = null
    // Copying the edited book keeps its id, so saveBook updates that row; a new Book() keeps id 0
    // and is inserted.
    val base = editing ?: Book()
    // A COMPLETED book with a known count jumps to its last page. Its rating is clamped ("12"
    // gives 10), and other statuses drop it to 0. A missing start date becomes now only when
    // READING, and the finish date exists only when COMPLETED.
    return base.copy(
        title = title.trim(),
        author = author.trim(),
        genre = genre.trim().ifBlank { null },
        pageCount = pages,
        currentPage = if (effectiveStatus == "COMPLETED" && pages > 0) pages else page,
        startPage = if (page > 0) page else base.startPage,
        publisher = publisher.trim().ifBlank { null },
        isbn = isbn.trim().ifBlank { null },
        status = effectiveStatus,
        tags = BookHelpers.normalizeTags(tags.split(',')),
        series = series.trim().ifBlank { null },
        description = notes.trim().ifBlank { null },
        review = review.trim().ifBlank { null },
        rating = if (effectiveStatus == "COMPLETED") (rating.toIntOrNull() ?: 0).coerceIn(0, 10) else 0,
        coverUrl = coverUri ?: base.coverUrl,
        bookType = format ?: base.bookType,
        startDate = startDate ?: if (effectiveStatus == "READING") System.currentTimeMillis() else null,
        finishDate = if (effectiveStatus == "COMPLETED") finishDate ?: System.currentTimeMillis() else null
    )
}
