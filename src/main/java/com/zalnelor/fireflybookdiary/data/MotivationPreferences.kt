/*
 * Keeps motivation-notification settings in the app's preferences DataStore: each Flow maps the
 * same stored preferences and falls back to a default while its key is absent, and each setter
 * writes its keys in one edit. Times are minutes after midnight. A write reaches readers as a new
 * emission of the matching flow.
 */
package com.zalnelor.fireflybookdiary.data

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class MotivationPreferences(private val context: Context) {

    val pushEnabled: Flow<Boolean> =
        context.dataStore.data.map { prefs -> prefs[PUSH_ENABLED] ?: true }

    /**
     * Default 22 * 60 = 1320, i.e. 22:00, which lies after the 480 (08:00) end default.
     */
    val quietStartMin: Flow<Int> =
        context.dataStore.data.map { prefs -> prefs[QUIET_START_MIN] ?: 22 * 60 }

    val quietEndMin: Flow<Int> =
        context.dataStore.data.map { prefs -> prefs[QUIET_END_MIN] ?: 8 * 60 }

    /**
     * Default 19 * 60 + 30 = 1170, i.e. 19:30.
     */
    val dailyTimeMin: Flow<Int> =
        context.dataStore.data.map { prefs -> prefs[DAILY_TIME_MIN] ?: 19 * 60 + 30 }

    val maxPushPerDay: Flow<Int> =
        context.dataStore.data.map { prefs -> prefs[MAX_PUSH_PER_DAY] ?: 1 }

    val tone: Flow<String> =
        context.dataStore.data.map { prefs -> prefs[TONE] ?: "kid" }

    suspend fun setPushEnabled(enabled: Boolean) {
        context.dataStore.edit { prefs -> prefs[PUSH_ENABLED] = enabled }
    }

    suspend fun setQuietHours(startMin: Int, endMin: Int) {
        // Both bounds are written in one edit, so readers never see a new start paired with an old
        // end.
        context.dataStore.edit { prefs ->
            prefs[QUIET_START_MIN] = startMin
            prefs[QUIET_END_MIN] = endMin
        }
    }

    suspend fun setDailyTime(min: Int) {
        context.dataStore.edit { prefs -> prefs[DAILY_TIME_MIN] = min }
    }

    suspend fun setMaxPushPerDay(max: Int) {
        // Clamped on write, so 0 becomes 1 and 5 becomes 3; the read default of 1 also lies in
        // this range.
        context.dataStore.edit { prefs -> prefs[MAX_PUSH_PER_DAY] = max.coerceIn(1, 3) }
    }

    suspend fun setTone(tone: String) {
        context.dataStore.edit { prefs -> prefs[TONE] = tone }
    }

    companion object {
        private val PUSH_ENABLED = booleanPreferencesKey("motivation_push_enabled")
        private val QUIET_START_MIN = intPreferencesKey("motivation_quiet_start_min")
        private val QUIET_END_MIN = intPreferencesKey("motivation_quiet_end_min")
        private val DAILY_TIME_MIN = intPreferencesKey("motivation_daily_time_min")
        private val MAX_PUSH_PER_DAY = intPreferencesKey("motivation_max_push_per_day")
        private val TONE = stringPreferencesKey("motivation_tone")
    }
}
