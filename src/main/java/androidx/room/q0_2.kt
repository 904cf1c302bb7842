/*
 * Holds up to three objects in c, d and e plus the flag b, whose meaning depends on the kind
 * stored in a. Kind 1 builds a "name{key=value, ...}" string from a linked chain of a7.h0_2 nodes.
 * Kind 0 keeps per-id counts under a ReentrantLock. Kind 5 edits one disk cache entry. Kind 4
 * resolves a messaging auto-init setting and caches it. The deque form runs queued runnables one
 * after another. Each method casts the fields for its own kind, so calling it on another kind
 * fails.
 */
package androidx.room

import android.content.Context
import android.content.pm.PackageManager
import com.google.firebase.messaging.FirebaseMessaging
import java.util.ArrayDeque
import java.util.Arrays
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock

/**
 * Holder whose fields are used differently depending on [a], the kind chosen by the constructor.
 */
class q0_2 : com.google.firebase.firestore.local.a1_2 {

    /**
     * Kind set by each constructor: 0 counts, 1 string builder, 2 and 3 Firestore holders, 4
     * messaging, 5 cache editor, 8 layout holder, or the value given to the byte constructor.
     */
    @JvmField
    val a: Int

    @JvmField
    val c: Any?

    @JvmField
    var d: Any? = null

    /**
     * Tail of the node chain for kind 1, written flags for kind 5, FirebaseMessaging for kind 4,
     * the source object for kind 3.
     */
    @JvmField
    var e: Any? = null

    /**
     * Omit-null switch for kind 1, closed flag for kind 5, resolved flag for kind 4, running flag
     * for the deque, change flag for kind 0, and long-delay switch in start.
     */
    @JvmField
    var b: Boolean = false

    constructor(
        model: com.google.firebase.firestore.model.j_2?,
        target: wc.c_2?,
        entries: com.google.firebase.database.collection.f_2?,
        flag: Boolean,
    ) {
        a = 2
        c = model
        d = target
        e = entries
        b = flag
    }

    constructor(
        source: com.google.firebase.firestore.local.x_2?,
        queue: com.google.firebase.firestore.util.f_2?,
        store: com.google.firebase.firestore.local.r_2?,
    ) {
        a = 3
        e = source
        b = false
        c = queue
        d = store
    }

    /**
     * d and e start on the same empty head node; d stays on it while e moves to each new tail, and
     * toString begins after the head, so the head itself is never printed.
     */
    constructor(className: String?) {
        a = 1
        val head = a7.h0_2(20)
        d = head
        e = head
        b = false
        c = className
    }

    constructor(node: w0.w_2?, layout: androidx.compose.ui.layout.q2_2?, parent: w0.c1_2?) {
        a = 8
        c = node
        d = layout
        e = parent
        b = true
    }

    /**
     * One count and one flag per id, so ids passed to h and i must lie in 0 until size.
     */
    constructor(size: Int) {
        a = 0
        c = ReentrantLock()
        d = LongArray(size)
        e = BooleanArray(size)
    }

    /**
     * Two written flags, so f only accepts index 0 or 1.
     */
    constructor(cache: i8.e_2?, entry: i8.b_2?) {
        a = 5
        d = cache
        c = entry
        e = BooleanArray(2)
    }

    constructor(messaging: FirebaseMessaging?, subscriber: ic.c_2?) {
        a = 4
        e = messaging
        c = subscriber
    }

    /**
     * Kind 7 gets two lists and b set to true; every other kind gets a deque and an
     * AtomicReference, with b left false.
     */
    constructor(kind: Int, marker: Byte) {
        a = kind
        when (kind) {
            7 -> {
                c = Any()
                d = ArrayList<Any?>()
                e = ArrayList<Any?>()
                b = true
            }
            else -> {
                c = Any()
                d = ArrayDeque<Any?>()
                e = AtomicReference<Any?>()
            }
        }
    }

    /**
     * Appends a node to the tail; e must already hold the last node.
     */
    fun a(value: Any?, name: String?) {
        val holder = a7.h0_2(20)
        (e as a7.h0_2).d = holder
        e = holder
        holder.b = value
        holder.c = name
    }

    fun b(name: String?, value: Long) {
        d(name, value.toString())
    }

    fun c(name: String?, value: Boolean) {
        d(name, value.toString())
    }

    fun d(name: String?, value: String?) {
        // Nodes added here are k_2 instances, which toString prints even when their value is null
        // and null values are omitted.
        val holder: a7.h0_2 = com.google.common.base.k_2(20)
        (e as a7.h0_2).d = holder
        e = holder
        holder.b = value
        holder.c = name
    }

    /**
     * Closes the editor once: it passes success to i8.e_2.d only if the entry's current editor g
     * is still this one, then marks itself closed, so a second call throws.
     */
    fun e(success: Boolean) {
        val cache = d as i8.e_2
        synchronized(cache) {
            if (b) {
                throw IllegalStateException("editor is closed")
            }
            if ((c as i8.b_2).g == this) {
                i8.e_2.d(cache, this, success)
            }
            b = true
        }
    }

    /**
     * Marks the slot as written and returns that entry path; when fileSystem.f(path) is false it
     * calls v8.f_2.a on fileSystem.k(path) first.
     */
    fun f(index: Int): si.b0_2 {
        val cache = d as i8.e_2
        synchronized(cache) {
            if (b) {
                throw IllegalStateException("editor is closed")
            }
            (e as BooleanArray)[index] = true
            val file = (c as i8.b_2).d[index]
            val fileSystem = cache.d0
            val path = file as si.b0_2
            if (!fileSystem.f(path)) {
                v8.f_2.a(fileSystem.k(path))
            }
            return file as si.b0_2
        }
    }

