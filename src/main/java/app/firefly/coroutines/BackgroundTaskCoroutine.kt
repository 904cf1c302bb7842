/*
 * Runs one of many unrelated suspend jobs, chosen by taskId in one when expression, so a single
 * class can serve as many different suspend lambdas. The constructor slots stage, contextArg,
 * dataArg and extraArg hold the values each job captured, and each branch casts them back to the
 * types that job expects, so a taskId paired with the wrong values fails with ClassCastException
 * only when invoked. The receiver passed to invoke is, depending on the branch, a coroutine scope,
 * a flow collector or a produce-state scope. Tasks 7, 8, 12 and 18 return the value of their last
 * call; the rest return Unit, throw, or suspend until cancelled.
 */
package app.firefly.coroutines

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.viewModelScope
import androidx.work.impl.model.WorkSpec
import books.BookViewModel
import app.firefly.ui.ScrapedBook
import app.firefly.ui.ShelfOrderCoroutine
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.CatalogTaxonomyKind
import com.zalnelor.fireflybookdiary.data.UserPreferences
import com.zalnelor.fireflybookdiary.service.FireflyMessagingService
import com.zalnelor.fireflybookdiary.ui.calendar.b0_2
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import prefs.SettingsStore
import status.ProcessingState
import tabs.TabViewModel

/**
 * Suspend task whose work is chosen by [taskId]; the argument slots hold the
 * values captured for that task. For tasks 15 and 19, [stage] carries an index.
 */
