/*
 * Turns stored books, reading logs and quotes into shareable files and images: three UTF-8 CSV
 * tables, a paged yearly PDF summary, and portrait poster bitmaps. Each export reads its data from
 * the BookDao passed in, writes under the app cache directory, and returns the produced files
 * wrapped in ScanResult or FileResultCopy. The PDF builder keeps a running vertical cursor and the
 * current page canvas in local variables shared by its nested drawing helpers, so a page break
 * inside any helper moves all later drawing onto the new page. Cover images for posters and cards
 * go through loadImage, which tries local sources first, then Coil's caches, then the network.
 */
package app.export2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import androidx.core.graphics.drawable.toBitmap
import app.graphics.PaintFactory
import app.notification.NotificationHelper
import app.notification.decodeSampledBitmap
import app.ui.SharePosterTask
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Dimension
import coil.size.Size
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookDao
import com.zalnelor.fireflybookdiary.data.ReadingFormatBackupGuard
import com.zalnelor.fireflybookdiary.data.ReadingLog
import java.io.File
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The class holds no fields, and every input arrives as a parameter, so any instance gives the
 * same results.
 */
class BookReportRenderer(  ) {

    /**
     * Writes books.csv, reading_logs.csv and quotes.csv into a new cache subfolder named after the
     * current millisecond time, so each export lands in its own folder. All DAO reads finish
     * before the first file is opened.
     */
    suspend fun exportCsvFiles(context: Context, dao: BookDao): ScanResult {
        val dir = File(context.cacheDir, "exports/csv_" + System.currentTimeMillis())
        dir.mkdirs()

        val rawBooks = dao.getAllBooksOnce()
        // Logs are normalized against the already normalized book list, so books must be
        // normalized before logs.
        val books = ReadingFormatBackupGuard.normalizeBooks(rawBooks)
        val rawLogs = dao.getAllLogsOnce()
        val logs = ReadingFormatBackupGuard.normalizeLogs(rawLogs, books)
        // Quotes are written exactly as read, with no normalization step.
        val quotes = dao.getAllQuotesOnce()

        val booksFile = File(dir, "books.csv")
        // The writer's use block also closes the underlying stream, and each file is fully written
        // and closed before the next one starts.
        booksFile.outputStream().use { out ->
            OutputStreamWriter(out, StandardCharsets.UTF_8).use { w ->
                w.write("\uFEFF")
                // The byte order mark written just before this line lets spreadsheet programs
                // detect UTF-8. Header names are plain identifiers, so they are joined without
                // escaping.
                w.write(
                    listOf(
                        "id",
                        "title",
                        "author",
                        "description",
                        "rating",
                        "startPage",
                        "pageCount",
                        "currentPage",
                        "languageCode",
                        "bookFormat",
                        "ebookProgressPercent",
                        "audioCurrentMinute",
                        "audioTotalMinutes",
                        "genre",
                        "tags",
                        "collections",
                        "publisher",
                        "year",
                        "startDate",
                        "finishDate",
                        "completionDatePrecision",
                        "status",
                        "isbn",
                        "coverUrl",
                        "dateAdded"
                    ).joinToString(",")
                )
                w.write("\n")
                // One row per book, in the header's column order. Tag and collection lists are
                // collapsed into a single field with ";" separators before csvEscape runs, so tags
                // a and b become a;b. Null values become empty fields.
                for (b in books) {
                    w.write(
                        listOf(
                            b.id,
                            b.title,
                            b.author,
                            b.description,
                            b.rating,
                            b.startPage,
                            b.pageCount,
                            b.currentPage,
                            b.languageCode,
                            b.bookType,
                            b.ebookProgressPercent,
                            b.audioCurrentMinute,
                            b.audioTotalMinutes,
                            b.genre,
                            b.tags.joinToString(";"),
                            b.collections.joinToString(";"),
                            b.publisher,
                            b.year,
                            b.startDate,
                            b.finishDate,
                            b.completionDatePrecision,
                            b.status,
                            b.isbn,
                            b.coverUrl,
                            b.dateAdded
                        ).joinToString(",") { csvEscape(it) } + "\n"
                    )
                }
            }
        }

        val logsFile = File(dir, "reading_logs.csv")
        logsFile.outputStream().use { out ->
            OutputStreamWriter(out, StandardCharsets.UTF_8).use { w ->
                w.write("\uFEFF")
                w.write(
                    listOf(
                        "id",
                        "bookId",
                        "date",
                        "pagesRead",
                        "durationSeconds",
                        "bookFormat",
                        "progressKind",
                        "startProgressValue",
                        "endProgressValue"
                    ).joinToString(",")
                )
                w.write("\n")
                // Log rows use the same scheme: nine columns matching the header above, each
                // passed through csvEscape.
                for (l in logs) {
                    w.write(
                        listOf(
                            l.id,
                            l.bookId,
                            l.date,
                            l.pagesRead,
                            l.durationSeconds,
                            l.bookFormat,
                            l.progressKind,
                            l.startProgressValue,
                            l.endProgressValue
                        ).joinToString(",") { csvEscape(it) } + "\n"
                    )
                }
            }
        }

        val quotesFile = File(dir, "quotes.csv")
        quotesFile.outputStream().use { out ->
            OutputStreamWriter(out, StandardCharsets.UTF_8).use { w ->
                w.write("\uFEFF")
                // Quote rows carry free text in text and note, which are the fields most likely to
                // need quoting.
                w.write(listOf("id", "bookId", "text", "page", "note", "dateAdded").joinToString(","))
                w.write("\n")
                for (q in quotes) {
                    w.write(
                        listOf(
                            q.id,
                            q.bookId,
                            q.text,
                            q.page,
                            q.note,
                            q.dateAdded
                        ).joinToString(",") { csvEscape(it) } + "\n"
                    )
                }
            }
        }

        // The file list keeps the write order: books, logs, quotes.
        return ScanResult(dir, listOf(booksFile, logsFile, quotesFile))
    }

