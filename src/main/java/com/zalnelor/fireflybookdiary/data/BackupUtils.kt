/*
 * Builds and restores the app's backup payload. buildFireflyBackupData reads books, quotes, logs,
 * sessions, notes and reward rows through the DAO and normalizes some of them with
 * ReadingFormatBackupGuard. It can also embed cover images, voice-note audio and a calendar-share
 * background as Base64, along with selected SharedPreferences files. On restore,
 * restoreCoverAssetsFromBackup writes decoded media into filesDir and returns a copy whose book
 * and voice-note paths point at the new files, so callers must use that copy. The other restore
 * functions rewrite SharedPreferences and the extra database tables, and per-item runCatching
 * drops only the failing asset.
 */
package com.zalnelor.fireflybookdiary.data

import android.content.Context
import android.net.Uri
import android.util.Base64
import com.google.gson.Gson
import com.zalnelor.fireflybookdiary.data.backup.BackupMemoryLimitException
import kotlinx.coroutines.flow.first
import java.io.File
import java.util.Locale

private const val CALENDAR_SHARE_BACKGROUND_DIR = "calendar_share_backgrounds"

private const val CALENDAR_SHARE_BACKGROUND_FILE = "custom_background.image"
private const val CALENDAR_SHARE_PHOTO_URI_KEY = "photo_uri"

/**
 * 33554432 is 32 × 1024 × 1024 bytes (32 MiB); it caps the background both when it is read for
 * export and when its decoded bytes are checked on restore.
 */
private const val MAX_CALENDAR_SHARE_BACKGROUND_BACKUP_BYTES = 33554432L

/**
 * Every one of these files is exported, and on restore only snapshots carrying one of these names
 * are applied.
 */
private val CALENDAR_SHARE_PREFERENCE_NAMES = setOf("calendar_share_editor_draft_v3", "calendar_share_saved_preset_v1")

private const val QUOTE_STUDIO_PREFERENCES_NAME = "quote_studio_presets"

/**
 * Export keeps every key in the quote studio file, but on restore only these keys are written
 * back; any other key in the snapshot is dropped.
 */
private val QUOTE_STUDIO_ALLOWED_KEYS = setOf("template", "style", "font", "text_alignment", "text_position", "frame_style", "cover_position", "image_format", "show_cover", "show_page", "show_branding", "format_key")

/**
 * Returns null when the background file is missing, empty or over the cap, or when reading it
 * fails. The whole file is held in memory, both as bytes and as a Base64 string about 4/3 that
 * size.
 */
private fun buildCalendarShareBackgroundAssetForBackup(context: Context): BackupCalendarShareBackgroundAsset? {
  val backgroundFile = File(File(context.filesDir, CALENDAR_SHARE_BACKGROUND_DIR), CALENDAR_SHARE_BACKGROUND_FILE)
  if (!backgroundFile.isFile || backgroundFile.length() <= 0L || backgroundFile.length() > MAX_CALENDAR_SHARE_BACKGROUND_BACKUP_BYTES) {
    return null
  }

  return runCatching {
    BackupCalendarShareBackgroundAsset(
      fileName = CALENDAR_SHARE_BACKGROUND_FILE,
      base64 = Base64.encodeToString(backgroundFile.readBytes(), Base64.NO_WRAP)
    )
  }.getOrNull()
}

private fun buildCalendarSharePreferencesForBackup(context: Context): List<BackupNamedPreferences> {
  return CALENDAR_SHARE_PREFERENCE_NAMES.map { preferencesName ->
    buildNamedPreferencesForBackup(
      context = context,
      name = preferencesName
    )
  }
}

