/*
 * Builds the statistics report screen and the files it exports. The screen merges an export
 * snapshot and a statistics snapshot into one summary, shows a period selector and the range
 * totals, and offers the share actions. Sharing text and copying to the clipboard use the string
 * from buildShareText directly. TXT, image, PDF and CSV go through runExport, which checks the
 * entitlement, writes the file on the IO dispatcher with writeExport, and hands it to the system
 * chooser through FileProvider. The `busy` state holds the running format and disables every
 * action until the export ends. The image is a rasterised first page of the PDF, so both share one
 * layout.
 */
package app.stats.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfDocument
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import app.export.ImageFormat
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.BookFormat
import com.zalnelor.fireflybookdiary.data.pro.ShareExportEntitlementState
import com.zalnelor.fireflybookdiary.data.stats.ReadingProgressTotals
import com.zalnelor.fireflybookdiary.data.stats.StatisticsExportPeriod
import com.zalnelor.fireflybookdiary.data.stats.StatisticsExportSnapshot
import com.zalnelor.fireflybookdiary.data.stats.StatisticsSnapshot
import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The statistics report (route stats_share): the period, its totals and the share sheet with
 * text, copy, TXT, image, PDF and CSV. Image, PDF and CSV need Share Pro (or Firefly Pro); a locked
 * format offers the upgrade instead (twin of StatisticsExportContent, ShareSheetContent,
 * ExportFormatAction and StatsExportCoroutine).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExportStatisticsReport(
    snapshot: StatisticsSnapshot,
    exportSnapshot: StatisticsExportSnapshot,
    period: StatisticsExportPeriod,
    onPeriodChange: (StatisticsExportPeriod) -> Unit,
    entitlement: ShareExportEntitlementState,
    onUpgrade: () -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Holds the format being exported, or null when idle. runExport sets it and clears it, and
    // ShareExportSheet disables every option while it is set.
    val busy = remember { mutableStateOf<ExportFormat?>(null) }
    // The PNG/JPEG choice survives recomposition but not leaving the screen. It is read only at
    // the moment an image export starts.
    val imageFormat = remember { mutableStateOf(ImageFormat.PNG) }
    val showProPrompt = remember { mutableStateOf(false) }
    val title = stringResource(R.string.stats_screen_title)
    val dateFormat = DateTimeFormatter.ISO_LOCAL_DATE
    // Both ends are formatted as ISO local dates (year-month-day). The same text serves as the
    // on-screen range line and as the summary subtitle.
    val rangeText = exportSnapshot.range.from.format(dateFormat) + " — " + exportSnapshot.range.to.format(dateFormat)
    val totals = exportSnapshot.summary
    // The range totals come from `exportSnapshot.summary`, while the average rating and both
    // streaks are taken from `snapshot.overview` instead.
    val summary = StatisticsExportSummary(
        title = title,
        subtitle = rangeText,
        completedBooks = totals.completedBooks,
        pagesRead = totals.pagesRead,
        readingMinutes = totals.readingMinutes,
        activeDays = totals.activeDays,
        sessions = totals.sessions,
        averageRating = snapshot.overview.averageRating,
        currentStreakDays = snapshot.overview.currentStreakDays,
        bestStreakDays = snapshot.overview.bestStreakDays,
        progress = totals.progress,
    )
    val statsLabels = statsLabels()
    val pdfLabels = pdfLabels(statsLabels)
    // ChartMetric.values() yields all eight metrics, but buildShareText tests only OVERVIEW,
    // ACTIVITY, GENRES, AUTHORS, FORMATS and BOOKS, so the share text always contains every one of
    // those sections that has data.
    val shareText = buildShareText(exportSnapshot, summary, ChartMetric.values().toSet(), statsLabels)
    // The range's two ISO dates are joined by an underscore. writeExport adds a fixed prefix and
    // the extension, so exporting the same range and format again writes to the same name.
    val fileBaseName = exportSnapshot.range.from.toString() + "_" + exportSnapshot.range.to.toString()
    // These strings are resolved here during composition because runExport and its coroutine run
    // outside it, where stringResource cannot be called.
    val pdfDone = stringResource(R.string.export_status_done_pdf)
    val imageDone = stringResource(R.string.export_status_done_image)
    val exportFailed = stringResource(R.string.export_error_generic)
    val copied = stringResource(R.string.stats_export_5a_copied)

    // Only PDF and image exports end with a success toast. TXT and CSV finish silently once the
    // chooser opens.
    val export: (ExportFormat) -> Unit = { format ->
        val done = when (format) {
            ExportFormat.PDF -> pdfDone
            ExportFormat.IMAGE -> imageDone
            else -> null
        }
        runExport(scope, context, entitlement, busy, showProPrompt, format, imageFormat.value, fileBaseName, shareText, exportSnapshot, summary, pdfLabels, title, done, exportFailed)
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(R.string.stats3_share_title)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.stats3_back))
                    }
                },
            )
        },
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            Text(text = stringResource(R.string.stats3_share_subtitle), color = MaterialTheme.colorScheme.onSurfaceVariant)
            ExportRangeSelector(period, onPeriodChange)
            Text(text = rangeText, fontWeight = FontWeight.SemiBold)
            StatsCard(Modifier.fillMaxWidth(), MaterialTheme.colorScheme.primary) {
                Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    ReportRow(stringResource(R.string.stats_pages_read), totals.pagesRead.toString())
                    ReportRow(stringResource(R.string.stats_reading_time), formatMinutes(totals.readingMinutes))
                    ReportRow(stringResource(R.string.stats3_sessions), totals.sessions.toString())
                    ReportRow(stringResource(R.string.stats3_active_days), totals.activeDays.toString())
                    ReportRow(stringResource(R.string.stats_books_read), totals.completedBooks.toString())
                }
            }
            // Share text and copy run directly in the click handler and check no entitlement. The
            // four file actions all go through `export`, and thus through the busy and entitlement
            // checks in runExport.
            ShareExportSheet(
                entitlement = entitlement,
                format = busy.value,
                imageFormat = imageFormat.value,
                onImageFormatChange = { imageFormat.value = it },
                onShareText = { shareText(context, shareText, title) },
                onCopySummary = {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText(title, shareText))
                    Toast.makeText(context, copied, Toast.LENGTH_SHORT).show()
                },
                onExportTxt = { export(ExportFormat.TXT) },
                onShareImage = { export(ExportFormat.IMAGE) },
                onSharePdf = { export(ExportFormat.PDF) },
                onShareCsv = { export(ExportFormat.CSV) },
            )
        }
    }

    // The prompt a locked format opens (stats3_export_pro_*): the upgrade, or stay here.
    if (showProPrompt.value) {
        // Only runExport opens this prompt, for a locked format. Either button closes it, and the
        // confirm button then calls `onUpgrade`.
        AlertDialog(
            onDismissRequest = { showProPrompt.value = false },
            title = { Text(text = stringResource(R.string.stats3_export_pro_title)) },
            text = { Text(text = stringResource(R.string.stats3_export_pro_body)) },
            confirmButton = {
                TextButton(onClick = {
                    showProPrompt.value = false
                    onUpgrade()
                }) { Text(text = stringResource(R.string.stats3_export_pro_cta)) }
            },
            dismissButton = {
                TextButton(onClick = { showProPrompt.value = false }) {
                    Text(text = stringResource(R.string.stats3_export_pro_dismiss))
                }
            },
        )
    }
}

