package com.zalnelor.fireflybookdiary.data

import com.zalnelor.fireflybookdiary.network.ReaderEditionDto
import com.zalnelor.fireflybookdiary.network.ReaderWorkSearchItemDto

class ReaderServerRepository {
    fun ReaderEditionDto.toBookEditionCache(
        fallbackWorkId: String?,
        fallbackIsPrimary: Boolean,
        nowMillis: Long,
    ): BookEdition? {
        // An edition without a non-blank id cannot be cached, so it yields null.
        val editionId = this.editionId?.trim().orEmpty().ifBlank { return null }
        // A blank work id falls back to the search item's work id. If both are blank, the edition
        // is rejected.
        val workId = this.workId?.trim().orEmpty().ifBlank { fallbackWorkId?.trim().orEmpty() }
            .ifBlank { return null }
        val translators = parseTranslatorList(this.translators, this.translator)
        // Blank strings and a non-positive year or page count are stored as null.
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
            createdAtServerSec = this.createdAt,
            updatedAtServerSec = this.updatedAt,
            syncedAtLocalMillis = nowMillis,
        )
    }

    fun ReaderWorkSearchItemDto.toBookEditionCacheList(
        nowMillis: Long,
    ): List<BookEdition> {
        val dto = this
        val workId = dto.work?.workId
        val primaryEditionId = dto.work?.primaryEditionId
        // Primary and matched editions come first so they are kept over duplicates in the editions list.
        val all = buildList {
            dto.primaryEdition?.let(::add)
            dto.matchedEdition?.let(::add)
            addAll(dto.editions.orEmpty())
        }.distinctBy { it.editionId?.trim().orEmpty() }

        // Fallback primary only when the raw id equals the work's primaryEditionId; a null id
        // never matches. An isPrimary flag sent by the server wins, and rejected editions are
        // dropped.
        return all.mapNotNull { edition ->
            edition.toBookEditionCache(
                fallbackWorkId = workId,
                fallbackIsPrimary = edition.editionId != null && edition.editionId == primaryEditionId,
                nowMillis = nowMillis,
            )
        }
    }
}
