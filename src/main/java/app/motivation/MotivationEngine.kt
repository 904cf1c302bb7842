/*
 * Chooses one motivational message for the in-app or push channel and records each delivery so
 * later choices respect cooldowns and daily limits. createNotification loads a MotivationContext
 * snapshot through loadSnapshot, applies the push-only gates (master switch, quiet hours, daily
 * cap), then tries the inactivity, streak-guard, famous-quote and book-quote builders in that
 * order and keeps the first non-null payload. Each builder checks a cooldown keyed by channel and
 * type, which recordDelivery stamps, so every shown payload must pass through recordDelivery.
 * buildReminder is a separate in-app path for event praise and streak milestones, and it records
 * its own deliveries.
 */
package app.motivation

import android.content.Context
import androidx.core.os.ConfigurationCompat
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.BookDao
import com.zalnelor.fireflybookdiary.data.FamousQuotesRepository
import com.zalnelor.fireflybookdiary.data.MotivationDao
import com.zalnelor.fireflybookdiary.data.MotivationHistory
import com.zalnelor.fireflybookdiary.data.MotivationPreferences
import com.zalnelor.fireflybookdiary.data.MotivationState
import com.zalnelor.fireflybookdiary.data.MotivationTypeState
import com.zalnelor.fireflybookdiary.data.Quote
import com.zalnelor.fireflybookdiary.data.QuoteUsage
import com.zalnelor.fireflybookdiary.data.UserPreferences
import kotlinx.coroutines.flow.first
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Keeps no mutable fields of its own; all memory of past deliveries is read from and written to
 * motivationDao.
 */
