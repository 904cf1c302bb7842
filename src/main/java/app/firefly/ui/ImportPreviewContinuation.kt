package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.importer.LibraryImportAnalyzer
import com.zalnelor.fireflybookdiary.data.importer.LibraryImportState
import com.zalnelor.fireflybookdiary.data.importer.SmartImportCatalogMatcher
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Analyzes pasted library text against the books already stored, enriches the
 * preview with catalog matches and publishes either the preview or an error code
 * on the view model's import state.
 */
internal class ImportPreviewContinuation(
    private val viewModel: BookViewModel,
    private val text: String,
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        val stateFlow = viewModel.importState
        try {
            stateFlow.value = LibraryImportState.Analyzing
            try {
                // The stored books are read once, so the analysis and the catalog enrichment both
                // compare against the same list.
                viewModel.bookDao.getAllBooksOnce().let { books ->
                    val preview = LibraryImportAnalyzer.analyzeText(text, existingBooks = books).let { base ->
                        SmartImportCatalogMatcher.enrichPreview(
                            preview = base,
                            existingBooks = books,
                            readerRepo = viewModel.serverRepository,
                        )
                    }
                    stateFlow.value = LibraryImportState.Preview(preview)
                }
            } catch (cause: CancellationException) {
                // Cancellation is rethrown so a cancelled import stops, instead of being shown as
                // a read_failed error.
                throw cause
            } catch (error: Throwable) {
                // Known error codes pass through, anything else is reported as a read failure.
                val code = when (error.message) {
                    "empty_file", "too_many_books", "text_too_large", "unrecognized_text" -> error.message
                    else -> "read_failed"
                }
                // A null message falls to the else branch; the fallback is only needed because
                // code is typed nullable.
                stateFlow.value = LibraryImportState.Error(code ?: "read_failed")
            }
        } finally {
            // Only clear the job reference if it still points at this run.
            if (viewModel.importJob == coroutineScope.coroutineContext[Job]) {
                // This finally runs on success, error and cancellation alike.
                viewModel.importJob = null
            }
        }
    }
}
