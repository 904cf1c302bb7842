/*
 * Merges catalog metadata into stored Book rows without overwriting the user's own edits, and
 * lists which fields those edits touch. rebaseCatalogRefresh first runs protectLegacyUserCover on
 * the latest row. It then applies only the fields that changed between the refresh baseline and
 * the catalog candidate. Last, it uses catalogFieldsChanged and releaseAppliedCatalogFields to
 * update userEditedFields. rebaseUserEdit merges a user's edit onto the latest row the other way
 * round. The object holds no mutable state; its methods share only the field-name constants.
 */
package com.zalnelor.fireflybookdiary.data

/**
 * Decides which Book metadata fields belong to the user and which ones a catalog refresh may fill.
 */
object BookMetadataOwnership {
    /**
     * One key stands for both cover columns: catalogFieldsChanged reports it when either coverUrl
     * or localCoverPath differs.
     */
    const val COVER = "coverUrl"
    /**
     * releaseAppliedCatalogFields only clears names in this set, so other names in
     * userEditedFields survive a catalog replace.
     */
    val CATALOG_FIELDS = setOf(
        "title", "author", "description", "publisher", "year", "pageCount",
        COVER, "languageCode", "ageMin", "translators", "tags", "genre",
        "bookType", "coverType", "series", "seriesNumber", "isbn", "isbn10", "udc",
    )
    /**
     * Every key maps to itself except coverType, which becomes "binding". seriesNumber is expanded
     * in moderationFieldsFor before this lookup, and fields missing from the map are dropped.
     */
    private val MODERATION_FIELD_NAMES = mapOf(
        "title" to "title", "author" to "author", "publisher" to "publisher", "year" to "year",
        "pageCount" to "pageCount", "description" to "description", COVER to COVER,
        "languageCode" to "languageCode", "ageMin" to "ageMin", "translators" to "translators",
        "tags" to "tags", "genre" to "genre", "coverType" to "binding",
        "bookType" to "bookType",
        "series" to "series", "seriesNumber" to "seriesNumber",
        "isbn" to "isbn", "isbn10" to "isbn10", "udc" to "udc",
    )
    fun isUserCover(raw: String?): Boolean { val value = raw.orEmpty().trim(); return value.isNotBlank() && (value.startsWith("local://") || value.startsWith("content://") || value.startsWith("file://") || value.startsWith("covers/") || value.startsWith("/") && !value.startsWith("/covers/")) }
    // The catalog may fill a field only when the user has not edited it and the local value is missing.
    fun automaticCatalogMayApply(
        editedFields: Collection<String>,
        field: String,
        localValueMissing: Boolean,
    ): Boolean {
        // An edited field is never filled, even if empty; an unedited field is filled only when
        // the caller says it is missing.
        return field !in editedFields && localValueMissing
    }
    /**
     * Takes no input, so a change the user has confirmed may apply to any field.
     */
    fun confirmedCatalogMayApply(): Boolean = true
    /** Maps edited fields to moderation keys; the cover is left out unless a public cover is available. */
    fun moderationFieldsFor(editedFields: Collection<String>, publicCoverAvailable: Boolean) =
        editedFields.asSequence()
            .distinct()
            .filterNot { it == COVER && !publicCoverAvailable }
            .flatMap { field ->
                if (field == "seriesNumber") sequenceOf("seriesNumber", "seriesNumberText")
                else MODERATION_FIELD_NAMES[field]?.let { sequenceOf(it) } ?: emptySequence()
            }
            .distinct()
            .toList()
    /** Moves a device-local cover still stored in coverUrl into localCoverPath and marks the
     *  cover as edited by the user. */
    fun protectLegacyUserCover(book: Book): Book {
        // A null, blank, remote or "/covers/" value returns the same book unchanged.
        val userCover = book.coverUrl.takeIf { isUserCover(it) } ?: return book
        // COVER goes first and distinct keeps the first copy, so an existing entry is not
        // duplicated.
        return book.copy(coverUrl = null, localCoverPath = userCover, userEditedFields = (listOf(COVER) + book.userEditedFields).distinct())
    }
    /** Applies the catalog changes between [initial] and [catalogCandidate] onto the latest stored row. */
    fun rebaseCatalogRefresh(
        initial: Book,
        catalogCandidate: Book,
        latestRaw: Book,
        replaceUserMetadata: Boolean,
        syncedAt: Long,
    ): Book {
        // A field edited by the user is only overwritten when user metadata is replaced.
        fun mayApply(replaceUserMetadata: Boolean, editedFields: Set<String>, field: String) = replaceUserMetadata || field !in editedFields

        // The latest row is normalized first so that a device-local cover still in coverUrl counts
        // as a user-edited cover. Without this, the cover check below could let the catalog
        // overwrite it.
        val latest = protectLegacyUserCover(latestRaw)
        // The edited set comes from the normalized row, so it includes any cover mark that
        // protectLegacyUserCover added.
        val edited = latest.userEditedFields.toSet()
        // Starting from latest keeps any change made since the refresh began in every field the
        // catalog did not change.
        var result = latest
        // Only fields that the candidate changed relative to the refresh baseline are applied.
        if (catalogCandidate.title != initial.title && mayApply(replaceUserMetadata, edited, "title")) result = result.copy(title = catalogCandidate.title)
        if (catalogCandidate.author != initial.author && mayApply(replaceUserMetadata, edited, "author")) result = result.copy(author = catalogCandidate.author)
        if (catalogCandidate.description != initial.description && mayApply(replaceUserMetadata, edited, "description")) result = result.copy(description = catalogCandidate.description)
        if (catalogCandidate.publisher != initial.publisher && mayApply(replaceUserMetadata, edited, "publisher")) result = result.copy(publisher = catalogCandidate.publisher)
        if (catalogCandidate.year != initial.year && mayApply(replaceUserMetadata, edited, "year")) result = result.copy(year = catalogCandidate.year)
        if (catalogCandidate.pageCount != initial.pageCount && mayApply(replaceUserMetadata, edited, "pageCount")) result = result.copy(pageCount = catalogCandidate.pageCount)
        if (catalogCandidate.isbn != initial.isbn && mayApply(replaceUserMetadata, edited, "isbn")) result = result.copy(isbn = catalogCandidate.isbn)
        if (catalogCandidate.isbn10 != initial.isbn10 && mayApply(replaceUserMetadata, edited, "isbn10")) result = result.copy(isbn10 = catalogCandidate.isbn10)
        if (catalogCandidate.udc != initial.udc && mayApply(replaceUserMetadata, edited, "udc")) result = result.copy(udc = catalogCandidate.udc)
        if (catalogCandidate.languageCode != initial.languageCode && mayApply(replaceUserMetadata, edited, "languageCode")) result = result.copy(languageCode = catalogCandidate.languageCode)
        if (catalogCandidate.ageMin != initial.ageMin && mayApply(replaceUserMetadata, edited, "ageMin")) result = result.copy(ageMin = catalogCandidate.ageMin)
        if (catalogCandidate.translators != initial.translators && mayApply(replaceUserMetadata, edited, "translators")) result = result.copy(translators = catalogCandidate.translators)
        if (catalogCandidate.tags != initial.tags && mayApply(replaceUserMetadata, edited, "tags")) result = result.copy(tags = catalogCandidate.tags)
        if (catalogCandidate.genre != initial.genre && mayApply(replaceUserMetadata, edited, "genre")) result = result.copy(genre = catalogCandidate.genre)
        if (catalogCandidate.bookType != initial.bookType && mayApply(replaceUserMetadata, edited, "bookType")) result = result.copy(bookType = catalogCandidate.bookType)
        if (catalogCandidate.coverType != initial.coverType && mayApply(replaceUserMetadata, edited, "coverType")) result = result.copy(coverType = catalogCandidate.coverType)
        if (catalogCandidate.series != initial.series && mayApply(replaceUserMetadata, edited, "series")) result = result.copy(series = catalogCandidate.series)
        // Compare the displayed series number as well as the numeric value.
        val candidateSeriesNumber = SeriesNumberValue.display(catalogCandidate.seriesNumberText, catalogCandidate.seriesNumber)
        val initialSeriesNumber = SeriesNumberValue.display(initial.seriesNumberText, initial.seriesNumber)
        // A change only in the displayed text also counts. The stored text is set to the
        // candidate's display value, not its raw seriesNumberText.
        if ((catalogCandidate.seriesNumber != initial.seriesNumber || candidateSeriesNumber != initialSeriesNumber) && mayApply(replaceUserMetadata, edited, "seriesNumber")) result = result.copy(seriesNumber = catalogCandidate.seriesNumber, seriesNumberText = candidateSeriesNumber)
        // Without replaceUserMetadata, the cover applies only when latest has no local cover, and
        // localCoverPath keeps latest's value. With replaceUserMetadata, both columns take the
        // candidate's values.
        if ((catalogCandidate.coverUrl != initial.coverUrl || catalogCandidate.localCoverPath != initial.localCoverPath) && mayApply(replaceUserMetadata, edited, COVER) && (replaceUserMetadata || latest.localCoverPath.isNullOrBlank())) result = result.copy(coverUrl = catalogCandidate.coverUrl, localCoverPath = if (replaceUserMetadata) catalogCandidate.localCoverPath else latest.localCoverPath)
        // Identifiers and rating figures are only updated when the latest row still holds the baseline value.
        if (catalogCandidate.workId != initial.workId && (latest.workId == initial.workId || latest.workId.isNullOrBlank())) result = result.copy(workId = catalogCandidate.workId)
        // Same rule as workId: a blank latest value also accepts the catalog value.
        if (catalogCandidate.editionId != initial.editionId && (latest.editionId == initial.editionId || latest.editionId.isNullOrBlank())) result = result.copy(editionId = catalogCandidate.editionId)
        // seriesId is stricter: it changes only when latest still equals the baseline, and a blank
        // latest value is not enough.
        if (catalogCandidate.seriesId != initial.seriesId && latest.seriesId == initial.seriesId) result = result.copy(seriesId = catalogCandidate.seriesId)
        // An empty latest list counts like an unchanged one.
        if (catalogCandidate.altIsbns != initial.altIsbns && (latest.altIsbns == initial.altIsbns || latest.altIsbns.isEmpty())) result = result.copy(altIsbns = catalogCandidate.altIsbns)
        // Rating figures ignore userEditedFields and replaceUserMetadata; they follow only the
        // baseline check.
        if (catalogCandidate.avgRating != initial.avgRating && latest.avgRating == initial.avgRating) result = result.copy(avgRating = catalogCandidate.avgRating)
        if (catalogCandidate.ratingsCount != initial.ratingsCount && latest.ratingsCount == initial.ratingsCount) result = result.copy(ratingsCount = catalogCandidate.ratingsCount)
        if (catalogCandidate.readersCount != initial.readersCount && latest.readersCount == initial.readersCount) result = result.copy(readersCount = catalogCandidate.readersCount)
        // This is the full set of catalog fields that changed, not the ones applied above. When
        // replaceUserMetadata is true every gated field applies, so the two sets match.
        val appliedFields = catalogFieldsChanged(initial, catalogCandidate)
        // serverSyncedAt is always stamped. Edited marks are released only on a replace. For
        // example, edits [title, review] with a changed title leave [review].
        return result.copy(serverSyncedAt = syncedAt, userEditedFields = if (replaceUserMetadata) releaseAppliedCatalogFields(result.userEditedFields, appliedFields) else result.userEditedFields)
    }

