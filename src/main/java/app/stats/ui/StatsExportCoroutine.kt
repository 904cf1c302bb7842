/*
 * Runs a statistics export as a suspend call. The chosen ExportFormat picks how the content is
 * made: text written to outputPath, a bitmap loaded from statsSource, a sections document built
 * from the snapshot and settings, or CSV built on the IO dispatcher. Each path names its request
 * "firefly_stats_" plus fileBaseName under the STATISTICS category. Every outcome goes through
 * showOutcome, which passes the first written file to sharer. The caller shares the sections,
 * includeRatingHistogram and exportBusy Compose states with this class, and invoke resets
 * exportBusy to null as it exits.
 */
package app.stats.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.export.ExportCategory
import app.export.ExportError
import app.export.ExportErrorCode
import app.export.ExportFailure
import app.export.ExportFileWriter
import app.export.ExportOutcome
import app.export.ExportOutcomeSuccess
import app.export.ExportRequest
import app.export.FileStorage
import app.export.ImageFormat
import app.export.ShareSuccess
import app.model.QuoteData
import app.render.BitmapSource
import app.ui.SectionsWriter
import app.ui.SharePosterTask
import com.zalnelor.fireflybookdiary.data.stats.StatisticsExportSnapshot
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * One statistics export action. Clears the busy flag when done, whatever the format.
 */
internal class StatsExportCoroutine(
    private val format: ExportFormat,
    private val dataLoader: BitmapSource,
    private val statsSource: QuoteData,
    private val exporter: ExportFileWriter,
    private val imageFormat: ImageFormat,
    private val fileBaseName: String,
    private val sharer: FileStorage,
    private val shareSubject: String,
    private val context: Context,
    private val errorMessage: String,
    private val snapshot: StatisticsExportSnapshot,
    private val settings: StatisticsExportSummary,
    private val labelResources: StatsLabelResources,
    private val outputPath: String,
    private val sections: MutableState<Set<StatsExportSection>>,
    private val includeRatingHistogram: MutableState<Boolean>,
    private val shareLabels: ShareLabels,
    private val exportBusy: MutableState<ExportFormat?>,
) {
    /**
     * Runs one export for the chosen format. Any failure ends in the error toast, and the busy
     * flag is cleared on every path.
     */
    suspend operator fun invoke() {
        try {
            when (format) {
                ExportFormat.TEXT -> showOutcome(
                    exporter.writeText(
                        ExportRequest(ExportCategory.STATISTICS, ImageFormat.TXT, "firefly_stats_$fileBaseName"),
                        outputPath,
                    ),
                )

                ExportFormat.IMAGE -> dataLoader.load(statsSource).let { bitmap ->
                    try {
                        val request = ExportRequest(ExportCategory.STATISTICS, imageFormat, "firefly_stats_$fileBaseName")
                        // JPEG is written at quality 92 and every other image format at 100.
                        val quality = if (imageFormat == ImageFormat.JPEG) 92 else 100
                        showOutcome(exporter.writeImage(request, bitmap, quality))
                    } finally {
                        // Recycling in finally frees the bitmap even when writeImage or
                        // showOutcome throws, so it must not be used after this block.
                        bitmap.recycle()
                    }
                }

                ExportFormat.PDF -> {
                    // Both Compose states are read once here, so the empty check and the
                    // SectionsWriter see the same selection.
                    val selectedSections = sections.value
                    val includeHistogram = includeRatingHistogram.value
                    val request = ExportRequest(ExportCategory.STATISTICS, ImageFormat.PDF, "firefly_stats_$fileBaseName")
                    showOutcome(
                        if (selectedSections.isEmpty()) {
                            // With no sections chosen, no file is written; the NO_DATA failure
                            // still goes through showOutcome, so the user sees the error toast.
                            ExportFailure(request, ExportError(ExportErrorCode.NO_DATA))
                        } else {
                            ExportFileWriter(context).writeSections(
                                request,
                                null,
                                SectionsWriter(
                                    context,
                                    labelResources,
                                    snapshot,
                                    settings,
                                    selectedSections,
                                    includeHistogram,
                                ),
                            )
                        },
                    )
                }

                ExportFormat.CSV -> {
                    val csv = withContext(Dispatchers.IO) {
                        // Only building the CSV runs on the IO dispatcher; writing and sharing
                        // continue on the caller's context.
                        SharePosterTask(snapshot, shareLabels, settings, sections.value).run()
                    }
                    val request = ExportRequest(ExportCategory.STATISTICS, ImageFormat.CSV, "firefly_stats_$fileBaseName")
                    showOutcome(exporter.writeText(request, csv))
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops without an error toast; the finally
            // block still clears the busy flag.
            throw e
        } catch (e: Exception) {
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
        } finally {
            // Resetting to null marks that no format is exporting, on success, failure and
            // cancellation alike.
            exportBusy.value = null
        }
    }

    private fun showOutcome(outcome: ExportOutcome) {
        if (outcome is ExportOutcomeSuccess) {
            // first() throws on an empty list; from invoke, that lands in the generic catch and
            // shows the error toast.
            val file = outcome.files.first()
            val shareResult = sharer.share(file.path, file.mimeType, shareSubject)
            // A file that was written but could not be shared gets the same error toast as a
            // failed write.
            if (shareResult !is ShareSuccess) {
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
        }
    }
}
