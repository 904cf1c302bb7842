/*
 * Click handler that exports the current notes in the chosen format and shares them by running
 * exportAndShare in scope. It uses the same gates as the save action: no export in progress,
 * isActive, then checkOrPromptPro, then a snackbar with message when notes is empty. The busy,
 * selection, progress and error states are handed on to exportAndShare.
 */
package app.export

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// kind: 0 = DOCX, 1 = PDF, 2 = Markdown
class ShareExportAction(val isActive: Boolean, val notes: List<NoteRow>, val scope: CoroutineScope, val isBusy: MutableState<Boolean>, val isEntitled: Boolean, val onUpgrade: () -> Unit, val snackbarHostState: SnackbarHostState, val feature: String, val message: String, val context: Context, val bookName: String, val authorName: String, val bookInfo: Map<String, String>, val selectedState: MutableState<*>, val exportProgress: MutableState<*>, val exportError: MutableState<*>, val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // A press while isExportBusy reports an export running does nothing at all, not
                // even a snackbar.
                if (!isExportBusy(isBusy) && isActive) {
                    if (checkOrPromptPro(entitled = isEntitled, onUpgrade = onUpgrade, scope = scope, snackbarHostState = snackbarHostState, feature = feature)) {
                        if (notes.isEmpty()) scope.launch { snackbarHostState.showSnackbar(message) } else scope.launch { exportAndShare(context, bookName, snackbarHostState, authorName, isBusy, notes, bookInfo, selectedState, exportProgress, exportError, 0) }
                    }
                }
            }
            1 -> {
                if (!isExportBusy(isBusy) && isActive) {
                    if (checkOrPromptPro(entitled = isEntitled, onUpgrade = onUpgrade, scope = scope, snackbarHostState = snackbarHostState, feature = feature)) {
                        // exportAndShare takes its own format code, which differs from kind: kind
                        // 0 passes 0, kind 1 passes 2, and any other kind passes 1.
                        if (notes.isEmpty()) scope.launch { snackbarHostState.showSnackbar(message) } else scope.launch { exportAndShare(context, bookName, snackbarHostState, authorName, isBusy, notes, bookInfo, selectedState, exportProgress, exportError, 2) }
                    }
                }
            }
            else -> {
                if (!isExportBusy(isBusy) && isActive) {
                    if (checkOrPromptPro(entitled = isEntitled, onUpgrade = onUpgrade, scope = scope, snackbarHostState = snackbarHostState, feature = feature)) {
                        if (notes.isEmpty()) scope.launch { snackbarHostState.showSnackbar(message) } else scope.launch { exportAndShare(context, bookName, snackbarHostState, authorName, isBusy, notes, bookInfo, selectedState, exportProgress, exportError, 1) }
                    }
                }
            }
        }
    }
}
