/*
 * Gathers unrelated helpers behind one class whose kind field decides which branch i takes.
 * Instance methods pick sans-serif typefaces by weight, wrap an f0_2 in the g0_2 span type, build
 * component instances from a container and log failed module install requests. The companion
 * builds m_2 sessions with a random id and view model providers. It also maps stored keys to
 * ImageFill, ImageFormat and ShadowStyle with fallbacks, parses paths and makes gradient brushes
 * whose offsets pack two floats into a Long. Span deletion runs deleteEmojiSpans first, then
 * startCharacterCount and endCharacterCount when counting code points, then deleteSpansInRange.
 */
package app.helpers

import app.capture.k1_2
import app.capture.m0_2
import app.capture.m_2
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.util.Log
import androidx.camera.core.processing.h_2
import androidx.emoji2.text.f0_2
import androidx.emoji2.text.g0_2
import androidx.emoji2.text.n
import androidx.lifecycle.e1_2
import androidx.lifecycle.h1_2
import androidx.lifecycle.j1_2
import androidx.lifecycle.l_2
import androidx.lifecycle.w0_2
import com.google.android.gms.internal.mlkit_common.zzss
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.components.g_2
import com.google.firebase.components.x_2
import com.google.mlkit.vision.barcode.internal.e_2
import di.TypedProvider
import export.ImageFill
import export.ImageFormat
import export.ShadowStyle
import mlkit.common.j_2
import app.services.i_2
import n6.d_2
import o4.p_2
import o4.q_2
import o4.t_2
import org.json.JSONObject
import si.b0_2
import u6.b_2
import u6.c_2
import viewmodel.ViewModelFactory
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors

