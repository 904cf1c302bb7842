/*
 * Runs one of two delayed startup routines, chosen by mode. Mode 0 runs four steps in order:
 * repair entitlement state, sync purchases, sync share purchases, then the post-startup sync. The
 * steps are spaced 3 s, 1.5 s and 1.5 s apart, and each step's failure is swallowed so the later
 * steps still run. Any other mode waits 35 s and then syncs card metadata at most once per
 * interval.
 */
package app.firefly.ui

import android.util.Log
import kotlinx.coroutines.delay

class StartupGuardSync(
    private val mode: Int,
    private val viewModel: BookViewModel,
) {
    suspend fun run() {
        if (mode == 0) {
            try {
                viewModel.userPreferences.repairEntitlementSeparationLocally()
            } catch (sync: Throwable) {
            }
            delay(3000)
            try {
                viewModel.billingRepositoryProvider.value.syncPurchasesSilently()
            } catch (sync: Throwable) {
            }
            delay(1500)
            try {
                viewModel.billingRepositoryProvider.value.syncShareProPurchasesSilently()
            } catch (sync: Throwable) {
            }
            delay(1500)
            try {
                viewModel.syncAfterStartup()
            } catch (sync: Throwable) {
            }
        } else {
            delay(35000)
            val context = viewModel.context
            val cardMetadataSyncPreferences = viewModel.syncPrefKey
            val cardMetadataSyncIntervalMillis = viewModel.cardSyncIntervalMillis
            // Card metadata is synced at most once per interval; the last sync time is kept in preferences.
            val cardMetadataSynced = if (context == null) {
                false
            } else {
                val lastSyncTime = context.getSharedPreferences("reader_sync", 0).getLong(cardMetadataSyncPreferences, 0L)
                // Example: with an interval of 60000 ms and a last sync 30000 ms ago, the sync is
                // skipped. A stored 0 means it has never synced, so it runs.
                if (lastSyncTime > 0L && System.currentTimeMillis() - lastSyncTime <= cardMetadataSyncIntervalMillis) {
                    false
                } else {
                    val updated = try {
                        viewModel.syncCardMetadata(false)
                    } catch (sync: Throwable) {
                        0
                    }
                    // The time is stored even when the sync threw, so a failed attempt also waits
                    // out the full interval before retrying.
                    context.getSharedPreferences("reader_sync", 0).edit()
                        .putLong(cardMetadataSyncPreferences, System.currentTimeMillis())
                        .apply()
                    Log.d("BookViewModel", "startupGuard: card metadata sync updated=$updated")
                    true
                }
            }
            if (!cardMetadataSynced) {
                Log.d("BookViewModel", "startupGuard: card metadata sync skipped by interval")
            }
        }
    }
}
