/*
 * A click handler for sharing the yearly summary image. When invoked, it checks the share-export
 * entitlement, ignores the tap if a share is already running, and otherwise launches
 * YearlyShareCoroutine in the given scope. The in-progress flag is set here and cleared by the
 * coroutine when it finishes.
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

class YearlyShareCardAction(
    private val entitlementState: ShareExportEntitlementState,
    private val scope: CoroutineScope,
    private val paywallVisible: MutableState<Boolean>,
    private val shareInProgress: MutableState<Boolean>,
    private val bitmapRenderer: BitmapSource,
    private val document: QuoteData,
    private val fileStore: ExportFileWriter,
    private val year: ReadingSummaryPeriod.Year,
    private val context: Context,
    private val shareGateway: FileStorage,
) : () -> Unit {
    override fun invoke() {
        // Without the entitlement the paywall is shown instead of sharing.
        if (!entitlementState.canUse(ShareExportCapability.YEARLY_SUMMARY_IMAGE)) {
            paywallVisible.value = true
            return
        }
        // The flag is set before launching, so a tap that arrives before the coroutine starts is
        // also ignored.
        if (shareInProgress.value) return
        shareInProgress.value = true
        scope.launch {
            YearlyShareCoroutine(bitmapRenderer, document, fileStore, year, context, shareGateway, shareInProgress).invoke()
        }
    }
}
