package app.export

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * The home of the share/export file writers: puts an export file under the cache's exports folder
 * and hands back the content Uri that a share intent can grant (the app's FileProvider).
 */
class ExportFileWriter(private val context: Context) {

    /** A stored export: its shareable Uri, the file and its MIME type. */
    data class StoredExport(val uri: Uri, val file: File, val mimeType: String)

    fun store(file: File, mimeType: String): Result<StoredExport> = runCatching {
        val dir = File(context.cacheDir, "exports").apply { mkdirs() }
        val target = if (file.parentFile?.canonicalPath == dir.canonicalPath) file else file.copyTo(File(dir, file.name), overwrite = true)
        StoredExport(FileProvider.getUriForFile(context, context.packageName + ".fileprovider", target), target, mimeType)
    }

    /** Writes [text] as UTF-8 into [fileName] and stores it. */
    fun writeText(fileName: String, text: String, mimeType: String = "text/plain"): Result<StoredExport> = runCatching {
        val dir = File(context.cacheDir, "exports").apply { mkdirs() }
        File(dir, fileName).apply { writeText(text, Charsets.UTF_8) }
    }.mapCatching { store(it, mimeType).getOrThrow() }
}
