package shareexport

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.export.ExportCategory
import app.export.ExportFailure
import app.export.ExportFileWriter
import app.export.ExportOutcomeSuccess
import app.export.ExportRequest
import app.export.FileStorage
import app.export.ImageFormat
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Writes a rendered quote card as an export file that a share intent may grant. */
class QuoteImageExporter(context: Context) {
    private val writer = ExportFileWriter(context)

    /** PNG is written lossless, JPEG at quality 92 (as the gallery save does). */
    suspend fun writeShareFile(bitmap: Bitmap, quoteId: Int, format: ImageFormat): Uri = withContext(Dispatchers.IO) {
        val request = ExportRequest(ExportCategory.QUOTE, format, "firefly_quote_$quoteId")
        when (val outcome = writer.writeImage(request, bitmap, if (format == ImageFormat.PNG) 100 else 92)) {
            is ExportOutcomeSuccess -> outcome.files.first().uri
            is ExportFailure -> throw IOException("quote image not written: ${outcome.error.code}", outcome.error.cause)
        }
    }
}

/** Hands a written card to the system share sheet, with the quote's text beside it. */
class QuoteShareLauncher(context: Context) {
    private val storage = FileStorage(context)

    fun share(uri: Uri, format: ImageFormat, text: String, title: String) {
        storage.share(uri, format.mimeType, title, text)
    }
}
