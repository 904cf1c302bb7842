package com.zalnelor.fireflybookdiary.data

import com.zalnelor.fireflybookdiary.network.ReaderBookDto
import com.zalnelor.fireflybookdiary.network.ReaderCommunityReviewsResponse
import com.zalnelor.fireflybookdiary.network.ReaderWorkSearchItemDto

class ReaderServerRepository(
    baseUrl: String,
    private val remoteRepository: ReaderRemoteRepository = CloudflareReaderRepository(defaultBaseUrl = baseUrl)
) {
    /**
     * Splits on ",", ";", "/", "&" and the listed conjunctions, ignoring case. The conjunctions
     * need whitespace on both sides, so "Anderson" stays whole. Duplicates are judged by
     * normalized key, and the first spelling is kept. If every part is blank, the trimmed input
     * comes back whole, and blank input gives an empty list.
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
     * Uses the same separators as the query splitter but returns normalized keys, so the result
     * can be compared with them. Null input gives an empty list.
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
     * Returns null when there is no work, no non-blank ISBN-13 or ISBN-10, or no non-blank title.
     * The isbn13 field may therefore hold an ISBN-10.
     */
    private fun ReaderWorkSearchItemDto.toLegacyReaderBookDto(): ReaderBookDto? {
        val resolvedWork = work ?: return null
        // Prefers the matched edition, then the primary edition, then the first listed one.
        val edition = matchedEdition ?: primaryEdition ?: editions?.firstOrNull()
        val isbn13 = edition?.isbn13?.takeIf { it.isNotBlank() }
            ?: edition?.isbn10?.takeIf { it.isNotBlank() }
            ?: return null
        return ReaderBookDto(
            isbn13 = isbn13,
            workId = resolvedWork.workId,
            editionId = edition?.editionId,
            title = resolvedWork.canonicalTitle?.trim()?.takeIf { it.isNotBlank() } ?: return null,
            author = resolvedWork.canonicalAuthor?.trim()?.takeIf { it.isNotBlank() }
                ?: resolvedWork.authors.orEmpty().joinToString(", ").takeIf { it.isNotBlank() },
            authors = resolvedWork.authors,
            publisher = edition?.publisher,
            year = edition?.publicationYear,
            pages = edition?.pageCount,
            description = resolvedWork.description,
            coverUrl = resolvedWork.explicitMainCover?.trim()?.takeIf { it.isNotBlank() }
                ?: resolvedWork.mainCover?.trim()?.takeIf { it.isNotBlank() }
                ?: edition?.coverUrl
                ?: edition?.coverThumb,
            coverThumb = resolvedWork.explicitMainCover?.trim()?.takeIf { it.isNotBlank() }
                ?: resolvedWork.mainCover?.trim()?.takeIf { it.isNotBlank() }
                ?: edition?.coverThumb
                ?: edition?.coverUrl,
            edition = edition?.languageCode,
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

    private fun ReaderCommunityReviewsResponse.toPayload(): ReaderCommunityReviewsPayload {
        // A summary with every field null becomes null, so callers can test for its presence
        // alone.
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
     * Fills author only when it is blank. For example, authors [" A ", "A", ""] gives "A".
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
     * Non-blank work values replace this book's values. seriesNumber replaces whenever it is
     * non-null. Fields not listed, such as ISBN and publisher, stay as they are.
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

}
