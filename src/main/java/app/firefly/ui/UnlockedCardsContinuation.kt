/*
 * Holds the locals of BookViewModel.checkUnlockedCards across its suspension points: the card list
 * and its iterator, the current card, user card, payload, database and author, plus the step,
 * index and total counters.
 */
package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.BookDatabase
import com.zalnelor.fireflybookdiary.data.UnlockedCard
import com.zalnelor.fireflybookdiary.network.UserCardDto
import yg.ContinuationBase

/**
 * Suspension state of [BookViewModel.checkUnlockedCards]; resuming re-enters that function with this state.
 */
class UnlockedCardsContinuation(
    @JvmField val viewModel: BookViewModel,
    completion: ContinuationBase?,
) : ContinuationBase(completion) {
    @JvmField var result: Any? = null
    @JvmField var step: Int = 0
    @JvmField var cards: List<UnlockedCard>? = null
    @JvmField var unlockedCard: UnlockedCard? = null
    @JvmField var userCard: UserCardDto? = null
    @JvmField var payload: Any? = null
    @JvmField var database: BookDatabase? = null
    @JvmField var author: String? = null
    @JvmField var ref: kotlin.jvm.internal.d0_2? = null
    @JvmField var cardIterator: Iterator<UnlockedCard>? = null
    @JvmField var index: Int = 0
    @JvmField var total: Int = 0
    @JvmField var stateBits: Int = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Stores the incoming result and sets the top bit of stateBits. It then re-enters
        // checkUnlockedCards, passing null for both arguments and this object as its state.
        this.stateBits = this.stateBits or Int.MIN_VALUE
        return viewModel.checkUnlockedCards(null, null, this)
    }
}