class BackgroundTaskCoroutine(
    val taskId: Int,
    var stage: Int,
    var contextArg: Any?,
    var dataArg: Any?,
    var extraArg: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Any taskId not listed below, whether negative or above 28, falls through to the else branch,
     * which collects a flow into a produce-state scope.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        return when (taskId) {
            0 -> throw IllegalStateException("Not implemented")
            1 -> {
                // contextArg is unused here; the preference read and the shelf work are both given
                // the service's application context.
                val cxt = dataArg as FireflyMessagingService
                val token = extraArg as String
                // If reading the pro flag throws, the flag counts as false and the task goes on.
                val tru = runCatching {
                    UserPreferences(cxt.applicationContext).isCalendarPro().first()
                }.getOrDefault(false)
                runCatching {
                    // The shelf work runs on the IO dispatcher with the token and the flag, and
                    // any failure is swallowed, so the task still returns Unit.
                    withContext(Dispatchers.IO, ShelfOrderCoroutine(cxt.applicationContext, token, tru, null))
                }
                Unit
            }
            2 -> {
                val scope = receiver as CoroutineScope
                val state = dataArg as State<*>
                // Collecting a snapshot flow keeps this branch suspended while the state is
                // observed, so it normally ends only when the caller's scope is cancelled.
                snapshotFlow(androidx.compose.foundation.text.selection.v0_2(state, 1))
                    .collect(androidx.compose.foundation.text.selection.y0_2(0, extraArg as k0.c_2, scope))
                Unit
            }
            3 -> {
                (extraArg as ReceiveChannel<Unit>).consumeEach {
                    androidx.compose.ui.platform.k2_2.b.set(false)
                    // The check reads j.h under the lock on c; a() then runs outside that lock,
                    // and only when the value is non-null and its h() returns true.
                    val hasPendingChanges = synchronized(y2.o_2.c) {
                        val modified = y2.o_2.j.h
                        modified != null && modified.h()
                    }
                    if (hasPendingChanges) {
                        y2.o_2.a()
                    }
                }
                Unit
            }
            4 -> {
                val tracker = extraArg as androidx.room.m0_2
                // Building a set from the array drops duplicate table names before they are
                // emitted and handed to observers.
                val tables = setOf(*(dataArg as Array<String>))
                tracker.h.emit(tables)
                val invalidation = tracker.b
                val lock = invalidation.e
                // The observer list is copied while the lock is held and the lock is released
                // before any observer is notified, so notifications never run under it.
                lock.lock()
                val observers = try {
                    invalidation.d.values.toList()
                } finally {
                    lock.unlock()
                }
                // Remote observers are skipped: they forward to other processes, where the change
                // came from.
                for (observer in observers) {
                    if (!(observer as androidx.room.s0_2).a.isRemote) observer.notifyByTableNames(tables)
                }
                Unit
            }
            5 -> {
                val spec = dataArg as WorkSpec
                val tracker = contextArg as ac.j_2
                // Only controllers whose b(spec) returns true are kept, and each is wrapped in its
                // own callback flow.
                val flows = (tracker.a as Iterable<androidx.work.impl.constraints.controllers.c_2>)
                    .filter { it.b(spec) }
                    .map { controller ->
                        callbackFlow(androidx.compose.foundation.text.selection.s_2(controller, null, 5))
                    }
                // distinctUntilChanged lets a value through only when it differs from the previous
                // one, so the collector sees repeats once.
                androidx.work.impl.constraints.i_2(flows.toList().toTypedArray(), 0)
                    .distinctUntilChanged()
                    .collect(
                        androidx.compose.foundation.text.selection.y0_2(
                            2,
                            extraArg as androidx.work.impl.constraints.f_2,
                            spec,
                        ),
                    )
                Unit
            }
            6 -> {
                val items = dataArg as MutableState<List<*>>
                // Takes the second-to-last entry, so the list needs at least two items; with five
                // items this reads index 3.
                val item = items.value[items.value.size - 2] as a7.m_2
                (contextArg as k0.h1_2).v((extraArg as n2.d2_2).c(), item)
                Unit
            }
            7 -> {
                val store = contextArg as SettingsStore
                // The value of this call is the task's result.
                ra.f_2.n(store.dataStore, b7.n(dataArg as l6.d_2, extraArg as Long?, null, 1))
            }
            8 -> {
                val scope = receiver as CoroutineScope
                val request = dataArg as q8.k_2
                // Main.immediate starts the block at once when the caller is already on the main
                // thread; the job is registered through a(job) before it is awaited, and the
                // awaited value is the task's result.
                val job = scope.async(
                    Dispatchers.Main.immediate,
                    block = e8.j_2(extraArg as e8.m_2, request, null, 1),
                )
                v8.f_2.c((request.c as s8.b_2).c()).a(job)
                job.await()
            }
            9 -> {
                val vm = extraArg as BookViewModel
                // Waits two seconds before the first network call.
                delay(2000L)
                runCatching {
                    // A failed ping is ignored; the device string is built from the OS release
                    // name and SDK level.
                    vm.repository.ping(
                        vm.token(),
                        "Android ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT})",
                    )
                }
                // Unlike the ping and the activity loop, neither sync call sits in runCatching, so
                // a failure in either one ends the task.
                vm.syncPendingChanges()
                runCatching {
                    val allBooks = vm.bookRepository.getAllBooks().first()
                    // Books pass through the b0_2 filter and mapper, duplicates are removed and at
                    // most 50 get a reading record; the whole chain shares one runCatching, so the
                    // first failure skips every remaining record.
                    allBooks.asSequence()
                        .filter(b0_2(20))
                        .map(b0_2(21))
                        .distinct()
                        .take(50)
                        .forEach { isbn -> vm.recordActivity(isbn as String, "reading") }
                }
                vm.syncPendingChanges()
                Unit
            }
            10 -> {
                val book = extraArg as Book
                val vm = dataArg as BookViewModel
                // Each step has its own runCatching, so the book is still saved when posting or
                // recording activity fails.
                runCatching {
                    vm.repository.postPublic(book)
                }
                runCatching {
                    vm.recordActivity(book.isbn, "added_from_discovery")
                }
                runCatching {
                    vm.saveBook(book, "addDiscoveryBook")
                }
                Unit
            }
            11 -> {
                try {
                    // The whole backup is built in memory before the output stream is opened.
                    val bytes = (contextArg as BookViewModel).buildBackupJson(false)
                    val stream = (dataArg as Context).contentResolver
                        .openOutputStream(extraArg as Uri)
                    // A null stream from the resolver means nothing is written and nothing is
                    // logged; use closes the zip, which writes its directory, before the buffered
                    // stream is closed.
                    stream?.buffered()?.use { out ->
                        ZipOutputStream(out).use { zip ->
                            zip.putNextEntry(ZipEntry("backup.json"))
                            zip.write(bytes)
                            zip.closeEntry()
                        }
                    }
                } catch (error: OutOfMemoryError) {
                    Log.e("FireflyBackup", "Manual full backup aborted because the process is low on memory", error)
                } catch (error: Exception) {
                    Log.e("FireflyBackup", "Manual full backup failed", error)
                }
                Unit
            }
            12 -> {
                val r = (contextArg as BookViewModel).repository
                val ther_kind = dataArg as CatalogTaxonomyKind
                val ther_searchQ = extraArg as String?
                val therr = r.getCatalogTaxonomySuggestions(ther_kind, ther_searchQ, 20)
                therr
            }
            13 -> {
                val vm = contextArg as BookViewModel
                val workUuid = dataArg as String?
                val scraped = extraArg as ScrapedBook?
                vm.saveScraped(workUuid, scraped)
                Unit
            }
            14 -> {
                val preferences = (contextArg as BookViewModel).preferences
                val nextCode = dataArg as String
                preferences.setAppLanguageCode(nextCode)
                (extraArg as (() -> Unit)?)?.invoke()
                Unit
            }
            15 -> {
                val selected = extraArg as MutableState<Int>
                val allowed = contextArg as Set<Int>
                val index = stage
                // Nothing happens when the index is not allowed or is already selected; the view
                // model call is launched without waiting, so the selection changes at once.
                if (allowed.contains(index) && index != selected.value) {
                    val viewModel = dataArg as TabViewModel
                    viewModel.viewModelScope.launch(block = tabs.a_2(viewModel, index, null, 0))
                    selected.value = index
                }
                Unit
            }
            16 -> {
                val items = dataArg as MutableState<List<*>>
                // Auto-advance runs only while the flag is true and the list holds more than six
                // items.
                if (!(contextArg as MutableState<Boolean>).value || items.value.size <= 6) {
                    return Unit
                }
                val page = extraArg as MutableIntState
                while (true) {
                    delay(1800L)
                    // Every 1.8 seconds the page moves on and wraps to zero, so with 8 items page
                    // 7 becomes 0; the loop has no exit, so only cancellation stops it.
                    page.intValue = (page.intValue + 1) % items.value.size
                }
            }
            17 -> {
                val collector = receiver as FlowCollector<Any?>
                val store = extraArg as g6.a0_2
                // The current state is read on the store's own context first: a g6.d_2 value is
                // emitted at once, a g6.o0_2 failure is rethrown and g6.k0_2 ends the flow without
                // emitting.
                val current = withContext(store.c.coroutineContext, g6.n(store, null, 2)) as g6.w0_2
                when (current) {
                    is g6.d_2 -> collector.emit(current.b)
                    is g6.z0_2 -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    is g6.o0_2 -> throw current.b
                    is g6.k0_2 -> return Unit
                }
                // After that first value, emitAll forwards every later update and stays suspended
                // as long as the combined flow keeps emitting.
                collector.emitAll(
                    yh.m_2(
                        androidx.work.impl.constraints.i_2(
                            androidx.room.j0_2(
                                androidx.room.j0_2(
                                    androidx.room.j0_2(g6.n(store, null, 0), store.V.b as yh.u0_2),
                                    g6.o_2(2, 0, null),
                                    3,
                                ),
                                androidx.lifecycle.r_2(current, null, 8),
                            ),
                            1,
                        ),
                        g6.p_2(store, null),
                    ),
                )
                Unit
            }
            18 -> {
                val scope = receiver as CoroutineScope
                val store = dataArg as g6.a0_2
                // ack travels inside the message, so the task's result is whatever ack is
                // completed with.
                val ack = CompletableDeferred<Any?>()
                val message = g6.n0_2(
                    extraArg as suspend (Any?) -> Any?,
                    ack,
                    store.V.p(),
                    scope.coroutineContext,
                )
                val actor = store.Z
                val result = actor.c.c(message)
                // A closed result is rethrown with its cause, or with a new exception when the
                // channel was closed without one; check then rejects the other failing result.
                if (result is xh.m_2) {
                    throw result.a ?: bk.b_2("Channel was closed normally")
                }
                check(result !is xh.n)
                // Only the sender that moves the counter from zero launches the consumer; later
                // senders see a nonzero count and launch nothing.
                if ((actor.d.b as AtomicInteger).getAndIncrement() == 0) {
                    actor.a.launch(block = g5.i_2(actor, null, 4))
                }
                ack.await()
            }
            19 -> {
                // The index is written only while idle and the list is empty, and a negative stage
                // becomes 0, so -1 gives 0 and 3 stays 3.
                if ((contextArg as MutableState<ProcessingState>).value == ProcessingState.IDLE &&
                    (dataArg as MutableState<List<*>>).value.isEmpty()
                ) {
                    val index = stage
                    (extraArg as MutableState<Int>).value = if (index >= 0) index else 0
                }
                Unit
            }
            // e0 runs first when it is set, and only then does a() receive the node from extraArg.
            20 -> {
                (contextArg as i1.e_2).e0?.invoke()
                (dataArg as j1.e_2).a(extraArg as i1.d_2)
                Unit
            }
            21 -> {
                val node = dataArg as i1.f_2
                // g0 sits in finally, so it runs even when f0 or a() throws or the coroutine is
                // cancelled.
                try {
                    node.f0?.invoke()
                    (extraArg as j1.e_2).a(node)
                } finally {
                    node.g0?.invoke()
                }
                Unit
            }
            22 -> {
                val ref = dataArg as Ref.ObjectRef<Any?>
                // The result goes into the shared ref instead of being returned, so the caller
                // reads ref.element after this task finishes.
                ref.element = (extraArg as i7.k_2).a()
                Unit
            }
            23 -> {
                val scope = receiver as CoroutineScope
                val deferred = dataArg as CompletableDeferred<Any?>
                // runCatching catches every Throwable, including CancellationException, so a
                // cancelled block completes the deferred exceptionally instead of passing the
                // cancellation on.
                val outcome = runCatching {
                    (extraArg as suspend CoroutineScope.() -> Any?).invoke(scope)
                }
                val failure = outcome.exceptionOrNull()
                if (failure == null) {
                    deferred.complete(outcome.getOrNull())
                } else {
                    deferred.completeExceptionally(failure)
                }
                Unit
            }
            24 -> {
                val scope = receiver as ProduceStateScope<Any?>
                val source = dataArg as k0.a2_2
                snapshotFlow(a4.d_2(source, 18))
                    .collect(b7.v_2(scope, source, extraArg as MutableState<Any?>))
                Unit
            }
            25 -> {
                val holder = extraArg as k0.h1_2
                ((k0.e2_2.b as Lazy<*>).value as y2.y_2).d(holder, k0.e2_2.a, holder.g)
                // Under the lock the value is copied, the waiting continuation is resumed and i is
                // cleared, so this path cannot resume the same continuation twice.
                holder.j.withLock {
                    holder.d = holder.b.value
                    holder.i?.resume(holder.b.value)
                    holder.i = null
                }
                Unit
            }
            26 -> {
                val press = dataArg as r0.p_2
                // If the task is cancelled during this delay, press is neither passed to c nor
                // stored in p0.
                delay(m0.u_2.a)
                (contextArg as r0.m_2).c(press)
                (extraArg as m0.t_2).p0 = press
                Unit
            }
            27 -> {
                (contextArg as r0.m_2).c(dataArg as r0.g_2)
                (extraArg as vh.a1_2?)?.b()
                Unit
            }
            28 -> {
                (dataArg as n2.m3_2).e(receiver as CoroutineScope, extraArg as n2.x1_2)
                Unit
            }
            else -> {
                val flow = extraArg as Flow<Any?>
                val context = dataArg as CoroutineContext
                val scope = receiver as ProduceStateScope<Any?>
                // With an empty context the flow is collected directly in the caller's context;
                // any other context is entered with withContext before collecting.
                if (context == EmptyCoroutineContext) {
                    flow.collect(n2.m4_2(scope, 0))
                } else {
                    withContext(context, g5.i_2(flow, scope, null, 16))
                }
                Unit
            }
        }
    }
}
