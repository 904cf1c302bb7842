/*
 * Retrofit declarations for the awards service: installation challenge and registration, season,
 * archive and contender listings, per-season categories, nominees and results, plus voting and
 * raffle entry. Only myVotes, vote and the three raffle calls carry an Authorization header, and
 * the caller supplies its full value; the other calls send none. Each suspend call returns the
 * decoded body or throws when the server answers with an HTTP error.
 */
package com.zalnelor.fireflybookdiary.network

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.DELETE
import retrofit2.http.Query

interface AwardsApi {
    @POST("api/awards/installations/challenge")
    suspend fun installationChallenge(
        @Body request: AwardChallengeRequest
    ): AwardChallengeResponse

    @POST("api/awards/installations/register")
    suspend fun registerInstallation(
        @Body request: AwardRegistrationRequest
    ): AwardRegistrationResponse

    @GET("api/awards/current")
    suspend fun currentSeason(): AwardsCurrentResponse

    @GET("api/awards/archive")
    suspend fun archiveSeasons(): AwardsArchiveResponse

    /**
     * A null year leaves the year parameter out of the URL, so the request then carries only the
     * work ID, which Retrofit URL-encodes into the path.
     */
    @GET("api/awards/contenders/work/{workId}")
    suspend fun contenderMatches(
        @Path("workId") workId: String,
        @Query("year") year: Int? = null
    ): AwardContenderMatchesResponse

    /**
     * Called with no arguments, this sends category=all and limit=20 and omits year entirely.
     */
    @GET("api/awards/contenders")
    suspend fun contenders(
        @Query("year") year: Int? = null,
        @Query("category") category: String = "all",
        @Query("limit") limit: Int = 20
    ): AwardContendersResponse

    @GET("api/awards/{seasonId}/categories")
    suspend fun categories(
        @Path("seasonId") seasonId: String
    ): AwardCategoriesResponse

    @GET("api/awards/{seasonId}/categories/{categoryId}/nominees")
    suspend fun nominees(
        @Path("seasonId") seasonId: String,
        @Path("categoryId") categoryId: String
    ): AwardNomineesResponse

    @GET("api/awards/{seasonId}/me")
    suspend fun myVotes(
        @Path("seasonId") seasonId: String,
        @Header("Authorization") authorization: String
    ): AwardsMeResponse

    /**
     * Both IDs fill path segments, while the chosen vote itself travels in the request body.
     */
    @PUT("api/awards/{seasonId}/categories/{categoryId}/vote")
    suspend fun vote(
        @Path("seasonId") seasonId: String,
        @Path("categoryId") categoryId: String,
        @Header("Authorization") authorization: String,
        @Body request: AwardVoteRequest
    ): AwardVoteResponse

    @GET("api/awards/{seasonId}/results")
    suspend fun results(
        @Path("seasonId") seasonId: String
    ): AwardResultsResponse

    @GET("api/awards/{seasonId}/raffle")
    suspend fun raffleStatus(
        @Path("seasonId") seasonId: String,
        @Header("Authorization") authorization: String
    ): AwardRaffleStatusResponse

    @PUT("api/awards/{seasonId}/raffle")
    suspend fun saveRaffleEntry(
        @Path("seasonId") seasonId: String,
        @Header("Authorization") authorization: String,
        @Body request: AwardRaffleRequest
    ): AwardRaffleMutationResponse

    /**
     * This shares its path with saveRaffleEntry and differs only in HTTP method: DELETE with no
     * body versus PUT with one.
     */
    @DELETE("api/awards/{seasonId}/raffle")
    suspend fun withdrawRaffleEntry(
        @Path("seasonId") seasonId: String,
        @Header("Authorization") authorization: String
    ): AwardRaffleMutationResponse
}
