/*
 * Runs a library import preview and reports each stage through viewModel.importState. It sets
 * Analyzing, reads all stored books once and lets LibraryImportAnalyzer parse the file at uri
 * against them. It then enriches the preview with SmartImportCatalogMatcher and the repository
 * before publishing Preview. Failures become Error states with a fixed code, and the finally block
 * releases viewModel.importJob for this coroutine.
 */
package app.firefly.ui

import android.content.Context
import android.net.Uri
import com.zalnelor.fireflybookdiary.data.importer.LibraryImportAnalyzer
import com.zalnelor.fireflybookdiary.data.importer.LibraryImportState
import com.zalnelor.fireflybookdiary.data.importer.SmartImportCatalogMatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

class ImportPreviewJob(
    private val viewModel: BookViewModel,
    private val context: Context,
    private val uri: Uri,
) {
    suspend fun run(scope: CoroutineScope) {
        viewModel.importState.value = LibraryImportState.Analyzing
        try {
            val books = viewModel.bookDao.getAllBooksOnce()
            val preview = LibraryImportAnalyzer.analyze(context, uri, books)
            // Unrecognized columns end the run with an error and skip enrichment; the return still
            // passes through finally.
            if (preview.unrecognizedColumns) {
                viewModel.importState.value = LibraryImportState.Error("unrecognized_columns")
                return
            }
            val enriched = SmartImportCatalogMatcher.enrichPreview(preview, books, viewModel.repository)
            viewModel.importState.value = LibraryImportState.Preview(enriched)
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so the coroutine stops instead of showing an error; on the
            // JVM, kotlinx's CancellationException is this same class.
            if (throwable is CancellationException) throw throwable
            // Maps exception messages to error codes and folds aliases together, for example
            // unsupported_zip to unsupported_format and invalid_json to unrecognized_json; any
            // other message, null included, becomes read_failed.
            viewModel.importState.value = LibraryImportState.Error(
                when (throwable.message) {
                    "unsupported_format" -> "unsupported_format"
                    "unsupported_firefly_json_version" -> "unsupported_firefly_json_version"
                    "unsupported_zip" -> "unsupported_format"
                    "too_many_books" -> "too_many_books"
                    "too_much_history" -> "too_much_history"
                    "file_too_large" -> "file_too_large"
                    "invalid_bookmory" -> "invalid_bookmory"
                    "invalid_bookmory_backup" -> "invalid_bookmory"
                    "invalid_xlsx" -> "invalid_xlsx"
                    "xlsx_too_wide" -> "xlsx_too_wide"
                    "text_too_large" -> "text_too_large"
                    "archive_too_large" -> "archive_too_large"
                    "archive_entry_too_large" -> "archive_entry_too_large"
                    "archive_too_many_entries" -> "archive_too_many_entries"
                    "unrecognized_json" -> "unrecognized_json"
                    "invalid_json" -> "unrecognized_json"
                    "invalid_bookmory_xlsx" -> "invalid_xlsx"
                    "empty_file" -> "empty_file"
                    "unrecognized_text" -> "unrecognized_text"
                    else -> "read_failed"
                }
            )
        } finally {
            // Only the job that is still registered clears itself.
            if (viewModel.importJob == scope.coroutineContext[Job]) {
                // If a newer import has already replaced importJob, the comparison fails and that
                // newer job stays registered.
                viewModel.importJob = null
            }
        }
    }
}
