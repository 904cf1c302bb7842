/*
 * Shared image-loading helpers. They cover bitmap config constants, quiet closing of streams, and
 * MIME lookup from a URL's file extension. They also cache a per-view RequestManager in a view
 * tag, detect asset file URIs, and turn a size into a pixel bound.
 */
package image.loader

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap
import androidx.work.impl.r_2
import com.zalnelor.fireflybookdiary.R
import java.io.Closeable
import okhttp3.Headers
import request.RequestManager
import size.PixelSize
import size.ScaleType

val ALLOWED_CONFIGS = arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)

val HARDWARE_CONFIG: Bitmap.Config? = Bitmap.Config.HARDWARE

val EMPTY_HEADERS = Headers.Builder().build()

/**
 * Runtime exceptions from close are rethrown; only checked exceptions are swallowed.
 */
fun Closeable.closeQuietly() {
    try {
        this.close()
    } catch (e: RuntimeException) {
        throw e
    } catch (e: Exception) {}
}

/**
 * For "dir/cover.png?w=1#top", the fragment and query are cut, leaving cover.png, and "png" is
 * looked up; a name without a dot gives an empty extension.
 */
fun MimeTypeMap.getMimeType(url: String?): String? {
    if (url == null || url.isBlank()) return null
    // Remove the fragment.
    var index = url.indexOf('#')
    val path = if (index == -1) url else url.substring(0, index)
    // Remove the query parameters.
    index = path.indexOf('?')
    val name = (if (index == -1) path else path.substring(0, index))
        .substringAfterLast('/')
        .substringAfterLast('.', "")
    return getMimeTypeFromExtension(name)
}

fun View.requestManagerOfView(): RequestManager {
    // Double-checked lookup. The unlocked read is the fast path, and the second read under the
    // view's lock ensures only one manager is created and registered as attach listener.
    return getTag(R.id.coil_request_manager) as? RequestManager ?: synchronized(this) {
        (getTag(R.id.coil_request_manager) as? RequestManager) ?: RequestManager().apply {
            addOnAttachStateChangeListener(this)
            setTag(R.id.coil_request_manager, this)
        }
    }
}

fun Uri.isAssetUri(): Boolean {
    return scheme == "file" && pathSegments.firstOrNull() == "android_asset"
}

/**
 * Non-pixel sizes become an extreme bound: MIN_VALUE for FIT, MAX_VALUE for FILL.
 */
internal fun r_2.resolveSize(scale: ScaleType): Int {
    return when (this) {
        is PixelSize -> this.pixels
        else -> when (scale) {
            ScaleType.FIT -> Int.MIN_VALUE
            ScaleType.FILL -> Int.MAX_VALUE
        }
    }
}
