package render

import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import app.export.QuoteShareRenderOutput
import sharelayout.ShareCanvasSize
import sharelayout.TextAlignment
import textlayout.TextLayout

/** Draws a laid-out share card into a bitmap. */
interface Renderer {
    suspend fun renderQuote(renderContext: PosterRenderContext): QuoteShareRenderOutput
}

/** A card to draw ([data]) and the size of the bitmap to draw it in. */
class PosterRenderContext(val data: sharelayout.QuoteShareRenderOutput, val canvasSize: ShareCanvasSize)

/** The measured height of a text layout, and why it does not fit when it does not. */
data class TextLayoutMetrics(val height: Int, val error: String?)

object TextLayoutBuilder {
    /**
     * Lays [text] out in lines of at most [maxWidth] pixels. The metrics carry an error when the
     * lines are taller than [maxHeight] or a word is wider than a line.
     */
    fun build(text: CharSequence, paint: TextPaint, maxWidth: Int, align: TextAlignment, lineSpacingMult: Float, maxHeight: Int): TextLayout {
        val width = maxOf(1, maxWidth)
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
            .setAlignment(
                when (align) {
                    TextAlignment.START -> Layout.Alignment.ALIGN_NORMAL
                    TextAlignment.CENTER -> Layout.Alignment.ALIGN_CENTER
                    TextAlignment.END -> Layout.Alignment.ALIGN_OPPOSITE
                },
            )
            .setLineSpacing(0f, lineSpacingMult)
            .setIncludePad(false)
            .build()
        val widest = text.split(Regex("\\s+")).maxOfOrNull { paint.measureText(it) } ?: 0f
        val error = when {
            layout.height > maxHeight -> "text is taller than $maxHeight px"
            widest > width -> "a word is wider than $width px"
            else -> null
        }
        return TextLayout(layout, TextLayoutMetrics(layout.height, error))
    }
}
