package app.firefly.ui

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.zalnelor.fireflybookdiary.data.BookDatabase
import com.zalnelor.fireflybookdiary.data.cards.PlayerProfile

class SeedPlayerProfile2 (private val context: Context, private val request: WeeklyChallengeUiModel, private val seenKeys: SnapshotStateList<String>) {
    suspend fun run() {
        val id = request.id

            // The profile row is inserted first so the reward has a profile to update.
            val db = BookDatabase.getDatabase(context)
            // Гарантируем наличие профиля
            db.playerProfileDao().insertIfAbsent(PlayerProfile())
            // Начисляем награды сразу за комбинацию
            if (!seenKeys.contains(id)) db.playerProfileDao().grantCombinationReward(request.xpReward, request.dustReward)
            // The reward is granted only for an id not yet in seenKeys, and seenKeys keeps the id
            // from being added twice.
            if (!seenKeys.contains(id)) {seenKeys.add(id)}

    }
}