// kind selects which behaviour the shared methods of this class take.
class AppHelpers(@JvmField val kind: Int) : i_2, h_2, n, b_2, k7.a_2, i9.d_2, g_2, TypedProvider,
    OnFailureListener, q_2, t_2, kj.a_2 {

    /**
     * Every instance built from JSON has kind 9; the opt reads return defaults instead of throwing
     * when a key is absent.
     */
    constructor(json: JSONObject) : this(9) {
        json.optString("billingPeriod")
        json.optString("priceCurrencyCode")
        json.optString("formattedPrice")
        json.optLong("priceAmountMicros")
        json.optInt("recurrenceMode")
        json.optInt("billingCycleCount")
    }

    /**
     * The g0_2 built here is the span class that deleteSpansInRange collects and removes.
     */
    override fun a(source: f0_2): g0_2 {
        return g0_2(source)
    }

    override fun b(weight: o4.n, style: Int): Typeface {
        return createTypeface(null, weight, style)
    }

    /**
     * Buckets 6 and 7 are not listed and fall through to plain sans-serif, as do values of 11 and
     * above. A weight.a of 350 gives 3 and sans-serif-light; 700 gives 7 and sans-serif.
     */
    override fun e(fontFamily: p_2, weight: o4.n, style: Int): Typeface {
        // Weight buckets of 100 pick the platform sans-serif family name.
        val name = when (weight.a / 100) {
            in 0..<2 -> "sans-serif-thin"
            in 2..<4 -> "sans-serif-light"
            4 -> "sans-serif"
            5 -> "sans-serif-medium"
            in 8..<11 -> "sans-serif-black"
            else -> "sans-serif"
        }
        var resolvedTypeface: Typeface? = null
        if (name.isNotEmpty()) {
            val candidate = createTypeface(name, weight, style)
            // The named candidate is kept only when it differs from both the DEFAULT-based
            // typeface and the unnamed createTypeface result. Otherwise the return below falls
            // back to sans-serif with the same weight and style.
            if (candidate != Typeface.create(Typeface.DEFAULT, android.support.v4.media.session.h_2.u(weight, style))
                && candidate != createTypeface(null, weight, style)
            ) {
                resolvedTypeface = candidate
            }
        }

        return resolvedTypeface ?: createTypeface("sans-serif", weight, style)
    }

    // Only instances of kind 27 fail on finalization.
    fun finalize() {
        if (kind == 27) {
            throw NullPointerException()
        }
    }

    /**
     * Each call makes a new t_2 over its own new single-thread executor.
     */
    override fun get(): Any {
        return com.google.android.datatransport.runtime.t_2(Executors.newSingleThreadExecutor())
    }

    /**
     * Kind 11 yields an e_2 built from the container's j_2. Kind 17 yields an id.d_2 over what
     * container.g returns. Every other kind yields a new AppHelpers of kind 0 after
     * zzss.zzb("common").
     */
    override fun i(container: x_2): Any {
        when (kind) {
            11 -> {
                val context = container.a(j_2::class.java) as j_2
                return e_2(context)
            }
            17 -> {
                val versions = container.g(id.c_2::class.java)
                return id.d_2(versions)
            }
            else -> {
                val context = container.a(j_2::class.java) as j_2
                zzss.zzb("common")
                return AppHelpers(0)
            }
        }
    }

    override fun onFailure(e: Exception) {
        Log.e("OptionalModuleUtils", "Failed to request modules install request", e)
    }

    override fun shutdown() {
        throw NullPointerException()
    }

    companion object {

        @JvmStatic
        fun createSession(
            context: Context,
            contentProvider: m0_2,
            bundle: Bundle?,
            lifecycleState: androidx.lifecycle.q_2,
            metadataProvider: k1_2?
        ): m_2 {
            // Each session gets a fresh random UUID string as its sixth constructor argument.
            val data = UUID.randomUUID().toString()

            return m_2(context, contentProvider, bundle, lifecycleState, metadataProvider, data, null)
        }

        // Bit 2 of mask falls back to the owner's default factory.
        @JvmStatic
        fun viewModelProvider(owner: j1_2, factory: w0_2?, mask: Int): h1_2 {
            // Without bit 2, the caller's factory is used as given, and the !! below throws
            // NullPointerException when it is null. So mask 0 with a null factory fails, while
            // mask 2 replaces the factory before that check.
            var resolvedFactory: e1_2? = factory
            if ((mask and 2) != 0) {
                resolvedFactory = if (owner is l_2) owner.d() else ViewModelFactory.INSTANCE
            }
            // Extras come from owner.e() when owner is an l_2 and from u6.a_2.b otherwise,
            // regardless of mask.
            val extras: c_2 = if (owner is l_2) owner.e() else u6.a_2.b
            return h1_2(owner.g(), resolvedFactory!!, extras)
        }

        @JvmStatic
        fun createTypeface(familyName: String?, weight: o4.n, style: Int): Typeface {
            // Null and empty family names are treated alike. Only style 0 with weight o4.n.d and
            // no family returns Typeface.DEFAULT without computing a style value.
            if (style == 0 && weight == o4.n.d && (familyName == null || familyName.isEmpty())) {
                return Typeface.DEFAULT
            }

            val fontWeight = android.support.v4.media.session.h_2.u(weight, style)
            return if (familyName == null || familyName.isEmpty()) {
                Typeface.defaultFromStyle(fontWeight)
            } else {
                Typeface.create(familyName, fontWeight)
            }
        }

        /**
         * Returns the first entry whose key equals value, and FILL for null or an unknown key. The
         * two finders below follow the same rule with PNG and NONE.
         */
        @JvmStatic
        fun findImageFill(value: String?): ImageFill =
            ImageFill.entries.firstOrNull { it.key == value } ?: ImageFill.FILL

        @JvmStatic
        fun findImageFormat(value: String?): ImageFormat =
            ImageFormat.entries.firstOrNull { it.key == value } ?: ImageFormat.PNG

        @JvmStatic
        fun findShadowStyle(value: String?): ShadowStyle =
            ShadowStyle.entries.firstOrNull { it.key == value } ?: ShadowStyle.NONE

        @JvmStatic
        fun pathFromString(encoded: String): b0_2 {
            val parser = ti.c_2.a
            val input = si.i_2().apply { r1(encoded) }
            return ti.c_2.d(input, false)
        }

        /**
         * Parses the File's path string through pathFromString.
         */
        @JvmStatic
        fun pathFromFile(file: File): b0_2 {
            val separator = b0_2.b
            return pathFromString(file.toString())
        }

        /**
         * Edits only when string is non-null, both limits are non-negative and the selection is a
         * single cursor; any other input returns false without touching the text.
         */
        @JvmStatic
        fun deleteEmojiSpans(editable: d_2, string: Editable?, startLimit: Int, endLimit: Int, forward: Boolean): Boolean {

            if (string == null) {
                return false
            }

            if (startLimit < 0) {
                return false
            }

            if (endLimit < 0) {
                return false
            }

            val start = Selection.getSelectionStart(string)
            val end = Selection.getSelectionEnd(string)
            if (start == -1 || end == -1) {
                return false
            }

            if (start != end) {
                return false
            }

            val startBound: Int
            val endBound: Int
            if (forward) {
                // Counts whole code points; a broken surrogate pair cancels the deletion.
                startBound = startCharacterCount(string, start, startLimit)
                endBound = endCharacterCount(string, end, endLimit)
                if (startBound == -1 || endBound == -1) {
                    return false
                }
            } else {
                // Char counts here are clamped to the text: cursor 5 with startLimit 1 and
                // endLimit 0 gives 4 to 5, and startLimit 9 gives 0 to 5.
                startBound = Math.max(start - startLimit, 0)
                endBound = Math.min(end + endLimit, string.length)
            }
            return deleteSpansInRange(editable, string, startBound, endBound)
        }

        // Returns the index characterCount code points before from, or -1.
        private fun startCharacterCount(string: Editable, from: Int, characterCount: Int): Int {
            // Walking left over the three chars a, high surrogate, low surrogate with from 3 and
            // count 1, index 2 is the low half and index 1 the matching high half, so the result
            // is 1. A lone high surrogate, or a low surrogate at index 0, yields -1.
            var remaining = Math.max(characterCount, 0)
            val length = string.length
            var previousIndex = from
            if (previousIndex < 0 || length < previousIndex || remaining < 0) {
                return -1
            }
            var foundLowSurrogate = false

            while (true) {
                if (remaining == 0) {
                    return previousIndex
                }
                previousIndex -= 1
                if (previousIndex < 0) {
                    // Running past the start counts as reaching index 0 unless half a surrogate
                    // pair is still pending.
                    return if (foundLowSurrogate) -1 else 0
                }
                val element = string[previousIndex]

                if (!foundLowSurrogate) {
                    if (Character.isSurrogate(element)) {
                        if (Character.isHighSurrogate(element)) {
                            return -1
                        }
                        foundLowSurrogate = true
                    } else {
                        remaining--
                    }
                } else {
                    if (!Character.isHighSurrogate(element)) {
                        return -1
                    }
                    remaining--
                    foundLowSurrogate = false
                }
            }
        }

        // Returns the index characterCount code points after from, or -1.
        private fun endCharacterCount(string: Editable, from: Int, characterCount: Int): Int {
            // Walking right over a, high, low with from 1 and count 1, the high half at 1 and the
            // low half at 2 count as one, giving 3. A low surrogate seen first, or a high
            // surrogate as the last char, yields -1.
            var remaining = Math.max(characterCount, 0)
            val length = string.length
            var nextIndex = from
            if (nextIndex < 0 || length < nextIndex || remaining < 0) {
                return -1
            }
            var foundHighSurrogate = false

            while (true) {
                if (remaining == 0) {
                    return nextIndex
                }
                if (nextIndex >= length) {
                    return if (foundHighSurrogate) -1 else length
                }
                val element = string[nextIndex]

                if (!foundHighSurrogate) {
                    if (Character.isSurrogate(element)) {
                        if (Character.isLowSurrogate(element)) {
                            return -1
                        }
                        foundHighSurrogate = true
                    } else {
                        remaining--
                    }
                } else {
                    if (!Character.isLowSurrogate(element)) {
                        return -1
                    }
                    remaining--
                    foundHighSurrogate = false
                }
                nextIndex += 1
            }
        }

        private fun deleteSpansInRange(editable: d_2, string: Editable, left: Int, right: Int): Boolean {
            // Only g0_2 spans overlapping left to right count; if there are none, nothing is
            // deleted and false is returned.
            val spans = string.getSpans(left, right, g0_2::class.java)
            if (spans.isNullOrEmpty()) {
                return false
            }

            var leftBound = left
            var rightBound = right
            // Widens the range to cover every found span whole. A range of 4 to 5 with a span from
            // 3 to 7 deletes 3 to 7, so no span is cut in half.
            for (span in spans) {
                val spanStart = string.getSpanStart(span)
                val spanEnd = string.getSpanEnd(span)

                leftBound = Math.min(spanStart, leftBound)
                rightBound = Math.max(spanEnd, rightBound)
            }

            // Clamping keeps the widened range inside the text before the delete.
            val left = Math.max(leftBound, 0)
            val right = Math.min(rightBound, string.length)

            editable.beginBatchEdit()
            string.delete(left, right)
            editable.endBatchEdit()

            return true
        }

        // Offsets are packed with x in the high and y in the low 32 bits.
        @JvmStatic
        fun createLinearGradient(stops: List<*>): i3.b0_2 {
            // Start is x 0, y 0 and end is x positive infinity, y 0, so this gradient runs
            // horizontally across the whole width.
            val start = (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
            val end = (Float.POSITIVE_INFINITY.toRawBits().toLong() shl 32) or
                (0.0f.toRawBits().toLong() and 0xffffffffL)
            return i3.b0_2(stops, start, end)
        }

        // Bits 2 and 4 of mask select the default center (both coordinates NaN) and radius.
        @JvmStatic
        fun createRadialGradient(stops: List<*>, center: Long, radius: Float, mask: Int): i3.m0_2 {
            val resolvedCenter = if ((mask and 2) != 0) 9205357640488583168L else center
            // With mask 0, both caller values pass through; the default radius is positive
            // infinity.
            val resolvedRadius = if ((mask and 4) != 0) Float.POSITIVE_INFINITY else radius
            return i3.m0_2(stops, resolvedCenter, resolvedRadius)
        }

        // Bits 2 and 4 of mask select the default start and end y.
        @JvmStatic
        fun createLinearGradientAt(stops: List<*>, y0: Float, y1: Float, mask: Int): i3.b0_2 {
            // x is 0 at both ends, so only y varies and the gradient is vertical. Mask 14 from the
            // book-finish card gives y from 0 to positive infinity.
            val startY = if ((mask and 2) != 0) 0.0f else y0
            val endY = if ((mask and 4) != 0) Float.POSITIVE_INFINITY else y1
            // The low half is masked with 0xffffffffL because toLong sign-extends. A negative y
            // such as -1.0f has a negative raw Int, and without the mask its extended high bits
            // would overwrite x.
            val start = (0.0f.toRawBits().toLong() shl 32) or (startY.toRawBits().toLong() and 0xffffffffL)
            val end = (0.0f.toRawBits().toLong() shl 32) or (endY.toRawBits().toLong() and 0xffffffffL)
            return i3.b0_2(stops, start, end)
        }
    }
}
