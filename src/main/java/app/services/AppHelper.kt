/*
 * AppHelper implements many unrelated callback interfaces in one class; kind matters only for the
 * component factory method i, and the other overrides log, read the clock, build typefaces or do
 * nothing. The companion holds static helpers: a path filter on file names, piecewise linear curve
 * lookup, typeface creation, hex and UTF-8 conversion to byte blocks, and lookups of setting enums
 * by key with fixed fallbacks. The snapshot helpers install a state snapshot around work and undo
 * it afterwards. withSnapshot pairs makeCurrent with restoreCurrent and dispose in nested finally
 * blocks. restoreSnapshot handles both outcomes of unwrapSnapshot: a reused transparent snapshot
 * or a newly taken nested one.
 */
package app.services

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Typeface
import android.util.Log

import androidx.camera.camera2.internal.compat.quirk.UseTorchAsFlashQuirk
import androidx.camera.core.impl.g2_2

import clocks.WallClock

import com.google.firebase.components.x_2
import com.zalnelor.fireflybookdiary.data.CommonHelpers

import components.ComponentDependency
import components.ComponentInstance
import mlkit.common.ComponentProvider

import composelambdas.ComposableLambdas

import app.ui.premium.CoroutineErrors

import filesystem.ByteBlock
import filesystem.FilePath

import flags.Toggle

import fonts.GenericFamily
import fonts.TypefaceFactory
import fonts.TypefaceWeight

import functions.NoArgFunction
import functions.OneArgFunction

import internals.ErrorReporter
import internals.HexDigits
import internals.PathConstants
import internals.Separators

import java.util.Arrays

import packages.SignatureSource

import profiling.InstallCallback

import services.Shutdownable

import settings.AspectRatio
import settings.HeaderSize
import settings.TextAlignment

import snapshots.Snapshots
import snapshots.StateSnapshot
import snapshots.TransparentMutableSnapshot
import snapshots.TransparentSnapshot
import snapshots.WritableSnapshot

import net.valroza.SocketFactory
import net.valroza.SocketTarget

import timing.TimeSource

