/*
 * Looks up and uploads catalog cover submissions for a book, identified by its cleaned isbn,
 * workId and editionId from referenceFor. Both calls use bearer tokens from the installation
 * identity. latest uses only the stored token, and returns null when there is none or the server
 * answers 401. submit sends the prepared local cover file and the reference as multipart through
 * authorized, and turns HTTP errors into CatalogCoverFailure values.
 */
package com.zalnelor.fireflybookdiary.data.catalog

import android.content.Context
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.identity.FireflyInstallationRepository
import com.zalnelor.fireflybookdiary.network.CatalogCoverApi
import com.zalnelor.fireflybookdiary.network.CatalogCoverSubmissionDto
import com.zalnelor.fireflybookdiary.network.RetrofitClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException

class CatalogCoverRepository(
    context: Context,
    private val api: CatalogCoverApi = RetrofitClient.catalogCoverApi,
    private val identity: FireflyInstallationRepository = FireflyInstallationRepository(context),
    private val uploadPreparer: LocalCoverUploadPreparer = LocalCoverUploadPreparer(context)
) {

    suspend fun latest(book: Book): CatalogCoverSubmissionDto? {
        // A book with no usable identifier gives null without any network call.
        val reference = referenceFor(book) ?: return null
        val token = identity.storedToken() ?: return null
        return try {
            api.latest(
                identity.bearer(token),
                reference["isbn"],
                reference["workId"],
                reference["editionId"]
            ).submission
        } catch (error: HttpException) {
            // A 401 drops the rejected stored token, and other statuses go up to the caller.
            if (error.code() == 401) {
                identity.clearToken()
                null
            } else {
                throw error
            }
        }
    }

    suspend fun submit(book: Book): CatalogCoverSubmissionDto {
        val reference = referenceFor(book)
            ?: throw CatalogCoverException(CatalogCoverFailure.NO_BOOK_REFERENCE)
        // This runs before the try, so if preparation fails there is no upload to close.
        val upload = uploadPreparer.prepare(book.localCoverPath)
        return try {
            // Each reference entry becomes a UTF-8 text part under its own key.
            val textParts = reference.mapValues { (_, value) ->
                value.toRequestBody(TEXT_MEDIA_TYPE)
            }
            val filePart = MultipartBody.Part.createFormData(
                name = "file",
                filename = upload.file.name.take(180),
                body = upload.file.asRequestBody(upload.mimeType.toMediaType())
            )
            // The null check fires only when the server's response carries no submission.
            authorized { token ->
                api.submit(token, filePart, textParts).submission
            } ?: throw CatalogCoverException(CatalogCoverFailure.GENERIC)
        } catch (error: HttpException) {
            // For example, a 429 becomes LIMIT_REACHED, and the HttpException is kept as the
            // cause.
            val failure = when (error.code()) {
                409, 429 -> CatalogCoverFailure.LIMIT_REACHED
                413 -> CatalogCoverFailure.FILE_TOO_LARGE
                415, 422 -> CatalogCoverFailure.UNSUPPORTED_FORMAT
                else -> CatalogCoverFailure.GENERIC
            }
            throw CatalogCoverException(failure, error)
        } finally {
            // This runs on success and on failure alike, so the prepared upload is always
            // released.
            upload.close()
        }
    }

    // Runs the block with a bearer token; on a 401 it refreshes the token and retries once.
    private suspend fun <T> authorized(block: suspend (String) -> T): T {
        val token = identity.validToken()
        return try {
            block(identity.bearer(token))
        } catch (error: HttpException) {
            // Only a 401 leads to one retry, and a second 401 from the retry is thrown as is.
            if (error.code() != 401) throw error
            val refreshed = identity.refreshToken()
            block(identity.bearer(refreshed))
        }
    }

    private fun referenceFor(book: Book): Map<String, String>? {
        val values = linkedMapOf<String, String>()
        // Hyphens and spaces are removed, so "978-3-16 148410-0" becomes "9783161484100".
        book.isbn?.replace("-", "")?.replace(" ", "")?.trim()?.takeIf { it.isNotBlank() }?.let {
            values["isbn"] = it
        }
        book.workId?.trim()?.takeIf { it.isNotBlank() }?.let { values["workId"] = it }
        book.editionId?.trim()?.takeIf { it.isNotBlank() }?.let { values["editionId"] = it }
        // With no identifiers the result is null; the linked map keeps the order isbn, workId,
        // editionId.
        return values.takeIf { it.isNotEmpty() }
    }

    private companion object {
        val TEXT_MEDIA_TYPE = "text/plain; charset=utf-8".toMediaType()
    }
}
