package app.export

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException

/** What an export is for: the file names and error texts of the share screens. */
enum class ExportCategory { STATISTICS, QUOTE }

/** One export: what it is, its file format and the file name without extension. */
data class ExportRequest(val category: ExportCategory, val format: ImageFormat, val baseFileName: String)

/** A written export file: its shareable Uri, its name, MIME type and the file itself. */
data class ExportedFile(val uri: Uri, val fileName: String, val mimeType: String, val path: File)

enum class ExportErrorCode { NO_DATA, NOT_ENOUGH_SPACE, WRITE_FAILED, FILE_PROVIDER_FAILED, UNKNOWN }

data class ExportError(val code: ExportErrorCode, val cause: Throwable? = null)

sealed interface ExportOutcome

data class ExportOutcomeSuccess(val request: ExportRequest, val files: List<ExportedFile>) : ExportOutcome

data class ExportFailure(val request: ExportRequest, val error: ExportError) : ExportOutcome

/**
 * The home of the share/export file writers: puts an export file under the cache's exports folder
 * and hands back the content Uri that a share intent can grant (the app's FileProvider). The
 * writing follows SharePosterTask stage 1: a hidden part file first, then moved to its real name.
 */
class ExportFileWriter(private val context: Context) {

    /** A stored export: its shareable Uri, the file and its MIME type. */
    data class StoredExport(val uri: Uri, val file: File, val mimeType: String)

    fun store(file: File, mimeType: String): Result<StoredExport> = runCatching {
        val dir = exportDirectory()
        val target = if (file.parentFile?.canonicalPath == dir.canonicalPath) file else file.copyTo(File(dir, file.name), overwrite = true)
        StoredExport(uriFor(target), target, mimeType)
    }

    /** Writes [text] as UTF-8 into the request's file. */
    fun writeText(request: ExportRequest, text: String): ExportOutcome {
        val bytes = text.toByteArray(Charsets.UTF_8)
        return write(request, bytes.size.toLong()) { it.write(bytes) }
    }

    /** Compresses [bitmap] into the request's file: JPEG for [ImageFormat.JPEG], PNG otherwise. */
    fun writeImage(request: ExportRequest, bitmap: Bitmap, compressQuality: Int): ExportOutcome {
        val format = if (request.format == ImageFormat.JPEG) Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG
        return write(request, bitmap.byteCount.toLong()) { bitmap.compress(format, compressQuality, it) }
    }

    /**
     * Writes the request's file through [writer]. A null or non-positive [requiredBytes] skips the
     * space check; partial files are deleted on every failure, and cancellation is rethrown.
     */
    fun write(request: ExportRequest, requiredBytes: Long?, writer: (OutputStream) -> Unit): ExportOutcome {
        var partFile: File? = null
        var target: File? = null
        return try {
            val dir = File(context.cacheDir, "exports")
            if (!dir.exists() && !dir.mkdirs()) throw IOException("Unable to create export cache directory")
            // Older exports are cleaned first, so the room they free counts toward the free space.
            cleanExportDirectory(dir)
            if (requiredBytes != null && requiredBytes > 0L && dir.usableSpace < requiredBytes) {
                return ExportFailure(request, ExportError(ExportErrorCode.NOT_ENOUGH_SPACE))
            }
            val fileName = buildFileName(request)
            val outputFile = File(dir, fileName)
            val tempFile = File(dir, ".$fileName.${UUID.randomUUID()}.part")
            partFile = tempFile
            target = outputFile
            FileOutputStream(tempFile).use { stream ->
                writer(stream)
                stream.flush()
            }
            if (!tempFile.renameTo(outputFile)) {
                tempFile.copyTo(outputFile, false)
                tempFile.delete()
            }
            ExportOutcomeSuccess(request, listOf(ExportedFile(uriFor(outputFile), outputFile.name, request.format.mimeType, outputFile)))
        } catch (e: CancellationException) {
            partFile?.delete()
            target?.delete()
            throw e
        } catch (e: Exception) {
            partFile?.delete()
            target?.delete()
            val code = when (e) {
                is IllegalArgumentException, is SecurityException -> ExportErrorCode.FILE_PROVIDER_FAILED
                is IOException -> ExportErrorCode.WRITE_FAILED
                else -> ExportErrorCode.UNKNOWN
            }
            ExportFailure(request, ExportError(code, e))
        }
    }

    private fun exportDirectory(): File = File(context.cacheDir, "exports").apply { mkdirs() }

    private fun buildFileName(request: ExportRequest): String = "${request.baseFileName}.${request.format.extension}"

    /** Leftover part files and exports older than a day are removed. */
    private fun cleanExportDirectory(dir: File) {
        val dayAgo = System.currentTimeMillis() - 24L * 60 * 60 * 1000
        dir.listFiles()?.filter { it.isFile && (it.name.endsWith(".part") || it.lastModified() < dayAgo) }?.forEach { it.delete() }
    }

    private fun uriFor(file: File): Uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
}