    /**
     * Copies the user-editable fields from edited onto latest. Identifiers, altIsbns, rating
     * figures and serverSyncedAt keep latest's values. userEditedFields is the union of both
     * lists, with duplicates removed.
     */
    fun rebaseUserEdit(latest: Book, edited: Book) = latest.copy(
        title = edited.title,
        author = edited.author,
        description = edited.description,
        review = edited.review,
        rating = edited.rating,
        startPage = edited.startPage,
        pageCount = edited.pageCount,
        currentPage = edited.currentPage,
        genre = edited.genre,
        publisher = edited.publisher,
        year = edited.year,
        startDate = edited.startDate,
        finishDate = edited.finishDate,
        status = edited.status,
        isbn = edited.isbn,
        isbn10 = edited.isbn10,
        udc = edited.udc,
        coverUrl = edited.coverUrl,
        languageCode = edited.languageCode,
        tags = edited.tags,
        collections = edited.collections,
        bookType = edited.bookType,
        ebookProgressPercent = edited.ebookProgressPercent,
        audioCurrentMinute = edited.audioCurrentMinute,
        audioTotalMinutes = edited.audioTotalMinutes,
        localCoverPath = edited.localCoverPath,
        userEditedFields = (latest.userEditedFields.toSet() + edited.userEditedFields.toSet()).toList(),
        series = edited.series,
        seriesNumber = edited.seriesNumber,
        seriesNumberText = edited.seriesNumberText,
        ageMin = edited.ageMin,
        translators = edited.translators,
        coverType = edited.coverType,
        completionDatePrecision = edited.completionDatePrecision,
    )

