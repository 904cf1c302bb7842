package com.zalnelor.fireflybookdiary.data

import android.util.Log
import com.zalnelor.fireflybookdiary.network.ReaderBookDto
import com.zalnelor.fireflybookdiary.network.ReaderServerApi
import com.zalnelor.fireflybookdiary.network.ReaderWorkDto
import com.zalnelor.fireflybookdiary.network.ReaderWorkSearchItemDto
import retrofit2.HttpException

class ReaderServerRepository(
    private val api: ReaderServerApi
) {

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
        val t = title.trim()
        val a = author.trim()
        if (t.isBlank() || a.isBlank()) return null

        val workTitle = t
        val requestedAuthor = a

        // Two query shapes: title only, and title + author in one query.
        val queryShapes = listOf(t, "$t $a")
        // Shapes that normalize to the same key are sent once.
        val dedupedQ = queryShapes.distinctBy { normalizeDiscoveryKey(it) }

        val pooled = ArrayList<ReaderWorkSearchItemDto>()
        for (q in dedupedQ) {
            // A failed query adds nothing, so an error counts the same as no results.
            pooled += searchGroupedWorks(q, limit = 20)
        }

        val candidates = pooled
            .distinctBy { dto ->
                val w = dto.work
                // The dedupe key is the trimmed workId, or normalized title|author when the id is
                // missing or blank. This keeps a work returned by both queries from showing up as
                // two candidates.
                w?.workId?.trim()?.takeIf { it.isNotEmpty() }
                    ?: "${normalizeDiscoveryTitle(w?.canonicalTitle)}|${normalizeDiscoveryKey(w?.canonicalAuthor)}"
            }
            .filter { dto ->
                val w = dto.work ?: return@filter false
                normalizeDiscoveryTitle(w.canonicalTitle) == normalizeDiscoveryTitle(workTitle) &&
                    workAuthorMatches(w, requestedAuthor)
            }

        if (candidates.isEmpty()) {
            Log.w(
                "ReaderServerRepo",
                "resolveWorkByTitleAndAuthor: no exact match title=$workTitle author=$requestedAuthor"
            )
            return null
        }

        val narrowed = when (publicationYear) {
            null -> candidates
            else -> {
                val yearMatches = candidates.filter { dto ->
                    val editions = listOfNotNull(dto.primaryEdition, dto.matchedEdition) +
                        (dto.editions ?: emptyList())
                    // An item with no editions at all never matches a year.
                    if (editions.isEmpty()) false
                    else editions.any { it.publicationYear == publicationYear }
                }
                // The year only narrows the set. If no edition carries that year, every
                // title/author match is kept rather than returning null.
                if (yearMatches.isNotEmpty()) yearMatches else candidates
            }
        }

        // Ranks by more grouped editions, then more total editions, then fewer holding libraries,
        // since thenBy sorts ascending.
        val best = narrowed
            .sortedWith(
                compareByDescending<ReaderWorkSearchItemDto> { (it.work?.groupedEditionCount ?: 0) }
                    .thenByDescending { (it.totalEditionCount ?: 0) }
                    .thenBy { (it.work?.holdingLibraryCount ?: 0) }
            )
            .firstOrNull()

        // For exact (title + author) we do not silently pick among ties after ranking.
        if (narrowed.size > 1) {
            val ids = narrowed.mapNotNull { it.work?.workId?.trim()?.takeIf { s -> s.isNotEmpty() } }.distinct()
            // Only non-blank workIds count toward ambiguity. Candidates without an id never make
            // the match ambiguous, so one id plus any number of id-less entries still resolves to
            // the top-ranked item.
            if (ids.size > 1) {
                Log.w(
                    "ReaderServerRepo",
                    "resolveWorkByTitleAndAuthor: ambiguous exact match title=$workTitle author=$requestedAuthor works=${ids.size}"
                )
                return null
            }
        }

        val resolved = best?.work
        Log.d(
            "ReaderServerRepo",
            "resolveWorkByTitleAndAuthor: resolved title=$workTitle author=$requestedAuthor workId=${resolved?.workId ?: ""}"
        )
        return resolved
    }

    /** Grouped work search. Returns an empty list on error. */
    suspend fun searchGroupedWorks(query: String, limit: Int): List<ReaderWorkSearchItemDto> {
        val q = query.trim()
        if (q.isEmpty()) return emptyList()
        return try {
            val response = api.groupedWorkSearch(
                query = q,
                limit = limit.coerceIn(1, 50),
                offset = 0
            )
            val list = response.asList()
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
        return searchGroupedWorks(query, limit).mapNotNull { it.toLegacyReaderBookDto() }
    }

}
