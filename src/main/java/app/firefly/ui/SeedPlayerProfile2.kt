package app.firefly.ui

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.zalnelor.fireflybookdiary.data.BookDatabase
import com.zalnelor.fireflybookdiary.data.cards.PlayerProfile

class SeedPlayerProfile2 (private val context: Context, private val challenge: WeeklyChallengeUiModel, private val rewardedChallengeIds: SnapshotStateList<String>) {
    suspend fun run() {
        val id = challenge.id

            // The profile row is inserted first so the reward has a profile to update.
            val db = BookDatabase.getDatabase(context)
            // Гарантируем наличие профиля
            db.playerProfileDao().insertIfAbsent(PlayerProfile())
            // Начисляем награды сразу за комбинацию
            if (!rewardedChallengeIds.contains(id)) db.playerProfileDao().grantCombinationReward(challenge.xpReward, challenge.dustReward)
            // The reward is granted only for an id not yet in rewardedChallengeIds, and the list keeps the id
            // from being added twice.
            if (!rewardedChallengeIds.contains(id)) {rewardedChallengeIds.add(id)}

    }
}
