/*
 * Runs many small, unrelated callbacks through one function-object type. The id picks the action,
 * and the receiver and argument are cast to whatever that action expects. The actions cover
 * opening URLs and text-classification intents, writing results into Ref holders, drawing, text
 * layout, scanning an element set, launching coroutines for sheets, dialogs and view models,
 * removing accessibility listeners, and navigating to summary-share routes. Most branches return
 * Unit. A few return true, a layout object or a regex match. Casting receiver or argument to the
 * wrong type for the id throws ClassCastException.
 */
package app.awards.ui

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.accessibility.AccessibilityManager
import android.view.textclassifier.TextClassification
import androidx.appcompat.widget.e0_2
import androidx.compose.ui.layout.g0_2
import androidx.compose.ui.layout.v1_2
import androidx.lifecycle.viewModelScope
import app.bounds.Bounds
import app.bounds.BoundsLayout
import app.bounds.BoundsValue
import app.capture.AppNavigator
import app.collection.ElementSet
import app.compose.ComposeLambda
import app.compose.IndexState
import app.compose.NoteStateHelper
import app.compose.StateHolder
import app.compose.ValueRecorder
import app.content.ContentEntry
import app.draw.DrawHandler
import app.draw.DrawTarget
import app.events.EventSink
import app.firefly.ui.BookFinishReward
import app.firefly.ui.BookViewModel
import app.firefly.ui.DispatchingAction
import app.firefly.ui.ProPurchaseSyncJob
import app.geometry.GeometryPacking
import app.interval.Interval
import app.layout.ModifierNodeHelpers
import app.layout.TextSizes
import app.material.DismissibleDialog
import app.material.ItemRegistry
import app.material.RegistryItem
import app.material.SheetController
import app.material.SheetCoroutine
import app.material.SheetPosition
import app.measure.MeasureHost
import app.platform.AccentStyle
import app.platform.AccessibilityCompat
import app.platform.SelectionDismissAction
import app.range.RangeBounds
import app.range.RangeLayout
import app.range.RangeValue
import app.richtext.StyledText
import app.routes.NavigationBuilder
import app.routes.NavigationOptions
import app.state.ObservableState
import app.state.StateEntry
import app.strings.StringJoins
import app.style.StyleOptions
import app.style.StyleSource
import app.text.TextLayoutNode
import app.text.TextModifierNode
import app.units.PackedSize
import app.update.UpdatePhase
import app.update.UpdateState
import com.zalnelor.fireflybookdiary.data.stats.StatisticsVisualizationPreferences
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryPeriod
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarSyncCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Any id without its own branch, including negative ones, falls to the final range-layout branch.
 */
class TaskDispatcher(val id: Int, val receiver: Any?, val argument: Any?) : () -> Any? {

