/*
 * Renders one book's details, reading statistics and up to 30 quotes into a paged PDF and writes
 * it to the app's cache directory. The exporter loads the book, logs and quotes, then lays out
 * each card in two passes: it measures heights with StaticLayout, then draws at a running y
 * offset. A local page-break helper shares y, page, canvas and page number with the drawing code.
 * It finishes the current page and starts a new one with the brand header before any card that
 * would not fit. The shared drawing helpers each take a Canvas and positions, and none of them
 * keeps state between calls.
 */
package app.export2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import androidx.core.graphics.toColorInt
import app.notification.NotificationHelper
import app.notification.decodeSampledBitmap
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.BookDao
import com.zalnelor.fireflybookdiary.data.CompletionDatePrecision
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object BookPdfExporter {
    suspend fun buildBookPdf(
        context: Context,
        bookDao: BookDao,
        bookId: Int
    ): FileResult {
        // A missing book stops the export through error(), which throws IllegalStateException with
        // the localized no-title string as its message; no document is created first.
        val book = bookDao.getBookByIdOnce(bookId)
        if (book == null) {
            error(context.getString(R.string.pdf_no_title))
        }
        val logs = bookDao.getLogsForBookOnce(bookId)
        val quotes = bookDao.getQuotesForBookOnce(bookId)
        // The totals come from the logs alone and may differ from the book's own currentPage.
        val totalPagesLog = logs.sumOf { it.pagesRead }
        val totalSeconds = logs.sumOf { it.durationSeconds }
        val doc = PdfDocument()
        val pageWidth = 595
        val pageHeight = 842
        val margin = 36f
        val background = "#F5F7FA".toColorInt()
        val border = "#E6EAF0".toColorInt()
        val textColor = "#1A202C".toColorInt()
        val mutedText = "#6B7280".toColorInt()
        val headerFill = "#051330".toColorInt()
        val accent = "#FFD700".toColorInt()
        val titleType = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        val bodyType = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        val headerTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = titleType
            textSize = 18f
            color = textColor
        }
        val sectionPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = titleType
            textSize = 13.5f
            color = textColor
        }
        val bodyPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = bodyType
            textSize = 12.5f
            color = textColor
        }
        val noteBodyPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = bodyType
            textSize = 10.8f
            color = mutedText
        }
        val pillPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = titleType
            textSize = 10.5f
            color = accent
        }
        // page, canvas and y are vars because the local page-break helper reassigns them, and
        // every later drawing step must read them again after any call to it.
        var pageNumber = 1
        var page = doc.startPage(PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber).create())
        var canvas = page.canvas
        canvas.drawColor(background)
        var y = margin
        drawBrandHeader(context, canvas, pageWidth.toFloat(), margin, headerFill, accent)
        // Content starts 92 points below the top margin, leaving room under the brand header drawn
        // above.
        y += 68f + 24f

        // The local wrapper captures the canvas variable, so it always draws on whichever page is
        // current at call time.
        fun drawFooter() {
            drawFooter(context, canvas, pageHeight.toFloat(), margin, mutedText)
        }

        // Allows a block only if it ends above the bottom margin minus 40 points kept for the
        // footer: with y = 700 and neededHeight = 100, 800 > 842 - 36 - 40 = 766, so a new page
        // starts. It breaks at most once per call, so a block taller than a fresh page still
        // overflows it.
        fun startNewPageIfNeeded(neededHeight: Float) {
            if (y + neededHeight <= pageHeight - margin - 40f) return
            // The footer must be drawn before finishPage, because the page canvas can no longer be
            // drawn on once the page is finished.
            drawFooter()
            doc.finishPage(page)
            pageNumber += 1
            page = doc.startPage(PdfDocument.PageInfo.Builder(pageWidth, pageHeight, pageNumber).create())
            canvas = page.canvas
            canvas.drawColor(background)
            y = margin
            drawBrandHeader(context, canvas, pageWidth.toFloat(), margin, headerFill, accent)
            y += 68f + 24f
        }

        // Uses the same builder settings as drawWrappedText, so measured heights match drawn
        // heights; change both together or cards will stop fitting their text.
        fun measureTextHeight(text: String, width: Float, paint: TextPaint, maxLines: Int): Float {
            val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, width.toInt().coerceAtLeast(1))
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(0f, 1.2f)
                .setIncludePad(false)
                .setMaxLines(maxLines)
                .setEllipsize(TextUtils.TruncateAt.END)
                .build()
            return layout.height.toFloat()
        }
        // Two raw values map onto each of the finished and planned labels, and any other status is
        // printed unchanged.
        val statusLabel = when (book.status) {
            "READING" -> context.getString(R.string.pdf_status_reading)
            "FINISHED", "COMPLETED" -> context.getString(R.string.pdf_status_finished)
            "PLANNING", "PLANNED" -> context.getString(R.string.pdf_status_planned)
            else -> book.status
        }
        val cardWidth = pageWidth - (margin * 2)
        val padding = 16f
        val coverWidth = 124f
        val coverHeight = 168f
        // The text column is the card's inner width minus the cover and a 16-point gap: 523 - 32 -
        // 124 - 16 = 351 points.
        val textWidth = cardWidth - padding * 2 - coverWidth - 16f
        val pillHeight = pillPaint.textSize + 12f
        // A negative page count prints as 0 and omits the percentage. Otherwise the percentage is
        // truncated: 150 of 400 pages gives 37.5, shown as 37. It can exceed 100 if currentPage is
        // past pageCount.
        val progressText = buildString {
            append(context.getString(R.string.pdf_progress))
            append(book.currentPage)
            append("/")
            append(book.pageCount.coerceAtLeast(0))
            val totalPages = book.pageCount.coerceAtLeast(0)
            if (totalPages > 0) {
                val percent = ((book.currentPage.toFloat() / totalPages.toFloat()) * 100f).toInt()
                append(" (")
                append(context.getString(R.string.format_percent_value, percent))
                append(")")
            }
        }
        // Only the "COMPLETED" status gets a finish line, not "FINISHED". A null or non-positive
        // finishDate falls back to the unknown-date text for every precision except UNKNOWN, which
        // has its own wording.
        val completionDisplay = if (book.status == "COMPLETED") {
            val finishMillis = book.finishDate?.takeIf { it > 0L }
            when (CompletionDatePrecision.from(book.completionDatePrecision)) {
                CompletionDatePrecision.EXACT ->
                    finishMillis?.let { SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date(it)) }
                        ?: context.getString(R.string.hc_date_unknown_value)
                CompletionDatePrecision.MONTH ->
                    finishMillis?.let {
                        context.getString(
                            R.string.hc_display_approximate,
                            SimpleDateFormat("LLLL yyyy", Locale.getDefault()).format(Date(it))
                        )
                    } ?: context.getString(R.string.hc_date_unknown_value)
                CompletionDatePrecision.YEAR ->
                    finishMillis?.let {
                        context.getString(
                            R.string.hc_display_approximate,
                            SimpleDateFormat("yyyy", Locale.getDefault()).format(Date(it))
                        )
                    } ?: context.getString(R.string.hc_date_unknown_value)
                CompletionDatePrecision.UNKNOWN ->
                    context.getString(R.string.hc_display_unknown_full)
            }
        } else {
            null
        }
        // Each optional detail is added only when present and positive or non-blank, so the list
        // can be empty. The list order is the drawing order.
        val infoLines = buildList {
            if (book.pageCount > 0) add(context.getString(R.string.pdf_pages, book.pageCount))
            if (!book.publisher.isNullOrBlank()) add(context.getString(R.string.pdf_publisher, book.publisher))
            if ((book.year ?: 0) > 0) add(context.getString(R.string.pdf_year, book.year))
            if (!book.isbn.isNullOrBlank()) add("ISBN: ${book.isbn}")
            book.startDate?.let {
                val date = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date(it))
                add(context.getString(R.string.pdf_started, date))
            }
            completionDisplay?.let { display ->
                add(context.getString(R.string.pdf_finished, display))
            }
        }
        val title = book.title.ifBlank { context.getString(R.string.pdf_no_title) }
        val author = book.author.ifBlank { context.getString(R.string.pdf_unknown_author) }

        // The title is measured and drawn at 20 points, larger than the header paint's 18, and is
        // capped at three lines with an ellipsis.
        val titlePaintForMeasure = TextPaint(headerTextPaint).apply { textSize = 20f }
        val titleHeight = measureTextHeight(title, textWidth, titlePaintForMeasure, 3)
        val authorHeight = measureTextHeight(author, textWidth, TextPaint(bodyPaint).apply { textSize = 14.5f; color = mutedText }, 2)
        var infoHeight = 0f
        val progressPaintForMeasure = TextPaint(bodyPaint)
        // Each measured block adds the same gap that is used later when drawing it (8 for progress
        // and rating, 4 per info line), so the card height matches the drawn stack.
        infoHeight += measureTextHeight(progressText, textWidth, progressPaintForMeasure, Int.MAX_VALUE) + 8f
        val ratingText = if (book.rating > 0) {
            context.getString(R.string.pdf_rating, book.rating)
        } else {
            ""
        }
        if (book.rating > 0) {
            val ratingPaintForMeasure = TextPaint(bodyPaint).apply { typeface = titleType }
            infoHeight += measureTextHeight(ratingText, textWidth, ratingPaintForMeasure, Int.MAX_VALUE) + 8f
        }
        val infoLineHeightPaint = TextPaint(noteBodyPaint).apply { color = mutedText }
        infoLines.forEach { infoHeight += measureTextHeight(it, textWidth, infoLineHeightPaint, Int.MAX_VALUE) + 4f }
        // The card is as tall as the larger of the cover and the text stack, plus padding. For
        // example, 168 versus a 150-point stack gives 32 + 168 = 200.
        val headerHeight = padding * 2 + maxOf(coverHeight, titleHeight + 6f + authorHeight + 10f + pillHeight + 10f + infoHeight)
        // The extra 12 points keep a gap below the card before the page limit.
        startNewPageIfNeeded(headerHeight + 12f)
        val headerRect = RectF(margin, y, margin + cardWidth, y + headerHeight)
        drawRoundedPanel(canvas, headerRect, Color.WHITE, border)
        val coverRect = RectF(headerRect.left + padding, headerRect.top + padding, headerRect.left + padding + coverWidth, headerRect.top + padding + coverHeight)
        // A null bitmap, meaning no cover could be loaded, leads to the placeholder branch.
        val coverBitmap = BookReportRenderer.imageLoader.loadCoverBitmap(context, book.coverUrl)
        if (coverBitmap != null) {
            val coverPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { isFilterBitmap = true }
            val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; alpha = 12 }
            // The faint shadow is drawn unclipped at the same rectangle. The save/restore pair
            // then limits the rounded clip to the bitmap alone, so later drawing is not clipped.
            canvas.drawRoundRect(coverRect, 14f, 14f, shadowPaint)
            canvas.save()
            val path = Path().apply { addRoundRect(coverRect, 14f, 14f, Path.Direction.CW) }
            canvas.clipPath(path)
            canvas.drawBitmap(coverBitmap, null, coverRect, coverPaint)
            canvas.restore()
        } else {
            val placeholderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = "#EEF2FF".toColorInt() }
            canvas.drawRoundRect(coverRect, 14f, 14f, placeholderPaint)
            val placeholderTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { typeface = titleType; textSize = 11f; color = mutedText }
            val placeholderHeight = measureTextHeight(context.getString(R.string.pdf_cover_unavailable), coverRect.width() - 16f, placeholderTextPaint, Int.MAX_VALUE)
            // Centres the measured placeholder text vertically in the cover box; its 8-point side
            // insets match the width reduced by 16.
            val textY = coverRect.top + (coverRect.height() - placeholderHeight) / 2f
            drawWrappedText(canvas, context.getString(R.string.pdf_cover_unavailable), coverRect.left + 8f, textY, coverRect.width() - 16f, placeholderTextPaint, 3, Layout.Alignment.ALIGN_CENTER)
        }
        val textLeft = coverRect.right + 16f
        var currentY = headerRect.top + padding
        // Each drawWrappedText call returns the drawn height, which pushes currentY down for the
        // next block in the same order used for measuring.
        currentY += drawWrappedText(canvas, title, textLeft, currentY, textWidth, titlePaintForMeasure, 3) + 6f
        currentY += drawWrappedText(canvas, author, textLeft, currentY, textWidth, TextPaint(bodyPaint).apply { textSize = 14.5f; color = mutedText }, 2) + 10f
        // The pill is the label width plus 10 points on each side. A corner radius of 999 is
        // larger than half its height, so the ends are fully round.
        val pillRect = RectF(textLeft, currentY, textLeft + pillPaint.measureText(statusLabel) + 20f, currentY + pillHeight)
        canvas.drawRoundRect(pillRect, 999f, 999f, Paint(Paint.ANTI_ALIAS_FLAG).apply { color = headerFill })
        // The text baseline sits 8 points above the pill's bottom; the pill height is the text
        // size plus 12.
        canvas.drawText(statusLabel, pillRect.left + 10f, pillRect.bottom - 8f, pillPaint)
        currentY += pillHeight + 10f
        currentY += drawWrappedText(canvas, progressText, textLeft, currentY, textWidth, bodyPaint) + 8f
        if (book.rating > 0) {
            currentY += drawWrappedText(canvas, ratingText, textLeft, currentY, textWidth, TextPaint(bodyPaint).apply { typeface = titleType }) + 8f
        }
        infoLines.forEach { line ->
            currentY += drawWrappedText(canvas, line, textLeft, currentY, textWidth, noteBodyPaint.apply { color = mutedText }) + 4f
        }

        // Mini stats card below the book info card
        y = headerRect.bottom + 14f
        // Minutes are truncated before splitting: 3725 seconds gives 62 minutes, shown as 1 h 2 m.
        val totalMinutes = (totalSeconds / 60.0).toInt()
        val hours = totalMinutes / 60
        val minutes = totalMinutes % 60
        // The grid below reads indices 0 to 3 directly, so this list must keep exactly four
        // entries: 0 and 1 form the first row, 2 and 3 the second.
        val stats = listOf(
            context.getString(R.string.pdf_stat_sessions) to logs.size.toString(),
            context.getString(R.string.pdf_stat_pages_from_logs) to totalPagesLog.toString(),
            context.getString(R.string.pdf_stat_reading_time) to context.getString(R.string.year_pdf_time_h_m, hours, minutes),
            context.getString(R.string.pdf_stat_quotes) to quotes.size.toString()
        )
        val statsTitle = context.getString(R.string.pdf_mini_stats)
        val statsPadding = padding
        val statsTextWidth = cardWidth - 2 * statsPadding
        val statsTitleHeight = measureTextHeight(statsTitle, statsTextWidth, sectionPaint, Int.MAX_VALUE)
        // Each column gets half the inner width, and each label and value wraps within it.
        val columnWidth = statsTextWidth / 2f
        val statLabelPaint = TextPaint(noteBodyPaint).apply { color = mutedText }
        val statValuePaint = TextPaint(headerTextPaint).apply { textSize = 14f }
        val labelHeightLeft = measureTextHeight(stats[0].first, columnWidth, statLabelPaint, Int.MAX_VALUE)
        val valueHeightLeft = measureTextHeight(stats[0].second, columnWidth, statValuePaint, Int.MAX_VALUE)
        val labelHeightRight = measureTextHeight(stats[1].first, columnWidth, statLabelPaint, Int.MAX_VALUE)
        // A row is as tall as its taller column (label + 4 + value), so both columns of the next
        // row start at the same y.
        val rowHeight = maxOf(
            labelHeightLeft + 4f + valueHeightLeft,
            labelHeightRight + 4f + measureTextHeight(stats[1].second, columnWidth, statValuePaint, Int.MAX_VALUE)
        )
        val labelHeightLeft2 = measureTextHeight(stats[2].first, columnWidth, statLabelPaint, Int.MAX_VALUE)
        val valueHeightLeft2 = measureTextHeight(stats[2].second, columnWidth, statValuePaint, Int.MAX_VALUE)
        val labelHeightRight2 = measureTextHeight(stats[3].first, columnWidth, statLabelPaint, Int.MAX_VALUE)
        val rowHeight2 = maxOf(
            labelHeightLeft2 + 4f + valueHeightLeft2,
            labelHeightRight2 + 4f + measureTextHeight(stats[3].second, columnWidth, statValuePaint, Int.MAX_VALUE)
        )
        // The card height stacks padding, title, a 12-point gap, row one, a 16-point gap, row two
        // and padding. The drawing offsets below reuse these same gaps.
        val statsHeight = statsPadding + statsTitleHeight + 12f + rowHeight + 16f + rowHeight2 + statsPadding
        startNewPageIfNeeded(statsHeight + 12f)
        val statsRect = RectF(margin, y, margin + cardWidth, y + statsHeight)
        drawRoundedPanel(canvas, statsRect, Color.WHITE, border)
        val statsTitleTop = statsRect.top + statsPadding
        drawWrappedText(canvas, statsTitle, statsRect.left + statsPadding, statsTitleTop, statsTextWidth, sectionPaint)
        val statRowTop = statsTitleHeight + 12f + statsTitleTop
        val rightColumnLeft = statsRect.left + statsPadding + columnWidth
        drawWrappedText(canvas, stats[0].first, statsRect.left + statsPadding, statRowTop, columnWidth, statLabelPaint)
        drawWrappedText(canvas, stats[0].second, statsRect.left + statsPadding, statRowTop + labelHeightLeft + 4f, columnWidth, statValuePaint)
        drawWrappedText(canvas, stats[1].first, rightColumnLeft, statRowTop, columnWidth, statLabelPaint)
        drawWrappedText(canvas, stats[1].second, rightColumnLeft, statRowTop + labelHeightRight + 4f, columnWidth, statValuePaint)
        val secondRowTop = rowHeight + 16f + statRowTop
        drawWrappedText(canvas, stats[2].first, statsRect.left + statsPadding, secondRowTop, columnWidth, statLabelPaint)
        drawWrappedText(canvas, stats[2].second, statsRect.left + statsPadding, secondRowTop + labelHeightLeft2 + 4f, columnWidth, statValuePaint)
        drawWrappedText(canvas, stats[3].first, rightColumnLeft, secondRowTop, columnWidth, statLabelPaint)
        drawWrappedText(canvas, stats[3].second, rightColumnLeft, secondRowTop + labelHeightRight2 + 4f, columnWidth, statValuePaint)
        // This offset restores the 14-point gap under each card and is read by the page-break
        // check that follows.
        y = statsRect.bottom + 14f

        // Quotes
        startNewPageIfNeeded(60f)
        // drawText takes a baseline, so adding the text size puts the heading's top near y.
        canvas.drawText(context.getString(R.string.pdf_quotes_section), margin, y + sectionPaint.textSize, sectionPaint)
        y += sectionPaint.textSize + 10f
        if (quotes.isEmpty()) {
            // A fixed-height card with one centred, ellipsized line replaces the list when there
            // are no quotes.
            val emptyHeight = 58f
            val emptyRect = RectF(margin, y, margin + cardWidth, y + emptyHeight)
            drawRoundedPanel(canvas, emptyRect, Color.WHITE, border)
            drawWrappedText(
                canvas,
                context.getString(R.string.pdf_quotes_empty),
                emptyRect.left,
                emptyRect.centerY() - bodyPaint.textSize / 2,
                emptyRect.width(),
                TextPaint(bodyPaint).apply { color = mutedText },
                1,
                Layout.Alignment.ALIGN_CENTER
            )
            y = emptyRect.bottom + 10f
        } else {
            val quotePadding = 16f
            val quoteWidth = cardWidth - 2 * quotePadding
            // Only the first 30 quotes in the DAO's order are rendered; a notice below reports the
            // total.
            quotes.take(30).forEach { quote ->
                val cleaned = quote.text.trim()
                // Blank notes are treated as absent, so no note block or note height is added.
                val note = quote.note?.takeIf { it.isNotBlank() }
                val quoteLabel = buildString {
                    append("“")
                    append(cleaned)
                    append('”')
                    quote.page?.let { append(context.getString(R.string.pdf_quote_page, it)) }
                }
                val quoteLabelHeight = measureTextHeight(quoteLabel, quoteWidth, TextPaint(bodyPaint), Int.MAX_VALUE)
                val noteBlock = note?.let {
                    context.getString(R.string.pdf_quote_note, it)
                }
                val noteHeight = noteBlock?.let {
                    measureTextHeight(it, quoteWidth, TextPaint(noteBodyPaint).apply { color = mutedText }, Int.MAX_VALUE)
                } ?: 0f
                // Height is the quote text plus 18, then the note height plus 8, or 18 when there
                // is no note. For example, a 45-point quote with no note gives 81.
                val cardHeight = quoteLabelHeight + 18f + if (noteHeight > 0f) noteHeight + 8f else 18f
                // Each quote card is checked separately, so cards are never split across pages.
                startNewPageIfNeeded(cardHeight + 12f)
                val rect = RectF(margin, y, margin + cardWidth, y + cardHeight)
                drawRoundedPanel(canvas, rect, Color.WHITE, border)
                var textTop = rect.top + quotePadding
                textTop += drawWrappedText(canvas, quoteLabel, rect.left + quotePadding, textTop, quoteWidth, TextPaint(bodyPaint)) + 8f
                if (noteBlock != null) {
                    drawWrappedText(canvas, noteBlock, rect.left + quotePadding, textTop, quoteWidth, TextPaint(noteBodyPaint).apply { color = mutedText })
                }
                y = rect.bottom + 10f
            }
            // The notice passes 30 and the real count, so it appears only when quotes were cut
            // off.
            if (quotes.size > 30) {
                startNewPageIfNeeded(40f)
                y += drawWrappedText(
                    canvas,
                    context.getString(R.string.pdf_quotes_shown, 30, quotes.size),
                    margin,
                    y,
                    pageWidth - 2 * margin,
                    noteBodyPaint.apply { color = mutedText }
                ) + 6f
            }
        }
        // The last page still needs its footer and finishPage before the document can be written.
        drawFooter()
        doc.finishPage(page)
        val outputDir = File(context.cacheDir, "exports").apply { mkdirs() }
        // The timestamp in the name gives a separate file for each export of the same book in the
        // exports folder.
        val outputFile = File(outputDir, "book_${book.id}_${System.currentTimeMillis()}.pdf")
        // use closes the stream even if writeTo throws. The document is closed only after writing,
        // because its pages are needed for the output.
        outputFile.outputStream().use { doc.writeTo(it) }
        doc.close()
        return FileResult(outputFile)
    }

    /**
     * Draws the fill first and the 1.2-point border second with the same 20-point radius, so the
     * stroke sits on top of the fill edge.
     */
    fun drawRoundedPanel(canvas: Canvas, rect: RectF, fillColor: Int, strokeColor: Int) {
        val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = fillColor }
        val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = strokeColor }.apply {
            style = Paint.Style.STROKE
            strokeWidth = 1.2f
        }
        canvas.drawRoundRect(rect, 20f, 20f, fillPaint)
        canvas.drawRoundRect(rect, 20f, 20f, strokePaint)
    }

    /**
     * Places the footer baseline at the bottom margin, inside the 40 points the page-break check
     * keeps free.
     */
    fun drawFooter(
        context: Context,
        canvas: Canvas,
        pageHeight: Float,
        margin: Float,
        mutedText: Int
    ) {
        val footerText = context.getString(R.string.year_pdf_footer, "1.40.6")
        val footerPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = Typeface.create(Typeface.DEFAULT, 0)
            textSize = 10.5f
            color = mutedText
        }
        val footerY = pageHeight - margin
        // A null decode is turned into an exception so that it, like any other failure in this
        // block, falls back to drawing the text at the left margin without the logo.
        try {
            val logo = NotificationHelper.decodeSampledBitmap(
                context.resources,
                R.drawable.logo_book_diary,
                32,
                32
            ) ?: throw IllegalStateException("Logo decode failed")
            val logoSize = 16f
            // The 16-point logo sits left of the text, its bottom 2 points below the baseline; the
            // text starts 8 points after it.
            val logoRect = RectF(
                margin,
                footerY - logoSize + 2f,
                margin + logoSize,
                footerY + 2f
            )
            val logoPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { isFilterBitmap = true }
            canvas.drawBitmap(logo, null, logoRect, logoPaint)
            canvas.drawText(footerText, margin + logoSize + 8f, footerY, footerPaint)
        } catch (e: Exception) {
            canvas.drawText(footerText, margin, footerY, footerPaint)
        }
    }

    /**
     * Draws the same banner at the top margin of every page; the caller moves y below it
     * afterwards.
     */
    fun drawBrandHeader(
        context: Context,
        canvas: Canvas,
        pageWidth: Float,
        margin: Float,
        headerFill: Int,
        accent: Int
    ) {
        val top = margin
        val height = 74f
        val rect = RectF(margin, top, pageWidth - margin, top + height)
        val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = headerFill }
        canvas.drawRoundRect(rect, 22f, 22f, fill)
        val accentLine = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = accent
            alpha = 80
            strokeWidth = 3f
        }
        val lineY = rect.bottom - 10f
        // The accent line runs 100 points, from 18 to 118, starting 18 points in from the banner's
        // left edge, 10 points above its bottom.
        canvas.drawLine(rect.left + 18f, lineY, rect.left + 118f, lineY, accentLine)

        val logoSize = 34f
        // Centres the 34-point logo vertically: (74 - 34) / 2 = 20, so its top is 20 points below
        // the banner top.
        val logoRect = RectF(
            rect.left + 16f,
            rect.top + (rect.height() - logoSize) / 2f,
            rect.left + 16f + logoSize,
            rect.top + (rect.height() - logoSize) / 2f + logoSize
        )
        try {
            val logo = NotificationHelper.decodeSampledBitmap(
                context.resources,
                R.drawable.logo_book_diary,
                64,
                64
            ) ?: throw IllegalStateException("Logo decode failed")
            val logoPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { isFilterBitmap = true }
            canvas.drawBitmap(logo, null, logoRect, logoPaint)
        } catch (e: Exception) {
            val fallback = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.WHITE
                alpha = 18
            }
            canvas.drawOval(logoRect, fallback)
        }

        val titlePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            textSize = 18f
            color = Color.WHITE
        }
        val subtitlePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            textSize = 12.5f
            color = Color.WHITE
            alpha = 210
        }
        val textLeft = logoRect.right + 12f
        // These are baselines, 30 and 52 points below the banner top, with the title and subtitle
        // aligned to the right of the logo.
        val titleY = rect.top + 30f
        val subtitleY = rect.top + 52f
        canvas.drawText("Firefly", textLeft, titleY, titlePaint)
        canvas.drawText(context.getString(R.string.pdf_book_card), textLeft, subtitleY, subtitlePaint)
    }

    /**
     * Lays out text at the given width, wrapping and cutting it at maxLines with a trailing
     * ellipsis. It draws with (x, y) as the top-left corner and returns the height so callers can
     * stack blocks.
     */
    fun drawWrappedText(
        canvas: Canvas,
        text: String,
        x: Float,
        y: Float,
        width: Float,
        paint: TextPaint,
        maxLines: Int = Int.MAX_VALUE,
        alignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL
    ): Float {
        // The width is converted to a whole number and kept at 1 or more, so a zero or negative
        // column width still builds a layout.
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, width.toInt().coerceAtLeast(1))
            .setAlignment(alignment)
            .setLineSpacing(0f, 1.2f)
            .setIncludePad(false)
            .setMaxLines(maxLines)
            .setEllipsize(TextUtils.TruncateAt.END)
            .build()
        canvas.save()
        // StaticLayout draws from its own origin, so the canvas is moved and then restored to
        // leave later drawing unaffected.
        canvas.translate(x, y)
        layout.draw(canvas)
        canvas.restore()
        return layout.height.toFloat()
    }
}
