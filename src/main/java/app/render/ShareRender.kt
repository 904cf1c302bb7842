package app.render

import android.graphics.Bitmap

/** A poster's size in pixels. */
data class CanvasSize(val width: Int, val height: Int)

/** What a share card shows: its cache key, its size and the content its renderer draws. */
data class QuoteData(val key: String, val size: CanvasSize, val content: Any)

/** One render of [data] at [size]. */
data class PosterRenderContext(val data: QuoteData, val size: CanvasSize)

/** Draws a share card's bitmap. */
interface Renderer {
    suspend fun render(ctx: PosterRenderContext): Bitmap
}

/** Renders share cards at their own size through [renderer]. */
class BitmapSource(private val renderer: Renderer) {
    suspend fun render(data: QuoteData): Bitmap = renderer.render(PosterRenderContext(data, data.size))
}
