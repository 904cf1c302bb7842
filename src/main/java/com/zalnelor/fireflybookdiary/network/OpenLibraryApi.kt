/*
 * Queries Open Library's search.json by ISBN, title or free text, the three differing only in
 * which query parameter they set. It also calls the books API, whose object is decoded as a map
 * from each requested bibkey to its data.
 */
package com.zalnelor.fireflybookdiary.network

import retrofit2.http.GET
import retrofit2.http.Query

interface OpenLibraryApi {
    @GET("search.json")
    suspend fun searchBook(
        @Query("isbn") isbn: String
    ): OpenLibraryResponse

    /**
     * Title and text searches return at most 5 results unless the caller passes another limit.
     */
    @GET("search.json")
    suspend fun searchByTitle(
        @Query("title") title: String,
        @Query("limit") limit: Int = 5
    ): OpenLibraryResponse

    @GET("search.json")
    suspend fun searchByText(
        @Query("q") query: String,
        @Query("limit") limit: Int = 5
    ): OpenLibraryResponse

    // Book data keyed by bibkey
    @GET("api/books")
    suspend fun getBookData(
        @Query("bibkeys") bibkeys: String,
        @Query("format") format: String = "json",
        @Query("jscmd") jscmd: String = "data"
    ): Map<String, OpenLibraryBookDataDto>
}
