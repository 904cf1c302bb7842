/*
 * Supplies one of two row-scoped composable bodies, chosen by kind, from two untyped fields whose
 * meaning depends on kind. Kind 0 caches a click wrapper built from an onClick callback and a
 * state holder, and passes it with a fixed content slot to u1.h8_2.j. Any other kind shows one of
 * two labels, depending on whether the applied preset equals the selected one.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import com.zalnelor.fireflybookdiary.R

// Two composable row bodies share this class; kind selects which one runs.
class PresetActionContent(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : kh.q_2 {
    /**
     * Both branches build content only when changed and 0x11 differs from 16; for example, changed
     * 16 skips and changed 17 builds.
     */
    override fun e(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val unit = qg.m0_2.a
        return when (kind) {
            0 -> {
                val onClick = first as kh.p_2
                val state = second as n2.g2_2
                scopeArg as androidx.compose.foundation.layout.p2_2
                val composer = composerArg as n2.v_2
                val changed = changedArg as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    val onClickChanged = composer.M(onClick)
                    var clickAction = composer.h()
                    if (onClickChanged || clickAction == n2.u_2.a) {
                        // The wrapper is rebuilt only when composer.M reports onClick as changed
                        // or the slot holds n2.u_2.a. It uses code 0, whereas the multi-book
                        // calendar's select wrapper uses code 1.
                        clickAction = StateCallbackAction(onClick, state, 0)
                        composer.G(clickAction)
                    }
                    u1.h8_2.j(
                        clickAction as kh.a_2, null, false, null, null, ComposableCacheSlots.slotLambda05,
                        composer, 1572864, 62,
                    )
                } else {
                    composer.y()
                }
                unit
            }
            else -> {
                val appliedPreset = first as SharePreset
                val selectedPreset = second as SharePreset
                scopeArg as androidx.compose.foundation.layout.p2_2
                val composer = composerArg as n2.v_2
                val changed = changedArg as Int
                if (composer.E(changed and 1, (changed and 0x11) != 16)) {
                    u1.mc_2.b(
                        a.a_2.A(
                            if (appliedPreset == selectedPreset) {
                                R.string.calendar_share_my_preset_applied
                            } else {
                                R.string.calendar_share_my_preset_apply
                            },
                            composer,
                        ),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.y()
                }
                unit
            }
        }
    }
}
