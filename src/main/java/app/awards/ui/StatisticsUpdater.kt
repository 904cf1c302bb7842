/*
 * Dispatches two-argument callbacks by opIndex against a bound receiver. Branch 0 records a
 * voter's nominee choice in AwardsViewModel state. Branch 1 reacts to a focus change on an m0.g0_2
 * node. Any other index toggles a statistics premium block through the view model's scope.
 */
package app.awards.ui

import androidx.compose.ui.layout.u1_2
import androidx.lifecycle.viewModelScope
import app.stats.ui.StatisticsViewModel
import com.zalnelor.fireflybookdiary.data.stats.StatisticsPremiumBlock
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update

/** Bound two-argument reference that dispatches to the action selected by [opIndex]. */
class StatisticsUpdater(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val opIndex: Int,
) : kotlin.jvm.internal.j_2(arity, flags, owner, boundReceiver, name, signature), (Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?) {
        when (opIndex) {
            0 -> {
                val previous = first as String
                val remaining = second as String
                val adminViewModel = receiver as AwardsViewModel
                // The map is copied rather than edited in place, so the new state holds a new
                // instance. AwardNomineeItem reads this map by voterId and compares the value with
                // a nominee id, so first is the key and second the value, and a repeat choice
                // replaces the earlier one.
                adminViewModel._state.update { state ->
                    val updated = state.selectedNomineeIds.toMutableMap()
                    updated[previous] = remaining
                    state.copy(
                        selectedNomineeIds = updated,
                        voteError = null,
                        statusMessage = null
                    )
                }
            }
            1 -> {
                val previousState = first as g3.b0_2
                val currentState = second as g3.b0_2
                val node = receiver as m0.g0_2
                // Work happens only when b0 is set and the value of b() actually differs between
                // the previous and current state, so a repeated state does nothing.
                if (node.b0) {
                    val focused = currentState.b()
                    if (focused != previousState.b()) {
                        node.f0?.invoke(focused)
                        if (focused) {
                            vh.k0_2.r(
                                node.T1(),
                                null,
                                a8.j_2(node, null, 13),
                                3
                            )
                            // PremiumSlotVisitor may fill ref while b4.h_2.r visits the node. If
                            // nothing is found, h0 ends up null.
                            val ref = Ref.ObjectRef<u1_2?>()
                            b4.h_2.r(
                                node,
                                PremiumSlotVisitor(8, ref, node)
                            )
                            node.h0 = ref.element?.b()
                            val coordinates = node.i0
                            // j2()?.f2 is given the coordinates only when i0 exists and its
                            // s1().b0 is true.
                            if (coordinates != null && coordinates.s1().b0) {
                                node.j2()?.f2(node.i0)
                            }
                        } else {
                            // On focus loss, h0.a() is called before the field is cleared, so the
                            // next focus gain starts without a stale value.
                            node.h0?.a()
                            node.h0 = null
                            node.j2()?.f2(null)
                        }
                        b4.h_2.u(node).R()
                        // Any earlier g0 is passed to i2 wrapped in r0.f_2 and cleared before a
                        // new r0.e_2 is stored, so at most one is tracked at a time. Losing focus
                        // only releases the old one.
                        node.e0?.let { layout ->
                            val prev = node.g0
                            if (focused) {
                                if (prev != null) {
                                    node.i2(layout, r0.f_2(prev))
                                    node.g0 = null
                                }
                                val placeholder = r0.e_2()
                                node.i2(layout, placeholder)
                                node.g0 = placeholder
                            } else if (prev != null) {
                                node.i2(layout, r0.f_2(prev))
                                node.g0 = null
                            }
                        }
                    }
                }
            }
            else -> {
                // Every opIndex other than 0 or 1 is treated as a premium block toggle.
                val block = first as StatisticsPremiumBlock
                val enabled = second as Boolean
                val viewModel = receiver as StatisticsViewModel
                vh.k0_2.r(
                    viewModel.viewModelScope,
                    null,
                    androidx.room.p1_2(viewModel, block, enabled, null, 4),
                    3
                )
            }
        }
    }
}
