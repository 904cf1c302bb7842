package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.BookDatabase
import com.zalnelor.fireflybookdiary.data.cards.PlayerProfile
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the [PlayerProfile] row from the Room database and emits it.
 *
 * If the view model has no context, emits `null` and terminates.
 */
internal class PlayerProfileCollector(
    private val viewModel: BookViewModel
) : suspend (FlowCollector<PlayerProfile?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<PlayerProfile?>) {
        val ctx = viewModel.context ?: run {
            collector.emit(null)
            return
        }
        val db = BookDatabase.getDatabase(ctx)
        // Runs to completion before the DAO flow is subscribed.
        BookViewModel.prepareDatabase(viewModel, db)
        // Suspends for as long as the DAO flow stays active and forwards each value it emits
        // unchanged.
        db.playerProfileDao().getFlow().collect { collector.emit(it) }
    }
}
