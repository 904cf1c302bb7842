package app.datastore

import android.content.Context
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.runBlocking

class BookDataStore(context: Context, val name: String) {

    private val scopeTracker = ThreadLocal<Any?>()

    /**
     * Each instance holds its own delegate; the DataStore it yields is shared per name through
     * [stores], since DataStore rejects two DataStores on one file.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = name,
        // A corrupted file is replaced by empty preferences
        corruptionHandler = ReplaceFileCorruptionHandler { e ->
            Log.w(
                BookDataStore::class.simpleName,
                "CorruptionException in " + name + " DataStore running in process " +
                    android.os.Process.myPid(),
                e
            )
            emptyPreferences()
        },
        produceMigrations = { ctx -> listOf(SharedPreferencesMigration(ctx, name)) }
    )

    /**
     * Resolved once, so every edit goes through the same DataStore.
     */
    private val store: DataStore<Preferences> =
        synchronized(stores) { stores.getOrPut(name) { context.dataStore } }

    private companion object {
        val stores = HashMap<String, DataStore<Preferences>>()
    }

    /**
     * Applies [block] to the stored preferences, blocking the calling thread until done.
     */
    fun editBlocking(block: (MutablePreferences) -> Unit) {
        // Blocks the calling thread until the write is done; on the main thread this stalls the
        // UI.
        runBlocking {
            store.edit { block(it) }
        }
    }
}
