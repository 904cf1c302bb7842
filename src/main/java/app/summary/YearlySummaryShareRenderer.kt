/*
 * Paints a yearly reading summary poster into a new bitmap, positioning everything on a design
 * grid 1080 units wide, with each unit scaled by the target width divided by 1080. The suspend
 * render fetches cover images for up to five completed books through
 * BookReportRenderer.imageLoader, then draws on Dispatchers.Default with those covers. The private
 * render paints layers in a fixed order, so later panels sit over the background gradient and glow
 * circles. Each drawing helper builds its own Paint, so no paint state is shared between calls.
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
import androidx.core.graphics.createBitmap
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryBook
import app.render.PosterRenderContext
import app.render.Renderer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.export2.BookReportRenderer
import app.notification.NotificationHelper
import app.notification.decodeSampledBitmap

class YearlySummaryShareRenderer(
    context: Context,
) : Renderer {
    /**
     * Only the application context is held, so a renderer kept past a screen's lifetime does not
     * keep that screen's context reachable.
     */
    private val context = context.applicationContext

    override suspend fun render(renderContext: PosterRenderContext): Bitmap {
        // The cast throws ClassCastException for any other content type, so this renderer only
        // works with YearlySummaryShareContent data.
        val content = renderContext.data.content as YearlySummaryShareContent
        // Five is the most that fit: five 142-unit covers with 24-unit gaps from x 68 end at 874,
        // inside the 1080 width.
        val books = content.snapshot.completedBookItems.take(5)
        // Must match coverWidth and coverHeight in drawBooksSection so covers are decoded near
        // display size; a 720-pixel poster gives scale 0.667 and a 94 by 136 request.
        val scale = renderContext.size.width / 1080f
        val width = (142f * scale).toInt().coerceAtLeast(1)
        val height = (205f * scale).toInt().coerceAtLeast(1)
        // Entries may be null and stay at their book's index, which drawBooksSection relies on
        // when it pairs covers with books by position.
        val covers = mutableListOf<Bitmap?>()
        // Recycling in finally frees the covers whether or not loading or rendering throws. They
        // are only read while drawing, so the returned poster does not depend on them.
        return try {
            books.forEach { item ->
                val source = item.localCoverPath ?: item.coverUrl
                covers.add(BookReportRenderer.imageLoader.loadImage(context, source, width, height))
            }
            // Covers are fetched one after another on the caller's dispatcher; only the drawing
            // moves to Dispatchers.Default.
            withContext(Dispatchers.Default) {
                render(renderContext, books, covers)
            }
        } finally {
            covers.forEach { cover ->
                if (cover != null && !cover.isRecycled) {
                    cover.recycle()
                }
            }
        }
    }

    /**
     * Non-suspending overload that does the actual painting, given covers that are already loaded
     * and still alive.
     */
    private fun render(
        renderContext: PosterRenderContext,
        books: List<ReadingSummaryBook>,
        covers: List<Bitmap?>,
    ): Bitmap {
        val content = renderContext.data.content as YearlySummaryShareContent
        val size = renderContext.size
        val bitmap = createBitmap(size.width, size.height)
        val canvas = Canvas(bitmap)
        val scale = size.width / 1080f

        // Order matters, because each later call paints over whatever the earlier calls left.
        drawBackground(canvas, size.width, size.height, scale)
        drawHeader(canvas, content, scale)
        drawFirefliesPanel(canvas, content, scale)
        drawStatRows(canvas, content, scale)
        drawBooksSection(canvas, content, books, covers, scale)
        // The footer baseline sits at 1738 units, near the bottom of the design grid.
        drawText(canvas, content.footer, 68f * scale, 1738f * scale, 21f * scale, Color.argb(205, 255, 255, 255), false)
        return bitmap
    }

    private fun drawBackground(
        canvas: Canvas,
        width: Int,
        height: Int,
        scale: Float,
    ) {
        // The gradient runs diagonally from the top-left to the bottom-right corner; a null
        // positions array spaces the three colors evenly.
        val base = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = LinearGradient(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                intArrayOf(
                    Color.rgb(7, 24, 47),
                    Color.rgb(17, 53, 79),
                    Color.rgb(48, 35, 72),
                ),
                null,
                Shader.TileMode.CLAMP,
            )
        }
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), base)

        // Translucent gold discs, one near the upper right and one near the lower left, over the
        // gradient.
        val glow = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.argb(34, 255, 203, 92)
        }
        canvas.drawCircle(930f * scale, 150f * scale, 250f * scale, glow)
        canvas.drawCircle(120f * scale, 1070f * scale, 290f * scale, glow)
    }

    private fun drawHeader(
        canvas: Canvas,
        content: YearlySummaryShareContent,
        scale: Float,
    ) {
        // The decode size matches the 92-unit logo box below, so the decoded bitmap is close to
        // its drawn size.
        val iconSize = (92f * scale).toInt().coerceAtLeast(1)
        val logoBitmap = NotificationHelper.decodeSampledBitmap(
            context.resources,
            R.drawable.ic_firefly_nav_stats,
            iconSize,
            iconSize,
        )
        // If decoding fails, the header is drawn without a logo; the bitmap is recycled right
        // after it has been drawn into the poster.
        if (logoBitmap != null) {
            val dst = RectF(68f * scale, 58f * scale, 160f * scale, 150f * scale)
            canvas.drawBitmap(logoBitmap, null, dst, Paint(Paint.ANTI_ALIAS_FLAG).apply { isFilterBitmap = true })
            logoBitmap.recycle()
        }

        // Text y values are baselines, not tops; brand and heading sit to the right of the logo
        // box.
        drawText(canvas, content.brand, 178f * scale, 101f * scale, 34f * scale, goldColor, bold = true)
        drawText(canvas, content.heading, 178f * scale, 141f * scale, 24f * scale, mutedWhiteColor, false)

        drawText(canvas, content.yearTitle, 68f * scale, 260f * scale, 72f * scale, Color.WHITE, bold = true)
        // The pill's width is fixed at 352 units whatever the label length; the label is inset 24
        // units inside it.
        val pill = RectF(68f * scale, 286f * scale, 420f * scale, 340f * scale)
        canvas.drawRoundRect(pill, 27f * scale, 27f * scale, Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.argb(52, 255, 203, 92)
        })
        drawText(canvas, content.lifecycleLabel, 92f * scale, 323f * scale, 22f * scale, goldColor, bold = true)
    }

    private fun drawFirefliesPanel(
        canvas: Canvas,
        content: YearlySummaryShareContent,
        scale: Float,
    ) {
        // A null count draws no dots, and the count is clamped to between 0 and 120.
        val count = (content.snapshot.fireflies.value ?: 0).coerceAtMost(120).coerceAtLeast(0)
        val glow = (content.snapshot.glowLevel.value ?: 0).coerceIn(0, 12)
        val panel = RectF(90f * scale, 404f * scale, 492f * scale, 818f * scale)
        // Halo alpha grows with glow level, for example glow 5 gives 18 + 15 = 33, and it peaks at
        // 54 when glow is 12.
        val panelGlowAlpha = (18 + glow * 3).coerceAtMost(54)
        // Outer halo extends 18 units beyond the panel on every side, behind the panel fill.
        canvas.drawRoundRect(
            RectF(panel.left - 18f * scale, panel.top - 18f * scale, panel.right + 18f * scale, panel.bottom + 18f * scale),
            54f * scale,
            54f * scale,
            Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(panelGlowAlpha, 255, 203, 92) },
        )
        canvas.drawRoundRect(panel, 46f * scale, 46f * scale, Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.argb(30, 164, 222, 239)
        })
        // Second pass on the same rect draws only a 3-unit border over the translucent fill.
        canvas.drawRoundRect(panel, 46f * scale, 46f * scale, Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.argb(150, 174, 226, 241)
            style = Paint.Style.STROKE
            strokeWidth = 3f * scale
        })
        // Both bars overlap the panel's top edge at 404, drawn after the panel so they sit on top
        // of it.
        canvas.drawRoundRect(RectF(185f * scale, 354f * scale, 397f * scale, 430f * scale), 14f * scale, 14f * scale, Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.argb(38, 164, 222, 239)
        })
        canvas.drawRoundRect(RectF(171f * scale, 340f * scale, 411f * scale, 378f * scale), 10f * scale, 10f * scale, Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.rgb(197, 151, 63)
        })

        // Fixed pseudo-random spread so the same count always draws the same pattern.
        repeat(count) { index ->
            val x = panel.left + 26f * scale + ((index * 37 + 11) % 101) / 100f * (panel.width() - 52f * scale)
            // Both fractions fall between 0 and 1: index 0 lands at 11/100 across and 17/96 down,
            // index 1 at 48/100 and 78/96, inside margins of 26 and 30 units.
            val y = panel.top + 30f * scale + ((index * 61 + 17) % 97) / 96f * (panel.height() - 60f * scale)
            // Radii cycle through 3.2, 3.8 and 4.4 units, and each dot also gets a faint halo 2.8
            // times its radius.
            val radius = (3.2f + (index % 3) * 0.6f) * scale
            canvas.drawCircle(x, y, radius * 2.8f, Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(72, 255, 215, 106) })
            canvas.drawCircle(x, y, radius, Paint(Paint.ANTI_ALIAS_FLAG).apply { color = brightGoldColor })
        }

        // Both labels are centered under the panel, whose horizontal center is at 291 units.
        drawCenteredText(canvas, content.firefliesLabel, panel.centerX(), 866f * scale, 30f * scale, goldColor, bold = true)
        drawCenteredText(canvas, content.activeMonthsLabel, panel.centerX(), 900f * scale, 20f * scale, mutedWhiteColor, false)
    }

    private fun drawStatRows(
        canvas: Canvas,
        content: YearlySummaryShareContent,
        scale: Float,
    ) {
        val rows = listOf(
            content.booksValue to content.booksLabel,
            content.pagesValue to content.pagesLabel,
            content.timeValue to content.timeLabel,
            content.ratingValue to content.ratingLabel,
        )
        // Row tops fall at 386, 512, 638 and 764 units, each 104 units tall with a 22-unit gap,
        // with the value drawn above its label.
        rows.forEachIndexed { index, (value, label) ->
            val top = 386f * scale + index * 126f * scale
            val row = RectF(548f * scale, top, 1012f * scale, top + 104f * scale)
            canvas.drawRoundRect(row, 24f * scale, 24f * scale, Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.argb(38, 255, 255, 255)
            })
            drawText(canvas, value, 572f * scale, top + 48f * scale, 34f * scale, goldColor, bold = true)
            drawText(canvas, label, 572f * scale, top + 81f * scale, 20f * scale, mutedWhiteColor, false)
        }
    }

    private fun drawBooksSection(
        canvas: Canvas,
        content: YearlySummaryShareContent,
        books: List<ReadingSummaryBook>,
        covers: List<Bitmap?>,
        scale: Float,
    ) {
        drawText(canvas, content.booksSectionTitle, 68f * scale, 956f * scale, 28f * scale, Color.WHITE, bold = true)
        val coverWidth = 142f * scale
        val coverHeight = 205f * scale
        val gap = 24f * scale
        val startX = 68f * scale
        val startY = 982f * scale

        books.forEachIndexed { index, book ->
            val left = startX + index * (coverWidth + gap)
            val rect = RectF(left, startY, left + coverWidth, startY + coverHeight)
            // getOrNull lets the covers list be shorter than the books list without throwing.
            val bitmap = covers.getOrNull(index)
            if (bitmap != null && !bitmap.isRecycled) {
                val radius = 16f * scale
                // The center-cropped source rect lets the cover fill its box without stretching.
                val source = bitmap.cropForSharePoster(rect.width(), rect.height())
                val clip = Path().apply { addRoundRect(rect, radius, radius, Path.Direction.CW) }
                // Save and restore limit the rounded-corner clip to this one cover.
                val saveCount = canvas.save()
                canvas.clipPath(clip)
                canvas.drawBitmap(bitmap, source, rect, Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    isFilterBitmap = true
                })
                canvas.restoreToCount(saveCount)
            } else {
                canvas.drawRoundRect(rect, 16f * scale, 16f * scale, Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    color = Color.argb(52, 255, 255, 255)
                })
                val monogram = book.title.take(1).uppercase()
                drawCenteredText(canvas, monogram, rect.centerX(), rect.centerY() + 16f * scale, 44f * scale, goldColor, bold = true)
            }
        }

        // With no completed books, a single wide translucent band marks the empty row.
        if (books.isEmpty()) {
            canvas.drawRoundRect(
                RectF(startX, startY, 1012f * scale, startY + 150f * scale),
                22f * scale,
                22f * scale,
                Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(28, 255, 255, 255) },
            )
        }

        content.highlightLine?.let { line ->
            drawText(
                canvas,
                line.ellipsize(944f * scale, Paint().apply { textSize = 21f * scale }),
                68f * scale,
                1224f * scale,
                21f * scale,
                mutedWhiteColor,
                bold = false,
            )
        }
    }

    /**
     * Left-aligned text in the default or bold default typeface, drawn at a baseline.
     */
    private fun drawText(
        canvas: Canvas,
        text: String,
        x: Float,
        y: Float,
        textSize: Float,
        color: Int,
        bold: Boolean,
    ) {
        canvas.drawText(
            text,
            x,
            y,
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                this.textSize = textSize
                this.color = color
                typeface = if (bold) {
                    android.graphics.Typeface.DEFAULT_BOLD
                } else {
                    android.graphics.Typeface.DEFAULT
                }
            },
        )
    }

    /**
     * Same as drawText except that x is the horizontal center of the text.
     */
    private fun drawCenteredText(
        canvas: Canvas,
        text: String,
        x: Float,
        y: Float,
        textSize: Float,
        color: Int,
        bold: Boolean,
    ) {
        canvas.drawText(
            text,
            x,
            y,
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                this.textSize = textSize
                this.color = color
                textAlign = Paint.Align.CENTER
                typeface = if (bold) {
                    android.graphics.Typeface.DEFAULT_BOLD
                } else {
                    android.graphics.Typeface.DEFAULT
                }
            },
        )
    }

    // Center-crops the bitmap to the aspect ratio of the target area.
    private fun Bitmap.cropForSharePoster(width: Float, height: Float): Rect {
        // A 300 by 400 cover in a 142 by 205 box has ratio 0.75, above 0.693, so 277 columns are
        // kept starting at 11, giving Rect(11, 0, 288, 400).
        val targetRatio = width / height
        val bitmapRatio = this.width.toFloat() / this.height
        return if (bitmapRatio > targetRatio) {
            val cropWidth = (this.height * targetRatio).toInt().coerceAtLeast(1)
            val left = ((this.width - cropWidth) / 2).coerceAtLeast(0)
            Rect(left, 0, (left + cropWidth).coerceAtMost(this.width), this.height)
        } else {
            val cropHeight = (this.width / targetRatio).toInt().coerceAtLeast(1)
            val top = ((this.height - cropHeight) / 2).coerceAtLeast(0)
            Rect(0, top, this.width, (top + cropHeight).coerceAtMost(this.height))
        }
    }

    private fun String.ellipsize(maxWidth: Float, paint: Paint): String {
        // Text that fits is returned as is; otherwise breakText counts the leading characters that
        // fit beside the ellipsis, trailing spaces are trimmed, and the ellipsis is appended.
        if (paint.measureText(this) <= maxWidth) return this
        val suffix = "…"
        // The floor of 1 keeps the width passed to breakText positive even when the limit is
        // narrower than the ellipsis.
        val available = (maxWidth - paint.measureText(suffix)).coerceAtLeast(1f)
        val count = paint.breakText(this, true, available, null)
        return substring(0, count).trimEnd() + suffix
    }

    /**
     * Colors shared by the drawing methods; muted white is white at alpha 199.
     */
    private companion object {
        val goldColor: Int = Color.rgb(255, 203, 92)
        val brightGoldColor: Int = Color.rgb(255, 215, 106)
        val mutedWhiteColor: Int = Color.argb(199, 255, 255, 255)
    }
}
