/*
 * Click handler that starts saving the current notes as DOCX, PDF or Markdown by passing launcher
 * a suggested file name with the matching extension. It acts only when no export is running and
 * isActive is true, and then only if checkOrPromptPro passes. With an empty notes list it shows
 * message in a snackbar instead of launching. Any kind other than 0 or 1 yields the .md name.
 */
package app.export

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// kind: 0 = DOCX, 1 = PDF, 2 = Markdown
class SaveExportAction(val isActive: Boolean, val notes: List<NoteRow>, val scope: CoroutineScope, val launcher: ManagedActivityResultLauncher<String, *>, val isBusy: MutableState<Boolean>, val isEntitled: Boolean, val onUpgrade: () -> Unit, val snackbarHostState: SnackbarHostState, val feature: String, val message: String, val bookName: MutableState<*>, val authorName: MutableState<*>, val bookInfo: MutableState<*>, val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                if (!isExportBusy(isBusy) && isActive) {
                    // Entitlement is checked before notes are examined, so a user without access
                    // gets the upgrade prompt even when there is nothing to export.
                    if (checkOrPromptPro(entitled = isEntitled, onUpgrade = onUpgrade, scope = scope, snackbarHostState = snackbarHostState, feature = feature)) {
                        // The base name comes from buildExportFileName over the three book states;
                        // only the extension differs between branches.
                        if (notes.isEmpty()) scope.launch { snackbarHostState.showSnackbar(message) } else launcher.launch("${buildExportFileName(bookName, authorName, bookInfo)}.docx")
                    }
                }
            }
            1 -> {
                if (!isExportBusy(isBusy) && isActive) {
                    if (checkOrPromptPro(entitled = isEntitled, onUpgrade = onUpgrade, scope = scope, snackbarHostState = snackbarHostState, feature = feature)) {
                        if (notes.isEmpty()) scope.launch { snackbarHostState.showSnackbar(message) } else launcher.launch("${buildExportFileName(bookName, authorName, bookInfo)}.pdf")
                    }
                }
            }
            else -> {
                if (!isExportBusy(isBusy) && isActive) {
                    if (checkOrPromptPro(entitled = isEntitled, onUpgrade = onUpgrade, scope = scope, snackbarHostState = snackbarHostState, feature = feature)) {
                        if (notes.isEmpty()) scope.launch { snackbarHostState.showSnackbar(message) } else launcher.launch("${buildExportFileName(bookName, authorName, bookInfo)}.md")
                    }
                }
            }
        }
    }
}
