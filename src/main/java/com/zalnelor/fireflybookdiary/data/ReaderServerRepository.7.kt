package com.zalnelor.fireflybookdiary.data

import android.util.Log
import com.zalnelor.fireflybookdiary.network.ReaderCommunitySummaryDto
import com.zalnelor.fireflybookdiary.network.ReaderEditionLookupResponse
import com.zalnelor.fireflybookdiary.network.ReaderServerApi
import com.zalnelor.fireflybookdiary.network.TopBookDto
import com.zalnelor.fireflybookdiary.network.UserCardDto
import retrofit2.HttpException

class ReaderServerRepository(private val api: ReaderServerApi) {

    suspend fun getCommunitySummary(workId: String?, isbn: String?): ReaderCommunitySummaryDto? {
        val cleanIsbn = isbn.cleanIsbnForServerOrNull()

        // A non-blank work id is tried first, and a successful answer returns at once. Any
        // failure, including 404, falls through to the ISBN lookup below instead of ending the
        // call.
        workId?.trim()?.takeIf { it.isNotBlank() }?.let { wid ->
            try {
                return api.getWorkCommunitySummary(wid)
            } catch (e: HttpException) {
                // A 404 means the server has no record, so it is treated as a normal miss and not
                // logged.
                if (e.code() != 404) android.util.Log.d("ReaderServerRepo", "getCommunitySummary: work HTTP ${e.code()} workId=$wid")
            } catch (e: Exception) {
                android.util.Log.d("ReaderServerRepo", "getCommunitySummary: work error workId=$wid — ${e.message}")
            }
        }

        // Reached only when there was no usable work id or its lookup failed; without a cleaned
        // ISBN there is nothing else to try.
        if (cleanIsbn == null) return null

        return try {
            api.getBookCommunitySummary(cleanIsbn)
        } catch (e: HttpException) {
            if (e.code() != 404) android.util.Log.d("ReaderServerRepo", "getCommunitySummary: ISBN HTTP ${e.code()} isbn=$cleanIsbn")
            null
        } catch (e: Exception) {
            android.util.Log.d("ReaderServerRepo", "getCommunitySummary: ISBN error isbn=$cleanIsbn — ${e.message}")
            null
        }
    }

    suspend fun getEditionByIsbnOrNull(isbn: String): ReaderEditionLookupResponse? {
        val cleanIsbn = isbn.cleanIsbnForServerOrNull() ?: return null
        return try {
            val response = api.getEditionByIsbn(cleanIsbn)
            // A response with neither an edition nor a work counts as not found, so callers get
            // null exactly as for a 404.
            if (response.edition == null && response.work == null) null else response
        } catch (e: HttpException) {
            if (e.code() != 404) android.util.Log.d("ReaderServerRepo", "getEditionByIsbn: HTTP ${e.code()} isbn=$cleanIsbn")
            null
        } catch (e: Exception) {
            android.util.Log.d("ReaderServerRepo", "getEditionByIsbn: error isbn=$cleanIsbn — ${e.message}")
            null
        }
    }

    suspend fun getEditionOrNull(editionId: String): ReaderEditionLookupResponse? {
        val cleanId = editionId.trim()
        // A blank id returns null without a network call.
        if (cleanId.isBlank()) return null
        return try {
            val response = api.getEdition(cleanId)
            if (response.edition == null && response.work == null) null else response
        } catch (e: HttpException) {
            if (e.code() != 404) android.util.Log.d("ReaderServerRepo", "getEdition: HTTP ${e.code()} editionId=$cleanId")
            null
        } catch (e: Exception) {
            android.util.Log.d("ReaderServerRepo", "getEdition: error editionId=$cleanId — ${e.message}")
            null
        }
    }

    /** Sunucudan kullanıcı kartlarını çeker. Hata durumunda boş liste döner. */
    suspend fun getServerUserCards(deviceId: String): List<com.zalnelor.fireflybookdiary.network.UserCardDto> {
        if (deviceId.isBlank()) return emptyList()
        return try {
            val response = api.getUserCards(deviceId)
            // A reply that is not ok gives the same empty list as a failed request, so callers
            // cannot tell "no cards" from an error.
            if (response.ok) response.cards else emptyList()
        } catch (e: HttpException) {
            Log.e("ReaderServerRepo", "getServerUserCards: HTTP ${e.code()}")
            emptyList()
        } catch (e: Exception) {
            Log.e("ReaderServerRepo", "getServerUserCards: error — ${e.message}")
            emptyList()
        }
    }

    /** Sunucudan genel kitap sıralamasını çeker. Hata durumunda boş liste döner. */
    suspend fun getTopBooks(
        limit: Int,
        genre: String?,
        lang: String?,
        minRatings: Int,
    ): List<com.zalnelor.fireflybookdiary.network.TopBookDto> {
        return try {
            val books = api.getTopBooks(limit = limit, genre = genre, lang = lang, minRatings = minRatings)
            Log.d("ReaderServerRepo", "getTopBooks: OK count=${books.size}")
            books
        } catch (e: HttpException) {
            Log.e("ReaderServerRepo", "getTopBooks: HTTP ${e.code()}")
            emptyList()
        } catch (e: Exception) {
            Log.e("ReaderServerRepo", "getTopBooks: error — ${e.message}")
            emptyList()
        }
    }

}
