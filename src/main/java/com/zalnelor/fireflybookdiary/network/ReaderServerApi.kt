/*
 * Declares the reader server's HTTP contract as a Retrofit interface: Retrofit builds the
 * implementation, turns each suspend method into one request, serializes @Body objects and
 * converts each response to the declared return type. Several endpoints are declared more than
 * once. The variants differ in the query name (query or q), the response shape (an envelope type,
 * a bare list or a raw Gson JsonElement tree) or the route (/api/books or /api/works, reviews or
 * community-reviews), and the caller picks the matching one. The methods share no state and need
 * no call order. Non-success HTTP statuses come out of these suspend methods as thrown exceptions,
 * not as return values.
 */
package com.zalnelor.fireflybookdiary.network

import com.google.gson.JsonElement
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path segment the base URL carries.
 */
interface ReaderServerApi {

    /**
     * limit and min_ratings are always sent (20 and 3 unless the caller passes others), while
     * genre and lang are left out when null; getTopBooks(genre = "fantasy") requests
     * /api/top-books?limit=20&genre=fantasy&min_ratings=3.
     */
    @GET("/api/top-books")
    suspend fun getTopBooks(
        @Query("limit") limit: Int = 20,
        @Query("genre") genre: String? = null,
        @Query("lang") lang: String? = null,
        @Query("min_ratings") minRatings: Int = 3,
    ): List<TopBookDto>

    /**
     * Same request and defaults as getTopBooks, but the body comes back as an unmapped JsonElement
     * tree instead of TopBookDto items.
     */
    @GET("/api/top-books")
    suspend fun getTopBooksRaw(
        @Query("limit") limit: Int = 20,
        @Query("genre") genre: String? = null,
        @Query("lang") lang: String? = null,
        @Query("min_ratings") minRatings: Int = 3,
    ): JsonElement

    /**
     * limit (20) and days (30) are always in the URL; genre is omitted when null.
     */
    @GET("/api/trending")
    suspend fun getTrending(
        @Query("limit") limit: Int = 20,
        @Query("days") days: Int = 30,
        @Query("genre") genre: String? = null,
    ): List<TopBookDto>

    /**
     * The isbn is URL-encoded into its path segment, so a slash in it is escaped instead of adding
     * a segment; the call returns nothing and signals failure only by throwing.
     */
    @POST("/api/books/{isbn}/rate")
    suspend fun rateBook(
        @Path("isbn") isbn: String,
        @Body body: RateRequest,
    )

    @POST("/api/ping")
    suspend fun ping(@Body body: PingRequest)

    /**
     * Posts a whole batch of events in one body and returns the server's typed batch response.
     */
    @POST("/api/events")
    suspend fun sendEvents(@Body request: EventsBatchRequest): EventsBatchResponse

    /** Создание книги в каталоге; тело ответа не читается. */
    @POST("/api/books-public")
    suspend fun postBookPublic(@Body body: BooksPublicRequest)

    /** Создание work через публичный контракт. */
    @POST("/api/works-public")
    suspend fun postWorkPublic(@Body body: BooksPublicRequest): PublicWorkUpsertResponse

    /**
     * limit and offset default to null and are then omitted, so groupedWorkSearch("tolkien") sends
     * only q=tolkien.
     */
    @GET("/api/works/grouped-search")
    suspend fun groupedWorkSearch(
        @Query("q") query: String,
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null,
    ): ReaderGroupedWorkSearchResponse

    /**
     * The plain, /full and /editions work routes take the same workId and differ only in the type
     * the response is mapped to.
     */
    @GET("/api/works/{workId}")
    suspend fun getWork(
        @Path("workId") workId: String,
    ): ReaderWorkDto

    @GET("/api/works/{workId}/full")
    suspend fun getWorkFull(
        @Path("workId") workId: String,
    ): ReaderWorkFullResponse

    @GET("/api/works/{workId}/editions")
    suspend fun getWorkEditions(
        @Path("workId") workId: String,
    ): List<ReaderEditionDto>

    @GET("/api/editions/{editionId}")
    suspend fun getEdition(
        @Path("editionId") editionId: String,
    ): ReaderEditionLookupResponse

    /**
     * Maps the same ReaderEditionLookupResponse type as getEdition, but keyed by ISBN instead of
     * edition id.
     */
    @GET("/api/editions/by-isbn/{isbn}")
    suspend fun getEditionByIsbn(
        @Path("isbn") isbn: String,
    ): ReaderEditionLookupResponse

    /** Поиск с параметром `query`, ответ — конверт. */
    @GET("/api/books")
    suspend fun searchEnvelopeByQuery(
        @Query("query") query: String,
        @Query("limit") limit: Int? = null,
    ): ReaderBookSearchResponse

    /**
     * Same endpoint and envelope as searchEnvelopeByQuery, with the text in q instead of query.
     */
    @GET("/api/books")
    suspend fun searchEnvelopeByQ(
        @Query("q") q: String,
        @Query("limit") limit: Int? = null,
    ): ReaderBookSearchResponse

