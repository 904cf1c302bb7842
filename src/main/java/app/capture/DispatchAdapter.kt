/*
 * Implements many single-method callback interfaces in one class, where the constructor's integer
 * kind is the only state and picks the branch each override runs. The image callback closes any
 * image it can acquire. The preview callback builds a detached SurfaceTexture surface and hands it
 * to the marker. Two overrides pass their input to static helpers, and the selection override
 * recomputes selection anchors from a snapshot, optionally widening a collapsed result. The
 * companion holds throw-only helpers that join their arguments into exception messages.
 */
package app.capture

import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.camera.camera2.internal.i1_2
import androidx.camera.core.impl.o1_2
import androidx.compose.foundation.text.selection.a0_2
import androidx.compose.foundation.text.selection.c0_2
import androidx.compose.foundation.text.selection.d0_2
import androidx.compose.foundation.text.selection.e0_2
import androidx.compose.foundation.text.selection.f0_2
import androidx.compose.foundation.text.selection.h0_2
import androidx.compose.foundation.text.selection.l_2
import androidx.compose.ui.platform.h2_2
import androidx.fragment.app.u0_2
import androidx.work.impl.model.WorkSpec
import app.camera.CenterFocusMarker
import app.camera.StatsSettings
import app.compose.CardStyle
import app.core.Action
import app.events.Listener
import app.icons.Icons
import app.ui.find
import app.ui.horizontal
import app.ui.premium.PremiumText
import app.util.Mapper
import com.google.firebase.components.g_2
import com.google.firebase.components.x_2
import com.google.firebase.datatransport.TransportRegistrar
import db.AudioQuoteIcons
import org.jsoup.helper.j_2

/**
 * Shared implementation of several single-method callbacks; [kind] selects the behaviour.
 */