private fun buildCoverAssetsForBackup(
  context: Context,
  books: List<Book>
): List<BackupCoverAsset> {
  // Each book tries localCoverPath first and then coverUrl. Web URLs resolve to null, so a book
  // with only a remote cover gets no asset.
  return books.mapNotNull { book ->
    val candidate = resolveLocalCoverFile(context, book.localCoverPath)
      ?: resolveLocalCoverFile(context, book.coverUrl)
      ?: return@mapNotNull null
    if (!candidate.exists() || !candidate.isFile || candidate.length() <= 0L) return@mapNotNull null

    runCatching {
      BackupCoverAsset(
        bookId = book.id,
        fileName = sanitizeBackupFileName(candidate.name).ifBlank { "book_${book.id}.jpg" },
        originalPath = book.localCoverPath,
        mimeType = mimeTypeForFileName(candidate.name),
        base64 = Base64.encodeToString(candidate.readBytes(), Base64.NO_WRAP)
      )
    }.getOrNull()
  }
}

/**
 * Flows are read once with first(), so the result is a snapshot of current state. With a limit
 * set, the size check runs before any media file is read or encoded.
 */
suspend fun buildFireflyBackupData(
  context: Context,
  dao: BookDao,
  userPrefs: UserPreferences,
  includeCoverAssets: Boolean = true,
  maxEmbeddedAssetBytes: Long? = null
): BackupData {
  val rawBooks = dao.getAllBooks().first()
  val books = ReadingFormatBackupGuard.normalizeBooks(rawBooks)
  // Quotes are gathered with one DAO query per book.
  val quotes = rawBooks.flatMap { book -> dao.getQuotesForBook(book.id).first() }
  val logs = ReadingFormatBackupGuard.normalizeLogs(dao.getAllLogs().first(), books)
  val sessions = ReadingFormatBackupGuard.normalizeSessions(dao.getAllReadingSessions().first(), books)
  // A failing editions query yields an empty list instead of aborting the backup; cards, profile,
  // packs and reward events below follow the same pattern.
  val editions = runCatching { dao.getAllBookEditionsOnce() }.getOrDefault(emptyList())
  val voiceNotes = books.flatMap { book -> dao.getVoiceNotes(book.id).first() }
  val bookNotes = books.flatMap { book -> dao.getBookNotes(book.id).first() }
  val manualShelvesJson = userPrefs.manualShelvesJson.first()
  val db = BookDatabase.getDatabase(context)
  // The estimate runs only when media embedding is on and a limit is given; with a null limit no
  // size check happens.
  if (includeCoverAssets && maxEmbeddedAssetBytes != null) {
    val estimatedBytes = estimateEmbeddedBinaryAssetBytes(
      context = context,
      books = books,
      voiceNotes = voiceNotes
    )
    if (estimatedBytes > maxEmbeddedAssetBytes) {
      throw BackupMemoryLimitException(
        "Backup media is too large for safe embedded export: $estimatedBytes bytes (limit=$maxEmbeddedAssetBytes bytes)."
      )
    }
  }

  // includeCoverAssets gates all three media kinds, not only covers. A birthdate of 0 or below is
  // exported as null.
  return BackupData(
    null,
    userProfile = UserProfileBackup(
      userName = userPrefs.userName.first(),
      userBirthdateMillis = userPrefs.userBirthdateMillis.first()?.takeIf { it > 0L },
      userGender = userPrefs.userGender.first(),
      userAvatarUri = userPrefs.userAvatarUri.first(),
      userAvatarPreset = userPrefs.userAvatarPreset.first(),
      userAge = userPrefs.userAge.first()
    ),
    books = books,
    quotes = quotes,
    readingLogs = logs,
    bookEditions = editions,
    readingSessions = sessions,
    voiceNotes = voiceNotes,
    bookNotes = bookNotes,
    manualShelves = decodeManualShelvesForBackup(manualShelvesJson),
    coverAssets = if (includeCoverAssets) buildCoverAssetsForBackup(context, books) else emptyList(),
    voiceNoteAssets = if (includeCoverAssets) buildVoiceNoteAssetsForBackup(voiceNotes) else emptyList(),
    calendarSharePreferences = buildCalendarSharePreferencesForBackup(context),
    quoteStudioPreferences = buildNamedPreferencesForBackup(context, QUOTE_STUDIO_PREFERENCES_NAME),
    calendarShareBackgroundAsset = if (includeCoverAssets) buildCalendarShareBackgroundAssetForBackup(context) else null,
    appState = userPrefs.buildBackupAppState(),
    unlockedCards = runCatching { db.unlockedCardDao().getAll() }.getOrDefault(emptyList()),
    playerProfileState = runCatching { db.playerProfileDao().get() }.getOrNull(),
    pendingInventoryPacks = runCatching { dao.getAllInventoryPacksOnce() }.getOrDefault(emptyList()),
    pendingRewardEvents = runCatching { dao.getAllRewardEventsOnce() }.getOrDefault(emptyList())
  )
}

