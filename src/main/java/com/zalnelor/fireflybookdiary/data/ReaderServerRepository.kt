package com.zalnelor.fireflybookdiary.data

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.zalnelor.fireflybookdiary.network.ReaderBookDto
import com.zalnelor.fireflybookdiary.network.ReaderCommunityReviewDto
import com.zalnelor.fireflybookdiary.network.ReaderCommunityReviewsResponse
import com.zalnelor.fireflybookdiary.network.ReaderEditionLookupResponse
import com.zalnelor.fireflybookdiary.network.ReaderServerApi
import com.zalnelor.fireflybookdiary.network.ReaderWorkFullResponse
import java.net.URL
import java.util.regex.Pattern

class ReaderServerRepository(
    private val api: ReaderServerApi
) {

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

    suspend fun submitReview(
        isbn: String,
        text: String,
        deviceId: String,
        rating: Int? = null,
        isAnonymous: Boolean = true,
        displayName: String? = null
    ): Boolean {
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

    private fun JsonElement.asCommunityReviewResponse(): ReaderCommunityReviewsResponse {
        val gson = Gson()
        if (this.isJsonArray) {
            val array = this.asJsonArray
            val reviews = mutableListOf<ReaderCommunityReviewDto>()
            for (item in array) {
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
            if (parsed.isFailure) {
                val objectValue = this.asJsonObject
                val reviewsArray = sequenceOf("reviews", "items", "results", "data")
                    .mapNotNull { key -> objectValue.get(key)?.takeIf { it.isJsonArray }?.asJsonArray }
                    .firstOrNull()

                val fallbackReviews = reviewsArray?.let { reviewsJson ->
                    reviewsJson.mapNotNull { element ->
                        runCatching { gson.fromJson(element, ReaderCommunityReviewDto::class.java) }.getOrNull()
                    }.toList()
                }
                return ReaderCommunityReviewsResponse(reviews = fallbackReviews ?: emptyList())
            }
            return parsed.getOrThrow()
        }

        return ReaderCommunityReviewsResponse()
    }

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

        if (candidateTokens.any { candidate ->
                requestedTokens.any { requested -> authorNamesEquivalent(candidate, requested) }
            }
        ) {
            return true
        }

        // Fall back to a substring match against the normalised author field.
        val lower = normalizeDiscoveryKey(book.author)
        return requestedTokens.any { token -> lower.contains(token) }
    }

    private fun authorNamesEquivalent(left: String, right: String): Boolean {
        val normalizedLeft = normalizeDiscoveryKey(left)
        val normalizedRight = normalizeDiscoveryKey(right)
        if (normalizedLeft.isBlank() || normalizedRight.isBlank()) return false
        if (normalizedLeft == normalizedRight) return true

        val leftTokens = normalizeAuthorTokenSet(left)
        val rightTokens = normalizeAuthorTokenSet(right)
        return leftTokens.size >= 2 && leftTokens == rightTokens
    }

    private fun String?.cleanIsbnForServerOrNull(): String? {
        val clean = this?.trim()?.replace("-", "")?.replace(" ", "").orEmpty()
        return clean.ifBlank { null }
    }

    private fun normalizeAuthorTokenSet(raw: String): Set<String> {
        return normalizeDiscoveryKey(raw)
            .replace("", "")
            .replace("", "")
            .replace(Regex(""), " ")
            .split(Pattern.compile(""))
            .filter { it.isNotBlank() }
            .toSet()
    }

    private fun normalizeDiscoveryKey(raw: String?): String {
        return (raw ?: "")
            .trim()
            .replace(Regex(""), " ")
            .lowercase()
    }

    private fun normalizeDiscoveryTitle(raw: String?): String {
        return normalizeDiscoveryKey(raw)
            .replace("", "")
            .replace("", "")
            .replace(Regex(""), " ")
            .replace(Regex(""), " ")
            .trim()
    }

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

        return (primary + secondary).distinct()
    }
}