/**
 * One label/value line of the totals card. The label takes the spare width, so the values line up
 * at the end.
 */
@Composable
private fun ReportRow(label: String, value: String) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(text = label, modifier = Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurfaceVariant)
        Text(text = value, fontWeight = FontWeight.SemiBold)
    }
}

/** Month, quarter, year (the current ones) or all time. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ExportRangeSelector(period: StatisticsExportPeriod, onPeriodChange: (StatisticsExportPeriod) -> Unit, modifier: Modifier = Modifier) {
    // The options are rebuilt from today's date on every recomposition. The quarter is (month − 1)
    // / 3 + 1, so month 5 gives 4 / 3 + 1 = 2 and month 12 gives 11 / 3 + 1 = 4.
    val today = LocalDate.now()
    val options = listOf(
        R.string.stats_export_5b_month to StatisticsExportPeriod.Month(today.year, today.monthValue),
        R.string.stats_export_5b_quarter to StatisticsExportPeriod.Quarter(today.year, (today.monthValue - 1) / 3 + 1),
        R.string.stats_export_5b_year to StatisticsExportPeriod.Year(today.year),
        R.string.stats_export_5b_all_time to StatisticsExportPeriod.AllTime,
    )
    FlowRow(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        for ((label, option) in options) {
            // A chip counts as selected when the period has the same class, whatever its year or
            // month. A Month for an earlier month still lights the month chip, and a tap always
            // sends the current month, quarter or year.
            FilterChip(
                selected = period::class == option::class,
                onClick = { onPeriodChange(option) },
                label = { Text(text = stringResource(label)) },
            )
        }
    }
}

/**
 * The share sheet (twin of ShareSheetContent): text, copy and TXT for everyone; image, PDF and CSV
 * show the Pro badge while locked. A running export ([format] not null) disables every action.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ShareExportSheet(
    entitlement: ShareExportEntitlementState,
    format: ExportFormat?,
    imageFormat: ImageFormat,
    onImageFormatChange: (ImageFormat) -> Unit,
    onShareText: () -> Unit,
    onCopySummary: () -> Unit,
    onExportTxt: () -> Unit,
    onShareImage: () -> Unit,
    onSharePdf: () -> Unit,
    onShareCsv: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // One check decides the badges for image, PDF and CSV. A locked option stays clickable so that
    // the tap reaches runExport and opens the upgrade prompt.
    val unlocked = statisticsExportUnlocked(entitlement)
    val disabled = format != null
    val proBadge = stringResource(R.string.stats3_export_pro_badge)
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Column(modifier = Modifier.weight(1f)) {
                Text(text = stringResource(R.string.stats3_share_actions_title), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
                Text(text = stringResource(R.string.stats_share_5c_actions_body), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
            if (!unlocked) {
                Text(text = proBadge, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelMedium)
            }
        }
        ExportOption(stringResource(R.string.stats3_share_text_button), stringResource(R.string.stats_share_action_text_hint), null, !disabled, onShareText)
        ExportOption(stringResource(R.string.stats_export_5a_copy_summary), stringResource(R.string.stats_share_action_copy_hint), null, !disabled, onCopySummary)
        ExportOption(stringResource(R.string.stats_export_5a_txt_file), stringResource(R.string.stats_share_action_txt_hint), null, !disabled, onExportTxt)
        Text(text = stringResource(R.string.stats_share_5c_image_format), fontWeight = FontWeight.Medium, style = MaterialTheme.typography.titleSmall)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Only PNG and JPEG are offered here, although writeExport also uses the TXT, PDF and
            // CSV values of ImageFormat for file kinds.
            for (option in listOf(ImageFormat.PNG, ImageFormat.JPEG)) {
                FilterChip(
                    selected = imageFormat == option,
                    onClick = { onImageFormatChange(option) },
                    enabled = !disabled,
                    label = { Text(text = option.name) },
                )
            }
        }
        // Only PNG gets its own hint; every other format shows the JPEG hint.
        Text(
            text = stringResource(if (imageFormat == ImageFormat.PNG) R.string.stats_share_5c_png_hint else R.string.stats_share_5c_jpeg_hint),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        // When unlocked, the image option's subtitle names the chosen format. When locked, the
        // image, PDF and CSV options all show the badge in that place.
        ExportOption(stringResource(R.string.stats3_share_image_button), stringResource(R.string.stats_share_action_image_hint), if (unlocked) imageFormat.name else proBadge, !disabled, onShareImage)
        ExportOption(stringResource(R.string.stats3_share_pdf_button), stringResource(R.string.stats_share_action_pdf_hint), if (unlocked) null else proBadge, !disabled, onSharePdf)
        ExportOption(stringResource(R.string.stats3_share_csv_button), stringResource(R.string.stats_share_action_csv_hint), if (unlocked) null else proBadge, !disabled, onShareCsv)
    }
}

/**
 * The whole card acts as the button. A non-null `subtitle` is drawn at the end of the row in the
 * primary colour.
 */