private fun buildNamedPreferencesForBackup(
  context: Context,
  name: String
): BackupNamedPreferences {
  // toSortedMap puts entries in key order, so the same preferences always serialize the same way;
  // value types not matched below are skipped.
  val all = context.getSharedPreferences(name, Context.MODE_PRIVATE).all.toSortedMap()
  return BackupNamedPreferences(
    name = name,
    entries = all.mapNotNull { (key, value) ->
      when (value) {
        is String -> BackupPreferenceEntry(key = key, type = "string", value = value)
        is Boolean -> BackupPreferenceEntry(key = key, type = "boolean", value = value.toString())
        is Int -> BackupPreferenceEntry(key = key, type = "int", value = value.toString())
        is Long -> BackupPreferenceEntry(key = key, type = "long", value = value.toString())
        is Float -> BackupPreferenceEntry(key = key, type = "float", value = value.toString())
        is Set<*> -> BackupPreferenceEntry(key = key, type = "string_set", stringSet = value.filterIsInstance<String>().sorted())
        else -> null
      }
    }
  )
}

private fun buildVoiceNoteAssetsForBackup(
  voiceNotes: List<VoiceNote>
): List<BackupVoiceNoteAsset> {
  return voiceNotes.mapNotNull { note ->
    val file = File(note.filePath)
    // A voice note whose audio file is missing or empty still has its row backed up, but without
    // an asset; on restore it keeps its old filePath.
    if (!file.exists() || !file.isFile || file.length() <= 0L) return@mapNotNull null

    runCatching {
      BackupVoiceNoteAsset(
        voiceNoteId = note.id,
        bookId = note.bookId,
        fileName = sanitizeBackupFileName(file.name).ifBlank { "voice_${note.id}.3gp" },
        originalPath = note.filePath,
        mimeType = mimeTypeForAudioFileName(file.name),
        base64 = Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
      )
    }.getOrNull()
  }
}

/**
 * Blank JSON, a JSON null or a parse failure all yield an empty list. A null emoji falls back to
 * iconImagePath.
 */
private fun decodeManualShelvesForBackup(rawJson: String): List<ManualShelfBackup> {
  if (rawJson.isBlank()) return emptyList()
  return runCatching {
    Gson().fromJson(rawJson, Array<ManualShelf>::class.java)?.map { shelf ->
      ManualShelfBackup(
        id = shelf.id,
        name = shelf.name,
        description = shelf.description,
        emoji = shelf.emoji ?: shelf.iconImagePath,
        orderIndex = shelf.orderIndex,
        isPinned = shelf.isPinned,
        createdAt = shelf.createdAt,
        updatedAt = shelf.updatedAt
      )
    }.orEmpty()
  }.getOrDefault(emptyList())
}

private fun estimateEmbeddedBinaryAssetBytes(
  context: Context,
  books: List<Book>,
  voiceNotes: List<VoiceNote>
): Long {
  // Keyed by absolute path, so a file shared by several books or notes counts once. For example,
  // two books pointing at the same 1 MB cover add 1 MB.
  val files = linkedMapOf<String, File>()

  books.forEach { book ->
    (resolveLocalCoverFile(context, book.localCoverPath) ?: resolveLocalCoverFile(context, book.coverUrl))?.let { file ->
      if (file.isFile && file.length() > 0L) {
        files[file.absolutePath] = file
      }
    }
  }

  voiceNotes.forEach { note ->
    File(note.filePath).let { file ->
      if (file.isFile && file.length() > 0L) {
        files[file.absolutePath] = file
      }
    }
  }

  File(File(context.filesDir, CALENDAR_SHARE_BACKGROUND_DIR), CALENDAR_SHARE_BACKGROUND_FILE).let { file ->
    if (file.isFile && file.length() > 0L) {
      files[file.absolutePath] = file
    }
  }

  return files.values.fold(0L) { acc, file ->
    val size = file.length().coerceAtLeast(0L)
    // Saturating add: when adding size would overflow, the total clamps to Long.MAX_VALUE, which
    // still exceeds any limit.
    if (acc > Long.MAX_VALUE - size) Long.MAX_VALUE else acc + size
  }
}

