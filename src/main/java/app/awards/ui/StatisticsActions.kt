/*
 * One function-reference class serves many UI callbacks, and invoke picks the action by opIndex.
 * Each branch casts the argument and the bound receiver to one fixed pair of types, so opIndex
 * must match the receiver bound at construction. Branches 0–3 rewrite AwardsViewModel state
 * through MutableStateFlow.update. Later branches hand statistics and export work to vh.k0_2.r
 * with the view model's viewModelScope, or assign timeline and statistics state values directly.
 */
package app.awards.ui

import androidx.lifecycle.viewModelScope
import app.export.ExportViewModel
import app.export.ExportYearPdfJob
import app.stats.ui.StatisticsViewModel
import app.timeline.TimelineTab
import app.timeline.TimelineViewModel
import com.zalnelor.fireflybookdiary.data.stats.StatisticsActivityMetric
import com.zalnelor.fireflybookdiary.data.stats.StatisticsActivityVisualization
import com.zalnelor.fireflybookdiary.data.stats.StatisticsExportPeriod
import com.zalnelor.fireflybookdiary.data.stats.StatisticsFormatVisualization
import com.zalnelor.fireflybookdiary.data.stats.StatisticsRankingVisualization
import com.zalnelor.fireflybookdiary.data.stats.StatisticsTasteChartStyle
import kotlinx.coroutines.flow.update

