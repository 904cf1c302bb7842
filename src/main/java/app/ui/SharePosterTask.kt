/*
 * Runs one of eleven coroutine jobs, chosen by `stage`. The jobs are: launching two selection
 * tasks, writing an export file through a hidden part file, turning a billing message code into a
 * toast, copying state values, building a sectioned statistics CSV string, turning reading logs
 * into cumulative page chart points, drawing three kinds of poster bitmaps, and updating the
 * per-day reminder record in preferences. Each branch casts the loosely typed slots `first` to
 * `fourth` to the types it needs, so callers must fill them in the order that branch reads them.
 * Calls go invoke → create → invokeSuspend, and no branch contains a suspension point.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.text.TextPaint
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.datastore.preferences.core.MutablePreferences
import charts.ChartPoint
import charts.EntryModelProducer
import charts.PointEntry
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.ReadingLog
import com.zalnelor.fireflybookdiary.data.pro.FireflyProBillingMessageCode
import com.zalnelor.fireflybookdiary.data.pro.FireflyProBillingUiState
import com.zalnelor.fireflybookdiary.data.stats.AuthorStats
import com.zalnelor.fireflybookdiary.data.stats.GenreStats
import com.zalnelor.fireflybookdiary.data.stats.StatisticsExportSnapshot
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryBook
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarShareMessageMap
import drawing.PaintFactory
import export.ExportErrorCode
import export.ExportFailed
import export.ExportFailure
import export.ExportFileManager
import export.ExportRequest
import export.ExportSucceeded
import export.ExportedFile
import imaging.BitmapDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import reminders.ReminderPreferences
import app.widget.ReminderType
import app.export2.BookReportRenderer
import sharing.ShareRenderRequest
import statsexport.CsvWriter
import statsexport.StatisticsCsvLabels
import statsexport.StatisticsCsvOverview
import statsexport.StatisticsSection
import app.summary.MonthlySummaryShareContent
import app.summary.ReadingSummaryCollageRenderer
import summaryshare.ReadingSummaryPosterContent
import summaryshare.ReadingSummaryPosterRenderer
import textfield.TextFieldController
import viewmodel.BookViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

/**
 * Suspend block shared by several screens; [stage] selects the job it runs
 * (share posters, statistics CSV, file export, billing messages, chart data, reminders).
 */
