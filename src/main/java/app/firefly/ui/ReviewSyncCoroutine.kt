/*
 * Does one of two jobs depending on mode. When mode is 0, it saves a trimmed note for bookId and
 * stops. Otherwise it fetches up to 20 community reviews and turns them into impressions, dropping
 * empty ones. It then merges duplicates, sorts them newest first, and replaces this book's entries
 * in the view model's impression and publish state maps.
 */
package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.BookNote

class ReviewSyncCoroutine(
    private val mode: Int,
    private val viewModel: BookViewModel,
    private val primary: String,
    private val secondary: String,
    private val bookId: Int
) {
    suspend fun run() {
        if (mode == 0) {
            // In this mode primary is the note text and secondary its title.
            viewModel.bookDao.insertBookNote(BookNote(bookId = bookId, text = primary.trim(), title = secondary.trim()))
            return
        }
        // In this mode primary is the work id and secondary the ISBN.
        val payload = viewModel.repository.getCommunityReviews(
            workId = primary,
            isbn = secondary,
            deviceId = viewModel.currentUserId(),
            limit = 20
        )
        // Taken once the fetch returns, and recorded below as the state's updatedAt.
        val servedAt = System.currentTimeMillis()
        val allItems = payload.reviews.mapIndexed { index, review -> BookViewModel.toImpression(viewModel, review, index) }
            .filter { item ->
                item.rating > 0 || item.text.isNotBlank()
            }
        // An empty or single-item list skips merging and keeps the fetched order.
        val deduped = if (allItems.size <= 1) {
            allItems
        } else {
            // Reviews sharing the same key are merged into one, preferring the most recently updated
            val merged = linkedMapOf<String, BookCommunityImpression>()
            allItems.forEachIndexed { index, item ->
                val normalizedText = item.text.trim().replace(Regex("\\s+"), " ").lowercase()
                // Key priority is as follows. All of the user's own reviews collapse into one
                // "mine" entry. Other reviews match on whitespace-collapsed lowercase text, so
                // "Great  Book" and "great book" merge. Reviews without text match on id, and
                // reviews with neither get a unique index key.
                val key = when {
                    item.isMine -> "mine"
                    normalizedText.isNotBlank() -> "text:$normalizedText"
                    item.id.isNotBlank() -> "id:${item.id}"
                    else -> "idx:$index"
                }
                if (!merged.containsKey(key)) {
                    merged[key] = item
                    return@forEachIndexed
                }
                val current = merged.getValue(key)
                // On equal updatedAt, maxByOrNull returns the first element, so the already stored
                // item wins the tie.
                val preferred = listOf(current, item).maxByOrNull { BookViewModel.updatedAtOf(it) } ?: item
                val other = if (preferred === current) item else current
                merged[key] = preferred.copy(
                    rating = if (preferred.rating > 0) preferred.rating else other.rating,
                    text = if (preferred.text.length >= other.text.length) preferred.text else other.text,
                    updatedAt = maxOf(preferred.updatedAt, other.updatedAt),
                    createdAt = maxOf(preferred.createdAt, other.createdAt),
                    isMine = preferred.isMine || other.isMine
                )
            }
            // The sort is stable, so entries with equal timestamps keep their first-seen order.
            merged.values.sortedWith(compareByDescending { maxOf(it.updatedAt, it.createdAt) })
        }
        // The server's own review is preferred, converted with index -1; otherwise the first
        // merged "mine" entry is used.
        val localMine = payload.myReview?.let { BookViewModel.toImpression(viewModel, it, -1) } ?: deduped.firstOrNull { it.isMine }
        payload.summary?.let { BookViewModel.updateCommunitySummary(viewModel, bookId, CommunitySummaryMapper(it, 1)) }
        // Copies the map and assigns a new one, leaving other books' entries as they were.
        viewModel.impressionStates.value = viewModel.impressionStates.value.toMutableMap().apply {
            this[bookId] = BookCommunityImpressionsState(
                reviews = deduped,
                myPublishedReview = localMine,
                isLoading = false,
                errorMessage = null,
                updatedAt = servedAt
            )
        }
        viewModel.publishStates.value = viewModel.publishStates.value.toMutableMap().apply {
            val current = this[bookId] ?: BookCommunityPublishState()
            // isPublished never reverts to false here. lastPublishedAt falls back to createdAt,
            // then the old value; for example, updatedAt 0 with createdAt 1700 gives 1700.
            this[bookId] = current.copy(
                isPublishing = false,
                isPublished = localMine != null || current.isPublished,
                lastPublishedAt = localMine?.updatedAt?.takeIf { it > 0L }
                    ?: localMine?.createdAt?.takeIf { it > 0L }
                    ?: current.lastPublishedAt,
                publishedReviewId = localMine?.id ?: current.publishedReviewId
            )
        }
    }
}
