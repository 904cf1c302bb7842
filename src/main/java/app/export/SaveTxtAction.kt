/*
 * Handles the save-to-text action: when no save is in progress and export is enabled, it either
 * launches the no-books warning on scope or gives launcher a file name ending in .txt.
 */
package app.export

import g.j_2
import app.compose.g2_2
import app.material.oa_2
import app.firefly.ui.StringTaskLambda
import vh.g0_2
import vh.k0_2

class SaveTxtAction(
    val exportEnabled: Boolean,
    val selectedBooks: List<*>,
    val scope: g0_2,
    val launcher: j_2,
    val isSaving: g2_2,
    val snackbarHost: oa_2,
    val noBooksSelectedWarning: String,
    val originalEntriesTextSource: g2_2,
    val selectedDate: g2_2,
    val selectedFormat: g2_2,
) : () -> Unit {

    override fun invoke() {
        // Both guards must pass; otherwise the call does nothing.
        if (!readBooleanState(isSaving) && exportEnabled) {
            if (selectedBooks.isEmpty()) {
                // Nothing selected: show the warning in the snackbar instead of saving.
                val showWarning = StringTaskLambda(snackbarHost, noBooksSelectedWarning, null, 9)
                k0_2.r(scope, null, showWarning, 3)
            } else {
                // The base name comes from the three state holders, then .txt is appended.
                val fileName = buildExportFileName(originalEntriesTextSource, selectedDate, selectedFormat) + ".txt"
                launcher.x(fileName)
            }
        }
    }
}
