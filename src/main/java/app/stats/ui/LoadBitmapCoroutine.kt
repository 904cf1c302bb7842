package app.stats.ui

import android.graphics.Bitmap
import app.canvas.CanvasContent
import app.render.CanvasSize
import app.compose.MutableStateValue
import app.sources.BitmapSource
import app.summary.ShareCardSizes
import app.summary.SummaryCardSizes
import kotlinx.coroutines.CoroutineScope

/**
 * Any context other than 0 or 1 gets the share card size.
 */
internal suspend fun CoroutineScope.loadBitmapCoroutine(context: Int, isLoading: MutableStateValue<Boolean>, hasError: MutableStateValue<Boolean>, bitmap: MutableStateValue<Bitmap?>, bitmapSource: BitmapSource, applicationContext: CanvasContent) {
  // Size to load the bitmap at, per mode.
  val size: CanvasSize = when (context) {
    0 -> ImageSizes.smallImageSize
    1 -> SummaryCardSizes.thumbnailSize
    else -> ShareCardSizes.thumbnailSize
  }
  isLoading.value = true
  hasError.value = false
  // Mode 0 keeps the previous bitmap while loading; the other modes clear it first.
  if (context != 0) bitmap.value = null
  // A failed load sets hasError and yields null, so the bitmap stays as it was.
  val loaded: Bitmap? = runCatching { bitmapSource.load(applicationContext, size) }.getOrElse { t ->
    hasError.value = true
    null
  }
  // A null result keeps the previous bitmap, which only mode 0 still holds.
  if (loaded != null) bitmap.value = loaded
  isLoading.value = false
}
