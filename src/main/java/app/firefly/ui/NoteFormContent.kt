/*
 * Renders a note-entry form as one column of children, in this order: a header card for `bookId`,
 * a row of two filter chips, an optional status card, an OCR card and a form-fields card. The OCR
 * card appears only while `inputMode` is OCR. The chips switch `inputMode` between MANUAL and OCR
 * through `InputModeAction` instances, which are cached in composer slots. Most inputs are
 * `MutableStateValue` holders that this body reads and the child contents receive. Reading
 * `.value` here makes mode and status changes recompose the form. Nodes are emitted by hand: each
 * node start is paired with an `endNode`, and every conditional section sits in its own replace
 * group.
 */
package app.firefly.ui

import android.content.Context
import app.ui.ScreenContentLambda
import app.calendar.FireflyBackgroundKt
import app.compose.ColorValue
import app.compose.ComposeOps
import app.compose.Composer
import app.compose.ComposerDefaults
import app.compose.MutableStateValue
import app.dispatch.CoroutineScope
import app.layout.LayoutOps
import app.material.CardComposables
import app.material.ChipComposables
import app.material.ColorPalette
import app.material.LocalColorScheme
import app.notify.ComposableLambdas
import app.result.CoroutineScopeHolder
import app.ui.Alignments
import app.ui.ModifierRoot
import app.ui.node.NodeOps
import com.zalnelor.fireflybookdiary.ui.calendar.TextCardContent

/**
 * Holds everything the form and its child contents use. The OCR card alone takes twenty-one of
 * these values, and the header card uses only `bookId`.
 */