/** Bound one-argument reference that dispatches to the action selected by [opIndex]. */
class StatisticsActions(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val opIndex: Int,
) : kotlin.jvm.internal.j_2(arity, flags, owner, boundReceiver, name, signature), (Any?) -> Unit {

    /**
     * An opIndex paired with the wrong receiver or argument type fails with ClassCastException at
     * the cast, before any state changes.
     */
    override fun invoke(arg: Any?) {
        when (opIndex) {
            0 -> {
                val changedId = arg as String
                val viewModel = receiver as AwardsViewModel
                // update retries its lambda on concurrent writes, so the copy must be built only
                // from the lambda's own argument and must cause no side effects.
                viewModel._state.update {
                    // Editing the search text also marks the raffle as unsaved and drops the
                    // earlier search results, so results never sit beside a query they were not
                    // computed for.
                    it.copy(
                        nomineeSearch = kotlin.text.o_2.x0(320, changedId),
                        raffleSaved = false,
                        nomineeSearchResults = null
                    )
                }
            }
            1 -> {
                val changedId = arg as Boolean
                val viewModel = receiver as AwardsViewModel
                viewModel._state.update {
                    it.copy(
                        confirmationMomentAcknowledged = changedId,
                        raffleSaved = false,
                        nomineeSearchResults = null
                    )
                }
            }
            2 -> {
                val changedId = arg as String
                val viewModel = receiver as AwardsViewModel
                // Changing the raffle name clears any vote error and status message that are still
                // showing.
                viewModel._state.update { it.copy(raffleName = changedId, voteError = null, statusMessage = null) }
            }
            3 -> {
                val changedId = arg as Boolean
                val viewModel = receiver as AwardsViewModel
                // Withdrawing consent also withdraws the acknowledgement, because the new
                // acknowledgement is consent AND the old value: consent false gives false, and
                // consent true keeps whatever was there before.
                viewModel._state.update { latest ->
                    latest.copy(
                        raffleConsent = changedId,
                        confirmationMomentAcknowledged = changedId && latest.confirmationMomentAcknowledged,
                        raffleSaved = false,
                        raffleSubmitted = false,
                        nomineeSearchResults = null
                    )
                }
            }
            // Nothing happens unless the lookup at the next line finds a node of type j1.e_2.
            4 -> {
                val offset = (arg as h3.a_2).a
                val editor = receiver as i1.e_2
                val layoutModifierNode = b4.h_2.i(editor, j1.f_2.a) as j1.e_2?
                if (layoutModifierNode != null) {
                    val indexInText = i1.d_2(editor, offset)
                    vh.k0_2.r(
                        editor.T1(),
                        null,
                        a8.i_2(editor, layoutModifierNode, indexInText, null, 20),
                        3
                    )
                }
            }
            5 -> {
                val listener = arg as (Any?) -> Unit
                val stateRecord = receiver as e1.a_2
                stateRecord.b.a(listener)
            }
            6 -> {
                val position = arg as Int?
                val viewModel = receiver as ExportViewModel
                // A new export is started only while isWorking is false, so a second tap during an
                // export does nothing. A null position is passed on unchanged.
                if (!viewModel.uiState.value.isWorking) vh.k0_2.r(viewModel.viewModelScope, null, ExportYearPdfJob(viewModel, position, null, 1), 3)
            }
            7 -> {
                val enabled = arg as Boolean
                val markerOverlay = receiver as m0.e_2
                val registry = markerOverlay.r0
                if (enabled) {
                    markerOverlay.n2()
                } else {
                    // The table walk runs only when e0 is set. The calls after it run whenever
                    // enabled is false.
                    if (markerOverlay.e0 != null) {
                        // Walks the occupied slots of the hash table, eight control bytes per group.
                        val values = registry.c
                        val metadata = registry.a
                        val lastGroup = metadata.size - 2
                        if (lastGroup >= 0) {
                            var group = 0
                            while (true) {
                                var word = metadata[group]
                                // This skips a whole group when none of its eight control bytes
                                // marks a full slot.
                                if ((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                    // The result is 7 on the last group and 8 otherwise. For
                                    // example, with group 2 and lastGroup 3, (−1).inv() is 0 and
                                    // gives 8. With group 3, 0.inv() is −1, whose top bit shifted
                                    // down gives 1, so the result is 7.
                                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                    for (slot in 0 until slotCount) {
                                        // A control byte below 128 (high bit clear) marks a full
                                        // slot. Its value sits at group*8+slot, so group 2, slot 3
                                        // reads values[19].
                                        if ((word and 0xffL) < 128L) {
                                            val node = values[(group shl 3) + slot] as r0.p_2
                                            vh.k0_2.r(
                                                markerOverlay.T1(),
                                                null,
                                                m0.c_2(markerOverlay, node, null, 0),
                                                3
                                            )
                                        }
                                        // This moves the next slot's control byte into the low
                                        // eight bits.
                                        word = word shr 8
                                    }
                                    // A group that processed fewer than eight slots was the last
                                    // one, so the walk ends here.
                                    if (slotCount != 8) {
                                        break
                                    }
                                }
                                if (group == lastGroup) {
                                    break
                                }
                                group++
                            }
                        }
                    }
                    // registry.a() and o2() run only after every stored node has been passed to
                    // m0.c_2, and they run whether or not e0 was null.
                    registry.a()
                    markerOverlay.o2()
                }
            }
            8 -> {
                val cause = arg as Throwable
                val job = receiver as vh.z1_2
                job.k(cause)
            }
            9 -> {
                val visualization = arg as StatisticsFormatVisualization
                val viewModel = receiver as StatisticsViewModel
                // Branches 9–13 differ only in the argument type and the trailing number given to
                // u1.e5_2 (8, 7, 6, 9 and 10).
                vh.k0_2.r(viewModel.viewModelScope, null, u1.e5_2(viewModel, visualization, null, 8), 3)
            }
            10 -> {
                val visualization = arg as StatisticsActivityVisualization
                val viewModel = receiver as StatisticsViewModel
                vh.k0_2.r(viewModel.viewModelScope, null, u1.e5_2(viewModel, visualization, null, 7), 3)
            }
            11 -> {
                val metric = arg as StatisticsActivityMetric
                val viewModel = receiver as StatisticsViewModel
                vh.k0_2.r(viewModel.viewModelScope, null, u1.e5_2(viewModel, metric, null, 6), 3)
            }
            12 -> {
                val visualization = arg as StatisticsRankingVisualization
                val viewModel = receiver as StatisticsViewModel
                vh.k0_2.r(viewModel.viewModelScope, null, u1.e5_2(viewModel, visualization, null, 9), 3)
            }
            13 -> {
                val style = arg as StatisticsTasteChartStyle
                val viewModel = receiver as StatisticsViewModel
                vh.k0_2.r(viewModel.viewModelScope, null, u1.e5_2(viewModel, style, null, 10), 3)
            }
            14 -> {
                val enabled = arg as Boolean
                val viewModel = receiver as StatisticsViewModel
                vh.k0_2.r(
                    viewModel.viewModelScope,
                    null,
                    androidx.compose.foundation.text.selection.k1_2(viewModel, enabled, null, 2),
                    3
                )
            }
            15 -> {
                val period = arg as StatisticsExportPeriod
                val viewModel = receiver as StatisticsViewModel
                // The write is skipped when the period has not changed.
                if (viewModel.exportPeriodState.value != period) viewModel.exportPeriodState.value = period
            }
            16 -> {
                val tab = arg as TimelineTab
                val viewModel = receiver as TimelineViewModel
                viewModel.selectedTab.value = tab
            }
            else -> {
                // Every opIndex outside 0–16 lands here and is treated as a timeline search query.
                val query = arg as String
                val viewModel = receiver as TimelineViewModel
                viewModel.searchQuery.value = query
            }
        }
    }
}
