/*
 * Renders the statistics share card into a bitmap for the poster renderer and scales it when its
 * size differs from the requested one.
 */
package app.stats.ui

import android.content.Context
import android.graphics.Bitmap
import render.PosterRenderContext
import render.Renderer

class BitmapFetcher(
    context: Context,
) : Renderer {
    private val context = context.applicationContext

    override suspend fun load(renderContext: PosterRenderContext): Bitmap {
        val data = (renderContext.request.payload as StatisticsShareContent).reportData
        val bitmap = ShareCardRenderer.renderCard(context, data)
        val size = renderContext.size
        if (bitmap.width == size.width && bitmap.height == size.height) return bitmap
        return try {
            Bitmap.createScaledBitmap(bitmap, size.width, size.height, true)
        } finally {
            // The unscaled source is recycled even when scaling throws; the same-size path returns
            // it without recycling.
            bitmap.recycle()
        }
    }
}
