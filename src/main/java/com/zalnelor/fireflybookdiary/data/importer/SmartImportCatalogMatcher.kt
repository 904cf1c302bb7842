/*
 * Links import candidates to reader-catalog entries and flags rows that are already owned or
 * repeated. resolve tries the candidate's edition id, then its work id, then its ISBN, and only
 * when none of these finds anything searches by title and author, ranking hits by similarity.
 * applyResolution fills missing ids and the cover from a match and rechecks the row against an
 * ExistingIdentity. applySourceDuplicatePolicy then flags later rows that share a work id. The
 * search cache passed to resolve lets repeated queries reuse earlier results.
 */
package com.zalnelor.fireflybookdiary.data.importer

import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.ReaderServerRepository
import com.zalnelor.fireflybookdiary.network.ReaderEditionDto
import com.zalnelor.fireflybookdiary.network.ReaderWorkDto
import com.zalnelor.fireflybookdiary.network.ReaderWorkSearchItemDto
import java.util.Locale

/** Matches import rows to the reader catalog and flags rows that are already in the library. */
object SmartImportCatalogMatcher {

    /**
     * A search hit with its similarity score, which lies between 0.0 and 1.0.
     */
    data class RankedWork(val match: ImportCatalogMatch, val score: Double)

    /**
     * NoMatch when no hit reaches 0.5, Matched with the step that found it, or Ambiguous with up
     * to three close hits.
     */
    sealed class Resolution {
        object NoMatch : Resolution()
        data class Matched(val match: ImportCatalogMatch, val method: ImportCatalogMatchMethod) : Resolution()
        data class Ambiguous(val alternatives: List<ImportCatalogMatch>) : Resolution()
    }

    /** The identities of the books already in the library: ISBNs, catalog ids, title and author. */
    class ExistingIdentity(books: List<Book>) {
        /**
         * Both stored ISBN fields are normalized, so a row with either form matches. Values that
         * normalizeIsbn maps to null are dropped.
         */
        private val isbns = books.flatMap { listOf(it.isbn, it.isbn10) }.mapNotNull { LibraryCsvImporter.normalizeIsbn(it) }.toSet()
        /**
         * Blank ids are excluded, so a blank id on a row never matches.
         */
        private val workIds = books.mapNotNull { it.workId?.takeIf(String::isNotBlank) }.toSet()
        private val editionIds = books.mapNotNull { it.editionId?.takeIf(String::isNotBlank) }.toSet()
        private val titleKeys = books.map { LibraryCsvImporter.identityKey(it.title, it.author) }.toSet()

        /**
         * Any one of the four checks is enough, so a row with no ISBN and no ids can still match
         * on its title and author key.
         */
        fun matches(candidate: LibraryCsvImporter.ImportCandidate): Boolean =
            candidate.cleanIsbn?.let { it in isbns } == true ||
                candidate.editionId?.let { it in editionIds } == true ||
                candidate.workId?.let { it in workIds } == true ||
                LibraryCsvImporter.identityKey(candidate.title, candidate.author) in titleKeys
    }

    /**
     * True when resolve can try a direct lookup before falling back to a search.
     */
    fun hasDirectIdentifier(candidate: LibraryCsvImporter.ImportCandidate): Boolean =
        candidate.cleanIsbn != null || !candidate.workId.isNullOrBlank() || !candidate.editionId.isNullOrBlank()

    suspend fun enrichPreview(
        preview: LibraryCsvImporter.ImportPreview,
        existingBooks: List<Book>,
        readerRepo: ReaderServerRepository
    ): LibraryCsvImporter.ImportPreview = EnrichPreviewBlock(preview, existingBooks, readerRepo)()

    /** Catalog ids first, then the ISBN, then a title and author search (cached per query). */
    suspend fun resolve(
        candidate: LibraryCsvImporter.ImportCandidate,
        readerRepo: ReaderServerRepository,
        searchCache: MutableMap<String, List<ReaderWorkSearchItemDto>>
    ): Resolution {
        // A null lookup falls through to the next step, so an unknown edition id can still resolve
        // through the work id or the ISBN.
        candidate.editionId?.takeIf(String::isNotBlank)?.let { id ->
            readerRepo.getEditionOrNull(id)?.let { found ->
                return Resolution.Matched(matchOf(found.work, found.edition, candidate), ImportCatalogMatchMethod.EDITION_ID)
            }
        }
        // A work match uses the work's first listed edition, or no edition when the list is null
        // or empty.
        candidate.workId?.takeIf(String::isNotBlank)?.let { id ->
            readerRepo.getWorkFullOrNull(id)?.let { found ->
                return Resolution.Matched(matchOf(found.work, found.editions?.firstOrNull(), candidate), ImportCatalogMatchMethod.WORK_ID)
            }
        }
        candidate.cleanIsbn?.let { isbn ->
            readerRepo.getBookOrNull(isbn)?.let { book ->
                val method = if (isbn.length == 13) ImportCatalogMatchMethod.ISBN_13 else ImportCatalogMatchMethod.ISBN_10
                val match = ImportCatalogMatch(book.workId, book.editionId, book.title, book.author.orEmpty(), book.isbn, book.coverUrl)
                return Resolution.Matched(match, method)
            }
        }
        // A blank title or author is left out of the query.
        val query = listOf(candidate.title, candidate.author).filter(String::isNotBlank).joinToString(" ")
        // The cache key is lowercased, so queries that differ only in case share one search of at
        // most five works.
        val items = searchCache.getOrPut(query.lowercase(Locale.ROOT)) { readerRepo.searchGroupedWorks(query, 5) }
        // Each hit prefers the edition the search matched and falls back to the primary edition.
        // Hits scoring under 0.5 are discarded.
        val ranked = items.map { item ->
            val match = matchOf(item.work, item.matchedEdition ?: item.primaryEdition, candidate)
            RankedWork(match, similarity(candidate, match))
        }.filter { it.score >= 0.5 }.sortedWith(RankWorksComparator())
        val best = ranked.firstOrNull() ?: return Resolution.NoMatch
        return when {
            // A hit whose title words equal the row's, with a matching or blank author, scores 0.7
            // + 0.3 = 1.0 and counts as exact.
            best.score >= 1.0 -> Resolution.Matched(best.match, ImportCatalogMatchMethod.TITLE_AUTHOR_EXACT)
            // A lone hit is fuzzy, as is a best hit that leads the second by at least 0.15. For
            // example, 0.86 against 0.70 is fuzzy, while 0.86 against 0.75 is ambiguous.
            ranked.size == 1 || best.score - ranked[1].score >= 0.15 -> Resolution.Matched(best.match, ImportCatalogMatchMethod.TITLE_AUTHOR_FUZZY)
            else -> Resolution.Ambiguous(ranked.take(3).map { it.match })
        }
    }

