/*
 * Runs one of three export actions, chosen by the integer mode. Mode 0 returns the CSV export
 * result directly. Mode 1 renders the current reading book as a PNG poster and publishes a share
 * payload. Any other value loads all books and opens the book picker. The non-zero modes return
 * Unit and report their outcome only through the owner's uiState, and each write copies the latest
 * state value so that unrelated fields survive.
 */
package app.export

import android.graphics.Bitmap
import app.export2.BookReportRenderer
import app.notification.NotificationHelper
import app.notification.saveImageAsPng
import com.zalnelor.fireflybookdiary.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExportNowReadingJob(private val mode: Int, private val owner: ExportViewModel) {
    /**
     * Returns Any? because mode 0 passes the renderer's result back to the caller, while the other
     * modes return Unit.
     */
    suspend operator fun invoke() : Any? {
        when (this.mode) {
            0 ->
                return BookReportRenderer.defaultInstance.exportCsvFiles(context = this.owner.context, dao = this.owner.bookDao)
            1 -> {
                val uiState = this.owner.uiState
                // Marks the work as started and clears any earlier error before the DAO lookup, so
                // stale errors never show during progress.
                uiState.value = uiState.value.copy(isWorking = true, statusText = this.owner.context.getString(R.string.export_status_prepare_image), lastError = null)
                try {
                    val currentBook = this.owner.bookDao.getCurrentReadingBookOnce()
                    // A missing current book is reported as a normal error state, not thrown, and
                    // ends the work with isWorking set to false.
                    if (currentBook == null) {
                        uiState.value = uiState.value.copy(isWorking = false, statusText = null, lastError = this.owner.context.getString(R.string.export_error_no_current_reading))
                    } else {
                        // Render the current book into a bitmap off the main thread
                        // (SuspendTask stage 9: the book's poster from BookReportRenderer.)
                        val posterBitmap: Bitmap = withContext(Dispatchers.Default) {
                            BookReportRenderer.defaultInstance.renderPosterBitmap(owner.context, currentBook)
                        }

                        val savedUri = NotificationHelper.saveImageAsPng(this.owner.context, posterBitmap, "now_reading")
                        // A null Uri means the PNG could not be saved, so the user sees the
                        // save-image error instead of a share.
                        if (savedUri == null) {
                            uiState.value = uiState.value.copy(isWorking = false, statusText = null, lastError = this.owner.context.getString(R.string.export_error_save_image))
                        } else {
                            val successUi = uiState.value
                            val successStatus = this.owner.context.getString(R.string.export_status_done_image)
                            val uris = listOf(savedUri)
                            val chooserTitle = this.owner.context.getString(R.string.export_share_image_chooser)
                            // Using the current time as lastShareId makes two consecutive
                            // successes produce different states even when their payloads are
                            // identical.
                            val successState = successUi.copy(isWorking = false, statusText = successStatus, lastShare = SharePayload(mimeType = "image/png", chooserTitle = chooserTitle, uris = uris), lastShareId = System.currentTimeMillis(), lastError = null)

                            uiState.value = successState
                        }
                    }
                } catch (exception: Exception) {
                    // Any Exception from the lookup, rendering or saving ends up here, so
                    // isWorking is always reset after a failure.
                    uiState.value = uiState.value.copy(isWorking = false, statusText = null, lastError = this.owner.errorMessage(exception, R.string.export_error_generic))
                }
                return Unit
            }

            else -> {
                val uiState = this.owner.uiState
                try {
                    val books = this.owner.bookDao.getAllBooksOnce()
                    // Unlike mode 1, this branch never touches isWorking or statusText; a
                    // successful load clears lastError and shows the picker with the loaded list.
                    uiState.value = uiState.value.copy(lastError = null, showBookPicker = true, books = books)
                } catch (exception: Exception) {
                    // On failure, showBookPicker and books keep their previous values, and only
                    // the error is set.
                    uiState.value = uiState.value.copy(lastError = this.owner.errorMessage(exception, R.string.export_error_load_books))
                }
                return Unit
            }
        }
    }
}
