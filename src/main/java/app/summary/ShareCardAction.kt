/*
 * Handles a share-button click. Users whose entitlement lacks MONTHLY_SUMMARY_IMAGE get
 * proDialogShown set to true. Entitled users start shareSummary in the given coroutine scope,
 * unless an export is already running.
 */
package app.summary

import android.content.Context
import androidx.compose.runtime.MutableState
import com.zalnelor.fireflybookdiary.data.pro.ShareExportCapability
import com.zalnelor.fireflybookdiary.data.pro.ShareExportEntitlementState
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryPeriod
import app.export.ExportFileWriter
import app.export.FileStorage
import app.render.QuoteData
import app.render.BitmapSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShareCardAction(

    val entitlementState: ShareExportEntitlementState,

    val scope: CoroutineScope,

    val proDialogShown: MutableState<Boolean>,

    val exportRunning: MutableState<Boolean>,

    val renderPipeline: BitmapSource,

    val composition: QuoteData,

    val exportStore: ExportFileWriter,

    val month: ReadingSummaryPeriod.Month,

    val context: Context,

    val systemShareGateway: FileStorage,

    val shareText: String,

    ) : () -> Unit {
    override fun invoke() {
        if (!this.entitlementState.canUse(ShareExportCapability.MONTHLY_SUMMARY_IMAGE)) {
            this.proDialogShown.value = true
        } else if (!this.exportRunning.value) {
            // The flag is set synchronously before launch, so a second click that arrives before
            // recomposition disables the button finds it true and launches nothing.
            this.exportRunning.value = true
            // exportRunning is handed on to shareSummary; nothing in this class sets it back to
            // false.
            this.scope.launch {
                shareSummary(
                    renderPipeline,
                    composition,
                    exportStore,
                    month,
                    context,
                    systemShareGateway,
                    shareText,
                    exportRunning,
                )
            }
        }
    }

}
