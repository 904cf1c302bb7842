/*
 * Builds the list of book recommendations shown to the reader by sending the local reading profile
 * to the server's recommendation routes and, when those give too few usable items, adding top-book
 * and trending lists and then catalog searches on favorite authors, genres and tags. Raw JSON is
 * parsed leniently into ServerRecommendationDto, deduplicated, and mapped to
 * ServerBookRecommendation, which drops untitled items and local-title duplicates. On a seeded
 * refresh, previously shown items move last and fresh ones are rotated. A failing route becomes an
 * empty list, while coroutine cancellation is rethrown.
 */
package com.zalnelor.fireflybookdiary.data

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zalnelor.fireflybookdiary.network.ReaderBookDto
import com.zalnelor.fireflybookdiary.network.ReaderServerApi
import com.zalnelor.fireflybookdiary.network.RecommendationProfileRequest
import com.zalnelor.fireflybookdiary.network.ServerRecommendationDto
import com.zalnelor.fireflybookdiary.network.TopBookDto
import retrofit2.HttpException
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.roundToInt

/**
 * Keeps no mutable state between calls; its only fields are the API client and a Gson instance
 * used for element-by-element parsing.
 */
class RecommendationRepository(
    private val api: ReaderServerApi
) {
    /**
     * Converts single JsonElements into DTOs because several API calls return untyped JSON whose
     * shape varies.
     */
    private val gson: Gson = Gson()

    /**
     * Escalates through three sources, each tried only when the previous stage's UI candidates
     * number fewer than wantedLimit. Every stage re-maps the concatenated DTO lists so earlier
     * sources keep priority when duplicates collapse. Example with limit 10: wantedLimit 10 and
     * requestLimit 30; with limit 15 the request is 45 clamped to 30; with limit 0 both become 1
     * and 3.
     */
    suspend fun loadServerRecommendations(
        profile: LocalRecommendationProfile,
        deviceId: String,
        appVersion: String,
        localBooks: List<Book>,
        limit: Int = 10,
        refreshSeed: Long? = null,
        previousItems: List<ServerBookRecommendation> = emptyList()
    ): List<ServerBookRecommendation> {
        // Clamps the caller's limit to 1..20, so 0 becomes 1 and 50 becomes 20.
        val wantedLimit = limit.coerceIn(1, 20)

        // Request more candidates than needed so they can be filtered and reordered locally.
        val requestLimit = (wantedLimit * 3).coerceIn(wantedLimit, 30)
        val request = profile.toRequest(
            deviceId = deviceId,
            appVersion = appVersion,
            limit = requestLimit,
            refreshSeed = refreshSeed,
            previousItems = previousItems
        )
        // Books with a blank or null ISBN are skipped; if two local books share a cleaned ISBN,
        // toMap keeps the later book's id.
        val localBooksByIsbn = localBooks
            .mapNotNull { book -> book.isbn.cleanIsbnOrNull()?.let { isbn -> isbn to book.id } }
            .toMap()
        // Used by toServerRecommendation to hide server items whose title already exists locally
        // without a matching ISBN.
        val localTitleKeys = localBooks
            .map { it.title.titleKey() }
            .toSet()

        val serverRecommendations = loadRecommendationRoutes(request)
        val serverUiCandidates = serverRecommendations.toUiRecommendations(
            localBooksByIsbn = localBooksByIsbn,
            localTitleKeys = localTitleKeys,
            limit = requestLimit
        )

        // Enough server items after filtering, so the catalog and search routes are never called.
        if (serverUiCandidates.size >= wantedLimit) {
            val result = serverUiCandidates.diversifyForRefresh(refreshSeed, previousItems, wantedLimit)
            Log.d("RecommendationRepo", "recommendations: direct=${serverRecommendations.size} result=${result.size} seed=${refreshSeed ?: 0L}")
            return result
        }

        // Server items are placed first so they win over catalog items with the same ISBN or title
        // in the dedup step.
        val catalogRecommendations = loadCatalogFallback(profile, requestLimit)
        val catalogUiCandidates = (serverRecommendations + catalogRecommendations).toUiRecommendations(
            localBooksByIsbn = localBooksByIsbn,
            localTitleKeys = localTitleKeys,
            limit = requestLimit
        )

        // Search is the slowest fallback, since it issues one request per query, so it runs only
        // when server plus catalog items still fall short.
        val searchRecommendations = if (catalogUiCandidates.size >= wantedLimit) {
            emptyList<ServerRecommendationDto>()
        } else {
            loadSearchFallback(profile, requestLimit)
        }

        val finalUiCandidates = (serverRecommendations + catalogRecommendations + searchRecommendations).toUiRecommendations(
            localBooksByIsbn = localBooksByIsbn,
            localTitleKeys = localTitleKeys,
            limit = requestLimit
        )

        // May return fewer than wantedLimit items when all three sources together yield too
        // little.
        val mixedResult = finalUiCandidates.diversifyForRefresh(refreshSeed, previousItems, wantedLimit)
        Log.d("RecommendationRepo", "mixed recommendations: direct=${serverRecommendations.size} catalog=${catalogRecommendations.size} search=${searchRecommendations.size} result=${mixedResult.size} seed=${refreshSeed ?: 0L}")
        return mixedResult
    }

    /**
     * Without a seed, the input order is kept and simply truncated. With a seed, unseen items come
     * first by descending matchScore and then title, and the unseen block is rotated so repeated
     * refreshes surface different items.
     */
    private fun List<ServerBookRecommendation>.diversifyForRefresh(
        refreshSeed: Long?,
        previousItems: List<ServerBookRecommendation>,
        limit: Int
    ): List<ServerBookRecommendation> {
        if (isEmpty()) return emptyList()
        if (refreshSeed == null || size <= 1) return take(limit)

        val previousKeys = previousItems
            .map { it.recommendationIdentityKey() }
            .toSet()

        // Items shown before go last.
        val ordered = sortedWith(
            compareBy<ServerBookRecommendation> { if (it.recommendationIdentityKey() in previousKeys) 1 else 0 }
                .thenByDescending { it.matchScore }
                .thenBy { it.title.lowercase() }
        )

        // When everything fits within the limit, rotation would change only the order, so the
        // sorted list is returned as is.
        if (ordered.size <= limit) return ordered

        // Rotate the fresh items by the seed so each refresh starts at a different item.
        val fresh = ordered.filter { it.recommendationIdentityKey() !in previousKeys }
        // Example: fresh items [A,B,C,D,E] and seed 7 give offset 2, so the result is [C,D,E,A,B]
        // followed by the previously shown items, cut to the limit.
        val rotationOffset = positiveModulo(refreshSeed, fresh.size)
        // ordered.drop(fresh.size) yields exactly the previously shown items, because the sort
        // placed all of them after the fresh ones.
        return (fresh.drop(rotationOffset) + fresh.take(rotationOffset) + ordered.drop(fresh.size)).take(limit)
    }

    /**
     * Kotlin's % keeps the dividend's sign, so the remainder is shifted by modulo and reduced
     * again. Example: -7 with modulo 5 gives -2, then 3, then 3. Returns 0 for a non-positive
     * modulo, which happens when every item was shown before.
     */
    private fun positiveModulo(value: Long, modulo: Int): Int {
        if (modulo <= 0) return 0
        val safeModulo = modulo.toLong()
        val result = (value % safeModulo + safeModulo) % safeModulo
        return result.toInt()
    }

    /**
     * Prefers the cleaned ISBN, then the normalized title, then the lowercased server id, so items
     * without an ISBN still compare by title.
     */
    private fun ServerBookRecommendation.recommendationIdentityKey(): String {
        return isbn.cleanIsbnOrNull()
            ?: title.titleKey().takeIf { it.isNotBlank() }
            ?: serverBookId.orEmpty().trim().lowercase(Locale.ROOT)
    }

    /**
     * Tries the secondary route only when the primary returns nothing, whether it sent an empty
     * body or failed, because failures are mapped to empty lists.
     */
    private suspend fun loadRecommendationRoutes(
        request: RecommendationProfileRequest
    ): List<ServerRecommendationDto> {
        val primary = loadRecommendationRoute(
            route = "/api/recommendations",
            request = { api.getRecommendationsRaw(request) }
        )

        if (primary.isNotEmpty()) {
            return primary.distinctByRecommendationIdentity()
        }

        val secondary = loadRecommendationRoute(
            route = "/api/books/recommendations",
            request = { api.getBookRecommendationsRaw(request) }
        )

        return secondary.distinctByRecommendationIdentity()
    }

    /**
     * CancellationException is rethrown first because the broader Exception handler would
     * otherwise turn coroutine cancellation into an empty result. HTTP errors log only the status
     * code, and other errors log their message.
     */
    private suspend fun loadRecommendationRoute(
        route: String,
        request: suspend () -> JsonElement
    ): List<ServerRecommendationDto> {
        return try {
            val result = asServerRecommendationList(request())
            Log.d("RecommendationRepo", "$route: recommendations=${result.size}")
            result
        } catch (error: CancellationException) {
            throw error
        } catch (error: HttpException) {
            Log.e("RecommendationRepo", "$route: HTTP ${error.code()}")
            emptyList()
        } catch (error: Exception) {
            Log.e("RecommendationRepo", "$route: parse/network error — ${error.message}")
            emptyList()
        }
    }

    /**
     * Accepts a bare array, an object wrapping an array under the first matching key, or a single
     * object parsed as one item. Elements that fail to parse are dropped, and primitives or JSON
     * null give an empty list.
     */
    private fun asServerRecommendationList(element: JsonElement): List<ServerRecommendationDto> {
        return when {
            element.isJsonArray -> element.asJsonArray.mapNotNull { it.toServerRecommendationDtoOrNull() }
            element.isJsonObject -> element.asJsonObject.extractArray(
                "items",
                "recommendations",
                "results",
                "books",
                "data"
            )?.mapNotNull { it.toServerRecommendationDtoOrNull() }
                ?: listOfNotNull(element.toServerRecommendationDtoOrNull())
            else -> emptyList()
        }
    }

    /**
     * Runs five requests one after another, from narrowest to broadest: genre and language,
     * language only, unfiltered, trending by genre, and trending unfiltered. Flattening keeps that
     * order, so narrower matches survive deduplication.
     */
    private suspend fun loadCatalogFallback(
        profile: LocalRecommendationProfile,
        limit: Int
    ): List<ServerRecommendationDto> {
        val topGenre = profile.favoriteGenres.firstOrNull()
        val topLanguage = profile.favoriteLanguages.firstOrNull()

        val results = listOf(
            loadTopBooksRoute(limit, topGenre, topLanguage),
            loadTopBooksRoute(limit, null, topLanguage),
            loadTopBooksRoute(limit, null, null),
            loadTrendingRoute(limit, topGenre),
            loadTrendingRoute(limit, null)
        )

        return results.flatten().distinctByRecommendationIdentity()
    }

    /**
     * Clamps the limit to 1..20 before calling the top-books endpoint. Failures are handled like
     * loadRecommendationRoute, including rethrowing cancellation.
     */
    private suspend fun loadTopBooksRoute(
        limit: Int,
        genre: String?,
        lang: String?
    ): List<ServerRecommendationDto> {
        return try {
            val safeLimit = limit.coerceIn(1, 20)
            val result = asTopBookList(
                api.getTopBooksRaw(safeLimit, genre, lang, 1)
            ).map { it.toServerRecommendationDto(reason = null) }

            Log.d("RecommendationRepo", "/api/top-books: recommendations=${result.size} genre=$genre lang=$lang")
            result
        } catch (error: CancellationException) {
            throw error
        } catch (error: HttpException) {
            Log.e("RecommendationRepo", "/api/top-books: HTTP ${error.code()}")
            emptyList()
        } catch (error: Exception) {
            Log.e("RecommendationRepo", "/api/top-books: parse/network error — ${error.message}")
            emptyList()
        }
    }

    /**
     * Clamps to 1..30 here, a wider range than the top-books call. The typed trending response
     * needs no JSON shape handling.
     */
    private suspend fun loadTrendingRoute(limit: Int, genre: String?): List<ServerRecommendationDto> {
        return try {
            val safeLimit = limit.coerceIn(1, 30)
            val result = api.getTrending(safeLimit, 90, genre)
                .map { it.toServerRecommendationDto(reason = null) }

            Log.d("RecommendationRepo", "/api/trending: recommendations=${result.size} genre=$genre")
            result
        } catch (error: CancellationException) {
            throw error
        } catch (error: HttpException) {
            Log.e("RecommendationRepo", "/api/trending: HTTP ${error.code()}")
            emptyList()
        } catch (error: Exception) {
            Log.e("RecommendationRepo", "/api/trending: parse/network error — ${error.message}")
            emptyList()
        }
    }

    /**
     * Handles the same three JSON shapes and wrapper keys as asServerRecommendationList, but
     * parses into TopBookDto.
     */
    private fun asTopBookList(element: JsonElement): List<TopBookDto> {
        return when {
            element.isJsonArray -> element.asJsonArray.mapNotNull { it.toTopBookDtoOrNull() }
            element.isJsonObject -> element.asJsonObject.extractArray(
                "items",
                "recommendations",
                "results",
                "books",
                "data"
            )?.mapNotNull { it.toTopBookDtoOrNull() }
                ?: listOfNotNull(element.toTopBookDtoOrNull())
            else -> emptyList()
        }
    }

    /**
     * Any failure maps to null, so one malformed element is skipped instead of discarding the
     * whole list.
     */
    private fun JsonElement.toTopBookDtoOrNull(): TopBookDto? {
        return try {
            gson.fromJson(this, TopBookDto::class.java)
        } catch (_: Throwable) {
            null
        }
    }

    private fun JsonElement.toServerRecommendationDtoOrNull(): ServerRecommendationDto? {
        return try {
            gson.fromJson(this, ServerRecommendationDto::class.java)
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * Returns the first key whose value is an array. A key that holds a non-array is skipped, and
     * null means no listed key held an array.
     */
    private fun JsonObject.extractArray(vararg names: String): List<JsonElement>? {
        for (name in names) {
            val element = get(name)
            if (element != null && element.isJsonArray) {
                return element.asJsonArray.toList()
            }
        }
        return null
    }

    /**
     * Drops untitled or locally duplicated items, then collapses duplicates by cleaned ISBN or
     * title key while keeping the first occurrence, and caps the result at limit.
     */
    private fun List<ServerRecommendationDto>.toUiRecommendations(
        localBooksByIsbn: Map<String, Int>,
        localTitleKeys: Set<String>,
        limit: Int
    ): List<ServerBookRecommendation> {
        return mapNotNull { it.toServerRecommendation(localBooksByIsbn, localTitleKeys) }
            .distinctBy { item -> item.isbn.cleanIsbnOrNull() ?: item.title.titleKey() }
            .take(limit)
    }

    /**
     * Keeps the first item for each key, using the same ISBN, title, server-id order as
     * recommendationIdentityKey, so list order decides which duplicate survives.
     */
    private fun List<ServerRecommendationDto>.distinctByRecommendationIdentity(): List<ServerRecommendationDto> {
        val seen = mutableSetOf<String>()
        val result = mutableListOf<ServerRecommendationDto>()

        for (item in this) {
            val key = item.isbn.cleanIsbnOrNull()
                ?: item.title.orEmpty().titleKey().takeIf { it.isNotBlank() }
                ?: item.serverBookId.orEmpty().trim().lowercase()
            if (seen.add(key)) {
                result += item
            }
        }

        return result
    }

    /**
     * Builds up to eight queries: three authors, three genres and two tags. Each is trimmed, must
     * be at least two characters long, and is deduplicated case-insensitively. Queries run one by
     * one, and their merged results are deduplicated.
     */
    private suspend fun loadSearchFallback(
        profile: LocalRecommendationProfile,
        limit: Int
    ): List<ServerRecommendationDto> {
        val queries = buildList {
            addAll(profile.favoriteAuthors.take(3))
            addAll(profile.favoriteGenres.take(3))
            addAll(profile.favoriteTags.take(2))
        }
            .map { it.trim() }
            .filter { it.length >= 2 }
            .distinctBy { it.lowercase() }

        val result = mutableListOf<ServerRecommendationDto>()

        for (query in queries) {
            val found = searchCatalog(query, limit)
            if (found.isNotEmpty()) {
                result += found
            }
        }

        return result.distinctByRecommendationIdentity()
    }

    /**
     * Tries each catalog search endpoint in turn and returns the first non-empty result.
     */
    private suspend fun searchCatalog(query: String, limit: Int): List<ServerRecommendationDto> {
        // The first two endpoints receive the clamped limit; the third takes only the query.
        val safeLimit = limit.coerceIn(1, 20)

        val directAttempts: List<suspend () -> List<ReaderBookDto>> = listOf(
            { api.searchApiEndpointByQ(query, safeLimit) },
            { api.searchBooksEndpointByQ(query, safeLimit) },
            { api.searchByQ(query) }
        )

        for (attempt in directAttempts) {
            val result = try {
                attempt()
            } catch (error: CancellationException) {
                throw error
            } catch (_: Exception) {
                // A failing endpoint counts as empty; try the next one.
                emptyList()
            }
            if (result.isNotEmpty()) {
                Log.d("RecommendationRepo", "search fallback: q=$query recommendations=${result.size}")
                return result.map { it.toServerRecommendationDto() }
            }
        }

        return emptyList()
    }

    /**
     * The score is the numeric average rating divided by ten, so "4.5" becomes 0.45, which
     * toServerRecommendation scales to a matchScore of 45. A rating that is not numeric gives a
     * null score and a matchScore of 0. The ISBN also serves as the server id.
     */
    private fun ReaderBookDto.toServerRecommendationDto(): ServerRecommendationDto {
        return ServerRecommendationDto(
            isbn = isbn,
            serverBookId = isbn,
            title = title,
            author = author,
            coverUrl = coverUrl ?: coverThumb,
            description = description,
            genres = genres ?: listOfNotNull(genre),
            score = avgRating?.toDoubleOrNull()?.div(10.0),
            reason = null,
            avgRating = avgRating,
            ratingsCount = ratingsCount,
            readersCount = readersCount
        )
    }

    /**
     * Same mapping as the ReaderBookDto version, but the cover comes only from the thumbnail and a
     * reason can be passed in.
     */
    private fun TopBookDto.toServerRecommendationDto(reason: String? = null): ServerRecommendationDto {
        return ServerRecommendationDto(
            isbn = isbn,
            serverBookId = isbn,
            title = title,
            author = author,
            coverUrl = coverThumb,
            genres = genres ?: listOfNotNull(genre),
            score = avgRating?.toDoubleOrNull()?.div(10.0),
            reason = reason,
            avgRating = avgRating,
            ratingsCount = ratingsCount,
            readersCount = readersCount
        )
    }

    /**
     * Returns null for a blank title, and also when the title matches a local book that the ISBN
     * does not link to. A server item whose ISBN matches a local book is kept and carries that
     * book's id. Strings and list entries are trimmed, and blank values become null or are
     * removed.
     */
    private fun ServerRecommendationDto.toServerRecommendation(
        localBooksByIsbn: Map<String, Int>,
        localTitleKeys: Set<String>
    ): ServerBookRecommendation? {
        val safeTitle = title?.trim().orEmpty()
        if (safeTitle.isBlank()) return null

        val cleanIsbn = isbn.cleanIsbnOrNull()

        val localBookId = cleanIsbn?.let { localBooksByIsbn[it] }
        val sameTitleExists = localTitleKeys.contains(safeTitle.titleKey())
        // Example: the local library has "Dune" with no ISBN and the server sends "dune" with ISBN
        // X, so the item is dropped; if the local "Dune" also had ISBN X, the item would be kept
        // with its localBookId.
        if (localBookId == null && sameTitleExists) {
            return null
        }

        return ServerBookRecommendation(
            serverBookId = serverBookId?.trim().takeIf { !it.isNullOrBlank() },
            isbn = cleanIsbn,
            title = safeTitle,
            author = authors
                ?.mapNotNull { it.trim().takeIf { value -> value.isNotBlank() } }
                ?.joinToString(", ")
                ?.takeIf { it.isNotBlank() }
                ?: author?.trim()?.takeIf { it.isNotBlank() },
            coverUrl = coverUrl?.trim().takeIf { !it.isNullOrBlank() },
            description = description?.trim().takeIf { !it.isNullOrBlank() },
            genres = genres
                ?.mapNotNull { it.trim().takeIf { value -> value.isNotBlank() } }
                ?.takeIf { it.isNotEmpty() }
                ?: listOfNotNull(genre?.trim()?.takeIf { it.isNotBlank() }),
            languageCode = languageCode?.trim().takeIf { !it.isNullOrBlank() },
            matchScore = score?.let { rawScore ->
                val scaled = if (rawScore <= 1.0) rawScore * 100.0 else rawScore
                // Scores up to 1.0 are treated as fractions and larger ones as percentages: 0.82
                // becomes 82, 87.4 becomes 87, 250 is capped at 100, and a negative score ends up
                // at 0.
                scaled.roundToInt().coerceIn(0, 100)
            } ?: 0,
            reason = reason?.trim().takeIf { !it.isNullOrBlank() },
            avgRating = avgRating,
            ratingsCount = ratingsCount,
            readersCount = readersCount,
            localBookId = localBookId
        )
    }

    /**
     * Carries the full profile to the server. On a refresh, it also marks the request with the
     * diverse mode and lists the items shown before, so the server can avoid repeating them.
     */
    private fun LocalRecommendationProfile.toRequest(
        deviceId: String,
        appVersion: String,
        limit: Int,
        refreshSeed: Long?,
        previousItems: List<ServerBookRecommendation>
    ): RecommendationProfileRequest {
        // The mode field is sent only for seeded refreshes and is null for a normal load.
        val mode = if (refreshSeed != null) "refresh_diverse" else null
        // Capped at 40 distinct cleaned ISBNs, taken in the order they were previously shown.
        val excludedIsbns = previousItems
            .mapNotNull { it.isbn.cleanIsbnOrNull() }
            .distinct()
            .take(40)

        // Titles are deduplicated case-insensitively and capped at 40, with each keeping its first
        // spelling.
        val previousTitles = previousItems
            .map { it.title.trim() }
            .filter { it.isNotBlank() }
            .distinctBy { it.lowercase() }
            .take(40)

        return RecommendationProfileRequest(
            deviceId = deviceId,
            appVersion = appVersion,
            favoriteAuthors = favoriteAuthors,
            favoriteGenres = favoriteGenres,
            favoriteTags = favoriteTags,
            favoriteLanguages = favoriteLanguages,
            completedBookIds = completedIsbns,
            readingBookIds = readingIsbns,
            planningBookIds = planningIsbns,
            ownedBookIds = ownedIsbns,
            excludedTitles = excludedTitles,
            averageRating = averageRating,
            totalBooks = totalBooks,
            completedBooks = completedBooks,
            readingBooks = readingBooks,
            planningBooks = planningBooks,
            totalReadingSessions = totalReadingSessions,
            totalPagesRead = totalPagesRead,
            lastReadAt = lastReadAt,
            limit = limit,
            refreshSeed = refreshSeed,
            mode = mode,
            excludedIsbns = excludedIsbns,
            previousTitles = previousTitles
        )
    }

    /**
     * Removes hyphens and spaces so that differently formatted ISBNs compare equal, for example
     * "12-34 5" becomes "12345". Null or blank input gives null.
     */
    private fun String?.cleanIsbnOrNull(): String? {
        val cleaned = this?.trim()?.replace("-", "")?.replace(" ", "") ?: return null
        return cleaned.takeIf { it.isNotBlank() }
    }

    // Lowercased, trimmed title with runs of whitespace collapsed to a single space.
    private fun String.titleKey(): String {
        return trim().lowercase(Locale.ROOT).replace(Regex("\\s+"), " ")
    }

}
