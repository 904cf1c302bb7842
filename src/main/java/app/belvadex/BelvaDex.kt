package app.belvadex

import com.zalnelor.fireflybookdiary.data.UserPreferences
import kotlinx.coroutines.flow.first

/** The reading session's length from its stored timer. */
object BelvaDex {
    /**
     * Seconds read by [at]: the banked seconds, plus the running segment unless paused. For
     * example, 120 s banked and a start 30 s before [at] gives 150.
     */
    suspend fun durationSecondsOf(preferences: UserPreferences, at: Long): Long {
        val accumulated = preferences.sessionAccumulatedSeconds.first()
        val start = preferences.sessionStartTime.first()
        if (preferences.sessionIsPaused.first() || start <= 0L) return accumulated
        return accumulated + ((at - start) / 1000L).coerceAtLeast(0L)
    }
}
