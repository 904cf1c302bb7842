/*
 * Runs one of six suspend actions chosen by variant, sharing an enabled flag and three untyped
 * slots whose meaning depends on the variant. Variant 0 passes the table names to n1_2 through the
 * connection, then sends a WAL checkpoint and VACUUM. Variant 1 sends a pending interaction to a
 * source and clears it. Variant 2 saves the daily reading reminder setting and schedules or
 * cancels it. Variant 3 ticks the current time every second. The remaining variants animate toward
 * 1 or 0 and then call a callback.
 */
package androidx.room

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import app.widget.ReminderScheduler
import settings.SettingsViewModel

/** Suspend lambdas selected by [variant]. */
class o1_2(
    private val variant: Int,
    private val enabled: Boolean,
    private val scope: Any?,
    private val holder: Any?,
    private val target: Any?,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(argument: Any?): Any? {
        when (variant) {
            0 -> {
                val database = holder as RoomDatabase
                val connection = argument as i2_2
                if (!connection.a()) {
                    database.invalidationTracker.a()
                }
                val tableNames = target as Array<String>
                // After this call, the checkpoint and VACUUM are sent only when connection.a() is
                // false.
                connection.c(h2_2.IMMEDIATE, n1_2(enabled, tableNames, null))
                if (connection.a()) {
                    return Unit
                }
                android.support.v4.media.session.h_2.t(connection, "PRAGMA wal_checkpoint(FULL)")
                android.support.v4.media.session.h_2.t(connection, "VACUUM")
                val tracker = database.invalidationTracker
                tracker.c.e(tracker.f, tracker.g)
                return Unit
            }

            1 -> {
                val state = holder as n2.g2_2
                val current = state.value as r0.p_2?
                if (current != null) {
                    val source = target as r0.m_2?
                    val interaction: r0.k_2 = if (enabled) r0.q_2(current) else r0.o_2(current)
                    if (source != null) {
                        source.c(interaction)
                    }
                    // The stored value is cleared even when there is no source, so the same
                    // interaction is not sent twice.
                    state.value = null
                }
                return Unit
            }

            2 -> {
                val viewModel = target as SettingsViewModel
                viewModel.userPreferences.setDailyReadingReminderEnabled(enabled)
                // The preference is saved before this check, so a missing context skips only
                // scheduling and cancelling.
                val ctx = viewModel.context ?: return Unit
                if (!enabled) {
                    androidx.work.impl.p_2.c(ctx.applicationContext).a("DailyReadingReminder")
                    return Unit
                }
                val times = viewModel.userPreferences.dailyReadingReminderTimeMinutes
                // Only the first emitted minutes value is read; later changes to the time do not
                // reschedule here.
                val minutes = times.first()
                ReminderScheduler.schedule(ctx, minutes)
                return Unit
            }

            3 -> {
                // Nothing ticks when disabled, when the scope flag is true, or when the holder's
                // number is zero.
                if (!enabled ||
                    (scope as n2.g2_2).value as Boolean ||
                    ((holder as n2.g2_2).value as Number).toLong() == 0L
                ) {
                    return Unit
                }
                delay(1000L)
                // Ticks the current time once per second until cancelled
                while (true) {
                    (target as n2.f2_2).l(System.currentTimeMillis())
                    delay(1000L)
                }
            }

            4 -> {
                val animatable = scope as k0.c_2
                k0.c_2.c(animatable, if (enabled) 1.0f else 0.0f, holder as k0.f2_2, null)
                (target as () -> Unit).invoke()
                return Unit
            }

            else -> {
                val animatable = scope as k0.c_2
                k0.c_2.c(animatable, if (enabled) 1.0f else 0.0f, holder as k0.j_2, null)
                (target as () -> Unit).invoke()
                return Unit
            }
        }
    }
}
