/*
 * Implements one suspending function object whose invoke picks its work by caseId. The work
 * includes tracking a view's screen position, driving store and actor loops, building image
 * requests, blinking a cursor, timing message dismissal, running scroll, fling and drag input,
 * forwarding interactions and animating. Constructors fill caseId, arg1 and arg2, and invoke then
 * casts those fields and its input to the types the chosen case expects. A case paired with the
 * wrong argument types throws when the cast runs.
 */
@file:Suppress("UNCHECKED_CAST")

package app.tasks

import android.support.v4.media.session.h_2
import androidx.compose.foundation.text.selection.u_2
import androidx.compose.foundation.text.selection.y0_2
import androidx.compose.ui.layout.p_2
import androidx.compose.ui.platform.b3_2
import androidx.compose.ui.platform.f_2
import androidx.compose.ui.platform.m2_2
import androidx.compose.ui.platform.n2_2
import androidx.compose.ui.platform.o2_2
import androidx.compose.ui.platform.x3_2
import androidx.core.view.c0_2
import androidx.room.q1
import animation.FloatAnimator
import animation.MotionSpec
import billing.BillingRepository
import billing.ProductType
import books.BookDetails
import callbacks.StateCallback
import com.zalnelor.fireflybookdiary.data.Book
import cursor.CursorBlink
import cursor.EditorState
import cursor.PointerScope
import cursor.UpdateListener
import database.ConnectionBlock
import durations.DurationTypes
import fling.FlingController
import gestures.DragBlock
import gestures.Priority
import image.ErrorState
import image.ImagePainter
import image.PainterDefaults
import image.SuccessState
import indication.IndicationNode
import interaction.Interaction
import interaction.InteractionEmitter
import interaction.InteractionSource
import interaction.StartInteraction
import interaction.StopInteraction
import java.util.concurrent.atomic.AtomicInteger
import jobs.JobGroup
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.f0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import app.imageload.ImageLoader
import model.Entry
import options.Precision
import options.Scale
import panel.SlidingPanel
import processing.BookProcessor
import purchase.PurchaseViewModel
import queue.BufferedEventQueue
import queue.EventQueue
import request.ErrorResult
import request.ImageRequest
import request.SuccessResult
import runtime.FrameCallbackAdapter
import runtime.FrameClocks
import runtime.StateHolder
import runtime.StateSetter
import runtime.ValueState
import scroll.DragController
import scroll.ScrollAnimation
import scroll.ScrollDefaults
import scroll.ScrollEvent
import scroll.ScrollState
import sizing.SizeCallback
import store.MessageActor
import store.StoreCore
import store.StoreInitializer
import store.StoreScope
import store.ValueHolder
import ui.Bounds
import ui.DragEvent
import ui.IndicatorAnimator
import ui.MessageData
import units.PixelDensity
import util.FrameBlock
import work.LaunchBlock

/**
 * Suspending block shared by several call sites; [caseId] selects the work to run.
 */
class SuspendTask : suspend (Any?) -> Any? {
    /**
     * Selects the branch of invoke; any value not matched by cases 0 to 28, negative values
     * included, falls into the final else branch.
     */
    val caseId: Int
    /**
     * Left null by the two-argument constructor, so cases that read arg1 need one of the other
     * constructors.
     */
    var arg1: Any? = null
    val arg2: Any?

    constructor(arg1: Any?, arg2: Any?, caseId: Int) {
        this.caseId = caseId
        this.arg1 = arg1
        this.arg2 = arg2
    }

    /**
     * Leaves arg1 null, which suits cases that read only arg2 and the input, such as 0, 1, 3, 4,
     * 5, 17, 22, 23 and 28.
     */
    constructor(arg2: Any?, caseId: Int) {
        this.caseId = caseId
        this.arg2 = arg2
    }

    /**
     * Fixes caseId to 2; the holder's value is read when invoke runs, not at construction.
     */
    constructor(block: suspend (Any?) -> Any?, holder: ValueHolder) {
        caseId = 2
        arg1 = block
        arg2 = holder
    }

    /**
     * Fixes caseId to 15, which runs block through the database's connection call.
     */
    constructor(database: q1, block: suspend () -> Any?) {
        caseId = 15
        arg1 = database
        arg2 = block
    }

