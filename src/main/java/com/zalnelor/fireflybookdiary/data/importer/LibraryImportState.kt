package com.zalnelor.fireflybookdiary.data.importer

/**
 * The import screen's state. The base properties let the screen read any state without a cast.
 */
sealed class LibraryImportState {
    object Idle : LibraryImportState()
    object Analyzing : LibraryImportState()
    data class Preview(override val preview: LibraryCsvImporter.ImportPreview) : LibraryImportState()
    data class Importing(override val processedCount: Int, override val totalCount: Int) : LibraryImportState()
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

    open val preview: LibraryCsvImporter.ImportPreview? get() = null
    val result: Done? get() = this as? Done
    val isImporting: Boolean get() = this is Importing
    val isLoading: Boolean get() = this is Analyzing
    open val processedCount: Int get() = 0
    open val totalCount: Int get() = 0
    val errorMessage: String? get() = (this as? Error)?.message
}