private fun resolveLocalCoverFile(context: Context, rawPath: String?): File? {
  val path = rawPath?.trim()?.takeIf { it.isNotBlank() } ?: return null
  return when {
    path.startsWith("local://covers/") -> File(context.filesDir, "covers/" + path.removePrefix("local://covers/"))
    path.startsWith("covers/") -> File(context.filesDir, path)
    path.startsWith("file://") -> File(path.removePrefix("file://"))
    path.startsWith("/") -> File(path)
    else -> null
  }
}

/**
 * With replaceExisting false, backed-up rows are inserted on top of existing ones, and how key
 * conflicts resolve is left to the DAO insert methods. An empty list in the backup inserts
 * nothing, but still clears the table when replaceExisting is true.
 */
suspend fun restoreFireflyBackupExtras(
  context: Context,
  dao: BookDao,
  data: BackupData,
  replaceExisting: Boolean
) {
  val db = BookDatabase.getDatabase(context)
  val unlockedCardDao = db.unlockedCardDao()

  if (replaceExisting) {
    unlockedCardDao.deleteAll()
  }
  if (data.unlockedCards.isNotEmpty()) {
    unlockedCardDao.insertAll(data.unlockedCards)
  }

  data.playerProfileState?.let { profile ->
    db.playerProfileDao().apply {
      // Inserting first and then updating makes sure the profile row exists, and that it ends up
      // holding the backed-up values whether or not one was already there.
      insertIfAbsent(profile)
      update(profile)
    }
  }

  if (replaceExisting) {
    dao.deleteAllInventoryPacks()
  }
  if (data.pendingInventoryPacks.isNotEmpty()) {
    dao.insertInventoryPacks(data.pendingInventoryPacks)
  }

  if (replaceExisting) {
    dao.deleteAllRewardEvents()
  }
  if (data.pendingRewardEvents.isNotEmpty()) {
    dao.insertRewardEvents(data.pendingRewardEvents)
  }
}

/**
 * clear() wipes the whole file first, so keys missing from the snapshot are removed. Entries with
 * an unknown type or an unparsable value are silently dropped, and commit() writes synchronously.
 */
private fun restoreNamedPreferences(
  context: Context,
  snapshot: BackupNamedPreferences,
  allowedKeys: Set<String>? = null
) {
  context.getSharedPreferences(snapshot.name, Context.MODE_PRIVATE).edit().apply {
    clear()

    snapshot.entries
      .filter { allowedKeys == null || it.key in allowedKeys }
      .forEach { entry ->
      when (entry.type) {
        "string" -> putString(entry.key, entry.value)
        "boolean" -> entry.value?.takeIf { it == "true" || it == "false" }?.toBooleanStrictOrNull()?.let {
          // Only the exact strings "true" and "false" are accepted; "TRUE" or "1" is dropped.
          putBoolean(entry.key, it)
        }
        "int" -> entry.value?.toIntOrNull()?.let { putInt(entry.key, it) }
        "long" -> entry.value?.toLongOrNull()?.let { putLong(entry.key, it) }
        "float" -> entry.value?.toFloatOrNull()?.let { putFloat(entry.key, it) }
        "string_set" -> putStringSet(entry.key, entry.stringSet.orEmpty().toSet())
      }
    }
  }.commit()
}

fun restoreQuoteStudioStateFromBackup(
  context: Context,
  data: BackupData
) {
  val snapshot = data.quoteStudioPreferences ?: return
  // A snapshot carrying any other name is ignored rather than written into another preferences
  // file.
  if (snapshot.name != QUOTE_STUDIO_PREFERENCES_NAME) return
  restoreNamedPreferences(
    context = context,
    snapshot = snapshot,
    allowedKeys = QUOTE_STUDIO_ALLOWED_KEYS
  )
}

