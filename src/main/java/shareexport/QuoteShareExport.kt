package shareexport

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import app.export.ExportFileWriter
import app.export.ImageFormat
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Writes a rendered quote card into the export folder, as a file a share intent may grant. */
class QuoteImageExporter(private val context: Context) {
    private val writer = ExportFileWriter(context)

    /** PNG is written lossless, JPEG at quality 92 (as the gallery save does). */
    suspend fun writeShareFile(bitmap: Bitmap, quoteId: Int, format: ImageFormat): Uri = withContext(Dispatchers.IO) {
        val dir = File(context.cacheDir, "exports").apply { mkdirs() }
        val file = File(dir, "firefly_quote_$quoteId.${format.extension}")
        file.outputStream().use { output ->
            val compressFormat = if (format == ImageFormat.PNG) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
            check(bitmap.compress(compressFormat, if (format == ImageFormat.PNG) 100 else 92, output)) { "the image was not written" }
        }
        writer.store(file, format.mimeType).getOrThrow().uri
    }
}

/** Hands a written card to the system share sheet, with the quote's text beside it. */
class QuoteShareLauncher(private val context: Context) {
    fun share(uri: Uri, format: ImageFormat, text: String, title: String) {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = format.mimeType
            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_TEXT, text)
            clipData = ClipData.newRawUri(null, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
