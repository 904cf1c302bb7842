package com.zalnelor.fireflybookdiary.data

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

/**
 * Every string passed to a key factory here is the name the value is saved under on the device.
 * Renaming one orphans what was saved under the old name, so the constant's name can change but
 * the string must not.
 */
object UserPreferences {
    // Keys
    private val USER_NAME = stringPreferencesKey("user_name")
    /**
     * Age is held as a string key, not an int key. Switching the key type under the same name
     * would leave earlier values saved with the other type.
     */
    private val USER_AGE = stringPreferencesKey("user_age")
    private val USER_BIRTHDATE = stringPreferencesKey("user_birthdate")
    private val USER_GENDER = stringPreferencesKey("user_gender")
    private val USER_AVATAR_URI = stringPreferencesKey("user_avatar_uri")
    private val USER_AVATAR_PRESET = stringPreferencesKey("user_avatar_preset")
    /**
     * Stored as a string, while the pinned and session book ids below are long keys. Code reading
     * these must not mix the two types under one name.
     */
    private val LAST_ACTIVE_BOOK_ID = stringPreferencesKey("last_active_book_id")
    /**
     * Each JSON key holds the whole structure as one string. Any change to a single shelf or order
     * entry means writing the full string again.
     */
    private val MANUAL_SHELVES_JSON = stringPreferencesKey("manual_shelves_json")
    private val MANUAL_SHELF_BOOK_ORDER_JSON = stringPreferencesKey("manual_shelf_book_order_json")
    private val SHELF_FOLDER_ORDER_JSON = stringPreferencesKey("shelf_folder_order_json")
    private val LIBRARY_VIEW_MODE = stringPreferencesKey("library_view_mode")
    private val LIBRARY_GRID_SIZE = intPreferencesKey("library_grid_size")
    private val LIBRARY_GRID_STYLE = stringPreferencesKey("library_grid_style")
    private val SHELVES_VIEW_MODE = stringPreferencesKey("shelves_view_mode")
    private val SHELVES_GRID_SIZE = intPreferencesKey("shelves_grid_size")
    private val SHELF_BOOKS_VIEW_MODE = stringPreferencesKey("shelf_books_view_mode")
    private val SHELF_BOOKS_GRID_SIZE = intPreferencesKey("shelf_books_grid_size")
    private val SHELF_BOOKS_GRID_STYLE = stringPreferencesKey("shelf_books_grid_style")
    private val CACHED_SERVER_RECOMMENDATIONS_JSON = stringPreferencesKey("cached_server_recommendations_json")
    private val CACHED_SERVER_RECOMMENDATIONS_UPDATED_AT = longPreferencesKey("cached_server_recommendations_updated_at")
    private val LAST_SERVER_RECOMMENDATIONS_ERROR = stringPreferencesKey("last_server_recommendations_error")
    private val LAST_SERVER_RECOMMENDATIONS_ERROR_AT = longPreferencesKey("last_server_recommendations_error_at")
    /**
     * An int kept next to the cached JSON and error keys above. Its name is distinct from every
     * other key, so it can change independently of the cached payload.
     */
    private val SERVER_RESPONSE_CACHE_SCHEMA_VERSION = intPreferencesKey("server_response_cache_schema_version")
    private val DASHBOARD_WIDGET_ORDER = stringPreferencesKey("dashboard_widget_order")
    private val DASHBOARD_WIDGET_ENABLED = stringPreferencesKey("dashboard_widget_enabled")
    private val DASHBOARD_CURRENT_READING_MODE = stringPreferencesKey("dashboard_current_reading_mode")
    private val DASHBOARD_CURRENT_READING_PINNED_BOOK_ID = longPreferencesKey("dashboard_current_reading_pinned_book_id")
    private val DASHBOARD_DAILY_GOAL_VARIANT = stringPreferencesKey("dashboard_daily_goal_variant")
    private val DASHBOARD_TODAY_VARIANT = stringPreferencesKey("dashboard_today_variant")
    private val DASHBOARD_SHELVES_VARIANT = stringPreferencesKey("dashboard_shelves_variant")
    private val DASHBOARD_MINI_STATS_VARIANT = stringPreferencesKey("dashboard_mini_stats_variant")
    private val SECURITY_PIN_ENABLED = booleanPreferencesKey("security_pin_enabled")
    private val SECURITY_PIN_HASH = stringPreferencesKey("security_pin_hash")
    private val SECURITY_BIOMETRIC_ENABLED = booleanPreferencesKey("security_biometric_enabled")
    /**
     * The stored name is "daily_goal", not "daily_goal_minutes". It has to stay this way or goals
     * saved under the old name are lost.
     */
    private val DAILY_GOAL_MINUTES = intPreferencesKey("daily_goal")
    private val READING_GOALS = stringPreferencesKey("reading_goals")
    /**
     * Stored as "is_pro_version". This flag is separate from the entitlement flags below, which
     * use their own "entitlement_" names.
     */
    private val IS_PRO = booleanPreferencesKey("is_pro_version")
    private val FIREFLY_PRO = booleanPreferencesKey("entitlement_firefly_pro")
    private val FIREFLY_PRO_SOURCE = stringPreferencesKey("entitlement_firefly_pro_source")
    private val CALENDAR_PRO = booleanPreferencesKey("entitlement_calendar_pro")
    private val CALENDAR_PRO_SERVER_CODE_SOURCE = booleanPreferencesKey("entitlement_calendar_pro_server_code_source")
    private val SHARE_PRO = booleanPreferencesKey("entitlement_share_pro")
    private val SHARE_PRO_SOURCE = stringPreferencesKey("entitlement_share_pro_source")
    private val SHARE_PRO_CODE_SOURCE = booleanPreferencesKey("entitlement_share_pro_code_source")
    private val SHARE_PRO_SERVER_CODE_SOURCE = booleanPreferencesKey("entitlement_share_pro_server_code_source")
    private val IS_DARK_THEME = booleanPreferencesKey("is_dark_theme")
    private val WEEKLY_BACKUP_ENABLED = booleanPreferencesKey("weekly_backup_enabled")
    private val MOTIVATIONAL_PUSHES_ENABLED = booleanPreferencesKey("motivational_pushes_enabled")
    private val DAILY_READING_REMINDER_ENABLED = booleanPreferencesKey("daily_reading_reminder_enabled")
    /**
     * Held as an int of minutes, not as a formatted time string like the auto backup time above.
     */
    private val DAILY_READING_REMINDER_TIME_MINUTES = intPreferencesKey("daily_reading_reminder_time_minutes")
    private val GOOGLE_ACCOUNT_ID = stringPreferencesKey("google_account_id")
    private val GOOGLE_ACCOUNT_EMAIL = stringPreferencesKey("google_account_email")
    private val GOOGLE_ACCOUNT_DISPLAY_NAME = stringPreferencesKey("google_account_display_name")
    private val GOOGLE_DRIVE_BACKUP_ENABLED = booleanPreferencesKey("google_drive_backup_enabled")
    private val GOOGLE_DRIVE_LAST_SYNC_AT = longPreferencesKey("google_drive_last_sync_at")
    private val GOOGLE_DRIVE_AUTO_BACKUP_MODE = stringPreferencesKey("google_drive_auto_backup_mode")
    private val GOOGLE_DRIVE_AUTO_BACKUP_TIME = stringPreferencesKey("google_drive_auto_backup_time")
    private val READING_RECOVERY_ENABLED = booleanPreferencesKey("reading_recovery_enabled")
    private val READING_RECOVERY_THRESHOLD_DAYS = intPreferencesKey("reading_recovery_threshold_days")
    private val READING_RECOVERY_FREQUENCY_DAYS = intPreferencesKey("reading_recovery_frequency_days")
    private val READING_RECOVERY_LAST_SENT_AT = longPreferencesKey("reading_recovery_last_sent_at")
    private val APP_LANGUAGE_CODE = stringPreferencesKey("app_language_code")
    private val APP_THEME_MODE = stringPreferencesKey("app_theme_mode")
    private val ONBOARDING_COMPLETED = booleanPreferencesKey("onboarding_completed")
    private val LANGUAGE_SELECTION_COMPLETED = booleanPreferencesKey("language_selection_completed")
    private val CALENDAR_VIEW_MODE = stringPreferencesKey("calendar_view_mode")
    private val STATS_FORMAT_VISUALIZATION = stringPreferencesKey("stats_format_visualization")
    private val STATS_ACTIVITY_VISUALIZATION = stringPreferencesKey("stats_activity_visualization")
    private val STATS_ACTIVITY_METRIC = stringPreferencesKey("stats_activity_metric")
    private val STATS_RANKING_VISUALIZATION = stringPreferencesKey("stats_ranking_visualization")
    private val STATS_TASTE_CHART_STYLE = stringPreferencesKey("stats_taste_chart_style")
    /**
     * A string set keeps no order, so nothing may depend on the order of these block names.
     * Ordered lists here, such as the widget order, are kept in plain string keys instead.
     */
    private val STATS_ENABLED_BLOCKS = stringSetPreferencesKey("stats_enabled_blocks")
    private val STATS_FIREFLY_INSIGHTS_ENABLED = booleanPreferencesKey("stats_firefly_insights_enabled")
    private val HOME_TIP_DISMISSED = booleanPreferencesKey("home_tip_dismissed")
    private val BOOK_DETAIL_TIP_DISMISSED = booleanPreferencesKey("book_detail_tip_dismissed")
    private val CALENDAR_TIP_DISMISSED = booleanPreferencesKey("calendar_tip_dismissed")
    private val SESSION_TIP_DISMISSED = booleanPreferencesKey("session_tip_dismissed")
    private val FIRST_ACTIONS_DISMISSED = booleanPreferencesKey("first_actions_dismissed")
    private val APP_UPDATE_PROMPT_LAST_DISMISSED_AT = longPreferencesKey("app_update_prompt_last_dismissed_at")
    private val SESSION_START_TIME = longPreferencesKey("session_start_time")
    private val SESSION_ACCUMULATED_SECONDS = longPreferencesKey("session_accumulated_seconds")
    private val SESSION_IS_PAUSED = booleanPreferencesKey("session_is_paused")
    private val SESSION_ACTIVE_BOOK_ID = longPreferencesKey("session_active_book_id")
    private val LAST_NOTIFICATION_DATE = stringPreferencesKey("last_notification_date")
    private val LAST_QUOTE_ID = intPreferencesKey("last_quote_id")
    private val KEY_ISBN_CACHE_ENABLED = booleanPreferencesKey("isbn_cache_enabled")
    private val KEY_ISBN_CACHE_AUTOCLEAN = booleanPreferencesKey("isbn_cache_autoclean")
    private val KEY_VPS_READ_ENABLED = booleanPreferencesKey("vps_read_enabled")
    private val KEY_VPS_WRITE_ENABLED = booleanPreferencesKey("vps_write_enabled")
}
