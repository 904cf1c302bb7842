/*
 * Exports a year report as a PDF. A non-zero mode is the UI-facing path: it sets a working status,
 * runs the class again with mode 0 on Dispatchers.IO to build the file, stores it through
 * ExportFileWriter, and publishes either a share payload or an error to the owner's uiState. Mode
 * 0 only returns what buildYearReportPdf produces and does not touch the UI state.
 */
package app.export

import app.export2.BookReportRenderer
import app.export2.FileResultCopy
import com.zalnelor.fireflybookdiary.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExportYearPdfJob(private val mode: Int, private val owner: ExportViewModel, private val year: Int?) {
    suspend operator fun invoke(): Any? {
        if (this.mode != 0) {
            val uiState = this.owner.uiState

            uiState.value = uiState.value.copy(isWorking = true, statusText = this.owner.context.getString(R.string.export_status_prepare_year_pdf), lastError = null)
            try {
                // Build the PDF on the IO dispatcher using the plain build mode of this job
                val fileResult = withContext(Dispatchers.IO) { ExportYearPdfJob(mode = 0, owner = owner, year = year)() } as FileResultCopy

                val fileInfo = ExportFileWriter(this.owner.context).store(fileResult.file, "application/pdf")

                // store returns a Result, so a storage failure becomes a null Uri and shows the
                // share-preparation error instead of throwing.
                val shareUri = fileInfo.getOrNull()?.uri
                if (shareUri == null) {
                    uiState.value = uiState.value.copy(isWorking = false, statusText = null, lastError = this.owner.context.getString(R.string.export_error_prepare_pdf_share))
                } else {
                    val successUi = uiState.value
                    val successStatus = this.owner.context.getString(R.string.export_status_done_year_pdf)
                    val uris = listOf(shareUri)
                    val chooserTitle = this.owner.context.getString(R.string.export_share_pdf_chooser)

                    // The timestamp in lastShareId makes repeated exports of the same year still
                    // produce distinct states.
                    val successState = successUi.copy(isWorking = false, statusText = successStatus, lastShare = SharePayload(mimeType = "application/pdf", chooserTitle = chooserTitle, uris = uris), lastShareId = System.currentTimeMillis(), lastError = null)

                    uiState.value = successState
                }
            } catch (exception: Exception) {
                uiState.value = uiState.value.copy(isWorking = false, statusText = null, lastError = this.owner.errorMessage(exception, R.string.export_error_generic))
            }
            return Unit
        }
        // A null year is passed through unchanged to the renderer.
        return BookReportRenderer.defaultInstance.buildYearReportPdf(context = this.owner.context, dao = this.owner.bookDao, year = this.year)
    }
}
