/*
 * Renders the quote data to a bitmap, saves it as a full-quality PNG under the statistics export
 * category, and hands the first written file to the share helper with a localized chooser title
 * and caption. Every failure along that path produces one short failure toast: no successful
 * outcome, no file, a ShareFailure result, or a thrown exception. Coroutine cancellation is
 * rethrown untouched instead. The finally block recycles the bitmap and clears the caller's
 * loading flag on every exit.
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
import app.export.FileStorage
import app.export.ImageFormat
import app.export.ShareFailure
import app.render.QuoteData
import app.render.BitmapSource
import kotlin.coroutines.cancellation.CancellationException

// Helper for sharing as image
suspend fun shareSummary(renderer: BitmapSource, request: QuoteData, imageStore: ExportFileWriter, month: ReadingSummaryPeriod.Month, context: Context, shareHelper: FileStorage, caption: String, loadingState: MutableState<Boolean>) {
    var bitmap: Bitmap? = null
    try {
        val rendered = renderer.render(request)
        // The bitmap is assigned only after render returns, so the finally block recycles only a
        // bitmap that was actually produced.
        bitmap = rendered
        // The safe cast turns a non-success outcome into null, and firstOrNull does the same for
        // an empty file list, so both cases reach the toast below.
        val shareItem =
            (imageStore.writeImage(
                ExportRequest(
                    category = ExportCategory.STATISTICS,
                    format = ImageFormat.PNG,
                    baseFileName = "firefly_month_${month.year}_${month.month}",
                ),
                rendered,
                compressQuality = 100,
            ) as? ExportOutcomeSuccess)?.files?.firstOrNull()
        val shareResult =
            shareItem?.let {
                shareHelper.share(
                    uri = it.uri,
                    mimeType = it.mimeType,
                    title = context.getString(R.string.monthly_summary_share_chooser),
                    text = context.getString(R.string.monthly_summary_share_caption, caption),
                )
            }

        // Show error toast on failure
        if (shareItem == null || shareResult is ShareFailure) {
            Toast.makeText(context, R.string.monthly_summary_share_failed, Toast.LENGTH_SHORT).show()
        }
    } catch (e: CancellationException) {
        // CancellationException is itself an Exception, so this clause must come first. Without
        // it, cancellation would be swallowed by the next clause and shown as a share failure.
        throw e
    } catch (e: Exception) {
        Toast.makeText(context, R.string.monthly_summary_share_failed, Toast.LENGTH_SHORT).show()
    } finally {
        // Clean up bitmap
        if (bitmap != null && !bitmap.isRecycled) {
            bitmap.recycle()
        }
        // Resetting the flag here clears the loading indicator after success, error and
        // cancellation alike.
        loadingState.value = false
    }
}