fun restoreCalendarShareStateFromBackup(
  context: Context,
  data: BackupData
) {
  val snapshots = data.calendarSharePreferences
    .orEmpty()
    .filter { it.name in CALENDAR_SHARE_PREFERENCE_NAMES }
  val backgroundAsset = data.calendarShareBackgroundAsset
  // With neither snapshots nor a background, the function returns without clearing any
  // preferences.
  if (snapshots.isEmpty() && backgroundAsset == null) return

  // The background is written before the preferences so that its new URI is known when photo_uri
  // is rebuilt.
  val restoredPhotoUri = restoreCalendarShareBackgroundAsset(context, backgroundAsset)
  snapshots.forEach { snapshot ->
    context.getSharedPreferences(snapshot.name, Context.MODE_PRIVATE).edit().apply {
      clear()
      // This is computed from the unfiltered snapshot; it only records whether the backup
      // referenced a photo at all.
      val hasBackgroundReference = snapshot.entries.any { entry ->
        entry.key == CALENDAR_SHARE_PHOTO_URI_KEY && !entry.value.isNullOrBlank()
      }

      // The backed-up photo_uri is always dropped because it points at the old device's file. If
      // restoring the background failed, the key stays absent after clear().
      snapshot.entries
        .filterNot { it.key == CALENDAR_SHARE_PHOTO_URI_KEY }
        .forEach { entry ->
        when (entry.type) {
          "string" -> putString(entry.key, entry.value)
          "boolean" -> entry.value?.takeIf { it == "true" || it == "false" }?.toBooleanStrictOrNull()?.let {
            putBoolean(entry.key, it)
          }
          "int" -> entry.value?.toIntOrNull()?.let { putInt(entry.key, it) }
          "long" -> entry.value?.toLongOrNull()?.let { putLong(entry.key, it) }
          "float" -> entry.value?.toFloatOrNull()?.let { putFloat(entry.key, it) }
          "string_set" -> putStringSet(entry.key, entry.stringSet.orEmpty().toSet())
        }
      }

      // The backed-up photo URI is replaced by the URI of the freshly restored background file.
      if (restoredPhotoUri != null && hasBackgroundReference) {
        putString(CALENDAR_SHARE_PHOTO_URI_KEY, restoredPhotoUri)
      }
    }.commit()
  }
}

fun restoreCoverAssetsFromBackup(
  context: Context,
  data: BackupData
): BackupData {
  // Returns the same instance untouched when there is no media to restore.
  if (data.coverAssets.isEmpty() && data.voiceNoteAssets.isEmpty()) return data

  val coversDir = File(context.filesDir, "covers").apply { mkdirs() }

  val restoredCoverPaths = mutableMapOf<Int, String>()
  data.coverAssets.forEach { asset ->
    if (asset.bookId <= 0 || asset.base64.isBlank()) return@forEach
    runCatching {
      val bytes = Base64.decode(asset.base64, Base64.DEFAULT)
      // runCatching is inline, so this return@forEach skips just this asset. Malformed Base64
      // throws inside runCatching and is likewise skipped.
      if (bytes.isEmpty()) return@forEach

      // Keeps only the part after the last '/' or '\', then sanitizes it; "a/b\\c d.png" becomes
      // "c_d.png".
      val cleanName = asset.fileName.substringAfterLast('/').substringAfterLast('\\')
      val safeName = sanitizeBackupFileName(cleanName).ifBlank { "book_${asset.bookId}_${System.currentTimeMillis()}.jpg" }
      val target = File(coversDir, safeName)
      target.writeBytes(bytes)
      restoredCoverPaths[asset.bookId] = "local://covers/${target.name}"
    }
  }

  val voiceDir = File(context.filesDir, "voice_notes").apply { mkdirs() }

  val restoredVoicePaths = mutableMapOf<Int, String>()
  data.voiceNoteAssets.forEach { asset ->
    if (asset.voiceNoteId <= 0 || asset.base64.isBlank()) return@forEach
    runCatching {
      val bytes = Base64.decode(asset.base64, Base64.DEFAULT)
      if (bytes.isEmpty()) return@forEach

      val cleanName = asset.fileName.substringAfterLast('/').substringAfterLast('\\')
      val safeName = sanitizeBackupFileName(cleanName).ifBlank { "voice_${asset.voiceNoteId}_${System.currentTimeMillis()}.3gp" }
      val target = File(voiceDir, safeName)
      target.writeBytes(bytes)
      // Voice notes store an absolute path, unlike covers.
      restoredVoicePaths[asset.voiceNoteId] = target.absolutePath
    }
  }

  // Books and notes with no restored asset keep their original path values.
  return data.copy(
    books = data.books.map { book ->
      restoredCoverPaths[book.id]?.let { book.copy(localCoverPath = it) } ?: book
    },
    voiceNotes = data.voiceNotes.map { note ->
      restoredVoicePaths[note.id]?.let { note.copy(filePath = it) } ?: note
    }
  )
}

