/*
 * Routes each value from a flow by mode: mode 0 passes it as a BookEditDraft to the view model's
 * updateDraft for bookId; any other mode sends it into a channel paired with bookId as its index.
 */
package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.BookEditDraft
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

class DraftCollector(private val target: Any, private val bookId: Int, private val mode: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            // The casts throw ClassCastException if target or value does not fit the mode.
            0 -> (target as BookViewModel).updateDraft(bookId, value as BookEditDraft)
            else -> {
                // Sends the value tagged with its index, then lets other coroutines run.
                @Suppress("UNCHECKED_CAST")
                (target as Channel<IndexedValue<Any?>>).send(IndexedValue(bookId, value))
                yield()
            }
        }
    }
}
