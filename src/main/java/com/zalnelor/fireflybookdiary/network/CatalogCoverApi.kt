/*
 * Uploads cover image submissions to the catalog and fetches the latest submission, both
 * authorized by a caller-built Authorization value.
 */
package com.zalnelor.fireflybookdiary.network

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

import okhttp3.MultipartBody
import okhttp3.RequestBody

interface CatalogCoverApi {
    @Multipart
    @POST("api/catalog/covers/submissions")
    suspend fun submit(
        @Header("Authorization") authorization: String,
        @Part cover: MultipartBody.Part,
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>
    ): CatalogCoverSubmissionResponse

    /**
     * The isbn, workId and editionId lookups are each sent only when non-null.
     */
    @GET("api/catalog/covers/submissions/latest")
    suspend fun latest(
        @Header("Authorization") authorization: String,
        @Query("isbn") isbn: String? = null,
        @Query("workId") workId: String? = null,
        @Query("editionId") editionId: String? = null
    ): CatalogCoverSubmissionResponse
}
