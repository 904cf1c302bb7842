package com.zalnelor.fireflybookdiary.data

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import java.util.Locale

class UserPreferences(private val context: Context) {

    /**
     * Null or blank values remove the key instead of storing an empty string. Each field is
     * handled on its own, but all three change in a single edit.
     */
    suspend fun saveAccountSession(userId: String?, email: String?, displayName: String?) {
        val normalizedUserId = userId?.trim()?.takeIf { !it.isBlank() }
        val normalizedEmail = email?.trim()?.takeIf { !it.isBlank() }
        val normalizedDisplayName = displayName?.trim()?.takeIf { !it.isBlank() }
        context.dataStore.edit { prefs ->
            if (normalizedUserId != null) prefs[USER_ID] = normalizedUserId else prefs.remove(USER_ID)
            if (normalizedEmail != null) prefs[USER_EMAIL] = normalizedEmail else prefs.remove(USER_EMAIL)
            if (normalizedDisplayName != null) {
                prefs[USER_DISPLAY_NAME] = normalizedDisplayName
            } else {
                prefs.remove(USER_DISPLAY_NAME)
            }
        }
    }

    suspend fun saveCachedServerRecommendations(json: String, updatedAt: Long) {
        val trimmed = json.trim()
        // A blank payload is stored as an empty JSON array
        val payload = if (trimmed.isBlank()) "[]" else trimmed
        // The payload and its timestamp are written together, so the time always matches the
        // stored payload.
        context.dataStore.edit { prefs ->
            prefs[CACHED_SERVER_RECOMMENDATIONS_JSON] = payload
            prefs[CACHED_SERVER_RECOMMENDATIONS_AT] = updatedAt
        }
    }

    /**
     * The constant's name is stored, so renaming a constant changes what gets written for it. The
     * same applies to every enum saved by name here.
     */
    suspend fun saveDashboardCurrentReadingMode(mode: DashboardCurrentReadingMode) {
        context.dataStore.edit { prefs ->
            prefs[DASHBOARD_CURRENT_READING_MODE] = mode.name
        }
    }

    suspend fun saveDashboardCurrentReadingPinnedBookId(bookId: Int) {
        context.dataStore.edit { prefs ->
            prefs[DASHBOARD_CURRENT_READING_PINNED_BOOK_ID] = bookId
        }
    }

    suspend fun saveDashboardDailyGoalVariant(variant: DashboardDailyGoalVariant) {
        context.dataStore.edit { prefs ->
            prefs[DASHBOARD_DAILY_GOAL_VARIANT] = variant.name
        }
    }

    suspend fun saveDashboardMiniStatsVariant(variant: DashboardMiniStatsVariant) {
        context.dataStore.edit { prefs ->
            prefs[DASHBOARD_MINI_STATS_VARIANT] = variant.name
        }
    }

    suspend fun saveDashboardShelvesVariant(variant: DashboardShelvesVariant) {
        context.dataStore.edit { prefs ->
            prefs[DASHBOARD_SHELVES_VARIANT] = variant.name
        }
    }

    suspend fun saveDashboardTodayVariant(variant: DashboardTodayVariant) {
        context.dataStore.edit { prefs ->
            prefs[DASHBOARD_TODAY_VARIANT] = variant.name
        }
    }

    /**
     * Both keys are written in one edit, so the saved order and enabled set always come from the
     * same call. The enabled set is taken from the input list as given, not from the normalized
     * order.
     */
    suspend fun saveDashboardWidgetConfig(config: List<DashboardWidgetConfig>) {
        val defaults = DashboardWidgetDefaults
        val order = defaults.normalizeOrder(config.map { it.type })
        val enabled = config.asSequence()
            .filter { it.enabled }
            .map { it.type }
            .toSet()
        context.dataStore.edit { prefs ->
            prefs[DASHBOARD_WIDGET_ORDER] = order.joinToString(",") { it.name }
            prefs[DASHBOARD_WIDGET_ENABLED] = enabled.joinToString(",") { it.name }
        }
    }

