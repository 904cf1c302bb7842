package app.cards

import com.zalnelor.fireflybookdiary.data.cards.PackEngine
import kotlinx.coroutines.delay
import app.compose.g2_2
import qg.m0_2

/**
 * Opens a pack: shows the opening state, waits briefly, then either publishes the drawn cards
 * or returns to idle with the given message. A failed action counts as an empty, unsuccessful result.
 */
class PackOpenJob(
    val packName: String,
    val packNameState: g2_2<String?>,
    val statusState: g2_2<PackOpenState>,
    val packAction: suspend () -> PackEngine.PackResult,
    val cardsState: g2_2<List<Any>>,
    val selectedIndexState: g2_2<Int>,
    val remainingPacksState: g2_2<Int>
) {
        /**
         * Clears packNameState before entering OPENING. Both failure paths restore it to packName.
         */
        suspend fun run(): m0_2 {
            packNameState.value = null
            statusState.value = PackOpenState.OPENING
            // The pause runs before the action, so its 380 ms add to the action's own time.
            delay(380L)
            val result0 = runCatching { packAction() }
            // A thrown action becomes an unsuccessful empty result and takes the first failure
            // path.
            val packResult = result0.getOrElse { PackEngine.PackResult(emptyList(), false, 0) }
            val isSuccess = packResult.isSuccess
            if (!isSuccess) {
                statusState.value = PackOpenState.IDLE
                packNameState.value = packName
                return m0_2.a
            }
            // A successful result with no cards is handled like a failure.
            if (packResult.cards.isEmpty()) {
                statusState.value = PackOpenState.IDLE
                packNameState.value = packName
                return m0_2.a
            }
            // Cards and selection are set before DONE, so anything reacting to DONE already sees
            // them.
            cardsState.value = packResult.cards
            selectedIndexState.value = 0
            // Clamped at zero: 3 becomes 2, and 0 stays 0.
            val count = remainingPacksState.value - 1
            remainingPacksState.value = if (count >= 0) count else 0
            statusState.value = PackOpenState.DONE
            return m0_2.a
        }
}
