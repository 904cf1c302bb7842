/*
 * Renders a quote card to a bitmap, exports it as an image file and passes that file to storage
 * for saving or sharing, with failures reported through the snackbar host. run is the only entry
 * point. It holds loadingFlag for its whole duration and reads the chosen format from formatState
 * when it is called, so a format change made before run affects the export.
 */
package app.firefly.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.export.ExportCategory
import app.export.ExportFailure
import app.export.ExportFileInfo
import app.export.ExportFileWriter
import app.export.ExportOutcomeSuccess
import app.export.FileStorage
import app.export.ImageFormat
import app.export.TransferFailure
import app.quote.QuoteCardRenderer
import app.quote.QuoteImageFormat
import app.style.QuoteCardStyle

internal class QuoteShareJob(
    private val quoteId: Int,
    private val exporter: ExportFileWriter,
    private val storage: FileStorage,
    private val sourceId: String,
    private val targetPackage: String?,
    private val snackbarHostState: SnackbarHostState,
    private val telegramMessage: String,
    private val instagramMessage: String,
    private val errorMessage: String,
    private val loadingFlag: MutableState<Boolean>,
    private val renderer: QuoteCardRenderer,
    private val style: QuoteCardStyle,
    private val template: String,
    private val formatState: MutableState<QuoteImageFormat>
) {
    suspend fun run() {
        // This is cleared in the outer finally, so the flag drops on every exit: early return,
        // snackbar path or exception.
        loadingFlag.value = true
        try {
            // A null bitmap ends the run with no snackbar here, and the finally still clears
            // loadingFlag.
            val bitmap = renderAndSaveCard(renderer, style, snackbarHostState, template) ?: return

            val format = formatState.value
            // Any format other than PNG is exported as JPEG. The quality argument below follows
            // the same split: 100 for PNG and 92 otherwise.
            val exportFormat = if (format == QuoteImageFormat.PNG) ImageFormat.PNG else ImageFormat.JPEG

            val outcome = try {
                exporter.exportBitmap(
                    ExportFileInfo(ExportCategory.QUOTE, exportFormat, "firefly_quote_$quoteId"),
                    bitmap,
                    if (format == QuoteImageFormat.PNG) 100 else 92
                )
            } finally {
                // The bitmap is recycled right after the export call, whether it returns or
                // throws, so it must not be used after this block.
                bitmap.recycle()
            }

            when (outcome) {
                is ExportOutcomeSuccess -> {
                    val file = outcome.files.first()
                    // Only the first exported file is passed on, using the same sourceId here and
                    // in any retry.
                    val saveResult = storage.saveFile(
                        fileName = file.fileName,
                        mimeType = file.mimeType,
                        sourceId = sourceId,
                        targetPackage = targetPackage
                    )
                    if (saveResult is TransferFailure) {
                        if (targetPackage != null) {
                            // The chosen app could not take the file: show a hint and share without a target app.
                            val message = when (targetPackage) {
                                "org.telegram.messenger" -> telegramMessage
                                "com.instagram.android" -> instagramMessage
                                else -> errorMessage
                            }
                            snackbarHostState.showSnackbar(message)
                            storage.saveFile(
                                fileName = file.fileName,
                                mimeType = file.mimeType,
                                sourceId = sourceId
                            )
                        } else {
                            // With no target app there is no retry, only the generic error
                            // message.
                            snackbarHostState.showSnackbar(errorMessage)
                        }
                    }
                }
                is ExportFailure -> {
                    snackbarHostState.showSnackbar(errorMessage)
                }
            }
        } finally {
            loadingFlag.value = false
        }
    }
}
