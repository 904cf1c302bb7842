/*
 * Wraps the reader server API for book lookup, discovery search, community reviews and summaries,
 * card packs, usage events and public book uploads. Most failures are logged and turned into null,
 * false, zero or empty results. Most calls first clean their inputs (trimmed ids, ISBNs without
 * dashes or spaces, clamped limits) and skip the network when nothing usable is left. Review
 * reads, writes and deletes try work-id routes first and then compat and ISBN routes, where HTTP
 * 404 usually means moving on to the next route. Discovery methods merge direct and grouped work
 * searches, filter them by normalised author or series keys, and de-duplicate by work id or ISBN.
 */
package com.zalnelor.fireflybookdiary.data

import android.util.Log
import app.notification.IsbnUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.zalnelor.fireflybookdiary.network.BooksPublicRequest
import com.zalnelor.fireflybookdiary.network.CardCatalogItemDto
import com.zalnelor.fireflybookdiary.network.CardCatalogResponse
import com.zalnelor.fireflybookdiary.network.CardCheckUnlockRequest
import com.zalnelor.fireflybookdiary.network.CatalogTaxonomySuggestionsResponse
import com.zalnelor.fireflybookdiary.network.EventItem
import com.zalnelor.fireflybookdiary.network.EventsBatchRequest
import com.zalnelor.fireflybookdiary.network.MarkSeenRequest
import com.zalnelor.fireflybookdiary.network.MigrateDeviceRequest
import com.zalnelor.fireflybookdiary.network.OpenPackRequest
import com.zalnelor.fireflybookdiary.network.OpenPackResponse
import com.zalnelor.fireflybookdiary.network.PingRequest
import com.zalnelor.fireflybookdiary.network.PublicWorkUpsertResponse
import com.zalnelor.fireflybookdiary.network.RateRequest
import com.zalnelor.fireflybookdiary.network.ReaderBookDto
import com.zalnelor.fireflybookdiary.network.ReaderCommunityReviewDto
import com.zalnelor.fireflybookdiary.network.ReaderCommunityReviewsResponse
import com.zalnelor.fireflybookdiary.network.ReaderCommunitySummaryDto
import com.zalnelor.fireflybookdiary.network.ReaderEditionDto
import com.zalnelor.fireflybookdiary.network.ReaderEditionLookupResponse
import com.zalnelor.fireflybookdiary.network.ReaderServerApi
import com.zalnelor.fireflybookdiary.network.ReaderWorkDto
import com.zalnelor.fireflybookdiary.network.ReaderWorkFullResponse
import com.zalnelor.fireflybookdiary.network.ReaderWorkSearchItemDto
import com.zalnelor.fireflybookdiary.network.ReviewRequest
import com.zalnelor.fireflybookdiary.network.SimpleOkResponse
import com.zalnelor.fireflybookdiary.network.TopBookDto
import com.zalnelor.fireflybookdiary.network.UserCardDto
import java.net.URL
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import retrofit2.HttpException

/**
 * Log tag for the book lookup and author discovery methods; other methods pass the same text as a
 * literal or through the tag field.
 */
private const val TAG = "ReaderServerRepo"

/**
 * Thin wrapper around [ReaderServerApi].
 *
 * Returns [ReaderBookDto] objects directly from the API.
 * Errors are swallowed and returned as null/empty, and logged with the isbn or author.
 */
