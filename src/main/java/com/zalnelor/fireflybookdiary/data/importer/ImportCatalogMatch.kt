package com.zalnelor.fireflybookdiary.data.importer

enum class ImportCatalogLookupState { MATCHED, AMBIGUOUS }

enum class ImportCatalogMatchMethod { EDITION_ID, WORK_ID, ISBN_13, ISBN_10, UDC, TITLE_AUTHOR_EXACT, TITLE_AUTHOR_FUZZY }

/** A catalog book an import row was matched to. */
data class ImportCatalogMatch(
    val workId: String?,
    val editionId: String?,
    val title: String,
    val author: String,
    val isbn: String? = null,
    val coverUrl: String? = null
)
