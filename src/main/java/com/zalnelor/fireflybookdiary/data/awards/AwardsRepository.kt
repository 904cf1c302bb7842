/*
 * Fetches awards data from AwardsApi and keeps a per-installation bearer token for the vote and
 * raffle calls. Season, catalog and contender loads call the api without a token. Token-bound
 * calls read the token from AwardsTokenStore; when none is stored, or the server answers 401, they
 * register the installation again and store the new token. Registration sends a challenge, a
 * SHA-256 request hash and a token from AwardsIntegrityProvider. Registration failures surface as
 * AwardsVerificationException, and a 426 on a vote becomes AwardsUpdateRequiredException.
 */
package com.zalnelor.fireflybookdiary.data.awards

import android.content.Context
import android.util.Base64
import com.zalnelor.fireflybookdiary.data.FireflyIdentityProvider
import com.zalnelor.fireflybookdiary.network.AwardChallengeRequest
import com.zalnelor.fireflybookdiary.network.AwardContenderMatchesResponse
import com.zalnelor.fireflybookdiary.network.AwardContendersResponse
import com.zalnelor.fireflybookdiary.network.AwardRaffleMutationResponse
import com.zalnelor.fireflybookdiary.network.AwardRaffleRequest
import com.zalnelor.fireflybookdiary.network.AwardRaffleStatusResponse
import com.zalnelor.fireflybookdiary.network.AwardRegistrationRequest
import com.zalnelor.fireflybookdiary.network.AwardVoteDto
import com.zalnelor.fireflybookdiary.network.AwardVoteRequest
import com.zalnelor.fireflybookdiary.network.AwardVoteResponse
import com.zalnelor.fireflybookdiary.network.AwardsApi
import com.zalnelor.fireflybookdiary.network.AwardsArchiveSeasonDto
import com.zalnelor.fireflybookdiary.network.AwardsMeResponse
import com.zalnelor.fireflybookdiary.network.RetrofitClient
import java.security.MessageDigest
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import retrofit2.HttpException

/**
 * The api parameter defaults to RetrofitClient.awardsApi, so another AwardsApi can be passed in
 * its place.
 */
