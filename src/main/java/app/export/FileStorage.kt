package app.export

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** How a share request ended. */
sealed interface ShareResult

data object ShareSuccess : ShareResult

data class ShareFailure(val cause: Throwable) : ShareResult

/**
 * Hands an exported file to another app: a send intent granting read access to the Uri,
 * through the system chooser, or straight to [targetPackage] when one is named.
 */
class FileStorage(private val context: Context) {

    fun share(uri: Uri, mimeType: String, title: String, text: String? = null, targetPackage: String? = null): ShareResult {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = mimeType
            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_SUBJECT, title)
            if (text != null) putExtra(Intent.EXTRA_TEXT, text)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (targetPackage != null) setPackage(targetPackage)
        }
        val launch = if (targetPackage != null) send else Intent.createChooser(send, title)
        return try {
            context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            ShareSuccess
        } catch (e: ActivityNotFoundException) {
            ShareFailure(e)
        } catch (e: SecurityException) {
            ShareFailure(e)
        }
    }
}
