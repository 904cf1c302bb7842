/*
 * Implements many unrelated single-argument bodies behind one Function1. switchIndex picks the
 * body, and the three captured values are cast to whatever types that body needs. invoke is the
 * single entry point: indices 0 to 16 run inline, 17 to 27 delegate to private helpers, and every
 * other index falls to the semantics body at the end. The bodies cover text-field drawing and key
 * commands, context menu building, scroll and fling handling, lifecycle observers, camera preview
 * setup, lazy list emission and app callbacks that update state holders or launch coroutines. Most
 * bodies return Unit; a few return a computed value such as a range, a view or an image state.
 */
package androidx.compose.foundation.text.selection

import android.app.RemoteAction
import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.layout.b2_2
import androidx.compose.foundation.layout.b3_2
import androidx.compose.foundation.layout.f2_2
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.zalnelor.fireflybookdiary.data.CatalogTaxonomyKind
import com.zalnelor.fireflybookdiary.data.MetadataSuggestionKind
import com.zalnelor.fireflybookdiary.data.ServerBookRecommendation
import com.zalnelor.fireflybookdiary.data.activeMetadataSuggestionQuery
import com.zalnelor.fireflybookdiary.data.activeTaxonomyQuery
import com.zalnelor.fireflybookdiary.data.importer.ImportCatalogMatch
import com.zalnelor.fireflybookdiary.data.importer.LibraryCsvImporter
import com.zalnelor.fireflybookdiary.ui.calendar.ReadingMomentRequest
import app.firefly.ui.ActionTarget
import app.firefly.ui.BookViewModel
import app.firefly.ui.ItemAction
import app.firefly.ui.aa_2
import app.firefly.ui.cg_2
import app.firefly.ui.dn
import app.firefly.ui.sc_2
import app.firefly.ui.sf_2
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors
import app.animation.c2_2
import kotlin.jvm.internal.Ref
import app.compose.g2_2
import app.compose.q4_2
import app.gesture.n3_2
import app.gesture.s2_2
import app.material.k9_2
import app.material.n6_2
import app.material.oa_2
import app.material.s7_2
import app.material.xc
import app.stats.ui.h3_2

/**
 * Shared implementation of several single-argument lambdas.
 * [switchIndex] selects the body; the three captured values are cast per body.
 */
