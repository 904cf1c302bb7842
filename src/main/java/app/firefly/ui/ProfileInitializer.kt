/*
 * Applies one combination grant. Through the player profile DAO it first calls insertIfAbsent with
 * a default PlayerProfile and then grantCombinationReward with the grant's XP and dust rewards. It
 * then records the grant id in the shared unlocked list and publishes a CombinationReveal through
 * result.
 */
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
    val unlockedIds: SnapshotStateList<String>,
    val result: MutableState<CombinationReveal?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val database = BookDatabase.getDatabase(context)
        val playerProfileDao = database.playerProfileDao()
        playerProfileDao.insertIfAbsent(PlayerProfile())
        playerProfileDao.grantCombinationReward(grant.xpReward, grant.dustReward)
        // The contains check keeps the id from being listed twice when the same grant is applied
        // again.
        if (!unlockedIds.contains(grant.id)) {
            unlockedIds.add(grant.id)
        }
        result.value = CombinationReveal(grant.title, grant.xpReward, grant.dustReward)
    }
}