class DispatchAdapter(
    val kind: Int
) : androidx.camera.core.internal.utils.b_2.a_2, Mapper, o1_2.a_2, StatsSettings,
    androidx.camera.view.impl.a_2, f0_2, CardStyle, h2_2, Action, g_2, Listener {

    /**
     * The type argument is dropped, so instances built this way differ only by kind.
     */
    constructor(type: Any?, kind: Int) : this(kind)

    /**
     * Acquires the latest image, if any, and closes it.
     */
    override fun c(image: o1_2) {
        // Kind 3 and every other kind both close a non-null acquired image, but kind 3 first calls
        // checkMainThread and ignores acquisition failures, while the other branch passes the
        // exception on to j_2.o.
        when (kind) {
            // An IllegalStateException thrown while acquiring is swallowed here, so the callback
            // never fails for kind 3.
            3 -> try {
                val imageProxy = image.c()
                if (imageProxy != null) {
                    AudioQuoteIcons.checkMainThread()
                    j_2.U("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: $imageProxy")
                    imageProxy.close()
                }
            } catch (e: IllegalStateException) {
                // No image could be acquired; nothing to discard.
            }

            else -> try {
                val imageProxy = image.c()
                if (imageProxy != null) {
                    j_2.U("CaptureNode", "Postview image is closed due to request completed or aborted")
                    imageProxy.close()
                }
            } catch (e: IllegalStateException) {
                j_2.o("CaptureNode", "Failed to acquire latest image of postview", e)
            }
        }
    }

    /**
     * Supplies a surface backed by a SurfaceTexture that is detached from any GL context.
     */
    override fun createPreviewSurface(marker: CenterFocusMarker) {
        // The texture is detached from any GL context right after creation, and its buffer size is
        // set to the marker's requested width and height.
        val surfaceTexture = SurfaceTexture(0)
        surfaceTexture.setDefaultBufferSize(marker.size.width, marker.size.height)
        surfaceTexture.detachFromGLContext()
        val surface: Surface = Surface(surfaceTexture)
        val executor = Icons.executor()
        // The same surface and texture objects given to the marker are also passed into this
        // callback.
        val callback = androidx.camera.core.internal.d_2(0, surface, surfaceTexture)
        marker.provideSurface(surface, executor, callback)
    }

    override fun apply(any: Any?): Any? {
        // Unchecked cast: null stays null, and input that is not a list throws ClassCastException
        // before the kind is checked, even for kind 2.
        val list = any as List<*>?
        return when (kind) {
            2 -> null
            else -> WorkSpec.a(list)
        }
    }

    /**
     * Kind 26 uses c, kind 27 uses b, and any other kind falls back to a.
     */
    override fun i(container: x_2): Any? = when (kind) {
        26 -> TransportRegistrar.c(container)
        27 -> TransportRegistrar.b(container)
        else -> TransportRegistrar.a(container)
    }

    /**
     * Returns false for every kind.
     */
    override fun a(): Boolean = false

    /**
     * Computes the selection for the current handle positions.
     */
    override fun b(snapshot: i1_2): d0_2? = when (kind) {
        // Kind 7 builds the selection directly from the snapshot's info and is crossed only when
        // j() reports CROSSED.
        7 -> {
            val selectionInfo = snapshot.d as a0_2
            d0_2(
                selectionInfo.b(selectionInfo.b),
                selectionInfo.b(selectionInfo.c),
                snapshot.j() === l_2.CROSSED
            )
        }

        // Kinds 8 and 9 differ only in the e0_2 constant passed.
        8 -> h0_2.f(snapshot, e0_2.c)
        9 -> h0_2.f(snapshot, e0_2.b)
        else -> {
            // With no previous selection, the result is the same as kind 8.
            var current = snapshot.c as d0_2?
            if (current == null) {
                current = h0_2.f(snapshot, e0_2.c)
            } else {
                // Only the dragged handle moves; the other one keeps its anchor.
                var previousAnchor = current.b
                var startAnchor = current.a
                val isStartHandleDragging = snapshot.b
                val selectionInfo = snapshot.d as a0_2
                val newAnchor: c0_2
                val endAnchor: c0_2
                // After this branch, previousAnchor always holds the dragged handle's old anchor,
                // so the comparison below detects whether that handle actually moved.
                if (isStartHandleDragging) {
                    newAnchor = h0_2.j(snapshot, selectionInfo, startAnchor)
                    endAnchor = previousAnchor
                    previousAnchor = startAnchor
                    startAnchor = newAnchor
                } else {
                    endAnchor = h0_2.j(snapshot, selectionInfo, previousAnchor)
                    newAnchor = endAnchor
                }

                // An unchanged anchor leaves the previous selection as the result.
                if (newAnchor != previousAnchor) {
                    // Under COLLAPSED, a start offset past the end offset counts as crossed, e.g.
                    // start 7 and end 3 give true.
                    val handlesCrossed = snapshot.j() === l_2.CROSSED ||
                            (snapshot.j() === l_2.COLLAPSED && startAnchor.b > endAnchor.b)
                    current = d0_2(startAnchor, endAnchor, handlesCrossed)

                    val previousSelection = snapshot.c as d0_2?
                    val info = snapshot.d as a0_2
                    val isStartHandle = snapshot.b
                    var previousCrossed = false
                    val start = current.a
                    val end = current.b
                    // With different c values, the selection counts as collapsed only when the
                    // earlier endpoint sits at 0 and the later one at the text length, e.g. end at
                    // 0 and start at 5 for uncrossed five-character text.
                    val collapsed = if (start.c == end.c) {
                        start.b == end.b
                    } else {
                        val crossed = current.c
                        (if (crossed) start else end).b == 0 &&
                                (info.e as PremiumText).input.text.value.length == (if (crossed) end else start).b
                    }

                    // A collapsed selection is widened to the next or previous break.
                    if (collapsed) {
                        val currentStr = (info.e as PremiumText).input.text.value
                        // Widening needs a previous selection and non-empty text; otherwise the
                        // collapsed selection is returned as is.
                        if (previousSelection != null && currentStr.length != 0) {
                            val str = (info.e as PremiumText).input.text.value
                            val offset = info.b
                            val offsetLen = str.length
                            // At offset 0 only horizontal is used, and at the text end only find,
                            // so the boundary search never runs off either end of the string.
                            if (offset == 0) {
                                val p = horizontal(0, str)
                                current = if (isStartHandle) {
                                    // A start-handle drag replaces only the first anchor and
                                    // passes null for the second, while an end-handle drag does
                                    // the reverse, each with its own crossed flag.
                                    d0_2.a(current, h0_2.l(current.a, info, p), null, true, 2)
                                } else {
                                    d0_2.a(current, null, h0_2.l(current.b, info, p), false, 1)
                                }
                            } else if (offset == offsetLen) {
                                val q = find(offsetLen, str)
                                current = if (isStartHandle) {
                                    d0_2.a(current, h0_2.l(current.a, info, q), null, false, 2)
                                } else {
                                    d0_2.a(current, null, h0_2.l(current.b, info, q), true, 1)
                                }
                            } else {
                                // previousSelection is already non-null here, so previousCrossed
                                // simply copies its crossed flag.
                                if (previousSelection != null && previousSelection.c) {
                                    previousCrossed = true
                                }
                                // The XOR picks find when exactly one of start-handle and
                                // previously-crossed holds, and horizontal otherwise.
                                val boundary = if (isStartHandle xor previousCrossed) find(offset, str) else horizontal(offset, str)
                                current = if (isStartHandle) {
                                    d0_2.a(current, h0_2.l(current.a, info, boundary), null, previousCrossed, 2)
                                } else {
                                    d0_2.a(current, null, h0_2.l(current.b, info, boundary), previousCrossed, 1)
                                }
                            }
                        }
                    }
                }
            }
            // This may be the previous selection unchanged, a rebuilt one, or a widened one.
            current
        }
    }

    /**
     * Each helper returns Nothing, so callers need no return after calling it, and arguments are
     * joined with no separators, e.g. failIllegalArgument(4, "bad index ") gives "bad index 4".
     */
    companion object {
        @JvmStatic
        fun failIllegalArgument(index: Int, message: String): Nothing = throw IllegalArgumentException(message + index)

        /**
         * The message is "Fragment " followed directly by root and errorType.
         */
        @JvmStatic
        fun failFragment(root: Any?, errorType: Any?): Nothing = throw u0_2("Fragment $root$errorType")

        @JvmStatic
        fun failIllegalState(root: Any?, index: Any?, message: String): Nothing = throw IllegalStateException(message + root + index)

        @JvmStatic
        fun failState(index: Any?, message: String): Nothing = throw IllegalStateException(message + index)

        @JvmStatic
        fun failUnsupported(message: String): Nothing = throw UnsupportedOperationException(message)

        @JvmStatic
        fun failStateMessage(message: String, index: Any?, root: Any?, errorType: Any?): Nothing = throw IllegalStateException(
            message + index + root + errorType
        )

        /**
         * errorKind is appended as a character, so 65 adds 'A' rather than "65".
         */
        @JvmStatic
        fun failArgumentChar(message: String, index: Any?, root: Any?, errorType: Any?, errorKind: Int): Nothing = throw IllegalArgumentException(
            message + index + root + errorType + errorKind.toChar()
        )

        @JvmStatic
        fun failArgumentMessage(message: String, index: Any?, root: Any?, c: Any?, errorType: Any?, errorKind: Any?): Nothing = throw IllegalArgumentException(
            message + index + root + c + errorType + errorKind
        )

        /**
         * The throwable becomes the cause, and null is accepted.
         */
        @JvmStatic
        fun failRuntime(message: String, index: Any?, throwable: Throwable?): Nothing = throw RuntimeException(message + index, throwable)

        /**
         * The message is appended to the caller's builder, so that builder is left modified.
         */
        @JvmStatic
        fun failBuilderState(builder: StringBuilder, message: Any?): Nothing = throw IllegalStateException(builder.append(message).toString())

        /**
         * With only a cause, the exception message comes from the cause's toString when the cause
         * is non-null.
         */
        @JvmStatic
        fun failArgumentCause(e: Throwable?): Nothing = throw IllegalArgumentException(e)

        @JvmStatic
        fun failArgumentPair(index: Any?, index2: Any?, message: String): Nothing = throw IllegalArgumentException(
            message + index + index2
        )
    }
}
