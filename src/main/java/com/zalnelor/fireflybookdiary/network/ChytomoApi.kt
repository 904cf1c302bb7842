/*
 * Fetches book data by ISBN through a GET on books with an isbn query.
 */
package com.zalnelor.fireflybookdiary.network

import retrofit2.http.GET
import retrofit2.http.Query

interface ChytomoApi {
    @GET("books")
    suspend fun getBookByISBN(
        @Query("isbn") isbn: String
    ): ChytomoResponse
}