class ReaderServerRepository(
    private val api: ReaderServerApi
) {
    /**
     * Maps every edition of a full work response into cache rows. An edition without its own work
     * id borrows the response's work id. An edition without its own primary flag counts as primary
     * when its id equals the work's primaryEditionId. Editions still lacking an edition id or work
     * id are dropped by toBookEditionCache, and a null editions list gives an empty list.
     */
    fun ReaderWorkFullResponse.toBookEditionCacheList(
        nowMillis: Long = System.currentTimeMillis()
    ): List<BookEdition> {
        val workId = work?.workId
        val primaryEditionId = work?.primaryEditionId
        return editions.orEmpty().mapNotNull { dto ->
            dto.toBookEditionCache(
                fallbackWorkId = workId,
                fallbackIsPrimary = dto.editionId != null && dto.editionId == primaryEditionId,
                nowMillis = nowMillis
            )
        }
    }

    /**
     * Single-edition version of the mapping: null when the lookup carries no edition, otherwise
     * the edition's cache row, using the response's work for the work id and primary flag
     * fallbacks.
     */
    fun ReaderEditionLookupResponse.toBookEditionCache(
        nowMillis: Long = System.currentTimeMillis()
    ): BookEdition? {
        val dto = edition ?: return null
        val workId = work?.workId
        val primaryEditionId = work?.primaryEditionId
        return dto.toBookEditionCache(
            fallbackWorkId = workId,
            fallbackIsPrimary = dto.editionId != null && dto.editionId == primaryEditionId,
            nowMillis = nowMillis
        )
    }

    /**
     * ISBN-only shortcut for the full getCommunityReviews. It sends no work id and no device id,
     * and returns only the review list, so the payload's myReview and summary are discarded.
     */
    suspend fun getCommunityReviews(
        isbn: String,
        limit: Int = 20
    ): List<ReaderCommunityReviewDto> {
        return getCommunityReviews(
            workId = null,
            isbn = isbn,
            deviceId = null,
            limit = limit
        ).reviews
    }

    /**
     * ISBN-only overload. Its isAnonymous default is true, while the full overload defaults to
     * false, so a caller that omits the flag gets a different value depending on which overload it
     * calls.
     */
    suspend fun submitReview(
        isbn: String,
        text: String,
        deviceId: String,
        rating: Int? = null,
        isAnonymous: Boolean = true,
        displayName: String? = null
    ): Boolean {
        // Passes null as workId, so the work routes of the full overload are skipped and only the
        // ISBN routes are tried.
        return submitReview(
            null,
            isbn,
            text,
            deviceId,
            rating,
            isAnonymous,
            displayName
        )
    }

    /**
     * Leniently parses a raw JSON reply of unknown shape into a review response. A top-level array
     * is read as a bare list of reviews. An object is first parsed as the full response type and,
     * only if that throws, searched for a wrapped array. Any other JSON, such as a primitive or
     * JSON null, becomes an empty default response.
     */
    private fun JsonElement.asCommunityReviewResponse(): ReaderCommunityReviewsResponse {
        val gson = Gson()
        if (this.isJsonArray) {
            val array = this.asJsonArray
            val reviews = mutableListOf<ReaderCommunityReviewDto>()
            for (item in array) {
                // Each element is parsed on its own, so one malformed review drops only itself; an
                // array of three with a broken second item yields two reviews.
                val parsed = runCatching {
                    gson.fromJson(item, ReaderCommunityReviewDto::class.java)
                }.getOrNull()
                if (parsed != null) reviews += parsed
            }
            return ReaderCommunityReviewsResponse(reviews = reviews)
        }

        if (this.isJsonObject) {
            val parsed = runCatching {
                gson.fromJson(this, ReaderCommunityReviewsResponse::class.java)
            }
            // Only a Gson failure on the object triggers the key search. A successful parse is
            // returned as it is, even when its review list came out empty.
            if (parsed.isFailure) {
                val objectValue = this.asJsonObject
                // Keys are tried in this order and the first one holding an array wins; a key that
                // holds an object or a string is passed over.
                val reviewsArray = sequenceOf("reviews", "items", "results", "data")
                    .mapNotNull { key -> objectValue.get(key)?.takeIf { it.isJsonArray }?.asJsonArray }
                    .firstOrNull()

                val fallbackReviews = reviewsArray?.let { reviewsJson ->
                    reviewsJson.mapNotNull { element ->
                        runCatching { gson.fromJson(element, ReaderCommunityReviewDto::class.java) }.getOrNull()
                    }.toList()
                }
                // When no recognised key holds an array, the result is an empty review list rather
                // than null.
                return ReaderCommunityReviewsResponse(reviews = fallbackReviews ?: emptyList())
            }
            return parsed.getOrThrow()
        }

        return ReaderCommunityReviewsResponse()
    }

    /**
     * Decides whether a discovery result belongs to the requested author. The request is split
     * into separate names, or used whole when splitting yields nothing. Candidates are the split
     * author field plus each entry of the authors list. A book matches when any candidate is
     * equivalent to any requested name, or when any requested name is a substring of the
     * normalised author field. A request that normalises to blank never matches.
     */
    private fun authorFieldMatches(book: ReaderBookDto, requestedAuthor: String?): Boolean {
        var requestedTokens = splitDiscoveryAuthors(requestedAuthor)
        if (requestedTokens.isEmpty()) {
            requestedTokens = listOf(normalizeDiscoveryKey(requestedAuthor)).filter { it.isNotBlank() }
        }
        if (requestedTokens.isEmpty()) return false

        val candidateTokens = buildList {
            addAll(splitDiscoveryAuthors(book.author))
            book.authors.orEmpty().forEach { add(normalizeDiscoveryKey(it)) }
        }
            .filter { it.isNotBlank() }
            .distinct()

        // Exact or reordered-name equivalence is checked before the looser substring test below.
        if (candidateTokens.any { candidate ->
                requestedTokens.any { requested -> authorNamesEquivalent(candidate, requested) }
            }
        ) {
            return true
        }

        // Fall back to a substring match against the normalised author field.
        val lower = normalizeDiscoveryKey(book.author)
        // The substring test looks only at the single author field, not at the authors list, so a
        // partial name can match the field even when no full name is equivalent.
        return requestedTokens.any { token -> lower.contains(token) }
    }

    /**
     * Two names are equivalent when their normalised keys are equal, or when their token sets are
     * equal and hold at least two tokens, which tolerates a different word order. A single-token
     * name matches only by an equal key, and a blank side never matches.
     */
    private fun authorNamesEquivalent(left: String, right: String): Boolean {
        val normalizedLeft = normalizeDiscoveryKey(left)
        val normalizedRight = normalizeDiscoveryKey(right)
        if (normalizedLeft.isBlank() || normalizedRight.isBlank()) return false
        if (normalizedLeft == normalizedRight) return true

        val leftTokens = normalizeAuthorTokenSet(left)
        val rightTokens = normalizeAuthorTokenSet(right)
        return leftTokens.size >= 2 && leftTokens == rightTokens
    }

    /**
     * Trims the value and removes every dash and space; null, or nothing left afterwards, gives
     * null. For example " 978-1-23-456789-7 " becomes "9781234567897". No length or checksum check
     * is done here.
     */
    private fun String?.cleanIsbnForServerOrNull(): String? {
        val clean = this?.trim()?.replace("-", "")?.replace(" ", "").orEmpty()
        return clean.ifBlank { null }
    }

    /**
     * Builds the token set of a name from its normalised key and drops blank pieces. Because the
     * result is a set, order and repeated tokens do not count, which is what lets
     * authorNamesEquivalent accept reordered names.
     */
    private fun normalizeAuthorTokenSet(raw: String): Set<String> {
        return normalizeDiscoveryKey(raw)
            .replace("", "")
            .replace("", "")
            .replace(Regex(""), " ")
            .split(Pattern.compile(""))
            .filter { it.isNotBlank() }
            .toSet()
    }

    /**
     * Shared key for author, series and query comparisons: null becomes empty, then the value is
     * trimmed, passed through a regex replacement and lowercased, which Kotlin's lowercase() does
     * independent of locale. Every equality check in this class compares values that went through
     * this function, so both sides of a comparison must use it.
     */
    private fun normalizeDiscoveryKey(raw: String?): String {
        return (raw ?: "")
            .trim()
            .replace(Regex(""), " ")
            .lowercase()
    }

    /**
     * Stricter title key built on normalizeDiscoveryKey, with extra replacements and a final trim.
     * It is used only for the exact title comparison and the fallback de-duplication key in
     * resolveWorkByTitleAndAuthor.
     */
    private fun normalizeDiscoveryTitle(raw: String?): String {
        return normalizeDiscoveryKey(raw)
            .replace("", "")
            .replace("", "")
            .replace(Regex(""), " ")
            .replace(Regex(""), " ")
            .trim()
    }

    /**
     * Keeps a cover URL for upload only if java.net.URL can parse it and its protocol, compared in
     * lowercase, is http or https. Blank input, a malformed URL or another scheme such as file
     * gives null. The trimmed original text is returned, not a rebuilt URL.
     */
    private fun normalizePublicCoverUrlOrNull(raw: String?): String? {
        val value = raw?.trim().orEmpty()
        if (value.isEmpty()) return null
        return try {
            val protocol = URL(value).protocol?.lowercase()
            if (protocol == "http" || protocol == "https") value else null
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Merges translator names from the edition's raw JSON field with the single translator string.
     * The raw field may be JSON null, an array of strings or one string; array items that are not
     * primitives are skipped. Every name is trimmed and blanks are dropped. Raw-field names come
     * first, and exact duplicates keep their first occurrence.
     */
    private fun parseTranslatorList(
        raw: JsonElement?,
        fallback: String?
    ): List<String> {
        val primary = if (raw == null || raw.isJsonNull) {
            emptyList<String>()
        } else if (raw.isJsonArray) {
            raw.asJsonArray
                .mapNotNull { item ->
                    item.takeIf { it.isJsonPrimitive && !it.isJsonNull }
                        ?.asString
                        ?.trim()
                        ?.takeIf { it.isNotBlank() }
                }
        } else if (raw.isJsonPrimitive) {
            raw.asString.split(*charArrayOf()).mapNotNull { part ->
                part.trim().takeIf { it.isNotBlank() }
            }
        } else {
            emptyList()
        }

        val secondary = fallback?.split(*charArrayOf())
            ?.mapNotNull { part ->
                part.trim().takeIf { it.isNotBlank() }
            }
            .orEmpty()

        // The distinct check compares exact strings, so names that differ only in letter case both
        // survive.
        return (primary + secondary).distinct()
    }

    /**
     * Splits a free-text author query into separate server queries on commas, semicolons, slashes,
     * ampersands and the words та, і or and (any case) with their surrounding spaces. Parts keep
     * their original spelling for the server but are de-duplicated by normalised key, keeping the
     * first spelling. If no part is left, the trimmed whole input is used. For example "A, B and
     * C" gives three queries.
     */
    private fun splitDiscoveryAuthorQueries(raw: String): List<String> {
        return raw
            .split(
                Regex(
                    pattern = "\\s*(?:,|;|/|&|\\s+та\\s+|\\s+і\\s+|\\s+and\\s+)\\s*",
                    option = RegexOption.IGNORE_CASE
                )
            )
            .mapNotNull { part ->
                part.trim().takeIf { it.isNotBlank() }
            }
            .distinctBy(::normalizeDiscoveryKey)
            .takeIf { it.isNotEmpty() }
            ?: listOf(raw.trim()).filter { it.isNotBlank() }
    }

    /**
     * Uses the same separators as splitDiscoveryAuthorQueries, but returns normalised comparison
     * keys without duplicates instead of query strings. Null or blank input gives an empty list,
     * and there is no whole-string fallback. The two regexes are written out separately, so a
     * separator change must be made in both places to keep queries and matching aligned.
     */
    private fun splitDiscoveryAuthors(raw: String?): List<String> {
        return raw
            .orEmpty()
            .split(
                Regex(
                    pattern = "\\s*(?:,|;|/|&|\\s+та\\s+|\\s+і\\s+|\\s+and\\s+)\\s*",
                    option = RegexOption.IGNORE_CASE
                )
            )
            .map(::normalizeDiscoveryKey)
            .filter(String::isNotBlank)
            .distinct()
    }

    /**
     * Flattens a grouped work search hit into the book DTO used by the discovery lists. Work-level
     * data (title, authors, description, genres, series, tags) comes from the work, and
     * publication details come from the chosen edition. The hit is dropped as null when it has no
     * work, no edition ISBN-13 or ISBN-10, or a blank canonical title.
     */
    private fun ReaderWorkSearchItemDto.toLegacyReaderBookDto(): ReaderBookDto? {
        val resolvedWork = work ?: return null
        // Edition preference: the edition that matched the query, then the work's primary edition,
        // then the first listed edition.
        val edition = matchedEdition ?: primaryEdition ?: editions?.firstOrNull()
        val isbn13 = edition?.isbn13?.takeIf { it.isNotBlank() }
            ?: edition?.isbn10?.takeIf { it.isNotBlank() }
            ?: return null
        // The isbn field holds the ISBN-13, or the ISBN-10 when there is no ISBN-13. coverUrl
        // prefers the work's explicit main cover, then its main cover, then the edition's full
        // cover before its thumbnail. coverThumb uses the same work covers but prefers the edition
        // thumbnail. The author falls back to the joined authors list.
        return ReaderBookDto(
            isbn = isbn13,
            workId = resolvedWork.workId,
            editionId = edition?.editionId,
            title = resolvedWork.canonicalTitle?.trim()?.takeIf { it.isNotBlank() } ?: return null,
            author = resolvedWork.canonicalAuthor?.trim()?.takeIf { it.isNotBlank() }
                ?: resolvedWork.authors.orEmpty().joinToString(", ").takeIf { it.isNotBlank() },
            authors = resolvedWork.authors,
            publisher = edition?.publisher,
            year = edition?.publicationYear,
            pageCount = edition?.pageCount,
            description = resolvedWork.description,
            coverUrl = resolvedWork.explicitMainCover?.trim()?.takeIf { it.isNotBlank() }
                ?: resolvedWork.mainCover?.trim()?.takeIf { it.isNotBlank() }
                ?: edition?.coverUrl
                ?: edition?.coverThumb,
            coverThumb = resolvedWork.explicitMainCover?.trim()?.takeIf { it.isNotBlank() }
                ?: resolvedWork.mainCover?.trim()?.takeIf { it.isNotBlank() }
                ?: edition?.coverThumb
                ?: edition?.coverUrl,
            languageCode = edition?.languageCode,
            languageOriginal = resolvedWork.languageOriginal,
            genres = resolvedWork.genres,
            genre = resolvedWork.genres.orEmpty().firstOrNull(),
            series = resolvedWork.series,
            seriesNumber = resolvedWork.seriesNumber,
            seriesNumberText = resolvedWork.seriesNumberText,
            tags = resolvedWork.tags,
            binding = edition?.binding,
            ageMin = edition?.ageMin,
            translators = edition?.translators,
            translator = edition?.translator,
            isbn10 = edition?.isbn10,
            udc = edition?.udc,
            bookType = edition?.bookType
        )
    }

    /**
     * Turns a review response into the payload the UI consumes. The summary becomes null when all
     * ten listed counters are null, so callers can test one value for absence. myReview is the
     * server's own field, or when that is absent, the first review flagged isMine.
     */
    private fun ReaderCommunityReviewsResponse.toPayload(): ReaderCommunityReviewsPayload {
        val summary = asSummary().takeUnless { summary ->
            summary.avgRating == null &&
                summary.ratingsCount == null &&
                summary.readersCount == null &&
                summary.readingCount == null &&
                summary.completedCount == null &&
                summary.planningCount == null &&
                summary.impressionsCount == null &&
                summary.topPosition == null &&
                summary.trendingRank == null &&
                summary.trendingEventCount == null
        }
        return ReaderCommunityReviewsPayload(
            reviews = asList(),
            myReview = myReview ?: asList().firstOrNull { review -> review.isMine == true },
            summary = summary
        )
    }

    /**
     * Fills a blank author field from the authors list: entries are trimmed, blanks and duplicates
     * removed, and the rest joined with ", ". A book that already has an author, or has no usable
     * authors, is returned unchanged. Discovery runs this before filtering, so the substring test
     * in authorFieldMatches can see names that arrived only in the list.
     */
    private fun withAuthorFallback(book: ReaderBookDto): ReaderBookDto {
        val resolvedAuthor = book.authors
            .orEmpty()
            .mapNotNull { author -> author.trim().takeIf(String::isNotBlank) }
            .distinct()
            .joinToString(", ")

        return if (book.author.isNullOrBlank() && resolvedAuthor.isNotBlank()) {
            book.copy(author = resolvedAuthor)
        } else {
            book
        }
    }

    /**
     * Overlays work-level presentation fields from a grouped search hit onto a direct search book,
     * keeping the receiver's value wherever the work's value is null, blank or an empty list.
     * Edition details such as isbn, publisher, year and pages are left as they are. The covers
     * fall back crosswise: the work's cover URL serves as the thumbnail when the work has no
     * thumbnail, and the reverse.
     */
    private fun ReaderBookDto.withWorkPresentation(workBook: ReaderBookDto): ReaderBookDto =
        copy(
            title = workBook.title?.trim()?.takeIf(String::isNotBlank) ?: title,
            author = workBook.author?.trim()?.takeIf(String::isNotBlank) ?: author,
            authors = workBook.authors?.takeIf(List<String>::isNotEmpty) ?: authors,
            description = workBook.description?.trim()?.takeIf(String::isNotBlank) ?: description,
            coverUrl = workBook.coverUrl?.trim()?.takeIf(String::isNotBlank)
                ?: workBook.coverThumb?.trim()?.takeIf(String::isNotBlank)
                ?: coverUrl,
            coverThumb = workBook.coverThumb?.trim()?.takeIf(String::isNotBlank)
                ?: workBook.coverUrl?.trim()?.takeIf(String::isNotBlank)
                ?: coverThumb,
            languageOriginal = workBook.languageOriginal?.trim()?.takeIf(String::isNotBlank)
                ?: languageOriginal,
            genres = workBook.genres?.takeIf(List<String>::isNotEmpty) ?: genres,
            genre = workBook.genre?.trim()?.takeIf(String::isNotBlank) ?: genre,
            series = workBook.series?.trim()?.takeIf(String::isNotBlank) ?: series,
            seriesNumber = workBook.seriesNumber ?: seriesNumber,
            seriesNumberText = workBook.seriesNumberText?.trim()?.takeIf(String::isNotBlank)
                ?: seriesNumberText,
            tags = workBook.tags?.takeIf(List<String>::isNotEmpty) ?: tags
        )

    // ── Discovery ─────────────────────────────────────────────────────────────

    private fun workAuthorMatches(work: ReaderWorkDto, requestedAuthor: String): Boolean {
        // Checks a work against the requested author with the same splitting and equivalence as
        // authorFieldMatches, but without the substring fallback, so only equal keys or equal
        // multi-token sets count. The candidate names are the canonical author plus the authors
        // list. A blank request, or a work with no names, never matches.
        val requestedNames = splitDiscoveryAuthors(requestedAuthor).ifEmpty {
            listOf(normalizeDiscoveryKey(requestedAuthor)).filter { it.isNotBlank() }
        }
        if (requestedNames.isEmpty()) return false

        val names = buildList {
            work.canonicalAuthor?.let { add(it) }
            addAll(work.authors.orEmpty())
        }
            .map { normalizeDiscoveryKey(it) }
            .filter { it.isNotBlank() }
            .distinct()
        if (names.isEmpty()) return false

        return names.any { candidate ->
            requestedNames.any { requested -> authorNamesEquivalent(candidate, requested) }
        }
    }

    // ── Community cleanup ─────────────────────────────────────────────────────

    /**
     * Delete a review uploaded by this app install.
     * Prefers work-based deletion, then falls back to ISBN-based compatibility routes.
     */
    suspend fun deleteReview(
        workId: String?,
        isbn: String?,
        deviceId: String
    ): Boolean {
        val cleanWorkId = workId
            ?.trim()
            ?.takeIf { it.isNotBlank() }
        val cleanIsbn = isbn.cleanIsbnForServerOrNull()
        // A blank device id returns false before any request; every delete route is called with
        // this id.
        if (deviceId.isBlank()) return false

        if (cleanWorkId == null && cleanIsbn == null) return false

        // Prefer the work-based route; the ISBN routes below are the fallback.
        if (cleanWorkId != null) {
            // Route order: the work delete, then on 404 or a non-HTTP error the work compat route,
            // then, if an ISBN exists, the ISBN delete, and on its 404 or non-HTTP error the ISBN
            // compat route. Any success returns true at once.
            try {
                api.deleteWorkReview(cleanWorkId, deviceId)
                Log.d("ReaderServerRepo", "deleteReview: work OK workId=$cleanWorkId")
                return true
            } catch (e: HttpException) {
                // Only 404 moves on. Any other status ends the method with false and also skips
                // the ISBN routes.
                if (e.code() != 404) {
                    Log.e("ReaderServerRepo", "deleteReview: work HTTP ${e.code()} workId=$cleanWorkId")
                    return false
                }
            } catch (e: Exception) {
                // Network and parsing failures continue to the compat route, unlike non-404 HTTP
                // errors.
                Log.e("ReaderServerRepo", "deleteReview: work error workId=$cleanWorkId — ${e.message}")
            }

            try {
                api.deleteWorkCommunityReviewCompat(cleanWorkId, deviceId)
                Log.d("ReaderServerRepo", "deleteReview: work compat OK workId=$cleanWorkId")
                return true
            } catch (e: Exception) {
                // A compat failure of any kind falls through to the ISBN routes.
                Log.d("ReaderServerRepo", "deleteReview: work compat failed workId=$cleanWorkId — ${e.message}")
            }
        }

        // Reached when no work id was given or both work routes failed without a final status.
        if (cleanIsbn == null) return false

        try {
            api.deleteReview(cleanIsbn, deviceId)
            Log.d("ReaderServerRepo", "deleteReview: ISBN OK isbn=$cleanIsbn")
            return true
        } catch (e: HttpException) {
            // A 404 on the ISBN route gets one compat attempt, and the result of that attempt is
            // final.
            if (e.code() == 404) {
                try {
                    api.deleteCommunityReviewCompat(cleanIsbn, deviceId)
                    Log.d("ReaderServerRepo", "deleteReview: ISBN compat OK isbn=$cleanIsbn")
                    return true
                } catch (e2: Exception) {
                    Log.e("ReaderServerRepo", "deleteReview: ISBN compat failed isbn=$cleanIsbn — ${e2.message}")
                    return false
                }
            } else {
                Log.e("ReaderServerRepo", "deleteReview: ISBN HTTP ${e.code()} isbn=$cleanIsbn")
                return false
            }
        } catch (e: Exception) {
            // A non-HTTP failure also gets one compat attempt; if it fails, the method returns
            // false without logging.
            Log.e("ReaderServerRepo", "deleteReview: ISBN error isbn=$cleanIsbn — ${e.message}")
            try {
                api.deleteCommunityReviewCompat(cleanIsbn, deviceId)
                Log.d("ReaderServerRepo", "deleteReview: ISBN compat OK after error isbn=$cleanIsbn")
                return true
            } catch (e2: Exception) {
                return false
            }
        }
    }

    // ── Mapping helpers ───────────────────────────────────────────────────────

    suspend fun fetchEditionCacheByIsbnOrNull(isbn: String): BookEdition? {
        // Lookup followed by mapping: null when the ISBN is unusable, the lookup fails, or the
        // reply has no edition or only a keyless one. The row is stamped with the current time.
        return getEditionByIsbnOrNull(isbn)?.toBookEditionCache()
    }

    /**
     * Full work fetch mapped to cache rows, or an empty list when the work cannot be fetched.
     */
    suspend fun fetchWorkEditionCachesOrEmpty(workId: String): List<BookEdition> {
        return getWorkFullOrNull(workId)?.toBookEditionCacheList().orEmpty()
    }

    /**
     * Look up a book by ISBN on the server.
     * Returns null on 404 or any error.
     */
    suspend fun getBookOrNull(isbn: String): ReaderBookDto? {
        val clean = isbn.cleanIsbnForServerOrNull()
        if (clean == null) {
            Log.d(TAG, "getBook: skip — isbn is blank")
            return null
        }
        return try {
            api.getBook(clean).also { book ->
                Log.d(TAG, "getBook: OK isbn=$clean title=${book.title}")
            }
        } catch (e: HttpException) {
            // A 404 is logged at debug level as an ordinary miss and other statuses at error
            // level; both give null.
            if (e.code() == 404) {
                Log.d(TAG, "getBook: not found isbn=$clean")
            } else {
                Log.e(TAG, "getBook: HTTP ${e.code()} isbn=$clean")
            }
            null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "getBook: error isbn=$clean — ${e.message}")
            null
        }
    }

    /**
     * Try [primaryIsbn] first, then each distinct one of [altIsbns] in order until one returns a result.
     */
    suspend fun getBookWithFallback(
        primaryIsbn: String,
        altIsbns: List<String>,
    ): ReaderBookDto? {
        // A blank primary becomes null, and the alternates are still tried. getBookOrNull cleans
        // the value again, which leaves an already clean ISBN unchanged.
        val primary = primaryIsbn.cleanIsbnForServerOrNull()
        if (primary != null) {
            getBookOrNull(primary)?.let { return it }
        }

        // Alternates are compared after cleaning, so a primary "978-1" and an alternate "9781"
        // both become "9781" and only one request is made.
        val alternates = altIsbns.mapNotNull { it.cleanIsbnForServerOrNull() }.distinct()
        for (isbn in alternates) {
            if (isbn == primary) continue
            getBookOrNull(isbn)?.let {
                Log.d(TAG, "getBook: found via altIsbn=" + isbn + " for primary=" + (primary ?: ""))
                return it
            }
        }
        return null
    }

    /**
     * Fetch all books by [author] from the server.
     *
     * Tries the direct server search for each author query first. If nothing matches,
     * falls back to [searchGroupedWorksAsBooks] for each query. Results are de-duplicated
     * by work id (or ISBN without dashes) and limited to [limit], clamped to 1..50.
     */
    suspend fun getBooksByAuthor(author: String, limit: Int): List<ReaderBookDto> {
        if (author.isBlank()) return emptyList()
        val trimmed = author.trim()
        // A limit of 0 becomes 1 and 200 becomes 50. The same value is sent with every query and
        // used for the final cut.
        val safeLimit = limit.coerceIn(1, 50)
        // Each separate name becomes its own server query; "A & B" runs two direct searches, each
        // asking for up to safeLimit books.
        val authorQueries = splitDiscoveryAuthorQueries(trimmed)

        // --- attempt 1: direct server search per author query ---
        val directResults = buildList<ReaderBookDto> {
            // A failure for one query is logged and skipped, so the other queries still
            // contribute, and results stay in query order.
            authorQueries.forEach { authorQuery ->
                try {
                    addAll(api.searchByAuthor(authorQuery, safeLimit))
                } catch (e: HttpException) {
                    Log.d(TAG, "getBooksByAuthor: direct HTTP ${e.code()} author=$authorQuery")
                } catch (e: Exception) {
                    Log.d(TAG, "getBooksByAuthor: direct error author=" + authorQuery + " — " + e.message)
                }
            }
        }
            .map(::withAuthorFallback)
            .filter { authorFieldMatches(it, trimmed) || it.author.isNullOrBlank() }
        // Books are kept when they match the full trimmed request, not just the query that found
        // them, or when they have no author at all. The grouped fallback runs only when the
        // filtered direct results are empty, not when there are merely fewer of them than the
        // limit.
        val matchingBooks = if (directResults.isNotEmpty()) directResults else {
            // --- attempt 2: grouped works search per author query ---
            authorQueries.flatMap { searchGroupedWorksAsBooks(it, safeLimit) }
                .map(::withAuthorFallback)
                .filter { authorFieldMatches(it, trimmed) || it.author.isNullOrBlank() }
        }

        // The de-duplication key is the trimmed work id or, when that is blank, the ISBN without
        // dashes. The first occurrence wins, and the list is then cut to safeLimit.
        return matchingBooks
            .distinctBy { book ->
                book.workId?.trim()?.takeIf { it.isNotBlank() }
                    ?: book.isbn.trim().replace("-", "")
            }
            .take(safeLimit)
    }

    /**
     * Finds books in a series by combining a direct series search with a grouped work search on
     * the series name. Direct hits are kept when their normalised series equals the request or is
     * blank; grouped hits only when it equals. Direct hits whose work id appears among the grouped
     * hits take that work's presentation fields. Direct hits come first in the result, which is
     * de-duplicated by work id or dash-free ISBN and cut to the clamped limit.
     */
    suspend fun getBooksBySeries(series: String, limit: Int): List<ReaderBookDto> {
        if (series.isBlank()) return emptyList()
        val trimmed = series.trim()
        val seriesKey = normalizeDiscoveryKey(trimmed)
        val safeLimit = limit.coerceIn(1, 50)

        // Direct series lookup; books without any series are kept as possible matches.
        val direct = try {
            val raw = api.searchBySeries(trimmed, safeLimit)
            raw.map(::withAuthorFallback)
                .filter { normalizeDiscoveryKey(it.series) == seriesKey || it.series.isNullOrBlank() }
        } catch (e: HttpException) {
            Log.d("ReaderServerRepo", "getBooksBySeries: direct HTTP ${e.code()} series=$trimmed")
            emptyList()
        } catch (e: Exception) {
            Log.d("ReaderServerRepo", "getBooksBySeries: direct error series=$trimmed \u2014 ${e.message}")
            emptyList()
        }

        // Unlike getBooksByAuthor, the grouped search always runs here, and its hits are appended
        // after the direct ones.
        val grouped = searchGroupedWorksAsBooks(trimmed, safeLimit)
            .map(::withAuthorFallback)
            .filter { normalizeDiscoveryKey(it.series) == seriesKey }

        // Hits without a work id are left out of the lookup map, and for a repeated work id toMap
        // keeps the last hit.
        val groupedByWork = grouped
            .mapNotNull { book -> book.workId?.trim()?.takeIf(String::isNotBlank)?.let { it to book } }
            .toMap()

        // This step only enriches hits; direct books without a matching grouped work keep their
        // own fields.
        val directMerged = direct.map { book ->
            val workId = book.workId?.trim()
            val match = workId?.takeIf(String::isNotBlank)?.let { groupedByWork[it] }
            if (match != null) book.withWorkPresentation(match) else book
        }

        // Deduplicate by work id, falling back to the ISBN without dashes.
        return (directMerged + grouped)
            .distinctBy { it.workId?.trim()?.takeIf(String::isNotBlank) ?: it.isbn.trim().replace("-", "") }
            .take(safeLimit)
    }

    /**
     * The cards are returned only when the reply's ok flag is set. A not-ok reply and any failure
     * both give an empty list, so callers cannot tell them apart.
     */
    suspend fun getCardCatalog(): List<CardCatalogItemDto> = try {
        val resp = api.getCardCatalog()
        if (resp.ok) resp.cards else emptyList()
    } catch (e: HttpException) {
        Log.e("ReaderServerRepo", "getCardCatalog: HTTP ${e.code()}")
        emptyList()
    } catch (e: Exception) {
        Log.e("ReaderServerRepo", "getCardCatalog: error \u2014 ${e.message}")
        emptyList()
    }

    /**
     * Unlike the other calls, this one catches nothing, so HTTP and network exceptions reach the
     * caller. The query is normalised by normalizeTaxonomyValue and cut to 80 characters, and the
     * limit is clamped to 1..20.
     */
    suspend fun getCatalogTaxonomySuggestions(
        kind: CatalogTaxonomyKind,
        query: String,
        limit: Int,
    ): CatalogTaxonomySuggestionsResponse = api.getCatalogTaxonomySuggestions(
        kind.apiValue,
        normalizeTaxonomyValue(query).take(80),
        limit.coerceIn(1, 20),
    )

    private data class BookCacheEntry(
        val book: ReaderBookDto,
        val storedAtMs: Long
    )

    private val bookCache = ConcurrentHashMap<String, BookCacheEntry>()

    /**
     * Fetches reviews, a summary and the caller's own review for a work or an ISBN. With a work id
     * it tries the typed work route, then the same route read as raw JSON and parsed leniently,
     * then the work compat route, moving on after any failure. Only after these does it use the
     * ISBN routes. Every dead end gives an empty payload instead of throwing. The limit is clamped
     * to 1..50, and the device id, which may be null, is passed through.
     */
    suspend fun getCommunityReviews(
        workId: String?,
        isbn: String?,
        deviceId: String?,
        limit: Int
    ): ReaderCommunityReviewsPayload {
        val cleanWorkId = workId
            ?.trim()
            ?.takeIf { it.isNotBlank() }
        val cleanIsbn = isbn.cleanIsbnForServerOrNull()
        val safeLimit = limit.coerceIn(1, 50)

        // Without a usable work id or ISBN, no request is made and the payload is empty.
        if (cleanWorkId == null && cleanIsbn == null) {
            return ReaderCommunityReviewsPayload()
        }

        if (cleanWorkId != null) {
            try {
                return api.getWorkCommunityReviews(
                    workId = cleanWorkId,
                    limit = safeLimit,
                    deviceId = deviceId
                ).toPayload()
            } catch (e: retrofit2.HttpException) {
                // A 404 is not logged, but any HTTP error, including 404, still falls through to
                // the raw route.
                val code = e.code()
                if (code != 404) {
                    Log.d("ReaderServerRepo", "getCommunityReviews: work HTTP $code workId=$cleanWorkId")
                }
            } catch (e: Exception) {
                Log.w("ReaderServerRepo", "getCommunityReviews: work error workId=$cleanWorkId — ${e.message}")
            }

            try {
                // The raw route covers replies the typed parse rejects, because
                // asCommunityReviewResponse accepts bare arrays and several wrapper keys.
                val raw = api.getWorkCommunityReviewsRaw(
                    workId = cleanWorkId,
                    limit = safeLimit,
                    deviceId = deviceId
                )
                return raw.asCommunityReviewResponse().toPayload()
            } catch (_: Exception) {
                // fallback ниже
            }

            try {
                return api.getWorkCommunityReviewsCompat(
                    workId = cleanWorkId,
                    limit = safeLimit,
                    deviceId = deviceId
                ).toPayload()
            } catch (e: Exception) {
                Log.w("ReaderServerRepo", "getCommunityReviews: work compat failed workId=$cleanWorkId — ${e.message}")
            }
        }

        // Reached when no work id was given or all three work routes failed.
        if (cleanIsbn == null) return ReaderCommunityReviewsPayload()

        // On the typed ISBN route, an HTTP error leads to the raw route and then the compat route.
        // Any other failure goes straight to the compat route.
        return try {
            api.getBookCommunityReviews(
                isbn = cleanIsbn,
                limit = safeLimit,
                deviceId = deviceId
            ).toPayload()
        } catch (e: retrofit2.HttpException) {
            val code = e.code()
            if (code != 404) {
                Log.d("ReaderServerRepo", "getCommunityReviews: ISBN HTTP $code isbn=$cleanIsbn")
            }

            try {
                val raw = api.getBookCommunityReviewsRaw(
                    isbn = cleanIsbn,
                    limit = safeLimit,
                    deviceId = deviceId
                )
                raw.asCommunityReviewResponse().toPayload()
            } catch (_: Exception) {
                try {
                    api.getBookCommunityReviewsCompat(
                        isbn = cleanIsbn,
                        limit = safeLimit,
                        deviceId = deviceId
                    ).toPayload()
                } catch (e2: Exception) {
                    Log.d("ReaderServerRepo", "getCommunityReviews: ISBN compat failed isbn=$cleanIsbn — ${e2.message}")
                    ReaderCommunityReviewsPayload()
                }
            }
        } catch (e: Exception) {
            // A non-HTTP failure skips the raw route and tries the compat route once, and an empty
            // payload is returned if that also fails.
            Log.w("ReaderServerRepo", "getCommunityReviews: ISBN error isbn=$cleanIsbn — ${e.message}")
            try {
                api.getBookCommunityReviewsCompat(
                    isbn = cleanIsbn,
                    limit = safeLimit,
                    deviceId = deviceId
                ).toPayload()
            } catch (_: Exception) {
                ReaderCommunityReviewsPayload()
            }
        }
    }

    /**
     * The work summary is tried when a non-blank work id is given and is returned on success. Any
     * failure falls through to the ISBN summary, and without a usable ISBN the result is null.
     * 404s are silent, and other failures are logged at debug level.
     */
    suspend fun getCommunitySummary(workId: String?, isbn: String?): ReaderCommunitySummaryDto? {
        val cleanIsbn = isbn.cleanIsbnForServerOrNull()

        workId?.trim()?.takeIf { it.isNotBlank() }?.let { wid ->
            try {
                return api.getWorkCommunitySummary(wid)
            } catch (e: HttpException) {
                if (e.code() != 404) android.util.Log.d("ReaderServerRepo", "getCommunitySummary: work HTTP ${e.code()} workId=$wid")
            } catch (e: Exception) {
                android.util.Log.d("ReaderServerRepo", "getCommunitySummary: work error workId=$wid — ${e.message}")
            }
        }

        if (cleanIsbn == null) return null

        return try {
            api.getBookCommunitySummary(cleanIsbn)
        } catch (e: HttpException) {
            if (e.code() != 404) android.util.Log.d("ReaderServerRepo", "getCommunitySummary: ISBN HTTP ${e.code()} isbn=$cleanIsbn")
            null
        } catch (e: Exception) {
            android.util.Log.d("ReaderServerRepo", "getCommunitySummary: ISBN error isbn=$cleanIsbn — ${e.message}")
            null
        }
    }

    /**
     * An unusable ISBN returns null without a request. A successful reply with neither edition nor
     * work is treated as not found. A reply with only a work is still returned, so callers must
     * handle a null edition.
     */
    suspend fun getEditionByIsbnOrNull(isbn: String): ReaderEditionLookupResponse? {
        val cleanIsbn = isbn.cleanIsbnForServerOrNull() ?: return null
        return try {
            val response = api.getEditionByIsbn(cleanIsbn)
            if (response.edition == null && response.work == null) null else response
        } catch (e: HttpException) {
            if (e.code() != 404) android.util.Log.d("ReaderServerRepo", "getEditionByIsbn: HTTP ${e.code()} isbn=$cleanIsbn")
            null
        } catch (e: Exception) {
            android.util.Log.d("ReaderServerRepo", "getEditionByIsbn: error isbn=$cleanIsbn — ${e.message}")
            null
        }
    }

    /**
     * Same contract as the ISBN lookup, but keyed by the trimmed edition id; a blank id makes no
     * request.
     */
    suspend fun getEditionOrNull(editionId: String): ReaderEditionLookupResponse? {
        val cleanId = editionId.trim()
        if (cleanId.isBlank()) return null
        return try {
            val response = api.getEdition(cleanId)
            if (response.edition == null && response.work == null) null else response
        } catch (e: HttpException) {
            if (e.code() != 404) android.util.Log.d("ReaderServerRepo", "getEdition: HTTP ${e.code()} editionId=$cleanId")
            null
        } catch (e: Exception) {
            android.util.Log.d("ReaderServerRepo", "getEdition: error editionId=$cleanId — ${e.message}")
            null
        }
    }

    /** Sunucudan kullanıcı kartlarını çeker. Hata durumunda boş liste döner. */
    suspend fun getServerUserCards(deviceId: String): List<com.zalnelor.fireflybookdiary.network.UserCardDto> {
        // A blank device id returns an empty list without a request, and a reply with ok false is
        // treated like a failure.
        if (deviceId.isBlank()) return emptyList()
        return try {
            val response = api.getUserCards(deviceId)
            if (response.ok) response.cards else emptyList()
        } catch (e: HttpException) {
            Log.e("ReaderServerRepo", "getServerUserCards: HTTP ${e.code()}")
            emptyList()
        } catch (e: Exception) {
            Log.e("ReaderServerRepo", "getServerUserCards: error — ${e.message}")
            emptyList()
        }
    }

    /** Sunucudan genel kitap sıralamasını çeker. Hata durumunda boş liste döner. */
    suspend fun getTopBooks(
        limit: Int,
        genre: String?,
        lang: String?,
        minRatings: Int,
    ): List<com.zalnelor.fireflybookdiary.network.TopBookDto> {
        // limit, genre, lang and minRatings are passed to the API unchanged, with no clamping;
        // null genre or lang go through as null.
        return try {
            val books = api.getTopBooks(limit = limit, genre = genre, lang = lang, minRatings = minRatings)
            Log.d("ReaderServerRepo", "getTopBooks: OK count=${books.size}")
            books
        } catch (e: HttpException) {
            Log.e("ReaderServerRepo", "getTopBooks: HTTP ${e.code()}")
            emptyList()
        } catch (e: Exception) {
            Log.e("ReaderServerRepo", "getTopBooks: error — ${e.message}")
            emptyList()
        }
    }

    /**
     * Instance log tag with the same text as the top-level TAG, used by the methods from
     * getTrending to openPack and ping.
     */
    private val tag = "ReaderServerRepo"

    /**
     * Returns the server's trending list, or an empty list on any failure; limit, days and genre
     * are not checked here.
     */
    suspend fun getTrending(limit: Int, days: Int, genre: String?): List<TopBookDto> {
        return try {
            val list = api.getTrending(limit, days, genre)
            Log.d(tag, "getTrending: OK count=${list.size}")
            list
        } catch (e: HttpException) {
            Log.e(tag, "getTrending: HTTP ${e.code()}")
            emptyList()
        } catch (e: Exception) {
            Log.e(tag, "getTrending: error — ${e.message}")
            emptyList()
        }
    }

    /**
     * A reply without a work is treated as not found even if it lists editions, so only responses
     * that carry a work are returned to callers. 404 is silent, other HTTP statuses are logged at
     * debug level and other failures at error level.
     */
    suspend fun getWorkFullOrNull(workId: String): ReaderWorkFullResponse? {
        val id = workId.trim()
        if (id.isBlank()) return null
        return try {
            val body = api.getWorkFull(id)
            if (body.work == null) null else body
        } catch (e: HttpException) {
            if (e.code() != 404) Log.d(tag, "getWorkFull: HTTP ${e.code()} workId=$id")
            null
        } catch (e: Exception) {
            Log.e(tag, "getWorkFull: error workId=$id — ${e.message}")
            null
        }
    }

    /**
     * Nothing is sent for a blank device id or an empty id list. The result is the server's ok
     * flag, or false on any failure.
     */
    suspend fun markCardsSeen(deviceId: String, cardIds: List<String>): Boolean {
        if (deviceId.isBlank() || cardIds.isEmpty()) return false
        return try {
            val response = api.markSeen(MarkSeenRequest(device_id = deviceId, card_ids = cardIds))
            response.ok
        } catch (e: HttpException) {
            Log.e(tag, "markCardsSeen: HTTP ${e.code()}")
            false
        } catch (e: Exception) {
            Log.e(tag, "markCardsSeen: error — ${e.message}")
            false
        }
    }
    /**
     * Asks the server to move cards from the old device id to the new one. Both ids must be
     * non-blank, though the same id twice is still sent. The result is the ok flag, or false on
     * failure.
     */
    suspend fun migrateDeviceCards(oldDeviceId: String, newDeviceId: String): Boolean {
        if (oldDeviceId.isBlank() || newDeviceId.isBlank()) return false
        return try {
            val response = api.migrateDeviceCards(
                MigrateDeviceRequest(
                    old_device_id = oldDeviceId,
                    new_device_id = newDeviceId
                )
            )
            Log.d(tag, "migrateDeviceCards: ok=${response.ok} old=$oldDeviceId new=$newDeviceId")
            response.ok
        } catch (e: HttpException) {
            Log.e(tag, "migrateDeviceCards: HTTP ${e.code()}")
            false
        } catch (e: Exception) {
            Log.e(tag, "migrateDeviceCards: error — ${e.message}")
            false
        }
    }

    // ──────────────────────────────────────────────────────────────
    // CARD BOX / PACK OPENING
    // ──────────────────────────────────────────────────────────────

    suspend fun openPack(deviceId: String): OpenPackResponse? {
        // A reply with ok false is mapped to null like a failure, so a non-null result always has
        // ok set.
        if (deviceId.isBlank()) return null
        return try {
            val response = api.openPack(OpenPackRequest(device_id = deviceId))
            if (response.ok) response else null
        } catch (e: HttpException) {
            Log.e(tag, "openPack: HTTP ${e.code()}")
            null
        } catch (e: Exception) {
            Log.e(tag, "openPack: error — ${e.message}")
            null
        }
    }

    /**
     * Fire-and-forget call with no result: a blank device id is not sent, and every failure is
     * only logged.
     */
    suspend fun ping(deviceId: String, appVersion: String) {
        if (deviceId.isBlank()) return
        try {
            api.ping(PingRequest(device_id = deviceId, app_version = appVersion))
            Log.d(tag, "ping: OK device=$deviceId version=$appVersion")
        } catch (e: HttpException) {
            Log.e(tag, "ping: HTTP ${e.code()}")
        } catch (e: Exception) {
            Log.e(tag, "ping: error — ${e.message}")
        }
    }

    /**
     * Uploads a local book's metadata to the public catalog and returns the work route's response,
     * or null. Values are trimmed, and zero or blank values are sent as null. When neither ISBN
     * normalises, the work route is used and its response returned; otherwise the legacy book
     * route is used and null is returned even on success. Every failure is logged, including the
     * HTTP error body, and returns null.
     */
    suspend fun postPublic(book: Book, integrityToken: String? = null): PublicWorkUpsertResponse? {
        val isbn = book.isbn?.trim()?.takeIf { it.isNotBlank() }
        val isbn10 = book.isbn10?.trim()?.takeIf { it.isNotBlank() }
        // The ISBN-10 becomes the effective ISBN only when the main ISBN does not normalise; the
        // trimmed isbn10 is also sent in its own field.
        val effectiveIsbn = IsbnUtils.normalizeIsbn(isbn) ?: IsbnUtils.normalizeIsbn(isbn10)
        val udc = book.udc?.trim()?.takeIf { it.isNotBlank() }
        // Names of the fields the user edited, used both for the description rule and for the
        // moderation fields.
        val userEditedFields = book.userEditedFields.toSet()
        val coverUrl = normalizePublicCoverUrlOrNull(book.coverUrl)
        val workId = book.workId?.trim()?.takeIf { it.isNotBlank() }
        val editionId = book.editionId?.trim()?.takeIf { it.isNotBlank() }

        // Language defaults to "uk" when the book has none. The genre string is parsed twice, once
        // into a list and once re-joined with ", ", and both are null when empty. Rating is sent
        // only when positive and then clamped to 1..10, so 12 becomes 10. Translators are trimmed,
        // blanks and duplicates removed, and an empty list is sent as null.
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
                // An edited description is sent even when empty, as an empty string; an unedited
                // one is sent as null.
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
        // Cover ownership counts only when a public http(s) cover URL survived normalisation and
        // the book has no local cover file. This flag feeds moderationFieldsFor.
        val shouldAttachOwnership = coverUrl != null && book.localCoverPath.isNullOrBlank()
        val fieldsToSend = BookMetadataOwnership.moderationFieldsFor(
            editedFields = userEditedFields,
            publicCoverAvailable = shouldAttachOwnership
        )
        // The moderation fields are attached only when moderationFieldsFor returns at least one
        // field.
        val requestBase = if (fieldsToSend.isNotEmpty()) {
            basePostPayload.copy(moderationFields = fieldsToSend)
        } else {
            basePostPayload
        }

        try {
            // The route depends only on the effective ISBN, so a book with no usable ISBN, for
            // example one with only a UDC, goes to the work route.
            if (effectiveIsbn.isNullOrBlank()) {
                val response = api.postWorkPublic(requestBase)
                Log.d(
                    "ReaderServerRepo",
                    "postPublic modern: ok=${response.ok} workId=${response.workId} editionId=${response.editionId} isbn10=$isbn10 udc=$udc"
                )
                return response
            }
            // The legacy route's reply is not used, so on this path callers get null for both
            // success and failure.
            api.postBookPublic(requestBase)
            Log.d(
                "ReaderServerRepo",
                "postPublic legacy: OK isbn=$effectiveIsbn moderationFields=$fieldsToSend"
            )
            return null
        } catch (ex: HttpException) {
            // Reads the error body only for the log; OkHttp's string() consumes the body, so it
            // can be read only once.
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

    /**
     * The ISBN is sent as given, without the dash and space cleaning the other ISBN routes use.
     * The rating is clamped to 1..10, so 0 becomes 1 and 15 becomes 10. Failures are only logged.
     */
    suspend fun rateBook(isbn: String, rating: Int, deviceId: String) {
        if (isbn.isBlank()) return
        val clampedRating = rating.coerceIn(1, 10)
        try {
            api.rateBook(isbn, RateRequest(deviceId, clampedRating))
            Log.d("ReaderServerRepo", "rateBook: OK isbn=$isbn rating=$clampedRating device=$deviceId")
        } catch (ex: HttpException) {
            Log.e("ReaderServerRepo", "rateBook: HTTP ${ex.code()} isbn=$isbn")
        } catch (ex: Exception) {
            Log.e("ReaderServerRepo", "rateBook: error isbn=$isbn — ${ex.message}")
        }
    }

    /**
     * Resolves a work through grouped work search (title only, then title + author), requiring an
     * **exact normalized** title match and a matching author. Returns null when nothing matches or
     * when several distinct works match.
     */
    suspend fun resolveWorkByTitleAndAuthor(
        title: String,
        author: String,
        publicationYear: Int? = null
    ): ReaderWorkDto? {
        val workTitle = title.trim()
        val requestedAuthor = author.trim()
        if (workTitle.isBlank() || requestedAuthor.isBlank()) return null

        // Two query shapes: title only, and title + author in one query.
        val queryShapes = listOf(workTitle, "$workTitle $requestedAuthor")
        // When the two query shapes normalise to the same key, only one search runs; each search
        // asks for up to 20 works.
        val distinctQueries = queryShapes.distinctBy { normalizeDiscoveryKey(it) }

        val pooled = ArrayList<ReaderWorkSearchItemDto>()
        for (query in distinctQueries) {
            pooled += searchGroupedWorks(query, limit = 20)
        }

        // Hits are de-duplicated by work id, or by a title|author key when the id is blank. They
        // are then kept only if the normalised title equals the requested one exactly and
        // workAuthorMatches accepts the author.
        val candidates = pooled
            .distinctBy { dto ->
                val work = dto.work
                work?.workId?.trim()?.takeIf { it.isNotEmpty() }
                    ?: "${normalizeDiscoveryTitle(work?.canonicalTitle)}|${normalizeDiscoveryKey(work?.canonicalAuthor)}"
            }
            .filter { dto ->
                val work = dto.work ?: return@filter false
                normalizeDiscoveryTitle(work.canonicalTitle) == normalizeDiscoveryTitle(workTitle) &&
                    workAuthorMatches(work, requestedAuthor)
            }

        if (candidates.isEmpty()) {
            Log.w(
                "ReaderServerRepo",
                "resolveWorkByTitleAndAuthor: no exact match title=$workTitle author=$requestedAuthor"
            )
            return null
        }

        // A publication year keeps only candidates with an edition of that year among their
        // primary, matched and listed editions. If none qualify, the year is ignored instead of
        // failing the lookup.
        val narrowed = when (publicationYear) {
            null -> candidates
            else -> {
                val yearMatches = candidates.filter { dto ->
                    val editions = listOfNotNull(dto.primaryEdition, dto.matchedEdition) +
                        (dto.editions ?: emptyList())
                    if (editions.isEmpty()) false
                    else editions.any { it.publicationYear == publicationYear }
                }
                if (yearMatches.isNotEmpty()) yearMatches else candidates
            }
        }

        // Ranking order: most grouped editions, then most total editions, then fewest holding
        // libraries, which is ascending. The ranked winner is returned only if the check below
        // finds at most one distinct work id.
        val best = narrowed
            .sortedWith(
                compareByDescending<ReaderWorkSearchItemDto> { (it.work?.groupedEditionCount ?: 0) }
                    .thenByDescending { (it.totalEditionCount ?: 0) }
                    .thenBy { (it.work?.holdingLibraryCount ?: 0) }
            )
            .firstOrNull()

        // For exact (title + author) we do not silently pick among ties after ranking.
        if (narrowed.size > 1) {
            // Several hits that share one work id, or whose ids are blank, do not count as
            // ambiguous: hits with ids w1 and w1 resolve, while w1 and w2 return null.
            val ids = narrowed.mapNotNull { it.work?.workId?.trim()?.takeIf { s -> s.isNotEmpty() } }.distinct()
            if (ids.size > 1) {
                Log.w(
                    "ReaderServerRepo",
                    "resolveWorkByTitleAndAuthor: ambiguous exact match title=$workTitle author=$requestedAuthor works=${ids.size}"
                )
                return null
            }
        }

        // best can be a hit whose work id is blank, and its work is then returned as it is.
        val resolved = best?.work
        Log.d(
            "ReaderServerRepo",
            "resolveWorkByTitleAndAuthor: resolved title=$workTitle author=$requestedAuthor workId=${resolved?.workId ?: ""}"
        )
        return resolved
    }

    /** Grouped work search. Returns an empty list on error. */
    suspend fun searchGroupedWorks(query: String, limit: Int): List<ReaderWorkSearchItemDto> {
        // A blank query makes no request. The limit is clamped to 1..50 and the offset fixed at 0,
        // so only the first page of results is read.
        val q = query.trim()
        if (q.isEmpty()) return emptyList()
        return try {
            val response = api.groupedWorkSearch(
                query = q,
                limit = limit.coerceIn(1, 50),
                offset = 0
            )
            val list = response.asList()
            // The total falls back from totalCount to count to the page size and is used only in
            // the log line.
            val total = response.totalCount ?: response.count ?: list.size
            Log.d(
                "ReaderServerRepo",
                "searchGroupedWorks: OK query=$q count=${list.size} total=$total"
            )
            list
        } catch (e: HttpException) {
            Log.d(
                "ReaderServerRepo",
                "searchGroupedWorks: HTTP ${e.code()} query=$q"
            )
            emptyList()
        } catch (e: Exception) {
            Log.w(
                "ReaderServerRepo",
                "searchGroupedWorks: error query=$q — ${e.message}"
            )
            emptyList()
        }
    }

    /** Same search, mapped to [ReaderBookDto]; items without a mapping are skipped. */
    suspend fun searchGroupedWorksAsBooks(query: String, limit: Int): List<ReaderBookDto> {
        // The hits that get skipped are those lacking a work, an edition ISBN or a canonical
        // title.
        return searchGroupedWorks(query, limit).mapNotNull { it.toLegacyReaderBookDto() }
    }

    /**
     * Sends [events] to the reader server for the given [deviceId].
     * Returns the total number of events the server reports as inserted.
     * Errors are logged but never re-thrown.
     */
    suspend fun sendEvents(deviceId: String, events: List<Map<String, Any?>>): Int {
        // Each event map needs non-blank String values for isbn and eventType; eventDate is
        // optional, and a non-String value for it becomes null. Invalid events are dropped without
        // logging.
        if (deviceId.isBlank() || events.isEmpty()) return 0
        // Chunking example: 120 events become requests of 50, 50 and 20. A chunk with no valid
        // events makes no request, and a failed chunk adds nothing but does not stop later chunks.
        var totalInserted = 0
        // Events are sent in chunks of 50 per request.
        events.chunked(50).forEach { chunk ->
            val items = chunk.mapNotNull { event ->
                val isbn = event["isbn"] as? String ?: return@mapNotNull null
                val eventType = event["eventType"] as? String ?: return@mapNotNull null
                val eventDate = event["eventDate"] as? String
                if (isbn.isBlank() || eventType.isBlank()) return@mapNotNull null
                EventItem(isbn = isbn, eventType = eventType, eventDate = eventDate)
            }
            if (items.isEmpty()) return@forEach
            try {
                val response = api.sendEvents(EventsBatchRequest(deviceId = deviceId, items = items))
                // A reply without an inserted count adds zero.
                totalInserted += response.inserted ?: 0
                Log.d("ReaderServerRepo", "sendEvents: OK batch=${items.size} inserted=${response.inserted}")
            } catch (e: HttpException) {
                Log.e("ReaderServerRepo", "sendEvents: HTTP ${e.code()}")
            } catch (e: Exception) {
                Log.e("ReaderServerRepo", "sendEvents: error — ${e.message}")
            }
        }
        return totalInserted
    }

    /**
     * Posts a review or a rating, trying work routes and then ISBN routes in the same pattern as
     * deleteReview. The same body, which carries both ids, is sent to every route, and any success
     * returns true at once.
     */
    suspend fun submitReview(
        workId: String?,
        isbn: String?,
        text: String,
        deviceId: String,
        rating: Int?,
        isAnonymous: Boolean = false,
        displayName: String? = null
    ): Boolean {
        val desiredWorkId = workId?.trim()?.takeIf { it.isNotEmpty() }
        // ISBN remains as a fallback target.
        val desiredIsbn = isbn.cleanIsbnForServerOrNull()
        // Text longer than 2000 characters is cut after trimming, so a 2500-character review is
        // sent as its first 2000.
        val cleanText = text.trim().take(2000)

        if (deviceId.isBlank()) return false
        if (desiredWorkId == null && desiredIsbn == null) return false
        // Blank text with a null, zero or negative rating is rejected. Text with a rating of 0 or
        // below passes this check and is then clamped to 1.
        if (cleanText.isBlank() && (rating ?: 0) <= 0) return false

        // null stays null, so a text-only review sends no rating, while 0 would be sent as 1.
        val effectiveRating = rating?.coerceIn(1, 10)

        val body = ReviewRequest(
            deviceId = deviceId,
            text = cleanText,
            rating = effectiveRating,
            isAnonymous = isAnonymous,
            displayName = displayName?.trim()?.takeIf { it.isNotEmpty() },
            workId = desiredWorkId,
            isbn = desiredIsbn
        )

        if (desiredWorkId != null) {
            // A non-404 HTTP status on the work route is final and skips the ISBN routes; a 404 or
            // a non-HTTP error moves on to the work compat route.
            try {
                api.submitWorkReview(desiredWorkId, body)
                Log.d("ReaderServerRepo", "submitReview: work OK workId=$desiredWorkId rating=${body.rating}")
                return true
            } catch (e: HttpException) {
                if (e.code() != 404) {
                    Log.e("ReaderServerRepo", "submitReview: work HTTP ${e.code()} workId=$desiredWorkId")
                    return false
                }
                // 404 → fall back to the compat endpoint.
            } catch (e: Exception) {
                Log.e("ReaderServerRepo", "submitReview: work error workId=$desiredWorkId — ${e.message}")
                // Still try the compat path below.
            }

            try {
                api.submitWorkCommunityReviewCompat(desiredWorkId, body)
                Log.d("ReaderServerRepo", "submitReview: work compat OK workId=$desiredWorkId rating=${body.rating}")
                return true
            } catch (e: Exception) {
                Log.e("ReaderServerRepo", "submitReview: work compat failed workId=$desiredWorkId — ${e.message}")
            }
        }

        // Fall back to the ISBN-based endpoints.
        if (desiredIsbn == null) return false
        // Reached when no work id was given, or both work routes failed without a final status.
        try {
            api.submitReview(desiredIsbn, body)
            Log.d("ReaderServerRepo", "submitReview: ISBN OK isbn=$desiredIsbn rating=${body.rating}")
            return true
        } catch (e: HttpException) {
            // A non-404 status here is final, while a 404 gets exactly one compat attempt whose
            // result is returned.
            if (e.code() != 404) {
                Log.e("ReaderServerRepo", "submitReview: ISBN HTTP ${e.code()} isbn=$desiredIsbn")
                return false
            }
            // 404 → fall back to the compat endpoint.
            return try {
                api.submitCommunityReviewCompat(desiredIsbn, body)
                Log.d("ReaderServerRepo", "submitReview: ISBN compat OK isbn=$desiredIsbn rating=${body.rating}")
                true
            } catch (e: Exception) {
                Log.e("ReaderServerRepo", "submitReview: ISBN compat failed isbn=$desiredIsbn — ${e.message}")
                false
            }
        } catch (e: Exception) {
            Log.e("ReaderServerRepo", "submitReview: ISBN error isbn=$desiredIsbn — ${e.message}")
        }

        // After a non-HTTP error, retry once through the compat endpoint.
        return try {
            api.submitCommunityReviewCompat(desiredIsbn, body)
            Log.d("ReaderServerRepo", "submitReview: ISBN compat OK after error isbn=$desiredIsbn")
            true
        } catch (e: Exception) {
            false
        }
    }

    // ===================================== Opened Card Sync =====================================

    /**
     * Reports an opened card to the server and returns the server's ok flag.
     */
    suspend fun syncOpenedCard(deviceId: String, card: UnlockedCard): Boolean {
        // A blank device id or card id returns false without a request. The fifth request field is
        // always sent as null.
        if (deviceId.isBlank() || card.cardId.isBlank()) return false
        return try {
            val response = api.checkCardUnlock(
                CardCheckUnlockRequest(
                    deviceId      = deviceId,
                    cardId        = card.cardId,
                    bookIsbn      = card.bookIsbn,
                    bookTitle     = card.bookTitle,
                    null
                )
            )
            // ok is compared with true, so a missing flag counts as false.
            val ok = response.ok == true
            Log.d("ReaderServerRepo", "syncOpenedCard: $ok card=${card.cardId}")
            ok
        } catch (e: HttpException) {
            Log.e("ReaderServerRepo", "syncOpenedCard: HTTP ${e.code()} card=${card.cardId}")
            false
        } catch (e: CancellationException) {
            // Re-raise cancellation to respect structured concurrency.
            throw e
        } catch (e: Exception) {
            Log.e("ReaderServerRepo", "syncOpenedCard: error card=${card.cardId} — ${e.message}")
            false
        }
    }

    /**
     * Maps one edition DTO to a cache row. The edition id must be non-blank, and the work id comes
     * from the edition or else the fallback; if either stays blank the row is dropped as null.
     * Text fields are trimmed and stored as null when blank, and year and page count are kept only
     * when positive. An explicit isPrimary flag wins over the fallback, and cachedAt records the
     * caller's time.
     */
    fun ReaderEditionDto.toBookEditionCache(
        fallbackWorkId: String?,
        fallbackIsPrimary: Boolean,
        nowMillis: Long,
    ): BookEdition? {
        // The return inside ifBlank returns from the whole function, because the lambda is
        // inlined, not just from the lambda.
        val editionId = this.editionId?.trim().orEmpty().ifBlank { return null }
        val workId = this.workId?.trim().orEmpty().ifBlank { fallbackWorkId?.trim().orEmpty() }
            .ifBlank { return null }
        // Merges the raw translators field with the single translator string, without blanks or
        // exact duplicates.
        val translators = parseTranslatorList(this.translators, this.translator)
        return BookEdition(
            editionId = editionId,
            workId = workId,
            isbn13 = this.isbn13?.trim()?.ifBlank { null },
            isbn10 = this.isbn10?.trim()?.ifBlank { null },
            publisher = this.publisher?.trim()?.ifBlank { null },
            publicationYear = this.publicationYear?.takeIf { it > 0 },
            pageCount = this.pageCount?.takeIf { it > 0 },
            bookType = this.bookType?.trim()?.ifBlank { null },
            binding = this.binding?.trim()?.ifBlank { null },
            coverUrl = this.coverUrl?.trim()?.ifBlank { null },
            coverThumb = this.coverThumb?.trim()?.ifBlank { null },
            languageCode = this.languageCode?.trim()?.ifBlank { null },
            translator = this.translator?.trim()?.ifBlank { null },
            translators = translators,
            ageMin = this.ageMin,
            udc = this.udc?.trim()?.ifBlank { null },
            source = this.source?.trim()?.ifBlank { null },
            isPrimary = this.isPrimary ?: fallbackIsPrimary,
            createdAt = this.createdAt,
            updatedAt = this.updatedAt,
            cachedAt = nowMillis,
        )
    }

    /**
     * Builds cache rows from a search hit's primary, matched and listed editions, de-duplicated by
     * trimmed edition id. It takes nowMillis without a default, unlike the full-response variant.
     */
    fun ReaderWorkSearchItemDto.toBookEditionCacheList(
        nowMillis: Long,
    ): List<BookEdition> {
        val workId = work?.workId
        val primaryEditionId = work?.primaryEditionId
        // Primary and matched editions come first so they are kept over duplicates in the editions list.
        val all = buildList {
            primaryEdition?.let(::add)
            matchedEdition?.let(::add)
            // Editions with a null or blank id all share the empty key, so only the first survives
            // distinctBy, and the mapping then drops it as well.
            addAll(editions.orEmpty())
        }.distinctBy { it.editionId?.trim().orEmpty() }

        return all.mapNotNull { edition ->
            edition.toBookEditionCache(
                fallbackWorkId = workId,
                fallbackIsPrimary = edition.editionId != null && edition.editionId == primaryEditionId,
                nowMillis = nowMillis,
            )
        }
    }
}
