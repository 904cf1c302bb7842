package app.firefly.ui

import android.content.Context
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** Keeps local copies of book covers in filesDir/covers, named by book id. */
object BookCoverCache {
    /**
     * Downloads the image at [url] for book [bookId] and returns its "local://covers/..." path, or
     * null when the request fails, answers anything but 200, or sends nothing.
     */
    fun downloadCover(context: Context, bookId: Int, url: String): String? {
        val dir = File(context.filesDir, "covers").apply { mkdirs() }
        val file = File(dir, "book_${bookId}_${System.currentTimeMillis()}.jpg")
        return try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = 10000
            connection.readTimeout = 15000
            try {
                if (connection.responseCode != 200) return null.also { file.delete() }
                connection.inputStream.use { input -> file.outputStream().use { input.copyTo(it) } }
            } finally {
                connection.disconnect()
            }
            if (file.length() <= 0L) null.also { file.delete() } else "local://covers/${file.name}"
        } catch (e: Exception) {
            file.delete()
            null
        }
    }
}