class SharePosterTask : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Picks the branch in create, invoke and invokeSuspend. Any value outside 0–9 reaches the
     * reminder branch, and create rewrites such a value to 10 in the copy it makes.
     */
    val stage: Int
    /**
     * Mutable because create fills it after construction for stages 0, 6 and the fallback. For the
     * other stages it is set by the constructor and kept across copies.
     */
    var first: Any? = null
    /**
     * Like the two slots below, this is fixed at construction and passed unchanged into every copy
     * that create makes.
     */
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(second: Any?, third: Any?, fourth: Any?, completion: Continuation<*>?, stage: Int) :
        super(2, completion as Continuation<Any?>?) {
        // This constructor leaves `first` null, so the caller (create) must assign it before
        // invokeSuspend casts it.
        this.stage = stage
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Used when `first` is already known, which create relies on for stages 1–5 and 7–9 so that
     * the original `first` survives the copy.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, completion: Continuation<*>?, stage: Int) :
        super(2, completion as Continuation<Any?>?) {
        this.stage = stage
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Builds a fresh instance for each run. For stages 0, 6 and the fallback, `value` (the
     * receiver passed to invoke) becomes `first`. For the other stages `value` is ignored. For
     * example, a stage 3 task whose `first` is a Context still reads that Context after being
     * invoked with a scope.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val task = when (stage) {
            // Stage 0 later casts this `value` to the CoroutineScope it launches into.
            0 -> SharePosterTask(second, third, fourth, completion, 0).also { it.first = value }
            6 -> SharePosterTask(second, third, fourth, completion, 6).also { it.first = value }
            // These stages keep every slot as given, so the same inputs are reused each time the
            // task is invoked.
            1, 2, 3, 4, 5, 7, 8, 9 -> SharePosterTask(first, second, third, fourth, completion, stage)
            else -> SharePosterTask(second, third, fourth, completion, 10).also { it.first = value }
        }
        // The copy is itself a continuation, so invokeSuspend runs on the new instance, not on
        // this template.
        return task as Continuation<Unit>
    }

    /**
     * Always runs on a new copy, so one template can be invoked many times. For stages 1, 5, 7, 8
     * and 9 the branch's return value (export result, CSV text or bitmap) is passed back. For all
     * other stages it is replaced by Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val task = create(p1, p2 as Continuation<*>) as SharePosterTask
        return when (stage) {
            1, 5, 7, 8, 9 -> task.invokeSuspend(Result.success(Unit))
            else -> {
                // The branch result is discarded here; these branches only change state or launch
                // work.
                task.invokeSuspend(Result.success(Unit))
                Unit
            }
        }
    }

    /**
     * Each branch calls result.getOrThrow(), so a failed resume value is rethrown before the
     * branch does its main work. Some branches read their slots before that call, but none acts on
     * them until it returns.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (stage) {
            0 -> {
                result.getOrThrow()
                val scope = first as CoroutineScope
                val controller = second as TextFieldController
                // Starts two child coroutines on the scope held in `first`, both given the
                // controller from `second`. The branch returns right away without joining either
                // one, so they run on after this block ends.
                scope.launch(
                    block = SelectionUpdateTask(controller, third as SelectionHandleState, null, 0)
                        as suspend CoroutineScope.() -> Unit,
                )
                scope.launch(
                    block = androidx.compose.foundation.text.selection.s_2(
                        controller,
                        fourth as androidx.compose.foundation.text.selection.r1,
                        null,
                        8,
                    ) as suspend CoroutineScope.() -> Unit,
                )
                return Unit
            }

            1 -> {
                var target: File? = null
                // IllegalArgumentException and SecurityException are both reported with this code.
                val providerFailed = ExportErrorCode.FILE_PROVIDER_FAILED
                // An optional size estimate. When it is null, zero or negative, the free-space
                // check is skipped.
                val requiredBytes = second as Long?
                val request = third as ExportRequest
                result.getOrThrow()
                val manager = first as ExportFileManager
                // Exports go into an `exports` subfolder of the app cache directory, which is
                // created on first use.
                val exportDir = File(manager.context.cacheDir, "exports")
                var partFile: File? = null
                return try {
                    // A failed mkdirs becomes an IOException, which the IOException catch below
                    // reports as WRITE_FAILED.
                    if (!exportDir.exists() && !exportDir.mkdirs()) {
                        throw IOException("Unable to create export cache directory")
                    }
                    // The directory is cleaned before the space check, so usableSpace is measured
                    // after the cleanup.
                    manager.cleanExportDirectory(exportDir)
                    // For example, needing 5,000,000 bytes with 4,000,000 usable returns
                    // NOT_ENOUGH_SPACE straight from invokeSuspend. Nothing has been written yet
                    // at this point, so there is nothing to delete.
                    if (requiredBytes != null && requiredBytes > 0L && exportDir.usableSpace < requiredBytes) {
                        return ExportFailed(request, ExportFailure(ExportErrorCode.NOT_ENOUGH_SPACE))
                    }
                    val fileName = manager.buildFileName(request)
                    val outputFile = File(exportDir, fileName)
                    // Written to a hidden part file first, then moved to its real name.
                    val tempFile = File(exportDir, ".$fileName.${UUID.randomUUID()}.part")
                    // The random UUID keeps two exports with the same file name from sharing a
                    // part file. Both paths are recorded before writing so that every catch block
                    // can delete them.
                    partFile = tempFile
                    target = outputFile
                    // `fourth` is the caller's writer. `use` closes the stream even if the writer
                    // throws, and the exception then reaches the catch blocks.
                    FileOutputStream(tempFile).use { stream ->
                        (fourth as (OutputStream) -> Unit).invoke(stream)
                        stream.flush()
                    }
                    // If rename fails, the file is copied and the part file removed. The copy does
                    // not overwrite, so an existing output file makes it throw, and that is
                    // reported as WRITE_FAILED.
                    if (!tempFile.renameTo(outputFile)) {
                        tempFile.copyTo(outputFile, false)
                        tempFile.delete()
                    }
                    // On success the result holds exactly one file: its content URI from
                    // manager.uriFor, its name, the MIME type of the requested format, and the
                    // File itself.
                    ExportSucceeded(
                        request,
                        listOf(
                            ExportedFile(
                                manager.uriFor(outputFile),
                                outputFile.name,
                                request.format.mimeType,
                                outputFile,
                            ),
                        ),
                    )
                } catch (e: CancellationException) {
                    // On cancellation both files are removed and the exception is rethrown, so the
                    // coroutine still ends as cancelled instead of returning a failed export.
                    partFile?.delete()
                    target?.delete()
                    throw e
                } catch (e: IllegalArgumentException) {
                    partFile?.delete()
                    target?.delete()
                    ExportFailed(request, ExportFailure(providerFailed, e))
                } catch (e: SecurityException) {
                    partFile?.delete()
                    target?.delete()
                    ExportFailed(request, ExportFailure(providerFailed, e))
                } catch (e: IOException) {
                    partFile?.delete()
                    target?.delete()
                    ExportFailed(request, ExportFailure(ExportErrorCode.WRITE_FAILED, e))
                } catch (e: Exception) {
                    // The catch order matters: the specific exceptions are matched first, and
                    // anything else becomes UNKNOWN. Every failure path deletes the part file and
                    // the output file.
                    partFile?.delete()
                    target?.delete()
                    ExportFailed(request, ExportFailure(ExportErrorCode.UNKNOWN, e))
                }
            }

            2 -> {
                result.getOrThrow()
                val context = first as Context
                val billingState = third as State<FireflyProBillingUiState>
                // The code's ordinal indexes CalendarShareMessageMap.billingMessageCodes. The
                // number found there picks the text: 1 gives no message, and a number outside 1–11
                // throws NoWhenBranchMatchedException.
                val messageCode = billingState.value.messageCode
                val message: String? = when (CalendarShareMessageMap.billingMessageCodes[messageCode.ordinal]) {
                    1 -> null
                    2, 3, 4, 5 -> context.getString(R.string.calendar_share_pro_activated_purchase_message)
                    6 -> context.getString(R.string.calendar_share_pro_product_not_found)
                    7 -> context.getString(R.string.calendar_share_pro_purchase_pending)
                    8 -> context.getString(R.string.calendar_share_pro_restore_not_found)
                    9, 10 -> context.getString(R.string.calendar_share_pro_billing_unavailable)
                    11 -> context.getString(R.string.calendar_share_pro_purchase_failed)
                    else -> throw NoWhenBranchMatchedException()
                }
                // A non-blank message is stored in the state held in `fourth` and also shown as a
                // short toast.
                if (message != null && !message.isBlank()) {
                    (fourth as MutableState<String?>).value = message
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
                // This is re-read from the state and runs even when the lookup produced no text,
                // so any code other than NONE is cleared in the view model.
                if (billingState.value.messageCode != FireflyProBillingMessageCode.NONE) {
                    (second as BookViewModel).clearBillingMessage()
                }
                return Unit
            }

            3 -> {
                result.getOrThrow()
                val purchased = second as State<Boolean>
                // The activated message is set only when both flags are true. Otherwise the
                // message state is left as it was, not cleared.
                if (purchased.value && (third as State<Boolean>).value) {
                    (fourth as MutableState<String?>).value =
                        (first as Context).getString(R.string.calendar_share_pro_activated_purchase_message)
                }
                return Unit
            }

            4 -> {
                result.getOrThrow()
                (second as MutableState<String?>).value = (first as State<String?>).value
                (fourth as MutableState<String?>).value = (third as State<String?>).value
                return Unit
            }

            5 -> {
                result.getOrThrow()
                val snapshot = first as StatisticsExportSnapshot
                val labels = second as StatisticsCsvLabels
                // The set of sections to include. Each section below is written only when it is in
                // this set.
                val sections = (fourth as State<Set<StatisticsSection>>).value
                val overview = third as StatisticsCsvOverview
                val builder = StringBuilder()
                // Byte order mark so spreadsheet apps read the file as UTF-8.
                builder.append('\uFEFF')
                // Each file starts with the report title, the period line and an optional
                // subtitle. A blank line then separates this header from the first section.
                builder.append(labels.reportTitle)
                builder.append('\n')
                builder.append(overview.periodLine)
                builder.append('\n')
                val subtitle = overview.subtitle
                if (!subtitle.isBlank()) {
                    builder.append(subtitle)
                    builder.append('\n')
                }
                builder.append('\n')
                // Every section ends with a blank line except BOOKS, which is always the last one
                // written.
                if (sections.contains(StatisticsSection.OVERVIEW)) {
                    builder.append(labels.overviewTitle)
                    builder.append('\n')
                    CsvWriter.appendRow(builder, labels.metricHeader, labels.valueHeader)
                    CsvWriter.appendRow(builder, labels.totalLabel, overview.total.toString())
                    val progress = labels.formatProgress(overview.progress)
                    // If formatProgress returns a blank string, the progress row is left out.
                    if (!progress.isBlank()) {
                        CsvWriter.appendRow(builder, labels.progressLabel, progress)
                    }
                    CsvWriter.appendRow(builder, labels.sessionsLabel, overview.sessions.toString())
                    CsvWriter.appendRow(builder, labels.minutesLabel, overview.minutes.toString())
                    CsvWriter.appendRow(builder, labels.daysLabel, overview.days.toString())
                    val average = overview.average
                    // Locale.US always gives a dot decimal separator, so 1.5 becomes "1.50"
                    // whatever the device locale. An average of zero or less leaves the row out.
                    if (average > 0f) {
                        CsvWriter.appendRow(builder, labels.averageLabel, String.format(Locale.US, "%.2f", average))
                    }
                    val currentStreak = overview.currentStreak
                    // Streak rows appear only for positive values, so a zero streak leaves no row
                    // at all.
                    if (currentStreak > 0) {
                        CsvWriter.appendRow(builder, labels.currentStreakLabel, currentStreak.toString())
                    }
                    val longestStreak = overview.longestStreak
                    if (longestStreak > 0) {
                        CsvWriter.appendRow(builder, labels.longestStreakLabel, longestStreak.toString())
                    }
                    builder.append('\n')
                }
                if (sections.contains(StatisticsSection.ACTIVITY) && snapshot.summary.dailyActivity.isNotEmpty()) {
                    // A day is dropped only when it has no progress, no minutes and no sessions. A
                    // day with 5 minutes but no sessions is kept. If every day is dropped, the
                    // section has no title either.
                    val activeDays = snapshot.summary.dailyActivity.filter {
                        !(it.progress.isEmpty() && it.readingMinutes <= 0 && it.sessions <= 0)
                    }
                    if (activeDays.isNotEmpty()) {
                        builder.append(labels.activityTitle)
                        builder.append('\n')
                        CsvWriter.appendRow(
                            builder,
                            labels.dateHeader,
                            labels.progressHeader,
                            labels.minutesHeader,
                            labels.sessionsHeader,
                        )
                        for (day in activeDays) {
                            CsvWriter.appendRow(
                                builder,
                                day.date.toString(),
                                labels.formatProgress(day.progress),
                                day.readingMinutes.toString(),
                                day.sessions.toString(),
                            )
                        }
                        builder.append('\n')
                    }
                }
                if (sections.contains(StatisticsSection.GENRES) && snapshot.genres.isNotEmpty()) {
                    builder.append(labels.genresTitle)
                    builder.append('\n')
                    CsvWriter.appendRow(
                        builder,
                        labels.genreHeader,
                        labels.booksHeader,
                        labels.progressHeader,
                        labels.minutesHeader,
                        labels.sessionsHeader,
                    )
                    // Genres and authors are sorted with comparators from j0_2, using arguments 20
                    // and 21. Formats and books keep the snapshot's order.
                    val sortedGenres = snapshot.genres.sortedWith(
                        com.google.android.gms.location.j0_2(20) as Comparator<GenreStats>,
                    )
                    for (stats in sortedGenres) {
                        CsvWriter.appendRow(
                            builder,
                            stats.name,
                            stats.booksCount.toString(),
                            labels.formatProgress(stats.progress),
                            stats.readingMinutes.toString(),
                            stats.sessions.toString(),
                        )
                    }
                    builder.append('\n')
                }
                if (sections.contains(StatisticsSection.AUTHORS) && snapshot.authors.isNotEmpty()) {
                    builder.append(labels.authorsTitle)
                    builder.append('\n')
                    CsvWriter.appendRow(
                        builder,
                        labels.authorHeader,
                        labels.completedHeader,
                        labels.totalBooksHeader,
                        labels.progressHeader,
                        labels.minutesHeader,
                        labels.sessionsHeader,
                    )
                    val sortedAuthors = snapshot.authors.sortedWith(
                        com.google.android.gms.location.j0_2(21) as Comparator<AuthorStats>,
                    )
                    for (stats in sortedAuthors) {
                        CsvWriter.appendRow(
                            builder,
                            stats.name,
                            stats.completedBooks.toString(),
                            stats.booksCount.toString(),
                            labels.formatProgress(stats.progress),
                            stats.readingMinutes.toString(),
                            stats.sessions.toString(),
                        )
                    }
                    builder.append('\n')
                }
                if (sections.contains(StatisticsSection.FORMATS) && snapshot.formats.isNotEmpty()) {
                    builder.append(labels.formatsTitle)
                    builder.append('\n')
                    CsvWriter.appendRow(
                        builder,
                        labels.formatHeader,
                        labels.booksHeader,
                        labels.progressHeader,
                        labels.minutesHeader,
                        labels.sessionsHeader,
                    )
                    // Format names come from labels.formatLabel, not from the raw format value.
                    for (stats in snapshot.formats) {
                        CsvWriter.appendRow(
                            builder,
                            labels.formatLabel(stats.format),
                            stats.booksCount.toString(),
                            labels.formatProgress(stats.progress),
                            stats.readingMinutes.toString(),
                            stats.sessions.toString(),
                        )
                    }
                    builder.append('\n')
                }
                if (sections.contains(StatisticsSection.BOOKS) && snapshot.books.isNotEmpty()) {
                    builder.append(labels.booksTitle)
                    builder.append('\n')
                    CsvWriter.appendRow(
                        builder,
                        labels.titleHeader,
                        labels.authorHeader,
                        labels.statusHeader,
                        labels.progressHeader,
                        labels.minutesHeader,
                    )
                    for (stats in snapshot.books) {
                        CsvWriter.appendRow(
                            builder,
                            stats.title,
                            stats.author,
                            stats.status,
                            labels.formatProgress(stats.progress),
                            stats.readingMinutes.toString(),
                        )
                    }
                }
                // Returns the whole CSV as one string. Writing it to a file is left to the caller.
                return builder.toString()
            }

            6 -> {
                val producer = third as EntryModelProducer
                val dateLabels = second as MutableStateFlow<List<String>>
                val logs = first as List<ReadingLog>
                result.getOrThrow()
                // With no logs, the chart gets one blank label and two flat zero points, so it
                // still has something to draw.
                if (logs.isEmpty()) {
                    dateLabels.value = listOf("")
                    producer.setEntries(listOf(PointEntry(0f, 0f), PointEntry(1f, 0f)))
                } else {
                    // LinkedHashMap keeps days in the order they first appear in the logs. Days
                    // are not sorted, so the chart follows the order of the input list.
                    val pagesByDay = LinkedHashMap<String, Int>()
                    for (log in logs) {
                        // The SimpleDateFormat in `fourth` sets the day key. Logs that format to
                        // the same text are merged into one day.
                        val day = (fourth as SimpleDateFormat).format(Date(log.date))
                        val pagesSoFar = pagesByDay[day] ?: 0
                        pagesByDay[day] = log.pagesRead + pagesSoFar
                    }
                    val days = pagesByDay.keys.toList()
                    // Running total of pages, one point per day.
                    var total = 0
                    // Each point is the running total, not the pages for that day. For example,
                    // days with 10, 0 and 25 pages give the points (0,10), (1,10) and (2,35).
                    var entries: List<ChartPoint> = pagesByDay.values.mapIndexed { index, pages ->
                        total += pages
                        PointEntry(index.toFloat(), total.toFloat())
                    }
                    dateLabels.value = days
                    // This only happens with a single day. For example, 12 pages on one day gives
                    // (0,12) and (1,12), while the labels keep one entry.
                    if (entries.size < 2) {
                        // A line needs two points, so the single day is repeated one step to the right.
                        val last = entries.lastOrNull() ?: PointEntry(0f, 0f)
                        entries = entries + PointEntry(last.x + 1f, last.y)
                    }
                    producer.setEntries(entries)
                }
                return Unit
            }

            7 -> return renderStatsPoster(result)

            8 -> {
                result.getOrThrow()
                val renderer = first as ReadingSummaryPosterRenderer
                val request = second as ShareRenderRequest
                val books = third as List<ReadingSummaryBook>
                val covers = fourth as List<Bitmap?>
                val width = request.size.width
                val height = request.size.height
                // Layout is designed at 1080 wide: a 1080 px request gives scale 1, and 540 px
                // gives 0.5. Vertical positions use the same width-based scale.
                val scale = width / 1080f
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                val content = request.template.content as ReadingSummaryPosterContent
                // Drawing order sets the layering: background, header, headline, stats and covers,
                // then the divider and the footer on top.
                try {
                    ReadingSummaryPosterRenderer.drawBackground(canvas, width, height, scale)
                    renderer.drawHeader(canvas, content, scale)
                    ReadingSummaryPosterRenderer.drawHeadline(canvas, content, scale)
                    ReadingSummaryPosterRenderer.drawStats(canvas, content, scale)
                    ReadingSummaryPosterRenderer.drawCovers(canvas, content, books, covers, scale)
                    val left = scale * 68f
                    val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(46, 255, 255, 255) }
                    // A divider 2 design pixels tall, running from x 68 to 1012 at y 1260.
                    canvas.drawRect(left, scale * 1260f, scale * 1012f, scale * 1262f, dividerPaint)
                    ReadingSummaryPosterRenderer.drawText(
                        canvas,
                        content.footer,
                        left,
                        scale * 1311f,
                        scale * 22f,
                        ReadingSummaryPosterRenderer.mutedColor,
                        false,
                    )
                    return bitmap
                } catch (e: Exception) {
                    // On any failure the bitmap is recycled so it is not leaked, and the exception
                    // is passed on to the caller.
                    if (!bitmap.isRecycled) {
                        bitmap.recycle()
                    }
                    throw e
                }
            }

            // Stages 7 and 9 return a new bitmap that belongs to the caller; neither recycles it
            // on success.
            9 -> return renderBookPoster(result)

            else -> {
                val shown = fourth as Ref.BooleanRef
                val type = third as ReminderType
                val prefs = first as MutablePreferences
                result.getOrThrow()
                // The record holds the last reminder day and a comma-separated list of the
                // reminder types sent that day. `today` in `second` is compared with the stored
                // day as plain text.
                val storedDay = prefs[ReminderPreferences.lastReminderDay]
                val today = second as String
                // When the stored day differs from today, the old list is ignored and counting
                // starts again from empty.
                val sentTypes: MutableSet<String> = if (storedDay == today) {
                    val stored = prefs[ReminderPreferences.sentReminderTypes]
                    (stored ?: "").split(',').map { it.trim() }.filter { !it.isBlank() }.toMutableSet()
                } else {
                    LinkedHashSet()
                }
                // A type already sent today is never shown twice on the same day.
                if (sentTypes.contains(type.key)) {
                    shown.element = false
                } else {
                    val adaptiveSent = sentTypes.any { it == "smart" || it == "recovery" }
                    // After a smart or recovery reminder only the daily reminder may still go out today.
                    val allowed = type == ReminderType.DAILY_REMINDER || !adaptiveSent
                    // The outcome goes back to the caller through the BooleanRef in `fourth`,
                    // because this branch itself returns Unit.
                    shown.element = allowed
                    if (allowed) {
                        sentTypes.add(type.key)
                    }
                }
                // Today's date and the list are written on every call, sorted, so {smart,
                // recovery} is stored as "recovery,smart".
                prefs[ReminderPreferences.lastReminderDay] = today
                prefs[ReminderPreferences.sentReminderTypes] = sentTypes.sorted().joinToString(",")
                return Unit
            }
        }
    }

    /**
     * Draws the monthly summary poster with every coordinate in 1080-wide design units times
     * scale. The bitmap is sized from the request: a gradient background, a logo and titles, a
     * headline with a pill, a 2×2 grid of stat cards, a row of covers, an optional note, a divider
     * and a footer.
     */
    private fun renderStatsPoster(result: Result<Any?>): Bitmap {
        result.getOrThrow()
        val renderer = first as ReadingSummaryCollageRenderer
        val request = second as ShareRenderRequest
        val books = third as List<ReadingSummaryBook>
        val covers = fourth as List<Bitmap?>
        val content = request.template.content as MonthlySummaryShareContent
        val canvasX = request.size.width
        val posterSize = request.size.height
        val scale = canvasX.toFloat() / 1080f
        val bitmap = Bitmap.createBitmap(canvasX, posterSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // A diagonal three-colour gradient from the top-left to the bottom-right corner. Null
        // positions spread the colours evenly.
        val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = LinearGradient(
                0f,
                0f,
                canvasX.toFloat(),
                posterSize.toFloat(),
                intArrayOf(Color.rgb(9, 25, 48), Color.rgb(18, 52, 83), Color.rgb(52, 35, 74)),
                null,
                Shader.TileMode.CLAMP,
            )
        }
        canvas.drawRect(0f, 0f, canvasX.toFloat(), posterSize.toFloat(), backgroundPaint)
        val glowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(38, 255, 203, 92) }
        // Two translucent circles near opposite corners, drawn with the same paint.
        canvas.drawCircle(930f * scale, 120f * scale, 220f * scale, glowPaint)
        canvas.drawCircle(110f * scale, 1110f * scale, 260f * scale, glowPaint)
        val logoSize = 92f * scale
        // Kept at one pixel or more, so a very small scale never asks the decoder for a zero-sized
        // image.
        val logoPixels = maxOf(1, logoSize.toInt())
        val logo = BitmapDecoder.decodeSampled(
            renderer.context.resources,
            R.drawable.ic_firefly_nav_stats,
            logoPixels,
            logoPixels,
        )
        // If the logo fails to decode, it is skipped. It is recycled right after its one draw.
        if (logo != null) {
            canvas.drawBitmap(
                logo,
                null,
                RectF(scale * 68f, scale * 62f, scale * 160f, scale * 154f),
                Paint(Paint.ANTI_ALIAS_FLAG).apply { isFilterBitmap = true },
            )
            logo.recycle()
        }
        // Title and subtitle start to the right of the logo, which ends at x 160 in design units.
        val titleX = scale * 178f
        ReadingSummaryCollageRenderer.drawText(
            canvas,
            content.title,
            titleX,
            scale * 105f,
            scale * 34f,
            ReadingSummaryCollageRenderer.accentColor,
            true,
        )
        // This one value is used for the subtitle size, the text inset inside stat cards and the
        // corner radius of the empty-books box.
        val extent = scale * 24f
        ReadingSummaryCollageRenderer.drawText(
            canvas,
            content.subtitle,
            titleX,
            scale * 144f,
            extent,
            ReadingSummaryCollageRenderer.mutedColor,
            false,
        )
        val centerX = scale * 68f
        // Used both as the headline text size and as the baseline offset of each card's value.
        val valueOffset = scale * 58f
        ReadingSummaryCollageRenderer.drawText(canvas, content.headline, centerX, scale * 254f, valueOffset, Color.WHITE, true)
        // The pill is 54 design units tall (282 to 336), so a radius of 27 gives fully rounded
        // ends.
        val y28 = 27f * scale
        canvas.drawRoundRect(
            RectF(centerX, 282f * scale, 400f * scale, 336f * scale),
            y28,
            y28,
            Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(52, 255, 203, 92) },
        )
        val y22 = scale * 22f
        ReadingSummaryCollageRenderer.drawText(
            canvas,
            content.badge,
            logoSize,
            scale * 319f,
            y22,
            ReadingSummaryCollageRenderer.accentColor,
            true,
        )
        val statCards = listOf(
            content.booksValue to content.booksLabel,
            content.pagesValue to content.pagesLabel,
            content.timeValue to content.timeLabel,
            content.streakValue to content.streakLabel,
        )
        // Two columns by two rows of stat cards.
        statCards.forEachIndexed { index, pair ->
            val cardLeft = ((index % 2) * 482f + 68f) * scale
            // Cards are 448×136 with tops at 374 and 538. For example, index 0 sits at (68,374), 1
            // at (550,374), 2 at (68,538) and 3 at (550,538), all times scale.
            val cardTop = ((index / 2) * 164f + 374f) * scale
            val cardRect = RectF(cardLeft, cardTop, 448f * scale + cardLeft, 136f * scale + cardTop)
            val cardRadius = scale * 28f
            canvas.drawRoundRect(
                cardRect,
                cardRadius,
                cardRadius,
                Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(38, 255, 255, 255) },
            )
            // Value and label share this x. Their baselines are 58 and 101 design units below the
            // card top.
            val textX = extent + cardLeft
            ReadingSummaryCollageRenderer.drawText(
                canvas,
                pair.first,
                textX,
                valueOffset + cardTop,
                scale * 38f,
                ReadingSummaryCollageRenderer.accentColor,
                true,
            )
            ReadingSummaryCollageRenderer.drawText(
                canvas,
                pair.second,
                textX,
                101f * scale + cardTop,
                scale * 21f,
                ReadingSummaryCollageRenderer.mutedColor,
                false,
            )
        }
        ReadingSummaryCollageRenderer.drawText(canvas, content.booksTitle, centerX, scale * 754f, scale * 30f, Color.WHITE, true)
        val coverY = 790f * scale
        val coverWidth = scale * 154f
        val coverH = 230f * scale
        val coverGap = scale * 28f
        // Each cover slot is 154×230 and steps 182 to the right. For example, index 2 starts at 68
        // + 364 = 432 design units.
        books.forEachIndexed { index, book ->
            val coverLeft = (coverWidth + coverGap) * index + centerX
            val coverRect = RectF(coverLeft, coverY, coverLeft + coverWidth, coverY + coverH)
            // A missing or recycled cover, including one beyond the end of `covers`, gets a
            // placeholder tile instead.
            val cover = covers.getOrNull(index)
            if (cover != null && !cover.isRecycled) {
                val coverRadius = 18f * scale
                // Center-crop the cover to the slot's aspect ratio.
                val srcRect = run {
                    // For example, a 300×600 cover in a slot with ratio about 0.67 takes the else
                    // branch. The crop height is 448 and the top is 76, giving Rect(0,76,300,524).
                    val dstAspect = coverRect.width() / coverRect.height()
                    val srcAspect = cover.width.toFloat() / cover.height
                    if (srcAspect > dstAspect) {
                        val cropWidth = (cover.height * dstAspect).toInt().coerceAtLeast(1)
                        val left = ((cover.width - cropWidth) / 2).coerceAtLeast(0)
                        Rect(left, 0, minOf(cover.width, left + cropWidth), cover.height)
                    } else {
                        val cropHeight = (cover.width / dstAspect).toInt().coerceAtLeast(1)
                        val top = ((cover.height - cropHeight) / 2).coerceAtLeast(0)
                        Rect(0, top, cover.width, minOf(cover.height, top + cropHeight))
                    }
                }
                val coverPath = Path().apply { addRoundRect(coverRect, coverRadius, coverRadius, Path.Direction.CW) }
                // Saving and restoring around the clip keeps the rounded clip to this one cover.
                val checkpoint = canvas.save()
                canvas.clipPath(coverPath)
                canvas.drawBitmap(cover, srcRect, coverRect, Paint(Paint.ANTI_ALIAS_FLAG).apply { isFilterBitmap = true })
                canvas.restoreToCount(checkpoint)
            } else {
                val coverRadius = 18f * scale
                canvas.drawRoundRect(
                    coverRect,
                    coverRadius,
                    coverRadius,
                    Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(55, 255, 255, 255) },
                )
                // Shows the first letter of the title, uppercased, centred horizontally, with the
                // baseline one corner radius below the slot centre. An empty title draws nothing
                // here.
                canvas.drawText(
                    book.title.take(1).uppercase(Locale.ROOT),
                    coverRect.centerX(),
                    coverRect.centerY() + coverRadius,
                    Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        textSize = 48f * scale
                        color = ReadingSummaryCollageRenderer.accentColor
                        textAlign = Paint.Align.CENTER
                        typeface = Typeface.DEFAULT_BOLD
                    },
                )
            }
        }
        // With no books, one wide translucent box fills the row instead. It is 150 design units
        // tall, from 790 down to 940.
        if (books.isEmpty()) {
            canvas.drawRoundRect(
                RectF(centerX, coverY, scale * 1012f, (coverY / scale + 150f) * scale),
                extent,
                extent,
                Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(28, 255, 255, 255) },
            )
        }
        // The note line is drawn only when the content has one.
        content.note?.let {
            ReadingSummaryCollageRenderer.drawText(
                canvas,
                it,
                centerX,
                scale * 1090f,
                scale * 23f,
                ReadingSummaryCollageRenderer.mutedColor,
                false,
            )
        }
        canvas.drawRect(
            centerX,
            1214f * scale,
            scale * 1012f,
            scale * 1216f,
            Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(46, 255, 255, 255) },
        )
        ReadingSummaryCollageRenderer.drawText(
            canvas,
            content.footer,
            centerX,
            scale * 1282f,
            y22,
            ReadingSummaryCollageRenderer.mutedColor,
            false,
        )
        return bitmap
    }

    /**
     * Draws a single-book poster at a fixed 1080×1920, ignoring any requested size. It uses
     * unscaled pixel coordinates inside a rounded white card. It reads a Context from `first`, an
     * optional cover from `second`, the Book held in isDarkTheme from `third` and that book's logs
     * held in `text` from `fourth`.
     */
    private fun renderBookPoster(result: Result<Any?>): Bitmap {
        val text = fourth as List<ReadingLog>
        val isDarkTheme = third as Book
        result.getOrThrow()
        val y22 = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        val scaledY30 = Canvas(y22)
        val y32 = Color.parseColor("#F6F8FF")
        val defaultProjectEncoding = Color.parseColor("#07162F")
        val defaultRawEncoding = Color.parseColor("#64748B")
        val defaultOutputEncoding = Color.parseColor("#F2B84B")
        val defaultControlWeight = Color.parseColor("#1E5BFF")
        val coverSize = Color.parseColor("#E6ECF5")
        scaledY30.drawColor(y32)
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. These paints are used for the title, the author and
        // progress label, the tag line and the progress value.
        val y34 = TextPaint(1).apply {
            color = defaultProjectEncoding
            textSize = 56f
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
        val scaledY44 = TextPaint(1).apply {
            color = defaultRawEncoding
            textSize = 36f
        }
        val height = TextPaint(1).apply {
            color = defaultRawEncoding
            textSize = 30f
        }
        val bulletin = TextPaint(1).apply {
            color = defaultProjectEncoding
            textSize = 42f
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
        // The card is inset 64 px at the sides, 160 from the top and 180 from the bottom, giving
        // 952 px of width.
        val font = RectF(64f, 160f, 1080f - 64f, 1920f - 180f)
        // The card is filled first and then outlined with a 3 px stroke of the same rounded shape.
        scaledY30.drawRoundRect(font, 48f, 48f, PaintFactory.create(1, -1))
        scaledY30.drawRoundRect(
            font,
            48f,
            48f,
            PaintFactory.create(1, coverSize).apply {
                style = Paint.Style.STROKE
                strokeWidth = 3f
            },
        )
        val cropRegion = font.top + 64f
        val context = first as Context
        scaledY30.drawText(
            context.getString(R.string.bd33_share_image_header),
            font.left + 56f,
            cropRegion,
            TextPaint(bulletin).apply {
                textSize = 40f
                color = defaultControlWeight
            },
        )
        val checkerRow = cropRegion + 56f
        // The cover slot is 248×360, placed 56 px inside the card and 56 px below the header
        // baseline.
        val errorProjectEncoding = RectF(font.left + 56f, checkerRow, font.left + 304f, checkerRow + 360f)
        val coverCorner = 28f
        // The tinted fill is drawn first, so without a cover the slot stays a tinted box. A cover
        // is stretched over the whole slot rather than cropped.
        scaledY30.drawRoundRect(errorProjectEncoding, coverCorner, coverCorner, Paint(1).apply { color = Color.parseColor("#EDF2FF") })
        val renderer = second as Bitmap?
        renderer?.let { cover ->
            val path = Path().apply { addRoundRect(errorProjectEncoding, coverCorner, coverCorner, Path.Direction.CW) }
            val checkpoint = scaledY30.save()
            try {
                scaledY30.clipPath(path)
                scaledY30.drawBitmap(cover, null, errorProjectEncoding, Paint(1).apply { isFilterBitmap = true })
            } finally {
                // finally restores the clip even if drawBitmap throws.
                scaledY30.restoreToCount(checkpoint)
            }
        }
        val errorRawEncoding = errorProjectEncoding.right + 36f
        // For example, with the card from 64 to 1016, the cover ends at 368. Text then starts at
        // 404 and is 1016 − 404 − 56 = 556 px wide.
        val errorControlWeight = (font.right - errorRawEncoding - 56f).toInt()
        var errorOutputEncoding = errorProjectEncoding.top + 12f
        val errorStage = isDarkTheme.title.ifBlank { context.getString(R.string.pdf_no_title) }
        // The value drawWrappedText returns is added to the running y, plus a gap, so the author
        // is placed below however many title lines were drawn. A blank title or author falls back
        // to a placeholder string.
        errorOutputEncoding += BookReportRenderer.drawWrappedText(
            errorRawEncoding,
            errorOutputEncoding,
            errorControlWeight,
            4,
            scaledY30,
            y34,
            errorStage,
        ) + 18f
        val errorCropRegion = isDarkTheme.author.ifBlank { context.getString(R.string.pdf_unknown_author) }
        errorOutputEncoding += BookReportRenderer.drawWrappedText(
            errorRawEncoding,
            errorOutputEncoding,
            errorControlWeight,
            2,
            scaledY30,
            scaledY44,
            errorCropRegion,
        ) + 26f
        // Known status codes are shown as localized text. Any other status is shown as it is
        // stored.
        val errorCopy = when (isDarkTheme.status) {
            "READING" -> context.getString(R.string.pdf_status_reading)
            "FINISHED", "COMPLETED" -> context.getString(R.string.pdf_status_finished)
            "PLANNING", "PLANNED" -> context.getString(R.string.pdf_status_planned)
            else -> isDarkTheme.status
        }
        // The pill's width is the text width plus 42, with the text drawn 21 px in. A radius of
        // 999 is larger than half the 54 px height, so the ends are fully round.
        val errorCheckerRow = errorRawEncoding + TextPaint(1).apply {
            color = defaultProjectEncoding
            textSize = 30f
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }.measureText(errorCopy) + 42f
        scaledY30.drawRoundRect(
            RectF(errorRawEncoding, errorOutputEncoding, errorCheckerRow, errorOutputEncoding + 54f),
            999f,
            999f,
            PaintFactory.create(1, defaultOutputEncoding),
        )
        scaledY30.drawText(errorCopy, errorRawEncoding + 21f, errorOutputEncoding + 37f, TextPaint(1).apply {
            color = defaultProjectEncoding
            textSize = 30f
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        })
        val errorRegionWeight = errorProjectEncoding.bottom + 72f
        // Seconds are turned into whole minutes with the remainder dropped. For example, 5430 s
        // becomes 90 min, shown as 1 h 30 min by the time card below.
        val errorLeft = text.sumOf { it.durationSeconds }
        val errorCurrentPageWeight = (errorLeft / 60).toInt()
        // Sessions count every log. Reading days count distinct yyyy-MM-dd dates, so two logs on
        // the same date count once.
        val errorTotalPageWeight = text.size
        val errorTop = text.map {
            SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(it.date))
        }.toSet().size
        val errorGoalWeight = text.sumOf { it.pagesRead }
        // For example, page 150 of 300 gives 50. A negative current page counts as 0, the result
        // is capped at 0–100, and a page count of zero gives 0.
        val errorCheckedWeight = if (isDarkTheme.pageCount > 0) {
            ((maxOf(isDarkTheme.currentPage, 0).toFloat() / isDarkTheme.pageCount) * 100f).toInt().coerceIn(0, 100)
        } else {
            0
        }
        // Two columns with a 22 px gap inside 56 px insets: (952 − 112 − 22) / 2 = 409 px per
        // card.
        val errorUiState = (font.width() - 56f * 2f - 22f) / 2f
        val errorState = font.left + 56f
        BookReportRenderer.drawMetricCard(
            scaledY30,
            errorState,
            errorRegionWeight,
            errorUiState,
            context.getString(R.string.bd31_metric_sessions),
            errorTotalPageWeight.toString(),
            defaultProjectEncoding,
            defaultRawEncoding,
            coverSize,
        )
        val errorAction = font.left + 56f + errorUiState + 22f
        BookReportRenderer.drawMetricCard(
            scaledY30,
            errorAction,
            errorRegionWeight,
            errorUiState,
            context.getString(R.string.bd31_metric_reading_days),
            errorTop.toString(),
            defaultProjectEncoding,
            defaultRawEncoding,
            coverSize,
        )
        val errorSummary = font.left + 56f
        // The second row of metric cards starts 190 px below the first.
        val errorDetail = errorRegionWeight + 190f
        val errorStatus = context.getString(R.string.bd31_metric_time)
        val errorTitle = errorCurrentPageWeight / 60
        val errorBody = errorCurrentPageWeight % 60
        BookReportRenderer.drawMetricCard(
            scaledY30,
            errorSummary,
            errorDetail,
            errorUiState,
            errorStatus,
            if (errorTitle > 0) context.getString(R.string.bd33_time_hours_minutes, errorTitle, errorBody) else context.getString(R.string.bd33_time_minutes, errorBody),
            defaultProjectEncoding,
            defaultRawEncoding,
            coverSize,
        )
        val errorFailureCopy = font.left + 56f + errorUiState + 22f
        BookReportRenderer.drawMetricCard(
            scaledY30,
            errorFailureCopy,
            errorDetail,
            errorUiState,
            context.getString(R.string.bd31_metric_pages),
            errorGoalWeight.toString(),
            defaultProjectEncoding,
            defaultRawEncoding,
            coverSize,
        )
        val errorCancelCopy = errorRegionWeight + 420f
        scaledY30.drawText(context.getString(R.string.poster_progress), font.left + 56f, errorCancelCopy, scaledY44)
        val errorCardWidth = errorCancelCopy + 58f
        scaledY30.drawText(
            context.getString(R.string.poster_progress_value, isDarkTheme.currentPage, isDarkTheme.pageCount, errorCheckedWeight),
            font.left + 56f,
            errorCardWidth,
            bulletin,
        )
        val errorLineHeight = errorCardWidth + 36f
        // The track spans the full 840 px inner width, and the fill width follows the percent. For
        // example, 50% fills 420 px.
        val errorLineWidth = RectF(font.left + 56f, errorLineHeight, font.right - 56f, errorLineHeight + 24f)
        scaledY30.drawRoundRect(errorLineWidth, 999f, 999f, Paint(1).apply { color = Color.parseColor("#E8EEF8") })
        scaledY30.drawRoundRect(
            RectF(
                errorLineWidth.left,
                errorLineWidth.top,
                errorCheckedWeight / 100f * errorLineWidth.width() + errorLineWidth.left,
                errorLineWidth.bottom,
            ),
            999f,
            999f,
            PaintFactory.create(1, defaultControlWeight),
        )
        val errorMessageWeight = errorLineHeight + 100f
        // Genre, language (uppercased) and book type are added, skipping null or blank ones.
        // Because this is a set, a repeated value appears only once.
        val errorMessage = buildSet {
            isDarkTheme.genre?.takeIf { !it.isBlank() }?.let { add(it) }
            isDarkTheme.languageCode?.takeIf { !it.isBlank() }?.let { add(it.uppercase(Locale.ROOT)) }
            isDarkTheme.bookType?.takeIf { !it.isBlank() }?.let { add(it) }
        }
        val errorCropWeight = errorMessage.joinToString(" • ")
        // The tag line is drawn only when at least one tag remains.
        if (!errorCropWeight.isBlank()) {
            BookReportRenderer.drawWrappedText(
                font.left + 56f,
                errorMessageWeight,
                (font.width() - 56f * 2f).toInt(),
                2,
                scaledY30,
                height,
                errorCropWeight,
            )
        }
        // Footer centred horizontally, 96 px above the bottom edge.
        scaledY30.drawText(
            context.getString(R.string.poster_created_with),
            1080f / 2f,
            1920f - 96f,
            Paint(1).apply {
                color = defaultRawEncoding
                textSize = 34f
                textAlign = Paint.Align.CENTER
            },
        )
        return y22
    }
}
