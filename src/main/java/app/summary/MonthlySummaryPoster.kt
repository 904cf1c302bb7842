/*
 * Draws the monthly summary poster onto a new ARGB bitmap of the requested pixel size. Every
 * position is written in units of a 1080-wide layout and multiplied by scale, which is the width
 * over 1080, so the height only decides how much of that layout fits. Drawing runs from top to
 * bottom: background and glows, logo and titles, the period title with its pill, a two-by-two grid
 * of stat cards, the cover row, an optional genre line, a divider and the footer. Covers are
 * matched to books by list position.
 */
package app.summary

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
import app.notification.NotificationHelper
import app.notification.decodeSampledBitmap
import app.render.PosterRenderContext
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryBook
import java.util.Locale

/**
 * The monthly summary poster at the requested size, laid out on a 1080-wide grid multiplied by
 * scale (Kotlin twin of SharePosterTask stage 7, renderStatsPoster).
 */
internal fun renderMonthlyPoster(context: Context, request: PosterRenderContext, books: List<ReadingSummaryBook>, covers: List<Bitmap?>): Bitmap {
    // The cast throws ClassCastException if the request carries any other content type.
    val content = request.data.content as MonthlySummaryShareContent
    val canvasX = request.size.width
    val posterSize = request.size.height
    // Example: a 540-pixel-wide request gives scale 0.5, so the 92-unit logo becomes 46 pixels.
    val scale = canvasX.toFloat() / 1080f
    val bitmap = Bitmap.createBitmap(canvasX, posterSize, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // The gradient runs diagonally from the top-left corner to the bottom-right one. A null
        // positions array spreads the three colours evenly, and CLAMP holds the end colours beyond
        // that line.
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
    // Two translucent warm circles, one near the top right and one near the lower left, are drawn
    // before any content so that they sit behind it.
    canvas.drawCircle(930f * scale, 120f * scale, 220f * scale, glowPaint)
    canvas.drawCircle(110f * scale, 1110f * scale, 260f * scale, glowPaint)
    val logoSize = 92f * scale
    // At least one pixel, so the decoder is never asked for a zero size when scale is very
    // small.
    val logoPixels = maxOf(1, logoSize.toInt())
    // The logo is requested at its drawn pixel size in both dimensions.
    val logo = NotificationHelper.decodeSampledBitmap(
        context.resources,
        R.drawable.ic_firefly_nav_stats,
        logoPixels,
        logoPixels,
    )
    // A logo that fails to decode is simply left out. The decoded bitmap is only used here, so
    // it is recycled right after drawing.
    if (logo != null) {
        // The destination square runs from 68 to 160 units across and from 62 to 154 units down,
        // which is 92 units, matching logoSize.
        canvas.drawBitmap(
            logo,
            null,
            RectF(scale * 68f, scale * 62f, scale * 160f, scale * 154f),
            Paint(Paint.ANTI_ALIAS_FLAG).apply { isFilterBitmap = true },
        )
        logo.recycle()
    }
    // Title text starts 178 units in, just right of the logo's right edge at 160 units.
    val titleX = scale * 178f
    ReadingSummaryCollageRenderer.drawTextWithStyle(
        canvas,
        content.brand,
        titleX,
        scale * 105f,
        scale * 34f,
        ReadingSummaryCollageRenderer.HIGHLIGHT_COLOR,
        true,
    )
    // extent is the heading's text size. It is reused below as the text inset inside each card and
    // as the corner radius of the empty cover panel.
    val extent = scale * 24f
    ReadingSummaryCollageRenderer.drawTextWithStyle(
        canvas,
        content.heading,
        titleX,
        scale * 144f,
        extent,
        ReadingSummaryCollageRenderer.SHADOW_COLOR,
        false,
    )
    val contentLeft = scale * 68f
    // valueOffset serves both as the period title's text size and as the baseline offset of each
    // card value from the card top.
    val valueOffset = scale * 58f
    ReadingSummaryCollageRenderer.drawTextWithStyle(canvas, content.periodTitle, contentLeft, scale * 254f, valueOffset, Color.WHITE, true)
    // The pill is 54 units tall (282 to 336), so a 27-unit radius makes its ends fully round.
    val pillRadius = 27f * scale
    canvas.drawRoundRect(
        RectF(contentLeft, 282f * scale, 400f * scale, 336f * scale),
        pillRadius,
        pillRadius,
        Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(52, 255, 203, 92) },
    )
    // smallTextSize is shared by the lifecycle label and the footer.
    val smallTextSize = scale * 22f
    ReadingSummaryCollageRenderer.drawTextWithStyle(
        canvas,
        content.lifecycleLabel,
        logoSize,
        scale * 319f,
        smallTextSize,
        ReadingSummaryCollageRenderer.HIGHLIGHT_COLOR,
        true,
    )
    // This order fixes the grid: books sit top left, pages top right, time bottom left and rating
    // bottom right.
    val statCards = listOf(
        content.booksValue to content.booksLabel,
        content.pagesValue to content.pagesLabel,
        content.timeValue to content.timeLabel,
        content.ratingValue to content.ratingLabel,
    )
    // Two columns by two rows of stat cards.
    statCards.forEachIndexed { index, pair ->
        val cardLeft = ((index % 2) * 482f + 68f) * scale
        // Cards are 448 by 136 units. For example, index 3 sits in column 1, row 1, at left
        // 550 and top 538 before scaling.
        val cardTop = ((index / 2) * 164f + 374f) * scale
        val cardRect = RectF(cardLeft, cardTop, 448f * scale + cardLeft, 136f * scale + cardTop)
        val cardRadius = scale * 28f
        canvas.drawRoundRect(
            cardRect,
            cardRadius,
            cardRadius,
            Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(38, 255, 255, 255) },
        )
        // Text sits 24 units inside the card. The value baseline is 58 units below the card top
        // and the label baseline is 101 units below it.
        val textX = extent + cardLeft
        ReadingSummaryCollageRenderer.drawTextWithStyle(
            canvas,
            pair.first,
            textX,
            valueOffset + cardTop,
            scale * 38f,
            ReadingSummaryCollageRenderer.HIGHLIGHT_COLOR,
            true,
        )
        ReadingSummaryCollageRenderer.drawTextWithStyle(
            canvas,
            pair.second,
            textX,
            101f * scale + cardTop,
            scale * 21f,
            ReadingSummaryCollageRenderer.SHADOW_COLOR,
            false,
        )
    }
    // The section title is drawn even when books is empty.
    ReadingSummaryCollageRenderer.drawTextWithStyle(canvas, content.booksSectionTitle, contentLeft, scale * 754f, scale * 30f, Color.WHITE, true)
    val coverY = 790f * scale
    val coverWidth = scale * 154f
    val coverH = 230f * scale
    val coverGap = scale * 28f
    // Covers sit in a single row with no wrapping. Each takes 154 units plus a 28-unit gap, so
    // index 2 starts at 68 + 2 × 182 = 432 units.
    books.forEachIndexed { index, book ->
        val coverLeft = (coverWidth + coverGap) * index + contentLeft
        val coverRect = RectF(coverLeft, coverY, coverLeft + coverWidth, coverY + coverH)
        // Covers match books by index. A missing or recycled cover gets a placeholder showing
        // the title's first letter.
        val cover = covers.getOrNull(index)
        if (cover != null && !cover.isRecycled) {
            val coverRadius = 18f * scale
            // Center-crop the cover to the slot's aspect ratio.
            val srcRect = run {
                // Example: a 154 by 230 slot has aspect 0.67. A 300 by 300 cover is wider, so
                // cropWidth is 200 and the source rect is (50, 0, 250, 300).
                val dstAspect = coverRect.width() / coverRect.height()
                val srcAspect = cover.width.toFloat() / cover.height
                if (srcAspect > dstAspect) {
                    val cropWidth = (cover.height * dstAspect).toInt().coerceAtLeast(1)
                    val left = ((cover.width - cropWidth) / 2).coerceAtLeast(0)
                    Rect(left, 0, minOf(cover.width, left + cropWidth), cover.height)
                } else {
                    // A cover taller than the slot keeps its full width and has its height cropped
                    // instead. coerceAtLeast and minOf keep the rect inside the bitmap and at
                    // least one pixel in size.
                    val cropHeight = (cover.width / dstAspect).toInt().coerceAtLeast(1)
                    val top = ((cover.height - cropHeight) / 2).coerceAtLeast(0)
                    Rect(0, top, cover.width, minOf(cover.height, top + cropHeight))
                }
            }
            val coverPath = Path().apply { addRoundRect(coverRect, coverRadius, coverRadius, Path.Direction.CW) }
            // Saving and restoring to this count keeps the rounded clip from affecting later
            // drawing.
            val checkpoint = canvas.save()
            canvas.clipPath(coverPath)
            // Source and destination share the slot's aspect ratio, so the cover is scaled without
            // distortion.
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
            // An empty title yields an empty string, so only the faint tile shows. The baseline is
            // moved down by the 18-unit corner radius to bring the 48-unit letter near the middle
            // of the tile.
            canvas.drawText(
                book.title.take(1).uppercase(Locale.ROOT),
                coverRect.centerX(),
                coverRect.centerY() + coverRadius,
                Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    textSize = 48f * scale
                    color = ReadingSummaryCollageRenderer.HIGHLIGHT_COLOR
                    textAlign = Paint.Align.CENTER
                    typeface = Typeface.DEFAULT_BOLD
                },
            )
        }
    }
    // With no books, one faint panel 150 units tall fills the cover row.
    if (books.isEmpty()) {
        // The panel spans from 68 to 1012 units across, the same width as the divider below, and
        // from 790 to 940 units down.
        canvas.drawRoundRect(
            RectF(contentLeft, coverY, scale * 1012f, (coverY / scale + 150f) * scale),
            extent,
            extent,
            Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(28, 255, 255, 255) },
        )
    }
    // When topGenreLine is null, no genre line is drawn.
    content.topGenreLine?.let {
        ReadingSummaryCollageRenderer.drawTextWithStyle(
            canvas,
            it,
            contentLeft,
            scale * 1090f,
            scale * 23f,
            ReadingSummaryCollageRenderer.SHADOW_COLOR,
            false,
        )
    }
    // The divider is a 2-unit-tall line at 1214 units.
    canvas.drawRect(
        contentLeft,
        1214f * scale,
        scale * 1012f,
        scale * 1216f,
        Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(46, 255, 255, 255) },
    )
    // The footer baseline sits at 1282 units. For a 1080-wide request, a height below about 1290
    // pixels puts it past the bitmap's bottom edge, where the canvas clips it.
    ReadingSummaryCollageRenderer.drawTextWithStyle(
        canvas,
        content.footer,
        contentLeft,
        scale * 1282f,
        smallTextSize,
        ReadingSummaryCollageRenderer.SHADOW_COLOR,
        false,
    )
    // Of the bitmaps drawn here, only the logo is recycled. Covers are only read, and the returned
    // bitmap belongs to the caller.
    return bitmap
}
