package com.zalnelor.fireflybookdiary.data

import android.util.Log
import com.zalnelor.fireflybookdiary.network.ReaderServerApi
import java.util.concurrent.ConcurrentHashMap

class ReaderServerRepository(
    private val api: ReaderServerApi
) {
    private data class BookCacheEntry(
        val book: ReaderServerBook,
        val storedAtMs: Long
    )

    private val bookCache = ConcurrentHashMap<String, BookCacheEntry>()

    suspend fun getCommunityReviews(
        workId: String?,
        isbn: String?,
        deviceId: String?,
        limit: Int
    ): ReaderCommunityReviewsPayload {
        /**
         * A blank or whitespace-only id counts as absent.
         */
        val cleanWorkId = workId
            ?.trim()
            ?.takeIf { it.isNotBlank() }
        val cleanIsbn = cleanIsbnForServerOrNull(isbn)
        /**
         * Clamps the caller's limit, so 0 becomes 1 and 200 becomes 50.
         */
        val safeLimit = limit.coerceIn(1, 50)

        /**
         * With no usable key, this returns an empty payload and makes no network call.
         */
        if (cleanWorkId == null && cleanIsbn == null) {
            return ReaderCommunityReviewsPayload()
        }

        if (cleanWorkId != null) {
            try {
                return api.getWorkCommunityReviews(
                    workId = cleanWorkId,
                    limit = safeLimit,
                    userId = deviceId
                ).toPayload()
            } catch (e: retrofit2.HttpException) {
                val code = e.code()
                // A 404 is an expected miss and is not logged.
                if (code != 404) {
                    Log.d("ReaderServerRepo", "getCommunityReviews: work HTTP $code workId=$cleanWorkId")
                }
            } catch (e: Exception) {
                Log.w("ReaderServerRepo", "getCommunityReviews: work error workId=$cleanWorkId — ${e.message}")
            }

            // Reached only after the typed call failed. The raw body is parsed here, and if that
            // also fails the compat endpoint is tried.
            try {
                val raw = api.getWorkCommunityReviewsRaw(
                    workId = cleanWorkId,
                    limit = safeLimit,
                    userId = deviceId
                )
                return raw.asCommunityReviewResponse().toPayload()
            } catch (_: Exception) {
                // fallback ниже
            }

            try {
                return api.getWorkCommunityReviewsCompat(
                    workId = cleanWorkId,
                    limit = safeLimit,
                    userId = deviceId
                ).toPayload()
            } catch (e: Exception) {
                Log.w("ReaderServerRepo", "getCommunityReviews: work compat failed workId=$cleanWorkId — ${e.message}")
            }
        }

        /**
         * Reached when every work-id attempt failed or there was no work id. Without an ISBN there
         * is nothing left to try.
         */
        if (cleanIsbn == null) return ReaderCommunityReviewsPayload()

        return try {
            api.getBookCommunityReviews(
                isbn = cleanIsbn,
                limit = safeLimit,
                userId = deviceId
            ).toPayload()
        } catch (e: retrofit2.HttpException) {
            val code = e.code()
            if (code != 404) {
                Log.d("ReaderServerRepo", "getCommunityReviews: ISBN HTTP $code isbn=$cleanIsbn")
            }

            // An HTTP error on the ISBN call tries the raw endpoint, then compat. If both fail,
            // the result is an empty payload.
            try {
                val raw = api.getBookCommunityReviewsRaw(
                    isbn = cleanIsbn,
                    limit = safeLimit,
                    userId = deviceId
                )
                raw.asCommunityReviewResponse().toPayload()
            } catch (_: Exception) {
                try {
                    api.getBookCommunityReviewsCompat(
                        isbn = cleanIsbn,
                        limit = safeLimit,
                        userId = deviceId
                    ).toPayload()
                } catch (e2: Exception) {
                    Log.d("ReaderServerRepo", "getCommunityReviews: ISBN compat failed isbn=$cleanIsbn — ${e2.message}")
                    ReaderCommunityReviewsPayload()
                }
            }
        } catch (e: Exception) {
            Log.w("ReaderServerRepo", "getCommunityReviews: ISBN error isbn=$cleanIsbn — ${e.message}")
            // Non-HTTP failures skip the raw endpoint and go straight to the compat one.
            try {
                api.getBookCommunityReviewsCompat(
                    isbn = cleanIsbn,
                    limit = safeLimit,
                    userId = deviceId
                ).toPayload()
            } catch (_: Exception) {
                ReaderCommunityReviewsPayload()
            }
        }
    }
}
