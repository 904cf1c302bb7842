package app.firefly.ui

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.BackupData
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.backup.BackupMemoryPolicy
import com.zalnelor.fireflybookdiary.data.backup.GoogleDriveBackupRepository
import com.zalnelor.fireflybookdiary.data.buildFireflyBackupData
import com.zalnelor.fireflybookdiary.data.importer.LibraryCsvImporter
import com.zalnelor.fireflybookdiary.data.importer.LibraryImportSelection
import com.zalnelor.fireflybookdiary.data.importer.LibraryImportState
import java.io.File
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// The backup, restore and library-import jobs of BookViewModel (UriBackupHandler's modes,
// BackgroundTaskCoroutine 11, SuspendActionLambda 2, ImportLambda, MainScreenActions 4).

/** Schema of the BackupFileV2 files written here. */
private const val BACKUP_SCHEMA_VERSION = 2

/**
 * The whole library as a BackupFileV2 JSON (meta with the payload's SHA-256, then the payload);
 * [compact] leaves the cover images out.
 */
suspend fun BookViewModel.buildBackupJson(compact: Boolean): ByteArray {
    val data = buildFireflyBackupData(context, bookDao, userPreferences, includeCoverAssets = !compact)
    val gson = Gson()
    val info = runCatching { context.packageManager.getPackageInfo(context.packageName, 0) }.getOrNull()
    val meta = BackupMetaV2(
        schemaVersion = BACKUP_SCHEMA_VERSION,
        createdAtMillis = System.currentTimeMillis(),
        appVersionName = info?.versionName,
        appVersionCode = info?.longVersionCode ?: 0L,
        payloadSha256 = BackupMemoryPolicy.sha256OfJson(gson, data, BackupData::class.java),
    )
    return BackupMemoryPolicy.toJsonUtf8Bytes(gson, BackupFileV2(meta, data), BackupFileV2::class.java)
}

/** UriBackupHandler mode 0 (BackgroundTaskCoroutine 11): a full backup zipped as backup.json into the chosen file. */
fun BookViewModel.writeBackupToUri(context: Context, uri: Uri): Job = viewModelScope.launch(Dispatchers.IO) {
    try {
        val bytes = buildBackupJson(false)
        context.contentResolver.openOutputStream(uri)?.buffered()?.use { out ->
            ZipOutputStream(out).use { zip ->
                zip.putNextEntry(ZipEntry("backup.json"))
                zip.write(bytes)
                zip.closeEntry()
            }
        }
    } catch (error: OutOfMemoryError) {
        Log.e("FireflyBackup", "Manual full backup aborted because the process is low on memory", error)
    } catch (error: Exception) {
        Log.e("FireflyBackup", "Manual full backup failed", error)
    }
}

/** The backup's JSON text: the backup.json entry of a zipped backup, or the file itself; null when unreadable. */
fun BookViewModel.readBackupText(context: Context, uri: Uri): String? = runCatching {
    val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return null
    val zipped = bytes.size > 1 && bytes[0] == 'P'.code.toByte() && bytes[1] == 'K'.code.toByte()
    if (!zipped) return String(bytes, Charsets.UTF_8)
    ZipInputStream(bytes.inputStream()).use { zip ->
        generateSequence { zip.nextEntry }.firstOrNull { it.name == "backup.json" } ?: return null
        String(zip.readBytes(), Charsets.UTF_8)
    }
}.getOrNull()

/**
 * A BackupFileV2 (meta and payload, checked against the meta's SHA-256 when it has one) or an
 * older file that is the payload itself (no meta, checksumOk null). No books list means no
 * backup: [invalidMessage] is thrown.
 */
