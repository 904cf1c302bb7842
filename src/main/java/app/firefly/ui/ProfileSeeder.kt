package app.firefly.ui

import android.content.Context
import com.zalnelor.fireflybookdiary.data.BookDatabase
import com.zalnelor.fireflybookdiary.data.cards.PlayerProfile

/** Creates the local player profile if it is missing, then buys a pack for 100 dust. */
class ProfileSeeder(private val context: Context) {
    suspend fun run() {
        val database = BookDatabase.getDatabase(context)
        // The profile is inserted first so the dust purchase on the next line has a profile to act
        // on.
        database.playerProfileDao().insertIfAbsent(PlayerProfile())
        database.playerProfileDao().buyPackWithDust(100)
    }
}
