/*
 * Fills one slot of the community state for a book. It first fetches a summary, then finds the
 * book's rank in the top-100 list and in the 30-day trending list. Each stage writes to the view
 * model state on its own, so a failure in one does not block the other.
 */
package app.firefly.ui

import kotlinx.coroutines.flow.update

internal suspend fun loadCommunityBooks(holder: BookViewModel, slot: Int, isbnRaw: String, currentUserId: String?) {
    // Only trims and strips hyphens, so " 978-0-306-40615-7 " becomes 9780306406157. Inner spaces
    // stay, and list entries are normalized the same way before comparing.
    val normalizedIsbn = isbnRaw.trim().replace("-", "")
    // Any failure in the summary call becomes null and skips its update, but the ranking lookup
    // still runs.
    val summary = runCatching {
        holder.server.getCommunitySummary(currentUserId, normalizedIsbn)
    }.getOrNull()
    if (summary != null) {
        holder._state.update { it.copy(communityState = it.communityState.copyCommunitySummary(slot, summary)) }
    }

    try {
        val topBooks = holder.server.getTopBooks(limit = 100, page = 1)
        val topBookIndex = topBooks.indexOfFirst { it.isbn.trim().replace("-", "") == normalizedIsbn }
        // indexOfFirst gives -1 when nothing matches, which becomes a null rank; a match at index
        // 0 becomes rank 1.
        val topRank = topBookIndex.takeIf { it >= 0 }?.plus(1)
        // getOrNull(-1) returns null, so no book is stored when the ISBN is absent.
        val topBook = topBooks.getOrNull(topBookIndex)

        val trendingBooks = holder.server.getTrending(limit = 50, days = 30)
        val trendingIndex = trendingBooks.indexOfFirst { it.isbn.trim().replace("-", "") == normalizedIsbn }
        val trendingRank = trendingIndex.takeIf { it >= 0 }?.plus(1)
        // Only the event count of this trending entry is passed on, not the entry itself.
        val trendingBook = trendingBooks.getOrNull(trendingIndex)

        // If the ISBN is in neither list, the state keeps whatever ranking it already had.
        if (topRank != null || trendingRank != null || topBook != null) {
            holder._state.update {
                it.copy(
                    communityState = it.communityState.copyCommunityRanking(
                        slot = slot,
                        topRank = topRank,
                        trendingRank = trendingRank,
                        trendingEvents = trendingBook?.eventCount,
                        topBook = topBook,
                    )
                )
            }
        }
    } catch (_: Exception) {
        // Ranking data is optional; failures leave the state as it is.
    }
}