fun BookViewModel.parseBackupPayload(gson: Gson, json: String, invalidMessage: String): ParsedBackup {
    val root = runCatching { JsonParser.parseString(json).asJsonObject }.getOrNull()
        ?: throw IllegalArgumentException(invalidMessage)
    if (root.has("payload")) {
        val file = gson.fromJson(root, BackupFileV2::class.java)
        val payload = file.payload?.takeIf { root.getAsJsonObject("payload").has("books") }
            ?: throw IllegalArgumentException(invalidMessage)
        val checksumOk = file.meta.payloadSha256?.let {
            it.equals(BackupMemoryPolicy.sha256OfJson(gson, payload, BackupData::class.java), ignoreCase = true)
        }
        return ParsedBackup(payload, file.meta, checksumOk)
    }
    if (!root.has("books")) throw IllegalArgumentException(invalidMessage)
    return ParsedBackup(gson.fromJson(root, BackupData::class.java), null, null)
}

/**
 * UriBackupHandler mode 1 (SuspendActionLambda 2): reads and checks the picked backup and puts
 * its counts into restorePreview for the restore dialog, or the reason into restoreError.
 */
fun BookViewModel.handleBackupUri(context: Context, uri: Uri, storageLocation: StorageLocation): Job =
    viewModelScope.launch(Dispatchers.IO) {
        try {
            val text = readBackupText(context, uri)
            if (text == null) {
                // restorePreview keeps whatever value it held.
                restoreError.value = context.getString(R.string.backup_error_read_file)
                return@launch
            }
            val parsed = parseBackupPayload(Gson(), text, context.getString(R.string.backup_error_invalid_payload))
            val payload = parsed.payload
            // Without manual shelves, the distinct collection names (ignoring case) count as shelves.
            val shelves = payload.manualShelves.size.takeIf { it > 0 }
                ?: payload.books.flatMap { it.collections }.map { it.trim() }.filter { it.isNotEmpty() }
                    .distinctBy { it.lowercase(Locale.ROOT) }.size
            val counts = BackupCounts(payload.books.size, payload.quotes.size, payload.readingLogs.size, payload.voiceNotes.size, payload.bookNotes.size, shelves)
            // Only an explicit checksum mismatch rejects the backup.
            if (parsed.checksumOk == false) {
                restoreError.value = context.getString(R.string.backup_error_checksum)
                restorePreview.value = null
                return@launch
            }
            val meta = parsed.meta
            restoreError.value = null
            restorePreview.value = if (meta != null) {
                BackupRestorePreview(uri, meta.createdAtMillis, meta.appVersionName, meta.appVersionCode, meta.schemaVersion, counts, storageLocation)
            } else {
                BackupRestorePreview(uri, System.currentTimeMillis(), null, 0L, 1, counts, storageLocation)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            restorePreview.value = null
            restoreError.value = context.getString(R.string.backup_error_prepare_preview, e.message ?: context.getString(R.string.common_unknown_error))
        }
    }

/** Restores the previewed backup with the chosen categories; the preview closes first. */
fun BookViewModel.restoreBackup(context: Context, preview: BackupRestorePreview, options: RestoreOptions): Job {
    restorePreview.value = null
    return viewModelScope.launch(Dispatchers.IO) { RestoreBackupJob(this@restoreBackup, preview, context, options).run() }
}

/** The profile from a backup: with a birth date, or with only an age (the birth date then is that many years ago). */
suspend fun BookViewModel.updateUserProfile(name: String?, gender: String, birthdateMillis: Long) =
    userPreferences.saveUserProfile(name.orEmpty(), birthdateMillis, gender)

suspend fun BookViewModel.updateUserProfile(name: String?, gender: String, age: Int) =
    updateUserProfile(name, gender, java.util.Calendar.getInstance().apply { add(java.util.Calendar.YEAR, -age) }.timeInMillis)

/** After a restore the library's derived state is rebuilt. */
fun BookViewModel.refreshAfterRestore() = refreshDashboard()

/**
 * Uploads a compact backup through the Google Drive repository; a failure lands in errorMessage as
 * its GoogleDriveBackupMessageCode, and a new start clears the last one (RepositoryFactory 23, 27).
 */
fun BookViewModel.backupToGoogleDrive(context: Context): Job = viewModelScope.launch(Dispatchers.IO) {
    errorMessage.value = null
    googleDriveBackupStatus.value = "backup"
    runCatching { buildBackupJson(true) }
        .mapCatching { GoogleDriveBackupRepository(context).uploadLatestBackup(it).getOrThrow() }
        .onSuccess { userPreferences.setGoogleDriveLastSyncAt(it) }
        .onFailure { errorMessage.value = it.message }
    googleDriveBackupStatus.value = null
}

/** Downloads the Drive backup into the cache and opens its restore preview as a Drive restore. */
fun BookViewModel.restoreFromGoogleDrive(context: Context): Job = viewModelScope.launch(Dispatchers.IO) {
    errorMessage.value = null
    restoreError.value = null
    googleDriveBackupStatus.value = "restore"
    GoogleDriveBackupRepository(context).downloadLatestBackup()
        .onSuccess { download ->
            val file = File(context.cacheDir, "google_drive_restore.json").apply { writeBytes(download.bytes) }
            handleBackupUri(context, Uri.fromFile(file), StorageLocation.GOOGLE_DRIVE).join()
        }
        .onFailure { errorMessage.value = it.message }
    googleDriveBackupStatus.value = null
}

/** UriBackupHandler's default mode: one preview of the picked file at a time. */
fun BookViewModel.startImportPreview(context: Context, uri: Uri) {
    importJob?.cancel()
    val job = viewModelScope.launch(Dispatchers.IO, start = CoroutineStart.LAZY) { ImportPreviewJob(this@startImportPreview, context, uri).run(this) }
    importJob = job
    job.start()
}

/** The reader server under the name the import jobs use. */
val BookViewModel.serverRepository get() = readerServerRepository

/** ViewModelLambda 17: one preview of pasted text or a catalog query at a time. */
fun BookViewModel.startTextImportPreview(text: String) {
    importJob?.cancel()
    val job = viewModelScope.launch(Dispatchers.IO, start = CoroutineStart.LAZY) { ImportPreviewContinuation(this@startTextImportPreview, text).run(this) }
    importJob = job
    job.start()
}

/**
 * The candidate dialog's choice: merging keeps the candidate as a duplicate of the book already in
 * the library; skipping (false) takes it out of the preview.
 */
fun BookViewModel.resolveImportCandidate(candidate: LibraryCsvImporter.ImportCandidate, merge: Boolean) {
    val current = importState.value as? LibraryImportState.Preview ?: return
    val candidates = current.preview.candidates.mapNotNull { c ->
        if (c.rowIndex != candidate.rowIndex) c else if (merge) c.copy(isDuplicate = true) else null
    }
    importState.value = LibraryImportState.Preview(current.preview.copy(candidates = candidates))
}

/** ImportLambda's default: a new import replaces a running one. */
fun BookViewModel.startLibraryImport(candidates: List<LibraryCsvImporter.ImportCandidate>, selection: LibraryImportSelection) {
    importJob?.cancel()
    importCancelled = false
    importJob = viewModelScope.launch(Dispatchers.IO) { LibraryImportJob(selection, candidates, this@startLibraryImport).run() }
}

/**
 * MainScreenActions 4: while importing only the stop flag is set (books already imported stay);
 * while analysing the job is cancelled and the screen starts over; otherwise nothing changes.
 */
fun BookViewModel.cancelLibraryImport() {
    when (importState.value) {
        is LibraryImportState.Importing -> importCancelled = true
        is LibraryImportState.Analyzing -> {
            importJob?.cancel()
            importJob = null
            importState.value = LibraryImportState.Idle
        }
        else -> Unit
    }
}

/** MainScreenActions 3: leaving the finished import resets the screen for the next one. */
fun BookViewModel.openLibrary() {
    importState.value = LibraryImportState.Idle
}

/** An imported book is published like a saved one. */
suspend fun BookViewModel.refreshImportedBook(book: Book) = refreshAfterChange(book, "import")