    /**
     * The casts to function types and to ObjectRef<Any?> are unchecked because of generic erasure.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (id) {
            0 -> {
                val context = receiver as Context
                val url = argument as String
                try {
                    // Any Throwable from starting the view, such as no activity handling the URI,
                    // is caught and dropped, so the callback always returns Unit.
                    context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                } catch (e: Throwable) {
                }
                Unit
            }
            1 -> {
                (receiver as Ref.ObjectRef<Any?>).element = (argument as () -> Any?).invoke()
                Unit
            }
            2 -> {
                val packed = GeometryPacking.pack(
                    (receiver as MeasureHost).localBoundsOf((argument as () -> Any?).invoke() as g0_2)
                )
                PackedSize(packed)
            }
            3 -> {
                val handler = receiver as DrawHandler
                val target = argument as DrawTarget
                handler.onDraw.invoke(target)
                Unit
            }
            4 -> {
                val context = receiver as Context
                val classification = argument as TextClassification
                val text = classification.text
                // The request code is the hash of the classified text, or 0 when the text is null,
                // so different texts tend to get different PendingIntents.
                val activity = PendingIntent.getActivity(
                    context, text?.hashCode() ?: 0,
                    classification.intent, 201326592
                )
                // Only the API 34+ path catches CanceledException and logs it. On older versions a
                // cancelled intent's exception propagates to the caller.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        activity.send(
                            androidx.camera.camera2.internal.compat.o_2.f(ActivityOptions.makeBasic()).toBundle()
                        )
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $activity error: $e")
                    }
                } else {
                    activity.send()
                }
                Unit
            }
            5 -> {
                (receiver as EventSink).post(argument)
                Unit
            }
            // Returns the first regex match in the argument, or null when nothing matches.
            6 -> (receiver as Regex).find(argument as CharSequence)
            7 -> {
                val node = receiver as TextLayoutNode
                val sizes = argument as TextSizes
                // The layout result is recomputed from the resolved text and direction and stored
                // on the node, replacing the previous result.
                node.layoutResult = node.layoutCache.layout(sizes.text.resolve(), sizes.layoutDirection, sizes)
                Unit
            }
            8 -> {
                (receiver as Ref.ObjectRef<Any?>).element =
                    ModifierNodeHelpers.currentValueOf(argument as TextModifierNode, v1_2.a)
                Unit
            }
            9 -> {
                val context = receiver as Context
                val onDisabled = argument as () -> Any?
                context.getSharedPreferences("firefly_lab", 0).edit().putBoolean("enabled", false).apply()
                onDisabled.invoke()
                Unit
            }
            10 -> {
                val phase = receiver as UpdatePhase
                (argument as NoteStateHelper).value = phase
                Unit
            }
            11 -> {
                val clipboard = receiver as androidx.compose.ui.platform.v1_2
                val text = argument as String
                // The plain string is wrapped in StyledText before being handed to the receiver.
                clipboard.a(StyledText(text))
                Unit
            }
            12 -> {
                val set = receiver as ElementSet
                val recorder = argument as ValueRecorder
                val elements = set.elements
                val metadata = set.metadata
                // Each metadata word holds eight one-byte slots, and elements are indexed group *
                // 8 + slot. lastGroup is the last word scanned, because the final metadata word is
                // not visited.
                val lastGroup = metadata.size - 2
                // visit every full slot of the set's metadata groups
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadata[group]
                        // Groups whose metadata matches the constant pattern are skipped without
                        // looking at each slot.
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // For a group before lastGroup, the difference is negative, its
                            // inverse is non-negative and the shift gives 0, so all 8 slots are
                            // read. At lastGroup, the inverse of 0 is -1, the shift gives 1, and
                            // only 7 slots are read.
                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // A low byte below 128 marks a full slot. Shifting by 8 moves the
                                // next slot's byte into place.
                                if ((slots and 0xffL) < 128L) {
                                    recorder.record(elements[(group shl 3) + slot])
                                }
                                slots = slots shr 8
                            }
                            // Only the last group has fewer than 8 slots, so this returns early
                            // once it is done.
                            if (slotCount != 8) {
                                return Unit
                            }
                        }
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
                Unit
            }
            13 -> {
                (receiver as DispatchingAction).invoke()
                true
            }
            14 -> {
                val sheet = receiver as SheetController
                val scope = argument as CoroutineScope
                // The coroutine is launched only if the drag state's confirmChange accepts the
                // move to PartiallyExpanded. The branch returns true either way.
                if (sheet.dragState.confirmChange.invoke(SheetPosition.PartiallyExpanded) as Boolean) {
                    scope.launch(block = SheetCoroutine(sheet, null, 7))
                }
                true
            }
            15 -> {
                val item = receiver as RegistryItem
                val registry = argument as ItemRegistry
                // When the item is the registry's current one, nothing is removed and no
                // invalidation happens.
                if (item != registry.current) {
                    registry.entries.removeAll(ComposeLambda(item, 14))
                    val invalidator = registry.invalidator
                    if (invalidator != null) {
                        // Invalidation runs only when an invalidator is set, so a removal without
                        // one is not followed by an invalidation.
                        invalidator.invalidate()
                    }
                }
                Unit
            }
            16 -> {
                (receiver as (ContentEntry) -> Any?).invoke(argument as ContentEntry)
                Unit
            }
            17 -> {
                (receiver as (Boolean) -> Any?).invoke(
                    !(argument as StatisticsVisualizationPreferences).fireflyInsightsEnabled
                )
                Unit
            }
            18 -> {
                val state = receiver as StateHolder
                val bounds = argument as Bounds
                val value = state.value as BoundsValue
                // Builds the widget value from the bound source's current interval and the
                // holder's value, then packs both into the layout.
                val widget = e0_2(bounds.source.rangeState.value as Interval, value)
                BoundsLayout(bounds, value, widget)
            }
            19 -> StateEntry(receiver as StyleSource, kotlin.collections.x_2.a, argument as StyleOptions)
            20 -> {
                val style = receiver as AccentStyle
                val manager = argument as AccessibilityManager
                // The style object itself is the accessibility-state listener. The
                // touch-exploration and services listeners are removed only when set, and the
                // services one only on API 33+.
                manager.removeAccessibilityStateChangeListener(style)
                val touchListener = style.touchListener
                if (touchListener != null) {
                    manager.removeTouchExplorationStateChangeListener(touchListener)
                }
                if (Build.VERSION.SDK_INT >= 33) {
                    val servicesListener = style.servicesListener
                    if (servicesListener != null) {
                        AccessibilityCompat.removeServicesListener(manager, servicesListener)
                    }
                }
                Unit
            }
            21 -> {
                val scope = receiver as CoroutineScope
                val dialog = argument as DismissibleDialog
                scope.launch(block = SelectionDismissAction(dialog, null, 0))
                true
            }
            22 -> {
                val index = receiver as IndexState
                val items = argument as Array<*>
                // The index wraps to 0 after the last item. An empty array makes the modulo throw
                // ArithmeticException.
                index.intValue = (index.intValue + 1) % items.size
                Unit
            }
            23 -> {
                val viewModel = receiver as BookViewModel
                val reward = argument as BookFinishReward
                val rewardId = reward.id
                // Rewards with id 0 or below change nothing. Otherwise the newly unlocked ids are
                // reset before the IO job starts with the reward id.
                if (rewardId > 0L) {
                    viewModel.newlyUnlockedAchievementIds.value = kotlin.collections.w_2.a
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = ProPurchaseSyncJob(viewModel, rewardId, null, 0)
                    )
                }
                Unit
            }
            24 -> {
                val scope = receiver as CoroutineScope
                val viewModel = argument as BookViewModel
                // Launched in the receiver scope, so the sync is cancelled with that scope, not
                // with the view model.
                scope.launch(block = CalendarSyncCoroutine(2, viewModel, null))
                Unit
            }
            25 -> {
                val navigator = receiver as AppNavigator
                val year = argument as ReadingSummaryPeriod.Year
                // The route is built from the year and the yearly summary-share prefix.
                navigator.navigate(
                    androidx.camera.camera2.internal.i_2.e(year.year, "yearly_summary_share/"),
                    NavigationOptions(6)
                )
                Unit
            }
            26 -> {
                val navigator = receiver as AppNavigator
                val month = argument as ReadingSummaryPeriod.Month
                navigator.navigate(
                    StringJoins.join("monthly_summary_share/", month.year, month.month, "/"),
                    NavigationBuilder(7)
                )
                Unit
            }
            27 -> {
                val update = receiver as UpdateState
                val onContinue = argument as () -> Any?
                if (update.phase != UpdatePhase.INSTALLING) {
                    onContinue.invoke()
                }
                Unit
            }
            else -> {
                val state = receiver as StateHolder
                val rangeBounds = argument as RangeBounds
                val value = state.value as RangeValue
                // Mirrors the bounds branch, but the source's range state is read through
                // ObservableState before taking its interval.
                val widget = e0_2((rangeBounds.source.rangeState as ObservableState).value as Interval, value)
                RangeLayout(rangeBounds, value, widget)
            }
        }
    }
}
