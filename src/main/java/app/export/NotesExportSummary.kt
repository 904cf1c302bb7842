/*
 * Renders the notes export summary card as a Compose function that takes the composer and a
 * changed-flags bitmask. For kind 0 it emits UI nodes directly: a padded row holding an icon and a
 * weighted column of two texts. Each node follows the same sequence: capture the measure policy,
 * key hash, locals and materialized modifier, then start or reuse the node, set each property, and
 * close it with endNode. The column is opened inside the row, so it must be closed first.
 * countMode picks the summary string, and count and total only feed that string.
 */
package app.export

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.functions.Function2
import com.zalnelor.fireflybookdiary.R

/**
 * Composable content of the notes export summary. Kind 0 lays out the icon row with the
 * summary and formats texts; any other kind recomposes [NotesExportSummarySection].
 */
class NotesExportSummary : Function2<Composer, Int, Unit> {
    /**
     * Set to 0 by the three-argument constructor and 1 by the four-argument one; invoke branches
     * on it.
     */
    @JvmField
    val kind: Int

    /**
     * Formatted into the summary only when countMode is true; for kind 1 it is passed to
     * NotesExportSummarySection as is.
     */
    @JvmField
    val count: Int

    @JvmField
    val total: Int

    /**
     * True shows the count/total summary string; false shows the choose-scope prompt instead.
     */
    @JvmField
    val countMode: Boolean

    constructor(count: Int, total: Int, countMode: Boolean) {
        kind = 0
        this.countMode = countMode
        this.count = count
        this.total = total
    }

    /**
     * Sets kind to 1, so invoke forwards count, total and countMode to NotesExportSummarySection.
     */
    constructor(count: Int, total: Int, marker: Int, countMode: Boolean) {
        kind = 1
        this.count = count
        this.total = total
        this.countMode = countMode
    }

    override fun invoke(composer: Composer, int: Int) {
        when (kind) {
            0 -> {
                // When the low two bits of int equal 2, the first argument is false and the
                // composer may skip the body through skipToGroupEnd; for example int = 6 gives 6
                // and 3 = 2.
                if (composer.shouldExecute((int and 3) != 2, int and 1)) {
                    val rowModifier = Modifier.padding(16.dp)
                    // Children are spaced 12dp apart and centred vertically within the 16dp-padded
                    // row.
                    val rowPolicy = rowMeasurePolicy(
                        Arrangement.spacedBy(12.dp), Alignment.CenterVertically, composer, 54
                    )
                    // Key hash, locals and modifier are read before the node starts, so they
                    // belong to this row's position.
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val materializedRow = composer.materializeModifier(rowModifier)
                    val constructor = ComposeUiNode.Constructor
                    // Nodes can only be emitted through a composer whose applier is an Applier;
                    // otherwise invalidApplier reports the error.
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // On first composition a new node is built from the constructor; on
                    // recomposition the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    // Updater.set applies the policy only when inserting or when the value differs
                    // from the remembered one.
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash uses the same compare-then-apply pattern, written out inline.
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        composer.updateRememberedValue(rowKeyHash)
                        composer.apply(rowKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(materializedRow, setModifier)

                    val icon = androidx.work.impl.r_2.w()
                    val colorSchemeLocal = LocalColorScheme
                    Icon(icon, null, null, composer.consume(colorSchemeLocal).f, composer, 48, 4)

                    require(1.0f > 0.0) { "invalid weight; must be greater than zero" }
                    // With weight 1 and fill true, the column takes all row width left after the
                    // icon and the 12dp gap.
                    val weightModifier = LayoutWeightElement(1.0f, true)
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val materializedColumn = composer.materializeModifier(weightModifier)
                    // Same node setup as the row, reusing the row's constructor and setter
                    // references.
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        composer.updateRememberedValue(columnKeyHash)
                        composer.apply(columnKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materializedColumn, setModifier)

                    // Each branch has its own replace group, so toggling countMode swaps the slot
                    // contents cleanly; e.g. count 3, total 10 formats the count resource with
                    // arguments 3 and 10.
                    val summary: String
                    if (countMode) {
                        composer.startReplaceGroup(1473940528)
                        summary = stringResource(
                            R.string.notes_export_summary_count, arrayOf<Any>(count, total), composer
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1474066047)
                        summary = stringResource(R.string.notes_export_summary_choose_scope, composer)
                        composer.endReplaceGroup()
                    }
                    val typographyLocal = LocalTypography
                    val summaryStyle = composer.consume(typographyLocal).i
                    Text(
                        summary, null, 0L, 0L, null, FontWeight.f, 0L, null, 0L, 0, false, 0, 0, summaryStyle,
                        composer, 1572864, 0, 131006
                    )
                    // Shown under the summary in its own style and a colour taken from the colour
                    // scheme.
                    val formats = stringResource(R.string.notes_export_summary_formats_4d, composer)
                    val formatsStyle = composer.consume(typographyLocal).l
                    Text(
                        formats, null, composer.consume(colorSchemeLocal).s, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, formatsStyle, composer, 0, 0, 131066
                    )
                    // The first endNode closes the column and the second closes the row, mirroring
                    // the start order.
                    composer.endNode()
                    composer.endNode()
                } else {
                    // Skipped compositions keep the previously emitted row unchanged.
                    composer.skipToGroupEnd()
                }
            }
            else -> NotesExportSummarySection(count, total, countMode, composer, updateChangedFlags(1))
        }
    }
}