    /** Тот же endpoint, но ответ — сразу массив. */
    @GET("/api/books")
    suspend fun search(
        @Query("query") query: String,
        @Query("genre") genre: String? = null,
        @Query("series") series: String? = null,
    ): List<ReaderBookDto>

    /**
     * Filters by author alone, with no text query, and reads the response as a bare list.
     */
    @GET("/api/books")
    suspend fun searchByAuthor(
        @Query("author") author: String,
        @Query("limit") limit: Int? = null,
    ): List<ReaderBookDto>

    @GET("/api/books")
    suspend fun searchBySeries(
        @Query("series") series: String,
        @Query("limit") limit: Int? = null,
    ): List<ReaderBookDto>

    /**
     * Like search, but the text goes in q; genre and series are dropped when null.
     */
    @GET("/api/books")
    suspend fun searchByQ(
        @Query("q") q: String,
        @Query("genre") genre: String? = null,
        @Query("series") series: String? = null,
    ): List<ReaderBookDto>

    /**
     * This path repeats the four combinations of query-or-q and envelope-or-list; a shape that
     * doesn't match the returned JSON fails during Gson conversion and throws.
     */
    @GET("/api/search/books")
    suspend fun searchApiEndpointEnvelopeByQuery(
        @Query("query") query: String,
        @Query("limit") limit: Int? = null,
    ): ReaderBookSearchResponse

    @GET("/api/search/books")
    suspend fun searchApiEndpointEnvelopeByQ(
        @Query("q") q: String,
        @Query("limit") limit: Int? = null,
    ): ReaderBookSearchResponse

    @GET("/api/search/books")
    suspend fun searchApiEndpointByQuery(
        @Query("query") query: String,
        @Query("limit") limit: Int? = null,
    ): List<ReaderBookDto>

    @GET("/api/search/books")
    suspend fun searchApiEndpointByQ(
        @Query("q") q: String,
        @Query("limit") limit: Int? = null,
    ): List<ReaderBookDto>

    /**
     * The /api/books/search route mirrors the same four variants on a third path.
     */
    @GET("/api/books/search")
    suspend fun searchBooksEndpointEnvelopeByQuery(
        @Query("query") query: String,
        @Query("limit") limit: Int? = null,
    ): ReaderBookSearchResponse

    @GET("/api/books/search")
    suspend fun searchBooksEndpointEnvelopeByQ(
        @Query("q") q: String,
        @Query("limit") limit: Int? = null,
    ): ReaderBookSearchResponse

    @GET("/api/books/search")
    suspend fun searchBooksEndpointByQuery(
        @Query("query") query: String,
        @Query("limit") limit: Int? = null,
    ): List<ReaderBookDto>

    @GET("/api/books/search")
    suspend fun searchBooksEndpointByQ(
        @Query("q") q: String,
        @Query("limit") limit: Int? = null,
    ): List<ReaderBookDto>

    @GET("/api/books/{isbn}")
    suspend fun getBook(@Path("isbn") isbn: String): ReaderBookDto

    /**
     * The same RecommendationProfileRequest body goes to /api/recommendations or
     * /api/books/recommendations, each with a typed and a raw JsonElement variant.
     */
    @POST("/api/recommendations")
    suspend fun getRecommendations(
        @Body body: RecommendationProfileRequest,
    ): ServerRecommendationResponse

    @POST("/api/recommendations")
    suspend fun getRecommendationsRaw(
        @Body body: RecommendationProfileRequest,
    ): JsonElement

    /** Тот же запрос через /api/books/recommendations. */
    @POST("/api/books/recommendations")
    suspend fun getBookRecommendations(
        @Body body: RecommendationProfileRequest,
    ): ServerRecommendationResponse

    /** Сырой ответ в виде JsonElement. */
    @POST("/api/books/recommendations")
    suspend fun getBookRecommendationsRaw(
        @Body body: RecommendationProfileRequest,
    ): JsonElement

    /**
     * Reviews are keyed by ISBN or by workId, and each key has a POST submit taking a
     * ReviewRequest and a DELETE.
     */
    @POST("/api/books/{isbn}/review")
    suspend fun submitReview(
        @Path("isbn") isbn: String,
        @Body body: ReviewRequest,
    )

    @POST("/api/works/{workId}/review")
    suspend fun submitWorkReview(
        @Path("workId") workId: String,
        @Body body: ReviewRequest,
    )

    /**
     * deviceId is non-null here, so it is always sent; in the GET reviews calls it is nullable and
     * dropped when null.
     */
    @DELETE("/api/books/{isbn}/review")
    suspend fun deleteReview(
        @Path("isbn") isbn: String,
        @Query("deviceId") deviceId: String,
    )

