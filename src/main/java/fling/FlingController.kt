/*
 * Drives a scroll fling, or opens assets and posts work to an executor, depending on which
 * constructor built the object. In the scroll form, incoming deltas wait in a queue. fling merges
 * the waiting deltas with the first one and feeds each into per-axis velocity trackers. It then
 * runs the scroll animation through runScroll and hands the tracked or estimated velocity to a
 * stop task. receiveNext lets the animation wait, with a timeout, for the next delta, while
 * openAsset and dispatch need the second constructor's executor and callback.
 */
package fling

import android.content.res.AssetManager
import android.os.Build
import androidx.activity.n
import androidx.camera.core.impl.utils.executor.i_2
import animation.AnimationStates
import axis.AxisTracker
import config.ScrollConfig
import coroutines.Launcher
import coroutines.ScopeJob
import events.EventQueue
import gestures.Accent
import app.gesture.AnimationLambda
import app.gesture.DensityConverter
import app.gesture.FlingAction
import app.gesture.ScrollHost
import gestures.ScrollTarget
import gestures.StopTask
import app.gesture.VelocityPair
import app.gesture.ZeroChecker
import iteration.Iterators
import metrics.DisplayDensity
import packing.VelocityPacking
import polling.QueuePoll
import queues.QueueFactory
import receiving.ReceiveTask
import scrolling.ScrollTask
import sequencing.UntilNullBlock
import tracking.PairTracker
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.Executor
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

class FlingController {
    @JvmField
    var isRunning: Boolean = false

    /**
     * Holds a DensityConverter or an Executor depending on the constructor, so the casts in
     * dispatchScroll and dispatch each require the matching constructor.
     */
    @JvmField
    val target: Any?

    @JvmField
    val callback: Any?

    @JvmField
    var fileName: Any? = null

    /**
     * An EventQueue in the scroll form, read by fling through drainPending, or a File in the asset
     * form.
     */
    @JvmField
    val file: Any?

    @JvmField
    val payload: Serializable?

    @JvmField
    var density: Any? = null

    /**
     * Only the scroll constructor sets this to a PairTracker, which updateVelocity and fling cast
     * to.
     */
    @JvmField
    var velocityState: Any? = null

    constructor(target: DensityConverter, callback: ScrollConfig, payload: FlingAction, density: DisplayDensity) {
        this.target = target
        this.callback = callback
        this.payload = payload
        this.density = density
        // Queue that fling drains for deltas that arrived before it started.
        file = QueueFactory.create(Int.MAX_VALUE, 6, null)
        velocityState = PairTracker()
    }

    constructor(manager: AssetManager, executor: Executor, callback: InstallCallback, fileName: String, file: File) {
        isRunning = false
        target = executor
        this.callback = callback
        this.fileName = fileName
        this.file = file
        val sdk = Build.VERSION.SDK_INT
        // Version bytes for the running SDK level; older levels get none.
        payload = if (sdk >= 31) {
            // For example, SDK 29 or 30 gets sdk28, SDK 33 gets sdk31 and SDK 25 gets null.
            CacheKeys.sdk31
        } else {
            when (sdk) {
                26 -> CacheKeys.sdk26
                27 -> CacheKeys.sdk27
                28, 29, 30 -> CacheKeys.sdk28
                else -> null
            }
        }
    }

    /**
     * Applies reversal to the raw delta, lets the scope consume it as an offset, then reverses the
     * result back, so the return value is what the scope reported in the caller's direction.
     */
    fun dispatchScroll(scope: ScrollTarget, delta: Float): Float {
        val scrollingLogic = target as DensityConverter
        return scrollingLogic.toFloat(
            scrollingLogic.reverseOffsetIfNeeded(
                scope.consume(scrollingLogic.toOffset(scrollingLogic.reverseIfNeeded(delta)))
            )
        )
    }

    /**
     * A missing asset yields null, and the callback is told only when the error message mentions
     * compression; other IOExceptions reach the caller.
     */
    @Throws(IOException::class)
    fun openAsset(manager: AssetManager, path: String): FileInputStream? {
        return try {
            manager.openFd(path).createInputStream()
        } catch (e: FileNotFoundException) {
            val message = e.message
            if (message != null && message.contains("compressed")) {
                (callback as InstallCallback).reportCompressed()
            }
            null
        }
    }

    fun dispatch(code: Int, data: Serializable?) {
        (target as Executor).execute(n(this, code, data, 7))
    }

    /**
     * The packed value carries the x float's bits in its upper 32 bits and the y float's bits in
     * its lower 32 bits, and both axes get the same time.
     */
    fun updateVelocity(velocity: VelocityPair) {
        val tracker = velocityState as PairTracker
        val time = velocity.time
        val packed = velocity.packed
        (tracker.xTracker as AxisTracker).addSample(Float.fromBits((packed shr 32).toInt()), time)
        (tracker.yTracker as AxisTracker).addSample(Float.fromBits((packed and 0xffffffffL).toInt()), time)
    }

