/*
 * Builds a scrolling share screen for one month's summary: a title, a rounded preview area drawn
 * by SharePreview, a full-width share button and, when the entitlement lacks
 * MONTHLY_SUMMARY_IMAGE, a note below the button. The instance holds the rendering, export and
 * sharing collaborators together with five MutableState flags. invoke reads exportRunning,
 * shareInProgress and the entitlement on every recomposition and passes the other flags down.
 * Clicking the button runs a remembered ShareCardAction, which writes proDialogShown or
 * exportRunning back into the same state holders this class was given.
 */
package app.summary

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.pro.ShareExportCapability
import com.zalnelor.fireflybookdiary.data.pro.ShareExportEntitlementState
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryPeriod
import app.export.ExportFileWriter
import app.export.FileStorage
import app.render.QuoteData
import app.render.BitmapSource
import kotlinx.coroutines.CoroutineScope

/**
 * previewReady and errorShown are star-typed and only handed to SharePreview; this class never
 * reads or writes their values.
 */
class MonthlySummaryShareContent2(

    val entitlementState: ShareExportEntitlementState,

    val scope: CoroutineScope,

    val renderPipeline: BitmapSource,

    val composition: QuoteData,

    val exportStore: ExportFileWriter,

    val month: ReadingSummaryPeriod.Month,

    val systemShareGateway: FileStorage,

    val context: Context,

    val shareText: String,

    val shareInProgress: MutableState<Boolean>,

    val previewReady: MutableState<*>,

    val errorShown: MutableState<*>,

    val exportRunning: MutableState<Boolean>,

    val proDialogShown: MutableState<Boolean>,

    ) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The caller's paddingValues are applied before fillMaxSize and scrolling, while the
        // second padding sits inside the scroll, so the 16dp margins and the larger 32dp bottom
        // gap move with the content instead of staying fixed.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 32.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            ) {
            Text(
                text = stringResource(R.string.monthly_summary_share_preview_title),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium,
                )
            // aspectRatio(0.8f) derives the height from the full width as width / 0.8, so a
            // 320dp-wide screen gets a 400dp-tall preview.
            Surface(
                modifier = Modifier.fillMaxWidth().aspectRatio(0.8f),
                shape = RoundedCornerShape(24.dp),
                color = MaterialTheme.colorScheme.surfaceVariant,
                ) {
                SharePreview(shareInProgress, previewReady, errorShown)
            }
            // Entitlement is not part of this check, so a user without the capability still gets
            // an enabled button, and the click opens the pro dialog instead of exporting.
            val shareEnabled =
                !exportRunning.value && !shareInProgress.value
            // The two MutableState holders are not keys, and the action reads their values only
            // when clicked, so flag changes need no rebuild; only a new collaborator or new share
            // text produces a fresh action.
            val shareAction =
                remember(
                    entitlementState,
                    scope,
                    renderPipeline,
                    composition,
                    exportStore,
                    month,
                    systemShareGateway,
                    context,
                    shareText,
                    ) {
                    ShareCardAction(
                        entitlementState,
                        scope,
                        proDialogShown,
                        exportRunning,
                        renderPipeline,
                        composition,
                        exportStore,
                        month,
                        context,
                        systemShareGateway,
                        shareText,
                    )
                }
            Button(
                onClick = shareAction,
                modifier = Modifier.fillMaxWidth(),
                enabled = shareEnabled,
                ) {
                ShareButtonLabel(exportRunning)
            }
            // Uses the same capability check as ShareCardAction, so the note appears exactly when
            // a click would show the pro dialog.
            if (!entitlementState.canUse(ShareExportCapability.MONTHLY_SUMMARY_IMAGE)) {
                Text(
                    text = stringResource(R.string.monthly_summary_share_pro_note),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                    )
            }
        }
    }

}
