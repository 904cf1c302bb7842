/*
 * Draws a book's progress poster onto a new 1080 x 1920 bitmap and returns it. Layout runs from
 * top to bottom. Most y positions come from the one above, but the title and author blocks advance
 * by whatever drawWrappedTextCompact returns. Session, day, time and page figures are all computed
 * from the given logs, while progress comes from the book's own page fields. Text drawing and info
 * cards are delegated to BookReportRenderer.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import app.export2.BookReportRenderer
import app.graphics.PaintFactory
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.ReadingLog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A book's progress poster, 1080 x 1920: cover, title, author, status, sessions, reading days,
 * time, pages, progress bar and tags (Kotlin twin of SharePosterTask stage 9, renderBookPoster).
 */
class SharePosterTask(private val context: Context, private val cover: Bitmap?, private val book: Book, private val logs: List<ReadingLog>) {
    /**
     * Every call allocates a fresh ARGB_8888 bitmap. All coordinates are absolute pixels that
     * assume the 1080 x 1920 size.
     */
    fun execute(): Bitmap {
        val poster = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(poster)
        val backgroundColor = Color.parseColor("#F6F8FF")
        val textColor = Color.parseColor("#07162F")
        val mutedColor = Color.parseColor("#64748B")
        val pillColor = Color.parseColor("#F2B84B")
        val accentColor = Color.parseColor("#1E5BFF")
        val borderColor = Color.parseColor("#E6ECF5")
        canvas.drawColor(backgroundColor)
        val titlePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = textColor
            textSize = 56f
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
        val subtitlePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = mutedColor
            textSize = 36f
        }
        val tagsPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = mutedColor
            textSize = 30f
        }
        val boldPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = textColor
            textSize = 42f
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
        // The card spans x 64..1016 and y 160..1740, leaving room below it for the footer line.
        val card = RectF(64f, 160f, 1080f - 64f, 1920f - 180f)
        canvas.drawRoundRect(card, 48f, 48f, PaintFactory.create(Paint.ANTI_ALIAS_FLAG, Color.WHITE))
        // The stroke is drawn with the same rect and radii as the white fill, so the border sits
        // exactly on the fill's edge.
        canvas.drawRoundRect(
            card,
            48f,
            48f,
            PaintFactory.create(Paint.ANTI_ALIAS_FLAG, borderColor).apply {
                style = Paint.Style.STROKE
                strokeWidth = 3f
            },
        )
        val headerY = card.top + 64f
        canvas.drawText(
            context.getString(R.string.bd33_share_image_header),
            card.left + 56f,
            headerY,
            TextPaint(boldPaint).apply {
                textSize = 40f
                color = accentColor
            },
        )
        val coverTop = headerY + 56f
        // With headerY at 224, the cover box is 248 x 360 px, from (120, 280) to (368, 640).
        val coverRect = RectF(card.left + 56f, coverTop, card.left + 304f, coverTop + 360f)
        val coverCorner = 28f
        // The tinted placeholder is always drawn, so a null cover still leaves a visible box.
        canvas.drawRoundRect(coverRect, coverCorner, coverCorner, Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#EDF2FF") })
        cover?.let { cover ->
            val path = Path().apply { addRoundRect(coverRect, coverCorner, coverCorner, Path.Direction.CW) }
            // The clip is undone in finally with restoreToCount, so even if drawBitmap throws, the
            // rounded clip never limits later drawing.
            val checkpoint = canvas.save()
            try {
                canvas.clipPath(path)
                // A null source rect scales the whole bitmap into coverRect, stretching it if the
                // aspect ratios differ.
                canvas.drawBitmap(cover, null, coverRect, Paint(Paint.ANTI_ALIAS_FLAG).apply { isFilterBitmap = true })
            } finally {
                canvas.restoreToCount(checkpoint)
            }
        }
        val textLeft = coverRect.right + 36f
        // textLeft is 368 + 36 = 404, so textWidth is 1016 - 404 - 56 = 556 px.
        val textWidth = (card.right - textLeft - 56f).toInt()
        var textY = coverRect.top + 12f
        val title = book.title.ifBlank { context.getString(R.string.pdf_no_title) }
        // The returned value plus an 18 px gap moves textY below the title, which is capped at 4
        // lines. The author block does the same with 2 lines and a 26 px gap.
        textY += BookReportRenderer.drawWrappedTextCompact(
            textLeft,
            textY,
            textWidth,
            4,
            canvas,
            titlePaint,
            title,
        ) + 18f
        val author = book.author.ifBlank { context.getString(R.string.pdf_unknown_author) }
        textY += BookReportRenderer.drawWrappedTextCompact(
            textLeft,
            textY,
            textWidth,
            2,
            canvas,
            subtitlePaint,
            author,
        ) + 26f
        // Two spellings map to each of the finished and planned labels. Any other status string is
        // shown as stored.
        val statusText = when (book.status) {
            "READING" -> context.getString(R.string.pdf_status_reading)
            "FINISHED", "COMPLETED" -> context.getString(R.string.pdf_status_finished)
            "PLANNING", "PLANNED" -> context.getString(R.string.pdf_status_planned)
            else -> book.status
        }
        // Pill width is the measured label plus 42 px, which gives the 21 px padding on each side
        // that the text offset below uses.
        val pillRight = textLeft + TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = textColor
            textSize = 30f
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }.measureText(statusText) + 42f
        // A 999 radius is far beyond half the 54 px height, so both ends come out as semicircles.
        canvas.drawRoundRect(
            RectF(textLeft, textY, pillRight, textY + 54f),
            999f,
            999f,
            PaintFactory.create(Paint.ANTI_ALIAS_FLAG, pillColor),
        )
        canvas.drawText(statusText, textLeft + 21f, textY + 37f, TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = textColor
            textSize = 30f
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        })
        // This row is fixed at 640 + 72 = 712, whatever height the title and author took.
        val firstRowTop = coverRect.bottom + 72f
        val totalSeconds = logs.sumOf { it.durationSeconds }
        // Integer division keeps whole minutes only: 3725 s gives 62 min.
        val totalMinutes = (totalSeconds / 60).toInt()
        val sessions = logs.size
        // Logs are bucketed by calendar date in the default time zone. Two sessions on the same
        // date count as one reading day.
        val readingDays = logs.map {
            SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(it.date))
        }.toSet().size
        val pagesRead = logs.sumOf { it.pagesRead }
        // For example, page 150 of 400 gives 37.5, truncated to 37. A negative current page counts
        // as 0, a page past the end clamps to 100, and a page count of 0 gives 0 rather than
        // dividing by zero.
        val percent = if (book.pageCount > 0) {
            ((maxOf(book.currentPage, 0).toFloat() / book.pageCount) * 100f).toInt().coerceIn(0, 100)
        } else {
            0
        }
        // (952 - 112 - 22) / 2 = 409 px per column, so the right column starts at 120 + 409 + 22 =
        // 551.
        val columnWidth = (card.width() - 56f * 2f - 22f) / 2f
        val sessionsX = card.left + 56f
        BookReportRenderer.drawInfoCard(
            canvas,
            sessionsX,
            firstRowTop,
            columnWidth,
            context.getString(R.string.bd31_metric_sessions),
            sessions.toString(),
            textColor,
            mutedColor,
            borderColor,
        )
        val daysX = card.left + 56f + columnWidth + 22f
        BookReportRenderer.drawInfoCard(
            canvas,
            daysX,
            firstRowTop,
            columnWidth,
            context.getString(R.string.bd31_metric_reading_days),
            readingDays.toString(),
            textColor,
            mutedColor,
            borderColor,
        )
        val timeX = card.left + 56f
        // The second row of cards sits 190 px below the first, at 902.
        val secondRowTop = firstRowTop + 190f
        val timeLabel = context.getString(R.string.bd31_metric_time)
        // 62 min becomes 1 h and 2 min, which uses the hours-and-minutes string. Under an hour,
        // only the minutes string is used.
        val hours = totalMinutes / 60
        val minutes = totalMinutes % 60
        BookReportRenderer.drawInfoCard(
            canvas,
            timeX,
            secondRowTop,
            columnWidth,
            timeLabel,
            if (hours > 0) context.getString(R.string.bd33_time_hours_minutes, hours, minutes) else context.getString(R.string.bd33_time_minutes, minutes),
            textColor,
            mutedColor,
            borderColor,
        )
        val pagesX = card.left + 56f + columnWidth + 22f
        BookReportRenderer.drawInfoCard(
            canvas,
            pagesX,
            secondRowTop,
            columnWidth,
            context.getString(R.string.bd31_metric_pages),
            pagesRead.toString(),
            textColor,
            mutedColor,
            borderColor,
        )
        // The label baseline is at 712 + 420 = 1132, the value at 1190 and the bar top at 1226.
        val progressLabelY = firstRowTop + 420f
        canvas.drawText(context.getString(R.string.poster_progress), card.left + 56f, progressLabelY, subtitlePaint)
        val progressValueY = progressLabelY + 58f
        canvas.drawText(
            context.getString(R.string.poster_progress_value, book.currentPage, book.pageCount, percent),
            card.left + 56f,
            progressValueY,
            boldPaint,
        )
        val barTop = progressValueY + 36f
        val barRect = RectF(card.left + 56f, barTop, card.right - 56f, barTop + 24f)
        canvas.drawRoundRect(barRect, 999f, 999f, Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E8EEF8") })
        // The fill covers percent / 100 of the bar width. At 0 % its right edge equals its left,
        // so nothing shows.
        canvas.drawRoundRect(
            RectF(
                barRect.left,
                barRect.top,
                percent / 100f * barRect.width() + barRect.left,
                barRect.bottom,
            ),
            999f,
            999f,
            PaintFactory.create(Paint.ANTI_ALIAS_FLAG, accentColor),
        )
        val tagsY = barTop + 100f
        // The set keeps insertion order (genre, language, type) and drops repeats. Blank values
        // are skipped, and a language such as "de" is shown as "DE".
        val tags = buildSet {
            book.genre?.takeIf { !it.isBlank() }?.let { add(it) }
            book.languageCode?.takeIf { !it.isBlank() }?.let { add(it.uppercase(Locale.ROOT)) }
            book.bookType?.takeIf { !it.isBlank() }?.let { add(it) }
        }
        val tagsText = tags.joinToString(" • ")
        // With no tags, the line is skipped entirely.
        if (!tagsText.isBlank()) {
            BookReportRenderer.drawWrappedTextCompact(
                card.left + 56f,
                tagsY,
                (card.width() - 56f * 2f).toInt(),
                2,
                canvas,
                tagsPaint,
                tagsText,
            )
        }
        // The footer is centered at x 540 with its baseline at 1824, below the card's bottom edge
        // at 1740.
        canvas.drawText(
            context.getString(R.string.poster_created_with),
            1080f / 2f,
            1920f - 96f,
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = mutedColor
                textSize = 34f
                textAlign = Paint.Align.CENTER
            },
        )
        return poster
    }
}
