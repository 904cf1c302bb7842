/*
 * Lays out the statistics export screen as a single scrolling column and binds its sections to
 * state the caller owns. Nothing is remembered here except the scroll position: values arrive as
 * parameters and MutableState holders, and child callbacks write back into those holders. The
 * sheet's four action callbacks each forward the same twenty arguments, in the same order, to
 * exportBitmap, manageBooks, refreshExport and shareOutputMessage. The caller must therefore hoist
 * and remember every holder across recompositions.
 */
package app.stats.ui

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.data.pro.ShareExportEntitlementState
import com.zalnelor.fireflybookdiary.data.stats.StatisticsExportDateRange
import com.zalnelor.fireflybookdiary.data.stats.StatisticsExportPeriod
import com.zalnelor.fireflybookdiary.data.stats.StatisticsExportSnapshot
import exporting.ExportFileWriter
import exporting.ExportFormat
import exporting.ShareLauncher
import imaging.StatsBitmapExporter
import kotlinx.coroutines.CoroutineScope
import repository.FireflyRepository
import theme.appBackground

// Scaffold body of the statistics export screen: a scrollable column of export sections.
@Composable
fun StatisticsExportContent(
    innerPadding: PaddingValues,
    period: StatisticsExportPeriod,
    snapshot: StatisticsExportSnapshot,
    onRangeChanged: (StatisticsExportDateRange) -> Unit,
    showDraftSheet: MutableState<Boolean>,
    entitlement: ShareExportEntitlementState,
    selectedFormat: ExportFormat,
    formatState: MutableState<ExportFormat>,
    exportName: String,
    exportContentTitle: String,
    appContext: Context,
    exportSubtitle: String,
    exportScope: CoroutineScope,
    bitmapExporter: StatsBitmapExporter,
    repository: FireflyRepository,
    shareLauncher: ShareLauncher,
    summaryText: String,
    fileWriter: ExportFileWriter,
    footerText: String,
    callbacks: StatsSettings,
    actions: BookComparator,
    labelSource: LabelSource,
    selectedDates: MutableState<Set<java.time.LocalDate>>,
    chartBitmapState: MutableState<Bitmap?>,
    hasChartState: MutableState<Boolean>,
    hasNotesState: MutableState<Boolean>,
    progressState: MutableState<StatsExportProgress?>,
    loadingState: MutableState<Boolean>
) {
    // Modifier order matters here. innerPadding comes first so the scaffold insets sit outside
    // everything. The background is applied before verticalScroll so it fills the fixed viewport
    // instead of scrolling away. The 16/24 dp padding comes after the scroll, so it belongs to the
    // scrolled content and moves with it.
    Column(
        modifier = Modifier
            .padding(innerPadding)
            .fillMaxSize()
            .appBackground()
            .verticalScroll(rememberScrollState())
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp)
    ) {
        StatisticsExportHeader()
        // This section only reports a new range through onRangeChanged. The displayed range stays
        // snapshot.range until the caller recomposes this screen with a different snapshot.
        CalendarPeriodSummary(
            period,
            snapshot.range,
            onRangeChanged
        )
        // Both callbacks replace the whole set instead of mutating it, because only assigning a
        // new value to the state makes its readers recompose.
        ShareSelectedBooksRow(
            selectedDates.value,
            { selectedDates.value = it },
            {
                selectedDates.value = emptySet()
            }
        )
        // The same showDraftSheet holder is also handed to every export action below, so those
        // actions can read and change this toggle.
        ShareBitmapModeSwitch(
            showDraftSheet.value,
            {
                showDraftSheet.value = it
            }
        )
        // Reads three state values, so it recomposes whenever the chart bitmap, which may be null,
        // or either flag changes.
        LegacyStatsCardPreview(
            chartBitmapState.value,
            hasChartState.value,
            hasNotesState.value
        )
        // A picked format is written to formatState, but the sheet and all four actions use
        // selectedFormat. The new choice reaches them only after the caller recomposes with an
        // updated selectedFormat.
        StatisticsSharesSheet(
            entitlement,
            progressState.value,
            selectedFormat,
            { formatState.value = it },
            {
                // Needs only the name, title, subtitle and context, not the export pipeline.
                showBitmapGuide(exportName, exportContentTitle, appContext, exportSubtitle)
            },
            {
                copyBitmapToClipboard(appContext, exportName, exportContentTitle)
            },
            {
                // Arguments are positional, and several neighbours share a type (String,
                // MutableState), so a swapped pair would still compile; the order must match
                // exportBitmap's declaration. selectedFormat here is the value captured at this
                // composition, not a live read of formatState.
                exportBitmap(
                    exportScope, entitlement, loadingState, progressState, bitmapExporter, repository,
                    shareLauncher, selectedFormat, summaryText, fileWriter, exportSubtitle, appContext,
                    footerText, snapshot, callbacks, actions, exportContentTitle, selectedDates,
                    showDraftSheet, labelSource
                )
            },
            {
                // Takes the same argument list as exportBitmap, so keep all four calls in step
                // when a parameter changes.
                manageBooks(
                    exportScope, entitlement, loadingState, progressState, bitmapExporter, repository,
                    shareLauncher, selectedFormat, summaryText, fileWriter, exportSubtitle, appContext,
                    footerText, snapshot, callbacks, actions, exportContentTitle, selectedDates,
                    showDraftSheet, labelSource
                )
            },
            {
                refreshExport(
                    exportScope, entitlement, loadingState, progressState, bitmapExporter, repository,
                    shareLauncher, selectedFormat, summaryText, fileWriter, exportSubtitle, appContext,
                    footerText, snapshot, callbacks, actions, exportContentTitle, selectedDates,
                    showDraftSheet, labelSource
                )
            },
            {
                // Receives the caller's exportScope, since no coroutine scope is created in this
                // composable.
                shareOutputMessage(
                    exportScope, entitlement, loadingState, progressState, bitmapExporter, repository,
                    shareLauncher, selectedFormat, summaryText, fileWriter, exportSubtitle, appContext,
                    footerText, snapshot, callbacks, actions, exportContentTitle, selectedDates,
                    showDraftSheet, labelSource
                )
            }
        )
    }
}