@Composable
private fun ExportOption(title: String, hint: String, subtitle: String?, enabled: Boolean, onClick: () -> Unit) {
    OutlinedCard(onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text(text = title, fontWeight = FontWeight.SemiBold)
                Text(text = hint, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
            if (subtitle != null) {
                Text(text = subtitle, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelMedium)
            }
        }
    }
}

/** Image, PDF and CSV take Share Pro or Firefly Pro, as every ShareExportCapability does. */
internal fun statisticsExportUnlocked(entitlement: ShareExportEntitlementState): Boolean =
    entitlement.hasFireflyPro || entitlement.hasStandaloneSharePro

/**
 * Runs one export. The entitlement check comes first: a locked format opens the upgrade prompt
 * and writes nothing. Then the file is written off the main thread and handed to the share sheet;
 * the busy flag is cleared on every path.
 */
internal fun runExport(
    scope: CoroutineScope,
    context: Context,
    entitlement: ShareExportEntitlementState,
    busy: MutableState<ExportFormat?>,
    showProPrompt: MutableState<Boolean>,
    format: ExportFormat,
    imageFormat: ImageFormat,
    fileBaseName: String,
    shareText: String,
    exportSnapshot: StatisticsExportSnapshot,
    summary: StatisticsExportSummary,
    pdfLabels: Labels,
    subject: String,
    doneMessage: String?,
    errorMessage: String,
) {
    // A tap while an export runs is ignored, so at most one export is in flight per screen.
    if (busy.value != null) return
    // TXT is the only file format exempt from the entitlement. For the others, a locked state
    // raises the prompt and returns before `busy` is set, so the sheet stays enabled.
    if (format != ExportFormat.TXT && !statisticsExportUnlocked(entitlement)) {
        showProPrompt.value = true
        return
    }
    // `busy` is set before launching, so the sheet disables on the next recomposition even if the
    // coroutine has not started yet.
    busy.value = format
    // The coroutine runs on Main so the toasts, startActivity and the `busy` reset happen on the
    // UI thread; only the writing moves to IO.
    scope.launch(Dispatchers.Main) {
        try {
            val (file, mimeType) = withContext(Dispatchers.IO) {
                writeExport(context, format, imageFormat, fileBaseName, shareText, exportSnapshot, summary, pdfLabels)
            }
            shareFile(context, file, mimeType, subject)
            doneMessage?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
        } finally {
            busy.value = null
        }
    }
}