    /**
     * Only cases 0, 1, 3, 5, 22, 23 and 28 read input; every other case ignores it.
     */
    override suspend fun invoke(input: Any?): Any? {
        return when (caseId) {
            0 -> {
                // Waits a frame at a time and repositions the host whenever its on-screen location moved.
                val scope = input as CoroutineScope
                val host = arg2 as PopupHost
                // The loop has no other exit and runs until the scope stops being active.
                while (scope.isActive) {
                    // With no entry under m2_2.a in the context, the loop waits for the next
                    // frame; otherwise it calls s0 on that entry instead.
                    val policy = coroutineContext[m2_2.a] as n2_2?
                    if (policy == null) {
                        FrameClocks.clockOf(coroutineContext).withFrameNanos(LocationFrameCallback.instance)
                    } else {
                        o2_2(1, null)
                        policy.s0()
                    }
                    // The location array is reused, so the old coordinates are copied out before
                    // getLocationOnScreen overwrites it in place. For example, stored (100, 200)
                    // and a new (100, 240) differ in y, so updatePosition runs; an unchanged
                    // position skips it.
                    val location = host.locationOnScreen
                    val oldX = location[0]
                    val oldY = location[1]
                    host.hostView.getLocationOnScreen(location)
                    if (oldX != location[0] || oldY != location[1]) {
                        host.updatePosition()
                    }
                }
                Unit
            }
            1 -> {
                h_2.d(arg2 as List<*>, input as StoreInitializer)
                Unit
            }
            2 -> (arg1 as suspend (Any?) -> Any?).invoke((arg2 as ValueHolder).value)
            3 -> {
                // The case returns Unit once collectInto returns.
                StoreCore.collectInto(arg2 as StoreCore, input as StoreScope)
                Unit
            }
            4 -> {
                val actor = arg2 as MessageActor
                // A positive pending count is required up front. Each pass hands one message to
                // the consumer, then decrements the count, and the loop stops at zero, so a count
                // of 3 processes exactly three messages.
                check((actor.remaining.count as AtomicInteger).get() > 0)
                do {
                    // Checked on every pass so that a cancelled actor scope throws before the next
                    // receive.
                    actor.scope.coroutineContext.ensureActive()
                    val consumer = actor.consumer
                    // Suspends until a message is available.
                    val message = actor.queue.receive()
                    consumer.invoke(message)
                } while ((actor.remaining.count as AtomicInteger).decrementAndGet() != 0)
                Unit
            }
            5 -> {
                val painter = arg2 as ImagePainter
                val request = input as ImageRequest
                val loader = painter.imageLoader.value as ImageLoader
                // The copied request targets the painter, and its resolved owner, size and scale
                // are cleared before other fields change.
                val builder = ImageRequest.newBuilder(request)
                builder.target = StateCallback(painter, 19)
                builder.resolvedOwner = null
                builder.resolvedSize = null
                builder.resolvedScale = null
                val defined = request.defined
                // A painter-bound size resolver is added only when the request defines none, and
                // the resolved fields are cleared again afterwards.
                if (defined.sizeResolver == null) {
                    builder.sizeResolver = SizeCallback(painter, 26)
                    builder.resolvedOwner = null
                    builder.resolvedSize = null
                    builder.resolvedScale = null
                }
                // Without an explicit scale, content scales p_2.b and p_2.c map to Scale.FIT and
                // any other content scale maps to Scale.FILL.
                if (defined.scale == null) {
                    val contentScale = painter.contentScale
                    val defaultSize = PainterDefaults.size
                    builder.scale = if (contentScale != p_2.b && contentScale != p_2.c) Scale.FILL else Scale.FIT
                }
                // Any defined precision other than EXACT becomes INEXACT.
                if (defined.precision != Precision.EXACT) {
                    builder.precision = Precision.INEXACT
                }
                // Suspends until the loader finishes. A success becomes SuccessState with the
                // drawable wrapped as a painter, and an error becomes ErrorState whose painter is
                // null when the error carries no drawable.
                when (val result = loader.execute(builder.build())) {
                    is SuccessResult -> SuccessState(painter.toPainter(result.drawable), result)
                    is ErrorResult -> {
                        val drawable = result.drawable
                        ErrorState(if (drawable != null) painter.toPainter(drawable) else null, result)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            6 -> {
                val panel = arg1 as SlidingPanel
                val offset = panel.offset
                offset.b(0.0f - offset.b)
                // The reset happens before the Runnable runs, so the callback sees the controller
                // already reset.
                panel.controller.reset()
                (arg2 as Runnable).run()
                Unit
            }
            // Case 7 passes arg2 itself, cast to Entry, while cases 2 and 8 pass a value read from
            // arg2 at call time.
            7 -> (arg1 as suspend (Any?) -> Any?).invoke(arg2 as Entry)
            8 -> (arg1 as suspend (Any?) -> Any?).invoke((arg2 as f0_2).a)
            // Returns whatever the processor returns for the book, using the context held by the
            // BookDetails.
            9 -> BookProcessor.instance.process((arg1 as BookDetails).context, arg2 as Book)
            // Cases 10 and 11 differ only in the interaction type handed to the emitter.
            10 -> {
                (arg1 as InteractionEmitter).emit(arg2 as StartInteraction)
                Unit
            }
            11 -> {
                (arg1 as InteractionEmitter).emit(arg2 as StopInteraction)
                Unit
            }
            12 -> {
                // Waits one frame before subscribing, so only updates after that frame are
                // observed.
                FrameClocks.clockOf(coroutineContext).withFrameNanos(FrameCallbackAdapter(FrameBlock(24), 0))
                // A null flow ends the case with Unit. Otherwise the case stays in collect on the
                // shared flow, which does not finish on its own, until cancellation.
                val updates = (arg1 as EditorState).updates() ?: return Unit
                (updates as SharedFlow<*>).collect(x3_2(arg2 as UpdateListener, 2))
            }
            13 -> {
                // Toggles the cursor alpha every 500 ms while blinking is enabled.
                val blink = arg2 as CursorBlink
                (arg1 as Job?)?.cancelAndJoin()
                // The earlier blink job in arg1 is cancelled and awaited first, so it has finished
                // before this one touches the alpha. The alpha starts at 1, and with blinking off
                // it stays there until cancellation.
                try {
                    blink.alpha.snapTo(1.0f)
                    if (!blink.blinking) {
                        awaitCancellation()
                    }
                    // Each cycle lasts 1000 ms: hidden after 500 ms, then shown again 500 ms
                    // later.
                    while (true) {
                        delay(500L)
                        blink.alpha.snapTo(0.0f)
                        delay(500L)
                        blink.alpha.snapTo(1.0f)
                    }
                } finally {
                    // Every exit from the try passes here, so the cursor is left hidden when the
                    // case ends.
                    blink.alpha.snapTo(0.0f)
                }
            }
            14 -> b3_2.a(arg1 as PointerScope, arg2 as u_2)
            15 -> {
                // The block is wrapped with the database and passed to its connection call with
                // false as the first argument; the case returns that call's result.
                val database = arg1 as q1
                val block = arg2 as suspend () -> Any?
                database.`useConnection$room_runtime_release`(false, ConnectionBlock(database, null, block, 1))
            }
            // Returns Unit only when the flow completes, so with an endless flow this case runs
            // until cancellation.
            16 -> {
                (arg1 as Flow<*>).collect(StateSetter(arg2 as ValueState, 1))
                Unit
            }
            17 -> {
                val model = arg2 as PurchaseViewModel
                val state = model.state
                val repository = model.repository.value as BillingRepository
                // Suspends on the in-app purchase query and replaces the model state with its
                // result.
                state.value = repository.queryPurchases(ProductType.IN_APP)
                Unit
            }
            18 -> {
                val animator = arg1 as IndicatorAnimator
                val bounds = arg2 as Bounds
                // All four edges are copied before animate runs, so animate sees the complete new
                // bounds.
                animator.left = bounds.left
                animator.top = bounds.top
                animator.right = bounds.right
                animator.bottom = bounds.bottom
                animator.animate()
                Unit
            }
            // Forwards one interaction to the animator and returns Unit.
            19 -> {
                (arg1 as IndicatorAnimator).onInteraction(arg2 as Interaction)
                Unit
            }
            20 -> {
                // A null message ends the case at once, with no wait and no dismiss.
                val data = arg1 as MessageData? ?: return Unit
                val duration = data.duration
                val hasAction = data.action() != null
                val accessibility = arg2 as f_2?
                // Base display time for the message's duration kind.
                val timeout = when (DurationTypes.indexOf(duration)) {
                    0 -> 4000L
                    1 -> 10000L
                    2 -> Long.MAX_VALUE
                    else -> throw NoWhenBranchMatchedException()
                }
                // With an f_2 present, its a call receives the base timeout and whether an action
                // exists, and the returned value becomes the delay; otherwise the base is used
                // directly, e.g. 4000 ms for index 0.
                delay(if (accessibility != null) accessibility.a(timeout, hasAction) else timeout)
                // Reached only after the full delay; cancellation during the wait skips dismiss.
                data.dismiss()
                Unit
            }
            21 -> {
                val controller = arg1 as DragController
                val dragState = controller.dragState
                val target = controller.target
                // coroutineScope suspends until the drag block and any children it starts finish,
                // so the case returns only after the UserInput-priority drag completes.
                coroutineScope(DragBlock(Priority.UserInput, dragState, arg2 as DragEvent, target, null))
                Unit
            }
            22 -> {
                // A helper coroutine runs in the input scope while this case waits for an event.
                // The finally block cancels it whether or not a ScrollEvent arrives, and the
                // received event is the case's result.
                val job = (input as CoroutineScope).launch(block = LaunchBlock(2, null))
                try {
                    (arg2 as BufferedEventQueue).receive() as ScrollEvent
                } finally {
                    job.cancel(null)
                }
            }
            23 -> {
                val controller = arg2 as FlingController
                val scope = input as CoroutineScope
                try {
                    // Both ScrollDefaults distances are converted to pixels through the
                    // controller's density again for each event before it is processed.
                    while (scope.coroutineContext.isActive) {
                        val event = (controller.events as EventQueue).receive() as ScrollEvent
                        val first = (controller.density as PixelDensity).toPx(ScrollDefaults.firstDistance)
                        val second = (controller.density as PixelDensity).toPx(ScrollDefaults.secondDistance)
                        val scrollState = controller.scrollState as ScrollState
                        FlingController.process(controller, scrollState, event, first, second)
                    }
                } finally {
                    // activeJob is cleared however the loop ends, including cancellation while
                    // waiting in receive.
                    controller.activeJob = null
                }
                Unit
            }
            // Runs arg2 as the scroll block at UserInput priority and returns Unit once scroll
            // returns.
            24 -> {
                (arg1 as ScrollState).scroll(Priority.UserInput, arg2 as suspend (Any?) -> Any?)
                Unit
            }
            // finish runs only after the job completes; if this coroutine is cancelled during
            // join, finish is skipped.
            25 -> {
                (arg1 as Job).join()
                (arg2 as ScrollAnimation).finish()
                Unit
            }
            // The group's done signal completes only after every job in the list has finished, and
            // an empty list completes it immediately.
            26 -> {
                (arg1 as ArrayList<Job>).joinAll()
                (arg2 as JobGroup).done.complete(null)
                Unit
            }
            27 -> {
                // A fresh list is created for each invocation, so separate collections never share
                // one list.
                val interactions = ArrayList<Any?>()
                (arg1 as InteractionSource).interactions().collect(y0_2(4, interactions, arg2 as StateHolder))
            }
            28 -> {
                val node = arg2 as IndicationNode
                // The node and the input scope are handed to the collector, and this case returns
                // whatever collect returns.
                node.interactionSource.interactions().collect(y0_2(6, node, input as CoroutineScope))
            }
            else -> {
                // Any caseId not matched above lands here, animating the FloatAnimator taken from
                // arg1 toward 0.0 with the MotionSpec in arg2.
                val animator = (arg1 as c0_2).c as FloatAnimator
                FloatAnimator.animateTo(animator, 0.0f, arg2 as MotionSpec)
                Unit
            }
        }
    }
}
