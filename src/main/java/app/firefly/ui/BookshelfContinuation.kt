/*
 * Holds the locals that BookViewModel.loadBooks keeps across a suspension, in the fields below, so
 * invokeSuspend can re-enter loadBooks with this same object and continue from the stored
 * continuationLabel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.Book
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class BookshelfContinuation(
    val viewModel: BookViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var key: String? = null
    var text: Any? = null
    var query: Any? = null
    var savedState: String? = null
    var previousBook: Book? = null
    var bookRef: Ref.ObjectRef<*>? = null
    var flagFirst: Boolean = false
    var flagSecond: Boolean = false
    var book: Book? = null
    var timestamp: Long = 0L
    var index: Int = 0
    var pendingResult: String? = null
    var result: Any? = null
    var continuationLabel: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit and keeps the lower bits of the label, so the stored step number is
        // still in it when loadBooks runs again.
        continuationLabel = continuationLabel or Int.MIN_VALUE
        return viewModel.loadBooks(0, false, false, null, this)
    }
}
