package app.notification

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import app.export.ExportFileWriter
import java.io.File
import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * A drawable decoded at the largest power-of-two sample size that keeps it at least
 * [reqWidth] x [reqHeight]; null when it cannot be decoded.
 */
fun NotificationHelper.decodeSampledBitmap(resources: Resources, resId: Int, reqWidth: Int, reqHeight: Int): Bitmap? {
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeResource(resources, resId, bounds)
    var sample = 1
    while (bounds.outWidth / (sample * 2) >= reqWidth && bounds.outHeight / (sample * 2) >= reqHeight) sample *= 2
    return BitmapFactory.decodeResource(resources, resId, BitmapFactory.Options().apply { inSampleSize = sample })
}

/** [bitmap] written as `<name>.png` under the exports folder; its shareable Uri, or null when it could not be saved. */
fun NotificationHelper.saveImageAsPng(context: Context, bitmap: Bitmap, name: String): Uri? = runCatching {
    val file = File(File(context.cacheDir, "exports").apply { mkdirs() }, "$name.png")
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    ExportFileWriter(context).store(file, "image/png").getOrThrow().uri
}.getOrNull()
