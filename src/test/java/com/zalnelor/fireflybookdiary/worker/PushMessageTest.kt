/*
 * Drives FireflyMessagingService as the messaging platform would, by creating it through
 * Robolectric and calling onMessageReceived or onNewToken. Each test then inspects what the
 * service left behind: posted notifications in the shadow NotificationManager, or the registered
 * token in SharedPreferences. A push becomes a notification only when its type is "message" and
 * its id parses as a number. The notification's content intent opens MainActivity with the
 * messages action and that id.
 */
package com.zalnelor.fireflybookdiary.worker

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.notification.NotificationHelper
import com.google.firebase.messaging.RemoteMessage
import com.zalnelor.fireflybookdiary.MainActivity
import com.zalnelor.fireflybookdiary.service.FireflyMessagingService
import com.zalnelor.fireflybookdiary.stubs.ReaderServerStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Lazy, so the shadow is taken only when a test first reads notifications.
     */
    private val notifications by lazy { shadowOf(context.getSystemService(NotificationManager::class.java)) }

    /**
     * Each push builds and creates a new service instance, so no service-side state carries over
     * between pushes.
     */
    private fun push(vararg data: Pair<String, String>) =
        Robolectric.buildService(FireflyMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(mapOf(*data)))

    @Test
    fun pushMessageLeadsToTheIntentThatOpensTheMessagesScreen() {
        push("fireflyType" to "message", "messageId" to "42", "title" to "New season", "summary" to "Vote now")

        // single() also checks that exactly one notification was posted for one push.
        val notification = notifications.allNotifications.single()
        assertEquals("New season", notification.extras.getString(Notification.EXTRA_TITLE))
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, open.component?.className)
        assertEquals(NotificationHelper.ACTION_OPEN_MESSAGES, open.action)
        // The string id "42" arrives in the intent as a long.
        assertEquals(42L, open.getLongExtra(NotificationHelper.EXTRA_MESSAGE_ID, 0L))
    }

    @Test
    fun pushesThatAreNoMessageOrHaveNoIdAreDropped() {
        // The first push has the wrong type and a valid id; the second has the right type and an
        // id "x" that is not a number. Both must be dropped.
        push("fireflyType" to "promo", "messageId" to "42")
        push("fireflyType" to "message", "messageId" to "x")
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun aNewTokenIsRegisteredWithTheReaderServer() {
        ReaderServerStandIn.start(null)
        // The token is padded with spaces, and the stored value checked below is "token-1", so it
        // is trimmed before it is registered.
        Robolectric.buildService(FireflyMessagingService::class.java).create().get().onNewToken(" token-1 ")

        val registered = context.getSharedPreferences("firefly_push_v1", Context.MODE_PRIVATE)
        // Polled, because the write may land after onNewToken returns.
        waitUntil("the registration") { registered.getString("registered_token", null) != null }
        assertEquals("token-1", registered.getString("registered_token", null))
        // The stored signature starts with the trimmed token followed by "|".
        assertTrue(registered.getString("registered_signature", null)!!.startsWith("token-1|"))
    }
}