    /**
     * If the suspended scroll throws, the reset below is skipped and isRunning stays true.
     */
    suspend fun runScroll(scrollingLogic: DensityConverter, block: AnimationLambda) {
        isRunning = true
        val task = ScrollTask(scrollingLogic, block, null, 24)
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            val scope = ScopeJob(continuation.context, continuation, 0)
            i_2.Q(scope, scope, task)
        }
        isRunning = false
    }

    companion object {
        @JvmStatic
        suspend fun fling(
            controller: FlingController,
            scrollingLogic: DensityConverter,
            initial: VelocityPair,
            threshold: Float,
            speed: Float,
        ) {
            // Held in Ref objects so the animation block sees replacements of the delta, target
            // and state made through these same holders.
            val delta = Ref.ObjectRef<VelocityPair>()
            delta.element = initial
            controller.updateVelocity(initial)
            val pending = drainPending(controller.file as EventQueue)
            if (pending != null) {
                controller.updateVelocity(pending)
                delta.element = delta.element.combine(pending)
            }
            val targetValue = Ref.FloatRef()
            targetValue.element = scrollingLogic.toFloat(scrollingLogic.reverseOffsetIfNeeded(delta.element.packed))
            // A negligible target ends the fling with no animation and no stop task.
            if (ZeroChecker.isNegligible(targetValue.element)) {
                return
            }
            val animationState = Ref.ObjectRef<Any?>()
            animationState.element = AnimationStates.create(0.0f, 0.0f, 30)
            val block = AnimationLambda(targetValue, animationState, delta, threshold, controller, speed, scrollingLogic, null)
            controller.runScroll(scrollingLogic, block)

            val tracker = controller.velocityState as PairTracker
            // Asks each axis tracker for its velocity with Float.MAX_VALUE as the limit, then
            // packs both into one value.
            var velocity = VelocityPacking.pack(
                (tracker.xTracker as AxisTracker).calculate(Float.MAX_VALUE),
                (tracker.yTracker as AxisTracker).calculate(Float.MAX_VALUE)
            )
            // No tracked velocity: derive one from the remaining target distance.
            if (velocity == 0L) {
                // With target -1000 and speed 3, min(10, 3) gives 3, so px is -3000 when no
                // reversal applies. With target 250 and speed 5, px is 2500.
                val min = Math.min(Math.abs(targetValue.element) / 100, speed)
                val px = scrollingLogic.reverseIfNeeded(Math.signum(targetValue.element)) * min * 1000
                // px is zero when the target's sign or the speed is zero, which leaves no
                // velocity.
                velocity = if (px == 0.0f) {
                    0L
                } else if (scrollingLogic.orientation == Accent.Horizontal) {
                    VelocityPacking.pack(px, 0.0f)
                } else {
                    VelocityPacking.pack(0.0f, px)
                }
            }
            // The stop action is bound to its scroll host, which receives the final velocity.
            val reference: kotlin.jvm.internal.a_2 = controller.payload as FlingAction
            val host = reference.a as ScrollHost
            Launcher.launch(host.owner.coroutineScope(), null, StopTask(host, velocity, null, 2), 3)
        }

        @JvmStatic
        suspend fun receiveNext(
            controller: FlingController,
            delta: Ref.ObjectRef<VelocityPair>,
            targetValue: Ref.FloatRef,
            scrollingLogic: DensityConverter,
            animationState: Ref.ObjectRef<Any?>,
            timeout: Long,
        ): Boolean {
            // A negative timeout returns false at once without waiting for a delta.
            if (timeout < 0L) {
                return false
            }
            val task = ReceiveTask(controller, null, 16)
            // Suspends until a delta arrives or the timeout passes, and null means nothing
            // arrived.
            val next = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                Launcher.withTimeout(timeout, task, continuation)
            } as VelocityPair?
            val result: Boolean
            if (next != null) {
                // The new delta replaces the old one rather than adding to it, keeping only the
                // earlier immediate flag.
                val immediate = delta.element.immediate
                val packed = next.packed
                val time = next.time
                delta.element = VelocityPair(packed, time, immediate)
                targetValue.element = scrollingLogic.toFloat(scrollingLogic.reverseOffsetIfNeeded(packed))
                animationState.element = AnimationStates.create(0.0f, 0.0f, 30)
                controller.updateVelocity(next)
                // True tells the caller there is still a non-negligible target to animate toward.
                result = !ZeroChecker.isNegligible(targetValue.element)
            } else {
                result = false
            }
            return result
        }

        // Sums all deltas already waiting in the queue, or returns null if there are none.
        @JvmStatic
        fun drainPending(queue: EventQueue): VelocityPair? {
            val poll = QueuePoll(queue, 9)
            var total: VelocityPair? = null
            // Polling stops at the first null, so for waiting deltas A, B and C the result is
            // combine(combine(A, B), C).
            val iterator = Iterators.fromBlock(UntilNullBlock(poll, null, 2))
            while (iterator.hasNext()) {
                var next = iterator.next() as VelocityPair
                if (total != null) {
                    next = total.combine(next)
                }
                total = next
            }
            return total
        }
    }
}
