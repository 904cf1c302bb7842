package com.zalnelor.fireflybookdiary.data

import android.util.Log
import com.zalnelor.fireflybookdiary.network.BooksPublicRequest
import com.zalnelor.fireflybookdiary.network.PublicWorkUpsertResponse
import com.zalnelor.fireflybookdiary.network.RateRequest
import com.zalnelor.fireflybookdiary.network.ReaderServerApi
import app.notification.IsbnUtils
import retrofit2.HttpException

// This file shows part 9 of 13 of the ReaderServerRepository class. It holds the
// book-publishing upload and the book rating calls. The other parts hold the rest.
// Members used here but declared in other parts:
//   private fun normalizePublicCoverUrlOrNull(raw: String?): String?
class ReaderServerRepository(
    private val api: ReaderServerApi
) {

    /**
     * Uploads the book's metadata to the public catalogue. Returns the server response only when
     * the book has no usable ISBN. On the ISBN path, and on any failure, it returns null.
     */
    suspend fun postPublic(book: Book, integrityToken: String? = null): PublicWorkUpsertResponse? {
        val isbn = book.isbn?.trim()?.takeIf { it.isNotBlank() }
        val isbn10 = book.isbn10?.trim()?.takeIf { it.isNotBlank() }
        // The full ISBN wins, and isbn10 is used only when the full ISBN doesn't normalize. The
        // payload still carries the trimmed isbn10 as entered.
        val effectiveIsbn = IsbnUtils.normalizeIsbn(isbn) ?: IsbnUtils.normalizeIsbn(isbn10)
        val udc = book.udc?.trim()?.takeIf { it.isNotBlank() }
        val userEditedFields = book.userEditedFields.toSet()
        val coverUrl = normalizePublicCoverUrlOrNull(book.coverUrl)
        val workId = book.workId?.trim()?.takeIf { it.isNotBlank() }
        val editionId = book.editionId?.trim()?.takeIf { it.isNotBlank() }

        val basePostPayload = BooksPublicRequest(
            isbn = effectiveIsbn,
            isbn10 = isbn10,
            udc = udc,
            workId = workId,
            editionId = editionId,
            title = book.title,
            author = book.author.takeIf { it.isNotBlank() },
            publisher = book.publisher,
            year = book.year?.takeIf { it > 0 },
            pages = book.pageCount.takeIf { it > 0 },
            description = if ("description" in userEditedFields) {
                // An edited description is always sent, and a cleared one goes as an empty string.
                // A description the user never edited is sent as null.
                book.description?.trim().orEmpty()
            } else {
                null
            },
            coverUrl = coverUrl,
            languageCode = book.languageCode?.takeIf { it.isNotBlank() } ?: "uk",
            genres = parseGenreValues(book.genre)
                .takeIf { it.isNotEmpty() },
            genre = parseGenreValues(book.genre)
                .joinToString(", ")
                .takeIf { it.isNotBlank() },
            series = book.series?.takeIf { it.isNotBlank() },
            seriesNumber = book.seriesNumber,
            seriesNumberText = SeriesNumberValue.display(book.seriesNumberText, book.seriesNumber),
            tags = book.tags.takeIf { it.isNotEmpty() },
            coverType = book.coverType?.takeIf { it.isNotBlank() },
            ageMin = book.ageMin,
            translators = book.translators
                .map { value -> value.trim() }
                .filter(String::isNotBlank)
                .distinct()
                .takeIf { it.isNotEmpty() },
            dateAdded = book.dateAdded.takeIf { it > 0 },
            rating = book.rating.takeIf { it > 0 }?.coerceIn(1, 10),
            integrityToken = integrityToken,
            bookType = book.bookType?.takeIf { it.isNotBlank() }
        )
        // Cover ownership applies only to a remote cover URL that passed normalization, and only
        // when the book has no local cover file.
        val shouldAttachOwnership = coverUrl != null && book.localCoverPath.isNullOrBlank()
        val fieldsToSend = BookMetadataOwnership.moderationFieldsFor(
            userEditedFields = userEditedFields,
            shouldAttachCover = shouldAttachOwnership
        )
        // An empty set leaves moderationFields at the request's default rather than sending an
        // empty list.
        val requestBase = if (fieldsToSend.isNotEmpty()) {
            basePostPayload.copy(moderationFields = fieldsToSend)
        } else {
            basePostPayload
        }

        try {
            // Books without a normalized ISBN go to the work endpoint. Books with one go to the
            // book endpoint, whose response is ignored.
            if (effectiveIsbn.isNullOrBlank()) {
                val response = api.postWorkPublic(requestBase)
                Log.d(
                    "ReaderServerRepo",
                    "postPublic modern: ok=${response.ok} workId=${response.workId} editionId=${response.editionId} isbn10=$isbn10 udc=$udc"
                )
                return response
            }
            api.postBookPublic(requestBase)
            Log.d(
                "ReaderServerRepo",
                "postPublic legacy: OK isbn=$effectiveIsbn moderationFields=$fieldsToSend"
            )
            return null
        } catch (ex: HttpException) {
            val rawError = ex.response()?.errorBody()?.string()
            Log.e(
                "ReaderServerRepo",
                "postPublic: HTTP ${ex.code()} isbn=$effectiveIsbn isbn10=$isbn10 udc=$udc body=$rawError"
            )
            return null
        } catch (ex: Exception) {
            Log.e(
                "ReaderServerRepo",
                "postPublic: error isbn=$effectiveIsbn isbn10=$isbn10 udc=$udc — ${ex.message}"
            )
            return null
        }
    }

    suspend fun rateBook(isbn: String, rating: Int, deviceId: String) {
        if (isbn.isBlank()) return
        // Out-of-range values are clamped, so 0 becomes 1 and 15 becomes 10. In postPublic, by
        // contrast, a rating of 0 is omitted.
        val clampedRating = rating.coerceIn(1, 10)
        // Failures are logged and never rethrown to the caller.
        try {
            api.rateBook(isbn, RateRequest(deviceId, clampedRating))
            Log.d("ReaderServerRepo", "rateBook: OK isbn=$isbn rating=$clampedRating device=$deviceId")
        } catch (ex: HttpException) {
            Log.e("ReaderServerRepo", "rateBook: HTTP ${ex.code()} isbn=$isbn")
        } catch (ex: Exception) {
            Log.e("ReaderServerRepo", "rateBook: error isbn=$isbn — ${ex.message}")
        }
    }

}
