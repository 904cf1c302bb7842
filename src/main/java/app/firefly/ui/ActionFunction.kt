/*
 * Implements one Function1 whose invoke runs one of thirty behaviours, picked by caseIndex. The
 * two constructor values, first and second, are cast to whatever that branch needs, and the single
 * argument o supplies the runtime input. That input can be a draw scope, a draw transform, a drag
 * delta, a semantics scope, a preferences editor, a throwable or a match result. Several branches
 * register something with a holder and return a z2_2 built from a per-branch number and the same
 * two objects. Other branches draw, update state or launch coroutines and return Unit. A few
 * return null, false, a Boolean or a new result object.
 */
package app.firefly.ui

import android.view.View
import androidx.camera.camera2.internal.i_2
import androidx.compose.foundation.layout.z2_2
import androidx.compose.ui.platform.g3_2
import androidx.compose.ui.platform.r0_2
import androidx.compose.ui.platform.y3_2
import androidx.lifecycle.x0_2
import app.animation.Animatable
import app.animation.AnimationEffect
import app.animation.AnimationListener
import app.animation.AnimationNode
import app.animation.AnimationTicker
import app.animation.StateFlowHolder
import app.animation.effects.AnimationLambda
import app.animation.effects.AnimationResult
import app.awards.ui.AwardsViewModel
import app.awards.ui.TaskDispatcher
import app.callbacks.BackCallbackOne
import app.callbacks.BackCallbackTwo
import app.cards.CelebrationAccent
import app.compose.DrawScope
import app.compose.FlowSession
import app.compose.MutableStateHolder
import app.compose.ObservableState
import app.compose.SessionState
import app.compose.State
import app.consumers.Consumer
import app.core.Pair
import app.core.Unit
import app.drawing.DrawContext
import app.drawing.DrawSurface
import app.errors.ExceptionUtils
import app.firefly.coroutines.StateMachineLambda
import app.focus.SwitchState
import app.functions.Function0
import app.functions.Function1
import app.geometry.Offset
import app.gestures.Axis
import app.gestures.DragConfig
import app.gestures.DragDelta
import app.gestures.DragHandler
import app.gestures.DragSettings
import app.gestures.DragState
import app.gestures.NoArgHolder
import app.gestures.ScopeChild
import app.gestures.ScopeOwner
import app.graphics.Color2
import app.graphics.Color2Brush
import app.graphics.ColorKt
import app.graphics.DrawTransform
import app.graphics.Path2
import app.graphics.PathUtils
import app.graphics.PlatformPath
import app.graphics.SolidBrush
import app.input.MeasureAction
import app.input.MeasureDelta
import app.input.MeasureModifier
import app.material.ControlState
import app.material.FormatResult
import app.material.MotionMath
import app.material.NumberFormat
import app.material.SwitchCheck
import app.material.ViewAction
import navigation.BackNavigationHandler
import app.prefs.PreferencesEditor
import app.ranges.IntRangeSpec
import app.tasks2.SuspendTask
import app.semantics.ActionKeys
import app.semantics.ActionProperties
import app.semantics.ActionScope
import app.semantics.Function2Adapter
import app.semantics.PropertyKeys
import app.tags.TagStore
import app.tasks2.CoroutineLauncher
import app.tasks2.CoroutineScope
import app.textfield.TextFieldState
import app.ui.premium.CoroutineErrors
import app.ui.premium.MeasureRange
import app.ui.premium.ResultHolder
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

/**
 * Each branch casts first, second and o with unchecked as casts. Building an instance with a
 * caseIndex whose branch expects other types throws ClassCastException when invoke runs, not when
 * the instance is built.
 */
