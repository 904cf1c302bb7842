/*
 * Emits one of four statistics or import UI fragments, chosen by caseIndex, from a single
 * Function3 that is called with a scope, a composer and a change mask. The untyped fields
 * contentValue and contentExtra are cast in each case to the types that case expects, such as a
 * nullable timestamp and a notes state in case 0. bookCount is read as a count in cases 0, 1 and
 * the last case, and as a selected index in case 2. Every case checks shouldExecute first and
 * otherwise skips to the group end. The cases that open a layout node close it with endNode before
 * returning.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.b0_2
import androidx.compose.foundation.layout.e0_2
import androidx.compose.foundation.layout.j_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.m2_2
import androidx.compose.foundation.layout.p2_2
import androidx.compose.foundation.layout.q2_2
import androidx.compose.foundation.layout.s2_2
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.importer.LibraryCsvImporter
import com.zalnelor.fireflybookdiary.data.importer.LibraryImportSelection
import com.zalnelor.fireflybookdiary.data.stats.FormatStats
import com.zalnelor.fireflybookdiary.data.stats.StatisticsFormatVisualization
import composition.CompositionHelpers
import content.ItemsContentLambda
import core.UnitValue
import app.functions.Function3
import helpers.ComposeHelpers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.l_2
import kotlin.text.p_2
import lambdas.ComposableLambdas
import material.AppButtons
import app.material.AppTypography
import app.material.ColorScheme
import app.material.LocalColorScheme
import app.material.LocalTypography
import app.material.TextComposables
import node.NodeUpdaters
import app.resources.AppHelpers
import runtime.ComposeNodes
import app.compose.Composer
import app.compose.MutableStateValue
import runtime.SnapshotValue
import scopes.ColumnScope
import app.stats.ui.StatisticsPanelsKt
import ui.Alignment
import ui.EmptyModifier

/**
 * The fields are untyped so that one class can carry each case's payload; a non-null value whose
 * type does not match the selected case makes its cast throw a ClassCastException during
 * composition.
 */