// Shared callback implementation whose behaviour depends on kind, plus static helpers.
open class AppHelper(@JvmField val kind: Int) : androidx.camera.core.processing.h_2, InstallCallback, TimeSource, WallClock,
        com.google.firebase.components.g_2, Toggle, SocketFactory, SocketTarget, TypefaceFactory, SignatureSource, Shutdownable {

    /**
     * Fixes kind at 1 and passes the torch-as-flash quirk class to quirks.c; nothing from quirks
     * is kept.
     */
    constructor(quirks: g2_2) : this(1) {
        quirks.c(UseTorchAsFlashQuirk::class.java)
    }

    companion object {
        @JvmField
        var sharedInstance: AppHelper? = null

        @JvmField
        var fallbackInstance: AppHelper? = null

        // Keeps every path whose last segment does not end in ".class".
        @JvmStatic
        fun isNotClassFile(path: FilePath): Boolean {
            val root = PathConstants.defaultPath
            // The file name is the part after the last slash, or after the last backslash if there
            // is no slash. A bare two-byte path with a volume letter, such as a drive root,
            // becomes an empty name and so is kept.
            var name = path.bytes
            var index = ByteBlock.lastIndexOf(name, Separators.slash)
            if (index == -1) {
                index = ByteBlock.lastIndexOf(path.bytes, Separators.backslash)
            }
            if (index != -1) {
                name = ByteBlock.substring(name, index + 1, 0, 2)
            } else if (path.volumeLetter() != null && name.size() == 2) {
                name = ByteBlock.EMPTY
            }
            // The suffix test ignores case, so a name ending in .CLASS is filtered out as well.
            return !name.utf8().endsWith(".class", true)
        }

        // Piecewise linear lookup of |value| in the sorted table, keeping the sign of value.
        @JvmStatic
        fun interpolateCurve(value: Float, inputs: FloatArray, outputs: FloatArray): Float {
            // inputs must be sorted ascending for binarySearch, and outputs must be at least as
            // long. An exact hit returns the paired output with the sign of value.
            val abs = Math.abs(value)
            val signum = Math.signum(value)
            var index = Arrays.binarySearch(inputs, abs)
            if (index >= 0) {
                return signum * outputs[index]
            }
            // binarySearch returned minus the insertion point minus one, so upper becomes the
            // insertion point. With inputs [1, 2, 4] and value 3, it returns -3, giving upper 2
            // and lower 1.
            index++
            val upper = -index
            val lower = upper - 1
            // Past the last input, the ratio of the last point is extended linearly. With inputs
            // [1, 2, 4], outputs [10, 20, 30] and value 8, the result is 30 / 4 * 8 = 60. Using
            // value rather than abs keeps the sign.
            if (lower >= inputs.size - 1) {
                val lastInput = inputs[inputs.size - 1]
                val lastOutput = outputs[inputs.size - 1]
                if (lastInput == 0.0f) {
                    return 0.0f
                }
                return lastOutput / lastInput * value
            }
            val upperOutput: Float
            val upperInput: Float
            val lowerInput: Float
            val lowerOutput: Float
            // Below the first input, interpolation runs from (0, 0), so value 0.5 with first point
            // (1, 10) gives 5.
            if (lower == -1) {
                upperInput = inputs[0]
                upperOutput = outputs[0]
                lowerInput = 0.0f
                lowerOutput = 0.0f
            } else {
                lowerInput = inputs[lower]
                upperInput = inputs[upper]
                lowerOutput = outputs[lower]
                upperOutput = outputs[upper]
            }
            // The fraction is clamped to between 0 and 1 and is 0 when both bounds are equal.
            // Value -3 in the table above gives (30 - 20) * 0.5 + 20 = 25, then -25.
            return ((upperOutput - lowerOutput) * Math.max(0.0f, Math.min(1.0f, if (lowerInput == upperInput) 0.0f else (abs - lowerInput) / (upperInput - lowerInput))) + lowerOutput) * signum
        }

        @JvmStatic
        fun createTypeface(familyName: String?, weight: TypefaceWeight, style: Int): Typeface {
            // Only the plain case, with style 0, normal weight and no family name, returns the
            // shared default.
            if (style == 0 && weight == TypefaceWeight.normal && (familyName == null || familyName.length == 0)) {
                return Typeface.DEFAULT
            }
            // The family is resolved at style 0 first; the weight and an italic flag for style 1
            // are then applied through the API-28 Typeface.create overload.
            return Typeface.create(if (familyName == null) Typeface.DEFAULT else Typeface.create(familyName, 0), weight.weight, style == 1)
        }

        @JvmStatic
        fun hexToByteString(s: String): ByteBlock? {
            // Each pair of characters forms one byte: the first decoded digit shifted left by
            // four, plus the second, so "1f" gives 16 + 15 = 31. An odd length goes to
            // illegalArgument, and null is returned if that call returns.
            if (s.length % 2 == 0) {
                val size = s.length / 2
                val bytes = ByteArray(size)
                for (i in 0 until size) {
                    val position = i * 2
                    val high = HexDigits.decode(s[position]) shl 4
                    bytes[i] = (HexDigits.decode(s[position + 1]) + high).toByte()
                }
                return ByteBlock(bytes)
            }
            CoroutineErrors.illegalArgument("Unexpected hex string: $s")
            return null
        }

        @JvmStatic
        fun encodeUtf8(s: String): ByteBlock {
            val block = ByteBlock(s.toByteArray(Charsets.UTF_8))
            // utf8Cache is seeded with the source string, which matches the encoded bytes by
            // construction.
            block.utf8Cache = s
            return block
        }

        @JvmStatic
        fun findCalendar(s: String): AspectRatio {
            // A linear scan stops at the first entry whose key equals s; if none matches, the
            // iterator runs out, item becomes null and the default is returned. The two lookups
            // below follow the same pattern with their own defaults.
            val entries = AspectRatio.allEntries
            val iterator = CommonHelpers.createPair(entries, entries)
            var item: Any?
            do {
                if (!iterator.hasNext()) {
                    item = null
                    break
                }
                item = iterator.next()
            } while ((item as AspectRatio).key != s)
            val ratio = item as AspectRatio?
            if (ratio == null) {
                return AspectRatio.CALENDAR_DEFAULT
            }
            return ratio
        }

        @JvmStatic
        fun findAlignment(s: String): TextAlignment {
            val entries = TextAlignment.allEntries
            val iterator = CommonHelpers.createPair(entries, entries)
            var item: Any?
            do {
                if (!iterator.hasNext()) {
                    item = null
                    break
                }
                item = iterator.next()
            } while ((item as TextAlignment).key != s)
            val alignment = item as TextAlignment?
            if (alignment == null) {
                return TextAlignment.CENTER
            }
            return alignment
        }

        @JvmStatic
        fun findBalanceMode(s: String): HeaderSize {
            val entries = HeaderSize.allEntries
            val iterator = CommonHelpers.createPair(entries, entries)
            var item: Any?
            do {
                if (!iterator.hasNext()) {
                    item = null
                    break
                }
                item = iterator.next()
            } while ((item as HeaderSize).key != s)
            val size = item as HeaderSize?
            if (size == null) {
                return HeaderSize.BALANCED
            }
            return size
        }

        @JvmStatic
        fun currentSnapshot(): StateSnapshot? {
            return Snapshots.threadSnapshot.get() as StateSnapshot?
        }

        @JvmStatic
        fun unwrapSnapshot(snapshot: StateSnapshot?): StateSnapshot {
            // A transparent snapshot owned by the calling thread is reused with its read observer
            // cleared; any other snapshot, including null, gets a nested snapshot that is made
            // current.
            if (snapshot is TransparentMutableSnapshot) {
                if (snapshot.threadId == ComposableLambdas.currentThreadId()) {
                    snapshot.readObserver = null
                    return snapshot
                }
            }
            if (snapshot is TransparentSnapshot) {
                if (snapshot.threadId == ComposableLambdas.currentThreadId()) {
                    snapshot.readObserver = null
                    return snapshot
                }
            }
            val taken = Snapshots.takeNestedSnapshot(snapshot, null, false)
            taken.makeCurrent()
            return taken
        }

        // Runs block with observer registered as an additional read observer.
        @JvmStatic
        fun withSnapshot(observer: OneArgFunction?, block: NoArgFunction): Any? {
            // A null observer skips all snapshot work and just runs block.
            if (observer == null) {
                return block.invoke()
            }
            val current = Snapshots.threadSnapshot.get() as StateSnapshot?
            if (current is TransparentMutableSnapshot) {
                if (current.threadId == ComposableLambdas.currentThreadId()) {
                    val previousRead = current.readObserver
                    val previousWrite = current.writeObserver
                    try {
                        current.readObserver = Snapshots.mergeObservers(observer, previousRead, true)
                        current.writeObserver = previousWrite
                        return block.invoke()
                    } finally {
                        current.readObserver = previousRead
                        current.writeObserver = previousWrite
                    }
                }
            }
            val snapshot: StateSnapshot
            // A current snapshot that is not writable is nested with the observer; otherwise a
            // transparent mutable snapshot wraps the current writable one, or null.
            if (current != null && current !is WritableSnapshot) {
                if (observer == null) {
                    return block.invoke()
                }
                snapshot = current.takeNested(observer)
            } else {
                snapshot = TransparentMutableSnapshot(current as? WritableSnapshot, observer, null, true, false)
            }
            try {
                // The snapshot that was current before is restored before disposal, so the
                // disposed snapshot is never left current.
                val previous = snapshot.makeCurrent()
                try {
                    return block.invoke()
                } finally {
                    StateSnapshot.restoreCurrent(previous)
                }
            } finally {
                snapshot.dispose()
            }
        }

        @JvmStatic
        fun restoreSnapshot(previous: StateSnapshot?, snapshot: StateSnapshot, readObserver: OneArgFunction?) {
            // The same object means the snapshot was reused, so only its read observer is reset. A
            // reused snapshot that is not transparent is reported and nothing else is changed.
            if (previous === snapshot) {
                if (previous is TransparentMutableSnapshot) {
                    previous.readObserver = readObserver
                    return
                }
                if (previous is TransparentSnapshot) {
                    previous.readObserver = readObserver
                    return
                }
                ErrorReporter.report(previous, "Non-transparent snapshot was reused: ")
                return
            }
            // A separate snapshot is taken off the thread first and only then disposed.
            StateSnapshot.restoreCurrent(previous)
            snapshot.dispose()
        }
    }

    override fun a(): Boolean {
        return true
    }

    override fun createDefault(weight: TypefaceWeight, style: Int): Typeface {
        return createTypeface(null, weight, style)
    }

    override fun onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    override fun onResult(code: Int, data: Any?) {
        val message: String
        // Codes without a name, such as 9, log an empty message.
        when (code) {
            1 -> message = "RESULT_INSTALL_SUCCESS"
            2 -> message = "RESULT_ALREADY_INSTALLED"
            3 -> message = "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> message = "RESULT_NOT_WRITABLE"
            5 -> message = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> message = "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> message = "RESULT_IO_EXCEPTION"
            8 -> message = "RESULT_PARSE_EXCEPTION"
            10 -> message = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> message = "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> message = ""
        }
        // Only codes 6, 7 and 8 are logged as errors; data is then cast to Throwable, so it must
        // be a Throwable or null.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
            return
        }
        Log.e("ProfileInstaller", message, data as Throwable?)
    }

    /**
     * The requested family is not used; every call builds a sans-serif face.
     */
    override fun createNamed(family: GenericFamily, weight: TypefaceWeight, style: Int): Typeface {
        return createTypeface("sans-serif", weight, style)
    }

    override fun i(container: x_2): Any {
        // Kind 16 yields a ComponentInstance; any other kind first requests ComponentDependency
        // from the container, where the cast fails if something else comes back, and then returns
        // a new ComponentProvider.
        when (kind) {
            16 -> return ComponentInstance()
            else -> {
                val dependency = container.a(ComponentDependency::class.java) as ComponentDependency
                return ComponentProvider(0)
            }
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
        // Flag 64 is PackageManager.GET_SIGNATURES; the signatures array may be null, and an
        // unknown package throws NameNotFoundException.
        return manager.getPackageInfo(packageName, 64).signatures
    }

    /**
     * Intentionally empty: there is nothing to release.
     */
    override fun shutdown() {
    }
}
