package com.zalnelor.fireflybookdiary.data

import android.util.Log
import com.zalnelor.fireflybookdiary.network.ReaderServerApi
import com.zalnelor.fireflybookdiary.network.ReaderWorkDto
import retrofit2.HttpException

class ReaderServerRepository(
    private val api: ReaderServerApi
) {

    // ── Discovery ─────────────────────────────────────────────────────────────

    private fun workAuthorMatches(work: ReaderWorkDto, requestedAuthor: String): Boolean {
        // When splitting yields no names, the whole normalized string is used; if that is blank
        // too, nothing can match.
        val requestedNames = splitDiscoveryAuthors(requestedAuthor).ifEmpty {
            listOf(normalizeDiscoveryKey(requestedAuthor)).filter { it.isNotBlank() }
        }
        if (requestedNames.isEmpty()) return false

        // Canonical author and listed authors are compared alike, normalized and deduplicated.
        val names = buildList {
            work.canonicalAuthor?.let { add(it) }
            addAll(work.authors.orEmpty())
        }
            .map { normalizeDiscoveryKey(it) }
            .filter { it.isNotBlank() }
            .distinct()
        if (names.isEmpty()) return false

        // One equivalent pair of names is enough.
        return names.any { candidate ->
            requestedNames.any { requested -> authorNamesEquivalent(candidate, requested) }
        }
    }

    // ── Community cleanup ─────────────────────────────────────────────────────

    /**
     * Delete a review uploaded by this app install.
     * Prefers work-based deletion, then falls back to ISBN-based compatibility routes.
     */
    suspend fun deleteReview(
        workId: String?,
        isbn: String?,
        deviceId: String
    ): Boolean {
        val cleanWorkId = workId
            ?.trim()
            ?.takeIf { it.isNotBlank() }
        val cleanIsbn = cleanIsbnForServerOrNull(isbn)
        // A blank device id returns false before any network call.
        if (deviceId.isBlank()) return false

        if (cleanWorkId == null && cleanIsbn == null) return false

        // Prefer the work-based route; the ISBN routes below are the fallback.
        if (cleanWorkId != null) {
            try {
                api.deleteWorkReview(cleanWorkId, deviceId)
                Log.d("ReaderServerRepo", "deleteReview: work OK workId=$cleanWorkId")
                return true
            } catch (e: HttpException) {
                // Only a 404 moves on to the compatibility route; any other HTTP status ends the
                // call without trying ISBN routes.
                if (e.code() != 404) {
                    Log.e("ReaderServerRepo", "deleteReview: work HTTP ${e.code()} workId=$cleanWorkId")
                    return false
                }
            } catch (e: Exception) {
                Log.e("ReaderServerRepo", "deleteReview: work error workId=$cleanWorkId — ${e.message}")
            }

            // Reached after a 404 or a non-HTTP error; if this also fails, deletion continues with
            // the ISBN routes.
            try {
                api.deleteWorkCommunityReviewCompat(cleanWorkId, deviceId)
                Log.d("ReaderServerRepo", "deleteReview: work compat OK workId=$cleanWorkId")
                return true
            } catch (e: Exception) {
                Log.d("ReaderServerRepo", "deleteReview: work compat failed workId=$cleanWorkId — ${e.message}")
            }
        }

        if (cleanIsbn == null) return false

        try {
            api.deleteReview(cleanIsbn, deviceId)
            Log.d("ReaderServerRepo", "deleteReview: ISBN OK isbn=$cleanIsbn")
            return true
        } catch (e: HttpException) {
            // As with the work route, only a 404 tries the ISBN compatibility route; other
            // statuses return false.
            if (e.code() == 404) {
                try {
                    api.deleteCommunityReviewCompat(cleanIsbn, deviceId)
                    Log.d("ReaderServerRepo", "deleteReview: ISBN compat OK isbn=$cleanIsbn")
                    return true
                } catch (e2: Exception) {
                    Log.e("ReaderServerRepo", "deleteReview: ISBN compat failed isbn=$cleanIsbn — ${e2.message}")
                    return false
                }
            } else {
                Log.e("ReaderServerRepo", "deleteReview: ISBN HTTP ${e.code()} isbn=$cleanIsbn")
                return false
            }
        } catch (e: Exception) {
            Log.e("ReaderServerRepo", "deleteReview: ISBN error isbn=$cleanIsbn — ${e.message}")
            // A non-HTTP error on the ISBN route still gets one compatibility attempt.
            try {
                api.deleteCommunityReviewCompat(cleanIsbn, deviceId)
                Log.d("ReaderServerRepo", "deleteReview: ISBN compat OK after error isbn=$cleanIsbn")
                return true
            } catch (e2: Exception) {
                return false
            }
        }
    }

    // ── Mapping helpers ───────────────────────────────────────────────────────

    suspend fun fetchEditionCacheByIsbnOrNull(isbn: String): BookEdition? {
        return getEditionByIsbnOrNull(isbn)?.toBookEditionCache()
    }

    suspend fun fetchWorkEditionCachesOrEmpty(workId: String): List<BookEdition> {
        // A missing work gives an empty list, not null.
        return getWorkFullOrNull(workId)?.toBookEditionCacheList().orEmpty()
    }

}
