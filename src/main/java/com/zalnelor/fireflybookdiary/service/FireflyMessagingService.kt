/*
 * Turns Firebase data messages into notifications and passes refreshed tokens to PushRegistration.
 * A message payload is shown at once as text, then shown again from a background coroutine when it
 * carries an image URL.
 */
package com.zalnelor.fireflybookdiary.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zalnelor.fireflybookdiary.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.notification.NotificationHelper

class FireflyMessagingService : FirebaseMessagingService() {

    /**
     * Cancelled in onDestroy, which stops a token sync still in progress. SupervisorJob keeps one
     * failed child from cancelling the rest.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    companion object {
        // Never cancelled, so an image notification started here outlives the service instance
        // that launched it.
        private val sharedScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val payload = remoteMessage.data
        if (payload["fireflyType"] != "message") return
        // A missing or non-numeric messageId drops the message: "42" becomes 42L, but "abc"
        // returns with nothing shown.
        val messageId = payload["messageId"]?.toLongOrNull() ?: return
        val title = payload["title"].orEmpty().ifBlank { getString(R.string.app_name) }
        val summary = payload["summary"].orEmpty()
        // Trimming comes first, so a URL of only spaces counts as no image.
        val imageUrl = payload["imageUrl"].orEmpty().trim().ifBlank { null }

        NotificationHelper.showNotification(
            context = applicationContext,
            messageId = messageId,
            title = title,
            summary = summary,
            imagePath = null,
        )

        if (imageUrl == null) return
        // Повторно показує сповіщення, коли зображення готове.
        sharedScope.launch {
            NotificationHelper.showNotificationWithImage(
                context = applicationContext,
                messageId = messageId,
                title = title,
                summary = summary,
                imageUrl = imageUrl,
            )
        }
    }

    override fun onNewToken(token: String) {
        serviceScope.launch {
            PushRegistration.syncToken(applicationContext, token)
        }
    }

    override fun onDestroy() {
        serviceScope.cancel()
        super.onDestroy()
    }
}
