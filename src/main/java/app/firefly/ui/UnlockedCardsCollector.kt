/*
 * Feeds the unlocked-card list into a flow collector. With no context it emits one empty list and
 * returns. Otherwise it refreshes the cards first, ignoring failures, and then forwards the
 * database flow.
 */
package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.BookDatabase
import com.zalnelor.fireflybookdiary.data.UnlockedCard
import kotlinx.coroutines.flow.FlowCollector

class UnlockedCardsCollector(
    private val viewModel: BookViewModel,
) {
    suspend fun collect(collector: FlowCollector<List<UnlockedCard>>) {
        val context = viewModel.context
        if (context == null) {
            collector.emit(emptyList<UnlockedCard>())
        } else {
            try {
                viewModel.loadCards(true)
            } catch (sync: Throwable) {
            }
            val flow = BookDatabase.getDatabase(context).unlockedCardDao().getAllFlow()
            // This suspends for as long as the DAO flow keeps emitting.
            flow.collect(
                collector,
            )
        }
    }
}
