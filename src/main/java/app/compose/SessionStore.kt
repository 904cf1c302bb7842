/*
 * A multi-purpose holder whose two untyped slots, storage and helper, take the meaning set by the
 * constructor that built it; each method casts those slots to the types its own use needs. The
 * uses shown cover a SavedStateRegistry, a persisted installation JSON file tied to a FirebaseApp,
 * and a fling animation whose Job and AnimationSpec are replaced on each update. They also cover
 * camera surface and Retrofit callbacks, Gson response conversion, Saver delegation, group traces
 * and jsoup node output. Calling a method on an instance built for another use fails at the first
 * cast with ClassCastException.
 */
package app.compose

import android.os.Bundle
import android.view.Surface
import androidx.camera.core.impl.utils.futures.FutureCallback
import app.animation.AnimationFactories
import app.animation.AnimationSpec
import animation.AnimationVector
import blocks.SuspendBlock
import cache.SizedCache
import camera.CancellationException
import camera.SurfaceResult
import checks.Checks
import collection.IndexedMap
import collection.ObjectMap
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import domain.DomainType
import enums.RegistrationStatuses
import firebase.FirebaseApp
import installation.InstallationData
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import notes.NoteStateHelper
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import registry.SavedStateRegistry
import render.CalendarRenderState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import saveable.Saver
import saveable.SaverScope
import savedstate.SavedStateProvider
import selection.SelectionHelpers
import stacktrace.GroupTraces
import tracing.TraceProvider
import util.Consumer

