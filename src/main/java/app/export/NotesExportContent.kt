/*
 * Lays out the export screen inside the given padding as one layout node and fills it according to
 * the selected export tab. The tab's ordinal picks the branch: 0 shows ExportCenterScreen with the
 * three format callbacks and a callback that writes exportStatus, 1 shows ExportCenterContent fed
 * from exportStatusState, yearState and hasSubscription plus handlers bound to viewModel, and any
 * other ordinal throws. Handlers are cached in the composer's remembered slots, which are read in
 * call order, so the sequence of rememberedValue calls in each branch has to stay fixed.
 */
package app.export

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.awards.ui.StateSetter
import app.firefly.ui.IntStateUpdater
import app.firefly.ui.StateSetterAction
import app.calendar.Components
import com.zalnelor.fireflybookdiary.data.pro.ShareExportEntitlementState

class NotesExportContent(val onExportDocx: () -> Unit, val onExportPdf: () -> Unit, val onExportMarkdown: () -> Unit, val exportStatus: MutableState<ExportTab>, val entitlement: ShareExportEntitlementState, val notes: List<NoteRow>, val noteCount: Int, val viewModel: ExportViewModel, val onUpgrade: () -> Unit, val exportStatusState: MutableState<ExportUiState>, val yearState: MutableIntState, val hasSubscription: MutableState<Boolean>) : (PaddingValues, Composer, Int) -> Unit {

    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        var flags = changed
        // When the bits in mask 6 of changed are clear, the caller left the padding's state
        // unknown, so it is compared here: 4 marks it changed and 2 unchanged. For example,
        // changed = 0 with equal padding gives flags = 2.
        if ((flags and 6) == 0) {
            flags = flags or if (composer.changed(paddingValues)) 4 else 2
        }
        // The body is skipped only when flags and 19 equals 18: bit 16 is set, the padding is
        // reported unchanged (2) and bit 1 is clear. For example, flags = 20 runs the body and
        // flags = 18 goes to skipToGroupEnd.
        if (composer.shouldExecute((flags and 19) != 18, flags and 1)) {
            val scrolledModifier = androidx.work.impl.r_2.J(Components.lumiForestBackground(androidx.compose.foundation.layout.k_2.v(androidx.compose.foundation.layout.s2_2.c(Modifier, 1.0f), paddingValues), composer), androidx.work.impl.r_2.I(composer), true)
            val contentModifier = androidx.compose.foundation.layout.k_2.w(scrolledModifier, 16)
            val measurePolicy = androidx.compose.foundation.layout.b0_2.a(androidx.compose.foundation.layout.j_2.g(12), b3.c_2.m, composer, 6)
            val compositeKeyHash = composer.compositeKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = kotlin.text.p_2.C(contentModifier, composer)
            val nodeConstructor = b4.l_2.b
            if (composer.applier == null) {
                n2.b_2.k()
            }
            // A new node is created only while inserting; on recomposition the existing one is
            // reused, and endNode below must close it on both paths.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = b4.l_2.f
            n2.b_2.q(measurePolicy, setMeasurePolicy, composer)
            val setLocalMap = b4.l_2.e
            n2.b_2.q(localMap, setLocalMap, composer)
            val setCompositeKeyHash = b4.l_2.g
            // The key hash is written only on first insertion or when it differs from the
            // remembered value, which avoids a redundant update.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                j0.f0_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }

            val setModifier = b4.l_2.d
            n2.b_2.q(materializedModifier, setModifier, composer)
            // Each branch opens a replace group with its own key, so switching tabs replaces the
            // group rather than mixing its remembered slots with the other branch's.
            val selectedIndex = exportStatus.value.ordinal
            if (selectedIndex != 0) {
                if (selectedIndex != 1) {
                    throw v9.b_2.c(105553090, composer)
                }

                composer.startReplaceGroup(105564856)
                val uiState = exportStatusState.value
                val selectedYear = yearState.intValue
                val subscribed = hasSubscription.value
                // Remembered without keys, so the setter is built once and kept while this slot
                // lives.
                var remembered = composer.rememberedValue()
                if (remembered == Composer.Empty) {
                    remembered = StateSetterAction(9, hasSubscription)
                    composer.updateRememberedValue(remembered)
                }

                val onSubscribedChange = remembered as (Boolean) -> Unit
                remembered = composer.rememberedValue()
                if (remembered == Composer.Empty) {
                    remembered = IntStateUpdater(yearState, 2)
                    composer.updateRememberedValue(remembered)
                }

                val onYearChange = remembered as (Int) -> Unit
                val model = viewModel
                // Each viewModel method reference is rebuilt when changedInstance reports a new
                // model instance, so the handlers do not keep pointing at a replaced one. Every
                // check reads its own slot, so the four checks must stay in this order.
                val csvChanged = composer.changedInstance(model)
                var csvAction = composer.rememberedValue()
                if (csvChanged || csvAction == Composer.Empty) {
                    csvAction = model::exportCsv
                    composer.updateRememberedValue(csvAction)
                }

                val onExportCsv = csvAction as () -> Unit
                val nowReadingChanged = composer.changedInstance(model)
                var nowReadingAction = composer.rememberedValue()
                if (nowReadingChanged || nowReadingAction == Composer.Empty) {
                    nowReadingAction = model::exportNowReadingImage
                    composer.updateRememberedValue(nowReadingAction)
                }

                val onExportNowReading = nowReadingAction as () -> Unit
                val pickerChanged = composer.changedInstance(model)
                var pickerAction = composer.rememberedValue()
                if (pickerChanged || pickerAction == Composer.Empty) {
                    pickerAction = model::openBookPdfPicker
                    composer.updateRememberedValue(pickerAction)
                }

                val onOpenBookPdfPicker = pickerAction as () -> Unit
                val yearPdfChanged = composer.changedInstance(model)
                var yearPdfAction = composer.rememberedValue()
                if (yearPdfChanged || yearPdfAction == Composer.Empty) {
                    yearPdfAction = model::exportYearPdf
                    composer.updateRememberedValue(yearPdfAction)
                }

                ExportCenterContent(uiState, entitlement, selectedYear, notes, noteCount, subscribed, onSubscribedChange, onYearChange, onExportCsv, onUpgrade, onExportNowReading, onOpenBookPdfPicker, yearPdfAction as (Int?) -> Unit, composer, 14155784)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(105553861)
                // Unlike the keyless setters, this one is rebuilt whenever composer.changed
                // reports a different exportStatus object.
                val statusChanged = composer.changed(exportStatus)
                var onSwitch = composer.rememberedValue()
                if (statusChanged || onSwitch == Composer.Empty) {
                    onSwitch = StateSetter(21, exportStatus)
                    composer.updateRememberedValue(onSwitch)
                }

                ExportCenterScreen(onExportDocx, onExportPdf, onExportMarkdown, onSwitch as () -> Unit, composer, 0)
                composer.endReplaceGroup()
            }

            composer.endNode()
        } else {
            // Nothing in the inputs changed, so the whole group is reused as it is.
            composer.skipToGroupEnd()
        }
    }
}