class StatsContentLambda(
    @JvmField val contentValue: Any?,
    @JvmField val contentExtra: Any?,
    @JvmField val bookCount: Int,
    @JvmField val caseIndex: Int,
) : Function3<Any?, Composer, Int, Any?> {

    /**
     * Takes bookCount first and contentExtra as a MutableStateValue, and only reorders these
     * arguments into the primary constructor.
     */
    constructor(bookCount: Int, contentValue: Any?, contentExtra: MutableStateValue?, caseIndex: Int) :
        this(contentValue, contentExtra, bookCount, caseIndex)

    override fun invoke(scope: Any?, composer: Composer, changed: Int): Any? {
        val modifier = EmptyModifier.INSTANCE
        when (caseIndex) {
            0 -> {
                // A null contentValue means no latest timestamp is available.
                val latestTimeMs = contentValue as Long?
                val notes = contentExtra as MutableStateValue
                val columnScope = scope as ColumnScope
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 0x10))
                {
                    // A non-null millisecond timestamp is formatted with the pattern "d MMM" in
                    // the default locale, which gives the unpadded day and the abbreviated month.
                    // A null timestamp falls back to a dash character, so the cell is never blank.
                    val latestLabel = latestTimeMs?.let { millis ->
                        val fmt = SimpleDateFormat("d MMM", Locale.getDefault())
                        fmt.format(Date(millis))
                    } ?: "\u2014"

                    // Row holding the three stat cells
                    val rowModifier = s2_2.e(modifier, 1.0f)
                    val measurePolicy = m2_2.a(j_2.g(10f), Alignment.TOP, composer, 6)
                    val keyHash = composer.currentKeyHash()
                    val localMap = composer.currentLocalMap()
                    val nodeModifier = p_2.C(rowModifier, composer)
                    val factory = NodeUpdaters.CONSTRUCTOR
                    // Without an applier no node can be created, so invalidApplier is called and a
                    // NullPointerException is thrown before the row is started.
                    if (composer.applier() == null) {
                        ComposeNodes.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.isInserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeNodes.updateNode(measurePolicy, NodeUpdaters.SET_MEASURE_POLICY, composer)
                    ComposeNodes.updateNode(localMap, NodeUpdaters.SET_LOCALS, composer)
                    val setKeyHash = NodeUpdaters.SET_KEY_HASH
                    // The key hash is rewritten only for a new node or when the remembered value
                    // no longer matches it.
                    if (composer.isInserting() || !l_2.c(composer.rememberedValue(), keyHash)) {
                        CompositionHelpers.setKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeNodes.updateNode(nodeModifier, NodeUpdaters.SET_MODIFIER, composer)

                    val rowScope = q2_2.a
                    // The three cells are emitted in a fixed order with the same modifier
                    // argument: the notes count, taken as the size of the list held by the notes
                    // state, then bookCount, then the latest-date label. The notes state must hold
                    // a List, or the cast throws.
                    NotesComposables.NotesEmptyState(
                        0,
                        rowScope.a(modifier, 1.0f),
                        AppHelpers.stringResource(R.string.qn20_stat_notes, composer),
                        (notes.value as List<*>).size.toString(),
                        composer,
                    )
                    NotesComposables.NotesEmptyState(
                        0,
                        rowScope.a(modifier, 1.0f),
                        AppHelpers.stringResource(R.string.qn20_stat_books, composer),
                        bookCount.toString(),
                        composer,
                    )
                    NotesComposables.NotesEmptyState(
                        0,
                        rowScope.a(modifier, 1.0f),
                        AppHelpers.stringResource(R.string.qn20_stat_latest, composer),
                        latestLabel,
                        composer,
                    )
                    // Closes the row node opened above, after all three cells.
                    composer.endNode()
                } else composer.skipToGroupEnd()
            }
            1 -> {
                val selection = contentValue as LibraryImportSelection
                val preview = contentExtra as LibraryCsvImporter.ImportPreview
                val rowScope = scope as p2_2
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 0x10))
                {
                    // This local bookCount shadows the field. When importDuplicatesAsSeparate is
                    // set, every candidate in the preview is counted; otherwise the field's value
                    // is used. For example, 12 candidates and a field value of 9 give 12 or 9
                    // respectively.
                    val bookCount = if (selection.importDuplicatesAsSeparate) {
                        preview.candidates.size
                    } else {
                        this.bookCount
                    }
                    // The chosen count is formatted into the confirm-button label, which uses the
                    // default color and style.
                    TextComposables.Text(
                        AppHelpers.formattedStringResource(
                            R.string.import_library_confirm_button,
                            arrayOf<Any?>(bookCount),
                            composer,
                        ),
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 262142,
                    )
                } else composer.skipToGroupEnd()
            }
            2 -> {
                val items = contentValue as List<*>
                val selectedState = contentExtra as SnapshotValue
                val columnScope = scope as ColumnScope
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 0x10))
                {
                    val padded = k_2.y(modifier, 16f, 0.0f, 2)
                    // In this case the bookCount field carries the selected index, which is passed
                    // both to AppButton and to the items content.
                    val selectedIndex = this.bookCount
                    // The content is obtained through rememberLambda under a constant key, and it
                    // captures the items, the selected index and the selection state.
                    val content = ComposableLambdas.rememberLambda(
                        1665303947,
                        ItemsContentLambda(items, selectedIndex, selectedState),
                        composer,
                    )
                    AppButtons.AppButton(
                        selectedIndex, padded,
                        0L, 0L, null, null, content,
                        composer, 0x180030,
                    )
                    k_2.e(s2_2.g(modifier, 12f), composer)
                } else composer.skipToGroupEnd()
            }
            else -> {
                val formats = contentValue as List<*>
                val visualization = contentExtra as StatisticsFormatVisualization
                val columnScope = scope as e0_2
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 0x10))
                {
                    // Column holding the header and the chosen visualization
                    val padded = k_2.w(modifier, 16f)
                    val measurePolicy = b0_2.a(j_2.g(12f), Alignment.START, composer, 6)
                    val keyHash = composer.currentKeyHash()
                    val localMap = composer.currentLocalMap()
                    val nodeModifier = p_2.C(padded, composer)
                    val factory = NodeUpdaters.CONSTRUCTOR
                    if (composer.applier() == null) {
                        // Same applier requirement as in the other cases: if no applier is
                        // present, the call throws before the column is started.
                        ComposeNodes.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.isInserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeNodes.updateNode(measurePolicy, NodeUpdaters.SET_MEASURE_POLICY, composer)
                    ComposeNodes.updateNode(localMap, NodeUpdaters.SET_LOCALS, composer)
                    val setKeyHash = NodeUpdaters.SET_KEY_HASH
                    if (composer.isInserting() || !l_2.c(composer.rememberedValue(), keyHash)) {
                        CompositionHelpers.setKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeNodes.updateNode(nodeModifier, NodeUpdaters.SET_MODIFIER, composer)

                    // The header card is emitted before the empty check, so it appears whether or
                    // not there are any formats.
                    StatisticsPanelsKt.StatValueCard(
                        R.drawable.ic_firefly_stats_formats,
                        AppHelpers.stringResource(R.string.stats34_formats_title, composer),
                        AppHelpers.stringResource(R.string.stats34_formats_subtitle, composer),
                        null, composer, 0,
                    )
                    // An empty formats list shows only the empty-state text, in bodySmall style
                    // and the onSurfaceVariant color, and the visualization setting is ignored.
                    if (formats.isEmpty()) {
                        composer.startReplaceGroup(301461893)
                        val emptyText = AppHelpers.stringResource(R.string.stats34_formats_empty, composer)
                        val emptyStyle = (composer.consume(LocalTypography.local) as AppTypography).bodySmall
                        TextComposables.Text(
                            emptyText,
                            null,
                            (composer.consume(LocalColorScheme.local) as ColorScheme).onSurfaceVariant,
                            0L, null, null, 0L, null, 0L, 0, false, 0, 0, emptyStyle,
                            composer, 0, 0, 131066,
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(301744086)
                        // Each visualization runs inside its own replace group with a distinct
                        // key, nested within the outer non-empty group, so the composer keeps each
                        // branch as a separate group. Any other value reaches the else branch,
                        // which throws the error built by noWhenBranch.
                        when (visualization) {
                            StatisticsFormatVisualization.BARS -> {
                                composer.startReplaceGroup(301826453)
                                // BARS emits one FormatBar for each entry and also passes
                                // bookCount to each one. Every element must be a FormatStats, or
                                // the cast throws.
                                for (stat in formats) {
                                    val format = stat as FormatStats
                                    StatisticsPanelsKt.FormatBar(format, bookCount, null, composer, 0)
                                }
                                composer.endReplaceGroup()
                            }
                            StatisticsFormatVisualization.PIE -> {
                                composer.startReplaceGroup(302064719)
                                // PIE passes the whole list to a single FormatPieChart call
                                // instead of iterating over it.
                                StatisticsPanelsKt.FormatPieChart(0, null, formats, composer)
                                composer.endReplaceGroup()
                            }
                            StatisticsFormatVisualization.LIST -> {
                                composer.startReplaceGroup(302219750)
                                for (stat in formats) {
                                    val format = stat as FormatStats
                                    // LIST emits one FormatListItem for each entry and, unlike
                                    // BARS, does not pass bookCount.
                                    StatisticsPanelsKt.FormatListItem(format, null, composer, 0)
                                }
                                composer.endReplaceGroup()
                            }
                            else -> throw ComposeHelpers.noWhenBranch(-128813108, composer)
                        }
                        composer.endReplaceGroup()
                    }
                    // Closes the column node; all replace groups opened inside it have already
                    // been ended by this point.
                    composer.endNode()
                } else composer.skipToGroupEnd()
            }
        }
        // Every case returns the same unit value, whether it emitted content or skipped.
        return UnitValue.INSTANCE
    }
}
