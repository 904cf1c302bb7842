/*
 * Turns a stored cover path into a file ready for upload, working on the IO dispatcher. prepare
 * accepts only a readable, non-empty file inside the app's covers directory and then picks a route
 * by extension: JPEG, PNG and WebP files pass through unchanged if they fit the upload limit, and
 * HEIF or HEIC files are re-encoded as JPEG into a cache directory. Failures are thrown as
 * CatalogCoverException with a CatalogCoverFailure reason.
 */
package com.zalnelor.fireflybookdiary.data.catalog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import java.io.File
import java.util.UUID
import kotlin.io.use
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocalCoverUploadPreparer(context: Context) {
    private val appContext = context.applicationContext

    /**
     * The extension is lowercased, so "Cover.HEIC" takes the HEIF branch; any other extension, or
     * none, fails as UNSUPPORTED_FORMAT.
     */
    suspend fun prepare(rawPath: String?): PreparedCoverUpload = withContext(Dispatchers.IO) {
        val source = resolveLocalCover(rawPath)
            ?: throw CatalogCoverException(CatalogCoverFailure.NO_LOCAL_COVER)
        when (source.extension.lowercase()) {
            "jpg", "jpeg" -> prepareOriginal(source, "image/jpeg")
            "png" -> prepareOriginal(source, "image/png")
            "webp" -> prepareOriginal(source, "image/webp")
            "heif", "heic" -> transcodeHeif(source)
            else -> throw CatalogCoverException(CatalogCoverFailure.UNSUPPORTED_FORMAT)
        }
    }

    private fun prepareOriginal(source: File, mimeType: String): PreparedCoverUpload {
        if (source.length() > UPLOAD_LIMIT) {
            throw CatalogCoverException(CatalogCoverFailure.FILE_TOO_LARGE)
        }
        // deleteAfterUse is false here, so closing the upload never removes the stored cover.
        return PreparedCoverUpload(source, mimeType, deleteAfterUse = false)
    }

    @RequiresApi(Build.VERSION_CODES.P)
    private fun transcodeHeif(source: File): PreparedCoverUpload {
        // This run-time check means devices below Android P get UNSUPPORTED_FORMAT instead of
        // calling ImageDecoder.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            throw CatalogCoverException(CatalogCoverFailure.UNSUPPORTED_FORMAT)
        }
        if (source.length() > HEIF_SOURCE_LIMIT) {
            throw CatalogCoverException(CatalogCoverFailure.FILE_TOO_LARGE)
        }
        val cacheDir = File(appContext.cacheDir, CACHE_DIRECTORY).apply { mkdirs() }
        // Outputs older than a day from earlier uploads are removed first, and a random name keeps
        // concurrent outputs apart.
        clearStaleFiles(cacheDir)
        val output = File(cacheDir, "cover-${UUID.randomUUID()}.jpg")
        // A CatalogCoverException raised while decoding keeps its own reason, and any other
        // decoding error becomes UNSUPPORTED_FORMAT.
        val bitmap = try {
            decodeHeif(source)
        } catch (error: CatalogCoverException) {
            throw error
        } catch (error: Exception) {
            throw CatalogCoverException(CatalogCoverFailure.UNSUPPORTED_FORMAT, error)
        }
        return try {
            // Each quality rewrites the same file from the start, and the first result within
            // UPLOAD_LIMIT is returned. If the file is still too large at 90, 82 and 74, the loop
            // ends in FILE_TOO_LARGE.
            for (quality in JPEG_QUALITIES) {
                val compressed = output.outputStream().buffered().use { stream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
                }
                if (!compressed || output.length() <= 0) {
                    throw CatalogCoverException(CatalogCoverFailure.UNSUPPORTED_FORMAT)
                }
                if (output.length() <= UPLOAD_LIMIT) {
                    return PreparedCoverUpload(output, "image/jpeg", deleteAfterUse = true)
                }
            }
            throw CatalogCoverException(CatalogCoverFailure.FILE_TOO_LARGE)
        } catch (error: Exception) {
            output.delete()
            throw error
        } finally {
            bitmap.recycle()
        }
    }

    @RequiresApi(Build.VERSION_CODES.P)
    private fun decodeHeif(source: File): Bitmap {
        return ImageDecoder.decodeBitmap(ImageDecoder.createSource(source), CoverHeaderDecodedListener(this))
    }

    fun targetSize(width: Int, height: Int): Pair<Int, Int> {
        if (width <= 0 || height <= 0) {
            throw CatalogCoverException(CatalogCoverFailure.UNSUPPORTED_FORMAT)
        }
        // The product is computed as a Long so that no two Int sides can overflow before the
        // limits are checked.
        val sourcePixels = width.toLong() * height
        if (width > MAX_SOURCE_SIDE || height > MAX_SOURCE_SIDE || sourcePixels > MAX_SOURCE_PIXELS) {
            throw CatalogCoverException(CatalogCoverFailure.FILE_TOO_LARGE)
        }
        val sideScale = MAX_TARGET_SIDE.toDouble() / max(width, height)
        val pixelScale = sqrt(MAX_TARGET_PIXELS.toDouble() / sourcePixels)
        // The scale is capped at 1 so images are never enlarged. For 6000x6000, sideScale is 0.533
        // and pixelScale is 0.667, which gives 3200x3200.
        val scale = min(1.0, min(sideScale, pixelScale))
        return (width * scale).roundToInt().coerceAtLeast(1) to
            (height * scale).roundToInt().coerceAtLeast(1)
    }

    private fun clearStaleFiles(directory: File) {
        val threshold = System.currentTimeMillis() - CACHE_MAX_AGE_MS
        // A null listing is skipped, and only plain files are deleted.
        directory.listFiles()?.forEach { file ->
            if (file.isFile && file.lastModified() < threshold) file.delete()
        }
    }

    private fun resolveLocalCover(rawPath: String?): File? {
        val value = rawPath?.trim().orEmpty()
        if (value.isBlank()) return null
        val file = when {
            value.startsWith("local://") -> File(appContext.filesDir, value.removePrefix("local://").removePrefix("/"))
            value.startsWith("covers/") -> File(appContext.filesDir, value)
            value.startsWith("file://") -> Uri.parse(value).path?.let(::File)
            else -> File(value)
        } ?: return null

        // Canonical paths resolve "..", so "covers/../x.jpg" is rejected. The trailing separator
        // also rejects the covers directory itself and a sibling such as "covers2".
        val root = File(appContext.filesDir, "covers").canonicalFile
        val canonical = try {
            file.canonicalFile
        } catch (_: Throwable) {
            return null
        }
        // Only files inside the app's covers directory are accepted.
        if (!canonical.path.startsWith(root.path + File.separator)) return null
        return canonical.takeIf { it.isFile && it.canRead() && it.length() > 0L }
    }

    private companion object {
        const val UPLOAD_LIMIT = 10L * 1024 * 1024
        /**
         * HEIF sources may be larger than UPLOAD_LIMIT because only the re-encoded JPEG has to fit
         * within it.
         */
        const val HEIF_SOURCE_LIMIT = 25L * 1024 * 1024
        const val MAX_SOURCE_SIDE = 24_000
        const val MAX_SOURCE_PIXELS = 160_000_000L
        const val MAX_TARGET_SIDE = 3200
        const val MAX_TARGET_PIXELS = 16_000_000L
        const val CACHE_DIRECTORY = "catalog-cover-upload"
        const val CACHE_MAX_AGE_MS = 24L * 60 * 60 * 1000
        val JPEG_QUALITIES = intArrayOf(90, 82, 74)
    }
}