/** The directory under the cache that FileProvider shares exports from. */
fun statisticsExportDir(context: Context): File = File(context.cacheDir, "exports").apply { mkdirs() }

/** Writes firefly_stats_<base>.<ext> and returns it with its MIME type. */
internal fun writeExport(
    context: Context,
    format: ExportFormat,
    imageFormat: ImageFormat,
    fileBaseName: String,
    shareText: String,
    exportSnapshot: StatisticsExportSnapshot,
    summary: StatisticsExportSummary,
    pdfLabels: Labels,
): Pair<File, String> {
    // `kind` only chooses the extension and MIME type. For IMAGE it is the user's PNG or JPEG
    // choice.
    val kind = when (format) {
        ExportFormat.TXT -> ImageFormat.TXT
        ExportFormat.IMAGE -> imageFormat
        ExportFormat.PDF -> ImageFormat.PDF
        ExportFormat.CSV -> ImageFormat.CSV
    }
    // The name depends only on the range and the kind, so a repeat export overwrites the earlier
    // file, since both writeText and outputStream truncate.
    val file = File(statisticsExportDir(context), "firefly_stats_$fileBaseName.${kind.extension}")
    when (format) {
        ExportFormat.TXT -> file.writeText(shareText)
        ExportFormat.CSV -> file.writeText(buildCsv(exportSnapshot, summary, pdfLabels))
        ExportFormat.PDF -> writePdf(context, file, exportSnapshot, summary, pdfLabels)
        // The image is the report's first page: JPEG at quality 92, every other format at 100.
        ExportFormat.IMAGE -> {
            // The intermediate PDF gets its own ".page.pdf" name, so it never collides with a PDF
            // export of the same range, and it is deleted after the page is drawn.
            val pdf = File(statisticsExportDir(context), "firefly_stats_$fileBaseName.page.pdf")
            writePdf(context, pdf, exportSnapshot, summary, pdfLabels)
            // Page 0 is rendered at twice its size in points, so a 595 × 842 page becomes a 1190 ×
            // 1684 ARGB bitmap.
            PdfRenderer(ParcelFileDescriptor.open(pdf, ParcelFileDescriptor.MODE_READ_ONLY)).use { renderer ->
                renderer.openPage(0).use { page ->
                    val bitmap = Bitmap.createBitmap(page.width * 2, page.height * 2, Bitmap.Config.ARGB_8888)
                    try {
                        // A new bitmap is transparent. Filling it white first gives the page a
                        // white background, which the JPEG output needs because JPEG stores no
                        // alpha.
                        bitmap.eraseColor(Color.WHITE)
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        val compress = if (imageFormat == ImageFormat.JPEG) Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG
                        file.outputStream().use { bitmap.compress(compress, if (imageFormat == ImageFormat.JPEG) 92 else 100, it) }
                    } finally {
                        // Frees the pixel memory at once. The `finally` covers a render or
                        // compress that throws.
                        bitmap.recycle()
                    }
                }
            }
            pdf.delete()
        }
    }
    // For IMAGE the MIME type follows the PNG or JPEG choice, matching the compress format used
    // above.
    return file to kind.mimeType
}