class ActionFunction(
    val caseIndex: Int,
    val first: Any?,
    val second: Any?,
) : Function1 {

    /**
     * Builds the case 25 instance, storing dispatching as first and platform as second; the flag
     * and the three labels are not stored.
     */
    constructor(flag: Boolean, label1: String, label2: String, label3: String, dispatching: DispatchingAction, platform: g3_2) : this(25, dispatching, platform)

    override fun invoke(o: Any?): Any? {
        // Only case 15 writes z, so every other branch that returns z would return false.
        var z = false
        // Only case 15 allocates the builder, and only when the selection is ordered.
        var builder: StringBuilder? = null
        when (caseIndex) {
            0 -> {
                val scope = first as CoroutineScope
                val task = second as SuspendTask
                val state = o as SwitchState
                // The coroutine is launched only while the switch state reports active; otherwise
                // the call does nothing and returns Unit.
                if (state.isActive()) {
                    CoroutineLauncher.launch(scope, null, StateMachineLambda(task, null, 6), 3)
                }
                return Unit
            }
            1 -> {
                val handler = first as BackNavigationHandler
                val callback = second as BackCallbackOne
                val drawScope = o as DrawScope
                // The callback is registered right away, and the returned object keeps the same
                // handler and callback for later use.
                handler.register(callback)
                return z2_2(6, handler, callback)
            }
            2 -> {
                val handler = first as BackNavigationHandler
                val callback = second as BackCallbackTwo
                val drawScope = o as DrawScope
                handler.register(callback)
                return z2_2(7, handler, callback)
            }
            3 -> {
                val viewModel = first as AwardsViewModel
                val state = second as ObservableState
                val text = o as String
                // The state is reset to false before the blank check, so blank or whitespace-only
                // text still clears it but starts no coroutine.
                state.setValue(false)
                if (!text.isBlank()) {
                    CoroutineLauncher.launch(x0_2.i(viewModel), null, y3_2(viewModel, text, null, 3), 3)
                }
                return Unit
            }
            4 -> {
                val celebration = first as CelebrationAccent
                val stateHolder = second as State
                val drawContext = o as DrawContext
                // Twelve fixed points, each given as fractions of the canvas width and height, so
                // the pattern scales with the surface size.
                val pairs = arrayOf(
                    Pair(0.12f, 0.18f),
                    Pair(0.22f, 0.26f),
                    Pair(0.84f, 0.2f),
                    Pair(0.7f, 0.12f),
                    Pair(0.18f, 0.7f),
                    Pair(0.82f, 0.74f),
                    Pair(0.48f, 0.14f),
                    Pair(0.56f, 0.82f),
                    Pair(0.34f, 0.56f),
                    Pair(0.66f, 0.6f),
                    Pair(0.1f, 0.42f),
                    Pair(0.9f, 0.44f),
                )
                for ((i, pair) in pairs.withIndex()) {
                    val xFraction = (pair.first as Number).toFloat()
                    val yFraction = (pair.second as Number).toFloat()
                    // The vertical drift grows with the animated value and wraps at 220. For
                    // example, i = 3 with a value of 1 gives (72 + 180) % 220 = 32, and i = 0 with
                    // 0.5 gives 90.
                    val drift = (i * 24.0f + (stateHolder.value as Number).toFloat() * 180.0f) % 220.0f
                    val baseColor = celebration.primary
                    // Even indices get alpha 0.32 and odd indices 0.18, and every third index (0,
                    // 3, 6, 9) gets the larger radius of 9.
                    val color = Color2.withAlpha(if (i % 2 == 0) 0.32f else 0.18f, baseColor)
                    val radius = if (i % 3 == 0) 9.0f else 6.0f
                    // The size packs width in the high and height in the low 32 bits.
                    val x = Float.fromBits((drawContext.size() shr 32).toInt()) * xFraction
                    // Wrapping by the height keeps drifting points on the canvas. With a height of
                    // 1000, a fraction of 0.18 and a drift of 90, y is 270.
                    val y = (Float.fromBits((drawContext.size() and 0xffffffffL).toInt()) * yFraction + drift) %
                        Float.fromBits((drawContext.size() and 0xffffffffL).toInt())
                    val xBits = x.toRawBits().toLong()
                    // Packs the centre back into one Long, with x in the high 32 bits and y in the
                    // low 32 bits, matching the layout of the size.
                    DrawContext.drawCircle(drawContext, color, radius, y.toRawBits().toLong() and 0xffffffffL or (xBits shl 32), null, 120)
                }
                return Unit
            }
            5 -> {
                val progress = first as State
                val node = second as AnimationNode
                val transform = o as DrawTransform
                // Alpha follows progress directly, and the vertical shift is progress times 0.16,
                // so a progress of 1 gives full opacity and a 0.16 offset.
                transform.setAlpha((progress.value as Number).toFloat())
                transform.setTranslationY((progress.value as Number).toFloat() * 0.16f)
                // Scale is 0.985 plus 0.018 times the value, so a value of 0 gives 0.985 and a
                // value of 1 gives 1.003. X and Y read separate states of the node.
                transform.setScaleX((node.value as Number).toFloat() * 0.018f + 0.985f)
                transform.setScaleY((node.secondaryState.value as Number).toFloat() * 0.018f + 0.985f)
                return Unit
            }
            6 -> {
                val ticker = first as AnimationTicker
                val node = second as AnimationNode
                val drawScope = o as DrawScope
                // The node is added to the ticker's list before the running flag is set, so the
                // ticker already holds the node once it is marked running.
                ticker.animations.add(node)
                ticker.isRunning.setValue(true)
                return z2_2(8, ticker, node)
            }
            7 -> {
                val scope = first as CoroutineScope
                val holder = second as StateFlowHolder
                val drawScope = o as DrawScope
                // Starts the holder's animation coroutine in the given scope and returns an
                // AnimationResult straight away, without waiting for it.
                CoroutineLauncher.launch(scope, null, AnimationLambda(holder, null), 1)
                return AnimationResult(1)
            }
            8 -> {
                val holder = first as StateFlowHolder
                val listener = second as AnimationListener
                val drawScope = o as DrawScope
                // Cases 8 and 9 add to the holder's listener or child list and return a z2_2 that
                // keeps both objects. Case 10 adds nothing and only builds that object.
                holder.listeners.add(listener)
                return z2_2(11, holder, listener)
            }
            9 -> {
                val holder = first as StateFlowHolder
                val other = second as StateFlowHolder
                val drawScope = o as DrawScope
                holder.children.add(other)
                return z2_2(9, holder, other)
            }
            10 -> {
                val holder = first as StateFlowHolder
                val effect = second as AnimationEffect
                val drawScope = o as DrawScope
                return z2_2(10, holder, effect)
            }
            11 -> {
                val tagStore = first as TagStore
                val tag = second as String
                val editor = o as PreferencesEditor
                // The tag is put under TAG_KEY before the store writes it through the same editor.
                // The branch returns null rather than Unit.
                editor.put(TagStore.TAG_KEY, tag)
                tagStore.write(editor, tag)
                return null
            }
            12 -> {
                val path = first as Path2
                val brush = second as Color2Brush
                val canvas = o as DrawSurface
                // Draws the existing content first, so the filled path is painted on top of it.
                // Cases 13 and 27 follow the same order.
                canvas.drawContent()
                DrawContext.drawPath(canvas, path, brush, 0.0f, null, 60)
                return Unit
            }
            13 -> {
                val shape = first as PathUtils
                val brush = second as Color2Brush
                val canvas = o as DrawSurface
                canvas.drawContent()
                DrawContext.drawPath(canvas, shape.path, brush, 0.0f, null, 60)
                return Unit
            }
            14 -> {
                val reporter = first as Reporter
                val target = second as ReportTarget
                val e = o as Throwable?
                reporter.release(target)
                return Unit
            }
            15 -> {
                val field = first as TextFieldState
                val result = o as ResultHolder
                // The edit happens only for a field that is editable and enabled; otherwise the
                // branch returns false and nothing changes.
                if (!field.readOnly && field.enabled) {
                    val inputSession = field.session.inputSession
                    if (inputSession != null) {
                        // With an active input session, the commands go through the session
                        // processor. The new value is pushed to the input session and then to the
                        // change callback.
                        val list = listOf(
                            MeasureModifier(),
                            MeasureAction(result, 1),
                        )
                        val session = field.session
                        val processor = session.processor
                        val onChange = session.onValueChange
                        val newValue = processor.applyCommands(list)
                        inputSession.update(null, newValue)
                        onChange.invoke(newValue)
                    } else {
                        // Without an input session, the branch replaces the selected range of the
                        // current text with the result.
                        val current = field.currentValue
                        val text = current.content.text
                        val selection = current.selection
                        // The selection packs its start in the high and its end in the low 32 bits.
                        val selectionStart = (selection shr 32).toInt()
                        val selectionEnd = (selection and 0xffffffffL).toInt()
                        // For text "abcd", start 1, end 3 and a result whose text is "XY", the new
                        // text is a, then the result, then d.
                        if (selectionEnd >= selectionStart) {
                            builder = StringBuilder()
                            builder.append(text, 0, selectionStart)
                            builder.append(result)
                            builder.append(text, selectionEnd, text.length)
                        } else {
                            // A reversed selection, where the end is before the start, is reported
                            // through CoroutineErrors.fail with both indices in the message.
                            CoroutineErrors.fail(i_2.c(selectionEnd, selectionStart, "End index (", ") is less than start index (", ")."))
                        }
                        val newText = builder!!.toString()
                        val start = (field.currentValue.selection shr 32).toInt()
                        // The cursor is collapsed to just after the inserted text. In the example
                        // above, 2 + 1 puts it at 3.
                        val cursor = result.text.length + start
                        val range = MeasureRange.of(cursor, cursor)
                        field.session.onValueChange.invoke(MeasureDelta(newText, range, 4))
                    }
                    z = true
                }
                return z
            }
            16 -> {
                val startRef = first as Ref.IntRef
                val endRef = second as Ref.IntRef
                val matchResult = o as MatchResult
                // The start is recorded only on the first match, while the end moves to every
                // later match, one past its last index. Matches at 2..4 and 7..8 give a start of 2
                // and an end of 9.
                if (startRef.element == -1) {
                    startRef.element = matchResult.range.first
                }
                endRef.element = matchResult.range.last + 1
                // Returns an empty string for each match, so when used as a replacement transform
                // every matched span is dropped.
                return ""
            }
            17 -> {
                val holder = first as MutableStateHolder
                val consumer = second as Consumer?
                holder.update(o)
                if (consumer != null) {
                    consumer.accept(o)
                }
                return Unit
            }
            18 -> {
                val session = first as FlowSession
                var cause = second as Throwable?
                var e = o as Throwable?
                synchronized(session.lock) {
                    if (cause != null) {
                        if (e != null) {
                            // A cancellation is not attached to the cause; any other second
                            // throwable is added to the cause as suppressed.
                            if (e is CancellationException) {
                                e = null
                            }
                            if (e != null) {
                                ExceptionUtils.addSuppressed(cause!!, e!!)
                            }
                        }
                    } else {
                        // With no cause, closeCause becomes null even when o carries a throwable.
                        cause = null
                    }
                    session.closeCause = cause
                    val t = session.stateFlow
                    val state = SessionState.ShutDown
                    // The state flow moves to ShutDown whatever the cause was.
                    t.update(null, state)
                }
                return Unit
            }
            19 -> {
                val owner = first as ScopeOwner
                val child = second as ScopeChild
                val e = o as Throwable?
                owner.children.remove(child)
                return Unit
            }
            20 -> {
                val state = first as DragState
                val settings = second as DragSettings
                val delta = (o as DragDelta).offset
                // Reverse direction negates both components, so (3, 5) becomes (-3, -5).
                val scaled: Long = if (settings.reverseDirection) {
                    Offset.times(-1.0f, delta)
                } else {
                    Offset.times(1.0f, delta)
                }
                val orientation = settings.orientation
                // Takes the y half of the packed offset for vertical drags, else the x half.
                state.dragBy(Float.fromBits((if (orientation == Axis.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt()))
                return Unit
            }
            21 -> {
                val state = first as DragHandler
                val settings = second as DragConfig
                val delta = (o as DragDelta).offset
                // Scrolls by a copy of the delta with one component set to 0.0f. Horizontal drags
                // use one copy mode and any other orientation uses the other.
                state.dispatchScroll(1, if (settings.orientation == Axis.Horizontal) Offset.copy(delta, 0.0f, 1) else Offset.copy(delta, 0.0f, 2))
                return Unit
            }
            22 -> {
                val state = first as NoArgHolder
                val callback = second as Function1
                // The Long argument is only cast and not used.
                o as Long
                val pending = state.pendingDelta
                // The accumulated delta is read and cleared before the callback runs, so each
                // pending amount is handed on exactly once.
                state.pendingDelta = 0.0f
                callback.invoke(pending)
                return Unit
            }
            23 -> {
                val label = first as String
                val detail = second as String
                // The description joins the two strings with a comma and a space, for example
                // "Play, 3 minutes".
                ActionProperties.setDescription(o as ActionScope, "$label, $detail")
                return Unit
            }
            24 -> {
                val format = first as NumberFormat
                val locale = second as Locale
                val list = o as List<*>
                // The list must hold at least five entries. Entries 0 and 1 may be null Longs, 2
                // and 3 must be non-null Ints, and 4 is the mode.
                val start = list[0] as Long?
                val end = list[1] as Long?
                val rangeStart = list[2] as Int
                val rangeEnd = list[3] as Int
                // Builds the range from entries 2 and 3 with a step of 1.
                val range = IntRangeSpec(rangeStart, rangeEnd, 1)
                val mode = list[4] as Int
                return FormatResult(start, end, range, mode, format, locale)
            }
            25 -> {
                val dispatching = first as DispatchingAction
                val platform = second as g3_2
                val scope = o as ActionScope
                // Gives the node a role and makes clicks run a TaskDispatcher that wraps the
                // dispatching action and the platform object.
                ActionProperties.setRole(scope, 6)
                val dispatcher = TaskDispatcher(13, dispatching, platform)
                scope.set(ActionKeys.onClick, Function2Adapter(null, dispatcher))
                return Unit
            }
            26 -> {
                val view = first as View
                val action = second as Function0
                val drawScope = o as DrawScope
                val viewAction = ViewAction(view, action)
                // Wraps the view and its action in a ViewAction and returns an r0_2 built from it.
                return r0_2(viewAction, 8)
            }
            27 -> {
                val path = first as PlatformPath
                val state = second as SwitchCheck
                val canvas = o as DrawSurface
                canvas.drawContent()
                val colorAnimation = state.colorAnimation
                // The path is filled with the colour the switch animation holds right now, so each
                // redraw reflects the animation's progress.
                val color = (colorAnimation.currentValue() as Color2).value
                DrawContext.drawPath(canvas, path, SolidBrush(color), 0.0f, null, 60)
                return Unit
            }
            28 -> {
                val state = first as ControlState
                val animatable = second as Animatable
                val transform = o as DrawTransform
                val offset = state.dragState.dragOffset.floatValue()
                val height = Float.fromBits((transform.size() and 0xffffffffL).toInt())
                // The NaN and zero-height guards keep the division below finite. When any guard
                // fails, the transform is left unchanged.
                if (!offset.isNaN() && !height.isNaN() && height != 0.0f) {
                    val fraction = (animatable.currentValue() as Number).toFloat()
                    transform.setScaleX(MotionMath.scaleX(transform, fraction))
                    transform.setScaleY(MotionMath.scaleY(transform, fraction))
                    // The pivot is centred horizontally and placed vertically at (offset + height)
                    // / height. An offset of -50 with a height of 200 gives 0.75.
                    transform.setTransformOrigin(ColorKt.transformOrigin(0.5f, (offset + height) / height))
                }
                return Unit
            }
            else -> {
                // Any caseIndex not listed above lands here, including a negative one.
                val text = first as String
                val action = second as Function0
                val scope = o as ActionScope
                // Sets the priority to 1.0f and the description to the text, then makes clicks run
                // the action through a Function0Holder.
                scope.set(PropertyKeys.priority, 1.0f)
                ActionProperties.setDescription(scope, text)
                val holder = Function0Holder(13, action)
                scope.set(ActionKeys.onClick, Function2Adapter(null, holder))
                return Unit
            }
        }
    }

}