    @DELETE("/api/works/{workId}/review")
    suspend fun deleteWorkReview(
        @Path("workId") workId: String,
        @Query("deviceId") deviceId: String,
    )

    /**
     * With isbn "123", limit 5 and no deviceId, the request is /api/books/123/reviews?limit=5.
     */
    @GET("/api/books/{isbn}/reviews")
    suspend fun getBookCommunityReviews(
        @Path("isbn") isbn: String,
        @Query("limit") limit: Int? = null,
        @Query("deviceId") deviceId: String? = null,
    ): ReaderCommunityReviewsResponse

    @GET("/api/works/{workId}/reviews")
    suspend fun getWorkCommunityReviews(
        @Path("workId") workId: String,
        @Query("limit") limit: Int? = null,
        @Query("deviceId") deviceId: String? = null,
    ): ReaderCommunityReviewsResponse

    /**
     * The compat routes use community-reviews instead of reviews but map to the same
     * ReaderCommunityReviewsResponse.
     */
    @GET("/api/books/{isbn}/community-reviews")
    suspend fun getBookCommunityReviewsCompat(
        @Path("isbn") isbn: String,
        @Query("limit") limit: Int? = null,
        @Query("deviceId") deviceId: String? = null,
    ): ReaderCommunityReviewsResponse

    @GET("/api/works/{workId}/community-reviews")
    suspend fun getWorkCommunityReviewsCompat(
        @Path("workId") workId: String,
        @Query("limit") limit: Int? = null,
        @Query("deviceId") deviceId: String? = null,
    ): ReaderCommunityReviewsResponse

    /**
     * Same /reviews request as getBookCommunityReviews, returned as an unconverted JsonElement.
     */
    @GET("/api/books/{isbn}/reviews")
    suspend fun getBookCommunityReviewsRaw(
        @Path("isbn") isbn: String,
        @Query("limit") limit: Int? = null,
        @Query("deviceId") deviceId: String? = null,
    ): JsonElement

    @GET("/api/works/{workId}/reviews")
    suspend fun getWorkCommunityReviewsRaw(
        @Path("workId") workId: String,
        @Query("limit") limit: Int? = null,
        @Query("deviceId") deviceId: String? = null,
    ): JsonElement

    @GET("/api/works/{workId}/community-summary")
    suspend fun getWorkCommunitySummary(
        @Path("workId") workId: String,
    ): ReaderCommunitySummaryDto

    /**
     * These are the compat submit and delete for works; the ISBN counterparts are declared after
     * the card endpoints.
     */
    @POST("/api/works/{workId}/community-reviews")
    suspend fun submitWorkCommunityReviewCompat(
        @Path("workId") workId: String,
        @Body body: ReviewRequest,
    )

    @DELETE("/api/works/{workId}/community-reviews")
    suspend fun deleteWorkCommunityReviewCompat(
        @Path("workId") workId: String,
        @Query("deviceId") deviceId: String,
    )

    /**
     * Opening a pack, checking an unlock and marking cards seen are POSTs with typed bodies, while
     * a device's cards and the catalog are plain GETs.
     */
    @POST("/api/cards/open-pack")
    suspend fun openPack(@Body body: OpenPackRequest): OpenPackResponse

    @POST("/api/cards/check-unlock")
    suspend fun checkCardUnlock(@Body body: CardCheckUnlockRequest): CardCheckUnlockResponse

    @POST("/api/cards/mark-seen")
    suspend fun markSeen(@Body body: MarkSeenRequest): SimpleOkResponse

    /**
     * Here deviceId is encoded into the path rather than sent as a query parameter.
     */
    @GET("/api/cards/user/{deviceId}")
    suspend fun getUserCards(@Path("deviceId") deviceId: String): UserCardsResponse

    @GET("/api/cards/catalog")
    suspend fun getCardCatalog(): CardCatalogResponse

    @POST("/api/cards/migrate-device")
    suspend fun migrateDeviceCards(
        @Body req: MigrateDeviceRequest,
    ): SimpleOkResponse

    @DELETE("/api/books/{isbn}/community-reviews")
    suspend fun deleteCommunityReviewCompat(
        @Path("isbn") isbn: String,
        @Query("deviceId") deviceId: String,
    )

    @GET("/api/books/{isbn}/community-summary")
    suspend fun getBookCommunitySummary(
        @Path("isbn") isbn: String,
    ): ReaderCommunitySummaryDto

    @POST("/api/books/{isbn}/community-reviews")
    suspend fun submitCommunityReviewCompat(
        @Path("isbn") isbn: String,
        @Body body: ReviewRequest,
    )

    /**
     * kind and q are required and always sent, and limit defaults to 20.
     */
    @GET("/api/catalog/taxonomy/suggestions")
    suspend fun getCatalogTaxonomySuggestions(
        @Query("kind") kind: String,
        @Query("q") query: String,
        @Query("limit") limit: Int = 20,
    ): CatalogTaxonomySuggestionsResponse
}
