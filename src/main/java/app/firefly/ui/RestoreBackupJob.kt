/*
 * Restores a backup chosen from a preview by reading its text from the URI, parsing it and
 * rejecting it if the checksum fails. It then writes the profile, app state, calendar-share state,
 * quote studio state and cover assets before the book data. If every data option is selected it
 * replaces the whole database; otherwise it inserts only the chosen categories. Child records are
 * kept only when their book is being restored or already exists. The view model is then refreshed,
 * failures are reported through errorMessage, and Drive restores also set restoreStatus.
 */
package app.firefly.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.ReadingFormatBackupGuard
import com.zalnelor.fireflybookdiary.data.restoreCalendarShareStateFromBackup
import com.zalnelor.fireflybookdiary.data.restoreCoverAssetsFromBackup
import com.zalnelor.fireflybookdiary.data.restoreFireflyBackupExtras
import com.zalnelor.fireflybookdiary.data.restoreQuoteStudioStateFromBackup
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** Executes backup file/Drive restore. */
internal class RestoreBackupJob(
    private val viewModel: BookViewModel,
    private val preview: BackupRestorePreview,
    private val context: Context,
    private val options: RestoreOptions
) {
    /**
     * Runs the whole restore in one try block, so any exception from reading, parsing or a DAO
     * call ends it with a formatted error message.
     */
    suspend fun run() {
        try {
            val isDriveRestore = preview.source == StorageLocation.GOOGLE_DRIVE
            val jsonText = viewModel.readBackupText(context, preview.uri)
            if (jsonText == null) {
                viewModel.errorMessage.value = context.getString(R.string.backup_error_read_file)
                return
            }
            val parsed = viewModel.parseBackupPayload(
                Gson(),
                jsonText,
                context.getString(R.string.backup_error_invalid_payload)
            )
            // A null checksumOk does not equal false, so a payload without a checksum result is
            // still restored.
            if (parsed.checksumOk == false) {
                viewModel.errorMessage.value = context.getString(R.string.backup_error_checksum)
                return
            }
            val data = parsed.payload
            data.userProfile?.let { profile ->
                if (profile.userBirthdateMillis != null) {
                    // A missing gender falls back to "male" on both paths.
                    viewModel.updateUserProfile(profile.userName, profile.userGender ?: "male", profile.userBirthdateMillis)
                } else if (profile.userAge != null) {
                    // The age-based update is launched in viewModelScope and never joined, so it
                    // can finish after the rest of the restore.
                    viewModel.viewModelScope.launch {
                        viewModel.updateUserProfile(profile.userName, profile.userGender ?: "male", profile.userAge)
                    }
                }
                viewModel.userPreferences.saveUserAvatarUri(profile.userAvatarUri)
            }
            data.appState?.let { state ->
                viewModel.userPreferences.restoreBackupAppState(state, restoreShelvesFromBackup = options.shelves)
            }
            restoreCalendarShareStateFromBackup(context, data)
            restoreQuoteStudioStateFromBackup(context, data)
            // Cover assets are restored first and the returned data is then normalized, so every
            // later write uses restoreData rather than the raw payload.
            val restoreData = ReadingFormatBackupGuard.normalizeBackupData(restoreCoverAssetsFromBackup(context, data))

            // Shelves are not part of this test; they are governed only by the app-state restore
            // above.
            val fullRestore = options.books && options.quotes && options.logs && options.voiceNotes && options.bookNotes
            if (fullRestore) {
                viewModel.bookDao.replaceAllFromBackup(restoreData)
                restoreFireflyBackupExtras(
                    context,
                    viewModel.bookDao,
                    restoreData,
                    replaceExisting = true
                )
            } else {
                // Book ids are read once, before any insert; when books are restored the set stays
                // empty because the filters short-circuit on options.books. For example, with
                // books off and existing ids {1, 2}, a quote for book 3 is skipped.
                val existingBookIds = if (options.books) emptySet() else viewModel.bookDao.getAllBooks().first().map { it.id }.toSet()

                if (options.books) {
                    restoreData.books.forEach { viewModel.bookDao.insertBook(it) }
                    if (restoreData.bookEditions.isNotEmpty()) {
                        viewModel.bookDao.insertBookEditionsFromBackup(restoreData.bookEditions)
                    }
                }

                if (options.quotes) {
                    restoreData.quotes.forEach {
                        if (options.books || it.bookId in existingBookIds) viewModel.bookDao.insertQuote(it)
                    }
                }

                if (options.logs) {
                    restoreData.readingLogs.forEach {
                        if (options.books || it.bookId in existingBookIds) viewModel.bookDao.insertLog(it)
                    }

                    // Reading sessions are restored together with reading logs
                    restoreData.readingSessions
                        .filter { options.books || it.bookId in existingBookIds }
                        .takeIf { it.isNotEmpty() }
                        ?.let { viewModel.bookDao.insertReadingSessions(it) }
                }

                if (options.voiceNotes) {
                    restoreData.voiceNotes.forEach {
                        if (options.books || it.bookId in existingBookIds) viewModel.bookDao.insertVoiceNote(it)
                    }
                }

                if (options.bookNotes) {
                    restoreData.bookNotes.forEach {
                        if (options.books || it.bookId in existingBookIds) viewModel.bookDao.insertBookNote(it)
                    }
                }

                // Extras are merged without replacing existing rows here, unlike the full-restore
                // path.
                restoreFireflyBackupExtras(
                    context,
                    viewModel.bookDao,
                    restoreData,
                    replaceExisting = false
                )
            }
            // Refreshes before Drive success is signalled, so "restore_ok" is only set after the
            // reload call returns.
            viewModel.refreshAfterRestore()
            if (isDriveRestore) {
                viewModel.restoreStatus.value = "restore_ok"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Falls back to a generic string when the exception has no message.
            viewModel.errorMessage.value = context.getString(R.string.backup_error_restore, e.message ?: context.getString(R.string.common_unknown_error))
        }
    }
}
