package com.zalnelor.fireflybookdiary.data.importer

/** What the user chose to bring over from the source file. */
data class LibraryImportSelection(
    val importDuplicatesAsSeparate: Boolean = false,
    val includeReadingHistory: Boolean = true,
    val includeProgressAndDates: Boolean = true,
    val includeRatingsAndReviews: Boolean = true,
    val includeTagsAndCollections: Boolean = true
)
