/*
 * Shows the in-app update as one alert dialog whose title, buttons, icon and body all follow
 * `state.phase`, and turns byte counts into a mebibyte string for the size line. The dialog keeps
 * no state of its own: each recomposition with a new phase rebuilds the whole content, and
 * `sizeText` is shown as given. The caller supplies both actions, and the dialog only decides
 * which labels to offer. INSTALLING is the one phase in which the dialog offers no buttons and
 * ignores outside dismissal.
 */
package app.navigation2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.notification.AppUpdateUiState
import appupdate.AppUpdatePhase
import com.zalnelor.fireflybookdiary.R
import java.util.Locale

/**
 * The in-app update dialog and the size formatter it relies on. Kotlin twin of UpdateDialogs.java,
 * with its buttons from InstallStatusContent.java, SummaryComposableLambda.kt (13, 14, else) and
 * app/ui/ScreenContentLambda.kt (else), and its body from app/calendar/ScreenContentLambda.kt.
 */
object UpdateDialogs {

    /**
     * Maps each phase to a title and to at most one confirm and one dismiss button. The confirm
     * button appears only in AVAILABLE, DOWNLOADED, FAILED and CANCELED, so IDLE, PENDING,
     * DOWNLOADING and INSTALLING show none. The same `onConfirm` serves the update, install and
     * retry labels.
     */
    @Composable
    fun showUpdateDialog(state: AppUpdateUiState, sizeText: String, onDismiss: () -> Unit, onConfirm: () -> Unit) {
        // The `when` is used as an expression over the enum, so it must be exhaustive; a new
        // AppUpdatePhase value fails to compile here until it gets a title. IDLE shares the title
        // of AVAILABLE.
        val title = stringResource(
            when (state.phase) {
                AppUpdatePhase.IDLE, AppUpdatePhase.AVAILABLE -> R.string.update38_available_title
                AppUpdatePhase.PENDING -> R.string.update38_preparing_title
                AppUpdatePhase.DOWNLOADING -> R.string.update38_downloading_title
                AppUpdatePhase.DOWNLOADED -> R.string.update38_ready_title
                AppUpdatePhase.INSTALLING -> R.string.update38_installing_title
                AppUpdatePhase.FAILED, AppUpdatePhase.CANCELED -> R.string.update38_failed_title
            },
        )
        AlertDialog(
            // The dialog cannot be dismissed while installing.
            onDismissRequest = { if (state.phase != AppUpdatePhase.INSTALLING) onDismiss() },
            confirmButton = {
                val label = when (state.phase) {
                    AppUpdatePhase.AVAILABLE -> R.string.update38_update_action
                    AppUpdatePhase.DOWNLOADED -> R.string.update38_install_action
                    AppUpdatePhase.FAILED, AppUpdatePhase.CANCELED -> R.string.update38_retry_action
                    else -> null
                }
                if (label != null) TextButton(onClick = onConfirm) { Text(stringResource(label)) }
            },
            dismissButton = {
                // No button while installing; the running phases offer hide, the others later.
                if (state.phase != AppUpdatePhase.INSTALLING) {
                    // Picks the hide label for PENDING and DOWNLOADING, and the later label for
                    // IDLE, AVAILABLE, DOWNLOADED, FAILED and CANCELED.
                    val running = state.phase in listOf(AppUpdatePhase.PENDING, AppUpdatePhase.DOWNLOADING, AppUpdatePhase.INSTALLING)
                    TextButton(onClick = onDismiss) {
                        Text(stringResource(if (running) R.string.update38_hide_action else R.string.update38_later_action))
                    }
                }
            },
            icon = {
                Icon(
                    if (state.phase == AppUpdatePhase.DOWNLOADED) Icons.Filled.CheckCircle else Icons.Filled.SystemUpdate,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary,
                )
            },
            title = { Text(title) },
            text = { UpdateBody(state, sizeText) },
        )
    }

    @Composable
    private fun UpdateBody(state: AppUpdateUiState, sizeText: String) {
        // IDLE adds nothing to the body, so in that phase the dialog shows only the icon, the
        // title and the later button.
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            when (state.phase) {
                AppUpdatePhase.IDLE -> Unit
                AppUpdatePhase.AVAILABLE -> {
                    Text(stringResource(R.string.update38_available_message))
                    // A blank `sizeText` drops the size line instead of showing an empty amount.
                    if (sizeText.isNotBlank()) {
                        Text(stringResource(R.string.update38_size_mb, sizeText), color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                }
                AppUpdatePhase.PENDING -> {
                    LinearProgressIndicator(Modifier.fillMaxWidth())
                    Text(stringResource(R.string.update38_preparing_message))
                    Text(stringResource(R.string.update38_background_notice), color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
                AppUpdatePhase.DOWNLOADING -> {
                    val progress = state.progress
                    // Without a known progress the bar is indeterminate.
                    if (progress != null) {
                        // `progress` is a percent and is clamped before scaling, so 130 draws a
                        // full bar and −5 an empty one, while the text below shows the value as
                        // stored.
                        LinearProgressIndicator(progress = { progress.coerceIn(0, 100) / 100f }, modifier = Modifier.fillMaxWidth())
                        Text(
                            stringResource(R.string.update38_progress_percent, progress),
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.SemiBold,
                        )
                    } else {
                        LinearProgressIndicator(Modifier.fillMaxWidth())
                    }
                    Text(stringResource(R.string.update38_background_notice), color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
                AppUpdatePhase.DOWNLOADED -> Text(stringResource(R.string.update38_ready_message))
                AppUpdatePhase.INSTALLING -> {
                    LinearProgressIndicator(Modifier.fillMaxWidth())
                    Text(stringResource(R.string.update38_installing_message))
                }
                // Both end states share one message, drawn in the error colour, and both get the
                // retry button.
                AppUpdatePhase.FAILED, AppUpdatePhase.CANCELED ->
                    Text(stringResource(R.string.update38_failed_message), color = MaterialTheme.colorScheme.error)
            }
        }
    }

    /** Bytes in mebibytes: no decimals from 10 up, one below; zero and negative sizes give "0". */
    fun formatMegabytes(bytes: Long): String {
        // Zero and negative sizes return early, so the formatter only ever sees a positive value.
        if (bytes <= 0) return "0"
        // 1048576 is 1024 × 1024, so 5242880 bytes gives exactly 5.0.
        val mb = bytes / 1048576.0
        // From 10 up no decimal is shown: 15728640 bytes is 15.0 and prints "15", while 1572864
        // bytes is 1.5 and prints "1.5". The threshold applies before rounding, so 9.96 still uses
        // "%.1f" and prints "10.0". The default locale picks the decimal separator, so some
        // locales print "1,5".
        return String.format(Locale.getDefault(), if (mb >= 10.0) "%.0f" else "%.1f", mb)
    }
}
