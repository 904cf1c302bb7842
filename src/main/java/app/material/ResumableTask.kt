/*
 * Runs one of nineteen suspendable bodies, where the index fixed at construction picks which
 * branch of invoke runs and how the stored receiver and argument are cast. The branches update
 * interaction-driven animation values, collect event streams into state, run a drag mutation, time
 * out and dismiss a message, save statistics display preferences, show or dismiss a popup, apply a
 * synced setting, detect taps, download a file, submit a view request, or forward flow values. The
 * three constructors fill different parts of the same state, and only the URL constructor fixes
 * the index, always to 14. No call order is needed beyond constructing before invoking.
 */
package app.material

import android.content.Context
import animation.VisibilityRequest
import channels.ProducerChannel
import com.zalnelor.fireflybookdiary.MainActivity
import com.zalnelor.fireflybookdiary.data.stats.StatisticsActivityMetric
import com.zalnelor.fireflybookdiary.data.stats.StatisticsActivityVisualization
import com.zalnelor.fireflybookdiary.data.stats.StatisticsFormatVisualization
import com.zalnelor.fireflybookdiary.data.stats.StatisticsRankingVisualization
import com.zalnelor.fireflybookdiary.data.stats.StatisticsTasteChartStyle
import coroutines.Delays
import coroutines.Scopes
import db.ViewRequests
import detection.GestureDetector
import flowimpl.ChannelFlowSource
import flowimpl.FlowOperator
import flowimpl.SendingCollector
import flows.ValueCollector
import flows.ValueFlow
import gestures.DragBlock
import handlers.TapCallbacks
import input.PointerScope
import interaction.InteractionEvent
import interaction.InteractionEventSource
import interaction.InteractionEventStream
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import mutation.MutationBlock
import mutation.MutationPriority
import requests.ViewRequest
import snapshots.TrackedList
import state.ReadableState
import state.TrackedState
import streams.StreamCopier
import sync.SettingsSync
import viewing.ViewRequester
import app.stats.ui.StatisticsViewModel

/**
 * Suspendable task whose body is chosen by [taskIndex]; [receiver] and [argument] are the values
 * the selected body works on, and the invocation parameter is the value it is started with.
 */