    /** Removes the applied catalog fields from the user-edited fields. */
    fun releaseAppliedCatalogFields(editedFields: Collection<String>, appliedFields: Collection<String>) =
        (editedFields.toSet() - appliedFields.toSet().intersect(CATALOG_FIELDS)).toList()

    /**
     * Returns names from CATALOG_FIELDS only; identifier and rating changes are never reported.
     */
    fun catalogFieldsChanged(before: Book, after: Book) = buildSet {
        if (before.title != after.title) add("title")
        if (before.author != after.author) add("author")
        if (before.description != after.description) add("description")
        if (before.publisher != after.publisher) add("publisher")
        if (before.year != after.year) add("year")
        if (before.pageCount != after.pageCount) add("pageCount")
        if (before.isbn != after.isbn) add("isbn")
        if (before.isbn10 != after.isbn10) add("isbn10")
        if (before.udc != after.udc) add("udc")
        // The cover is one field here, so a change in either column marks "coverUrl".
        if (before.coverUrl != after.coverUrl || before.localCoverPath != after.localCoverPath) add("coverUrl")
        if (before.languageCode != after.languageCode) add("languageCode")
        if (before.ageMin != after.ageMin) add("ageMin")
        if (before.translators != after.translators) add("translators")
        if (before.tags != after.tags) add("tags")
        if (before.genre != after.genre) add("genre")
        if (before.bookType != after.bookType) add("bookType")
        if (before.coverType != after.coverType) add("coverType")
        if (before.series != after.series) add("series")
        // This check matches rebaseCatalogRefresh, so a change that affects only the displayed
        // text is also reported.
        if (before.seriesNumber != after.seriesNumber ||
            SeriesNumberValue.display(before.seriesNumberText, before.seriesNumber) !=
            SeriesNumberValue.display(after.seriesNumberText, after.seriesNumber)
        ) add("seriesNumber")
    }
}