    /**
     * Only the enabled set is replaced. The stored order is left as it is.
     */
    suspend fun saveDashboardWidgetEnabled(enabled: Set<DashboardWidgetType>) {
        context.dataStore.edit { prefs ->
            prefs[DASHBOARD_WIDGET_ENABLED] = enabled.joinToString(",") { it.name }
        }
    }

    suspend fun saveDashboardWidgetOrder(order: List<DashboardWidgetType>) {
        val normalized = DashboardWidgetDefaults.normalizeOrder(order)
        context.dataStore.edit { prefs ->
            prefs[DASHBOARD_WIDGET_ORDER] = normalized.joinToString(",") { it.name }
        }
    }

    suspend fun saveLastActiveBookId(bookId: Int) {
        context.dataStore.edit { prefs ->
            prefs[LAST_ACTIVE_BOOK_ID] = bookId
        }
    }

    suspend fun saveLibraryGridSize(size: FireflyGridSize) {
        context.dataStore.edit { prefs ->
            prefs[LIBRARY_GRID_SIZE] = size.name
        }
    }

    suspend fun saveLibraryGridStyle(style: FireflyGridStyle) {
        context.dataStore.edit { prefs ->
            prefs[LIBRARY_GRID_STYLE] = style.name
        }
    }

    suspend fun saveLibraryViewMode(mode: FireflyViewMode) {
        context.dataStore.edit { prefs ->
            prefs[LIBRARY_VIEW_MODE] = mode.name
        }
    }

    suspend fun saveManualShelfBookOrderJson(json: String) {
        context.dataStore.edit { prefs ->
            prefs[MANUAL_SHELF_BOOK_ORDER_JSON] = json
        }
    }

    suspend fun saveManualShelvesJson(json: String) {
        context.dataStore.edit { prefs ->
            prefs[MANUAL_SHELVES_JSON] = json
        }
    }

    /**
     * The timestamp is written even when the message is blank. The old message is then removed, so
     * a stale message is never paired with the new time.
     */
    suspend fun saveServerRecommendationsError(message: String?, occurredAt: Long) {
        context.dataStore.edit { prefs ->
            prefs[SERVER_RECOMMENDATIONS_LAST_ERROR_AT] = occurredAt
            if (message.isNullOrBlank()) {
                prefs.remove(SERVER_RECOMMENDATIONS_LAST_ERROR_MESSAGE)
            } else {
                prefs[SERVER_RECOMMENDATIONS_LAST_ERROR_MESSAGE] = message
            }
        }
    }

    /**
     * Each distinct raw key gets its own pair of entries, written in one edit so a payload and its
     * timestamp never drift apart. A skipped write leaves any earlier entry for that key in place.
     */
    suspend fun saveServerResponseCache(rawKey: String, json: String, updatedAt: Long) {
        val trimmed = json.trim()
        // Nothing is cached for a blank key or a blank payload
        if (!rawKey.isBlank() && !trimmed.isBlank()) {
            context.dataStore.edit { prefs ->
                prefs[stringPreferencesKey("server_cache_$rawKey")] = trimmed
                prefs[longPreferencesKey("server_cache_at_$rawKey")] = updatedAt
            }
        }
    }

    suspend fun saveShelfBooksGridSize(size: FireflyGridSize) {
        context.dataStore.edit { prefs ->
            prefs[SHELF_BOOKS_GRID_SIZE] = size.name
        }
    }

    suspend fun saveShelfBooksGridStyle(style: FireflyGridStyle) {
        context.dataStore.edit { prefs ->
            prefs[SHELF_BOOKS_GRID_STYLE] = style.name
        }
    }

    suspend fun saveShelfBooksViewMode(mode: FireflyViewMode) {
        context.dataStore.edit { prefs ->
            prefs[SHELF_BOOKS_VIEW_MODE] = mode.name
        }
    }