    /**
     * Renders one calendar year of reading to a multi-page PDF in cacheDir/exports and returns it;
     * a null year means the current year. The layout order is fixed: header, summary card, monthly
     * bar chart, then two ranked lists, with page breaks added where needed. The PdfDocument is
     * created, written and closed within this call.
     */
    suspend fun buildYearReportPdf(context: Context, dao: BookDao, year: Int?): FileResultCopy {
        val targetYear = year ?: Calendar.getInstance().get(Calendar.YEAR)
        val startCal = Calendar.getInstance().apply {
            // clear() zeroes every field before the date is set, so start is local midnight on 1
            // January of the target year. End is the same moment one year later, and the filter
            // below treats the range as half-open.
            clear()
            set(Calendar.YEAR, targetYear)
            set(Calendar.MONTH, 0)
            set(Calendar.DAY_OF_MONTH, 1)
        }
        val start = startCal.timeInMillis
        val endCal = Calendar.getInstance().apply {
            clear()
            set(Calendar.YEAR, targetYear + 1)
            set(Calendar.MONTH, 0)
            set(Calendar.DAY_OF_MONTH, 1)
        }
        val end = endCal.timeInMillis

        // Books are indexed by id so per-book stats can look up title and author.
        val bookIndex = dao.getAllBooksOnce().associateBy { it.id }
        // Keeps only logs with start <= date < end, sorted by time ascending.
        val logs = dao.getAllLogsOnceList()
            .asSequence()
            .filter { it.date >= start && it.date < end }
            .toMutableList()
            .apply { sortBy { it.date } }
            .toList()

        val totalPages = logs.sumOf { it.pagesRead }
        val totalSeconds = logs.sumOf { it.durationSeconds }
        val sessions = logs.size
        // Counts distinct local calendar days. Each log time is formatted as yyyyMMdd in the
        // default time zone, so three sessions on the same day add one day.
        val daySet = logs.map { SimpleDateFormat("yyyyMMdd", Locale.US).format(Date(it.date)) }.toSet()

        val logsByBook = logs.groupBy { it.bookId }
        // Logs whose bookId has no matching book are left out of the per-book stats but still
        // count in the totals above.
        val booksStats = logsByBook.mapNotNull { (bookId, list) ->
            val b = bookIndex[bookId] ?: return@mapNotNull null
            BookStat(
                title = b.title,
                author = b.author,
                pages = list.sumOf { it.pagesRead },
                seconds = list.sumOf { it.durationSeconds }
            )
        }
        // Each ranking keeps at most five books. sortedByDescending is stable, so ties keep their
        // grouping order.
        val topByPages = booksStats.sortedByDescending { it.pages }.take(5)
        val topByTime = booksStats.sortedByDescending { it.seconds }.take(5)

        val pagesByMonth = IntArray(12)
        run {
            val cal = Calendar.getInstance()
            for (l in logs) {
                cal.timeInMillis = l.date
                // The month from the default-zone calendar is 0 to 11, and coerceIn keeps the
                // array index in bounds.
                val idx = cal.get(Calendar.MONTH).coerceIn(0, 11)
                pagesByMonth[idx] += l.pagesRead
            }
        }

        val document = PdfDocument()
        // Page size in PostScript points: 595 by 842 is A4.
        val pageWidth = 595
        val pageHeight = 842
        val margin = 36f
        val cardGap = 14f

        val bgColor = Color.parseColor("#F5F7FA")
        val strokeColor = Color.parseColor("#E6EAF0")
        val textPrimary = Color.parseColor("#1A202C")
        val textSecondary = Color.parseColor("#6B7280")
        val accent = Color.parseColor("#051330")
        val gold = Color.parseColor("#FFD700")

        val titlePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            textSize = 12.5f
            color = textPrimary
        }
        val headingPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            textSize = 13.5f
            color = textPrimary
        }
        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            textSize = 10.8f
            color = textSecondary
        }

        // pageNumber, page and canvas are vars because startNewPageIfNeeded replaces them. The
        // nested helpers read them at call time, so they draw on whichever page is current.
        var pageNumber = 1

        var page = document.startPage(PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber).create())
        var canvas = page.canvas
        canvas.drawColor(bgColor)

        // Paints a white rounded card and then a thin outline, in that order so the border is not
        // covered by the fill.
        fun drawCardBackground(rect: RectF) {
            canvas.drawRoundRect(rect, 20f, 20f, PaintFactory.create(Paint.ANTI_ALIAS_FLAG, Color.WHITE))
            canvas.drawRoundRect(rect, 20f, 20f, PaintFactory.create(Paint.ANTI_ALIAS_FLAG, strokeColor).apply {
                style = Paint.Style.STROKE
                strokeWidth = 1.2f
            })
        }

        // Lays out text at a fixed width with 1.2 line spacing, cut to maxLines with an ending
        // ellipsis. It draws the text at (left, top) and returns its height so callers can stack
        // the next block beneath it. The width is raised to at least 1 so a zero or negative
        // computed width still builds a layout.
        fun drawWrappedText(text: String, left: Float, top: Float, width: Float, paint: TextPaint, maxLines: Int): Float {
            val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, width.toInt().coerceAtLeast(1))
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(0f, 1.2f)
                .setIncludePad(false)
                .setMaxLines(maxLines)
                .setEllipsize(TextUtils.TruncateAt.END)
                .build()
            // save, translate and restore keep the offset from leaking into later drawing on the
            // shared canvas.
            canvas.save()
            canvas.translate(left, top)
            layout.draw(canvas)
            canvas.restore()
            return layout.height.toFloat()
        }

        // Uses the same layout settings as drawWrappedText but sets no line cap or ellipsis. It
        // only measures, so rows can be sized before anything is drawn.
        fun measureTextHeight(text: String, paint: TextPaint, width: Float): Float {
            val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, width.toInt().coerceAtLeast(1))
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(0f, 1.2f)
                .setIncludePad(false)
                .build()
            return layout.height.toFloat()
        }

        // Draws the logo scaled into rect. If decoding returns null or throws, a faint white
        // circle (alpha 18 of 255) fills the spot instead.
        fun drawCoverLogo(rect: RectF) {
            var logoDrawn = false
            try {
                val bmp = NotificationHelper.decodeSampledBitmap(context.resources, R.drawable.logo_book_diary, 64, 64)
                if (bmp != null) {
                    val pLogo = Paint(Paint.ANTI_ALIAS_FLAG).apply { isFilterBitmap = true }
                    canvas.drawBitmap(bmp, null, rect, pLogo)
                    logoDrawn = true
                }
            } catch (_: Exception) {
                logoDrawn = false
            }
            if (!logoDrawn) {
                val p = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    color = Color.WHITE
                    alpha = 18
                }
                canvas.drawOval(rect, p)
            }
        }

        // y is the top of the next free area on the current page, and every block moves it down
        // after drawing.
        var y = margin
        // Draws the banner at the current y, then advances y by the 74-point header plus 18 points
        // of spacing. On a fresh page y goes from 36 to 128.
        fun drawHeader() {
            val headerHeight = 74f
            val headerRect = RectF(margin, y, pageWidth - margin, y + headerHeight)
            canvas.drawRoundRect(headerRect, 22f, 22f, PaintFactory.create(Paint.ANTI_ALIAS_FLAG, accent))
            canvas.drawLine(
                headerRect.left + 18f,
                headerRect.bottom - 10f,
                headerRect.left + 118f,
                headerRect.bottom - 10f,
                Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    color = gold
                    alpha = 80
                    strokeWidth = 3f
                }
            )

            val coverSize = 34f
            // Logo square of 34 points, vertically centred in the header: the top offset is (74 −
            // 34) / 2 = 20.
            val coverRect = RectF(
                headerRect.left + 16f,
                headerRect.top + (headerHeight - coverSize) / 2f,
                headerRect.left + 16f + coverSize,
                headerRect.top + (headerHeight - coverSize) / 2f + coverSize
            )
            drawCoverLogo(coverRect)

            val titlePaintR = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                textSize = 18f
                color = Color.WHITE
            }
            val subtitlePaintR = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
                textSize = 12.5f
                color = Color.WHITE
                alpha = 210
            }
            val textLeft = coverRect.right + 12f
            canvas.drawText("Firefly", textLeft, headerRect.top + 30f, titlePaintR)
            canvas.drawText(context.getString(R.string.year_pdf_title, targetYear), textLeft, headerRect.top + 52f, subtitlePaintR)

            y += headerHeight + 18f
        }

        // The first page gets its header here; every later page gets its header from
        // startNewPageIfNeeded.
        drawHeader()

        // Draws the footer text on the baseline at pageHeight − margin (806 points). When the logo
        // decodes, a 16-point logo sits to the left of the text; otherwise the text starts at the
        // margin.
        fun drawFooter() {
            val footerText = context.getString(R.string.year_pdf_footer, "1.40.6")
            val footerY = pageHeight - margin
            try {
                val bmp = NotificationHelper.decodeSampledBitmap(context.resources, R.drawable.logo_book_diary, 32, 32)
                if (bmp != null) {
                    val size = 16f
                    val rect = RectF(margin, footerY - size + 2f, margin + size, footerY + 2f)
                    canvas.drawBitmap(bmp, null, rect, Paint(Paint.ANTI_ALIAS_FLAG).apply { isFilterBitmap = true })
                    canvas.drawText(footerText, margin + size + 8f, footerY, textPaint)
                } else {
                    canvas.drawText(footerText, margin, footerY, textPaint)
                }
            } catch (_: Exception) {
                canvas.drawText(footerText, margin, footerY, textPaint)
            }
        }

        // Starts a new page when the block would extend past 766 points (842 − 36 − 40), which
        // leaves room for the footer. The footer must be drawn before finishPage, because the old
        // page's canvas is not usable afterwards. Then y resets to the margin and the header is
        // redrawn, so the next block starts at 128.
        fun startNewPageIfNeeded(requiredHeight: Float) {
            if (y + requiredHeight > pageHeight - margin - 40f) {
                drawFooter()
                document.finishPage(page)
                pageNumber += 1
                page = document.startPage(PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber).create())
                canvas = page.canvas
                canvas.drawColor(bgColor)
                y = margin
                drawHeader()
            }
        }

        val statCardHeight = 150f
        startNewPageIfNeeded(statCardHeight + 12f)

        val statCardRect = RectF(margin, y, pageWidth - margin, y + statCardHeight)
        drawCardBackground(statCardRect)
        // The baseline is offset by the text size so the top of the heading sits about 16 points
        // inside the card.
        canvas.drawText(context.getString(R.string.year_pdf_summary), statCardRect.left + 16f, statCardRect.top + 16f + headingPaint.textSize, headingPaint)
        val leftX = statCardRect.left + 16f
        var yy = statCardRect.top + 16f + headingPaint.textSize + 14f

        // Four label/value pairs, shown two per row. Reading time is cut to whole minutes and then
        // split into hours and minutes: 7500 seconds → 125 minutes → 2 h 5 min.
        val statRows = listOf(
            context.getString(R.string.year_pdf_sessions) to sessions.toString(),
            context.getString(R.string.year_pdf_active_days) to daySet.size.toString(),
            context.getString(R.string.year_pdf_pages) to totalPages.toString(),
            context.getString(R.string.year_pdf_reading_time) to (totalSeconds / 60).toInt().let { m ->
                context.getString(R.string.year_pdf_time_h_m, m / 60, m % 60)
            }
        )
        val statPaintLabel = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            textSize = 11.2f
            color = textSecondary
        }
        val statPaintValue = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            textSize = 15f
            color = textPrimary
        }
        // Each of the two columns is (523 − 32) / 2 = 245.5 points wide. Index 2 falls in column
        // 0, row 1, which sits 52 points below index 0.
        val cellWidth = (statCardRect.width() - 32f) / 2f
        for ((idx, pair) in statRows.withIndex()) {
            val col = idx % 2
            val row = idx / 2
            val cx = leftX + col * cellWidth
            val cy = yy + row * 52f
            canvas.drawText(pair.first, cx, cy + statPaintLabel.textSize, statPaintLabel)
            canvas.drawText(pair.second, cx, cy + statPaintLabel.textSize + 20f, statPaintValue)
        }
        y += statCardRect.height() + cardGap

        val chartCardHeight = 270f
        startNewPageIfNeeded(chartCardHeight + 12f)

        val chartRect = RectF(margin, y, pageWidth - margin, y + chartCardHeight)
        drawCardBackground(chartRect)
        canvas.drawText(context.getString(R.string.year_pdf_by_months), chartRect.left + 16f, chartRect.top + 16f + headingPaint.textSize, headingPaint)

        // The short month name array is indexed 0 to 11 below, so it needs at least twelve
        // entries.
        val months = context.resources.getStringArray(R.array.year_pdf_months_short).toList()
        // maxPages is at least 1, so the height ratio never divides by zero in a year with no
        // logged pages.
        val maxPages = max(pagesByMonth.maxOrNull() ?: 0, 1)

        val innerPadding = 16f
        // Plot area inside the card, with 16 points of side padding, 52 points at the top for the
        // heading and 20 at the bottom. A 270-point card therefore leaves a plot 198 high and 491
        // wide.
        val chartInner = RectF(
            chartRect.left + innerPadding,
            chartRect.top + 52f,
            chartRect.right - innerPadding,
            chartRect.bottom - 20f
        )
        // Gives twelve equal slots of about 40.9 points each, with bars at most 198 − 28 = 170
        // points tall.
        val barWidth = chartInner.width() / 12f
        val barMaxHeight = chartInner.height() - 28f
        val barPaint = PaintFactory.create(Paint.ANTI_ALIAS_FLAG, accent)
        val barBgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#EEF2FF")
        }

        for (i in 0 until 12) {
            val left = chartInner.left + i * barWidth
            // The grey track is inset 6 points on each side of its slot and ends 18 points above
            // the plot bottom, where the month label goes.
            val bgRect = RectF(left + 6f, chartInner.top + 6f, left + barWidth - 6f, chartInner.bottom - 18f)
            canvas.drawRoundRect(bgRect, 10f, 10f, barBgPaint)
            // Empty months still show a minimal bar.
            val h = max(6f, (pagesByMonth[i].toFloat() / maxPages) * barMaxHeight)
            val barRect = RectF(left + 6f, chartInner.bottom - 18f - h, left + barWidth - 6f, chartInner.bottom - 18f)
            canvas.drawRoundRect(barRect, 10f, 10f, barPaint)
            val label = months[i]
            // Centres the label in its slot, with its baseline on the plot's bottom edge.
            val textX = left + (barWidth - textPaint.measureText(label)) / 2f
            canvas.drawText(label, textX, chartInner.bottom, textPaint)
        }
        y += chartCardHeight + cardGap

        // Draws a heading followed by one card per ranked book, showing title, author and a
        // right-aligned value; timeMode shows hours and minutes instead of pages. The 80-point
        // check up front moves the heading to a new page when there is little room left for rows
        // after it.
        fun drawBookSection(title: String, items: List<BookStat>, timeMode: Boolean) {
            startNewPageIfNeeded(80f)
            canvas.drawText(title, margin, y + headingPaint.textSize, headingPaint)
            y += headingPaint.textSize + 10f

            // With no items, a localized no-data line for the year replaces the list and the
            // function returns early.
            if (items.isEmpty()) {
                canvas.drawText(context.getString(R.string.year_pdf_no_data, targetYear), margin, y + textPaint.textSize, textPaint)
                y += textPaint.textSize + 14f
                return
            }

            val rankPad = 16f
            val rightPaddingRank = 16f
            for ((idx, book) in items.withIndex()) {
                val valueText = if (timeMode) {
                    (book.seconds / 60).toInt().let { m ->
                        context.getString(R.string.year_pdf_time_h_m, m / 60, m % 60)
                    }
                } else {
                    context.getString(R.string.year_pdf_pages_short, book.pages)
                }
                // The value width is measured first because it narrows the text column.
                val valueWidth = statPaintValue.measureText(valueText)

                // Text column = 523 − 32 of padding − value width − a 16-point gap. For example, a
                // 60-point value leaves 415 points.
                val contentWidthRank = (pageWidth - margin * 2f) - (rankPad * 2f) - valueWidth - rightPaddingRank
                // Rows are numbered from 1, and blank titles or authors fall back to localized
                // placeholders.
                val rankTitle = "${idx + 1}. ${book.title.ifBlank { context.getString(R.string.pdf_no_title) }}"
                val rankAuthor = book.author.ifBlank { context.getString(R.string.pdf_unknown_author) }

                val titleH = measureTextHeight(rankTitle, titlePaint, contentWidthRank)
                val authorH = measureTextHeight(rankAuthor, textPaint, contentWidthRank)
                // Row height is padding + title + 4 + author + padding, and never less than 50
                // points.
                val rowHeight = max(50f, rankPad + titleH + 4f + authorH + rankPad)

                // The page check runs per row, after measuring, so each card is drawn whole on one
                // page. y may change here before rowRect is built.
                startNewPageIfNeeded(rowHeight + 12f)

                val rowRect = RectF(margin, y, pageWidth - margin, y + rowHeight)
                drawCardBackground(rowRect)
                val tx = rowRect.left + rankPad
                val ty = rowRect.top + rankPad
                // The title is drawn in at most two lines, and the author starts 4 points below
                // the title's actual drawn height.
                val titleBottom = ty + drawWrappedText(rankTitle, tx, ty, contentWidthRank, titlePaint, 2)
                drawWrappedText(rankAuthor, tx, titleBottom + 4f, contentWidthRank, textPaint, 1)
                // Placing the baseline a third of the text size below the row centre roughly
                // centres the value vertically.
                canvas.drawText(
                    valueText,
                    rowRect.right - rightPaddingRank - valueWidth,
                    rowRect.centerY() + statPaintValue.textSize / 3f,
                    statPaintValue
                )
                y += rowHeight + 10f
            }
            y += 10f
        }

        drawBookSection(context.getString(R.string.year_pdf_top_pages), topByPages, false)
        drawBookSection(context.getString(R.string.year_pdf_top_time), topByTime, true)

        // The last page gets its footer and is finished here, because PdfDocument needs every page
        // finished before writeTo.
        drawFooter()
        document.finishPage(page)

        val exportsDir = File(context.cacheDir, "exports").apply { mkdirs() }
        // The name combines the year with the current milliseconds, so repeated exports of the
        // same year get distinct files.
        val out = File(exportsDir, buildString{
            append("year_")
            append(targetYear)
            append("_")
            append(System.currentTimeMillis())
            append(".pdf")
        })
        // use closes the output stream, and document.close() then releases the document.
        out.outputStream().use { document.writeTo(it) }
        document.close()

        return FileResultCopy(out)
    }

    /**
     * Loads the cover first (it may be null), then runs SharePosterTask on Dispatchers.Default so
     * the bitmap work happens off the caller's dispatcher.
     */
    suspend fun createBookCard(context: Context, book: Book, logs: List<ReadingLog>): Bitmap {
        val cover = loadCoverBitmap(context, book.coverUrl)
        return withContext(Dispatchers.Default) {
            SharePosterTask(context, cover, book, logs).execute()
        }
    }

    /**
     * Cover loads ask for a 1200 by 1600 target size and go through the companion's imageLoader
     * instance.
     */
    internal suspend fun loadCoverBitmap(context: Context, coverUrl: String?): Bitmap? {
        return imageLoader.loadImage(context, coverUrl, 1200, 1600)
    }

    internal suspend fun loadImage(context: Context, source: String?, width: Int, height: Int): Bitmap? {
        // Trimming first keeps surrounding whitespace from breaking the prefix checks below.
        val raw = source?.trim() ?: return null
        if (raw.isBlank()) return null

        val data: Any? = when {
            raw.startsWith("local://") -> {
                val rel = raw.removePrefix("local://").removePrefix("/")
                File(context.filesDir, rel).takeIf { it.isFile }
            }
            raw.startsWith("content://") || raw.startsWith("file://") -> Uri.parse(raw)
            raw.startsWith("/") -> File(raw).takeIf { it.isFile }
            else -> {
                val primary = File(raw)
                if (primary.isFile) primary else File(context.filesDir, raw).takeIf { it.isFile }
            }
        }

        // A resolved local source is loaded with network access off, and no remote attempt follows
        // it.
        if (data != null) {
            return requestImage(context, data, useNetworkCache = false, width = width, height = height)
        }

        // Whatever is left that is not an http or https URL cannot be loaded.
        if (!raw.startsWith("http://") && !raw.startsWith("https://")) {
            return null
        }

        // Try without the network first, then allow a network fetch.
        val normal = requestImage(context, raw, useNetworkCache = false, width = width, height = height)
        // The first pass can still be served from the memory or disk cache, since both stay
        // enabled in both requests; only a miss leads to the network-enabled retry.
        if (normal != null) return normal

        return requestImage(context, raw, useNetworkCache = true, width = width, height = height)
    }

    /**
     * Builds and runs one Coil request at the given target size, returning null on any thrown
     * exception or non-success result.
     */
    private suspend fun requestImage(context: Context, data: Any, useNetworkCache: Boolean, width: Int, height: Int): Bitmap? {
        return try {
            // Hardware bitmaps are disabled because the result is drawn on software canvases, such
            // as the poster bitmap. Sizes below 1 are raised to 1.
            val request = ImageRequest.Builder(context)
                .data(data)
                .allowHardware(false)
                .size(
                    Size(
                        Dimension(width.coerceAtLeast(1)),
                        Dimension(height.coerceAtLeast(1))
                    )
                )
                .memoryCachePolicy(CachePolicy.ENABLED)
                .diskCachePolicy(CachePolicy.ENABLED)
                .networkCachePolicy(if (useNetworkCache) CachePolicy.ENABLED else CachePolicy.DISABLED)
                .build()

            // Runs on the ImageLoader that Coil provides for this context.
            val loader = Coil.imageLoader(context)
            val result = loader.execute(request)
            if (result is SuccessResult) {
                result.drawable.toBitmap()
            } else {
                null
            }
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Draws a fixed 1080 by 1920 poster for one book. It shows a white card with a heading, the
     * cover cropped into a rounded frame, the title and author, a page progress line with a bar,
     * and a footer. The cover is fetched inside this call, so the function suspends while the
     * image loads.
     */
    suspend fun renderPosterBitmap(context: Context, book: Book): Bitmap {
        val width = 1080
        val height = 1920

        val out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)

        val bg = Color.parseColor("#F6F8FF")
        val titleColor = Color.parseColor("#0B1B3A")
        val muted = Color.parseColor("#5B6B82")
        val accent = Color.parseColor("#1B4DFF")
        val stroke = Color.parseColor("#E7ECF6")

        canvas.drawColor(bg)

        val padding = 64f
        // The card spans 64 to 1016 horizontally and 220 to 1640 vertically, leaving the bottom
        // strip for the footer.
        val cardRect = RectF(padding, 220f, width - padding, height - 280f)
        val cardPaint = PaintFactory.create(Paint.ANTI_ALIAS_FLAG, Color.WHITE)
        val cardStroke = PaintFactory.create(Paint.ANTI_ALIAS_FLAG, stroke).apply {
            style = Paint.Style.STROKE
            strokeWidth = 4f
        }
        canvas.drawRoundRect(cardRect, 44f, 44f, cardPaint)
        canvas.drawRoundRect(cardRect, 44f, 44f, cardStroke)

        val titlePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = titleColor
            textSize = 52f
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
        canvas.drawText(context.getString(R.string.poster_title_now_reading), cardRect.left + 48f, cardRect.top + 92f, titlePaint)

        val coverTop = cardRect.top + 140f
        val coverHeight = 760f
        // The cover frame is 856 by 760 pixels, inside the card's 48-pixel padding.
        val coverRect = RectF(cardRect.left + 48f, coverTop, cardRect.right - 48f, coverTop + coverHeight)

        val coverFramePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#F0F3FF") }
        canvas.drawRoundRect(coverRect, 36f, 36f, coverFramePaint)

        val cover = loadCoverBitmap(context, book.coverUrl)
        if (cover != null) {
            val cw = cover.width.toFloat()
            val ch = cover.height.toFloat()
            // The larger of the two scales fills the frame and crops the overflow. A 1200 by 1600
            // cover scales by max(0.713, 0.475) = 0.713 to about 856 by 1141 and is centred, so
            // about 190 pixels are clipped at the top and at the bottom.
            val fit = max(coverRect.width() / cw, coverRect.height() / ch)
            val drawW = cw * fit
            val drawH = ch * fit
            val drawRect = RectF(
                coverRect.centerX() - drawW / 2f,
                coverRect.centerY() - drawH / 2f,
                coverRect.centerX() + drawW / 2f,
                coverRect.centerY() + drawH / 2f
            )
            // The rounded clip is applied between save and restoreToCount in a finally block, so
            // later drawing is unclipped even if drawBitmap throws.
            val clip = Path().apply { addRoundRect(coverRect, 36f, 36f, Path.Direction.CW) }
            val save = canvas.save()
            try {
                canvas.clipPath(clip)
                canvas.drawBitmap(cover, null, drawRect, Paint(Paint.ANTI_ALIAS_FLAG))
            } finally {
                canvas.restoreToCount(save)
            }
        } else {
            val fallback = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = muted
                textSize = 40f
                textAlign = Paint.Align.CENTER
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            }
            // Subtracting half of descent plus ascent shifts the baseline so the text's vertical
            // middle lands on the frame centre.
            canvas.drawText(context.getString(R.string.poster_cover_unavailable), coverRect.centerX(), coverRect.centerY() - (fallback.descent() + fallback.ascent()) / 2, fallback)
        }

        // Values are trimmed, and blank ones fall back to the same localized placeholders the PDF
        // uses.
        val bookTitle = book.title.trim().ifBlank { context.getString(R.string.pdf_no_title) }
        val bookAuthor = book.author.trim().ifBlank { context.getString(R.string.pdf_unknown_author) }

        val labelWidth = (cardRect.width() - 96f).toInt()
        val labelX = cardRect.left + 48f

        val titleBlockPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = titleColor
            textSize = 56f
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
        val authorPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = muted
            textSize = 42f
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        }

        // The title gets at most two lines and the author one, and each block starts below the
        // previous block's returned height.
        val titleY = coverRect.bottom + 60f
        val titleHeight = drawTitleLines(labelX, titleY, labelWidth, 2, canvas, titleBlockPaint, bookTitle)
        val authorY = titleY + titleHeight + 16f
        val authorHeight = drawTitleLines(labelX, authorY, labelWidth, 1, canvas, authorPaint, bookAuthor)

        // The progress block sits 60 pixels below the author, but never above 1420 (the 1640 card
        // bottom minus 220).
        val progressY = max(authorY + authorHeight + 60f, cardRect.bottom - 220f)
        // Negative stored values are clamped to 0, and with no page count the percentage is 0.
        // Page 150 of 400 gives 37.5, which is truncated to 37.
        val currentPage = book.currentPage.coerceAtLeast(0)
        val totalPages = book.pageCount.coerceAtLeast(0)
        val progressPercent = if (totalPages > 0) {
            ((currentPage.toFloat() / totalPages) * 100f).toInt().coerceIn(0, 100)
        } else {
            0
        }

        val progressLabelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = muted
            textSize = 38f
        }
        val progressValuePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = titleColor
            textSize = 44f
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }

        canvas.drawText(context.getString(R.string.poster_progress), labelX, progressY, progressLabelPaint)
        canvas.drawText(context.getString(R.string.poster_progress_value, currentPage, totalPages, progressPercent), labelX, progressY + 58f, progressValuePaint)

        val barTop = progressY + 92f
        val barRect = RectF(labelX, barTop, cardRect.right - 48f, barTop + 22f)
        val barBg = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E9EEFF") }
        val barFg = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = accent }
        // A corner radius of 999 exceeds half the 22-pixel bar height, which gives the bar fully
        // rounded ends.
        canvas.drawRoundRect(barRect, 999f, 999f, barBg)
        // The fill is the percentage of the 856-pixel bar, so 37% gives about 316.7 pixels. A zero
        // fill is skipped instead of being drawn.
        val fillW = (progressPercent / 100f * barRect.width()).coerceIn(0f, barRect.width())
        if (fillW > 0f) {
            val fillRect = RectF(barRect.left, barRect.top, barRect.left + fillW, barRect.bottom)
            canvas.drawRoundRect(fillRect, 999f, 999f, barFg)
        }

        val footerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = muted
            textSize = 34f
            textAlign = Paint.Align.CENTER
        }
        // The footer is centred horizontally, 140 pixels above the bottom edge.
        canvas.drawText(context.getString(R.string.poster_created_with), (width / 2f), height - 140f, footerPaint)

        return out
    }

    /**
     * Wraps text to width with 1.1 line spacing, at most maxLines with an ending ellipsis. It
     * draws the text with its top-left corner at (x, y) and returns the laid-out height.
     */
    private fun drawTitleLines(x: Float, y: Float, width: Int, maxLines: Int, canvas: Canvas, paint: TextPaint, text: String): Float {
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(0f, 1.1f)
            .setIncludePad(false)
            .setMaxLines(maxLines)
            .setEllipsize(TextUtils.TruncateAt.END)
            .build()
        canvas.save()
        canvas.translate(x, y)
        layout.draw(canvas)
        canvas.restore()
        return layout.height.toFloat()
    }

    /**
     * Per-book totals over the filtered year's logs; both ranked lists are sorted from this one
     * list.
     */
    data class BookStat(
        val title: String,
        val author: String,
        val pages: Int,
        val seconds: Long
    )

    companion object {
        /**
         * Instances held by the companion; loadCoverBitmap calls through imageLoader.
         */
        val defaultInstance = BookReportRenderer()
        val imageLoader = BookReportRenderer()
        val cardRenderer = BookReportRenderer()
        val posterRenderer = BookReportRenderer()
        val pdfRenderer = BookReportRenderer()

        /**
         * Formats one CSV field. Null becomes empty; a value containing a comma, quote, CR or LF
         * is wrapped in quotes with each inner quote doubled; anything else is returned as its
         * toString. For example, He said "hi" becomes "He said ""hi""".
         */
        fun csvEscape(v: Any?): String {
            if (v == null) return ""
            val s = v.toString()
            val needsQuotes = s.contains(',') || s.contains('"') || s.contains('\n') || s.contains('\r')
            if (!needsQuotes) return s
            return "\"" + s.replace("\"", "\"\"") + "\""
        }

        /**
         * Draws a 166-pixel-tall rounded card at (x, y). It has a light fill and a 2-pixel outline
         * in strokeColor, plus a bold title with its baseline 72 pixels below the top. Below that,
         * up to two body lines start 96 pixels below the top, inset 28 pixels on each side.
         */
        fun drawInfoCard(
            canvas: Canvas,
            x: Float,
            y: Float,
            width: Float,
            body: String,
            title: String,
            titleColor: Int,
            bodyColor: Int,
            strokeColor: Int
        ) {
            val rect = RectF(x, y, x + width, y + 166f)
            val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#F8FAFF") }
            canvas.drawRoundRect(rect, 28f, 28f, fill)
            val stroke = PaintFactory.create(Paint.ANTI_ALIAS_FLAG, strokeColor).apply {
                style = Paint.Style.STROKE
                strokeWidth = 2f
            }
            canvas.drawRoundRect(rect, 28f, 28f, stroke)
            val textLeft = x + 28f
            val titlePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                color = titleColor
                textSize = 42f
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            }
            canvas.drawText(title, textLeft, y + 72f, titlePaint)
            val bodyPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                color = bodyColor
                textSize = 27f
            }
            drawWrappedTextCompact(textLeft, y + 96f, (width - 56f).toInt(), 2, canvas, bodyPaint, body)
        }

        /**
         * Lays out text with tighter 1.08 line spacing, at most maxLines with an ending ellipsis,
         * and draws it at (x, topY). It restores the canvas with restoreToCount in a finally
         * block, so a failure while drawing cannot leave the translation in place. Returns the
         * layout height.
         */
        internal fun drawWrappedTextCompact(x: Float, topY: Float, width: Int, maxLines: Int, canvas: Canvas, paint: TextPaint, text: String): Float {
            val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(0f, 1.08f)
                .setIncludePad(false)
                .setMaxLines(maxLines)
                .setEllipsize(TextUtils.TruncateAt.END)
                .build()
            val save = canvas.save()
            try {
                canvas.translate(x, topY)
                layout.draw(canvas)
            } finally {
                canvas.restoreToCount(save)
            }
            return layout.height.toFloat()
        }
    }
}
