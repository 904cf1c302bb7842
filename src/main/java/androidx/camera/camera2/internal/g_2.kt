/*
 * Packs many unrelated deferred actions into one Runnable type: the primary constructor stores
 * three untyped arguments and an action number, and run() casts b, c and d back to the types the
 * chosen branch expects. A wrong argument type therefore surfaces as a ClassCastException only
 * when the runnable runs, not when it is built. The branches share no state except the callback
 * field, which only the secondary constructor sets and only action 13 reads. Branches 6, 7 and 10
 * work on objects taken from their arguments, and 6 and 7 lock on monitors supplied by those
 * arguments rather than on this runnable.
 */
package androidx.camera.camera2.internal

import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCaptureSession
import android.util.ArrayMap
import android.util.Log
import android.view.ActionMode
import android.view.Surface
import app.actions.MenuActionCallback
import app.actions.MenuHost
import app.actions.MenuPresenter
import app.actions.MenuSession
import app.backend.TransportFactory
import app.capture.DispatchAdapter
import app.capture.ScheduleCallback
import app.compose.SessionStore
import app.fonts.FontConfigs
import app.icons.EmptyStateIcons
import app.logging.WorkLogger
import app.scanner.ScanController
import app.scheduling.EventScheduler
import app.time.DateStamp
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessagingService
import firestore.FirestoreException
import java.io.IOException
import java.util.Date
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Logger

/**
 * Runnable whose action is selected by [a]; [b], [c] and [d] hold the arguments of that action
 * (action 13 also keeps its schedule callback).
 */
