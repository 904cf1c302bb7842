package app.firefly.ui

import androidx.lifecycle.viewModelScope
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import app.notification.IsbnUtils
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.FireflyIdentityProvider
import com.zalnelor.fireflybookdiary.network.GoogleVolumeInfo
import com.zalnelor.fireflybookdiary.data.ServerBookRecommendation
import com.zalnelor.fireflybookdiary.data.ServerRecommendationStatus
import com.zalnelor.fireflybookdiary.network.ReaderCommunityReviewDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// BookViewModel's community-review and server-recommendation members that their jobs call.

/** This install's id, under which the reader server keeps its reviews. */
fun BookViewModel.currentUserId(): String = FireflyIdentityProvider.installationId(context)

/** After a review is posted, the book's reviews are loaded again, so the posted one is listed. */
fun BookViewModel.handleReviewSubmitted(isbn: String?, bookId: Int, workId: String?, submitted: Boolean) {
    if (!submitted) return
    viewModelScope.launch(Dispatchers.IO) { ReviewSyncCoroutine(1, this@handleReviewSubmitted, workId.orEmpty(), isbn.orEmpty(), bookId).run() }
}

/** After a review is deleted, the book's reviews are loaded again from the server. */
fun BookViewModel.onReviewDeleted(isbn: String?, bookId: Int, workId: String?, deleted: Boolean) {
    if (!deleted) return
    viewModelScope.launch(Dispatchers.IO) { ReviewSyncCoroutine(1, this@onReviewDeleted, workId.orEmpty(), isbn.orEmpty(), bookId).run() }
}

/** A server review as the book screen lists it; missing values are blank or 0. */
fun BookViewModel.Companion.toImpression(viewModel: BookViewModel, review: ReaderCommunityReviewDto, index: Int) = BookCommunityImpression(
    id = review.id.orEmpty(),
    displayName = review.displayName.orEmpty(),
    isAnonymous = review.isAnonymous ?: true,
    isMine = review.isMine ?: false,
    rating = review.rating ?: 0,
    text = review.text.orEmpty(),
    createdAt = review.createdAt ?: 0L,
    updatedAt = review.updatedAt ?: 0L,
    workId = review.workId,
    isbn = review.isbn,
    languageCode = review.languageCode,
)

/** The later of an impression's update and creation times (as the review list orders them). */
fun BookViewModel.Companion.updatedAtOf(impression: BookCommunityImpression): Long = maxOf(impression.updatedAt, impression.createdAt)

/** Merges a community summary into the book's figures. */
fun BookViewModel.Companion.updateCommunitySummary(viewModel: BookViewModel, bookId: Int, merge: (BookCatalogStats) -> Any?) {
    viewModel.catalogStats.update { it + (bookId to merge(it[bookId] ?: BookCatalogStats()) as BookCatalogStats) }
}

/** Loads the dashboard's server recommendations; a forced refresh asks for a fresh mix under a new seed. */
fun BookViewModel.loadServerRecommendations(forceRefresh: Boolean = false): Job = viewModelScope.launch(Dispatchers.IO) {
    ServerRecommendationLoader(this@loadServerRecommendations, forceRefresh, if (forceRefresh) System.currentTimeMillis() else 0L)()
}

/** The recommendations saved by the last successful load, or an empty state. */
suspend fun BookViewModel.loadCachedServerRecommendations(): ServerRecommendationsUiState {
    val items = runCatching { recommendationsJsonAdapter().fromJson(userPreferences.getCachedServerRecommendationsJsonOnce()) }.getOrNull().orEmpty()
    return ServerRecommendationsUiState(
        items = items,
        updatedAt = userPreferences.getCachedServerRecommendationsUpdatedAtOnce(),
        isFromCache = items.isNotEmpty(),
        status = if (items.isEmpty()) ServerRecommendationStatus.IDLE else ServerRecommendationStatus.CACHED,
    )
}

fun BookViewModel.recommendationsJsonAdapter(): TypeAdapter<List<ServerBookRecommendation>> =
    gson.getAdapter(object : TypeToken<List<ServerBookRecommendation>>() {})

/**
 * The library's book for a server recommendation: the book it is linked to, else one with the same
 * ISBN, else one with the same title and author (case and outer spaces aside).
 */
suspend fun BookViewModel.findLibraryBook(rec: ServerBookRecommendation): Book? {
    rec.localBookId?.let { id -> bookDao.getBookByIdOnce(id)?.let { return it } }
    val books = bookDao.getAllBooksOnce()
    val isbn = IsbnUtils.normalizeIsbn(rec.isbn)
    return books.firstOrNull { isbn != null && IsbnUtils.normalizeIsbn(it.isbn) == isbn }
        ?: books.firstOrNull { it.title.trim().equals(rec.title.trim(), true) && it.author.trim().equals(rec.author?.trim().orEmpty(), true) }
}

/** Fills what the library's copy lacks from the recommendation; what the reader set stays. */
suspend fun BookViewModel.updateBookFromRecommendation(rec: ServerBookRecommendation, existing: Book) {
    bookDao.updateBook(
        existing.copy(
            isbn = existing.isbn ?: IsbnUtils.normalizeIsbn(rec.isbn),
            description = existing.description ?: rec.description?.trim()?.takeIf { it.isNotEmpty() },
            genre = existing.genre ?: rec.genres.firstOrNull()?.trim()?.takeIf { it.isNotEmpty() },
            coverUrl = existing.coverUrl ?: rec.coverUrl?.trim()?.takeIf { it.isNotEmpty() },
            languageCode = existing.languageCode ?: rec.languageCode?.trim()?.takeIf { it.isNotEmpty() },
        ),
    )
}

fun BookViewModel.setLibraryUpdated(updated: Boolean) {
    libraryUpdated.value = updated
}

/** Completes a new book from its Google Books volume (found by ISBN): page count, publisher, description. */
suspend fun BookViewModel.resolveAndSaveGoogleVolumeId(book: Book, isbn: String?) {
    if (isbn == null) return
    val volume = BookIsbnLookup(0, isbn)() as? GoogleVolumeInfo ?: return
    // The stored row is read again, so a cover cached meanwhile is kept.
    val current = bookDao.getBookByIdOnce(book.id) ?: return
    bookDao.updateBook(
        current.copy(
            pageCount = current.pageCount.takeIf { it > 0 } ?: volume.pageCount ?: 0,
            publisher = current.publisher ?: volume.publisher,
            description = current.description ?: volume.description,
        ),
    )
}

/** A recommendation taken into the library leaves the list and the saved list. */
suspend fun BookViewModel.deleteRecommendationAfterPurchase(rec: ServerBookRecommendation, bookId: Int) {
    val remaining = serverRecommendationsState.value.items.filterNot { it == rec }
    serverRecommendationsState.value = serverRecommendationsState.value.copy(items = remaining)
    userPreferences.saveCachedServerRecommendations(recommendationsJsonAdapter().toJson(remaining), System.currentTimeMillis())
}
