package app.widget

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One reminder of each type a day: a worker claims the day before it posts, and a second claim
 * on the same day is refused.
 */
object NotificationDelivery {
    private const val PREFS = "notification_delivery"

    fun recordDelivery(context: Context, type: ReminderType, now: Long = System.currentTimeMillis()): Boolean {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(now))
        if (prefs.getString(type.key, null) == day) return false
        prefs.edit().putString(type.key, day).apply()
        return true
    }
}