/**
 * The extension is lowercased, so "COVER.PNG" gives image/png. No dot or an unknown extension
 * falls back to image/jpeg.
 */
private fun mimeTypeForFileName(fileName: String): String {
  return when (fileName.substringAfterLast('.', "").lowercase(Locale.US)) {
    "png" -> "image/png"
    "webp" -> "image/webp"
    "gif" -> "image/gif"
    else -> "image/jpeg"
  }
}

/**
 * Same lookup as for images; unknown or missing extensions default to audio/3gpp, matching the
 * ".3gp" fallback names.
 */
private fun mimeTypeForAudioFileName(fileName: String): String {
  return when (fileName.substringAfterLast('.', "").lowercase(Locale.US)) {
    "aac" -> "audio/aac"
    "m4a" -> "audio/mp4"
    "mp3" -> "audio/mpeg"
    "wav" -> "audio/wav"
    else -> "audio/3gpp"
  }
}

/**
 * Replaces anything outside letters, digits, '.', '_' and '-' with '_', trims '_' from both ends
 * and keeps at most 96 characters. For example, "(x).png" becomes "_x_.png" and then "x_.png",
 * while "()" becomes blank and callers substitute a fallback name.
 */
private fun sanitizeBackupFileName(input: String): String {
  return input
    .replace(Regex("[^A-Za-z0-9._-]"), "_")
    .trim('_')
    .take(96)
}

private fun restoreCalendarShareBackgroundAsset(
  context: Context,
  asset: BackupCalendarShareBackgroundAsset?
): String? {
  // A null asset or blank data means no background URI is returned, so photo_uri is not restored.
  val base64 = asset?.base64?.takeIf { it.isNotBlank() } ?: return null
  return runCatching {
    val bytes = Base64.decode(base64, Base64.DEFAULT)
    // A failed check throws inside runCatching, so empty or oversized data yields null and nothing
    // is written.
    check(bytes.isNotEmpty() && bytes.size <= MAX_CALENDAR_SHARE_BACKGROUND_BACKUP_BYTES)

    val backgroundDir = File(context.filesDir, CALENDAR_SHARE_BACKGROUND_DIR)
    check(backgroundDir.exists() || backgroundDir.mkdirs())
    // The bytes go to a temp file that is then copied over the target; finally deletes the temp
    // file whether the write or the copy succeeds or fails.
    val tempFile = File(backgroundDir, "$CALENDAR_SHARE_BACKGROUND_FILE.restore")
    val targetFile = File(backgroundDir, CALENDAR_SHARE_BACKGROUND_FILE)

    try {
      tempFile.writeBytes(bytes)
      tempFile.copyTo(targetFile, overwrite = true)
    } finally {
      if (tempFile.exists()) {
        tempFile.delete()
      }
    }

    // The nanoTime revision parameter makes the URI string differ on each restore, even though the
    // file path stays the same.
    Uri.fromFile(targetFile)
      .buildUpon()
      .appendQueryParameter("revision", System.nanoTime().toString())
      .build()
      .toString()
  }.getOrNull()
}
