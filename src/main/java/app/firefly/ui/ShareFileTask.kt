/*
 * Builds a shareable file for a book and hands it to a share chooser. When selected is 0 it makes
 * a PNG progress card, and any other value makes a PDF. If either builder returns null, a long
 * error toast is shown instead.
 */
package app.firefly.ui

import android.content.Context
import android.net.Uri
import android.widget.Toast
import share.FileStorage
import com.zalnelor.fireflybookdiary.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun shareFileTask(selected: Int, repository: BookViewModel, context: Context, acceptedBookId: Int) {
    if (selected == 0) {
        // File generation runs on the IO dispatcher. Sharing or the toast then happens back on the
        // caller's context.
        val card: Uri? = withContext(Dispatchers.IO) {
            BookCoverWorker.createProgressCard(repository, acceptedBookId, context)
        }
        if (card != null) {
            val fallback = context.getString(R.string.bd33_share_image_chooser)
            // If the format-specific chooser title is blank, the generic share_chooser string is
            // used.
            val cdMsg = fallback.ifBlank { context.getString(R.string.share_chooser) }
            FileStorage(context).share(card, "image/png", cdMsg)
        } else {
            Toast.makeText(context, context.getString(R.string.bd33_share_image_error), Toast.LENGTH_LONG).show()
        }
    } else {
        val pdf: Uri? = withContext(Dispatchers.IO) {
            BookViewModelTask(acceptedBookId, context, repository)
        }
        if (pdf != null) {
            val fallback = context.getString(R.string.bd33_share_pdf_chooser)
            val cdMsg = fallback.ifBlank { context.getString(R.string.share_chooser) }
            FileStorage(context).share(pdf, "application/pdf", cdMsg)
        } else {
            Toast.makeText(context, context.getString(R.string.bd33_share_pdf_error), Toast.LENGTH_LONG).show()
        }
    }
}
