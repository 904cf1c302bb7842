/*
 * Renders a monthly reading summary poster from a MonthlySummaryShareContent snapshot. It loads
 * covers for at most five completed books, sized to the output width, in the caller's coroutine
 * context. It then hands them to renderMonthlyPoster on Dispatchers.Default. Every cover loaded so
 * far is recycled once render finishes or fails. The companion holds two shared colours and a
 * text-drawing helper.
 */
package app.summary

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import app.export2.BookReportRenderer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.render.PosterRenderContext
import app.render.Renderer

class ReadingSummaryCollageRenderer(context: Context) : Renderer {

    /**
     * Keeping the application context stops the renderer from holding an Activity alive.
     */
    private val context = context.applicationContext

    override suspend fun render(ctx: PosterRenderContext): Bitmap {
        // Any other content type makes this cast throw ClassCastException.
        val content = ctx.data.content as MonthlySummaryShareContent
        // The poster is laid out for a 1080-pixel width; for example, a 540 width gives 0.5, so
        // covers load at 77 by 115.
        val scale = ctx.size.width / 1080f
        val books = content.snapshot.completedBookItems.take(5)
        // With very small widths the scaled size can truncate to zero, so each dimension is kept
        // at 1 or more.
        val width = (154 * scale).toInt().coerceAtLeast(1)
        val height = (230 * scale).toInt().coerceAtLeast(1)
        val covers = mutableListOf<Bitmap?>()
        try {
            // Writing results straight into covers means a later failing load still leaves earlier
            // covers visible to the finally block.
            books.mapTo(covers) { book ->
                BookReportRenderer.imageLoader.loadImage(
                    context,
                    book.localCoverPath ?: book.coverUrl,
                    width,
                    height,
                )
            }
            return withContext(Dispatchers.Default) {
                renderMonthlyPoster(context, ctx, books, covers)
            }
        } finally {
            // Runs even when loading or rendering fails. Covers may be null, and none may be used
            // after render returns.
            covers.forEach { cover ->
                if (cover != null && !cover.isRecycled) {
                    cover.recycle()
                }
            }
        }
    }

    companion object {
        val HIGHLIGHT_COLOR = Color.rgb(255, 203, 92)
        val SHADOW_COLOR = Color.argb(199, 255, 255, 255)

        fun drawTextWithStyle(
            canvas: Canvas,
            text: String,
            x: Float,
            y: Float,
            textSize: Float,
            color: Int,
            isBold: Boolean,
        ) {
            // A new Paint is built on each call, so the helper keeps no state between calls.
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                this.textSize = textSize
                this.color = color
                this.typeface = if (isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }
            canvas.drawText(text, x, y, paint)
        }
    }
}