/**
 * Draws every metric with the final flag set to true into a fresh PdfDocument, then streams it to
 * `file`. The document is closed in `finally` even when drawing or writing throws.
 */
private fun writePdf(context: Context, file: File, exportSnapshot: StatisticsExportSnapshot, summary: StatisticsExportSummary, pdfLabels: Labels) {
    val document = PdfDocument()
    try {
        StatisticsPdfWriter(context, document, pdfLabels).drawSections(exportSnapshot, summary, ChartMetric.values().toSet(), true)
        file.outputStream().use { document.writeTo(it) }
    } finally {
        document.close()
    }
}

/**
 * The authority must match a FileProvider declared as the package name plus ".fileprovider", with
 * the exports directory among its paths; otherwise getUriForFile throws and runExport shows the
 * error toast. The read grant lets the chosen app open the cache file.
 */
private fun shareFile(context: Context, file: File, mimeType: String, subject: String) {
    val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = mimeType
        putExtra(Intent.EXTRA_STREAM, uri)
        putExtra(Intent.EXTRA_SUBJECT, subject)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when `context` is not an Activity.
    context.startActivity(Intent.createChooser(intent, subject).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * Sends text only, with no file and no URI grant. The same subject serves as both the email-style
 * subject and the chooser title.
 */
private fun shareText(context: Context, text: String, subject: String) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, text)
    }
    context.startActivity(Intent.createChooser(intent, subject).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/**
 * Resolves every label during composition, so buildShareText can later run as plain code.
 * `formatName` prints the translated name for EBOOK, AUDIO and MIXED, the enum name for any other
 * format, and a dash for null.
 */
@Composable
private fun statsLabels(): StatsLabels {
    val pagesLabel = stringResource(R.string.stats3_metric_pages)
    val formatNames = mapOf(
        BookFormat.EBOOK to stringResource(R.string.release21_format_ebook),
        BookFormat.AUDIO to stringResource(R.string.release21_format_audio),
        BookFormat.MIXED to stringResource(R.string.release21_format_mixed),
    )
    return StatsLabels(
        overviewSection = stringResource(R.string.stats3_tab_overview),
        activitySection = stringResource(R.string.stats34_activity_title),
        genresSection = stringResource(R.string.stats34_genres),
        authorsSection = stringResource(R.string.stats34_authors),
        formatsSection = stringResource(R.string.stats34_formats_title),
        booksSection = stringResource(R.string.stats34_books),
        completedBooks = stringResource(R.string.stats_books_read),
        readingProgress = stringResource(R.string.pdf_progress),
        readingTime = stringResource(R.string.stats_reading_time),
        activeDays = stringResource(R.string.stats3_active_days),
        sessions = stringResource(R.string.stats3_sessions),
        averageRating = stringResource(R.string.be2_rating_label),
        currentStreak = stringResource(R.string.stats3_combo_streak_label),
        bestStreak = stringResource(R.string.stats34_record),
        books = stringResource(R.string.stats3_metric_books),
        minutes = stringResource(R.string.stats3_metric_minutes),
        unknown = stringResource(R.string.pdf_unknown_author),
        formatName = { format -> format?.name?.let { formatNames[format] ?: it } ?: "—" },
        progressText = { progress -> progressText(progress, pagesLabel) },
    )
}

/**
 * Reuses the text labels wherever the PDF and CSV share a heading. The PDF callbacks take untyped
 * values: a progress that is not ReadingProgressTotals prints an empty string, and a value that is
 * not a BookFormat prints the dash.
 */
@Composable
private fun pdfLabels(labels: StatsLabels): Labels {
    val title = stringResource(R.string.stats_screen_title)
    val pagesLabel = stringResource(R.string.stats3_metric_pages)
    return Labels(
        brand = "Firefly",
        reportTitle = title,
        overview = labels.overviewSection,
        activity = labels.activitySection,
        genres = labels.genresSection,
        authors = labels.authorsSection,
        formats = labels.formatsSection,
        books = labels.booksSection,
        completedBooks = labels.completedBooks,
        readingProgress = labels.readingProgress,
        readingTime = labels.readingTime,
        activeDays = labels.activeDays,
        sessions = labels.sessions,
        chartsEnabled = stringResource(R.string.stats_pdf_5d_include_charts),
        noData = stringResource(R.string.stats3_no_reading_yet),
        date = stringResource(R.string.reading_moment_date_label),
        book = stringResource(R.string.stats_field_book),
        author = stringResource(R.string.book_detail_author),
        format = labels.formatsSection,
        progress = labels.readingProgress,
        minutes = labels.minutes,
        booksCount = labels.books,
        generatedBy = "Firefly",
        activityChart = labels.activitySection,
        genreChart = labels.genresSection,
        authorChart = labels.authorsSection,
        formatChart = labels.formatsSection,
        topBooks = stringResource(R.string.stats3_book_leaders_title),
        progressText = { progress -> (progress as? ReadingProgressTotals)?.let { progressText(it, pagesLabel) }.orEmpty() },
        formatMinutes = { minutes -> "$minutes ${labels.minutes}" },
        formatName = { format -> labels.formatName(format as? BookFormat) },
    )
}

/** Pages, percent and audio minutes that a stretch of reading moved; blank when none. */
private fun progressText(progress: ReadingProgressTotals, pagesLabel: String): String = listOfNotNull(
    progress.pages.takeIf { it > 0 }?.let { "$it $pagesLabel" },
    progress.percent.takeIf { it > 0.0 }?.let { String.format(Locale.US, "%.0f%%", it) },
    progress.audioMinutes.takeIf { it > 0 }?.let { "$it min" },
).joinToString(", ")

/**
 * Plain share text (twin of StatsShareText.buildShareText): the title, the subtitle if not blank,
 * a blank line, then one block per metric in the fixed order overview, activity, genres,
 * authors, formats, books; the lists are skipped when empty. The text never ends with a newline.
 */
fun buildShareText(
    snapshot: StatisticsExportSnapshot,
    summary: StatisticsExportSummary,
    set: Set<ChartMetric>,
    labels: StatsLabels,
): String {
    val sb = StringBuilder()
    // Every line ends with '\n'; a bare `sb.append('\n')` after a block adds the blank line that
    // separates sections.
    fun line(text: String) = sb.append(text).append('\n')
    fun count(value: Int, label: String) = line("$label: $value")
    line(summary.title)
    if (summary.subtitle.isNotBlank()) line(summary.subtitle)
    sb.append('\n')
    if (ChartMetric.OVERVIEW in set) {
        line(labels.overviewSection)
        count(summary.completedBooks, labels.completedBooks)
        // The progress line is left out when progressText is blank, which happens when pages,
        // percent and audio minutes are all zero.
        labels.progressText(summary.progress).takeIf { it.isNotBlank() }?.let { line("${labels.readingProgress}: $it") }
        count(summary.readingMinutes, labels.readingTime)
        count(summary.activeDays, labels.activeDays)
        count(summary.sessions, labels.sessions)
        // The rating is printed with two decimals in the US locale, for example 4.25, and only
        // when above zero. Zero streaks are skipped in the same way, while the four counts above
        // are always printed.
        if (summary.averageRating > 0f) line("${labels.averageRating}: " + String.format(Locale.US, "%.2f", summary.averageRating))
        if (summary.currentStreakDays > 0) count(summary.currentStreakDays, labels.currentStreak)
        if (summary.bestStreakDays > 0) count(summary.bestStreakDays, labels.bestStreak)
        sb.append('\n')
    }
    // The heading is written whenever `dailyActivity` is non-empty, but its days are filtered
    // afterwards, so a range whose days are all empty gets the heading alone.
    if (ChartMetric.ACTIVITY in set && snapshot.summary.dailyActivity.isNotEmpty()) {
        line(labels.activitySection)
        snapshot.summary.dailyActivity
            .filter { it.progress != ReadingProgressTotals.EMPTY || it.readingMinutes > 0 || it.sessions > 0 }
            .forEach { day ->
                sb.append(day.date.format(DateTimeFormatter.ISO_LOCAL_DATE))
                // A day reads "<date> — <progress label>: 12 <pages>, <minutes>: 30, <sessions>:
                // 2", and the progress part is dropped when blank.
                labels.progressText(day.progress).takeIf { it.isNotBlank() }?.let { sb.append(" — ${labels.readingProgress}: $it") }
                sb.append(", ${labels.minutes}: ${day.readingMinutes}")
                line(", ${labels.sessions}: ${day.sessions}")
            }
        sb.append('\n')
    }
    if (ChartMetric.GENRES in set && snapshot.genres.isNotEmpty()) {
        line(labels.genresSection)
        // Genres and authors are ranked by minutes and cut to the top 12. sortedByDescending is
        // stable, so ties keep the snapshot's order.
        snapshot.genres.sortedByDescending { it.readingMinutes }.take(12).forEach {
            rankedLine(sb, it.genre, it.booksRead, labels.progressText(it.progress), it.readingMinutes, labels)
        }
        sb.append('\n')
    }
    if (ChartMetric.AUTHORS in set && snapshot.authors.isNotEmpty()) {
        line(labels.authorsSection)
        snapshot.authors.sortedByDescending { it.readingMinutes }.take(12).forEach {
            rankedLine(sb, it.author, it.booksRead, labels.progressText(it.progress), it.readingMinutes, labels)
        }
        sb.append('\n')
    }
    if (ChartMetric.FORMATS in set && snapshot.formats.isNotEmpty()) {
        line(labels.formatsSection)
        // Formats are ranked the same way but are not capped.
        snapshot.formats.sortedByDescending { it.readingMinutes }.forEach {
            rankedLine(sb, labels.formatName(it.format), it.booksCount, labels.progressText(it.progress), it.readingMinutes, labels)
        }
        sb.append('\n')
    }
    if (ChartMetric.BOOKS in set && snapshot.books.isNotEmpty()) {
        line(labels.booksSection)
        // Books are capped at 30. A blank author is replaced with the unknown label.
        snapshot.books.sortedByDescending { it.readingMinutes }.take(30).forEach { book ->
            sb.append("• ${book.title} — ${book.author.ifBlank { labels.unknown }}")
            labels.progressText(book.progress).takeIf { it.isNotBlank() }?.let { sb.append(" · ${labels.readingProgress}: $it") }
            line(" · ${labels.minutes}: ${book.readingMinutes}")
        }
    }
    // trim removes the newline and blank line left after the last section, so the text never ends
    // in a newline. It also strips leading whitespace from the title.
    return sb.toString().trim()
}

/**
 * Writes "• <name>: <books> 3, <progress> 12 <pages>, <minutes> 45". Here each label comes before
 * its number without a colon, and the progress part is dropped when blank.
 */
private fun rankedLine(sb: StringBuilder, name: String, books: Int, progress: String, minutes: Int, labels: StatsLabels) {
    sb.append("• $name: ${labels.books} $books")
    if (progress.isNotBlank()) sb.append(", ${labels.readingProgress} $progress")
    sb.append(", ${labels.minutes} $minutes").append('\n')
}

/** The report as a table: one metric,value row per overview total, then the days with reading. */
internal fun buildCsv(snapshot: StatisticsExportSnapshot, summary: StatisticsExportSummary, labels: Labels): String {
    // A cell that contains a comma, quote or newline is wrapped in quotes with inner quotes
    // doubled, so `say "hi", now` becomes `"say ""hi"", now"`. Any other text stays bare.
    fun cell(text: String) = if (text.any { it == ',' || it == '"' || it == '\n' }) "\"" + text.replace("\"", "\"\"") + "\"" else text
    val rows = ArrayList<List<String>>()
    // Section rows carry an empty second cell. Later data rows have two or three cells, so the
    // table is not rectangular.
    rows += listOf(labels.overview, "")
    rows += listOf(labels.completedBooks, summary.completedBooks.toString())
    rows += listOf(labels.readingTime, summary.readingMinutes.toString())
    rows += listOf(labels.activeDays, summary.activeDays.toString())
    rows += listOf(labels.sessions, summary.sessions.toString())
    rows += listOf(labels.activity, "")
    // The header of the three-column day rows. The dates below use LocalDate.toString, which is
    // the ISO form.
    rows += listOf(labels.date, labels.minutes, labels.sessions)
    // A day is kept when it has minutes or sessions. A day with progress alone, which the share
    // text keeps, is left out here.
    snapshot.summary.dailyActivity.filter { it.readingMinutes > 0 || it.sessions > 0 }.forEach {
        rows += listOf(it.date.toString(), it.readingMinutes.toString(), it.sessions.toString())
    }
    // Rows are joined with '\n' and get no trailing newline.
    return rows.joinToString("\n") { row -> row.joinToString(",") { cell(it) } }
}
