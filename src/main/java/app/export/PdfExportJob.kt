/*
 * Builds a book PDF in the background, stores it and publishes a share request or an error through
 * uiState. Each step replaces the state with a modified copy. A successful run sets lastShare and
 * a fresh lastShareId, and a failure sets lastError.
 */
package app.export

import androidx.lifecycle.viewModelScope
import app.export2.BookPdfExporter
import com.zalnelor.fireflybookdiary.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun ExportViewModel.exportPdf(bookId: Int) {
    val app = context

    viewModelScope.launch {
        // Marks the job busy, shows the preparing status, clears any earlier error and hides the
        // book picker before any work starts.
        uiState.value =
            uiState.value.copy(
                isWorking = true,
                statusText = app.getString(R.string.export_status_prepare_pdf),
                lastError = null,
                showBookPicker = false,
            )

        try {
            // The PDF build runs on the IO dispatcher, and the state updates around it run back in
            // viewModelScope.
            val result =
                withContext(Dispatchers.IO) {
                    BookPdfExporter.buildBookPdf(app, bookDao, bookId)
                }

            // getOrNull turns a failed store into null, so a storage failure takes the branch
            // below rather than the catch block.
            val stored =
                ExportFileWriter(app)
                    .store(result.file, mimeType = "application/pdf")
                    .getOrNull()

            if (stored == null) {
                uiState.value =
                    uiState.value.copy(
                        isWorking = false,
                        statusText = null,
                        lastError = app.getString(R.string.export_error_prepare_pdf_share),
                    )
                return@launch
            }

            // The current time as lastShareId makes each successful export a distinct state, even
            // when the payload matches the previous one.
            uiState.value =
                uiState.value.copy(
                    isWorking = false,
                    statusText = app.getString(R.string.export_status_done_pdf),
                    lastShare =
                        SharePayload(
                            uris = listOf(stored.uri),
                            mimeType = "application/pdf",
                            chooserTitle = app.getString(R.string.export_share_pdf_chooser),
                        ),
                    lastShareId = System.currentTimeMillis(),
                    lastError = null,
                )
        } catch (t: Exception) {
            // Any Exception from building or storing ends up here, and errorMessage receives it
            // together with the generic error resource.
            uiState.value =
                uiState.value.copy(
                    isWorking = false,
                    statusText = null,
                    lastError =
                        errorMessage(
                            t,
                            R.string.export_error_generic,
                        ),
                )
        }
    }
}
