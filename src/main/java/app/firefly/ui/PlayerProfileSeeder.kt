/*
 * Grants a combination's XP and dust reward to the stored player profile and records the
 * combination as unlocked. It then sets the reveal state so the reward can be shown.
 */
package app.firefly.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.zalnelor.fireflybookdiary.data.BookDatabase
import com.zalnelor.fireflybookdiary.data.cards.PlayerProfile

class PlayerProfileSeeder(private val context: Context, private val combination: CombinationUiModel, private val unlockedIds: MutableList<String>, private val revealState: MutableState<CombinationReveal?>) {
    suspend operator fun invoke() {
        val db = BookDatabase.getDatabase(context)
        // A default PlayerProfile is inserted before the reward is granted.
        db.playerProfileDao().insertIfAbsent(PlayerProfile())
        db.playerProfileDao().grantCombinationReward(combination.xpReward, combination.dustReward)
        val id = combination.id
        // This check keeps ids unique, but the reward above is granted again even when the id is
        // already present.
        if (!unlockedIds.contains(id)) {
            unlockedIds.add(id)
        }
        revealState.value = CombinationReveal(combination.title, combination.xpReward, combination.dustReward)
    }
}
