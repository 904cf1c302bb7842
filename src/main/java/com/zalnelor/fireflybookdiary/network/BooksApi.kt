/*
 * Declares the Google Books volume search as a single suspend Retrofit call.
 */
package com.zalnelor.fireflybookdiary.network

import retrofit2.http.GET
import retrofit2.http.Query

interface BooksApi {

    /**
     * With only a query given, this sends q, printType=books, maxResults=5, projection=lite and
     * the fields mask. The key and langRestrict parameters are dropped while null.
     */
    @GET("volumes")
    suspend fun searchBooks(
        @Query("q") query: String,
        @Query("key") apiKey: String? = null,
        @Query("langRestrict") langRestrict: String? = null,
        @Query("printType") printType: String = "books",
        @Query("maxResults") maxResults: Int = 5,
        @Query("projection") projection: String = "lite",
        @Query("fields") fields: String = "items(id,volumeInfo(title,authors,description,publishedDate,publisher,pageCount,imageLinks,industryIdentifiers))"
    ): GoogleBooksResponse
}
