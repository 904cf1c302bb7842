/*
 * Declares the Room database that holds the app's tables and gives one DAO for each group of them.
 * It is built once per process, lazily, on the first call to getDatabase, and later calls return
 * the same object. The file on disk is named book_database.
 */
package com.zalnelor.fireflybookdiary.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.zalnelor.fireflybookdiary.data.cards.InventoryPack
import com.zalnelor.fireflybookdiary.data.cards.OwnedCard
import com.zalnelor.fireflybookdiary.data.cards.PlayerProfile
import com.zalnelor.fireflybookdiary.data.cards.PlayerProfileDao
import com.zalnelor.fireflybookdiary.data.cards.RewardEvent

/**
 * Each entity listed here becomes a table. Room requires the version number to go up whenever a
 * table or column changes.
 */
@Database(
    entities = [
        Book::class, Quote::class, ReadingLog::class, VoiceNote::class, MotivationState::class,
        MotivationHistory::class, MotivationTypeState::class, QuoteUsage::class, ScrapedBookCache::class,
        OwnedCard::class, InventoryPack::class, RewardEvent::class, ReadingSession::class, BookNote::class,
        UnlockedCard::class, PlayerProfile::class, BookEdition::class,
    ],
    version = 42,
    exportSchema = false,
)
/**
 * Lets Room store List<String> fields, such as BookEdition.translators, in one column.
 */
@TypeConverters(StringListConverters::class)
abstract class BookDatabase : RoomDatabase() {
    abstract fun bookDao(): BookDao
    abstract fun motivationDao(): MotivationDao
    abstract fun scrapedBookCacheDao(): ScrapedBookCacheDao
    abstract fun unlockedCardDao(): UnlockedCardDao
    abstract fun playerProfileDao(): PlayerProfileDao

    companion object {
        /**
         * Makes a write to instance visible to other threads at once, which the unlocked first
         * check in getDatabase relies on.
         */
        @Volatile
        private var instance: BookDatabase? = null

        fun getDatabase(context: Context): BookDatabase =
            instance ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // building two databases. The application context is used so no Activity is kept
                // alive by the singleton.
                instance ?: Room.databaseBuilder(context.applicationContext, BookDatabase::class.java, "book_database")
                    .build()
                    .also { instance = it }
            }
    }
}
