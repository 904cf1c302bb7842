package app.navigation2

import com.zalnelor.fireflybookdiary.data.UnlockedCard
import com.zalnelor.fireflybookdiary.data.cards.PackEngine
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Completes one pending pack opening with a PackResult built from the delivered list (an empty
 * list fails it). A continuation no longer active is left alone.
 */
class PackResultCallback(private val continuation: CancellableContinuation<Any?>) : (List<UnlockedCard>) -> Unit {
    override fun invoke(result: List<UnlockedCard>) = onPackResult(PackEngine.PackResult(result, result.isNotEmpty(), 0))

    /** The cards the reader server dealt. */
    fun onServerCards(cards: List<UnlockedCard>) = invoke(cards)

    /** The pack opened on the device. */
    fun onPackResult(result: PackEngine.PackResult) {
        if (continuation.isActive) continuation.resume(result)
    }

    /** Nothing could be opened. */
    fun onPackFailed() = invoke(emptyList())
}
