package com.zalnelor.fireflybookdiary.data

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zalnelor.fireflybookdiary.data.cards.InventoryPack
import com.zalnelor.fireflybookdiary.data.cards.OwnedCard
import com.zalnelor.fireflybookdiary.data.cards.RewardEvent
import javax.`annotation`.processing.Generated
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "RemoveRedundantQualifierName"])
@Generated(value = ["androidx.room.RoomProcessor"])
class BookDao_Impl(
  `__db`: RoomDatabase,
) : BookDao {
  private val `__db`: RoomDatabase

  init {
    this.`__db` = `__db`
  }

  public override fun getRecentlyFinishedBooks(sinceMs: Long, limit: Int): Flow<List<Book>> {
    val _sql: String =
        "\n        SELECT * FROM books\n        WHERE status = 'COMPLETED'\n          AND finishDate IS NOT NULL\n          AND COALESCE(completionDatePrecision, 'EXACT') = 'EXACT'\n          AND finishDate >= ?\n        ORDER BY finishDate DESC\n        LIMIT ?\n    "
    return createFlow(__db, false, arrayOf<String>("books")) {
      recentlyFinishedBooksLambda(_sql, sinceMs, limit, this@BookDao_Impl, it)
    }
  }

  public override fun getSafeTotalPagesRead(): Flow<Int> {
    val _sql: String = """
        SELECT SUM(pagesRead) FROM reading_logs WHERE bookId IN (SELECT id FROM books)
    """.trimIndent()
    return createFlow(__db, false, arrayOf<String>("reading_logs", "books")) {
        _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getSessionDurationsBetween(startInclusive: Long, endExclusive: Long):
      Flow<List<Long>> {
    val _sql: String = """
        SELECT readingTimeSeconds
          FROM reading_logs
         WHERE readingTimeSeconds > 0
           AND COALESCE(bookId, -1) NOT IN (SELECT id FROM books WHERE isDeleted = 1)
           AND (endTime > ? OR (endTime IS NULL AND timestamp > ?))
           AND (endTime < ? OR (endTime IS NULL AND timestamp < ?))
    """.trimIndent()
    return createFlow(__db, false, arrayOf<String>("reading_logs")) {
        _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, startInclusive)
        _argIndex = 2
        _stmt.bindLong(_argIndex, startInclusive)
        _argIndex = 3
        _stmt.bindLong(_argIndex, endExclusive)
        _argIndex = 4
        _stmt.bindLong(_argIndex, endExclusive)
        val _result: MutableList<Long> = mutableListOf()
        while (_stmt.step()) {
          _result.add(_stmt.getLong(0))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getTotalPagesRead(): Flow<Int> {
    val _sql: String = """
        SELECT SUM(currentPage) FROM books WHERE isDeleted = 0 OR isDeleted IS NULL
    """.trimIndent()
    return createFlow(__db, false, arrayOf<String>("books")) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getTotalReadingSessionSeconds(): Flow<Long> {
    val _sql: String = """
        SELECT SUM(durationSeconds) FROM reading_sessions
    """.trimIndent()
    return createFlow(__db, false, arrayOf<String>("reading_sessions")) {
        _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Long
        if (_stmt.step()) {
          _result = _stmt.getLong(0)
        } else {
          _result = 0L
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getTotalReadingSessionSecondsForBook(bookId: Int): Flow<Long> {
    val _sql: String = """
        SELECT SUM(durationSeconds) FROM reading_sessions WHERE bookId = ?
    """.trimIndent()
    return createFlow(__db, false, arrayOf<String>("reading_sessions")) {
        _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        _stmt.bindLong(_argIndex, bookId.toLong())
        val _result: Long
        if (_stmt.step()) {
          _result = _stmt.getLong(0)
        } else {
          _result = 0L
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getTotalSecondsAndSessions(): Flow<TotalSecondsAndSessionsRow?> {
    val _sql: String = """
        SELECT SUM(readingTimeSeconds) as totalSeconds, COUNT(*) as sessionCount FROM reading_logs
    """.trimIndent()
    return createFlow(__db, false, arrayOf<String>("reading_logs")) {
        _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: TotalSecondsAndSessionsRow?
        if (_stmt.step()) {
          _result =
              __entityStatementConverter_comZalnelorFireflybookdiaryDataTotalSecondsAndSessionsRow(_stmt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getVoiceNotes(bookId: Int): Flow<List<VoiceNote>> {
    val _sql: String = """
        SELECT * FROM voice_notes WHERE bookId = ? ORDER BY id DESC
    """.trimIndent()
    return createFlow(__db, false, arrayOf<String>("voice_notes")) {
        _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        _stmt.bindLong(_argIndex, bookId.toLong())
        val _result: MutableList<VoiceNote> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_comZalnelorFireflybookdiaryDataVoiceNote(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getVoiceNotesOnce(bookId: Int): List<VoiceNote> {
    val _sql: String = """
        SELECT * FROM voice_notes WHERE bookId = ? ORDER BY id DESC
    """.trimIndent()
    return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        _stmt.bindLong(_argIndex, bookId.toLong())
        val _result: MutableList<VoiceNote> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_comZalnelorFireflybookdiaryDataVoiceNote(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun insertBook(book: Book): Long {
    return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      __insertAdapterOfBook.insertAndReturnId(_connection, book)
    }
  }

  public override suspend fun insertBookEditionsFromBackup(editions: List<BookEdition>) {
    performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      __insertionAdapterOfBookEdition.insert(_connection, editions)
    }
  }

  public override suspend fun insertBookNote(note: BookNote) {
    performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      __insertAdapterOfBookNote.insert(_connection, note)
    }
  }

  public override suspend fun insertBookNotes(notes: List<BookNote>) {
    performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      __insertAdapterOfBookNote.insert(_connection, notes)
    }
  }

  public override suspend fun insertInventoryPack(pack: InventoryPack): Long {
    return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      __insertAdapterOfInventoryPack.insertAndReturnId(_connection, pack)
    }
  }

  public override suspend fun insertInventoryPacks(packs: List<InventoryPack>) {
    performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      __insertAdapterOfInventoryPack.insert(_connection, packs)
    }
  }

  public override suspend fun insertLog(log: ReadingLog) {
    performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      __insertAdapterOfReadingLog.insert(_connection, log)
    }
  }

  public override suspend fun insertLogs(logs: List<ReadingLog>) {
    performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      __insertAdapterOfReadingLog.insert(_connection, logs)
    }
  }

  public override suspend fun insertOwnedCard(card: OwnedCard): Long {
    return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      __insertAdapterOfOwnedCard.insertAndReturnId(_connection, card)
    }
  }

  public override suspend fun insertQuote(quote: Quote) {
    performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      __insertAdapterOfQuote.insert(_connection, quote)
    }
  }

  public override suspend fun insertQuotes(quotes: List<Quote>) {
    performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      __insertAdapterOfQuote.insert(_connection, quotes)
    }
  }

  public override suspend fun insertReadingSession(session: ReadingSession): Long {
    return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      __insertAdapterOfReadingSession.insertAndReturnId(_connection, session)
    }
  }

  public override suspend fun insertReadingSessions(sessions: List<ReadingSession>) {
    performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      __insertAdapterOfReadingSession.insert(_connection, sessions)
    }
  }

  public override suspend fun insertRewardEvent(event: RewardEvent): Long {
    return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      __insertAdapterOfRewardEvent.insertAndReturnId(_connection, event)
    }
  }

  public override suspend fun insertRewardEvents(events: List<RewardEvent>) {
    performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      __insertAdapterOfRewardEvent.insert(_connection, events)
    }
  }

  public override suspend fun insertVoiceNote(note: VoiceNote) {
    performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      __insertAdapterOfVoiceNote.insert(_connection, note)
    }
  }

  public override suspend fun insertVoiceNotes(notes: List<VoiceNote>) {
    performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      __insertAdapterOfVoiceNote.insert(_connection, notes)
    }
  }

  public override suspend fun markOldestInventoryPackOpened(openedAt: Long): Int {
    val _sql: String =
        "UPDATE inventory_packs SET openedAt = ? WHERE id = (SELECT id FROM inventory_packs WHERE openedAt IS NULL ORDER BY id ASC LIMIT 1)"
    return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        _stmt.bindLong(_argIndex, openedAt)
        _stmt.step()
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun markRewardEventPresented(eventId: Long, presentedAt: Long) {
    val _sql: String = "UPDATE reward_events SET presentedAt = ? WHERE id = ?"
    performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, presentedAt)
        _argIndex = 2
        _stmt.bindLong(_argIndex, eventId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeActiveReadingSession(bookId: Int): Flow<ReadingSession?> {
    val _sql: String = """
        SELECT * FROM reading_sessions WHERE bookId = ? AND endTimeMs IS NULL LIMIT 1
    """.trimIndent()
    return createFlow(__db, false, arrayOf<String>("reading_sessions")) {
        _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        _stmt.bindLong(_argIndex, bookId.toLong())
        val _result: ReadingSession?
        if (_stmt.step()) {
          _result = __entityStatementConverter_comZalnelorFireflybookdiaryDataReadingSession(_stmt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeBook(bookId: Int): Flow<Book?> {
    val _sql: String = """
        SELECT * FROM books WHERE id = ? LIMIT 1
    """.trimIndent()
    return createFlow(__db, false, arrayOf<String>("books")) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        _stmt.bindLong(_argIndex, bookId.toLong())
        val _result: Book?
        if (_stmt.step()) {
          _result = __entityStatementConverter_comZalnelorFireflybookdiaryDataBook(_stmt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeBookEdition(editionId: String): Flow<BookEdition?> {
    val _sql: String = """
        SELECT * FROM book_editions
        WHERE editionKey = ?
        ORDER BY updatedAt DESC
        LIMIT 1
    """.trimIndent()
    return createFlow(__db, false, arrayOf<String>("book_editions")) {
        _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        _stmt.bindText(_argIndex, editionId)
        val _result: BookEdition?
        if (_stmt.step()) {
          _result = __entityStatementConverter_comZalnelorFireflybookdiaryDataBookEdition(_stmt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeBookEditionsForWork(workId: String): Flow<List<BookEdition>> {
    val _sql: String = """
        SELECT * FROM book_editions
        WHERE openLibraryWorkId = ?
        ORDER BY
            CASE state
                WHEN 'MATCHED' THEN 0
                WHEN 'WORK_ONLY' THEN 1
                WHEN 'ADDED_LATER' THEN 2
                ELSE 3
            END ASC,
            updatedAt DESC,
            CASE WHEN publishYear IS NULL THEN 1 ELSE 0 END ASC,
            publishYear DESC,
            title COLLATE NOCASE ASC
    """.trimIndent()
    return createFlow(__db, false, arrayOf<String>("book_editions")) {
        _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        _stmt.bindText(_argIndex, workId)
        val _result: MutableList<BookEdition> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_comZalnelorFireflybookdiaryDataBookEdition(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  // Runs the interface's default implementation inside one transaction.
  public override suspend fun replaceAllFromBackup(data: BackupData) {
    performInTransactionSuspending(__db) {
      super@BookDao_Impl.replaceAllFromBackup(data)
    }
  }

  public override fun searchBooks(query: String): Flow<List<Book>> {
    val _sql: String = """
        SELECT * FROM books WHERE (title LIKE '%' || ? || '%') OR (author LIKE '%' || ? || '%') OR (notes LIKE '%' || ? || '%') ORDER BY id DESC
    """.trimIndent()
    return createFlow(__db, false, arrayOf<String>("books")) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, query)
        _argIndex = 2
        _stmt.bindText(_argIndex, query)
        _argIndex = 3
        _stmt.bindText(_argIndex, query)
        val _result: MutableList<Book> = mutableListOf()
        while (_stmt.step()) {
          _result.add(__entityStatementConverter_comZalnelorFireflybookdiaryDataBook(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun setQuoteFavorite(quoteId: Int, isFavorite: Boolean) {
    val _sql: String = "UPDATE quotes SET isFavorite = ? WHERE id = ?"
    performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      setQuoteFavoriteLambda(_sql, isFavorite, quoteId, _connection)
    }
  }

  public override suspend fun updateBook(book: Book) {
    performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      __updateAdapterOfBook.handle(_connection, book)
    }
  }

  public override suspend fun updateBookCover(bookId: Int, coverUrl: String?) {
    val _sql: String = "UPDATE books SET coverUrl = ? WHERE id = ?"
    performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        if (coverUrl == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, coverUrl)
        }
        _argIndex = 2
        _stmt.bindLong(_argIndex, bookId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateBookEditionId(bookId: Int, editionId: String?) {
    val _sql: String = "UPDATE books SET openLibraryEditionId = ? WHERE id = ?"
    performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        if (editionId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, editionId)
        }
        _argIndex = 2
        _stmt.bindLong(_argIndex, bookId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateBookLocalCoverPath(bookId: Int, path: String?) {
    val _sql: String = "UPDATE books SET localCoverPath = ? WHERE id = ?"
    performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        if (path == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, path)
        }
        _argIndex = 2
        _stmt.bindLong(_argIndex, bookId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateBookNote(note: BookNote) {
    performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      __updateAdapterOfBookNote_1.handle(_connection, note)
    }
  }

  public override suspend fun updateBookRating(bookId: Int, rating: Int) {
    val _sql: String = "UPDATE books SET rating = ? WHERE id = ?"
    performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, rating.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, bookId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateBookReadingProgressDirect(
    bookId: Int,
    currentPage: Int,
    status: String,
    startDate: Long?,
    finishDate: Long?,
  ) {
    val _sql: String =
        "UPDATE books SET currentPage = ?, status = ?, startDate = ?, finishDate = ? WHERE id = ?"
    performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, currentPage.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, status)
        _argIndex = 3
        if (startDate == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, startDate)
        }
        _argIndex = 4
        if (finishDate == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, finishDate)
        }
        _argIndex = 5
        _stmt.bindLong(_argIndex, bookId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateBookServerSyncedAt(bookId: Int, syncedAt: Long) {
    val _sql: String = "UPDATE books SET serverSyncedAt = ? WHERE id = ?"
    performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, syncedAt)
        _argIndex = 2
        _stmt.bindLong(_argIndex, bookId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateBookUserEditedFields(bookId: Int, fields: List<String>) {
    val _sql: String = "UPDATE books SET userEditedFields = ? WHERE id = ?"
    performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: String? = __converters.fromStringList(fields)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        _argIndex = 2
        _stmt.bindLong(_argIndex, bookId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateBookWorkEditionIds(
    bookId: Int,
    workId: String?,
    editionId: String?,
  ) {
    val _sql: String =
        "UPDATE books SET openLibraryWorkId = ?, openLibraryEditionId = ? WHERE id = ?"
    performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        if (workId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, workId)
        }
        _argIndex = 2
        if (editionId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, editionId)
        }
        _argIndex = 3
        _stmt.bindLong(_argIndex, bookId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateLogDuration(logId: Int, durationSeconds: Long) {
    val _sql: String = "UPDATE reading_logs SET readingTimeSeconds = ? WHERE id = ?"
    performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, durationSeconds)
        _argIndex = 2
        _stmt.bindLong(_argIndex, logId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateLogPages(logId: Int, pagesRead: Int) {
    val _sql: String = "UPDATE reading_logs SET pagesRead = ? WHERE id = ?"
    performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, pagesRead.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, logId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  // Runs the interface's default implementation inside one transaction.
  public override suspend fun updateLogPagesAndDuration(
    logId: Int,
    pagesRead: Int,
    durationSeconds: Long,
  ) {
    performInTransactionSuspending(__db) {
      super@BookDao_Impl.updateLogPagesAndDuration(logId, pagesRead, durationSeconds)
    }
  }

  public override suspend fun updateLogSessionNote(logId: Int, sessionNote: String?) {
    val _sql: String = "UPDATE reading_logs SET sessionNote = ? WHERE id = ?"
    performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        if (sessionNote == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, sessionNote)
        }
        _argIndex = 2
        _stmt.bindLong(_argIndex, logId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateQuote(quote: Quote) {
    performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      __updateAdapterOfQuote.handle(_connection, quote)
    }
  }

  public override suspend fun updateReadingSession(session: ReadingSession) {
    performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      __updateAdapterOfReadingSession.handle(_connection, session)
    }
  }

  public override suspend fun upsertBookEdition(edition: BookEdition) {
    performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      __upsertAdapterOfBookEdition.upsert(_connection, edition)
    }
  }

  public override suspend fun upsertBookEditions(editions: List<BookEdition>) {
    performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      __upsertAdapterOfBookEdition.upsert(_connection, editions)
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
