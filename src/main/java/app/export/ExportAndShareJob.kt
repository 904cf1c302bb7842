/*
 * Runs an export while holding a busy flag and hands the first exported file to FileStorage under
 * the source name. A completed share or a failed export both show the tag message; a skipped share
 * shows none.
 */
package app.export

import android.content.Context
import app.compose.MutableStateValue
import app.material.ExportUseCase
import cf.ExportFailure
import cf.ExportOutcome
import cf.ExportOutcomeSuccess
import cf.FileStorage
import cf.ShareSkipped
import cf.ShareSuccess

suspend fun exportAndShare(
    context: Context,
    sourceName: String,
    repository: ExportUseCase,
    tag: String,
    stateHolder: MutableStateValue<Boolean>,
    export: suspend () -> ExportOutcome,
) {
    // The flag is set before the export starts, and the finally block clears it even if the export
    // or the save throws.
    stateHolder.value = true
    try {
        when (val outcome = export()) {
            is ExportOutcomeSuccess -> {
                // An empty files list makes first() throw, and the finally block still resets the
                // flag.
                val file = outcome.files.first()
                when (FileStorage(context).save(file.uri, file.mimeType, sourceName)) {
                    ShareSkipped -> Unit
                    is ShareSuccess -> repository.showMessage(tag)
                }
            }
            is ExportFailure -> repository.showMessage(tag)
        }
    } finally {
        stateHolder.value = false
    }
}
