/*
 * Runs one share of the yearly summary. It renders the document to a bitmap, writes it as a PNG
 * export, and hands the first written file to the share gateway with a chooser title and a caption
 * naming the year. Any failure ends in a short toast. The finally block releases the bitmap and
 * clears the in-progress flag that YearlyShareCardAction set.
 */
package app.summary

import android.content.Context
import android.graphics.Bitmap
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryPeriod
import app.export.ExportCategory
import app.export.ExportFileWriter
import app.export.ExportOutcomeSuccess
import app.export.ExportRequest
import app.export.ImageFormat
import app.export.ShareFailure
import app.export.FileStorage
import app.render.QuoteData
import app.render.BitmapSource
import kotlin.coroutines.cancellation.CancellationException

class YearlyShareCoroutine(
    private val bitmapRenderer: BitmapSource,
    private val document: QuoteData,
    private val fileStore: ExportFileWriter,
    private val year: ReadingSummaryPeriod.Year,
    private val context: Context,
    private val shareGateway: FileStorage,
    private val shareInProgress: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        // Declared outside the try so that finally can recycle it even when writing or sharing
        // throws.
        var bitmap: Bitmap? = null
        try {
            bitmap = bitmapRenderer.render(document)
            // The base name carries the year; for example, year 2024 gives "firefly_year_2024".
            val outcome = fileStore.writeImage(
                request = ExportRequest(
                    category = ExportCategory.STATISTICS,
                    format = ImageFormat.PNG,
                    baseFileName = "firefly_year_${year.year}",
                ),
                bitmap = bitmap,
                compressQuality = 100,
            )
            // A non-success outcome and a success with no files both yield null, so file == null
            // covers every write failure.
            val file = (outcome as? ExportOutcomeSuccess)?.files?.firstOrNull()
            val result = file?.let {
                shareGateway.share(
                    uri = it.uri,
                    mimeType = it.mimeType,
                    title = context.getString(R.string.yearly_summary_share_chooser),
                    text = context.getString(R.string.yearly_summary_share_caption, year.year),
                )
            }
            when {
                file == null -> Toast.makeText(context, R.string.yearly_summary_share_failed, Toast.LENGTH_SHORT).show()
                result is ShareFailure -> Toast.makeText(context, R.string.yearly_summary_share_failed, Toast.LENGTH_SHORT).show()
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine ends as cancelled instead of showing a
            // failure toast. finally still runs.
            throw e
        } catch (e: Exception) {
            Toast.makeText(context, R.string.yearly_summary_share_failed, Toast.LENGTH_SHORT).show()
        } finally {
            // Recycles only a bitmap that was rendered and not yet recycled. Clearing the flag
            // last lets the next tap start a new share.
            bitmap?.takeIf { !it.isRecycled }?.recycle()
            shareInProgress.value = false
        }
    }
}
