/*
 * Exports the library as CSV files for sharing, but only when the share-export entitlement policy
 * allows the LIBRARY_CSV capability. The three pro flags are each read once, and the policy is
 * resolved from them. A denied check writes an error into the view model's uiState and stops.
 * Otherwise the state is marked as working and the CSV is generated. The files become share uris,
 * and one SharePayload with a fresh lastShareId is published. Any exception instead resets working
 * and records an error message.
 */
package app.firefly.ui

import app.export.ExportViewModel
import app.export.SharePayload
import app.share.ShareUriProvider
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.pro.ShareExportCapability
import com.zalnelor.fireflybookdiary.data.pro.ShareExportEntitlementPolicy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

private class CsvExportJob(private val holder: ExportViewModel) {
    suspend fun exportCsv() {
        // first() suspends until each flow emits, then uses that single value, so later flag
        // changes don't affect this run.
        val fireflyPro = holder.preferences.isFireflyPro().first()
        val calendarPro = holder.preferences.isCalendarPro().first()
        val standalonePro = holder.preferences.hasStandaloneSharePro.first()
        val policy = ShareExportEntitlementPolicy.resolve(
            hasFireflyPro = fireflyPro,
            hasCalendarPro = calendarPro,
            hasStandaloneSharePro = standalonePro
        )
        if (!policy.canUse(ShareExportCapability.LIBRARY_CSV)) {
            // The denied path also clears isWorking and statusText, so no stale progress text
            // stays beside the error.
            holder.uiState.value = holder.uiState.value.copy(
                isWorking = false,
                statusText = null,
                lastError = holder.context.getString(R.string.export_library_csv_share_pro_required)
            )
            return
        }
        holder.uiState.value = holder.uiState.value.copy(
            isWorking = true,
            statusText = holder.context.getString(R.string.export_status_prepare_csv),
            lastError = null
        )
        try {
            // Only the generation step runs on the IO dispatcher, and the uiState writes happen
            // back on the caller's context.
            val result = withContext(Dispatchers.IO) {
                holder.exporter.generateLibraryCsvForShare()
            }
            // Files that cannot be turned into a shareable uri are skipped
            val uris = result.files.mapNotNull { file ->
                ShareUriProvider(holder.context).toShareUri(file, "application/octet-stream").getOrNull()?.uri
            }
            // The count comes from result.files, not from uris. With 3 files of which one can't be
            // converted, the status reports 3 files while the payload carries 2 uris.
            val fileCount = result.files.size
            holder.uiState.value = holder.uiState.value.copy(
                isWorking = false,
                statusText = holder.context.resources.getQuantityString(R.plurals.export_status_done_files_count, fileCount, fileCount),
                lastShare = SharePayload(contentType = "text/csv", chooserTitle = holder.context.getString(R.string.export_share_csv_chooser), uris = uris),
                lastShareId = System.currentTimeMillis(),
                lastError = null
            )
        } catch (error: Exception) {
            // The caught error and a generic string resource both go to errorMessage, and any
            // earlier share fields are left as they were.
            holder.uiState.value = holder.uiState.value.copy(
                isWorking = false,
                statusText = null,
                lastError = holder.errorMessage(error, R.string.export_error_generic)
            )
        }
    }
}
