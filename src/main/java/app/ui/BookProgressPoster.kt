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
    fun execute(): Bitmap {
        val poster = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(poster)
        val y32 = Color.parseColor("#F6F8FF")
        val defaultProjectEncoding = Color.parseColor("#07162F")
        val defaultRawEncoding = Color.parseColor("#64748B")
        val defaultOutputEncoding = Color.parseColor("#F2B84B")
        val defaultControlWeight = Color.parseColor("#1E5BFF")
        val coverSize = Color.parseColor("#E6ECF5")
        canvas.drawColor(y32)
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
        // The card is inset 64 at the sides, 160 at the top and 180 at the bottom.
        val card = RectF(64f, 160f, 1080f - 64f, 1920f - 180f)
        canvas.drawRoundRect(card, 48f, 48f, PaintFactory.create(1, -1))
        canvas.drawRoundRect(
            card,
            48f,
            48f,
            PaintFactory.create(1, coverSize).apply {
                style = Paint.Style.STROKE
                strokeWidth = 3f
            },
        )
        val cropRegion = card.top + 64f
        canvas.drawText(
            context.getString(R.string.bd33_share_image_header),
            card.left + 56f,
            cropRegion,
            TextPaint(bulletin).apply {
                textSize = 40f
                color = defaultControlWeight
            },
        )
        val checkerRow = cropRegion + 56f
        val errorProjectEncoding = RectF(card.left + 56f, checkerRow, card.left + 304f, checkerRow + 360f)
        val coverCorner = 28f
        canvas.drawRoundRect(errorProjectEncoding, coverCorner, coverCorner, Paint(1).apply { color = Color.parseColor("#EDF2FF") })
        // Without a cover bitmap only the tinted placeholder rectangle is shown.
        cover?.let { cover ->
            val path = Path().apply { addRoundRect(errorProjectEncoding, coverCorner, coverCorner, Path.Direction.CW) }
            val checkpoint = canvas.save()
            // The finally block restores the canvas even if drawing the cover throws.
            try {
                canvas.clipPath(path)
                canvas.drawBitmap(cover, null, errorProjectEncoding, Paint(1).apply { isFilterBitmap = true })
            } finally {
                canvas.restoreToCount(checkpoint)
            }
        }
        val errorRawEncoding = errorProjectEncoding.right + 36f
        val errorControlWeight = (card.right - errorRawEncoding - 56f).toInt()
        var errorOutputEncoding = errorProjectEncoding.top + 12f
        val errorStage = book.title.ifBlank { context.getString(R.string.pdf_no_title) }
        // drawWrappedText's return value moves y past the wrapped block, plus a gap. The title may
        // wrap to four lines and the author to two.
        errorOutputEncoding += BookReportRenderer.drawWrappedTextCompact(
            errorRawEncoding,
            errorOutputEncoding,
            errorControlWeight,
            4,
            canvas,
            y34,
            errorStage,
        ) + 18f
        val errorCropRegion = book.author.ifBlank { context.getString(R.string.pdf_unknown_author) }
        errorOutputEncoding += BookReportRenderer.drawWrappedTextCompact(
            errorRawEncoding,
            errorOutputEncoding,
            errorControlWeight,
            2,
            canvas,
            scaledY44,
            errorCropRegion,
        ) + 26f
        // Known status values get localized text; any other status is shown as stored.
        val errorCopy = when (book.status) {
            "READING" -> context.getString(R.string.pdf_status_reading)
            "FINISHED", "COMPLETED" -> context.getString(R.string.pdf_status_finished)
            "PLANNING", "PLANNED" -> context.getString(R.string.pdf_status_planned)
            else -> book.status
        }
        // The pill is the measured text width plus 42, which leaves 21 of padding on each side. A
        // radius of 999 makes its ends fully round.
        val errorCheckerRow = errorRawEncoding + TextPaint(1).apply {
            color = defaultProjectEncoding
            textSize = 30f
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }.measureText(errorCopy) + 42f
        canvas.drawRoundRect(
            RectF(errorRawEncoding, errorOutputEncoding, errorCheckerRow, errorOutputEncoding + 54f),
            999f,
            999f,
            PaintFactory.create(1, defaultOutputEncoding),
        )
        canvas.drawText(errorCopy, errorRawEncoding + 21f, errorOutputEncoding + 37f, TextPaint(1).apply {
            color = defaultProjectEncoding
            textSize = 30f
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        })
        val errorRegionWeight = errorProjectEncoding.bottom + 72f
        val errorLeft = logs.sumOf { it.durationSeconds }
        // Seconds are truncated to whole minutes, then split into hours and minutes: 5430 s gives
        // 90 min, shown as 1 h 30 min.
        val errorCurrentPageWeight = (errorLeft / 60).toInt()
        val errorTotalPageWeight = logs.size
        // Reading days count distinct calendar dates in the device's default time zone, so two
        // logs on one date count once.
        val errorTop = logs.map {
            SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(it.date))
        }.toSet().size
        val errorGoalWeight = logs.sumOf { it.pagesRead }
        // Percent read: a negative current page counts as 0, a zero page count gives 0, and the
        // result is capped at 100. For example, 150 of 400 gives 37.
        val errorCheckedWeight = if (book.pageCount > 0) {
            ((maxOf(book.currentPage, 0).toFloat() / book.pageCount) * 100f).toInt().coerceIn(0, 100)
        } else {
            0
        }
        // Two columns share the inner width. 952 minus 112 of padding minus a 22 gap, halved,
        // gives 409 per card.
        val errorUiState = (card.width() - 56f * 2f - 22f) / 2f
        val errorState = card.left + 56f
        BookReportRenderer.drawInfoCard(
            canvas,
            errorState,
            errorRegionWeight,
            errorUiState,
            context.getString(R.string.bd31_metric_sessions),
            errorTotalPageWeight.toString(),
            defaultProjectEncoding,
            defaultRawEncoding,
            coverSize,
        )
        val errorAction = card.left + 56f + errorUiState + 22f
        BookReportRenderer.drawInfoCard(
            canvas,
            errorAction,
            errorRegionWeight,
            errorUiState,
            context.getString(R.string.bd31_metric_reading_days),
            errorTop.toString(),
            defaultProjectEncoding,
            defaultRawEncoding,
            coverSize,
        )
        val errorSummary = card.left + 56f
        val errorDetail = errorRegionWeight + 190f
        val errorStatus = context.getString(R.string.bd31_metric_time)
        val errorTitle = errorCurrentPageWeight / 60
        val errorBody = errorCurrentPageWeight % 60
        BookReportRenderer.drawInfoCard(
            canvas,
            errorSummary,
            errorDetail,
            errorUiState,
            errorStatus,
            if (errorTitle > 0) context.getString(R.string.bd33_time_hours_minutes, errorTitle, errorBody) else context.getString(R.string.bd33_time_minutes, errorBody),
            defaultProjectEncoding,
            defaultRawEncoding,
            coverSize,
        )
        val errorFailureCopy = card.left + 56f + errorUiState + 22f
        BookReportRenderer.drawInfoCard(
            canvas,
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
        canvas.drawText(context.getString(R.string.poster_progress), card.left + 56f, errorCancelCopy, scaledY44)
        val errorCardWidth = errorCancelCopy + 58f
        canvas.drawText(
            context.getString(R.string.poster_progress_value, book.currentPage, book.pageCount, errorCheckedWeight),
            card.left + 56f,
            errorCardWidth,
            bulletin,
        )
        val errorLineHeight = errorCardWidth + 36f
        val errorLineWidth = RectF(card.left + 56f, errorLineHeight, card.right - 56f, errorLineHeight + 24f)
        canvas.drawRoundRect(errorLineWidth, 999f, 999f, Paint(1).apply { color = Color.parseColor("#E8EEF8") })
        // The fill width is proportional to the percent, so 0 draws an empty bar.
        canvas.drawRoundRect(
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
        // A set drops duplicates, so a genre equal to the book type appears once. Blank values are
        // skipped.
        val errorMessage = buildSet {
            book.genre?.takeIf { !it.isBlank() }?.let { add(it) }
            book.languageCode?.takeIf { !it.isBlank() }?.let { add(it.uppercase(Locale.ROOT)) }
            book.bookType?.takeIf { !it.isBlank() }?.let { add(it) }
        }
        val errorCropWeight = errorMessage.joinToString(" • ")
        if (!errorCropWeight.isBlank()) {
            BookReportRenderer.drawWrappedTextCompact(
                card.left + 56f,
                errorMessageWeight,
                (card.width() - 56f * 2f).toInt(),
                2,
                canvas,
                height,
                errorCropWeight,
            )
        }
        // The footer is centered at x 540, 96 above the bottom edge.
        canvas.drawText(
            context.getString(R.string.poster_created_with),
            1080f / 2f,
            1920f - 96f,
            Paint(1).apply {
                color = defaultRawEncoding
                textSize = 34f
                textAlign = Paint.Align.CENTER
            },
        )
        return poster
    }
}
