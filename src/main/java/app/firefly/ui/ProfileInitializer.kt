package app.firefly.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.zalnelor.fireflybookdiary.data.BookDatabase
import com.zalnelor.fireflybookdiary.data.cards.PlayerProfile
import kotlinx.coroutines.CoroutineScope

class ProfileInitializer(
    val context: Context,
    val grant: CombinationUiModel,
    val unlockedId: SnapshotStateList<String>,
    val result: MutableState<CombinationReveal?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val database = BookDatabase.getDatabase(context)
        val playerProfileDao = database.playerProfileDao()
        val playerProfile = PlayerProfile()
        // The profile row must exist before the grant, because the grant updates the stored
        // profile.
        playerProfileDao.insertIfAbsent(playerProfile)
        val playerProfileDao2 = database.playerProfileDao()
        val coins = grant.xpReward
        val packPulls = grant.dustReward
        playerProfileDao2.grantCombinationReward(coins, packPulls)
        val unlocked = unlockedId
        // Keeps each reward id in the unlocked list at most once.
        if (!unlocked.contains(grant.id)) {
            unlocked.add(grant.id)
        }
        // Set last, so a failing database call leaves no reveal shown and adds no id.
        result.value = CombinationReveal(grant.title, grant.xpReward, grant.dustReward)
    }
}
