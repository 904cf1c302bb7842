package app.export

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import render.TextLayoutMetrics
import textlayout.TextLayout
import java.io.File

/** The colours of one quote-card palette (QuoteRenderer picks one per theme). */
class QuoteArtPaletteColors(
    val background: Int,
    val overlay: Int,
    val card: Int,
    val accent: Int,
    val secondary: Int,
    val title: Int,
    val subtitle: Int,
    val meta: Int,
    val brand: Int,
    val primarySoft: Int,
    val secondarySoft: Int,
)

/** Type sizes for a quote length: start size, line spacing, cover, quote mark and text width. */
internal data class FontMetrics(
    val startDp: Float,
    val lineSpacingMult: Float,
    val coverScale: Float,
    val quoteMarkScale: Float,
    val textWidthRatio: Float,
    val quoteMarkOffset: Float = 1f,
)

/** The first text size whose layout fits, or no layout and the last attempt's metrics. */
internal class QuoteTextFit(val layout: TextLayout?, val metrics: TextLayoutMetrics, val textSize: Float)

internal object ImageLoader {
    /**
     * Decodes a cover from a file path, or a file or content URI, scaled down by powers of two to
     * about [maxWidth] x [maxHeight]; null when there is none or it cannot be read.
     */
    fun loadImage(context: Context, source: String?, maxWidth: Int, maxHeight: Int): Bitmap? {
        if (source.isNullOrBlank()) return null
        fun open() = if (source.startsWith("content:") || source.startsWith("file:")) {
            context.contentResolver.openInputStream(Uri.parse(source))
        } else {
            File(source).takeIf { it.isFile }?.inputStream()
        }
        return runCatching {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            open()?.use { BitmapFactory.decodeStream(it, null, bounds); Unit } ?: return null
            var sample = 1
            while (bounds.outWidth / (sample * 2) >= maxWidth && bounds.outHeight / (sample * 2) >= maxHeight) sample *= 2
            open()?.use { BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample }) }
        }.getOrNull()
    }
}