class g_2(
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val a: Int,
) : Runnable {

    /**
     * The branch is chosen from a on every call, and no branch clears b, c or d. Running the same
     * instance twice repeats its side effects.
     */
    override fun run() {
        when (a) {
            0 -> {
                // Registers the callback in two structures of the owner's registry: the set
                // records membership and the map records which executor to use for it. Both are
                // keyed by the same callback object, so registering it again replaces its executor
                // without adding a second set entry.
                val owner = b as p_2
                val executor = c as Executor?
                val callback = d as androidx.camera.core.impl.m_2?
                val registry = owner.z_3
                (registry.b as HashSet<Any?>).add(callback)
                (registry.c as ArrayMap<Any?, Any?>)[callback] = executor
            }

            1 -> {
                val impl = b as androidx.camera.camera2.internal.compat.i_2
                // Forwards the prepared-surface notification to the listener held in impl.a, on
                // whichever thread runs this runnable.
                val session = c as CameraCaptureSession?
                val surface = d as Surface?
                impl.a.onSurfacePrepared(session, surface)
            }

            2 -> {
                val workaround = b as androidx.camera.camera2.internal.compat.workaround.g_2
                // Logs completion, then drops the finished future from the tracked list. remove
                // matches by equals and removes only the first match.
                val pipelineRequest = c as n?
                val future = d as com.google.common.util.concurrent.z_2<*>?
                Log.d("RequestMonitor", "RequestListener $pipelineRequest done $workaround")
                (workaround.c as MutableList<Any?>).remove(future)
            }

            3 -> {
                val owner = b as androidx.camera.core.impl.t1_2
                val oldObserver = c as androidx.camera.core.impl.r1?
                val newObserver = d as androidx.camera.core.impl.r1?
                val liveData = owner.a
                if (oldObserver != null) {
                    liveData.i(oldObserver)
                }
                liveData.f(newObserver)
            }

            4 -> {
                val processor = b as androidx.camera.core.processing.d_2
                val withReleasedSurface = c as Runnable
                val normal = d as Runnable
                // The processor's j flag is read when this runnable executes, not when it was
                // built, and picks which of the two supplied runnables runs.
                if (processor.j) {
                    withReleasedSurface.run()
                } else {
                    normal.run()
                }
            }

            5 -> {
                val node = b as DispatchAdapter
                val activity = c as androidx.camera.core.processing.p_2?
                val entry = d as MutableMap.MutableEntry<*, *>?
                node.dispatch(activity, entry)
            }

            6 -> {
                val config = b as androidx.emoji2.text.v_2
                val loader = c as EmptyStateIcons
                val executor = d as ThreadPoolExecutor
                // Any failure, including a null config from FontConfigs.create, goes to
                // loader.onError and then shuts the executor down, so the pool does not keep
                // running after a failed load.
                try {
                    val fontRequestEmojiCompatConfig: androidx.emoji2.text.z_2? =
                        FontConfigs.create(config.a as Context)
                    if (fontRequestEmojiCompatConfig == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    val fontRequestEmojiCompatConfig1 = fontRequestEmojiCompatConfig.a as androidx.emoji2.text.y_2
                    // The executor is written while holding the lock object in d, so code that
                    // synchronizes on that object sees the new value.
                    synchronized(fontRequestEmojiCompatConfig1.d) {
                        fontRequestEmojiCompatConfig1.f = executor
                    }
                    fontRequestEmojiCompatConfig.a.a(androidx.emoji2.text.q_2(loader, executor))
                } catch (e: Throwable) {
                    loader.onError(e)
                    executor.shutdown()
                }
            }

            7 -> {
                val processor = b as androidx.work.impl.e_2
                val future: Future<*> = c as com.google.common.util.concurrent.z_2<*>
                val work = d as androidx.work.impl.w_2
                // Starts as true, and the two empty catches leave it true. An interrupted or
                // failed future is therefore reported as needing a reschedule.
                var needsReschedule = true
                try {
                    needsReschedule = future.get() as Boolean
                } catch (e: InterruptedException) {
                } catch (e: ExecutionException) {
                }
                // The lookup, the conditional removal and the listener calls all run under
                // processor.k, so other holders of that lock see them as one step.
                synchronized(processor.k) {
                    val id = androidx.work.impl.r_2.s(work.c)
                    val workSpecId = id.a
                    val w = processor.d(workSpecId)
                    // Compares by identity, so the entry is removed only if it is still this exact
                    // work object; a different object registered under the same id is left in
                    // place.
                    if (w === work) {
                        processor.c(workSpecId)
                    }
                    val logger = WorkLogger.get()
                    val tag = androidx.work.impl.e_2.l
                    val className = androidx.work.impl.e_2::class.java.simpleName
                    // With workSpecId "abc" and a true result, the message is "e_2 abc executed;
                    // reschedule = true".
                    val message = "$className $workSpecId executed; reschedule = $needsReschedule"
                    logger.log(tag, message)
                    val listeners = processor.j as MutableList<androidx.work.impl.b_2>
                    // The size is read once and listeners are visited by index, each receiving the
                    // id and the reschedule flag.
                    val count = listeners.size
                    for (i in 0 until count) {
                        val listener: androidx.work.impl.b_2 = listeners[i]
                        listener.b(id, needsReschedule)
                    }
                }
            }

            8 -> {
                val scans = b as ScanController
                val withSnap = c as Runnable
                val withoutSnap = d as Runnable
                // isActive is read at run time and picks one of the two supplied runnables.
                if (scans.isActive) {
                    withSnap.run()
                } else {
                    withoutSnap.run()
                }
            }

            9 -> {
                val listener = b as com.google.firebase.firestore.core.b_2
                // The value is passed on untyped. Delivery happens only while listener.c is false;
                // once that flag is set, both the value and the error are dropped.
                val value = c
                val error = d as FirestoreException?
                if (!listener.c) {
                    listener.b.a(value, error)
                }
            }

            10 -> {
                val headers = b as androidx.work.impl.v_2
                val bundle = c as List<com.google.firebase.firestore.model.mutation.h_2>
                val tcs = d as TaskCompletionSource<Any?>
                val store: com.google.firebase.firestore.core.a0_2 = headers.e as com.google.firebase.firestore.core.a0_2
                store.a("writeMutations")
                val localStore: com.google.firebase.firestore.local.r_2 = store.a_4
                // One write time is taken for the whole batch and passed with it into the local
                // write.
                val localWriteTime = DateStamp(Date())
                val keys = HashSet<Any?>()
                // Collects the a_4 key of each mutation into a set, so mutations that share a key
                // contribute it once.
                val iterator = bundle.iterator()
                while (iterator.hasNext()) {
                    keys.add(iterator.next().a_4)
                }
                // h runs m_2 under the label "Locally write mutations". Its result supplies the
                // batch id and the value later passed to store.b.
                val result: com.google.firebase.firestore.local.h_2 = localStore.a_4.h(
                    "Locally write mutations",
                    com.google.firebase.firestore.local.m_2(localStore, keys, bundle, localWriteTime)
                ) as com.google.firebase.firestore.local.h_2
                val batchId = result.a
                val mutations = store.W
                // Completion sources are grouped first by store.Z in store.W, then by batch id.
                // The inner map is created on first use, and a repeated batch id would replace the
                // earlier source.
                var userTasks = mutations[store.Z] as MutableMap<Any?, Any?>?
                if (userTasks == null) {
                    userTasks = HashMap<Any?, Any?>()
                    mutations[store.Z] = userTasks
                }
                userTasks[batchId] = tcs
                // The completion source is already stored under its batch id before store.b and
                // store.b.b() are called.
                store.b(result.b, null)
                store.b.b()
            }

            11 -> {
                val fms = b as FirebaseMessagingService
                val paramIntent = c as Intent?
                val taskCompletionSource = d as TaskCompletionSource<Any?>
                // The finally completes the task with null whether fms.b returns or throws, so a
                // waiter is released either way. An exception still propagates out of run.
                try {
                    fms.b(paramIntent)
                } finally {
                    taskCompletionSource.setResult(null)
                }
            }

            12 -> {
                val host = b as MenuHost
                val menuPresenter = c as MenuPresenter
                val menuSession = d as MenuSession
                // Requests a floating action mode (type 1 is ActionMode.TYPE_FLOATING) on the host
                // view, driven by a callback wrapping the presenter.
                val mode: ActionMode? = host.view.startActionMode(MenuActionCallback(menuPresenter), 1)
                kotlin.jvm.internal.l_2.c(host.actionModeRef, mode)
                // The view may refuse to start the mode; in that case the menu session is closed
                // rather than left open with no menu shown.
                if (mode == null) {
                    menuSession.close()
                }
            }

            13 -> {
                val scheduler = b as EventScheduler
                val request = c as com.google.android.datatransport.runtime.j_2
                val backendName = request.a
                val event = d as com.google.android.datatransport.runtime.i_2?
                val logger: Logger = EventScheduler.LOGGER

                try {
                    val factory: TransportFactory? = scheduler.backends.get(backendName)
                    // For an unregistered backend a warning is logged, the event is not scheduled
                    // and the callback gets the failure.
                    if (factory == null) {
                        val message = "Transport backend '$backendName' is not registered"
                        logger.warning(message)
                        callback?.onSchedule(IllegalArgumentException(message))
                    } else {
                        // The backend's factory decorates the event first, and the decorated
                        // event, not the original, is what the guard schedules.
                        val decorated: com.google.android.datatransport.runtime.i_2 = factory.decorate(event)
                        scheduler.guard.runGuarded(z0_2(scheduler, request, decorated, 6))
                        // Success is reported as soon as runGuarded returns. callback is nullable
                        // because only the secondary constructor sets it.
                        callback?.onSchedule(null)
                    }
                } catch (e: Exception) {
                    // Any exception from the lookup, the decoration or the scheduling is logged
                    // and handed to the callback instead of escaping run.
                    logger.warning("Error scheduling event ${e.message}")
                    callback?.onSchedule(e)
                }
            }

            14 -> {
                val provider = b as SessionStore
                val callback = c as retrofit2.f_2
                val response = d as retrofit2.p0_2?
                val okHttpCall: retrofit2.k_2 = provider.helper as retrofit2.k_2
                // When b.k() is true, the call is reported as failed with IOException("Canceled")
                // even if a response arrived; otherwise the response, possibly null, goes to d0.
                if (okHttpCall.b.k()) {
                    callback.C(okHttpCall, IOException("Canceled"))
                } else {
                    callback.d0(okHttpCall, response)
                }
            }

            else -> {
                // Every action number not matched above, not only 15, reports the throwable held
                // in d as a failure on the same call.
                val provider = b as SessionStore
                val callback = c as retrofit2.f_2
                val throwable = d as Throwable?
                val okHttpCall: retrofit2.k_2 = provider.helper as retrofit2.k_2
                callback.C(okHttpCall, throwable)
            }
        }
    }

    /** The callback of action 13, told null once the event is scheduled, else the failure. */
    private var callback: ScheduleCallback? = null

    /**
     * Builds action 13 with the scheduler in b, the request in c, the event in d and the callback.
     */
    constructor(
        scheduler: EventScheduler,
        request: com.google.android.datatransport.runtime.j_2,
        callback: ScheduleCallback,
        event: com.google.android.datatransport.runtime.i_2,
    ) : this(scheduler, request, event, 13) {
        this.callback = callback
    }
}
