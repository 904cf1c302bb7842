package app.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.graphics.drawable.toBitmap
import coil.Coil
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.zalnelor.fireflybookdiary.MainActivity
import com.zalnelor.fireflybookdiary.R

/** Posts the app's notifications on the "reading_reminders" channel that MainActivity creates. */
object NotificationHelper {
    const val ACTION_OPEN_MESSAGES = "com.zalnelor.fireflybookdiary.action.OPEN_FIREFLY_MESSAGES"
    const val EXTRA_MESSAGE_ID = "extra_message_id"
    private const val CHANNEL_ID = "reading_reminders"

    /** A pushed inbox message; a tap opens the messages screen at [messageId]. */
    fun showNotification(context: Context, messageId: Long, title: String, summary: String, imagePath: String?) {
        val image = imagePath?.let { BitmapFactory.decodeFile(it) }
        postMessage(context, messageId, title, summary, image)
    }

    /** Posts the message again with its picture once it is loaded; a failed load keeps the text one. */
    suspend fun showNotificationWithImage(context: Context, messageId: Long, title: String, summary: String, imageUrl: String) {
        val result = runCatching {
            Coil.imageLoader(context).execute(ImageRequest.Builder(context).data(imageUrl).allowHardware(false).build())
        }.getOrNull()
        val image = (result as? SuccessResult)?.drawable?.toBitmap() ?: return
        postMessage(context, messageId, title, summary, image)
    }

    private fun postMessage(context: Context, messageId: Long, title: String, summary: String, image: Bitmap?) {
        val intent = Intent(context, MainActivity::class.java).apply {
            action = ACTION_OPEN_MESSAGES
            putExtra(EXTRA_MESSAGE_ID, messageId)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_stat_name)
            .setContentTitle(title)
            .setContentText(summary)
            .setStyle(
                if (image != null) NotificationCompat.BigPictureStyle().bigPicture(image)
                else NotificationCompat.BigTextStyle().bigText(summary)
            )
            .setAutoCancel(true)
        // Each message keeps its own notification, so the picture version replaces the text one.
        notify(context, messageId.hashCode(), builder, intent)
    }

    /** A reminder from a worker; a tap opens the book's details when there is a book. */
    fun showReminder(context: Context, notificationId: Int, title: String, text: String, bookId: Int?) {
        val intent = Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            if (bookId != null) {
                action = "com.zalnelor.fireflybookdiary.action.OPEN_BOOK_DETAILS"
                putExtra("extra_book_id", bookId)
            }
        }
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_stat_name)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setAutoCancel(true)
        notify(context, notificationId, builder, intent)
    }

    private fun notify(context: Context, id: Int, builder: NotificationCompat.Builder, intent: Intent) {
        builder.setContentIntent(
            PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        )
        try {
            NotificationManagerCompat.from(context).notify(id, builder.build())
        } catch (se: SecurityException) {
            // Posting is refused without the notification permission.
            se.printStackTrace()
        }
    }
}
