package app.firefly.ui

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.zalnelor.fireflybookdiary.data.BookDatabase
import com.zalnelor.fireflybookdiary.data.cards.PlayerProfile

/** Grants a challenge's combination reward and records the challenge as rewarded. */
private class GrantRewardsJob(
    private val context: Context,
    private val challenge: WeeklyChallengeUiModel,
    private val rewardedChallengeIds: SnapshotStateList<String>,
) {
    suspend fun run() {
        val challengeKey = challenge.id
        val db = BookDatabase.getDatabase(context)
        // Runs before the grant so a player profile exists when the tickets are granted.
        db.playerProfileDao().insertIfAbsent(PlayerProfile())
        if (!rewardedChallengeIds.contains(challengeKey)) db.playerProfileDao().grantCombinationReward(
            challenge.xpReward,
            challenge.dustReward
        )
        // The contains check keeps each challenge id in the list once and grants its reward once.
        if (!rewardedChallengeIds.contains(challengeKey)) {
            rewardedChallengeIds.add(challengeKey)
        }
    }
}