class AwardsRepository(
    context: Context,
    private val api: AwardsApi = RetrofitClient.awardsApi
) {
    /**
     * The store and provider get the application context, so they hold no reference to whatever
     * shorter-lived context the caller passed in.
     */
    private val appContext = context.applicationContext
    private val tokenStore = AwardsTokenStore(appContext)
    private val integrityProvider = AwardsIntegrityProvider(appContext)

    private fun bearer(token: String) = "Bearer $token"

    /**
     * The challenge has to be fetched first, because its id, value and project number feed both
     * the hash and the registration request.
     */
    private suspend fun registerInstallation(): String {
        try {
            val installationId = FireflyIdentityProvider.installationId(appContext)
            val challenge = api.installationChallenge(AwardChallengeRequest(installationId))
            val projectNumber = challenge.cloudProjectNumber.toLongOrNull()
                ?: error("Invalid Play Integrity project number")
            // The hash covers the prefix, challenge id, challenge and installation id, joined by
            // newlines in that order; changing the order, separator or prefix changes the hash. It
            // is then Base64-encoded URL-safe, without padding or line breaks.
            val requestHash = MessageDigest.getInstance("SHA-256").digest(
                listOf(
                    "firefly-awards-install-v1",
                    challenge.challengeId,
                    challenge.challenge,
                    installationId
                ).joinToString("\n").toByteArray()
            ).let { Base64.encodeToString(it, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) }
            val playToken = integrityProvider.requestToken(projectNumber, requestHash)
            val registration = api.registerInstallation(
                AwardRegistrationRequest(
                    challengeId = challenge.challengeId,
                    challenge = challenge.challenge,
                    installationId = installationId,
                    integrityToken = playToken,
                    appVersion = "1.40.6"
                )
            )
            val apiToken = registration.apiToken
            // A null or blank token counts as failure, and the server's error text is used when
            // present.
            if (!apiToken.isNullOrBlank()) {
                tokenStore.write(apiToken)
                return apiToken
            }
            // error throws IllegalStateException, which the catch below wraps like any other
            // failure.
            error(registration.error ?: "Awards registration failed")
        } catch (error: AwardsVerificationException) {
            throw error
        } catch (error: Throwable) {
            throw AwardsVerificationException(error)
        }
    }

    /**
     * Probes myVotes to check the token. After re-registering it returns the new token without
     * probing again.
     */
    private suspend fun validTokenForSeason(seasonId: String): String {
        val token = tokenStore.read() ?: registerInstallation()
        return try {
            api.myVotes(seasonId, bearer(token))
            token
        } catch (error: HttpException) {
            // A rejected token is dropped and the installation registered again.
            if (error.code() != 401) throw error
            tokenStore.clear()
            registerInstallation()
        }
    }

    /**
     * Seasons with a null year sort as year 0, so they come after any positive year.
     */
    suspend fun loadArchiveSeasons(): List<AwardsArchiveSeasonDto> = api.archiveSeasons().seasons
        .sortedByDescending { it.year ?: 0 }

    /**
     * A given seasonId supplies both season and categories in one call; otherwise the current
     * season is used. The result is null when no season is found.
     */
    suspend fun loadCatalog(seasonId: String? = null): AwardsCatalog? = coroutineScope {
        val initial = seasonId?.let { api.categories(it) }
        val season = initial?.season ?: api.currentSeason().season ?: return@coroutineScope null
        val catalog = initial ?: api.categories(season.id)
        val categories = catalog.categories.sortedBy { it.sortOrder }
        // Nominees for all categories are fetched concurrently; inside coroutineScope, any failed
        // request cancels the rest and the error propagates.
        val nominees = categories.map { category ->
            async {
                category.id to api.nominees(season.id, category.id).nominees.sortedBy { it.sortOrder }
            }
        }.awaitAll().toMap()

        // Results, summary and raffle data are fetched only for a season whose status is
        // "published"; otherwise they stay empty or null.
        val results = if (season.status == "published") {
            api.results(season.id)
        } else {
            null
        }
        AwardsCatalog(
            season = season,
            categories = categories,
            nominees = nominees,
            results = results?.results.orEmpty(),
            summary = results?.summary,
            raffle = results?.raffle,
            rafflePrizes = results?.rafflePrizes.orEmpty()
        )
    }

    suspend fun loadContenderMatches(workId: String, year: Int? = null): AwardContenderMatchesResponse =
        api.contenderMatches(workId, year)

    suspend fun loadContenders(
        year: Int? = null,
        category: String = "all",
        limit: Int = 20
    ): AwardContendersResponse = api.contenders(year, category, limit.coerceIn(5, 20))

    /**
     * Returns null without registering when no token is stored. On a 401 it registers once and
     * retries; a second failure propagates.
     */
    suspend fun loadMyVotes(seasonId: String): AwardsMeResponse? {
        var token = tokenStore.read() ?: return null
        return try {
            api.myVotes(seasonId, bearer(token))
        } catch (error: HttpException) {
            if (error.code() != 401) throw error
            tokenStore.clear()
            token = registerInstallation()
            api.myVotes(seasonId, bearer(token))
        }
    }

    /**
     * There is no re-registration here: on a 401 the token is cleared and the error is rethrown,
     * so a later loadMyVotes returns null.
     */
    suspend fun loadRaffleStatus(seasonId: String): AwardRaffleStatusResponse? {
        val token = tokenStore.read() ?: return null
        return try {
            api.raffleStatus(seasonId, bearer(token))
        } catch (error: HttpException) {
            if (error.code() == 401) tokenStore.clear()
            throw error
        }
    }

    /**
     * The request always sets termsAccepted to true.
     */
    suspend fun saveRaffleEntry(
        seasonId: String,
        contactType: String,
        contact: String
    ): AwardRaffleMutationResponse = api.saveRaffleEntry(
        seasonId = seasonId,
        authorization = bearer(validTokenForSeason(seasonId)),
        request = AwardRaffleRequest(contactType = contactType, contact = contact, termsAccepted = true)
    )

    suspend fun vote(
        seasonId: String,
        categoryId: String,
        nomineeId: String
    ): Pair<AwardsMeResponse, AwardVoteResponse> {
        // Unlike loadMyVotes, a missing token triggers registration, and the same single retry
        // follows a 401.
        var token = tokenStore.read() ?: registerInstallation()
        val me = try {
            api.myVotes(seasonId, bearer(token))
        } catch (error: HttpException) {
            if (error.code() != 401) throw error
            tokenStore.clear()
            token = registerInstallation()
            api.myVotes(seasonId, bearer(token))
        }
        // Eligibility and open voting are checked before voting; on failure a failed
        // AwardVoteResponse is built locally and vote is not called.
        if (!me.eligible) {
            return me to AwardVoteResponse(false, errorCode = me.eligibilityReason ?: "not_eligible")
        }
        if (!me.votingOpen) return me to AwardVoteResponse(false, errorCode = "voting_not_open")
        val vote = try {
            api.vote(seasonId, categoryId, bearer(token), AwardVoteRequest(nomineeId))
        } catch (error: HttpException) {
            if (error.code() == 426) throw AwardsUpdateRequiredException(error)
            throw error
        }
        // Any earlier vote in the same category is replaced, stamped with the server time. For
        // example, votes [A→x, B→y] plus a vote A→z give [B→y, A→z], so the caller sees the vote
        // without fetching again.
        return me.copy(
            votes = me.votes.filterNot { it.categoryId == categoryId } +
                AwardVoteDto(categoryId, nomineeId, vote.serverTime)
        ) to vote
    }

    /**
     * The token comes from validTokenForSeason, so a stale token is replaced before the withdrawal
     * is sent.
     */
    suspend fun withdrawRaffleEntry(seasonId: String): AwardRaffleMutationResponse = api.withdrawRaffleEntry(
        seasonId = seasonId,
        authorization = bearer(validTokenForSeason(seasonId))
    )

}