class ResumableTask private constructor(
    private val taskIndex: Int,
    private val receiver: Any?,
    private val argument: Any?,
    private val number: Int,
) : suspend (Any?) -> Any? {

    /**
     * Leaves number at 0, which only branch 14 reads, so this form suits every other branch.
     */
    constructor(receiver: Any?, argument: Any?, taskIndex: Int) : this(taskIndex, receiver, argument, 0)

    /**
     * Receiver stays null, so it fits branches that read only argument or p1, such as 16, 17 and
     * any index above 18.
     */
    constructor(argument: Any?, taskIndex: Int) : this(taskIndex, null, argument, 0)

    /**
     * Always selects the download branch: context becomes the receiver, url the argument, and
     * number is passed on when the output file is created.
     */
    constructor(context: Context, number: Int, url: String) : this(14, context, url, number)

    /**
     * Each branch casts receiver, argument or p1 to the type it expects, so a task built with a
     * mismatched index throws ClassCastException. Every branch except 14 falls through to return
     * Unit.
     */
    override suspend fun invoke(p1: Any?): Any? {
        when (taskIndex) {
            0 -> {
                val rangeSlider = receiver as InteractionValueAnimator
                val range = argument as InteractionValues
                // All four values are copied before animate runs, so the animation starts from a
                // complete set rather than a partly updated one.
                rangeSlider.defaultValue = range.defaultValue
                rangeSlider.pressedValue = range.pressedValue
                rangeSlider.hoveredValue = range.hoveredValue
                rangeSlider.focusedValue = range.focusedValue
                rangeSlider.animate()
            }
            1 -> {
                val observer = receiver as InteractionValueAnimator
                observer.animateTo(argument as InteractionEvent)
            }
            2 -> {
                val addedSlot = receiver as InteractionEventSource
                addedSlot.events().collect(androidx.compose.ui.platform.x3_2(argument as TrackedState, 3))
            }
            3 -> {
                val addedSlot = receiver as InteractionEventStream
                addedSlot.events().collect(InteractionCollector(argument as TrackedList, 4))
            }
            4 -> {
                val viewModel = receiver as DragState
                // The flag is raised before the mutation and lowered only after runInScope
                // returns, so observers see dragging for the whole time the block holds dragMutex.
                viewModel.isDragging.value = true
                Scopes.runInScope(
                    MutationBlock(
                        MutationPriority.UserInput,
                        viewModel.dragMutex,
                        argument as DragBlock,
                        viewModel.dragScope,
                        null
                    )
                )
                viewModel.isDragging.value = false
            }
            5 -> {
                // A null message makes this branch a no-op that returns Unit without waiting.
                val sheetState = receiver as DisplayedMessage?
                if (sheetState != null) {
                    val indicationDelay = sheetState.content().duration
                    val shouldReset = sheetState.content().action() != null
                    val reader = argument as androidx.compose.ui.platform.f_2?
                    val baseDuration = when (indicationDelay.ordinal) {
                        0 -> 4000L
                        1 -> 10000L
                        2 -> Long.MAX_VALUE
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Without a reader the base value is used unchanged, for example 4000 for
                    // ordinal 0; shouldReset is true only when the content has an action.
                    val effectiveDuration = reader?.a(baseDuration, shouldReset) ?: baseDuration
                    Delays.delayFor(effectiveDuration)
                    // Runs only once the delay has finished, so with Long.MAX_VALUE the dismiss is
                    // in practice not reached.
                    sheetState.dismiss()
                }
            }
            6 -> {
                val mapper = receiver as StatisticsViewModel
                val metric = argument as StatisticsActivityMetric
                mapper.userPreferences.setStatisticsActivityMetric(metric)
            }
            7 -> {
                val feature = receiver as StatisticsViewModel
                val visualization = argument as StatisticsActivityVisualization
                feature.userPreferences.setStatisticsActivityVisualization(visualization)
            }
            8 -> {
                val feature = receiver as StatisticsViewModel
                val visualization = argument as StatisticsFormatVisualization
                feature.userPreferences.setStatisticsFormatVisualization(visualization)
            }
            9 -> {
                val preferences = receiver as StatisticsViewModel
                val visualization = argument as StatisticsRankingVisualization
                preferences.userPreferences.setStatisticsRankingVisualization(visualization)
            }
            10 -> {
                val preferences = receiver as StatisticsViewModel
                preferences.userPreferences.setStatisticsTasteChartStyle(argument as StatisticsTasteChartStyle)
            }
            11 -> {
                val focusManager = receiver as VisibilityRequest
                val isVisible = argument as PopupState
                // isActive is checked a second time after show, so a popup shown while the request
                // was active is dismissed if the request became inactive meanwhile. If the request
                // was never active, a popup that is already visible is dismissed.
                if (focusManager.isActive()) {
                    isVisible.show(MutationPriority.PreventUserInput)
                }
                if (isVisible.isVisible && !focusManager.isActive()) {
                    isVisible.dismiss()
                }
            }
            12 -> {
                val tokenFlow = receiver as MainActivity
                // The state's value must be a Boolean, otherwise the cast throws.
                SettingsSync.applySetting(tokenFlow.applicationContext, (argument as ReadableState).value as Boolean)
            }
            13 -> {
                val clipboard = receiver as PointerScope
                GestureDetector.detect(
                    clipboard,
                    androidx.compose.foundation.text.selection.m0_2(argument as TapCallbacks, null, 4)
                )
            }
            14 -> {
                // Downloads the image at the given URL into a jpg file and returns a string for it, or null on failure.
                val notificationManager = receiver as Context
                return try {
                    // The file is created before any network access, which is why each later
                    // failure path deletes it.
                    val file = androidx.camera.core.impl.utils.executor.i_2.i(notificationManager, "jpg", number)
                    val connection = URL(argument as String).openConnection() as HttpURLConnection
                    // The connection and read timeouts are in milliseconds, so slow servers raise
                    // an exception that the catch turns into null.
                    connection.connectTimeout = 10000
                    connection.readTimeout = 15000
                    connection.connect()
                    // Any status other than 200, redirects included, drops the partial result and
                    // returns null from invoke directly.
                    if (connection.responseCode != 200) {
                        connection.disconnect()
                        file.delete()
                        return null
                    }
                    connection.inputStream.use { input ->
                        FileOutputStream(file).use { output ->
                            StreamCopier.copy(input, output)
                        }
                    }
                    connection.disconnect()
                    // A zero-length body counts as failure, so an empty file is never reported.
                    if (file.length() <= 0L) {
                        file.delete()
                        null
                    } else {
                        androidx.camera.core.impl.utils.executor.i_2.S(file)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            15 -> {
                ViewRequests.submit(receiver as ViewRequester, argument as ViewRequest)
            }
            16 -> {
                // The invocation parameter, not the receiver, supplies the channel here and in
                // branch 17.
                val listItem = p1 as ProducerChannel
                (argument as ChannelFlowSource).collectTo(listItem)
            }
            17 -> {
                val context = p1 as ValueCollector
                (argument as FlowOperator).flowCollect(context)
            }
            18 -> {
                val sheetState = receiver as ValueFlow
                sheetState.collect(argument as SendingCollector)
            }
            else -> {
                // Reached for any index above 18 or below 0: the invocation parameter is emitted
                // into the collector held as the argument.
                val bootAnimation = argument as ValueCollector
                bootAnimation.emit(p1)
            }
        }
        return Unit
    }
}
