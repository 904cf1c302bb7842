package app.motivation

import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.Quote

/** Where a motivation message is shown: a system push or a card inside the app. */
enum class DeliveryChannel { IN_APP, PUSH }

enum class MotivationType {
    INACTIVITY,
    STREAK_GUARD,
    FAMOUS_QUOTE_OF_DAY,
    QUOTE_OF_DAY,
    QUOTE_ADDED_PRAISE,
    STREAK_MILESTONE,
}

/** In-app reminders raised by an event rather than by the daily check. */
enum class ReminderFrequency { EVERY_ADDED_QUOTE, STREAK_MILESTONES }

/** What MotivationEngine knows about the reader at one moment. */
data class MotivationContext(
    val now: Long,
    val todayKey: String,
    val minutesOfDay: Int,
    val streakDays: Int,
    val lastReadingAt: Long?,
    val daysSinceLastReading: Int,
    val activeBook: Book?,
    val quotesCountTotal: Int,
    val quotesCountForActive: Int,
    val userAge: Int,
)

/** One chosen message; [meta] is recorded in the history to keep quotes from repeating. */
data class MotivationPayload(
    val channel: DeliveryChannel,
    val type: MotivationType,
    val title: String,
    val message: String,
    val quote: Quote? = null,
    val bookId: Int? = null,
    val meta: String? = null,
)