class NoteFormContent(
    val bookId: Long?,
    val manualInput: String,
    val ocrInput: String?,
    val inputMode: MutableStateValue<InputMode>,
    val statusText: MutableStateValue<String?>,
    val context: Context,
    val saveHandler: CoroutineScopeHolder,
    val dismissHandler: CoroutineScopeHolder,
    val retryHandler: CoroutineScopeHolder,
    val ocrState: MutableStateValue<Boolean>,
    val manualState: MutableStateValue<Boolean>,
    val titleState: ColorValue,
    val authorState: ColorValue,
    val publisherState: ColorValue,
    val pageState: ColorValue,
    val dateState: MutableStateValue<Boolean>,
    val tagState: MutableStateValue<Boolean>,
    val scope: CoroutineScope,
    val titleText: String,
    val authorText: String,
    val publisherText: String,
    val pageText: String,
    val selectedState: MutableStateValue<String?>,
    val ratingState: MutableStateValue<String?>,
    val favoriteState: MutableStateValue<String?>,
    val archiveState: MutableStateValue<String?>,
    val dateFlag: MutableStateValue<Boolean>,
    val entryState: MutableStateValue<String?>,
) : (androidx.compose.foundation.layout.f2_2, Composer, Int) -> Unit {
    override fun invoke(paddingValues: androidx.compose.foundation.layout.f2_2, composer: Composer, changed: Int) {
        // Follows the Compose changed-flag encoding. The low field for `paddingValues` becomes 4
        // when the composer sees a new value and 2 when it compares equal. It is computed only
        // when the caller left both bits clear.
        var dirty = changed
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(paddingValues)) 4 else 2
        }
        // Skips only when the flags masked with `0x13` equal 18, meaning `paddingValues` was
        // reported unchanged. A changed `paddingValues` writes 4 instead of 2, the comparison
        // fails and the body runs.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val modifierRoot = ModifierRoot
            // `paddingValues` is nested inside this modifier chain. A new padding therefore
            // reaches the column through the materialized modifier set on the node below.
            val columnModifier = androidx.compose.foundation.layout.k_2.A(
                androidx.compose.foundation.layout.k_2.w(
                    androidx.work.impl.r_2.J(
                        androidx.compose.foundation.layout.k_2.v(
                            androidx.compose.foundation.layout.s2_2.c(modifierRoot, 1.0f),
                            paddingValues,
                        ),
                        androidx.work.impl.r_2.I(composer),
                        true,
                    ),
                    16,
                ),
                0.0f,
                0.0f,
                0.0f,
                120,
                7,
            )
            val columnPolicy = androidx.compose.foundation.layout.b0_2.a(
                androidx.compose.foundation.layout.j_2.g(14),
                Alignments.start,
                composer,
                6,
            )
            val columnHash = composer.currentCompositeKeyHash()
            val columnLocals = composer.currentCompositionLocalMap()
            val columnMaterialized = kotlin.text.p_2.C(columnModifier, composer)
            val constructor = NodeOps.constructor
            if (composer.applier() == null) {
                ComposeOps.invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new node is created. On recomposition the node at this
            // position is reused, and the setters that follow update its policy, locals, hash and
            // modifier.
            if (composer.inserting()) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeOps.setMeasurePolicy
            ComposeOps.set(columnPolicy, setMeasurePolicy, composer)
            val setLocals = NodeOps.setCompositionLocalMap
            ComposeOps.set(columnLocals, setLocals, composer)
            val setHash = NodeOps.setCompositeKeyHash
            // The hash is written only on insertion or when it differs from the remembered value.
            // Ordinary recompositions skip the write.
            if (composer.inserting() || composer.rememberedValue() != columnHash) {
                LayoutOps.updateCompositeKeyHash(columnHash, composer, columnHash, setHash)
            }
            val setModifier = NodeOps.setModifier
            ComposeOps.set(columnMaterialized, setModifier, composer)
            val colorSchemeLocal = LocalColorScheme
            // The header card takes its color from the ambient scheme's `headerContainer`. Its
            // content lambda is wrapped with a fixed key, so it keeps its identity across
            // recompositions.
            CardComposables.card(
                null,
                null,
                CardComposables.cardColors(
                    (composer.consume(colorSchemeLocal) as ColorPalette).headerContainer,
                    0L,
                    composer,
                    0,
                    14,
                ),
                null,
                null,
                ComposableLambdas.composableLambda(-1660371839, ScreenContentLambda(bookId, 6), composer),
                composer,
                196608,
                27,
            )
            // The chip row is a second node nested in the column. It reuses the column's
            // constructor and setters.
            val rowPolicy = androidx.compose.foundation.layout.m2_2.a(
                androidx.compose.foundation.layout.j_2.g(10),
                Alignments.top,
                composer,
                6,
            )
            val rowHash = composer.currentCompositeKeyHash()
            val rowLocals = composer.currentCompositionLocalMap()
            val rowMaterialized = kotlin.text.p_2.C(modifierRoot, composer)
            if (composer.applier() == null) {
                ComposeOps.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            ComposeOps.set(rowPolicy, setMeasurePolicy, composer)
            ComposeOps.set(rowLocals, setLocals, composer)
            if (composer.inserting() || composer.rememberedValue() != rowHash) {
                LayoutOps.updateCompositeKeyHash(rowHash, composer, rowHash, setHash)
            }
            ComposeOps.set(rowMaterialized, setModifier, composer)
            // Both the chip's selected flag and its switch colors compare `inputMode` with MANUAL.
            val manualModeActive = inputMode.value == InputMode.MANUAL
            val manualInputChanged = composer.changed(manualInput)
            // `rememberedValue` reads slots in call order, so the manual slot must come before the
            // OCR slot. Swapping the two blocks would give each chip the other's cached action.
            var manualClick = composer.rememberedValue()
            val empty = ComposerDefaults.empty
            // Only `manualInput` is a key. The action is rebuilt when that string changes, or on
            // first composition when the slot still holds `empty`. `inputMode` and `statusText`
            // are the same holders every time.
            if (manualInputChanged || manualClick === empty) {
                manualClick = InputModeAction(manualInput, inputMode, statusText, 0)
                composer.updateRememberedValue(manualClick)
            }
            ChipComposables.filterChip(
                manualModeActive,
                manualClick as () -> Unit,
                ComposableSingletons3.manualChipLabel,
                null,
                false,
                ComposableSingletons3.manualChipIcon,
                null,
                null,
                FireflyBackgroundKt.lumiChipColors(composer),
                null,
                FireflyBackgroundKt.lumiSwitchColors(inputMode.value == InputMode.MANUAL, composer),
                composer,
                196992,
                2776,
            )
            val ocrModeActive = inputMode.value == InputMode.OCR
            val ocrInputChanged = composer.changed(ocrInput)
            var ocrClick = composer.rememberedValue()
            if (ocrInputChanged || ocrClick === empty) {
                // The last argument (1 here, 0 for the manual chip) is the only constructor
                // difference between the two actions.
                ocrClick = InputModeAction(ocrInput, inputMode, statusText, 1)
                composer.updateRememberedValue(ocrClick)
            }
            ChipComposables.filterChip(
                ocrModeActive,
                ocrClick as () -> Unit,
                ComposableSingletons3.ocrChipLabel,
                null,
                false,
                ComposableSingletons3.ocrChipIcon,
                null,
                null,
                FireflyBackgroundKt.lumiChipColors(composer),
                null,
                FireflyBackgroundKt.lumiSwitchColors(inputMode.value == InputMode.OCR, composer),
                composer,
                196992,
                2776,
            )
            // Closes the row. The column stays open until the final `endNode`.
            composer.endNode()
            val statusMessage = statusText.value
            // The two branches open groups with different keys and share one `endReplaceGroup`.
            // Switching between null and a message replaces the group instead of misaligning
            // slots.
            if (statusMessage == null) {
                composer.startReplaceGroup(-214632894)
            } else {
                composer.startReplaceGroup(-214632893)
                // Status card in the scheme's `statusContainer` color, holding the current
                // message.
                CardComposables.card(
                    null,
                    null,
                    CardComposables.cardColors(
                        (composer.consume(colorSchemeLocal) as ColorPalette).statusContainer,
                        0L,
                        composer,
                        0,
                        14,
                    ),
                    null,
                    null,
                    ComposableLambdas.composableLambda(-381035681, TextCardContent(statusMessage, 5), composer),
                    composer,
                    196608,
                    27,
                )
            }
            composer.endReplaceGroup()
            // The OCR card gets the field states, the three handlers, `scope` and the same
            // `statusText` holder the status card reads.
            if (inputMode.value == InputMode.OCR) {
                composer.startReplaceGroup(-213924760)
                CardComposables.card(
                    null,
                    null,
                    null,
                    null,
                    null,
                    ComposableLambdas.composableLambda(
                        -1088433764,
                        OcrCardContent(
                            context,
                            saveHandler,
                            dismissHandler,
                            retryHandler,
                            ocrState,
                            manualState,
                            titleState,
                            authorState,
                            publisherState,
                            pageState,
                            dateState,
                            tagState,
                            scope,
                            titleText,
                            authorText,
                            publisherText,
                            pageText,
                            selectedState,
                            ratingState,
                            favoriteState,
                            statusText,
                        ),
                        composer,
                    ),
                    composer,
                    196608,
                    31,
                )
            } else {
                // Outside OCR mode, an empty group with its own key takes the OCR card's place.
                composer.startReplaceGroup(-229139405)
            }
            composer.endReplaceGroup()
            // Always emitted, as the column's last child.
            CardComposables.card(
                null,
                null,
                null,
                null,
                null,
                ComposableLambdas.composableLambda(
                    -345334664,
                    FormFieldsContent(favoriteState, archiveState, dateFlag, entryState, 0),
                    composer,
                ),
                composer,
                196608,
                31,
            )
            // Closes the column opened at the top of the body.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