    /**
     * Resolves the setting once through j and caches it in d; a null result also registers a
     * handler with the subscriber. The nested block takes the same monitor again, which Java
     * monitors allow.
     */
    fun g(): Boolean {
        synchronized(this) {
            synchronized(this) {
                if (!b) {
                    d = j()
                    if (d == null) {
                        val handler = com.google.android.gms.internal.auth.a_2(26)
                        (c as ic.c_2).a(handler)
                    }
                    b = true
                }
            }
            val enabled = d as Boolean?
            val result = if (enabled != null) {
                enabled
            } else {
                val app = (e as FirebaseMessaging).a
                app.a()
                val dataCollection = app.g.get() as sc.a_2
                synchronized(dataCollection) { dataCollection.b }
            }
            return result
        }
    }

    /**
     * Returns true if any count went from 0 to 1; e.g. counts[3]=0 with ids [3, 3] gives 1 then 2
     * and returns true.
     */
    fun h(ids: IntArray): Boolean {
        val lock = c as ReentrantLock
        lock.lock()
        var changed: Boolean
        try {
            changed = false
            for (id in ids) {
                val counts = d as LongArray
                if (counts[id]++ == 0L) {
                    changed = true
                    b = true
                }
            }
        } finally {
            lock.unlock()
        }
        return changed
    }

    /**
     * Returns true if any count went from 1 to 0, and sets b as well.
     */
    fun i(ids: IntArray): Boolean {
        val lock = c as ReentrantLock
        lock.lock()
        var changed: Boolean
        try {
            changed = false
            for (id in ids) {
                val counts = d as LongArray
                if (counts[id]-- == 1L) {
                    changed = true
                    b = true
                }
            }
        } finally {
            lock.unlock()
        }
        return changed
    }

    /**
     * Stored preference wins over manifest meta-data; null when neither exists or the package
     * lookup fails.
     */
    fun j(): Boolean? {
        val app = (e as FirebaseMessaging).a
        app.a()
        val context = app.a
        val preferences = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)

        if (preferences.contains("auto_init")) {
            return preferences.getBoolean("auto_init", false)
        }

        try {
            val packageManager = context.packageManager
            if (packageManager != null) {
                val applicationInfo = packageManager.getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA,
                )
                if (applicationInfo != null) {
                    val metaData = applicationInfo.metaData
                    if (metaData != null && metaData.containsKey("firebase_messaging_auto_init_enabled")) {
                        return applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled")
                    }
                }
            }
        } catch (ignored: PackageManager.NameNotFoundException) {
        }

        return null // Not present.
    }

    /**
     * While a task is running, new ones wait in the deque; otherwise the flag is taken and the
     * task starts at once.
     */
    @Suppress("UNCHECKED_CAST")
    fun k(runnable: Runnable, executor: Executor) {
        synchronized(c!!) {
            if (b) {
                (d as ArrayDeque<jd.t_2>).add(jd.t_2(runnable, executor))
                return
            }
            b = true
        }
        // Runs outside the lock
        m(runnable, executor)
    }

    /**
     * An empty queue clears the running flag, so the next k call runs its task directly.
     */
    fun l() {
        val next: jd.t_2
        synchronized(c!!) {
            val queue = d as ArrayDeque<*>
            if (queue.isEmpty()) {
                b = false
                return
            }
            next = queue.remove() as jd.t_2
        }
        val executor = next.a
        m(next.b, executor)
    }

    /**
     * A rejected task is dropped and the next queued one is tried, so the queue keeps draining.
     */
    fun m(runnable: Runnable, executor: Executor) {
        val task = androidx.camera.core.impl.utils.futures.h_2(25, this, runnable)
        try {
            executor.execute(task)
        } catch (rejected: RejectedExecutionException) {
            l()
        }
    }

    override fun start() {
        // 300000 ms is 5 minutes and 60000 ms is 1 minute.
        val delay = if (b) 300000L else 60000L
        val queue = c as com.google.firebase.firestore.util.f_2
        val task = com.google.firebase.firestore.local.o0_2(this, 2)
        queue.a(com.google.firebase.firestore.util.e_2.GARBAGE_COLLECTION, delay, task)
    }

    override fun toString(): String {
        when (a) {
            1 -> {
                val omitNullValues = b
                val builder = StringBuilder(32)
                builder.append(c as String?)
                builder.append('{')
                var holder = (d as a7.h0_2).d as a7.h0_2?
                var separator = ""
                while (holder != null) {
                    val value = holder.b
                    if (holder is com.google.common.base.k_2 || value != null || !omitNullValues) {
                        builder.append(separator)
                        val name = holder.c as String?
                        if (name != null) {
                            builder.append(name)
                            builder.append('=')
                        }
                        if (value != null && value.javaClass.isArray) {
                            val text = Arrays.deepToString(arrayOf<Any?>(value))
                            // deepToString of a one-element wrapper gives "[[1, 2]]"; dropping the
                            // first and last characters leaves "[1, 2]".
                            builder.append(text, 1, text.length - 1)
                        } else {
                            builder.append(value)
                        }
                        separator = ", "
                    }
                    holder = holder.d as a7.h0_2?
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }
}
