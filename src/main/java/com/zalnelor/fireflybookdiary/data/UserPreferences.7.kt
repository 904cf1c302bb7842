package com.zalnelor.fireflybookdiary.data

import android.content.Context
import androidx.datastore.preferences.core.edit
import com.google.gson.Gson
import com.zalnelor.fireflybookdiary.data.stats.StatisticsVisualizationPreferences
import java.security.MessageDigest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class UserPreferences(context: Context) {
    /**
     * The application context is held, so this object never keeps an Activity alive.
     */
    private val context: Context = context.applicationContext

    val pinEnabled: Flow<Boolean> = context.dataStore.data.map { prefs ->
        prefs[Keys.PIN_ENABLED_KEY] == true
    }

    /**
     * Runs once per key version: when the share key version already equals
     * ProEntitlementPolicy.KEY_VERSION the edit returns with nothing changed, so calling it again
     * is a no-op.
     */
    suspend fun repairEntitlementSeparationLocally() { context.dataStore.edit { prefs ->
            if (prefs[Keys.SHARE_ENTITLEMENT_KEY_VERSION] == ProEntitlementPolicy.KEY_VERSION) {
                return@edit
            }
            val legacyCache = prefs[Keys.LEGACY_PRO_ENTITLEMENT]
            val previousVersion = prefs[Keys.SHARE_ENTITLEMENT_KEY_VERSION] ?: 0
            val serverShareGranted = prefs[Keys.IS_SERVER_SHARE_PRO] == true
                || prefs[Keys.IS_SERVER_PRO] == true
            // A legacy PRO flag from an unversioned install (version 0) with no server grant
            // cannot be tied to Share PRO. For example, version 0, legacy true and no server flags
            // gives unknown = true, IS_SHARE_PRO = false, and the repair flag set.
            val shareOwnershipUnknown = previousVersion == 0 && legacyCache == true && !serverShareGranted
            prefs[Keys.RECONCILE_REQUESTED_AT] = System.currentTimeMillis()
            // A server share or general grant always wins. Otherwise the legacy flag carries over
            // only when its ownership is known.
            prefs[Keys.IS_SHARE_PRO] = serverShareGranted ||
                (legacyCache == true && !shareOwnershipUnknown)
            prefs[Keys.NEEDS_SHARE_PRO_ENTITLEMENT_REPAIR] = shareOwnershipUnknown
            // With no legacy cache there is no old calendar entitlement to repair, so the calendar
            // side is stamped current here too.
            if (legacyCache == null) {
                prefs[Keys.CALENDAR_ENTITLEMENT_KEY_VERSION] = ProEntitlementPolicy.KEY_VERSION
                prefs[Keys.NEEDS_CALENDAR_PURCHASE_ENTITLEMENT_REPAIR] = false
            }
            // Stamping the version is what makes later calls return early. All writes in this
            // block are committed together by edit.
            prefs[Keys.SHARE_ENTITLEMENT_KEY_VERSION] = ProEntitlementPolicy.KEY_VERSION
        }
    }

    suspend fun getIsRecommendationsApplied(): Boolean {
        return context.dataStore.data.first()[Keys.IS_RECOMMENDATIONS_APPLIED_KEY] == true
    }

    // 3. Функция для смены PIN
    suspend fun setUserPin(pin: String) {
        // A fresh 32-byte salt is drawn on every change, so the same PIN never gives the same
        // stored hash twice. PIN_ENABLED_KEY is not written here.
        context.dataStore.edit { prefs ->
            val salt = ByteArray(32)
            java.security.SecureRandom().nextBytes(salt)
            prefs[Keys.USER_PIN_SALT] = android.util.Base64.encodeToString(
                salt,
                android.util.Base64.NO_WRAP
            )
            // SHA-256 над солью и PIN, результат в hex
            val digest = MessageDigest.getInstance("SHA-256")
            digest.update(salt)
            // The digest covers salt bytes followed by the PIN's UTF-8 bytes. Checking a PIN needs
            // the same order and the salt from getExistingUserPinSalt.
            val saltedBytes = digest.digest(pin.toByteArray())
            // Lowercase hex, two digits per byte, so 32 digest bytes always give 64 characters.
            prefs[Keys.USER_PIN_HASH] = saltedBytes.joinToString("") { "%02x".format(it) }
        }
    }

    suspend fun getExistingUserPinSalt(): ByteArray? {
        val encodedSalt = context.dataStore.data.first()[Keys.USER_PIN_SALT] ?: return null
        // Decoded with NO_WRAP to match how setUserPin encoded it.
        return android.util.Base64.decode(encodedSalt, android.util.Base64.NO_WRAP)
    }

    // 5. Применяет сохранённые полки и режимы просмотра, переданные в параметрах
    suspend fun applyLkgdata(
        newShelves: Map<String, Int>?,
        shelfBookOrderJson: String?,
        libMode: String?,
        shelvesMode: String?
    ) {
        context.dataStore.edit { prefs ->
            if (newShelves != null) {
                // Serialised to JSON with Gson, the form manualShelvesJson exposes.
                val json = Gson().toJson(newShelves)
                prefs[manualShelvesJsonKey] = json
            }
            if (shelfBookOrderJson != null) {
                prefs[manualShelfBookOrderJsonKey] = shelfBookOrderJson
            }
            if (libMode != null) {
                // Normalised through fromStored and saved as the code that fromCode reads back.
                prefs[libraryViewModeKey] = FireflyViewMode.fromStored(libMode).code
            }
            if (shelvesMode != null) {
                prefs[shelvesViewModeKey] = FireflyViewMode.fromStored(shelvesMode).code
            }
        }
    }



    /**
     * Salt and hash are removed together so no stale hash outlives the disabled PIN.
     */
    suspend fun disablePin() {
        context.dataStore.edit { prefs ->
            prefs.remove(Keys.USER_PIN_SALT)
            prefs.remove(Keys.USER_PIN_HASH)
            prefs[Keys.PIN_ENABLED_KEY] = false
        }
    }

    suspend fun reconcileServerCalendarGrant(source: String?) {
        context.dataStore.edit { prefs ->
            prefs[Keys.LAST_ENTITLEMENT_SOURCE] = source
                ?: CalendarPurchaseAccount.ENTITLEMENT_SOURCE
            // Backup-sourced grants only raise IS_PRO. Calendar flags, the repair flag and the key
            // version are left as they were.
            if (source == AppPurchaseAccount.BACKUP_ENTITLEMENT_SOURCE) {
                prefs[Keys.IS_PRO] = true
            } else {
                val canonical = shouldCacheCanonicalCalendarEntitlement(
                    source = source,
                    accountRequired = true,
                    destinationUserStateValidated = false,
                    keyVersion = prefs[Keys.CALENDAR_ENTITLEMENT_KEY_VERSION]
                )
                prefs[Keys.IS_CALENDAR_PRO] = canonical
                prefs[Keys.IS_SERVER_CALENDAR_PRO] = canonical
                // IS_PRO stays true if the server already granted Share PRO, even when the
                // calendar check fails.
                prefs[Keys.IS_PRO] =
                    shouldCacheEffectiveServerPro(prefs[Keys.IS_SERVER_SHARE_PRO] == true) || canonical
                prefs[Keys.NEEDS_CALENDAR_PURCHASE_ENTITLEMENT_REPAIR] = false
                prefs[Keys.CALENDAR_ENTITLEMENT_KEY_VERSION] =
                    ProEntitlementPolicy.KEY_VERSION
            }
        }
    }

    suspend fun reconcileServerShareGrant(source: String?) {
        context.dataStore.edit { prefs ->
            prefs[Keys.LAST_ENTITLEMENT_SOURCE] = source
                ?: CalendarPurchaseAccount.ENTITLEMENT_SOURCE
            if (source == AppPurchaseAccount.BACKUP_ENTITLEMENT_SOURCE) {
                prefs[Keys.IS_PRO] = true
            } else {
                val canonical = shouldCacheCanonicalCalendarEntitlement(
                    source = source,
                    accountRequired = true,
                    destinationUserStateValidated = false,
                    keyVersion = prefs[Keys.CALENDAR_ENTITLEMENT_KEY_VERSION]
                ) || shouldCacheCanonicalCalendarEntitlement(
                    source = source,
                    accountRequired = true,
                    destinationUserStateValidated = false,
                    keyVersion = ProEntitlementPolicy.KEY_VERSION
                )
                prefs[Keys.IS_CALENDAR_PRO] = canonical
                prefs[Keys.IS_SERVER_CALENDAR_PRO] = canonical
                prefs[Keys.NEEDS_CALENDAR_PURCHASE_ENTITLEMENT_REPAIR] = false
                prefs[Keys.CALENDAR_ENTITLEMENT_KEY_VERSION] =
                    ProEntitlementPolicy.KEY_VERSION
            }
        }
    }

    suspend fun reconcileShareProGooglePlayOwnership(isOwned: Boolean) {
        context.dataStore.edit { prefs ->
            prefs[Keys.IS_SHARE_PRO] = shouldCacheAndroidSharePurchase(isOwned) ||
                prefs[Keys.IS_SERVER_SHARE_PRO] == true
            prefs[Keys.NEEDS_SHARE_PRO_ENTITLEMENT_REPAIR] = false
            prefs[Keys.SHARE_ENTITLEMENT_KEY_VERSION] =
                ProEntitlementPolicy.KEY_VERSION
        }
    }

    // --- 2. Флоу для чтения данных из DataStore ---
    val userName: Flow<String> = context.dataStore.data.map { it[USER_NAME_KEY] ?: "" }
    val userAge: Flow<Int> = context.dataStore.data.map { it[USER_AGE_KEY] ?: 30 }
    /**
     * 0 means no birthdate. The age migration relies on this.
     */
    val userBirthdateMillis: Flow<Long> = context.dataStore.data.map { it[USER_BIRTHDATE_MILLIS_KEY] ?: 0L }
    val userGender: Flow<String> = context.dataStore.data.map { it[USER_GENDER_KEY] ?: "Male" }
    val userAvatarUri: Flow<String> =
        context.dataStore.data.map { it[USER_AVATAR_URI_KEY] ?: "" }
    val userAvatarPreset: Flow<String> =
        context.dataStore.data.map { it[USER_AVATAR_PRESET_KEY] ?: "" }


    // --- Флоу полок ---
    val manualShelvesJson: Flow<String?> = context.dataStore.data.map { it[manualShelvesJsonKey] }
    val manualShelfBookOrderJson: Flow<String?> = context.dataStore.data.map { it[manualShelfBookOrderJsonKey] }
    val shelfFolderOrderJson: Flow<String?> = context.dataStore.data.map { it[Keys.SHELF_FOLDER_ORDER_JSON_KEY] }

    // Главный экран (Библиотека)
    val libraryViewMode: Flow<FireflyViewMode> = context.dataStore.data.map {
        FireflyViewMode.fromCode(it[libraryViewModeKey])
    }
    val libraryGridSize: Flow<FireflyGridSize> = context.dataStore.data.map {
        FireflyGridSize.fromCode(it[libraryGridSizeKey])
    }
    val libraryGridStyle: Flow<FireflyGridStyle> = context.dataStore.data.map {
        // Always LIST; no stored value is read.
        FireflyGridStyle.LIST
    }

    // Экран полок
    val shelvesViewMode: Flow<FireflyViewMode> = context.dataStore.data.map {
        FireflyViewMode.fromCode(it[shelvesViewModeKey])
    }
    val shelvesGridSize: Flow<FireflyGridSize> = context.dataStore.data.map {
        FireflyGridSize.fromCode(it[shelvesGridSizeKey])
    }

    // Книги внутри полки
    val shelfBooksViewMode: Flow<FireflyViewMode> = context.dataStore.data.map {
        FireflyViewMode.fromCode(it[shelfBooksViewModeKey])
    }
    val shelfBooksGridSize: Flow<FireflyGridSize> = context.dataStore.data.map {
        FireflyGridSize.fromCode(it[shelfBooksGridSizeKey])
    }
    val shelfBooksGridStyle: Flow<FireflyGridStyle> = context.dataStore.data.map {
        FireflyGridStyle.LIST
    }

    val pinHash: Flow<String?> = context.dataStore.data.map { it[USER_PIN_HASH] }

    val readingGoals: Flow<List<ReadingGoal>> = context.dataStore.data.map { preferences ->
        val jsonString = preferences[KEY_READING_GOALS] ?: return@map emptyList()
        // Malformed JSON yields an empty list instead of failing the flow.
        try {
            val type = object : com.google.gson.reflect.TypeToken<List<ReadingGoal>>() {}.type
            Gson().fromJson(jsonString, type) // Переводим JSON обратно в список
        } catch (e: Exception) {
            emptyList()
        }
    }

    // 1. Локальный флаг покупки Share PRO
    val isFireflyPro: Flow<Boolean> = context.dataStore.data.map { it[Keys.IS_SHARE_PRO] ?: false }

    // 2. Share PRO с учётом серверного гранта
    val isSharePro: Flow<Boolean> = context.dataStore.data.map {
        val oldestKeyVersion = minOf(
            it[Keys.CALENDAR_ENTITLEMENT_KEY_VERSION]
                ?: CalendarPurchaseAccount.KEY_VERSION,
            it[Keys.SHARE_ENTITLEMENT_KEY_VERSION]
                ?: ProEntitlementPolicy.KEY_VERSION
        )
        shouldCacheAuthoritativeSharePro(
            style = ProEntitlementPolicy.Style.SHARE,
            universalGrant =
                (shouldCacheAndroidSharePurchase(it[Keys.IS_SHARE_PRO] ?: false) &&
                    oldestKeyVersion == ProEntitlementPolicy.KEY_VERSION) ||
                shouldCacheCanonicalCalendarEntitlement(
                    source = it[Keys.LAST_ENTITLEMENT_SOURCE],
                    accountRequired = true,
                    destinationUserStateValidated = false,
                    keyVersion = maxOf(
                        oldestKeyVersion,
                        ProEntitlementPolicy.KEY_VERSION
                    )
                ),
            serverGrant = it[Keys.IS_SERVER_SHARE_PRO] == true || it[Keys.IS_SERVER_PRO] == true
        )
    }

    // 3. Нужно ли восстановить права Share PRO?
    val needsShareProEntitlementRepair: Flow<Boolean> =
        context.dataStore.data.map { it[Keys.NEEDS_SHARE_PRO_ENTITLEMENT_REPAIR] ?: false }

    // 3C. Нужно ли восстановить права покупки Calendar PRO?
    val needsCalendarPurchaseEntitlementRepair: Flow<Boolean> =
        context.dataStore.data.map { it[Keys.NEEDS_CALENDAR_PURCHASE_ENTITLEMENT_REPAIR] ?: false }

    // 4. Купили ли Calendar PRO? (с учётом серверного гранта)
    val isCalendarPro: Flow<Boolean> = context.dataStore.data.map {
        shouldCacheCalendarPro(
            localGrant = it[Keys.IS_CALENDAR_PRO] ?: false,
            serverGrant = it[Keys.IS_SERVER_PRO] == true || it[Keys.IS_SERVER_CALENDAR_PRO] == true
        )
    }

    // 5. ВСЕ PRO
    val isPro: Flow<Boolean> = context.dataStore.data.map {
        shouldCacheEffectiveServerPro(it[Keys.IS_PRO] ?: false)
    }

    // 5. Тема оформления (true = темная, false = светлая)
    val isDarkTheme: Flow<Boolean> = context.dataStore.data.map {
        it[Keys.IS_DARK_THEME_KEY] ?: true
    }

    suspend fun getServerResponseCacheJsonOnce(rawKey: String): String? {
        return context.dataStore.data.first()[serverResponseCacheJsonKey(rawKey)]
    }

    suspend fun getServerResponseCacheUpdatedAtOnce(rawKey: String): Long {
        // 0 means the entry has never been cached.
        return context.dataStore.data.first()[serverResponseCacheUpdatedAtKey(rawKey)] ?: 0L
    }

    // 7. Настройки автоматического бэкапа
    val weeklyBackupEnabled: Flow<Boolean> = context.dataStore.data.map { it[Keys.KEY_WEEKLY_BACKUP_ENABLED] ?: false }
    val motivationalPushesEnabled: Flow<Boolean> = context.dataStore.data.map { it[Keys.KEY_MOTIVATIONAL_PUSHES_ENABLED] ?: true }
    val readingRecoveryEnabled: Flow<Boolean> = context.dataStore.data.map { it[Keys.KEY_READING_RECOVERY_ENABLED] ?: true }
    val readingRecoveryThresholdDays: Flow<Int> = context.dataStore.data.map { it[Keys.KEY_READING_RECOVERY_THRESHOLD_DAYS] ?: 5 }
    val readingRecoveryFrequencyDays: Flow<Int> = context.dataStore.data.map { it[Keys.KEY_READING_RECOVERY_FREQUENCY_DAYS] ?: 7 }
    val readingRecoveryLastSentAt: Flow<Long> = context.dataStore.data.map { it[Keys.KEY_READING_RECOVERY_LAST_SENT_AT] ?: 0L }
    val statisticsVisualizationPreferences: Flow<StatisticsVisualizationPreferences> =
        context.dataStore.data.map { preferences ->
            StatisticsVisualizationPreferences(
                visibleGoalSections = preferences[Keys.KEY_VISIBLE_GOAL_SECTIONS]
                    ?.split(",")
                    ?.mapNotNull { it.toIntOrNull() }
                    ?.toSet()
                    ?: setOf(
                        StatisticsVisualizationPreferences.GOAL_BOOKS,
                        StatisticsVisualizationPreferences.GOAL_PAGES,
                        StatisticsVisualizationPreferences.GOAL_GOOGLE_BOOKS
                    ),
                defaultGoalPeriod = preferences[Keys.KEY_STATS_GOAL_PERIOD]
                    ?: StatisticsVisualizationPreferences.PERIOD_MONTH,
                defaultAverageMode = preferences[Keys.KEY_STATS_AVERAGE_MODE]
                    ?: StatisticsVisualizationPreferences.AVERAGE_DAILY,
                defaultSpeedPeriod = preferences[Keys.KEY_STATS_SPEED_PERIOD]
                    ?: StatisticsVisualizationPreferences.PERIOD_WEEK,
                defaultInsightsPeriod = preferences[Keys.KEY_STATS_INSIGHTS_PERIOD]
                    ?: StatisticsVisualizationPreferences.PERIOD_MONTH
            )
        }
    val onboardingCompleted: Flow<Boolean> = context.dataStore.data.map { it[Keys.ONBOARDING_COMPLETED_KEY] ?: false }

    // 10. Состояние сессии чтения
    val sessionTipDismissed: Flow<Boolean> = context.dataStore.data.map { it[Keys.SESSION_TIP_DISMISSED_KEY] ?: false }
    val sessionStartTime: Flow<Long> = context.dataStore.data.map { it[Keys.SESSION_START_TIME_KEY] ?: 0L }
    val sessionAccumulatedSeconds: Flow<Long> = context.dataStore.data.map { it[Keys.SESSION_ACCUMULATED_SECONDS_KEY] ?: 0L }
    val sessionIsPaused: Flow<Boolean> = context.dataStore.data.map { it[Keys.SESSION_IS_PAUSED_KEY] ?: false }
    val sessionActiveBookId: Flow<Int> = context.dataStore.data.map { it[Keys.SESSION_ACTIVE_BOOK_ID_KEY] ?: 0 }
    val isVpsReadEnabled = context.dataStore.data.map { it[Keys.KEY_VPS_READ] ?: true }
    /**
     * VPS reads default on and writes default off.
     */
    val isVpsWriteEnabled = context.dataStore.data.map { it[Keys.KEY_VPS_WRITE] ?: false }
    val isIsbnCacheEnabled = context.dataStore.data.map { it[Keys.KEY_ISBN_CACHE_ENABLED] ?: true }
    val isIsbnCacheAutoCleanEnabled = context.dataStore.data.map { it[Keys.KEY_ISBN_CACHE_AUTO_CLEAN] ?: true }

    suspend fun markAppUpdatePromptDismissed(nowMillis: Long) {
        context.dataStore.edit { prefs ->
            prefs[Keys.APP_UPDATE_PROMPT_DISMISSED_AT_KEY] = nowMillis
        }
    }

    suspend fun markReadingRecoverySent() {
        context.dataStore.edit { prefs ->
            prefs[Keys.KEY_READING_RECOVERY_LAST_SENT_AT] = System.currentTimeMillis()
        }
    }

    // 11. Миграция старых установок с возраста на дату рождения.
    // Возраст был введён без указания месяца рождения, поэтому считаем возраст на 1 января —
    // следующий день рождения придётся позади дня миграции, и возраст не изменится сразу.
    suspend fun migrateAgeToBirthdateIfNeeded(nowMillis: Long) {
        context.dataStore.edit { prefs ->
            val alreadyHasBirthdate = (prefs[USER_BIRTHDATE_MILLIS_KEY] ?: 0L) > 0L
            // Never overwrites an existing birthdate, so the migration is safe to repeat.
            if (alreadyHasBirthdate) return@edit
            val age = prefs[USER_AGE_KEY] ?: 0
            // A missing or non-positive age leaves the birthdate unset.
            if (age <= 0) return@edit
            val now = java.util.Calendar.getInstance().apply { timeInMillis = nowMillis }
            val birthYear = now.get(java.util.Calendar.YEAR) - age
            // Local-time midnight on January 1 of (current year − age). For example, age 30 gives
            // January 1 thirty years before the current year.
            prefs[USER_BIRTHDATE_MILLIS_KEY] = java.util.Calendar.getInstance().apply {
                set(birthYear, java.util.Calendar.JANUARY, 1, 0, 0, 0)
                set(java.util.Calendar.MILLISECOND, 0)
            }.timeInMillis
        }
    }

    // Пауза: накопленное время сессии увеличивается на прошедшие секунды
    suspend fun pauseSession(nowMillis: Long) {
        context.dataStore.edit { prefs ->
            val startTime = prefs[Keys.SESSION_START_TIME_KEY] ?: 0L
            // Only a running session with a recorded start adds time. Pausing twice adds nothing
            // the second time.
            if (prefs[Keys.SESSION_IS_PAUSED_KEY] != true && startTime > 0L) {
                // Whole seconds only, and a clock that went backwards adds 0. Start 10000 ms and
                // now 75500 ms add 65 seconds.
                val elapsedSeconds = ((nowMillis - startTime) / 1000L).coerceAtLeast(0L)
                prefs[Keys.SESSION_ACCUMULATED_SECONDS_KEY] =
                    (prefs[Keys.SESSION_ACCUMULATED_SECONDS_KEY] ?: 0L) + elapsedSeconds
            }
            prefs[Keys.SESSION_IS_PAUSED_KEY] = true
        }
    }

    suspend fun resetDashboardWidgets() {
        context.dataStore.edit { prefs ->
            prefs.remove(Keys.DASHBOARD_WIDGETS_KEY)
        }
    }

    suspend fun restoreBackupAppState(state: BackupAppState, restoreManualShelves: Boolean) {
        context.dataStore.edit { prefs ->
            state.applyTo(prefs, restoreManualShelves)
        }
        // Язык приложения дублируется отдельно для чтения при старте
        writeStartupLanguageMirror(context, state.appLanguageCode)
    }

    suspend fun resumeSession(nowMillis: Long) {
        context.dataStore.edit { prefs ->
            prefs[Keys.SESSION_START_TIME_KEY] = nowMillis
            prefs[Keys.SESSION_IS_PAUSED_KEY] = false
        }
    }

}
