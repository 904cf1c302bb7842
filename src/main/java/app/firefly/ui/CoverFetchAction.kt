/*
 * Wraps one of three deferred operations in a no-argument callable. The constructor that runs sets
 * `mode`. `invoke` then casts the shared `Any?` fields back to that mode's types and launches a
 * job through `CoroutineLauncher` on the stored scope. Mode 0 updates the busy and done flags,
 * then starts `BookActionContinuation` with a copy of the `Book`. Mode 1 starts `CoverLookupJob`
 * and mode 2 starts `QueryJob`, each only after `busyState` passes a check. Because the fields are
 * typed `Any?`, a value of the wrong type fails only at the cast inside `invoke`.
 */
package app.firefly.ui

import android.content.Context
import app.firefly.ui.BookActionContinuation
import app.compose.MutableStateValue
import app.dispatch.CoroutineLauncher
import app.dispatch.CoroutineScope
import app.material.NoticeHost
import app.search.QueryJob
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.catalog.CatalogCoverRepository

class CoverFetchAction : () -> Unit {
    /**
     * Selects the branch in `invoke`. The constructors set 0, 1 or 2, and any value other than 0
     * or 1 takes the query branch.
     */
    val mode: Int
    /**
     * `payload`, `source` and `target` mean different things per mode. `payload` is the `Book`,
     * the nullable callback or the query string. `source` is the repository, the `NoticeHost` or
     * the callback. `target` is the `Context` or the result state.
     */
    val payload: Any?
    val scope: CoroutineScope
    /**
     * Holds a `Boolean` in mode 1 and a `Number` in mode 2. `invoke` casts to the type of its
     * mode, so a value of the other type throws `ClassCastException`.
     */
    val busyState: MutableStateValue<Any?>
    val doneState: MutableStateValue<Any?>
    val dataState: MutableStateValue<Any?>
    val source: Any?
    val target: Any?
    val errorState: MutableStateValue<Any?>

    constructor(
        onResult: ((String) -> Unit)?,
        scope: CoroutineScope,
        busyState: MutableStateValue<Any?>,
        doneState: MutableStateValue<Any?>,
        context: Context,
        noticeHost: NoticeHost,
        dataState: MutableStateValue<Any?>,
        errorState: MutableStateValue<Any?>,
    ) {
        this.mode = 1
        this.payload = onResult
        this.scope = scope
        this.busyState = busyState
        this.doneState = doneState
        this.target = context
        this.source = noticeHost
        this.dataState = dataState
        this.errorState = errorState
    }

    constructor(
        scope: CoroutineScope,
        busyState: MutableStateValue<Any?>,
        query: String,
        doneState: MutableStateValue<Any?>,
        dataState: MutableStateValue<Any?>,
        onResult: (String) -> Unit,
        errorState: MutableStateValue<Any?>,
        resultState: MutableStateValue<Any?>,
    ) {
        this.mode = 2
        this.scope = scope
        this.busyState = busyState
        this.payload = query
        this.doneState = doneState
        this.dataState = dataState
        this.source = onResult
        this.errorState = errorState
        this.target = resultState
    }

    constructor(
        context: Context,
        book: Book,
        repository: CatalogCoverRepository,
        busyState: MutableStateValue<Any?>,
        doneState: MutableStateValue<Any?>,
        dataState: MutableStateValue<Any?>,
        errorState: MutableStateValue<Any?>,
        scope: CoroutineScope,
    ) {
        this.mode = 0
        this.payload = book
        this.scope = scope
        this.busyState = busyState
        this.doneState = doneState
        this.dataState = dataState
        this.source = repository
        this.target = context
        this.errorState = errorState
    }

    override fun invoke() {
        when (mode) {
            0 -> {
                val book = payload as Book
                val repository = source as CatalogCoverRepository
                val context = target as Context
                // Both flags change synchronously inside `invoke`, before the job is launched.
                busyState.value = false
                doneState.value = true
                // `dataState` must hold a `String` or null. A null value gives the copy a null
                // `coverUrl`.
                val updatedBook = book.copy(coverUrl = dataState.value as String?)
                val job = BookActionContinuation(repository, updatedBook, context, errorState, doneState, null)
                CoroutineLauncher.launch(scope, null, job, 3)
            }

            1 -> {
                val onResult = payload as ((String) -> Unit)?
                val context = target as Context
                val noticeHost = source as NoticeHost
                if (onResult != null) {
                    // Starts `CoverLookupJob` only when `onResult` is non-null and `busyState`
                    // reads false. If either check fails, the call does nothing.
                    if (!(busyState.value as Boolean)) {
                        val job = CoverLookupJob(
                            busyState,
                            doneState,
                            onResult,
                            context,
                            noticeHost,
                            dataState,
                            errorState,
                            null,
                        )
                        CoroutineLauncher.launch(scope, null, job, 3)
                    }
                }
            }

            else -> {
                val query = payload as String
                val onResult = source as (String) -> Unit
                val resultState = target as MutableStateValue<Any?>
                // Needs a positive count. A value of 0 launches nothing and 2 launches `QueryJob`;
                // since `toInt` truncates, 0.9 also launches nothing.
                if ((busyState.value as Number).toInt() > 0) {
                    val job = QueryJob(
                        query,
                        doneState,
                        dataState,
                        onResult,
                        errorState,
                        resultState,
                        busyState,
                        null,
                    )
                    CoroutineLauncher.launch(scope, null, job, 3)
                }
            }
        }
    }
}
