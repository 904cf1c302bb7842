package app.firefly.ui

import android.content.Context
import android.graphics.Color
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.ImageRequest
import coil.request.SuccessResult

/**
 * The mean luminance (0..1) of a cover, sampled from a small copy; null when there is no cover or
 * it does not load.
 */
suspend fun coverLuminance(context: Context, coverUrl: String?): Float? {
    val source = coverUrl?.trim()?.takeIf { it.isNotEmpty() } ?: return null
    val request = ImageRequest.Builder(context).data(source).allowHardware(false).size(32).build()
    val result = Coil.imageLoader(context).execute(request) as? SuccessResult ?: return null
    val bitmap = result.drawable.toBitmap(32, 32)
    val pixels = IntArray(bitmap.width * bitmap.height)
    bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    if (pixels.isEmpty()) return null
    return pixels.map { Color.luminance(it) }.average().toFloat()
}
