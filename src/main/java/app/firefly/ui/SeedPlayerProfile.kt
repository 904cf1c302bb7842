/*
 * Suspends while it opens the database and inserts a default PlayerProfile unless one exists. It
 * then calls buyPackWithDust with 100.
 */
package app.firefly.ui

import android.content.Context
import com.zalnelor.fireflybookdiary.data.BookDatabase
import com.zalnelor.fireflybookdiary.data.cards.PlayerProfile

private class SeedPlayerProfile(private val context: Context) {
    suspend operator fun invoke() {
        val database = BookDatabase.getDatabase(context)
        database.playerProfileDao().insertIfAbsent(PlayerProfile())
        database.playerProfileDao().buyPackWithDust(100)
    }
}
