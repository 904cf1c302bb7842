package app.firefly.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.zalnelor.fireflybookdiary.data.BookDatabase
import com.zalnelor.fireflybookdiary.data.cards.PlayerProfile

class PlayerProfileSeeder(private val context: Context, private val request: CombinationUiModel, private val seenTitles: MutableList<String>, private val forecastState: MutableState<CombinationReveal?>) {
    suspend operator fun invoke() {
        val db = BookDatabase.getDatabase(context)
        db.playerProfileDao().insertIfAbsent(PlayerProfile())
        db.playerProfileDao().grantCombinationReward(request.xpReward, request.dustReward)
        val id = request.id
        // Adds the id at most once, so repeat rewards never duplicate it.
        if (!seenTitles.contains(id)) {
            seenTitles.add(id)
        }
        // Set last, so a failing database call leaves the reveal unset.
        forecastState.value = CombinationReveal(request.title, request.xpReward, request.dustReward)
    }
}
