package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.Book
import components.CoverDownloadTask
import components.IndexAnimationConfig
import gestures.ScrollingScope
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lazylayout.ScrollAnimations
import lazylist.ListLayoutInfo
import lazylist.ListScrollScope
import lazylist.ListScrollState
import motion.ValueAnimation

// Suspend actions: delete a reading log, store a book cover locally, scroll a list to an item,
// or animate a value to an index.
class BookActionCoroutine2 private constructor(
    private val kind: Int,
    private val label: Any?,
    private val id: Int,
    private val item: Any?,
) : suspend (Any?) -> Any? {

    /** Kind 0: [target] is the view model and [id] the log to delete; kind 2: [target] is the list state and [id] the item index. */
    constructor(target: Any?, id: Int, kind: Int) : this(kind, target, id, null)

    constructor(book: Book, viewModel: BookViewModel) : this(1, viewModel, 0, book)

    constructor(animation: ValueAnimation, target: Int, config: IndexAnimationConfig) : this(3, config, target, animation)

    override suspend fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
            val viewModel = label as BookViewModel
            val logId = id
            val dao = viewModel.bookDao
            try {
                // The log is read before deleting because its bookId is needed afterwards to
                // refresh that book. A missing log skips the refresh, but onLogsChanged still
                // runs.
                val log = dao.getLogByIdOnce(logId)
                dao.deleteLogById(logId)
                log?.let { viewModel.refreshBook(it.bookId) }
                viewModel.onLogsChanged()
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.printStackTrace()
            }
        }
            1 -> {
            val viewModel = label as BookViewModel
            val book = item as Book
            val id2 = book.id
            // Only a saved book (positive id) with a non-blank http or https cover URL and no
            // local cover path yet gets a download. Any failed check ends the action without
            // writing anything.
            if (id2 <= 0) return Unit
            val online = book.coverUrl?.takeIf { it.isNotBlank() } ?: return Unit
            if (!online.startsWith("http://") && !online.startsWith("https://")) return Unit
            if (!book.localCoverPath.isNullOrBlank()) return Unit
            val app = viewModel.appContext ?: return Unit
            // Download happens off the main thread; the result is the local file path or null.
            val local = withContext(Dispatchers.IO, CoverDownloadTask(app, id2, online, null)) ?: return Unit
            // The local path is stored only when the download returned a non-null path.
            viewModel.bookDao.updateBookLocalCoverPath(id2, local)
        }
            2 -> {
            val savers = label as ListScrollState
            // In kind 2 the receiver must be a ScrollingScope, and id is the item index to scroll
            // to.
            val template = receiver as ScrollingScope
            ScrollAnimations.animateScrollToItem(
                ListScrollScope(template, savers, 0),
                id,
                100,
                (savers.layoutInfoState.value as ListLayoutInfo).density
            )
        }
            else -> {
            val batch = item as ValueAnimation
            batch.animateTo(id, (label as IndexAnimationConfig).animationSpec)
        }
        }
        return Unit
    }
}