class MotivationEngine(
    private val context: Context,
    private val bookDao: BookDao,
    private val motivationDao: MotivationDao,
    private val motivationPreferences: MotivationPreferences,
    private val userPreferences: UserPreferences
) {

    /**
     * Gathers every input the builders need into one MotivationContext, so one createNotification
     * call judges all message types against the same values.
     */
    suspend fun loadSnapshot(): MotivationContext {
        val now = System.currentTimeMillis()
        val calendar = Calendar.getInstance().apply {
            timeInMillis = now
        }
        // Minutes since local midnight, e.g. 21:30 gives 21 * 60 + 30 = 1290, the scale
        // isInQuietHours compares against.
        val minuteOfDay = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
        // Local-date key that is later compared with pushCountDate and with the formatted
        // lastReadingAt in buildStreakGuardNotification, so all three must use the same pattern.
        val todayKey = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(now))
        val lastReadingAt = bookDao.getLastReadingDateOnce()
        // With no reading ever, 999 is far above both inactivity thresholds (5 for push, 2
        // in-app), so inactivity qualifies; otherwise the gap is clamped at zero and truncated to
        // whole days, e.g. 47 hours gives 1.
        val daysSinceLastReading = if (lastReadingAt == null) {
            999
        } else {
            (((now - lastReadingAt).coerceAtLeast(0L)) / DAY_MS).toInt()
        }
        val streakDays = calculateStreakDays()
        val activeBook = bookDao.getCurrentReadingBookOnce()
        val quotesCountTotal = bookDao.getQuotesCountOnce()
        val quotesCountForActive = activeBook?.let { bookDao.getQuotesCountForBookOnce(it.id) } ?: 0
        // A missing flow or missing value both give age 0.
        val userAge = userPreferences.userAge?.first() ?: 0
        return MotivationContext(
            now = now,
            todayKey = todayKey,
            minutesOfDay = minuteOfDay,
            streakDays = streakDays,
            lastReadingAt = lastReadingAt,
            daysSinceLastReading = daysSinceLastReading,
            activeBook = activeBook,
            quotesCountTotal = quotesCountTotal,
            quotesCountForActive = quotesCountForActive,
            userAge = userAge
        )
    }

    /**
     * Counts consecutive calendar days with at least one log, walking back from the most recent
     * day; e.g. logs today, yesterday and three days ago give 2.
     */
    private suspend fun calculateStreakDays(): Int {
        val allLogs = bookDao.getAllLogsOnceList()
        if (allLogs.isEmpty()) return 0

        val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val today = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val todayKey = dayFormat.format(today.time)
        val yesterday = Calendar.getInstance().apply {
            timeInMillis = today.timeInMillis - DAY_MS
        }
        val yesterdayKey = dayFormat.format(yesterday.time)

        // Logs are reduced to one fixed-width key per day, so a descending string sort is
        // newest-first and no two entries share a day.
        val logDays = allLogs.map { dayFormat.format(Date(it.date)) }.toSet().toList().sortedDescending()
        // A streak only counts while the latest reading day is today or yesterday
        val first = logDays.firstOrNull()
        if (first == null || first != todayKey && first != yesterdayKey) {
            return 0
        }

        var streak = 0
        var previousDay: Calendar? = null
        logDays.forEach { dayKey ->
            val parsed = dayFormat.parse(dayKey) ?: return@forEach
            val current = Calendar.getInstance().apply { time = parsed }.apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            if (previousDay == null) {
                streak = 1
                previousDay = current
            } else {
                // Rounding absorbs days of 23 or 25 hours around clock changes; any gap other than
                // exactly one day ends the streak at its current length.
                val diff = Math.round((previousDay!!.timeInMillis - current.timeInMillis).toDouble() / DAY_MS).toInt()
                if (diff == 1) {
                    streak += 1
                    previousDay = current
                } else {
                    return streak
                }
            }
        }
        return streak
    }

    /**
     * The start minute is inclusive and the end exclusive; e.g. start 1320 and end 420 make 1380
     * and 100 quiet but 600 not, and equal start and end give an empty window.
     */
    suspend fun isInQuietHours(minuteOfDay: Int): Boolean {
        val start = motivationPreferences.quietStartMin.first()
        val end = motivationPreferences.quietEndMin.first()
        // The quiet window may wrap past midnight
        return if (start <= end) minuteOfDay in start until end else minuteOfDay >= start || minuteOfDay < end
    }

    suspend fun isCooldownElapsed(channel: DeliveryChannel, type: MotivationType, cooldownMs: Long, now: Long): Boolean {
        // Same key format as the one recordDelivery writes, so the two must stay in step.
        val key = "${channel.name}:${type.name}"
        // A type never shown on this channel has no state and is always allowed.
        val state = motivationDao.getTypeState(key) ?: return true
        val lastShownAt = state.lastShownAt ?: return true
        return now - lastShownAt >= cooldownMs
    }

    /**
     * A count stored under an earlier date is treated as zero; e.g. with max 3, a count of 3 dated
     * yesterday still allows a push today.
     */
    suspend fun isUnderDailyPushLimit(state: MotivationState, todayKey: String): Boolean {
        val maxPerDay = motivationPreferences.maxPushPerDay.first()
        return if (state.pushCountDate == todayKey) {
            state.pushCountToday < maxPerDay
        } else {
            true
        }
    }

    suspend fun createNotification(channel: DeliveryChannel): MotivationPayload? {
        val masterPushEnabled = motivationPreferences.pushEnabled.first()
        // The master switch is checked before any database or snapshot work.
        if (channel == DeliveryChannel.PUSH && !masterPushEnabled) {
            return null
        }
        // The state read here is handed unchanged to recordDelivery, which derives the new push
        // count from it.
        val state = motivationDao.ensureState()
        val ctx = loadSnapshot()
        if (channel == DeliveryChannel.PUSH) {
            if (isInQuietHours(ctx.minutesOfDay)) return null
            if (!isUnderDailyPushLimit(state, ctx.todayKey)) return null
        }

        // Builder order sets priority: inactivity beats streak guard, which beats either quote
        // type.
        val payload = buildInactivityNotification(channel, ctx)
            ?: buildStreakGuardNotification(channel, ctx)
            ?: buildFamousQuoteNotification(channel, ctx)
            ?: buildQuoteOfDayNotification(channel, ctx)
            ?: return null
        recordDelivery(channel, payload, state, ctx)
        return payload
    }

    suspend fun buildFamousQuoteNotification(channel: DeliveryChannel, ctx: MotivationContext): MotivationPayload? {
        val type = MotivationType.FAMOUS_QUOTE_OF_DAY
        // Push waits two days between famous quotes, in-app one day.
        val cooldown = if (channel == DeliveryChannel.PUSH) DAY_MS * 2 else DAY_MS
        if (!isCooldownElapsed(channel, type, cooldown, ctx.now)) return null

        val sinceUsed = ctx.now - (DAY_MS * 14)
        // Famous quotes shown in the last 14 days are excluded by parsing the id back out of the
        // "famousId=" meta written below.
        val recentIds = motivationDao.getRecentMetaForType(MotivationType.FAMOUS_QUOTE_OF_DAY.name, sinceUsed)
            .mapNotNull { meta -> meta?.substringAfter("famousId=")?.removeSuffix(" ") }
            .toSet()

        // The first configured locale's language is used only if listed in
        // SUPPORTED_QUOTE_LANGUAGES; otherwise, or if absent, DEFAULT_LANGUAGE.
        val localeLanguage = ConfigurationCompat.getLocales(context.resources.configuration)[0]?.language?.lowercase()
        val language = localeLanguage?.takeIf { it in SUPPORTED_QUOTE_LANGUAGES } ?: DEFAULT_LANGUAGE
        val quote = FamousQuotesRepository.pickQuote(
            userAge = ctx.userAge,
            excludeIds = recentIds,
            lang = language
        ) ?: return null

        return MotivationPayload(
            channel = channel,
            type = type,
            title = context.getString(R.string.motivation_title_quote_of_day),
            message = "«${quote.text}»\n\n— ${quote.author}",
            meta = "famousId=${quote.id}"
        )
    }

    suspend fun buildInactivityNotification(channel: DeliveryChannel, ctx: MotivationContext): MotivationPayload? {
        val type = MotivationType.INACTIVITY
        // Push waits for a longer silence (5 days) than in-app (2 days) before nudging, with a
        // shared 3-day cooldown.
        val minInactivityDays = if (channel == DeliveryChannel.PUSH) 5 else 2
        if (ctx.daysSinceLastReading < minInactivityDays) return null
        if (!isCooldownElapsed(channel, type, 3 * DAY_MS, ctx.now)) return null
        // A blank title counts as no book, picking the generic message.
        val bookTitle = ctx.activeBook?.title?.takeIf { it.isNotBlank() }
        val message = if (bookTitle != null) {
            context.getString(R.string.motivation_inactivity_with_book, bookTitle)
        } else {
            context.getString(R.string.motivation_inactivity_no_book)
        }
        return MotivationPayload(
            channel = channel,
            type = type,
            title = context.getString(R.string.motivation_title_firefly),
            message = message,
            bookId = ctx.activeBook?.id,
            meta = "daysSince=${ctx.daysSinceLastReading}"
        )
    }

    suspend fun buildQuoteOfDayNotification(channel: DeliveryChannel, ctx: MotivationContext): MotivationPayload? {
        // With no saved quotes there is nothing to draw, so the builder is skipped before any
        // cooldown lookup.
        if (ctx.quotesCountTotal <= 0) return null
        val type = MotivationType.QUOTE_OF_DAY
        // Push repeats at most daily, in-app every 12 hours.
        val cooldown = if (channel == DeliveryChannel.PUSH) DAY_MS else (DAY_MS / 2)
        if (!isCooldownElapsed(channel, type, cooldown, ctx.now)) return null
        val quote = pickRandomQuote(ctx) ?: return null
        val message = "«${quote.text.trim()}»"
        return MotivationPayload(
            channel = channel,
            type = type,
            title = context.getString(R.string.motivation_title_quote_of_day),
            message = message,
            quote = quote,
            bookId = quote.bookId,
            meta = "quoteId=${quote.id}"
        )
    }

    suspend fun buildStreakGuardNotification(channel: DeliveryChannel, ctx: MotivationContext): MotivationPayload? {
        // Fires only for a streak of at least 2 whose last reading was not today, i.e. a streak
        // resting on yesterday that today's reading would extend.
        if (ctx.streakDays < 2 ||
            ctx.lastReadingAt?.let { SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(it)) } == ctx.todayKey
        ) return null
        val type = MotivationType.STREAK_GUARD
        if (!isCooldownElapsed(channel, type, DAY_MS, ctx.now)) return null
        return MotivationPayload(
            channel = channel,
            type = type,
            title = context.getString(R.string.motivation_title_firefly),
            message = context.getString(R.string.motivation_streak_guard, ctx.streakDays),
            bookId = ctx.activeBook?.id,
            meta = "streak=${ctx.streakDays}"
        )
    }

    /**
     * Only IN_APP produces reminders; unlike the notification builders, each branch calls
     * recordDelivery itself.
     */
    suspend fun buildReminder(frequency: ReminderFrequency, channel: DeliveryChannel, milestone: Int?): MotivationPayload? {
        return when (channel) {
            DeliveryChannel.IN_APP -> {
                val state = motivationDao.ensureState()
                val ctx = loadSnapshot()
                when (frequency) {
                    ReminderFrequency.EVERY_ADDED_QUOTE -> {
                        val type = MotivationType.QUOTE_ADDED_PRAISE
                        // Quote praise is limited to once per 30 minutes.
                        if (!isCooldownElapsed(channel, type, 30 * 60 * 1000L, ctx.now)) return null
                        MotivationPayload(
                            channel = channel,
                            type = type,
                            title = context.getString(R.string.motivation_title_firefly),
                            message = context.getString(R.string.motivation_quote_added),
                            bookId = null,
                            meta = "event=QUOTE_ADDED quoteId=${null}"
                        ).also { recordDelivery(channel, it, state, ctx) }
                    }
                    ReminderFrequency.STREAK_MILESTONES -> {
                        // Without a milestone value there is nothing to announce.
                        milestone ?: return null
                        val type = MotivationType.STREAK_MILESTONE
                        // Milestone messages wait at least seven days between showings.
                        if (!isCooldownElapsed(channel, type, 7 * DAY_MS, ctx.now)) return null
                        MotivationPayload(
                            channel = channel,
                            type = type,
                            title = context.getString(R.string.motivation_title_firefly),
                            message = context.getString(R.string.motivation_streak_milestone, milestone),
                            bookId = null,
                            meta = "event=STREAK_MILESTONE value=$milestone"
                        ).also { recordDelivery(channel, it, state, ctx) }
                    }
                }
            }
            DeliveryChannel.PUSH -> null
        }
    }

    /**
     * Draws from the active book when it has quotes, else from all quotes, and tries up to 8 draws
     * for one not used in the last 14 days.
     */
    suspend fun pickRandomQuote(ctx: MotivationContext): Quote? {
        val usedSince = ctx.now - (14 * DAY_MS)
        val recentlyUsed = motivationDao.getRecentlyUsedQuoteIds(usedSince).toSet()
        val activeBook = ctx.activeBook
        val activeBookQuotes = if (activeBook != null && ctx.quotesCountForActive > 0) {
            activeBook
        } else {
            null
        }

        repeat(8) {
            val quote = if (activeBookQuotes != null) {
                bookDao.getRandomQuoteForBookOnce(activeBookQuotes.id)
            } else {
                bookDao.getRandomQuoteOnce()
            }
            if (quote != null && quote.id !in recentlyUsed) return quote
        }
        // If all 8 draws were recent or null, one more unfiltered draw is returned, so a repeat is
        // preferred over no quote.
        return if (activeBookQuotes != null) {
            bookDao.getRandomQuoteForBookOnce(activeBookQuotes.id)
        } else {
            bookDao.getRandomQuoteOnce()
        }
    }

    /**
     * Writes every trace of a delivery: history row, history pruning, per-type cooldown stamp,
     * quote usage and the shared state row.
     */
    suspend fun recordDelivery(channel: DeliveryChannel, payload: MotivationPayload, state: MotivationState, ctx: MotivationContext) {
        motivationDao.insertHistory(
            MotivationHistory(
                channel = channel.name,
                type = payload.type.name,
                quoteId = payload.quote?.id,
                bookId = payload.bookId,
                meta = payload.meta
            )
        )
        // Rows older than 60 days are dropped, well past the 14-day lookbacks used for quote
        // exclusion.
        motivationDao.pruneHistory(ctx.now - (60L * DAY_MS))
        val key = "${channel.name}:${payload.type.name}"
        motivationDao.upsertTypeState(MotivationTypeState(key = key, lastShownAt = ctx.now))

        val usedQuote = payload.quote
        if (usedQuote != null) {
            val usage = motivationDao.getQuoteUsage(usedQuote.id)
            // First use starts the count at 1; later uses increment it, e.g. 4 becomes 5.
            val updated = if (usage == null) {
                QuoteUsage(quoteId = usedQuote.id, lastUsedAt = ctx.now, usedCount = 1)
            } else {
                usage.copy(lastUsedAt = ctx.now, usedCount = usage.usedCount + 1)
            }
            motivationDao.upsertQuoteUsage(updated)
        }

        // In-app deliveries leave the push timestamp and daily counter untouched; a payload
        // without a quote keeps the previous lastQuoteIdUsed.
        val updatedState = when (channel) {
            DeliveryChannel.IN_APP -> state.copy(
                lastInAppShownAt = ctx.now,
                lastMotivationTypeSent = payload.type.name,
                lastQuoteIdUsed = payload.quote?.id ?: state.lastQuoteIdUsed
            )
            DeliveryChannel.PUSH -> state.copy(
                lastPushSentAt = ctx.now,
                lastMotivationTypeSent = payload.type.name,
                lastQuoteIdUsed = payload.quote?.id ?: state.lastQuoteIdUsed,
                pushCountDate = ctx.todayKey,
                pushCountToday = if (state.pushCountDate == ctx.todayKey) state.pushCountToday + 1 else 1
            )
        }
        motivationDao.upsertState(updatedState)
    }

    companion object {
        private val SUPPORTED_QUOTE_LANGUAGES = setOf("uk", "en", "es", "ca", "pl")
        private const val DEFAULT_LANGUAGE = "uk"
        /**
         * Milliseconds in a day (24 * 60 * 60 * 1000), used for every cooldown and lookback
         * window.
         */
        private const val DAY_MS = 86_400_000L
    }
}
