package com.zalnelor.fireflybookdiary.data.importer

/**
 * The import screen's state. The base properties let the screen read any state without a cast.
 */
sealed class LibraryImportState {
    object Idle : LibraryImportState()
    object Analyzing : LibraryImportState()
    data class Preview(val preview: LibraryCsvImporter.ImportPreview) : LibraryImportState()
    data class Importing(val processedCount: Int, val totalCount: Int) : LibraryImportState()
    data class Done(
        val importedCount: Int,
        val updatedCount: Int,
        val skippedCount: Int,
        val failedCount: Int,
        val readingCount: Int,
        /** Titles of the books that failed, at most twenty. */
        val messages: List<String>,
        val cancelled: Boolean
    ) : LibraryImportState()
    data class Error(val message: String) : LibraryImportState()

    val preview: LibraryCsvImporter.ImportPreview? get() = (this as? Preview)?.preview
    val result: Done? get() = this as? Done
    val isImporting: Boolean get() = this is Importing
    val isLoading: Boolean get() = this is Analyzing
    val processedCount: Int get() = (this as? Importing)?.processedCount ?: 0
    val totalCount: Int get() = (this as? Importing)?.totalCount ?: 0
    val errorMessage: String? get() = (this as? Error)?.message
}