    /** Fills the row's catalog ids from a match, then checks it against the library again. */
    fun applyResolution(
        candidate: LibraryCsvImporter.ImportCandidate,
        resolution: Resolution,
        identity: ExistingIdentity
    ): LibraryCsvImporter.ImportCandidate {
        // The candidate's own ids and cover win, and the match only fills nulls. NoMatch returns
        // the candidate unchanged.
        val resolved = when (resolution) {
            Resolution.NoMatch -> candidate
            is Resolution.Ambiguous -> candidate.copy(
                catalogLookupState = ImportCatalogLookupState.AMBIGUOUS,
                catalogAlternatives = resolution.alternatives
            )
            is Resolution.Matched -> candidate.copy(
                catalogLookupState = ImportCatalogLookupState.MATCHED,
                catalogMatch = resolution.match,
                catalogMatchMethod = resolution.method,
                workId = candidate.workId ?: resolution.match.workId,
                editionId = candidate.editionId ?: resolution.match.editionId,
                coverUrl = candidate.coverUrl ?: resolution.match.coverUrl
            )
        }
        // A row already flagged keeps its reason. Otherwise, ids that were just filled in can now
        // reveal a library duplicate.
        return if (!resolved.isDuplicate && identity.matches(resolved)) {
            resolved.copy(isDuplicate = true, duplicateReason = "library")
        } else {
            resolved
        }
    }

    /** A later row resolving to the same catalog work as an earlier one is marked as its duplicate. */
    fun applySourceDuplicatePolicy(candidates: List<LibraryCsvImporter.ImportCandidate>): List<LibraryCsvImporter.ImportCandidate> {
        // Only rows with a non-blank work id take part. add runs before the isDuplicate test, so a
        // first row that is already flagged still claims its work id.
        val seenWorks = mutableSetOf<String>()
        return candidates.map { candidate ->
            val workId = candidate.workId?.takeIf(String::isNotBlank) ?: return@map candidate
            if (seenWorks.add(workId) || candidate.isDuplicate) candidate else candidate.copy(isDuplicate = true, duplicateReason = "source")
        }
    }

    /**
     * Without a work, the title falls back to the candidate's and the author to an empty string.
     */
    private fun matchOf(work: ReaderWorkDto?, edition: ReaderEditionDto?, candidate: LibraryCsvImporter.ImportCandidate) =
        ImportCatalogMatch(
            workId = work?.workId ?: edition?.workId,
            editionId = edition?.editionId ?: work?.primaryEditionId,
            title = work?.canonicalTitle ?: candidate.title,
            author = work?.canonicalAuthor ?: work?.authors?.firstOrNull() ?: "",
            isbn = edition?.isbn13 ?: edition?.isbn10,
            coverUrl = work?.mainCover
        )

    /** 1.0 for the same title and author; title words shared count 0.7, a matching author 0.3. */
    private fun similarity(candidate: LibraryCsvImporter.ImportCandidate, match: ImportCatalogMatch): Double {
        // Words are lowercased runs of letters and digits, compared as sets.
        fun words(s: String) = s.lowercase(Locale.ROOT).split(Regex("[^\\p{L}\\p{N}]+")).filter(String::isNotEmpty).toSet()
        val candidateWords = words(candidate.title)
        val matchWords = words(match.title)
        // Title similarity is the Jaccard ratio: "The Hobbit" against "The Hobbit Illustrated"
        // shares 2 of 3 words, giving 0.667.
        val title = if (candidateWords.isEmpty() || matchWords.isEmpty()) 0.0 else candidateWords.intersect(matchWords).size.toDouble() / candidateWords.union(matchWords).size
        // A blank author on the candidate counts as a full author match.
        val author = if (candidate.author.isBlank() || words(candidate.author) == words(match.author)) 1.0 else 0.0
        // Continuing the example: 0.667 × 0.7 + 1.0 × 0.3 = 0.767, which is above the 0.5 cut-off.
        return title * 0.7 + author * 0.3
    }
}