    suspend fun saveShelfFolderOrderJson(json: String) {
        context.dataStore.edit { prefs ->
            prefs[SHELF_FOLDER_ORDER_JSON] = json
        }
    }

    suspend fun saveShelvesGridSize(size: FireflyGridSize) {
        context.dataStore.edit { prefs ->
            prefs[SHELVES_GRID_SIZE] = size.name
        }
    }

    suspend fun saveShelvesViewMode(mode: FireflyViewMode) {
        context.dataStore.edit { prefs ->
            prefs[SHELVES_VIEW_MODE] = mode.name
        }
    }

    suspend fun saveUser(name: String, age: Int) {
        context.dataStore.edit { prefs ->
            prefs[USER_NAME] = name
            prefs[USER_AGE] = age
        }
    }

    suspend fun saveUserAvatarPreset(preset: String) {
        // Unknown presets fall back to "neutral"
        val normalized = when (preset.lowercase(Locale.ROOT)) {
            "male", "female", "neutral" -> preset.lowercase(Locale.ROOT)
            else -> "neutral"
        }
        context.dataStore.edit { prefs ->
            prefs[USER_AVATAR_PRESET] = normalized
        }
    }

    /**
     * Only null clears the entry. Any other string, including a blank one, is stored as is.
     */
    suspend fun saveUserAvatarUri(uri: String?) {
        context.dataStore.edit { prefs ->
            if (uri != null) prefs[USER_AVATAR_URI] = uri else prefs.remove(USER_AVATAR_URI)
        }
    }

    /**
     * This shares USER_NAME with saveUser, so the later call wins. Neither method clears the age
     * or birthdate written by the other.
     */
    suspend fun saveUserProfile(name: String, birthdateMillis: Long, gender: String) {
        context.dataStore.edit { prefs ->
            prefs[USER_NAME] = name
            prefs[USER_BIRTHDATE] = birthdateMillis
            prefs[USER_GENDER] = gender
        }
    }

    /**
     * Example: " EN " becomes "en". Null or blank clears the stored code, and the mirror then
     * receives null. The DataStore edit finishes before the mirror is written.
     */
    suspend fun setAppLanguageCode(code: String?) {
        val normalized = code?.trim()?.lowercase(Locale.ROOT)?.takeIf { !it.isBlank() }
        context.dataStore.edit { prefs ->
            if (normalized != null) prefs[APP_LANGUAGE_CODE] = normalized else prefs.remove(APP_LANGUAGE_CODE)
        }
        // Mirror the choice so it is available synchronously at startup
        writeStartupLanguageMirror(context, normalized)
    }

    /**
     * Null or blank falls back to "classic". Example: " Dark " becomes "dark". Other values are
     * stored without checking them against known modes.
     */
    suspend fun setAppThemeMode(raw: String?) {
        val mode = raw?.trim()?.lowercase(Locale.ROOT)?.takeIf { !it.isBlank() } ?: "classic"
        context.dataStore.edit { prefs ->
            prefs[THEME_MODE] = mode
        }
    }

    suspend fun setBiometricEnabled(enabled: Boolean) {
        context.dataStore.edit { prefs ->
            prefs[BIOMETRIC_ENABLED] = enabled
        }
    }

    suspend fun setCalendarProStatus(isActive: Boolean) {
        context.dataStore.edit { prefs ->
            prefs[PRO_STATUS] = isActive
        }
    }

    /**
     * Same normalization as the theme mode: null or blank becomes "classic", and other values are
     * lowercased without checking.
     */
    suspend fun setCalendarViewMode(raw: String?) {
        val mode = raw?.trim()?.lowercase(Locale.ROOT)?.takeIf { !it.isBlank() } ?: "classic"
        context.dataStore.edit { prefs ->
            prefs[CALENDAR_VIEW_MODE] = mode
        }
    }
}