class SessionStore : org.jsoup.select.r_2, TraceProvider, Callback<Any?>, Converter<Any?, Any?>,
    Saver<Any?, Any?>, FutureCallback<Void?> {
    /**
     * First slot, for example the output Appendable, the domain map, a SavedStateRegistry, the
     * lazily built File, the running fling Job, a Consumer, a Gson or a save function.
     */
    var storage: Any? = null
    /**
     * Second slot, for example output settings, a FirebaseApp, an AnimationSpec, a Surface, a
     * TypeAdapter, a restore function or a SlotWriter; addSavedStateHandlesProvider and update
     * replace it.
     */
    var helper: Any? = null

    /**
     * Setup for node output: storage receives the written text and helper supplies the settings
     * that g and j pass along.
     */
    constructor(delegate: Appendable, source: org.jsoup.nodes.g_2) {
        storage = delegate
        helper = source
        // Give the output settings a fresh encoder for their charset
        val encoder = source.b.newEncoder()
        source.d.set(encoder)
    }

    /**
     * Every listed suffix maps to DomainType.ICANN, and duplicate entries collapse into one key;
     * the map is presized to the list length, and helper starts as an empty concurrent map.
     */
    constructor(fields: List<String>) {
        androidx.camera.core.impl.utils.executor.i_2.D(fields, "Domain suffix rules")
        val values = ConcurrentHashMap<String, DomainType>(fields.size)
        storage = values
        for (field in fields) {
            values[field] = DomainType.ICANN
        }
        helper = ConcurrentHashMap<Any, Any>()
    }

    /**
     * kind selects the pair: 2 gives SizedCache(25) with IndexedMap(16), 9 gives two mutable maps,
     * 11 sets only a float AnimationSpec resting at 0f, and any other value gives two ObjectMaps.
     */
    constructor(kind: Int) {
        when (kind) {
            2 -> {
                storage = SizedCache(25)
                helper = IndexedMap(16)
            }
            9 -> {
                storage = mutableMapOf<Any, Any?>()
                helper = mutableMapOf<Any, Any?>()
            }
            // storage stays null here, which update accepts as no fling Job running yet.
            11 -> {
                val converter = AnimationFactories.PosInfinityFloat
                val zero = 0.0f
                helper = AnimationSpec(
                    converter,
                    zero,
                    converter.convertToVector.invoke(zero) as AnimationVector,
                    Long.MIN_VALUE,
                    Long.MIN_VALUE,
                    false
                )
            }
            else -> {
                storage = ObjectMap()
                helper = ObjectMap()
            }
        }
    }

    /**
     * Wraps any two values as storage and helper, for example the save and restore functions used
     * by the Saver methods.
     */
    constructor(first: Any?, second: Any?) {
        storage = first
        helper = second
    }

    constructor()

    /**
     * Hands out each restored entry at most once: the key is removed whether or not it was
     * present, and once the last key is gone restoredState becomes null, so later calls return
     * null.
     */
    fun consumeRestoredStateForKey(key: String): Bundle? {
        val delegate = storage as SavedStateRegistry

        if (delegate.isRestored) {
            val restoredState = delegate.restoredState ?: return null
            val bundle = if (restoredState.containsKey(key)) {
                androidx.datastore.preferences.protobuf.b5_2.w(restoredState, key)
            } else {
                null
            }
            restoredState.remove(key)
            if (restoredState.isEmpty) {
                delegate.restoredState = null
            }
            return bundle
        }
        // Reached when the registry has not been restored yet; if stateError returns, the caller
        // gets null.
        Checks.stateError(
            "You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state"
        )
        return null
    }

    /**
     * Builds the file once, with a second check inside synchronized(this) so that callers racing
     * here create a single File; for example, persistenceKey k1 gives
     * PersistedInstallation.k1.json under filesDir.
     */
    fun persistenceFile(): File {
        if (storage as File? == null) {
            synchronized(this) {
                if (storage as File? == null) {
                    val context = helper as FirebaseApp
                    context.checkNotDeleted()
                    val filesDir = context.applicationContext.filesDir
                    val fileName = "PersistedInstallation." +
                            (helper as FirebaseApp).persistenceKey + ".json"
                    storage = File(filesDir, fileName)
                }
            }
        }
        return storage as File
    }

    /**
     * Scans the providers under the registry lock and returns the one registered under the
     * SavedStateHandlesProvider key, or null when none is.
     */
    fun savedStateProvider(): SavedStateProvider? {
        val delegate = storage as SavedStateRegistry

        synchronized(delegate.lock) {
            val entries: Iterator<MutableMap.MutableEntry<String, SavedStateProvider>> = delegate
                .providers.iterator()
            while (entries.hasNext()) {
                val entry = entries.next()
                val key = entry.key
                val value = entry.value
                if (key == "androidx.lifecycle.internal.SavedStateHandlesProvider") {

                    return value
                }
            }
        }

        return null
    }

    fun registerSavedStateProvider(key: String, provider: SavedStateProvider) {
        val delegate = storage as SavedStateRegistry
        synchronized(delegate.lock) {
            // Checking and inserting under the same lock means a duplicate key throws
            // IllegalArgumentException, and two concurrent registrations of one key cannot both
            // succeed.
            require(!delegate.providers.containsKey(key)) {
                "SavedStateProvider with the given key is already registered"
            }
            delegate.providers[key] = provider
        }
    }

    /**
     * Writes the record to a temp file in filesDir and then renames it onto persistenceFile, so
     * the target holds either its previous content or the complete new JSON. JSON and IO errors, a
     * failed rename included, are swallowed, and the call simply returns.
     */
    fun writeInstallation(installationData: InstallationData) {
        try {
            val obj = JSONObject()

            obj.put("Fid", installationData.fid)
            // Status is stored as its index in the ordinals table, which readInstallation reads back as an int.
            obj.put("Status", RegistrationStatuses.ordinals(5).indexOf(installationData.registrationStatus))
            obj.put("AuthToken", installationData.authToken)
            obj.put("RefreshToken", installationData.refreshToken)
            obj.put("TokenCreationEpochInSecs", installationData.tokenCreationEpochInSecs)
            obj.put("ExpiresInSecs", installationData.expiresInSecs)
            obj.put("FisError", installationData.fisError)

            val context = helper as FirebaseApp
            context.checkNotDeleted()

            val tmpFile = File.createTempFile(
                "PersistedInstallation",
                "tmp", context.applicationContext.filesDir
            )
            val fos = FileOutputStream(tmpFile)

            // use closes the stream even when the write throws; the JSON text is stored as UTF-8
            // bytes.
            fos.use { it.write(obj.toString().toByteArray(Charset.forName("UTF-8"))) }

            if (!tmpFile.renameTo(persistenceFile())) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (ignored: JSONException) {
        } catch (ignored: IOException) {
        }
    }

    /**
     * Reads the whole file in 16 KiB chunks; a missing, unreadable or malformed file yields an
     * empty object, so every field falls back: strings to null, and Status and the time fields to
     * 0.
     */
    fun readInstallation(): InstallationData? {
        val baos = ByteArrayOutputStream()
        val buffer = ByteArray(0x4000)
        var root: JSONObject
        try {
            root = FileInputStream(persistenceFile()).use {
                var n: Int
                // read returns -1 at end of file, which ends the loop; each pass appends exactly
                // the n bytes just read.
                while (it.read(buffer, 0, buffer.size).also { n = it } >= 0) {
                    baos.write(buffer, 0, n)
                }
                JSONObject(baos.toString())
            }
        } catch (ignored: IOException) {
            root = JSONObject()
        } catch (ignored: JSONException) {
            root = JSONObject()
        }

        val fid = root.optString("Fid", null)
        val status = root.optInt("Status", 0)
        val authToken = root.optString("AuthToken", null)
        val refreshToken = root.optString("RefreshToken", null)
        val creationTime = root.optLong("TokenCreationEpochInSecs", 0)
        val expiresIn = root.optLong("ExpiresInSecs", 0)
        val error = root.optString("FisError", null)

        // Turns the stored index back into a status value, reversing the indexOf done in
        // writeInstallation.
        val registrationStatus = RegistrationStatuses.ordinals(5)[status]
        if (registrationStatus != 0) {
            // Bit 1: expiresInSecs set, bit 2: tokenCreationEpochInSecs set
            val setProperties = 3
            if (setProperties == 3 && registrationStatus != 0) {
                return InstallationData(
                    fid,
                    registrationStatus,
                    authToken,
                    refreshToken,
                    expiresIn,
                    creationTime,
                    error
                )
            }
            val missing = StringBuilder()
            if (registrationStatus == 0) {
                missing.append(" registrationStatus")
            }
            if ((setProperties and 1) == 0) {
                missing.append(" expiresInSecs")
            }
            if ((setProperties and 2) == 0) {
                missing.append(" tokenCreationEpochInSecs")
            }
            com.google.gson.a_2.j(missing, "Missing required properties:")
            return null
        }
        // A status value of 0 yields no InstallationData.
        com.google.gson.a_2.t("Null registrationStatus")
        return null
    }

    /**
     * Allowed only while the registry still allows saving state. It creates the helper on the
     * first call, checks by reflection that m_2 has a no-argument constructor, then records the
     * class name in a LinkedHashSet, so repeated calls store the name once.
     */
    fun addSavedStateHandlesProvider() {
        val delegate = storage as SavedStateRegistry
        if (!delegate.allowsSavingState) {
            Checks.stateError("Can not perform this action after onSaveInstanceState")
            return
        }
        val recreator = helper as androidx.appcompat.app.q_2?
        helper = recreator ?: androidx.appcompat.app.q_2(this)
        try {
            // getDeclaredConstructor with no arguments throws NoSuchMethodException when the class
            // lacks such a constructor; that exception becomes the cause of an
            // IllegalArgumentException.
            androidx.lifecycle.m_2::class.java.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            throw IllegalArgumentException(
                "Class " + androidx.lifecycle.m_2::class.java.simpleName + " must have " +
                        "default constructor in order to be automatically recreated",
                e
            )

        }
        val current = helper as androidx.appcompat.app.q_2?
        if (current != null) {
            val name = androidx.lifecycle.m_2::class.java.name
            (current.b as LinkedHashSet<String>).add(name)
        }
    }

    /**
     * Starts a fling with [initialVelocity] when it is above the threshold, continuing from the
     * running animation if there is one.
     */
    fun update(
        initialVelocity: Float,
        flingDecay: CalendarRenderState,
        scope: CoroutineScope,
    ) {
        // Example: with a threshold of 50 px, a velocity of 50 returns here and a velocity of 51
        // starts a fling.
        if (initialVelocity <= flingDecay.toPx(NoteStateHelper.velocityThreshold)) {
            return
        }
        // The snapshot and observer captured here go back through restoreNonObservable in the
        // finally block, so they are restored even if reading, cancelling or launching throws.
        val previousSnapshot = SelectionHelpers.currentSnapshot()
        val readObserver = previousSnapshot?.readObserver()
        val nonObservable = SelectionHelpers.enterNonObservable(previousSnapshot)

        try {
            val value = (helper as AnimationSpec<*, *>).value
            val current = (value.value as Number).toFloat()

            (storage as Job?)?.cancel(null)

            // The old Job, if any, was cancelled just above, so only the newest launch from this
            // instance stays uncancelled.
            val spec = helper as AnimationSpec<*, *>
            // A running spec continues from current minus velocity, so current 100 with velocity
            // 300 gives -200; otherwise a new spec starts at -velocity.
            helper = if (spec.isRunning) {
                AnimationFactories.copyState(spec, current - initialVelocity, 0.0f, 30)
            } else {
                AnimationSpec(AnimationFactories.PosInfinityFloat, -initialVelocity, null, 60)
            }

            // Keeping the Job in storage lets the next update cancel it.
            storage = scope.launch(
                block = SuspendBlock(this, null, 23) as suspend CoroutineScope.() -> Unit
            )
        } finally {
            SelectionHelpers.restoreNonObservable(previousSnapshot, nonObservable, readObserver)
        }
    }

    /**
     * Reports the surface to the consumer with code 0 on success; onFailure below sends code 1
     * after its cancellation check.
     */
    override fun onSuccess(result: Void?) {
        val consumer = storage as Consumer<Any?>
        val surface = helper as Surface
        consumer.accept(SurfaceResult(0, surface))
    }

    override fun onFailure(t: Throwable) {
        val isCanceled = t is CancellationException
        org.jsoup.helper.j_2.k(
            "Camera surface session should only fail with request cancellation. Instead failed due to:\n$t",
            isCanceled
        )
        val consumer = storage as Consumer<Any?>
        val surface = helper as Surface
        consumer.accept(SurfaceResult(1, surface))
    }

    /**
     * Both Retrofit callbacks post a task to the executor held by helper, carrying the callback
     * from storage together with the error or the response, so that callback runs on that executor
     * and not on the calling thread.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        val executor = (helper as retrofit2.k_2).a
        val callback = storage as Callback<Any?>
        executor.execute(androidx.camera.camera2.internal.g_2(this, callback, t, 15))
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val executor = (helper as retrofit2.k_2).a
        val callback = storage as Callback<Any?>
        executor.execute(androidx.camera.camera2.internal.g_2(this, callback, response, 14))
    }

    /**
     * save and restore delegate to the function pair in storage and helper, so both slots must
     * hold matching functions for this Saver to work.
     */
    override fun save(scope: SaverScope, value: Any?): Any? {
        return (storage as (SaverScope, Any?) -> Any?).invoke(scope, value)
    }

    override fun restore(value: Any?): Any? {
        return (helper as (Any?) -> Any?).invoke(value)
    }

    /**
     * Caches one BOM-aware reader on the body, decoding with the content type's charset or UTF-8,
     * parses with the TypeAdapter in helper, and closes the body in every case. Trailing data
     * fails: for {}{} the adapter reads the first object, peek then sees another object instead of
     * END_DOCUMENT, and JsonIOException is thrown.
     */
    override fun convert(value: Any?): Any? {
        val body = value as ResponseBody
        val gson = storage as Gson
        var charStream = body.a
        if (charStream == null) {
            val source = body.source()
            val type = body.contentType()
            val charset = type?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
            charStream = ResponseBody.BomAwareReader(source, charset)
            body.a = charStream
        }
        val reader = gson.newJsonReader(charStream)
        try {
            val result = (helper as TypeAdapter<*>).read(reader)
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            return result
        } finally {
            body.close()
        }
    }

    /**
     * Returns the traces from storage, prefixed by those of the writer's current parent group when
     * there is one; a negative parent means no open group, and the list comes back unchanged.
     */
    override fun trace(child: Int?): List<Any?> {
        val list = (storage as TraceProvider).trace(null)
        val writer = helper as SlotWriter
        val parent = writer.parent
        if (parent < 0) {
            return list
        }
        return GroupTraces.forGroup(writer, child, parent, writer.slotIndex(writer.groups, parent)) + list
    }

    /**
     * Any IOException from writing to the Appendable is rethrown wrapped in n.
     */
    override fun g(node: org.jsoup.nodes.s_2, depth: Int) {
        try {
            node.w(storage as Appendable, depth, helper as org.jsoup.nodes.g_2)
        } catch (e: IOException) {
            throw androidx.fragment.app.n(e)
        }
    }

    /**
     * Nodes whose t() returns #text skip this second write; all other nodes are written the same
     * way as in g, with the same IOException wrapping.
     */
    override fun j(node: org.jsoup.nodes.s_2, depth: Int) {
        if (node.t() != "#text") {
            try {
                node.x(storage as Appendable, depth, helper as org.jsoup.nodes.g_2)
            } catch (e: IOException) {
                throw androidx.fragment.app.n(e)
            }
        }
    }
}