@Suppress("UNCHECKED_CAST")
class j0_2(
    val captured: Any?,
    val capturedSecond: Any?,
    val capturedThird: Any?,
    val switchIndex: Int,
) : Function1<Any?, Any?> {

    /**
     * Reorders its arguments into the captured slots for body 3, which reads target from captured,
     * the replacement style from capturedSecond and the flag from capturedThird; changing this
     * order breaks the casts in that body.
     */
    constructor(
        previousWasTarget: Ref.BooleanRef,
        target: l4.e_2,
        replacementStyle: l4.n0_2?,
    ) : this(target, replacementStyle, previousWasTarget, 3)

    /**
     * Feeds invokeScrollBy (index 21). The n3_2 parameter is dropped and never stored, so the
     * slots hold scroll logic, job and scope in the order the helper casts them.
     */
    constructor(
        scrollingLogic: q0.s_2,
        unused: n3_2,
        job: vh.w1_2,
        scrollScope: q0.n1_2,
    ) : this(scrollingLogic, job, scrollScope, 21)

    /**
     * Feeds invokeAnimationFrame (index 22). The q0.v_2 parameter is dropped, so previous value,
     * scroll scope and velocity land in the three slots in the order the helper reads them.
     */
    constructor(
        previousValue: Ref.FloatRef,
        scrollScope: s2_2,
        velocity: Ref.FloatRef,
        unused: q0.v_2,
    ) : this(previousValue, scrollScope, velocity, 22)

    /**
     * Passes three colors from the captured set (fields a, f and j) and two fractions read from
     * state holders to jf.a_2.h. Both fractions are read on every call, so each draw uses their
     * current values.
     */
    private fun invokeDraw(arg: Any?): Any? {
        val colors = captured as u1.t1_2
        val firstFraction = capturedSecond as q4_2
        val secondFraction = capturedThird as q4_2
        val drawScope = arg as k3.f_2
        jf.a_2.h(
            drawScope, colors.a, colors.f, colors.j,
            (firstFraction.value as Number).toFloat(),
            (secondFraction.value as Number).toFloat(),
            true,
            i3.o0_2.t(colors.n) > 0.5f,
        )
        return Unit
    }

    /**
     * Forwards the typed text unchanged, then forwards the query derived from that text and the
     * captured MetadataSuggestionKind. Raw text always goes first, so the first listener has
     * already seen the text when the derived query arrives.
     */
    private fun invokeMetadataQuery(arg: Any?): Any? {
        val onQueryChange = captured as (Any?) -> Any?
        val onActiveQueryChange = capturedSecond as (Any?) -> Any?
        val kind = capturedThird as MetadataSuggestionKind
        val text = arg as String
        onQueryChange(text)
        onActiveQueryChange(activeMetadataSuggestionQuery(text, kind))
        return Unit
    }

    /**
     * Same flow as invokeMetadataQuery, but the derived query comes from activeTaxonomyQuery with
     * the captured CatalogTaxonomyKind.
     */
    private fun invokeTaxonomyQuery(arg: Any?): Any? {
        val onQueryChange = captured as (Any?) -> Any?
        val onActiveQueryChange = capturedSecond as (Any?) -> Any?
        val kind = capturedThird as CatalogTaxonomyKind
        val text = arg as String
        onQueryChange(text)
        onActiveQueryChange(activeTaxonomyQuery(text, kind))
        return Unit
    }

    /**
     * Emits one lazy-list entry per element of the captured list, giving listScope.a the count
     * together with key and content-type providers.
     */
    private fun invokeLazyItems(arg: Any?): Any? {
        val items = captured as List<Any?>
        val onItemClick = capturedSecond as (Any?) -> Any?
        val selectedItem = capturedThird as Int?
        val listScope = arg as u0.z_2
        val keyFactory = c2_2(20)
        // Count, keys, content types and item content are all built from the same items instance,
        // so every position the list asks for maps to the same element in each of them.
        val count = items.size
        val keys = g5.h_2(12, keyFactory, items)
        val contentTypes = com.zalnelor.fireflybookdiary.ui.calendar.n0_2(items, 29)
        val itemContent = gf.v_2(items, onItemClick, selectedItem)
        // The item content is wrapped with a fixed integer key and a true flag. Keep the key
        // stable, because the wrapper is rebuilt on every call with this same value.
        listScope.a(count, keys, contentTypes, w2.c_2(itemContent, true, -632812321))
        return Unit
    }

    /**
     * Runs one scroll step through the captured scrolling logic and cancels the captured job if
     * the step was not fully consumed.
     */
    private fun invokeScrollBy(arg: Any?): Any? {
        val scrollingLogic = captured as q0.s_2
        val job = capturedSecond as vh.w1_2
        val scrollScope = capturedThird as q0.n1_2
        val delta = arg as Float
        // The sign flips the delta when e0 is false and flips the result back after consumption.
        // Example: delta 10 with e0 false gives scaledDelta -10; if the chain returns -4, consumed
        // is 4.
        val sign: Float
        if (scrollingLogic.e0) {
            sign = 1.0f
        } else {
            sign = -1.0f
        }
        val scaledDelta = sign * delta
        val logic = scrollingLogic.d0
        // The delta passes through the h, e, scrollScope.a, e and g calls in that order. The final
        // multiplication by sign restores the caller's direction, so consumed and delta can be
        // compared.
        val consumed = logic.g(logic.e(scrollScope.a(logic.e(logic.h(scaledDelta))))) * sign
        // Absolute values make the check work in both directions. With consumed 4 and delta 10 the
        // job is cancelled; with consumed 10 and delta 10 it keeps running.
        if (Math.abs(consumed) < Math.abs(delta)) {
            val message = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + delta + ")"
            val exception = CancellationException(message)
            // initCause may be called at most once on a Throwable, so setting the cause to null
            // here fixes it as absent before the exception is handed to the job.
            exception.initCause(null)
            job.cancel(exception)
        }
        return Unit
    }

    /**
     * Handles one animation frame. It scrolls by the change since the last frame, records the new
     * value and velocity, and calls animationScope.a() when too much of the change went
     * unconsumed.
     */
    private fun invokeAnimationFrame(arg: Any?): Any? {
        val previousValue = captured as Ref.FloatRef
        val scrollScope = capturedSecond as s2_2
        val velocity = capturedThird as Ref.FloatRef
        val animationScope = arg as k0.i_2
        // Example: previous value 100 and current value 130 give a delta of 30. If the scroll
        // consumes 20, the gap of 10 exceeds 0.5, so animationScope.a() is called on this frame.
        val delta = (animationScope.e.value as Number).toFloat() - previousValue.element
        val consumed = scrollScope.f(delta)
        // The previous value is updated after scrolling, so the next frame's delta is measured
        // from this frame's animated value and not from the start.
        previousValue.element = (animationScope.e.value as Number).toFloat()
        // Velocity is taken from the animation's own state through animationScope.a.b() at
        // animationScope.f, so the caller can read it after the loop ends.
        velocity.element = (animationScope.a.b().invoke(animationScope.f) as Number).toFloat()
        // A 0.5 tolerance leaves small unconsumed remainders alone; only a gap larger than half a
        // unit triggers the call.
        if (Math.abs(delta - consumed) > 0.5f) {
            animationScope.a()
        }
        return Unit
    }

    /**
     * Adds the pointer change to the captured tracker, computes a velocity capped by the view
     * configuration value, resets the tracker and sends the result to the draggable's channel when
     * one exists.
     */
    private fun invokeVelocity(arg: Any?): Any? {
        val tracker = captured as androidx.camera.core.streamsharing.l_2
        val yTracker = tracker.c as x3.d_2
        val xTracker = tracker.b as x3.d_2
        val node = capturedSecond as w3.y_2
        val draggable = capturedThird as q0.r0_2
        qd.f_2.m(tracker, arg as w3.u_2, 0L)
        // The same maximum is used for both axes, so horizontal and vertical velocities share one
        // cap.
        val maximumVelocity = node.viewConfiguration.e()
        val maxVelocity = a.a_2.b(maximumVelocity, maximumVelocity)
        // Both components must be strictly positive. A zero, negative or NaN maximum fails the >
        // test and produces the message passed to z3.a_2.b.
        if (!(c5.t_2.b(maxVelocity) > 0.0f) || !(c5.t_2.c(maxVelocity) > 0.0f)) {
            z3.a_2.b("maximumVelocity should be a positive value. You specified=" + c5.t_2.g(maxVelocity))
        }
        // The x tracker gets the first component of the cap and the y tracker the second. The two
        // results are packed back in x, y order.
        val velocity = a.a_2.b(xTracker.b(c5.t_2.b(maxVelocity)), yTracker.b(c5.t_2.c(maxVelocity)))
        // Both axes' sample arrays are nulled out, their counters set to 0 and tracker.a set to 0L
        // after the reading, so the next gesture starts with no old samples.
        kotlin.collections.m_2.O(xTracker.d, null)
        xTracker.e = 0
        kotlin.collections.m_2.O(yTracker.d, null)
        yTracker.e = 0
        tracker.a = 0L
        // When i0 is null, the velocity is still computed and the tracker is still reset, but
        // nothing is sent.
        val channel = draggable.i0
        if (channel != null) {
            // NaN components are sent as zero
            val cleanedVelocity = a.a_2.b(
                if (c5.t_2.b(velocity).isNaN()) 0.0f else c5.t_2.b(velocity),
                if (!c5.t_2.c(velocity).isNaN()) c5.t_2.c(velocity) else 0.0f,
            )
            channel.c(q0.c0_2(cleanedVelocity))
        }
        return Unit
    }

    /**
     * Creates a shared holder and passes it both to the s6.a_2 observer and to the returned
     * b7.k_2. That object also receives the owner and the observer, so both sides refer to the
     * same instances.
     */
    private fun invokeLifecycleEffect(arg: Any?): Any? {
        val lifecycleOwner = captured as androidx.lifecycle.x_2
        val callback = capturedSecond as s6.d_2
        val onEvent = capturedThird as (Any?) -> Any?
        val holder = Ref.ObjectRef<Any?>()
        val observer = s6.a_2(callback, holder, onEvent)
        // The observer is handed to lifecycleOwner.a().a before the result is built, so the
        // returned object always refers to an observer that has already been passed on.
        lifecycleOwner.a().a(observer)
        return b7.k_2(lifecycleOwner, observer, holder, 2)
    }

    /**
     * Starts work for the target value in the captured scope through vh.k0_2.r, with an h4.d_2
     * built from the sheet state and target.
     */
    private fun invokeLaunchAnimation(arg: Any?): Any? {
        val scope = captured as vh.g0_2
        val sheetState = capturedSecond as k9_2
        val onFinished = capturedThird as () -> Any?
        val target = arg as Float
        vh.k0_2.r(scope, null, h4.d_2(sheetState, target, null), 3)
            .invokeOnCompletion(n6_2(sheetState, onFinished, 1))
        return Unit
    }

    /**
     * Draws the content while clipping a horizontal band around a label whose size is read from
     * labelSize. When the label has no width, the content is drawn unclipped.
     */
    private fun invokeClippedDraw(arg: Any?): Any? {
        val labelSize = captured as w1.a1_2
        val padding = capturedSecond as f2_2
        val alignment = capturedThird as b3.d_2.a_2
        val drawScope = arg as k3.c_2
        // The packed size keeps the width's float bits in the upper 32 bits and the height's in
        // the lower 32, which is why the width is read with shr 32 and the height with a mask.
        val size = (labelSize.get() as h3.d_2).a
        val labelWidth = java.lang.Float.intBitsToFloat((size shr 32).toInt())
        // Only a positive width enters the clipped path; a zero, negative or NaN width draws the
        // content as is.
        if (labelWidth > 0.0f) {
            val labelPadding = drawScope.g1(s7_2.a)
            val startPadding = drawScope.g1(padding.c(drawScope.layoutDirection))
            val endPadding = drawScope.g1(padding.b(drawScope.layoutDirection))
            // The alignment places the label inside the width left over after both paddings, and
            // the start padding is then added back. Example: width 200 with paddings 16 and 16
            // aligns within 168; a result of 0 gives labelStart 16.
            val labelStart = alignment.a(
                mh.a_2.j0(labelWidth),
                mh.a_2.j0(java.lang.Float.intBitsToFloat((drawScope.c() shr 32).toInt()) - startPadding - endPadding),
                drawScope.layoutDirection,
            ) + startPadding
            val two = 2f
            val halfWidth = labelWidth / two
            val center = labelStart + halfWidth
            // Continuing the example with labelWidth 40 and labelPadding 4: halfWidth is 20 and
            // center is 36, so rawLeft is 12 and rawRight is 60.
            val rawLeft = center - halfWidth - labelPadding
            // The band is clamped to the drawable width, so padding never extends it past 0 on the
            // left or past the drawing width on the right.
            val clipLeft = if (rawLeft < 0.0f) 0.0f else rawLeft
            val rawRight = center + halfWidth + labelPadding
            val drawWidth = java.lang.Float.intBitsToFloat((drawScope.c() shr 32).toInt())
            val clipRight = if (rawRight > drawWidth) drawWidth else rawRight
            val labelHeight = java.lang.Float.intBitsToFloat((size and 0xffffffffL).toInt())
            // The vertical span is centered on y equal to 0 and equals the label height, so half
            // of it lies above the drawing origin.
            val clipTop = -labelHeight / two
            val clipBottom = labelHeight / two
            val drawContext = drawScope.j1()
            // The previous size is captured and drawContext.f().h() is called before clipping. The
            // finally block passes that size to j0.f0_2.x even if drawing throws, so later draws
            // do not keep this clip.
            val previousSize = drawContext.j()
            drawContext.f().h()
            try {
                (drawContext.b as j7.e_2).f(clipLeft, clipTop, clipRight, clipBottom, 0)
                drawScope.O1()
            } finally {
                j0.f0_2.x(drawContext, previousSize)
            }
        } else {
            drawScope.O1()
        }
        return Unit
    }

    /**
     * Builds an a7.p_2 observer from onEvent, hands it to lifecycleOwner.a().a, then returns a
     * b7.k_2 built from onDispose, the owner and the observer, so the returned object refers to
     * the same observer.
     */
    private fun invokeLifecycleObserver(arg: Any?): Any? {
        val lifecycleOwner = captured as androidx.lifecycle.x_2
        val onEvent = capturedSecond as (Any?) -> Any?
        val onDispose = capturedThird as () -> Any?
        val observer = a7.p_2(onEvent, 3)
        lifecycleOwner.a().a(observer)
        return b7.k_2(onDispose, lifecycleOwner, observer, 3)
    }

    /**
     * Dispatches on switchIndex. Each branch casts captured, capturedSecond and capturedThird to
     * its own types, so an instance built with the wrong captures throws a ClassCastException only
     * when invoked.
     */
    override fun invoke(arg: Any?): Any? {
        when (switchIndex) {
            0 -> {
                // If selectionManager.g reports a hit for the change position and hitTarget, the
                // change has a() called on it and the shared flag is set. The flag is never reset
                // here, so one hit keeps it true for the caller.
                val selectionManager = captured as n
                val hitTarget = capturedSecond as f0_2
                val consumed = capturedThird as Ref.BooleanRef
                val change = arg as w3.u_2
                if (selectionManager.g(change.c, hitTarget)) {
                    change.a()
                    consumed.element = true
                }
                return Unit
            }
            1 -> {
                val manager = captured as r1
                val scope = capturedSecond as vh.g0_2
                val context = capturedThird as Context
                // Builds the context menu as: separator, cut, copy, paste, select all, autofill,
                // separator. Each click handler is created even when its entry is left out, and
                // every condition is read from the manager at build time.
                val builder = arg as e1.a_2
                val items = builder.a
                val separator = f1.f_2.b
                items.a(separator)

                // Cut needs everything copy needs plus manager.n being true, so cut never appears
                // without copy.
                val canCut = !l4.w0_2.c(manager.m().b) && (manager.n.value as Boolean) && manager.f !is p4.u_2
                val cutAction = a3.f_2(scope, j1_2(manager, null, 1))
                val cutResources = context.resources
                val cutClick = b2_2(4, cutAction, null)
                if (canCut) {
                    items.a(
                        f1.d_2(
                            f1.e_2.a,
                            cutResources.getString(android.R.string.cut),
                            android.R.attr.actionModeCutDrawable,
                            cutClick,
                        )
                    )
                }

                // Copy requires l4.w0_2.c on the current selection to be false and manager.f not
                // to be a p4.u_2. It does not look at manager.n.
                val canCopy = !l4.w0_2.c(manager.m().b) && manager.f !is p4.u_2
                val copyAction = a3.f_2(scope, j1_2(manager, null, 2))
                val copyResources = context.resources
                val copyClick = b2_2(4, copyAction, null)
                if (canCopy) {
                    items.a(
                        f1.d_2(
                            f1.e_2.b,
                            copyResources.getString(android.R.string.copy),
                            android.R.attr.actionModeCopyDrawable,
                            copyClick,
                        )
                    )
                }

                val clipEntry =
                    if (manager.n.value as Boolean) manager.y.value as androidx.compose.ui.platform.t1_2? else null
                val canPaste = clipEntry != null && clipEntry.a.description.hasMimeType("text/*")
                val pasteAction = a3.f_2(scope, j1_2(manager, null, 3))
                val pasteResources = context.resources
                val pasteClick = b2_2(4, pasteAction, null)
                if (canPaste) {
                    items.a(
                        f1.d_2(
                            f1.e_2.c,
                            pasteResources.getString(android.R.string.paste),
                            android.R.attr.actionModePasteDrawable,
                            pasteClick,
                        )
                    )
                }

                // Select all appears only when l4.w0_2.d of the selection differs from the text
                // length. Example: with 10 characters, a value of 10 hides it and a value of 4
                // shows it.
                val canSelectAll = l4.w0_2.d(manager.m().b) != manager.m().a.b.length
                val selectAllAction = u1_2(manager, 0)
                val selectAllEnabled = u1_2(manager, 1)
                val selectAllResources = context.resources
                // Unlike the other entries, this click helper is given both an enabling callback
                // and an action, built as u1_2 variants 1 and 0.
                val selectAllClick = b2_2(4, selectAllEnabled, selectAllAction)
                if (canSelectAll) {
                    items.a(
                        f1.d_2(
                            f1.e_2.d,
                            selectAllResources.getString(android.R.string.selectAll),
                            android.R.attr.actionModeSelectAllDrawable,
                            selectAllClick,
                        )
                    )
                }

                val autofill = c1.u1_2.Autofill
                // Autofill needs manager.n true and l4.w0_2.c of the selection true, the opposite
                // of the selection test used by cut and copy.
                val canAutofill = (manager.n.value as Boolean) && l4.w0_2.c(manager.m().b)
                val autofillAction = u1_2(manager, 2)
                val autofillResources = context.resources
                val autofillClick = b2_2(4, autofillAction, null)
                if (canAutofill) {
                    items.a(f1.d_2(autofill.a, autofillResources.getString(autofill.b), autofill.c, autofillClick))
                }
                // The closing separator is added even when no entries were added between the two
                // separators.
                items.a(separator)
            }
            2 -> {
                // Draws a text field: at most one highlighted range, an optional clip to the
                // layout bounds, then the text with a brush or a solid color. Nothing is drawn
                // when the state has no layout result.
                val unspecifiedStyle = v4.n.a
                val state = captured as c1.m1_2
                val value = capturedSecond as p4.a0_2
                val offsetMapping = capturedThird as p4.t_2
                val drawScope = arg as k3.f_2
                val layoutResult = state.d()
                if (layoutResult != null) {
                    val canvas = drawScope.j1().f()
                    val selection = (state.A.value as l4.w0_2).a
                    val deletionPreview = (state.B.value as l4.w0_2).a
                    val textLayout = layoutResult.a
                    val multiParagraph = textLayout.b
                    val layoutInput = textLayout.a
                    val paint = state.y
                    val highlightColor = state.z
                    // Ranges are checked in a fixed order: selection, then deletion preview, then
                    // composition. Only the first range that passes the l4.w0_2.c test is
                    // highlighted.
                    if (!l4.w0_2.c(selection)) {
                        paint.g(highlightColor)
                        // Range ends go through offsetMapping.l before the path is requested, so
                        // highlights follow the transformed text and not the raw value.
                        val start = offsetMapping.l(l4.w0_2.f(selection))
                        val end = offsetMapping.l(l4.w0_2.e(selection))
                        // When both mapped ends are equal there is nothing to fill, so no path is
                        // drawn.
                        if (start != end) {
                            canvas.m(textLayout.i(start, end), paint)
                        }
                    } else if (!l4.w0_2.c(deletionPreview)) {
                        val textColor = layoutInput.b.b()
                        // 16 is the unspecified color
                        val baseColor = if (textColor != 16L) textColor else i3.q_2.b
                        // The preview paint scales i3.q_2.e of the base color by 0.2 and combines
                        // it with that color. A value of 1.0 for e therefore gives 0.2.
                        paint.g(i3.q_2.c(i3.q_2.e(baseColor) * 0.2f, baseColor))
                        val start = offsetMapping.l(l4.w0_2.f(deletionPreview))
                        val end = offsetMapping.l(l4.w0_2.e(deletionPreview))
                        if (start != end) {
                            canvas.m(textLayout.i(start, end), paint)
                        }
                    } else if (!l4.w0_2.c(value.b)) {
                        paint.g(highlightColor)
                        val composition = value.b
                        val start = offsetMapping.l(l4.w0_2.f(composition))
                        val end = offsetMapping.l(l4.w0_2.e(composition))
                        if (start != end) {
                            canvas.m(textLayout.i(start, end), paint)
                        }
                    }
                    // Clipping applies only when textLayout.d() is true and layoutInput.f is not
                    // 3. In that case canvas.h() and canvas.e(bounds) run before text is drawn.
                    val clipToBounds = textLayout.d() && layoutInput.f != 3
                    if (clipToBounds) {
                        val layoutSize = textLayout.c
                        // Width and height are turned into float bits and packed with width in the
                        // upper 32 bits. Example: a 300 by 50 layout packs the bits of 300f
                        // shifted up, ORed with the bits of 50f.
                        val widthBits = (layoutSize shr 32).toInt().toFloat().toRawBits().toLong()
                        val bounds = org.jsoup.helper.j_2.b(
                            0L,
                            ((layoutSize and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or
                                (widthBits shl 32),
                        )
                        canvas.h()
                        canvas.e(bounds)
                    }
                    val spanStyle = layoutInput.b.a
                    val decoration = spanStyle.m
                    val foreground = spanStyle.a
                    // Null decoration, shadow and draw style fall back to fixed defaults, so the
                    // two paint calls below always receive non-null values.
                    val textDecoration = decoration ?: v4.l_2.b
                    val spanShadow = spanStyle.n_2
                    val shadow = spanShadow ?: i3.r0_2.d
                    val spanDrawStyle = spanStyle.p
                    val drawStyle = spanDrawStyle ?: k3.k_2.a
                    try {
                        val brush = foreground.d()
                        // With a brush, alpha is 1.0 when foreground is the unspecified instance
                        // and otherwise comes from foreground.a(). Without a brush, the color
                        // falls back to i3.q_2.b in the same case.
                        if (brush != null) {
                            val alpha = if (foreground !== unspecifiedStyle) foreground.a() else 1.0f
                            l4.r_2.j(multiParagraph, canvas, brush, alpha, shadow, textDecoration, drawStyle)
                        } else {
                            val color = if (foreground !== unspecifiedStyle) foreground.c() else i3.q_2.b
                            l4.r_2.i(multiParagraph, canvas, color, shadow, textDecoration, drawStyle)
                        }
                    } finally {
                        // canvas.q() runs in finally only when the clip path ran canvas.h(), so
                        // the two calls stay paired even if painting throws.
                        if (clipToBounds) {
                            canvas.q()
                        }
                    }
                }
                return Unit
            }
            // Replaces an annotated range that directly follows the target range, when it has the
            // target's exact bounds and holds an n0_2, with the replacement style or a default
            // n0_2.
            3 -> {
                val previousWasTarget = capturedThird as Ref.BooleanRef
                val target = captured as l4.e_2
                val replacementStyle = capturedSecond as l4.n0_2?
                val range = arg as l4.e_2
                val result: l4.e_2
                // Example: the sequence target(0..5), style(0..5) first returns target unchanged
                // and sets the flag. The second call sees the flag, an n0_2 and matching bounds,
                // so it returns the replacement over 0..5.
                if (previousWasTarget.element) {
                    val item = range.a
                    val end = range.c
                    val start = range.b
                    if (item is l4.n0_2 && start == target.b && end == target.c) {
                        result = l4.e_2(
                            replacementStyle
                                ?: l4.n0_2(
                                    0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                                    null, null, 65535,
                                ),
                            start,
                            end,
                        )
                    } else {
                        result = range
                    }
                } else {
                    result = range
                }
                // The flag is updated after the result is chosen, so it always describes the
                // element just processed and affects only the next call.
                previousWasTarget.element = target == range
                return result
            }
            // Turns the command list into a new value with processor.g, tells the session when one
            // is stored, then reports the value to the callback.
            4 -> {
                val processor = captured as n6.a_2
                val onValueChange = capturedSecond as (Any?) -> Any?
                val sessionRef = capturedThird as Ref.ObjectRef<Any?>
                val commands = arg as List<Any?>
                // The session is read from the shared reference on every call, so a session
                // cleared elsewhere is skipped without error.
                val session = sessionRef.element as p4.f0_2?
                val newValue = processor.g(commands)
                session?.a(null, newValue)
                onValueChange(newValue)
            }
            // Runs one keyboard command against the prepared selection or the key input. Many
            // branches first set preparedSelection.e.a to null, and most cursor moves do nothing
            // on empty text.
            5 -> {
                val command = captured as c1.c1_2
                val keyInput = capturedSecond as c1.c2_2
                val consumed = capturedThird as Ref.BooleanRef
                val preparedSelection = arg as g1_2
                // The switch map turns the command's ordinal into the branch numbers below. Any
                // command the map does not cover lands in the else branch.
                when (c1.b2_2.`$SwitchMap$c1$c1_2`[command.ordinal]) {
                    1 -> keyInput.b.d(false)
                    2 -> keyInput.b.o()
                    3 -> keyInput.b.f()
                    4 -> {
                        preparedSelection.e.a = null
                        if (preparedSelection.g.b.length > 0) {
                            // When l4.w0_2.c of the selection holds, i() is called. Otherwise the
                            // cursor collapses to the selection start if f() is true, or to its
                            // end if not.
                            if (l4.w0_2.c(preparedSelection.f)) {
                                preparedSelection.i()
                            } else {
                                val reversed = preparedSelection.f()
                                val selection = preparedSelection.f
                                if (reversed) {
                                    val start = l4.w0_2.f(selection)
                                    preparedSelection.q(start, start)
                                } else {
                                    val end = l4.w0_2.e(selection)
                                    preparedSelection.q(end, end)
                                }
                            }
                        }
                    }
                    // Mirror of branch 4: it calls m() instead of i() and collapses to the
                    // opposite edge for each result of f().
                    5 -> {
                        preparedSelection.e.a = null
                        if (preparedSelection.g.b.length > 0) {
                            if (l4.w0_2.c(preparedSelection.f)) {
                                preparedSelection.m()
                            } else {
                                val reversed = preparedSelection.f()
                                val selection = preparedSelection.f
                                if (reversed) {
                                    val end = l4.w0_2.e(selection)
                                    preparedSelection.q(end, end)
                                } else {
                                    val start = l4.w0_2.f(selection)
                                    preparedSelection.q(start, start)
                                }
                            }
                        }
                    }
                    // f() picks between offsets e() and d(). A null offset leaves the selection
                    // unchanged, and the inner length check repeats the outer one.
                    6 -> {
                        val cache = preparedSelection.e
                        cache.a = null
                        val text = preparedSelection.g.b
                        if (text.length > 0) {
                            if (preparedSelection.f()) {
                                cache.a = null
                                if (text.length > 0) {
                                    val offset = preparedSelection.e()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        preparedSelection.q(position, position)
                                    }
                                }
                            } else {
                                cache.a = null
                                if (text.length > 0) {
                                    val offset = preparedSelection.d()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        preparedSelection.q(position, position)
                                    }
                                }
                            }
                        }
                    }
                    // Mirror of branch 6 with e() and d() swapped for each result of f().
                    7 -> {
                        val cache = preparedSelection.e
                        cache.a = null
                        val text = preparedSelection.g.b
                        if (text.length > 0) {
                            if (preparedSelection.f()) {
                                cache.a = null
                                if (text.length > 0) {
                                    val offset = preparedSelection.d()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        preparedSelection.q(position, position)
                                    }
                                }
                            } else {
                                cache.a = null
                                if (text.length > 0) {
                                    val offset = preparedSelection.e()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        preparedSelection.q(position, position)
                                    }
                                }
                            }
                        }
                    }
                    8 -> preparedSelection.l()
                    9 -> preparedSelection.j()
                    // Branches 10 and 11 ask g for a position one step back or forward using
                    // layout c. Without a layout, or on empty text, the selection stays where it
                    // is.
                    10 -> {
                        if (preparedSelection.g.b.length > 0) {
                            val layout = preparedSelection.c
                            if (layout != null) {
                                val position = preparedSelection.g(layout, -1)
                                preparedSelection.q(position, position)
                            }
                        }
                    }
                    11 -> {
                        if (preparedSelection.g.b.length > 0) {
                            val layout = preparedSelection.c
                            if (layout != null) {
                                val position = preparedSelection.g(layout, 1)
                                preparedSelection.q(position, position)
                            }
                        }
                    }
                    // Branches 12 and 13 work like 10 and 11 but use the layout state i with h.
                    12 -> {
                        if (preparedSelection.g.b.length > 0) {
                            val layoutState = preparedSelection.i
                            if (layoutState != null) {
                                val position = preparedSelection.h(layoutState, -1)
                                preparedSelection.q(position, position)
                            }
                        }
                    }
                    13 -> {
                        if (preparedSelection.g.b.length > 0) {
                            val layoutState = preparedSelection.i
                            if (layoutState != null) {
                                val position = preparedSelection.h(layoutState, 1)
                                preparedSelection.q(position, position)
                            }
                        }
                    }
                    14 -> preparedSelection.o()
                    15 -> preparedSelection.n()
                    // Branches 16 and 17 choose between o() and n() based on f(), in opposite
                    // orders.
                    16 -> {
                        preparedSelection.e.a = null
                        if (preparedSelection.g.b.length > 0) {
                            if (preparedSelection.f()) {
                                preparedSelection.o()
                            } else {
                                preparedSelection.n()
                            }
                        }
                    }
                    17 -> {
                        preparedSelection.e.a = null
                        if (preparedSelection.g.b.length > 0) {
                            if (preparedSelection.f()) {
                                preparedSelection.n()
                            } else {
                                preparedSelection.o()
                            }
                        }
                    }
                    // Branch 18 collapses to offset 0. Branch 19 collapses to the text length, so
                    // 12 characters give q(12, 12).
                    18 -> {
                        preparedSelection.e.a = null
                        if (preparedSelection.g.b.length > 0) {
                            preparedSelection.q(0, 0)
                        }
                    }
                    19 -> {
                        preparedSelection.e.a = null
                        val text = preparedSelection.g
                        if (text.b.length > 0) {
                            val length = text.b.length
                            preparedSelection.q(length, length)
                        }
                    }
                    // Branches 20 to 25 build commands from a1.a_2 with different codes and send
                    // them to keyInput.a only when preparedSelection.a returns a non-null list.
                    20 -> {
                        val commands = preparedSelection.a(a1.a_2(14))
                        if (commands != null) {
                            keyInput.a(commands)
                        }
                    }
                    21 -> {
                        val commands = preparedSelection.a(a1.a_2(15))
                        if (commands != null) {
                            keyInput.a(commands)
                        }
                    }
                    22 -> {
                        val commands = preparedSelection.a(a1.a_2(16))
                        if (commands != null) {
                            keyInput.a(commands)
                        }
                    }
                    23 -> {
                        val commands = preparedSelection.a(a1.a_2(17))
                        if (commands != null) {
                            keyInput.a(commands)
                        }
                    }
                    24 -> {
                        val commands = preparedSelection.a(a1.a_2(18))
                        if (commands != null) {
                            keyInput.a(commands)
                        }
                    }
                    25 -> {
                        val commands = preparedSelection.a(a1.a_2(19))
                        if (commands != null) {
                            keyInput.a(commands)
                        }
                    }
                    // When keyInput.e is false, a newline is sent as a command. Otherwise the
                    // keyboard action handler runs for the current IME action and its result
                    // decides whether the key counts as consumed.
                    26 -> {
                        if (!keyInput.e) {
                            keyInput.a(android.support.v4.media.session.h_2.I(p4.a_2("\n", 1)))
                        } else {
                            val keyboardActions = keyInput.a.x
                            val imeAction = keyInput.l
                            consumed.element = keyboardActions.b.r.b(imeAction)
                        }
                    }
                    // Tab is inserted only when keyInput.e is false. Otherwise consumed is set to
                    // false, so the key is reported as not handled.
                    27 -> {
                        if (!keyInput.e) {
                            keyInput.a(android.support.v4.media.session.h_2.I(p4.a_2("\t", 1)))
                        } else {
                            consumed.element = false
                        }
                    }
                    // Selects the whole text from 0 to its length. Empty text leaves the selection
                    // as it is.
                    28 -> {
                        preparedSelection.e.a = null
                        val text = preparedSelection.g
                        if (text.b.length > 0) {
                            preparedSelection.q(0, text.b.length)
                        }
                    }
                    // Branches 29 to 44 repeat the moves of branches 4 to 19 and then call p().
                    // Keep both groups in step when changing a move.
                    29 -> {
                        preparedSelection.i()
                        preparedSelection.p()
                    }
                    30 -> {
                        preparedSelection.m()
                        preparedSelection.p()
                    }
                    31 -> {
                        val cache = preparedSelection.e
                        cache.a = null
                        val text = preparedSelection.g.b
                        if (text.length > 0) {
                            if (preparedSelection.f()) {
                                cache.a = null
                                if (text.length > 0) {
                                    val offset = preparedSelection.e()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        preparedSelection.q(position, position)
                                    }
                                }
                            } else {
                                cache.a = null
                                if (text.length > 0) {
                                    val offset = preparedSelection.d()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        preparedSelection.q(position, position)
                                    }
                                }
                            }
                        }
                        preparedSelection.p()
                    }
                    32 -> {
                        val cache = preparedSelection.e
                        cache.a = null
                        val text = preparedSelection.g.b
                        if (text.length > 0) {
                            if (preparedSelection.f()) {
                                cache.a = null
                                if (text.length > 0) {
                                    val offset = preparedSelection.d()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        preparedSelection.q(position, position)
                                    }
                                }
                            } else {
                                cache.a = null
                                if (text.length > 0) {
                                    val offset = preparedSelection.e()
                                    if (offset != null) {
                                        val position = offset.toInt()
                                        preparedSelection.q(position, position)
                                    }
                                }
                            }
                        }
                        preparedSelection.p()
                    }
                    33 -> {
                        preparedSelection.l()
                        preparedSelection.p()
                    }
                    34 -> {
                        preparedSelection.j()
                        preparedSelection.p()
                    }
                    35 -> {
                        preparedSelection.o()
                        preparedSelection.p()
                    }
                    36 -> {
                        preparedSelection.n()
                        preparedSelection.p()
                    }
                    37 -> {
                        preparedSelection.e.a = null
                        if (preparedSelection.g.b.length > 0) {
                            if (preparedSelection.f()) {
                                preparedSelection.o()
                            } else {
                                preparedSelection.n()
                            }
                        }
                        preparedSelection.p()
                    }
                    38 -> {
                        preparedSelection.e.a = null
                        if (preparedSelection.g.b.length > 0) {
                            if (preparedSelection.f()) {
                                preparedSelection.n()
                            } else {
                                preparedSelection.o()
                            }
                        }
                        preparedSelection.p()
                    }
                    39 -> {
                        if (preparedSelection.g.b.length > 0) {
                            val layout = preparedSelection.c
                            if (layout != null) {
                                val position = preparedSelection.g(layout, -1)
                                preparedSelection.q(position, position)
                            }
                        }
                        preparedSelection.p()
                    }
                    40 -> {
                        if (preparedSelection.g.b.length > 0) {
                            val layout = preparedSelection.c
                            if (layout != null) {
                                val position = preparedSelection.g(layout, 1)
                                preparedSelection.q(position, position)
                            }
                        }
                        preparedSelection.p()
                    }
                    41 -> {
                        if (preparedSelection.g.b.length > 0) {
                            val layoutState = preparedSelection.i
                            if (layoutState != null) {
                                val position = preparedSelection.h(layoutState, -1)
                                preparedSelection.q(position, position)
                            }
                        }
                        preparedSelection.p()
                    }
                    42 -> {
                        if (preparedSelection.g.b.length > 0) {
                            val layoutState = preparedSelection.i
                            if (layoutState != null) {
                                val position = preparedSelection.h(layoutState, 1)
                                preparedSelection.q(position, position)
                            }
                        }
                        preparedSelection.p()
                    }
                    43 -> {
                        preparedSelection.e.a = null
                        if (preparedSelection.g.b.length > 0) {
                            preparedSelection.q(0, 0)
                        }
                        preparedSelection.p()
                    }
                    44 -> {
                        preparedSelection.e.a = null
                        val text = preparedSelection.g
                        if (text.b.length > 0) {
                            val length = text.b.length
                            preparedSelection.q(length, length)
                        }
                        preparedSelection.p()
                    }
                    // Collapses to the value in the lower 32 bits of the packed selection.
                    // Example: a selection packing 3 high and 7 low gives q(7, 7).
                    45 -> {
                        preparedSelection.e.a = null
                        if (preparedSelection.g.b.length > 0) {
                            val selection = preparedSelection.f
                            val end = (0xffffffffL and selection).toInt()
                            preparedSelection.q(end, end)
                        }
                    }
                    // First records the current value, text and selection through history.a. It
                    // then moves the top undo entry onto the redo stack and restores the entry
                    // below it.
                    46 -> {
                        val history = keyInput.h
                        history?.a(p4.a0_2.a(preparedSelection.h, preparedSelection.g, preparedSelection.f, 4))
                        val undoManager = keyInput.h
                        if (undoManager != null) {
                            val undoTop = undoManager.a
                            var restored: p4.a0_2? = null
                            // Undo needs at least two entries. A top entry with nothing below
                            // restores nothing and leaves both stacks unchanged.
                            if (undoTop != null) {
                                val below = undoTop.b as a8.p0_2?
                                if (below != null) {
                                    undoManager.a = below
                                    // c tracks the total text length held on the undo stack. It
                                    // drops by the undone entry's length here and grows by the
                                    // redone entry's length in branch 47.
                                    undoManager.c -= (undoTop.c as p4.a0_2).a.b.length
                                    val undone = undoTop.c as p4.a0_2
                                    val redoTop = undoManager.b
                                    undoManager.b = a8.p0_2(redoTop, false, undone, 15)
                                    restored = below.c as p4.a0_2
                                }
                            }
                            if (restored != null) {
                                keyInput.k.invoke(restored)
                            }
                        }
                    }
                    // Redo pops the top redo entry, pushes it back onto the undo stack, adds its
                    // length to c and restores it. An empty redo stack does nothing.
                    47 -> {
                        val undoManager = keyInput.h
                        if (undoManager != null) {
                            val redoTop = undoManager.b
                            var restored: p4.a0_2? = null
                            if (redoTop != null) {
                                undoManager.b = redoTop.b as a8.p0_2?
                                val redone = redoTop.c as p4.a0_2
                                val undoTop = undoManager.a
                                undoManager.a = a8.p0_2(undoTop, false, redone, 15)
                                val storedSize = undoManager.c
                                undoManager.c = redone.a.b.length + storedSize
                                restored = redoTop.c as p4.a0_2
                            }
                            if (restored != null) {
                                keyInput.k.invoke(restored)
                            }
                        }
                    }
                    // Commands 48 and 49 are accepted without any effect.
                    48, 49 -> {}
                    else -> {
                        // An unmapped command calls ti.e_2.b() and returns null instead of Unit,
                        // the only branch of this body that does so.
                        ti.e_2.b()
                        return null
                    }
                }
                return Unit
            }
            // Unpacks the reading request, launches the aa_2 work in the view model's scope with
            // ci.d_2.c, then calls p() and q() on the sheet state and hides the dialog.
            6 -> {
                val viewModel = captured as BookViewModel
                val sheetState = capturedSecond as h3_2
                val showDialog = capturedThird as g2_2
                val request = arg as ReadingMomentRequest
                // Destructuring follows the request's component order, not these local names. The
                // values reach aa_2 in a different order than they are unpacked.
                val (text, firstCount, secondCount, format, firstAmount, secondAmount, firstId, secondId) = request
                vh.k0_2.r(
                    androidx.lifecycle.x0_2.i(viewModel),
                    ci.d_2.c,
                    aa_2(viewModel, firstId, secondId, secondCount, format, text, firstCount, firstAmount, secondAmount, null),
                    2,
                )
                // These calls run right after the launch returns, not after the launched work
                // finishes.
                sheetState.p()
                sheetState.q()
                showDialog.value = false
            }
            // Builds a camera preview view that fills its parent and starts binding the camera
            // once the provider future resolves. The view is returned before the camera is ready.
            7 -> {
                val lifecycleOwner = captured as androidx.lifecycle.x_2
                val cameraState = capturedSecond as g2_2
                val onResult = capturedThird as (Any?) -> Any?
                val context = arg as Context
                val view: View = androidx.camera.view.p_2(context)
                view.layoutParams = ViewGroup.LayoutParams(-1, -1)
                // A new single-thread executor is created on every call and handed to the
                // completion callback.
                val executor = Executors.newSingleThreadExecutor()
                val providerHolder = androidx.camera.lifecycle.h_2.g
                // The provider future is created at most once under the holder's lock and kept in
                // providerHolder.b, so later calls reuse the same pending future.
                val providerFuture = synchronized(providerHolder.a) {
                    var pending = providerHolder.b
                    if (pending == null) {
                        val cameraX = z.b0_2(context)
                        pending = u3.c_2.u(androidx.camera.core.imagecapture.h_2(2, providerHolder, cameraX))
                        providerHolder.b = pending
                    }
                    pending
                }
                val contextFactory = androidx.camera.lifecycle.g_2(context, 0)
                val transform = androidx.activity.g0_2(contextFactory, 2)
                val directExecutor = mh.a_2.y()
                // The future's result is transformed on a direct executor, while the completion
                // callback is dispatched on the context's main executor.
                val cameraProviderFuture = androidx.camera.core.impl.utils.futures.i_2.f(
                    providerFuture,
                    wc.c_2(transform, 8),
                    directExecutor,
                )
                cameraProviderFuture.b(
                    c0.f_2(cameraProviderFuture, executor, lifecycleOwner, view, cameraState, onResult, 2),
                    ContextCompat.getMainExecutor(context),
                )
                return view
            }
            // Clears the pending state before showing a short toast with the captured message.
            8 -> {
                val context = captured as Context
                val message = capturedSecond as String?
                val pendingState = capturedThird as g2_2
                pendingState.value = null
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
            // Opens the book when the recommendation has a local id above 0. An id of 0 or less
            // does nothing, and a missing id stores the recommendation as the current selection.
            // captured is not read here.
            9 -> {
                val onOpenBook = capturedSecond as (Any?) -> Any?
                val selectedRecommendation = capturedThird as g2_2
                val recommendation = arg as ServerBookRecommendation
                val localBookId = recommendation.localBookId
                if (localBookId != null) {
                    val bookId = localBookId.toInt()
                    if (bookId > 0) {
                        onOpenBook(bookId)
                    }
                } else {
                    selectedRecommendation.value = recommendation
                }
                return Unit
            }
            10 -> {
                val scope = captured as vh.g0_2
                val snackbarState = capturedSecond as oa_2
                val context = capturedThird as Context
                // Starts the dn work in the captured scope with the snackbar state and context;
                // nothing waits for it here.
                vh.k0_2.r(scope, null, dn(snackbarState, context, null, 0), 3)
            }
            // Reports the chosen match with the candidate's row index, then clears the pending
            // candidate so it is not offered again.
            11 -> {
                val onMatchSelected = captured as (Any?, Any?) -> Any?
                val candidate = capturedSecond as LibraryCsvImporter.ImportCandidate
                val pendingCandidate = capturedThird as g2_2
                val match = arg as ImportCatalogMatch
                onMatchSelected(candidate.rowIndex, match)
                pendingCandidate.value = null
            }
            // Only a true result goes on. A cache file name is built from the current time, a
            // FileProvider URI is made with the package name plus .fileprovider as authority, the
            // URI is stored, and then the camera launcher is called with it.
            12 -> {
                val context = captured as Context
                val cameraLauncher = capturedSecond as g.j_2
                val photoUri = capturedThird as g2_2
                if (arg as Boolean) {
                    val file = File(context.cacheDir, "quote_scan_" + System.currentTimeMillis() + ".jpg")
                    val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
                    // The URI is stored before the launcher runs, so the code that handles the
                    // capture can find the file it belongs to.
                    photoUri.value = uri
                    cameraLauncher.x(uri)
                }
                return Unit
            }
            // Reads the selected target at the moment the action arrives. The state must hold a
            // non-null ActionTarget, because the cast does not allow null.
            13 -> {
                val viewModel = captured as BookViewModel
                val context = capturedSecond as Context
                val selectedTarget: q4_2 = capturedThird as g2_2
                val action = arg as ItemAction
                val target = selectedTarget.value as ActionTarget
                vh.k0_2.r(
                    androidx.lifecycle.x0_2.i(viewModel),
                    ci.d_2.c,
                    sc_2(target, viewModel, context, action, null),
                    2,
                )
            }
            // Swaps painters inside image states. A g8.f_2 takes the placeholder. A g8.e_2 takes
            // the fallback when its result's c is a q8.n, and the error painter otherwise.
            14 -> {
                val placeholder = captured as n3.b_2?
                val fallback = capturedSecond as n3.b_2?
                val errorPainter = capturedThird as n3.b_2?
                var imageState = arg as g8.h_2
                if (imageState is g8.f_2) {
                    // When the matching painter is null, the incoming state is returned unchanged
                    // instead of being rebuilt.
                    if (placeholder != null) {
                        imageState = g8.f_2(placeholder)
                    }
                } else if (imageState is g8.e_2) {
                    val result = imageState.b
                    if (result.c is q8.n) {
                        if (fallback != null) {
                            imageState = g8.e_2(fallback, result)
                        }
                    } else if (errorPainter != null) {
                        imageState = g8.e_2(errorPainter, result)
                    }
                }
                return imageState
            }
            // Same emission as invokeLazyItems, but keys and content come from different factories
            // and the item content is built from the selected key, the callback and the list.
            15 -> {
                val items = captured as List<Any?>
                val selectedKey = capturedSecond as String?
                val onSelect = capturedThird as (Any?) -> Any?
                val listScope = arg as u0.z_2
                val keyFactory = sf_2(23)
                val count = items.size
                val keys = g5.h_2(2, keyFactory, items)
                val contentTypes = com.zalnelor.fireflybookdiary.ui.calendar.n0_2(items, 23)
                val itemContent = gf.v_2(selectedKey, onSelect, items, 0)
                listScope.a(count, keys, contentTypes, w2.c_2(itemContent, true, -632812321))
            }
            // Turns menu components into menu entries. Components of any type not checked below
            // are skipped.
            16 -> {
                val menuData = captured as f1.c_2
                val context = capturedSecond as Context?
                val menuState = capturedThird as f1.g_2
                val menuScope = arg as o0.e_2
                val components = menuData.a
                val size = (components as Collection<*>).size
                for (i in 0 until size) {
                    val component = (components as List<*>)[i] as f1.b_2
                    if (component is f1.d_2) {
                        val label = cg_2(component, 1)
                        val leadingIcon: w2.c_2?
                        if (component.c == 0) {
                            leadingIcon = null
                        } else {
                            leadingIcon = w2.c_2(b3_2(component, 7), true, -1930700965)
                        }
                        o0.e_2.b(menuScope, label, leadingIcon, gf.d_2(3, component, menuState), 6)
                    } else if (component is f1.h_2) {
                        // TextClassification.getActions and RemoteAction.shouldShowIcon need API
                        // 28. Below that, or without a context, classification entries are left
                        // out.
                        if (Build.VERSION.SDK_INT >= 28) {
                            if (context != null) {
                                val actionIndex = component.c
                                val classification = component.b
                                // A negative index uses the classification itself as the entry.
                                // Otherwise the RemoteAction at that index is used.
                                if (actionIndex < 0) {
                                    val label = cg_2(classification, 2)
                                    val icon = classification.icon
                                    val leadingIcon: w2.c_2?
                                    if (icon != null) {
                                        leadingIcon = w2.c_2(b3_2(icon, 8), true, -1123224187)
                                    } else {
                                        leadingIcon = null
                                    }
                                    o0.e_2.b(menuScope, label, leadingIcon, gf.d_2(4, context, classification), 6)
                                } else {
                                    val action = classification.actions[actionIndex] as RemoteAction
                                    val isPrimary = actionIndex == 0
                                    val label = cg_2(action, 3)
                                    val leadingIcon: w2.c_2?
                                    if (!isPrimary && !action.shouldShowIcon()) {
                                        leadingIcon = null
                                    } else {
                                        leadingIcon = w2.c_2(b3_2(action, 9), true, -1261173016)
                                    }
                                    o0.e_2.b(menuScope, label, leadingIcon, a1.f_2(action, 22), 6)
                                }
                            }
                        }
                    } else if (component is f1.f_2) {
                        // Separator components add the fixed o0.b_2.a entry straight to the menu
                        // scope's list.
                        menuScope.a.add(o0.b_2.a)
                    }
                }
                return Unit
            }
            // Indices 17 to 27 map one to one onto the private helpers above.
            17 -> return invokeDraw(arg)
            18 -> return invokeMetadataQuery(arg)
            19 -> return invokeTaxonomyQuery(arg)
            20 -> return invokeLazyItems(arg)
            21 -> return invokeScrollBy(arg)
            22 -> return invokeAnimationFrame(arg)
            23 -> return invokeVelocity(arg)
            24 -> return invokeLifecycleEffect(arg)
            25 -> return invokeLaunchAnimation(arg)
            26 -> return invokeClippedDraw(arg)
            27 -> return invokeLifecycleObserver(arg)
            else -> {
                // Every index not matched above, including negative values, ends up here. It
                // registers a semantics action built from the label, scope and sheet state under
                // i4.j_2.c.
                val actionLabel = captured as String?
                val scope = capturedSecond as vh.g0_2
                val sheetState = capturedThird as xc
                val semantics = arg as i4.z_2
                val action = gf.d_2(21, scope, sheetState)
                semantics.d(i4.j_2.c, i4.a_2(actionLabel, action))
            }
        }
        return Unit
    }
}
