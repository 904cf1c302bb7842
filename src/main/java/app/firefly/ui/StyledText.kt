/*
 * Draws one label in one of two layouts, chosen by the constructor that ran. Mode 0 is a row with
 * an optional leading icon, shown when `dateFlag` is true, followed by the text in the
 * typography's label style. Mode 1 is a centered box whose text uses the ambient text style with a
 * 14 sp size and `TextAlignment(3)`. In both layouts, `dateFlag` switches the weight between
 * `selectedWeight` and `defaultWeight`. `selectedState` is passed unchanged as the Long argument
 * of the text call, and in mode 0 of the icon call too.
 */
package app.firefly.ui

import app.compose.ComposeOps
import app.compose.Composer
import app.icons.AppIcons
import app.layout.LayoutOps
import app.material.IconComposables
import app.material.LocalTypography
import app.material.TextComposables
import app.material.TypeScale
import app.text.font.FontWeights
import app.text.style.TextAlignment
import app.ui.Alignments
import app.ui.ModifierRoot
import app.ui.node.NodeOps
import app.ui.premium.TextStyle
import app.unit.Units

class StyledText : (Composer, Int) -> Unit {
    /**
     * 0 selects the row layout. Every other value goes to the box branch.
     */
    val mode: Int
    val dateFlag: Boolean
    val selectedState: Long
    val tagState: String

    /**
     * Differs from the next constructor only in argument order. Kotlin chooses between them by
     * where the String sits, so swapping `tagState` and `selectedState` at a call site switches
     * the layout.
     */
    constructor(dateFlag: Boolean, tagState: String, selectedState: Long) {
        this.mode = 1
        this.dateFlag = dateFlag
        this.tagState = tagState
        this.selectedState = selectedState
    }

    constructor(dateFlag: Boolean, selectedState: Long, tagState: String) {
        this.mode = 0
        this.dateFlag = dateFlag
        this.selectedState = selectedState
        this.tagState = tagState
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // Runs unless `changed and 3` equals 2. In that case `skipToGroupEnd` keeps the
                // previous output.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val modifierRoot = ModifierRoot
                    val rowModifier = androidx.compose.foundation.layout.k_2.y(
                        androidx.compose.foundation.layout.s2_2.c(modifierRoot, 1.0f),
                        12,
                        0.0f,
                        2,
                    )
                    val rowPolicy = androidx.compose.foundation.layout.m2_2.a(
                        androidx.compose.foundation.layout.j_2.e,
                        Alignments.centerVertically,
                        composer,
                        54,
                    )
                    // Hash and locals are read before the node starts and written onto it once it
                    // exists. The hash is written only on insertion or when it differs from the
                    // remembered value.
                    val rowHash = composer.currentCompositeKeyHash()
                    val rowLocals = composer.currentCompositionLocalMap()
                    val rowMaterialized = kotlin.text.p_2.C(rowModifier, composer)
                    val constructor = NodeOps.constructor
                    if (composer.applier() == null) {
                        ComposeOps.invalidApplier()
                    }
                    composer.startReusableNode()
                    // The row is created on first composition and reused afterwards.
                    if (composer.inserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.set(rowPolicy, NodeOps.setMeasurePolicy, composer)
                    ComposeOps.set(rowLocals, NodeOps.setCompositionLocalMap, composer)
                    val setHash = NodeOps.setCompositeKeyHash
                    if (composer.inserting() || composer.rememberedValue() != rowHash) {
                        LayoutOps.updateCompositeKeyHash(rowHash, composer, rowHash, setHash)
                    }
                    ComposeOps.set(rowMaterialized, NodeOps.setModifier, composer)
                    // With `dateFlag` true, the icon and a spacer come before the text. With
                    // false, an empty group with another key takes their place, keeping the slot
                    // layout consistent when the flag flips.
                    if (dateFlag) {
                        composer.startReplaceGroup(104682824)
                        IconComposables.icon(
                            AppIcons.selected(),
                            null,
                            androidx.compose.foundation.layout.s2_2.o(modifierRoot, 16),
                            selectedState,
                            composer,
                            432,
                            0,
                        )
                        androidx.compose.foundation.layout.k_2.e(
                            androidx.compose.foundation.layout.s2_2.s(modifierRoot, 7),
                            composer,
                        )
                    } else {
                        composer.startReplaceGroup(-2372607)
                    }
                    composer.endReplaceGroup()
                    // The style comes from `LocalTypography`, so a typography change recomposes
                    // this label.
                    val textStyle = (composer.consume(LocalTypography) as TypeScale).labelStyle
                    // Same weight rule as the box branch: `selectedWeight` when `dateFlag` is
                    // true, `defaultWeight` otherwise.
                    val weight = if (dateFlag) FontWeights.selectedWeight else FontWeights.defaultWeight
                    TextComposables.text(
                        tagState, null, selectedState, 0L, null, weight, 0L, null, 0L, 2, false, 1, 0,
                        textStyle, composer, 0, 24960, 110522,
                    )
                    // Closes the row. The optional icon, the spacer and the text are its children.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The box has no conditional children, so this branch needs no replace group.
                    val boxModifier = androidx.compose.foundation.layout.k_2.x(ModifierRoot, 14, 10)
                    val boxPolicy = androidx.compose.foundation.layout.q_2.d(Alignments.center, false)
                    val boxHash = composer.currentCompositeKeyHash()
                    val boxLocals = composer.currentCompositionLocalMap()
                    val boxMaterialized = kotlin.text.p_2.C(boxModifier, composer)
                    val constructor = NodeOps.constructor
                    if (composer.applier() == null) {
                        ComposeOps.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.set(boxPolicy, NodeOps.setMeasurePolicy, composer)
                    ComposeOps.set(boxLocals, NodeOps.setCompositionLocalMap, composer)
                    val setHash = NodeOps.setCompositeKeyHash
                    if (composer.inserting() || composer.rememberedValue() != boxHash) {
                        LayoutOps.updateCompositeKeyHash(boxHash, composer, boxHash, setHash)
                    }
                    ComposeOps.set(boxMaterialized, NodeOps.setModifier, composer)
                    // Copies the ambient `localTextStyle` through `copyDefault`, passing 14 sp as
                    // the size. The other arguments are left at their zero or null values.
                    val textStyle = TextStyle.copyDefault(
                        composer.consume(TextComposables.localTextStyle) as TextStyle,
                        0L,
                        Units.sp(14),
                        null,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        16777213,
                    )
                    val weight = if (dateFlag) FontWeights.selectedWeight else FontWeights.defaultWeight
                    // Besides this alignment, the box text differs from the row text by the copied
                    // style and by its trailing numeric arguments.
                    val alignment = TextAlignment(3)
                    TextComposables.text(
                        tagState, null, selectedState, 0L, null, weight, 0L, alignment, 0L, 2, false, 2, 0,
                        textStyle, composer, 0, 24960, 109498,
                    )
                    // Closes the box opened above.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
