package com.zalnelor.fireflybookdiary.data

import android.util.Log
import com.zalnelor.fireflybookdiary.network.CardCheckUnlockRequest
import com.zalnelor.fireflybookdiary.network.ReaderServerApi
import com.zalnelor.fireflybookdiary.network.ReviewRequest
import java.util.concurrent.CancellationException
import retrofit2.HttpException

class ReaderServerRepository {
    private val api: ReaderServerApi

    suspend fun submitReview(
        workId: String?,
        isbn: String?,
        text: String,
        deviceId: String,
        rating: Int?,
        isAnonymous: Boolean = false,
        displayName: String? = null
    ): Boolean {
        // A blank workId is treated as absent.
        val desiredWorkId = workId?.trim()?.takeIf { it.isNotEmpty() }
        // ISBN remains as a fallback target.
        val desiredIsbn = cleanIsbnForServerOrNull(isbn)
        // The 2000-character cap applies after trimming.
        val cleanText = text.trim().take(2000)

        if (deviceId.isBlank()) return false
        if (desiredWorkId == null && desiredIsbn == null) return false
        // A review needs either text or a positive rating; a null rating counts as 0 here.
        if (cleanText.isBlank() && (rating ?: 0) <= 0) return false

        // Out-of-range ratings are clamped, not rejected: 0 with text is sent as 1, and 15 is sent
        // as 10.
        val effectiveRating = rating?.coerceIn(1, 10)

        // This one body carries both targets and goes to every endpoint below.
        val body = ReviewRequest(
            deviceId = deviceId,
            text = cleanText,
            rating = effectiveRating,
            isAnonymous = isAnonymous,
            displayName = displayName?.trim()?.takeIf { it.isNotEmpty() },
            workId = desiredWorkId,
            isbn = desiredIsbn
        )

        if (desiredWorkId != null) {
            try {
                api.submitWorkReview(desiredWorkId, body)
                Log.d("ReaderServerRepo", "submitReview: work OK workId=$desiredWorkId rating=${body.rating}")
                return true
            } catch (e: HttpException) {
                // Only a 404 moves on to the compat endpoint; any other HTTP status fails the
                // whole call without trying the ISBN endpoints.
                if (e.code() != 404) {
                    Log.e("ReaderServerRepo", "submitReview: work HTTP ${e.code()} workId=$desiredWorkId")
                    return false
                }
                // 404 → fall back to the compat endpoint.
            } catch (e: Exception) {
                Log.e("ReaderServerRepo", "submitReview: work error workId=$desiredWorkId — ${e.message}")
                // Still try the compat path below.
            }

            try {
                api.submitWorkCommunityReviewCompat(desiredWorkId, body)
                Log.d("ReaderServerRepo", "submitReview: work compat OK workId=$desiredWorkId rating=${body.rating}")
                return true
            } catch (e: Exception) {
                Log.e("ReaderServerRepo", "submitReview: work compat failed workId=$desiredWorkId — ${e.message}")
            }
        }

        // Fall back to the ISBN-based endpoints.
        if (desiredIsbn == null) return false
        // Also reached when the work compat call fails, so a work review still gets an ISBN
        // attempt when an ISBN is present.
        try {
            api.submitReview(desiredIsbn, body)
            Log.d("ReaderServerRepo", "submitReview: ISBN OK isbn=$desiredIsbn rating=${body.rating}")
            return true
        } catch (e: HttpException) {
            if (e.code() != 404) {
                Log.e("ReaderServerRepo", "submitReview: ISBN HTTP ${e.code()} isbn=$desiredIsbn")
                return false
            }
            // 404 → fall back to the compat endpoint.
            return try {
                api.submitCommunityReviewCompat(desiredIsbn, body)
                Log.d("ReaderServerRepo", "submitReview: ISBN compat OK isbn=$desiredIsbn rating=${body.rating}")
                true
            } catch (e: Exception) {
                Log.e("ReaderServerRepo", "submitReview: ISBN compat failed isbn=$desiredIsbn — ${e.message}")
                false
            }
        } catch (e: Exception) {
            Log.e("ReaderServerRepo", "submitReview: ISBN error isbn=$desiredIsbn — ${e.message}")
        }

        // After a non-HTTP error, retry once through the compat endpoint.
        return try {
            api.submitCommunityReviewCompat(desiredIsbn, body)
            Log.d("ReaderServerRepo", "submitReview: ISBN compat OK after error isbn=$desiredIsbn")
            true
        } catch (e: Exception) {
            false
        }
    }

    // ===================================== Opened Card Sync =====================================

    /**
     * Reports an opened card to the server and returns the server's ok flag.
     */
    suspend fun syncOpenedCard(deviceId: String, card: UnlockedCard): Boolean {
        // Blank identifiers return false without a network call.
        if (deviceId.isBlank() || card.cardId.isBlank()) return false
        return try {
            val response = api.checkCardUnlock(
                CardCheckUnlockRequest(
                    deviceId      = deviceId,
                    cardId        = card.cardId,
                    isbn          = card.bookIsbn,
                    bookTitle     = card.bookTitle,
                    null
                )
            )
            // A missing ok flag counts as failure.
            val ok = response.ok == true
            Log.d("ReaderServerRepo", "syncOpenedCard: $ok card=${card.cardId}")
            ok
        } catch (e: HttpException) {
            Log.e("ReaderServerRepo", "syncOpenedCard: HTTP ${e.code()} card=${card.cardId}")
            false
        } catch (e: CancellationException) {
            // Re-raise cancellation to respect structured concurrency.
            throw e
        } catch (e: Exception) {
            Log.e("ReaderServerRepo", "syncOpenedCard: error card=${card.cardId} — ${e.message}")
            false
        }
    }

}
