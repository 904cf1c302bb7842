/*
 * Validates and saves the book edit form when invoked. It first checks the progress fields that
 * match the chosen format, then the ISBN fields, and stops at the first failure, either writing a
 * message to errorMessage or showing a toast. It then turns each input holder's text into a typed
 * value, falling back to the stored book for some blank numbers. Along the way it records, in
 * order, the name of every field that differs from the stored book. The resulting copy either goes
 * straight to the repository or, when the current page would move backwards, is parked in
 * pendingBook while showConfirmation is raised.
 */
package app.firefly.ui

import android.content.Context
import android.widget.Toast
import app.compose.MutableStateValue
import app.notification.IsbnUtils
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookFormat
import com.zalnelor.fireflybookdiary.data.SeriesNumberValue
import com.zalnelor.fireflybookdiary.data.parseGenreValues

/**
 * Implementing () -> Unit lets an instance be passed anywhere a no-argument callback is expected.
 * Every input is a state holder, so values are read when invoke runs, not when the object is
 * built; book is the stored version that all comparisons and fallbacks use.
 */
class BookEditSubmit(
    private val book: Book,
    private val context: Context,
    private val repository: BookViewModel,
    private val position: Int,
    private val onSaved: () -> Unit,
    private val formatInput: MutableStateValue<String>,
    private val audioCurrentMinuteInput: MutableStateValue<String>,
    private val audioTotalInput: MutableStateValue<String>,
    private val errorMessage: MutableStateValue<String?>,
    private val progressInput: MutableStateValue<String>,
    private val pageCountInput: MutableStateValue<String>,
    private val currentPageInput: MutableStateValue<String>,
    private val startPageInput: MutableStateValue<String>,
    private val publisherInput: MutableStateValue<String>,
    private val yearInput: MutableStateValue<String>,
    private val descriptionInput: MutableStateValue<String>,
    private val reviewInput: MutableStateValue<String>,
    private val languageInput: MutableStateValue<String>,
    private val coverUrlInput: MutableStateValue<String>,
    private val localCoverPathInput: MutableStateValue<String>,
    private val tagsInput: MutableStateValue<String>,
    private val collectionsInput: MutableStateValue<String>,
    private val isbn13Input: MutableStateValue<String>,
    private val isbn10Input: MutableStateValue<String>,
    private val udcInput: MutableStateValue<String>,
    private val genreInput: MutableStateValue<String>,
    private val coverTypeInput: MutableStateValue<String>,
    private val seriesInput: MutableStateValue<String>,
    private val seriesNumberInput: MutableStateValue<String>,
    private val ageMinInput: MutableStateValue<String>,
    private val translatorsInput: MutableStateValue<String>,
    private val titleInput: MutableStateValue<String>,
    private val authorInput: MutableStateValue<String>,
    private val statusInput: MutableStateValue<String>,
    private val startDateInput: MutableStateValue<Long?>,
    private val finishDateInput: MutableStateValue<Long?>,
    private val completionDatePrecisionInput: MutableStateValue<String>,
    private val currentMinuteInput: MutableStateValue<Number>,
    private val pendingBook: MutableStateValue<Book?>,
    private val showConfirmation: MutableStateValue<Boolean?>,
) : () -> Unit {
    // Every failed check returns before anything is built or saved, so a rejected submit leaves
    // pendingBook, showConfirmation and the repository untouched.
    override fun invoke() {
        // Formats other than AUDIO, EBOOK and MIXED take the page-based else branch below.
        val format = BookFormat.from(formatInput.value)
        when {
            format == BookFormat.AUDIO -> {
                if (!validateAudioMinutes(
                        context,
                        audioCurrentMinuteInput,
                        audioTotalInput,
                        errorMessage,
                    )
                ) return
                // Clearing only after a check passes removes a message left over from an earlier
                // failed submit.
                errorMessage.value = null
            }
            format == BookFormat.EBOOK -> {
                if (!validateEbookPercent(context, progressInput, errorMessage)) return
                errorMessage.value = null
            }
            // The checks stop at the first failure, so when both the ebook and audio values are
            // bad, only the ebook message is shown.
            format == BookFormat.MIXED -> {
                if (!validateEbookPercent(context, progressInput, errorMessage)) return
                if (!validateAudioMinutes(
                        context,
                        audioCurrentMinuteInput,
                        audioTotalInput,
                        errorMessage,
                    )
                ) return
                // Blank or non-numeric page fields count as 0 here, which lets an untouched page
                // section skip the checks below.
                val pages = pageCountInput.value.toIntOrNull() ?: 0
                val currentPage = currentPageInput.value.toIntOrNull() ?: 0
                // Page checks only apply once any page data has been entered.
                if (pages > 0 || currentPage > 0) {
                    val startPage = parsePositiveInt(startPageInput)
                    if (startPage <= 0) {
                        errorMessage.value = context.getString(R.string.bdx_book_detail_error_start_page_min)
                        return
                    }
                    val totalPages = pages
                    // A page count of 0 means no total is known, so both upper-bound checks are
                    // skipped; for example pages 0, start 10 and current 250 passes.
                    if (totalPages > 0 && startPage > totalPages) {
                        errorMessage.value = context.getString(R.string.bdx_book_detail_error_start_page_over_total, totalPages)
                        return
                    }
                    // Example: start page 5 and current page 3 fails with a message naming 5,
                    // while a current page of 5 equals the start page and passes.
                    if (currentPage < startPage) {
                        errorMessage.value = context.getString(R.string.bdx_book_detail_error_current_page_before_start, startPage)
                        return
                    }
                    if (totalPages > 0 && currentPage > totalPages) {
                        errorMessage.value = context.getString(R.string.bdx_book_detail_error_current_page_over_total, totalPages)
                        return
                    }
                }
                errorMessage.value = null
            }
            else -> {
                // Unlike MIXED, these checks always run. A blank current page counts as 0, which
                // is below any start page that passed the first check, so a blank current page is
                // always rejected here.
                val pageCount = pageCountInput.value.toIntOrNull() ?: 0
                val startPage = parsePositiveInt(startPageInput)
                val currentPage = currentPageInput.value.toIntOrNull() ?: 0
                if (startPage <= 0) {
                    errorMessage.value = context.getString(R.string.bdx_book_detail_error_start_page_min)
                    return
                }
                if (pageCount > 0 && startPage > pageCount) {
                    errorMessage.value = context.getString(R.string.bdx_book_detail_error_start_page_over_total, pageCount)
                    return
                }
                if (currentPage < startPage) {
                    errorMessage.value = context.getString(R.string.bdx_book_detail_error_current_page_before_start, startPage)
                    return
                }
                // Example: a page count of 200 and current page 201 fails with a message naming
                // 200.
                if (pageCount > 0 && currentPage > pageCount) {
                    errorMessage.value = context.getString(R.string.bdx_book_detail_error_current_page_over_total, pageCount)
                    return
                }
                errorMessage.value = null
            }
        }

        // Text fields are trimmed, and the optional ones become null when empty, so clearing a
        // field stores null rather than an empty string.
        val updatedTitle = titleInput.value.trim()
        val updatedAuthor = authorInput.value.trim()
        val updatedPublisher = publisherInput.value.trim().takeIf { it.isNotEmpty() }
        val updatedYear = yearInput.value.toIntOrNull()
        // Blank or non-numeric page numbers keep the stored book's value here, not the 0 that
        // validation used.
        val updatedPageCount = pageCountInput.value.toIntOrNull() ?: book.pageCount
        val updatedDescription = descriptionInput.value.trim().takeIf { it.isNotEmpty() }
        val updatedReview = reviewInput.value.trim().takeIf { it.isNotEmpty() }
        val updatedLanguageCode = languageInput.value.trim().takeIf { it.isNotBlank() }
        // The cover URL and local path are taken exactly as entered, without trimming.
        val updatedCoverUrl = coverUrlInput.value
        val updatedLocalCoverPath = localCoverPathInput.value
        val updatedTags = BookHelpers.parseTags(tagsInput.value)
        val updatedCollections = BookHelpers.parseTags(collectionsInput.value)
        val enteredIsbn13 = isbn13Input.value.trim()
        val enteredIsbn10 = isbn10Input.value.trim()
        // ISBN problems are reported with a long toast instead of errorMessage, and only non-blank
        // text is checked, so a blank ISBN field passes and is left to the fallbacks below.
        if (enteredIsbn13.isNotBlank() && IsbnUtils.asIsbn13(enteredIsbn13) == null) {
            Toast.makeText(
                context,
                context.getString(R.string.add_book_invalid_isbn13),
                Toast.LENGTH_LONG,
            ).show()
            return
        }
        if (enteredIsbn10.isNotBlank() && IsbnUtils.asIsbn10(enteredIsbn10) == null) {
            Toast.makeText(
                context,
                context.getString(R.string.add_book_invalid_isbn10),
                Toast.LENGTH_LONG,
            ).show()
            return
        }
        // Each ISBN form falls back to the other field. With only an ISBN-13 entered, the ISBN-10
        // comes from asIsbn10 applied to that text; with only an ISBN-10 entered, the ISBN-13
        // comes from the normalized ISBN-10.
        val normalizedIsbn10 = IsbnUtils.asIsbn10(enteredIsbn10) ?: IsbnUtils.asIsbn10(enteredIsbn13)
        val normalizedIsbn13 = IsbnUtils.asIsbn13(enteredIsbn13) ?: IsbnUtils.asIsbn13(normalizedIsbn10)
        val updatedUdc = udcInput.value.trim().takeIf { it.isNotEmpty() }
        // Genre text is split by parseGenreValues and rejoined with ", "; an empty result becomes
        // null.
        val updatedGenre = parseGenreValues(genreInput.value).joinToString(", ").takeIf { it.isNotBlank() }
        val updatedBookType = BookFormat.normalizedOrNull(formatInput.value)
        // A comma is accepted as the decimal separator and the value is clamped to 0..100: "12,5"
        // gives 12.5, "140" gives 100.0, and blank or non-numeric text gives null.
        val updatedEbookPercent = progressInput.value
            .replace(',', '.')
            .toDoubleOrNull()
            ?.coerceIn(0.0, 100.0)
        // Negative minutes are clamped to 0 and blank text gives 0, so "-5" becomes 0.
        val updatedAudioMinute = audioCurrentMinuteInput.value.toIntOrNull()?.coerceAtLeast(0) ?: 0
        val updatedAudioTotal = audioTotalInput.value.toIntOrNull()?.coerceAtLeast(0) ?: 0
        val updatedCoverType = coverTypeInput.value.trim().takeIf { it.isNotEmpty() }
        val updatedSeries = seriesInput.value.trim().takeIf { it.isNotEmpty() }
        val updatedSeriesNumberText = SeriesNumberValue.textOrNull(seriesNumberInput.value)
        // The series number is kept in two forms taken from the same input: the text from
        // textOrNull and the integer from legacyIntOrNull.
        val updatedSeriesNumber = SeriesNumberValue.legacyIntOrNull(seriesNumberInput.value)
        val updatedAgeMin = ageMinInput.value.toIntOrNull()
        val updatedTranslators = BookHelpers.parseTags(translatorsInput.value)
        val updatedStartPage = startPageInput.value.toIntOrNull() ?: book.startPage
        val updatedCurrentPage = currentPageInput.value.toIntOrNull() ?: book.currentPage
        // The normalized type string is mapped back to an enum so that AUDIO can be recognised for
        // the page zeroing below.
        val resolvedBookType = BookFormat.from(updatedBookType)
        // Audio books always store 0 for page count, start page and current page, whatever the
        // page fields hold.
        val normalizedPageCount = if (resolvedBookType == BookFormat.AUDIO) 0 else updatedPageCount
        val normalizedStartPage = if (resolvedBookType == BookFormat.AUDIO) 0 else updatedStartPage
        val normalizedCurrentPage = if (resolvedBookType == BookFormat.AUDIO) 0 else updatedCurrentPage
        // LinkedHashSet keeps the names in the order they are detected and ignores repeats.
        val changedFields = LinkedHashSet<String>()
        if (updatedTitle != book.title) changedFields += "title"
        if (updatedAuthor != book.author) changedFields += "author"
        if (updatedDescription != book.description) changedFields += "description"
        if (updatedReview != book.review) changedFields += "review"
        if (updatedYear != book.year) changedFields += "year"
        if (updatedPublisher != book.publisher) changedFields += "publisher"
        // The comparison uses the value after audio zeroing, so switching a book that has pages to
        // AUDIO records pageCount as changed.
        if (normalizedPageCount != book.pageCount) changedFields += "pageCount"
        // A change to either the URL or the local path is recorded under the single name coverUrl.
        if (updatedCoverUrl != book.coverUrl || updatedLocalCoverPath != book.localCoverPath) changedFields += "coverUrl"
        if (updatedLanguageCode != book.languageCode) changedFields += "languageCode"
        if (updatedTags != book.tags) changedFields += "tags"
        if (updatedCollections != book.collections) changedFields += "collections"
        if (statusInput.value != book.status) changedFields += "status"
        if (normalizedIsbn13 != book.isbn) changedFields += "isbn"
        if (normalizedIsbn10 != book.isbn10) changedFields += "isbn10"
        if (updatedUdc != book.udc) changedFields += "udc"
        if (updatedGenre != book.genre) changedFields += "genre"
        // Both sides are normalized, so the type only counts as changed when its normalized form
        // differs.
        if (updatedBookType != BookFormat.normalizedOrNull(book.bookType)) changedFields += "bookType"
        if (updatedEbookPercent != book.ebookProgressPercent) changedFields += "ebookProgressPercent"
        if (updatedAudioMinute != book.audioCurrentMinute) changedFields += "audioCurrentMinute"
        if (updatedAudioTotal != book.audioTotalMinutes) changedFields += "audioTotalMinutes"
        if (updatedCoverType != book.coverType) changedFields += "coverType"
        if (updatedSeries != book.series) changedFields += "series"
        // The stored series number is rendered through display before comparing, so a change in
        // either the text or the integer is detected.
        val originalSeriesNumberText = SeriesNumberValue.display(book.seriesNumberText, book.seriesNumber)
        if (updatedSeriesNumber != book.seriesNumber || updatedSeriesNumberText != originalSeriesNumberText) changedFields += "seriesNumber"
        if (updatedAgeMin != book.ageMin) changedFields += "ageMin"
        if (updatedTranslators != book.translators) changedFields += "translators"
        if (startDateInput.value != book.startDate) changedFields += "startDate"
        if (finishDateInput.value != book.finishDate) changedFields += "finishDate"

        // currentMinuteInput holds a Number, and toInt truncates any fractional part before the
        // value is stored as currentMinute.
        val pagesRead = currentMinuteInput.value.toInt()
        // A COMPLETED book without a finish date gets UNKNOWN precision;
        // with a finish date the picked precision is kept. Other statuses
        // always use EXACT.
        val resolvedCompletionPrecision = when {
            statusInput.value == "COMPLETED" &&
                finishDateInput.value == null -> {
                com.zalnelor.fireflybookdiary.data.CompletionDatePrecision.UNKNOWN.raw
            }
            statusInput.value == "COMPLETED" -> {
                com.zalnelor.fireflybookdiary.data.CompletionDatePrecision
                    .from(completionDatePrecisionInput.value).raw
            }
            else -> com.zalnelor.fireflybookdiary.data.CompletionDatePrecision.EXACT.raw
        }
        // Example: a COMPLETED book with no finish date gets UNKNOWN even if another precision was
        // picked, and this counts as a change when the stored precision differs.
        if (resolvedCompletionPrecision != book.completionDatePrecision) changedFields += "completionDatePrecision"
        // copy keeps every Book field not listed here from the stored book. In userEditedFields
        // the existing names come first, then the new ones in detection order, and toSet drops
        // repeats while keeping each name's first position.
        val updatedBook = book.copy(
            title = updatedTitle,
            author = updatedAuthor,
            description = updatedDescription,
            review = updatedReview,
            currentMinute = pagesRead,
            startPage = normalizedStartPage,
            pageCount = normalizedPageCount,
            currentPage = normalizedCurrentPage,
            genre = updatedGenre,
            publisher = updatedPublisher,
            year = updatedYear,
            startDate = startDateInput.value,
            finishDate = finishDateInput.value,
            completionDatePrecision = resolvedCompletionPrecision,
            status = statusInput.value,
            isbn = normalizedIsbn13,
            isbn10 = normalizedIsbn10,
            udc = updatedUdc,
            coverUrl = updatedCoverUrl,
            localCoverPath = updatedLocalCoverPath,
            languageCode = updatedLanguageCode,
            tags = updatedTags,
            collections = updatedCollections,
            bookType = updatedBookType,
            ebookProgressPercent = updatedEbookPercent,
            audioCurrentMinute = updatedAudioMinute,
            audioTotalMinutes = updatedAudioTotal,
            coverType = updatedCoverType,
            series = updatedSeries,
            seriesNumber = updatedSeriesNumber,
            seriesNumberText = updatedSeriesNumberText,
            ageMin = updatedAgeMin,
            translators = updatedTranslators,
            userEditedFields = (book.userEditedFields + changedFields).toSet().toList(),
        )
        // Moving the current page backwards needs confirmation before saving.
        val shouldConfirmRollback =
            resolvedBookType != BookFormat.AUDIO && updatedBook.currentPage < book.currentPage
        // Example: a stored current page of 120 edited to 80 is staged rather than saved. AUDIO is
        // excluded because its zeroed current page would otherwise count as a rollback whenever
        // the stored page was above 0.
        if (shouldConfirmRollback) {
            pendingBook.value = updatedBook
            showConfirmation.value = true
        } else {
            // The position is selected before saving, and onSaved runs only on this direct-save
            // path, after saveBook.
            repository.selectPosition(position)
            repository.saveBook(updatedBook)
            onSaved()
        }
    }
}
