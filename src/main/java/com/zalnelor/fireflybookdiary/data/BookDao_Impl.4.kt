package com.zalnelor.fireflybookdiary.data

import androidx.annotation.Keep
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zalnelor.fireflybookdiary.data.cards.InventoryPack
import com.zalnelor.fireflybookdiary.data.cards.RewardEvent

@Keep
@Suppress("CONTEXT_RECEIVERS_DEPRECATED", "REDUNDANT_NULLABLE", "USELESS_CAST")
public class BookDao_Impl : BookDao {

  // Row readers run on a SQLite connection: each prepares the query and maps every row to a model object.
  private companion object {
    /**
     * Maps each row of a log-plus-book query to a LogWithBookTitle. The log's 17 fields are read
     * first, then the book's title, cover, local cover and type.
     */
    private fun getAllLogsWithTitlesLambda52(_sql: String, _connection: SQLiteConnection): List<LogWithBookTitle> {
      // A fresh statement is prepared on every call and no arguments are bound to it, so _sql must
      // be complete as passed in.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Every column position is looked up by name once, before the first row is stepped. If the
        // query drops or renames any of these columns, it fails here with an exception rather than
        // producing partly filled objects.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfPagesRead: Int = getColumnIndexOrThrow(_stmt, "pagesRead")
        val _columnIndexOfDurationSeconds: Int = getColumnIndexOrThrow(_stmt, "durationSeconds")
        val _columnIndexOfBookFormat: Int = getColumnIndexOrThrow(_stmt, "bookFormat")
        val _columnIndexOfProgressKind: Int = getColumnIndexOrThrow(_stmt, "progressKind")
        val _columnIndexOfStartProgressValue: Int = getColumnIndexOrThrow(_stmt, "startProgressValue")
        val _columnIndexOfEndProgressValue: Int = getColumnIndexOrThrow(_stmt, "endProgressValue")
        val _columnIndexOfSessionNote: Int = getColumnIndexOrThrow(_stmt, "sessionNote")
        val _columnIndexOfSessionMood: Int = getColumnIndexOrThrow(_stmt, "sessionMood")
        val _columnIndexOfSessionTimeOfDay: Int = getColumnIndexOrThrow(_stmt, "sessionTimeOfDay")
        val _columnIndexOfSessionPlace: Int = getColumnIndexOrThrow(_stmt, "sessionPlace")
        val _columnIndexOfSessionRemembered: Int = getColumnIndexOrThrow(_stmt, "sessionRemembered")
        val _columnIndexOfSessionFavoriteMoment: Int = getColumnIndexOrThrow(_stmt, "sessionFavoriteMoment")
        val _columnIndexOfWorkId: Int = getColumnIndexOrThrow(_stmt, "workId")
        val _columnIndexOfEditionId: Int = getColumnIndexOrThrow(_stmt, "editionId")
        val _columnIndexOfBookTitle: Int = getColumnIndexOrThrow(_stmt, "bookTitle")
        val _columnIndexOfBookCover: Int = getColumnIndexOrThrow(_stmt, "bookCover")
        val _columnIndexOfBookLocalCover: Int = getColumnIndexOrThrow(_stmt, "bookLocalCover")
        val _columnIndexOfBookType: Int = getColumnIndexOrThrow(_stmt, "bookType")
        // Rows are appended in the order the statement yields them, so any ordering comes from the
        // SQL itself. A query that matches nothing returns an empty list, never null.
        val _result: MutableList<LogWithBookTitle> = mutableListOf()
        while (_stmt.step()) {
          val _item: LogWithBookTitle
          val _tmpLog: ReadingLog
          val _tmpId: Int
          // The stored 64-bit integer is narrowed to Int, so a value above 2147483647 wraps. For
          // example, 2147483648 reads as -2147483648. The same narrowing applies to bookId and
          // pagesRead.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpBookId: Int
          _tmpBookId = _stmt.getLong(_columnIndexOfBookId).toInt()
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          val _tmpPagesRead: Int
          _tmpPagesRead = _stmt.getLong(_columnIndexOfPagesRead).toInt()
          val _tmpDurationSeconds: Long
          _tmpDurationSeconds = _stmt.getLong(_columnIndexOfDurationSeconds)
          val _tmpBookFormat: String?
          if (_stmt.isNull(_columnIndexOfBookFormat)) {
            _tmpBookFormat = null
          } else {
            _tmpBookFormat = _stmt.getText(_columnIndexOfBookFormat)
          }
          val _tmpProgressKind: String
          // progressKind maps to a non-null String and is read with no isNull guard, so every row
          // the query returns must carry a value here.
          _tmpProgressKind = _stmt.getText(_columnIndexOfProgressKind)
          val _tmpStartProgressValue: Double?
          if (_stmt.isNull(_columnIndexOfStartProgressValue)) {
            _tmpStartProgressValue = null
          } else {
            _tmpStartProgressValue = _stmt.getDouble(_columnIndexOfStartProgressValue)
          }
          val _tmpEndProgressValue: Double?
          if (_stmt.isNull(_columnIndexOfEndProgressValue)) {
            _tmpEndProgressValue = null
          } else {
            _tmpEndProgressValue = _stmt.getDouble(_columnIndexOfEndProgressValue)
          }
          val _tmpSessionNote: String?
          if (_stmt.isNull(_columnIndexOfSessionNote)) {
            _tmpSessionNote = null
          } else {
            _tmpSessionNote = _stmt.getText(_columnIndexOfSessionNote)
          }
          val _tmpSessionMood: String?
          if (_stmt.isNull(_columnIndexOfSessionMood)) {
            _tmpSessionMood = null
          } else {
            _tmpSessionMood = _stmt.getText(_columnIndexOfSessionMood)
          }
          val _tmpSessionTimeOfDay: String?
          if (_stmt.isNull(_columnIndexOfSessionTimeOfDay)) {
            _tmpSessionTimeOfDay = null
          } else {
            _tmpSessionTimeOfDay = _stmt.getText(_columnIndexOfSessionTimeOfDay)
          }
          val _tmpSessionPlace: String?
          if (_stmt.isNull(_columnIndexOfSessionPlace)) {
            _tmpSessionPlace = null
          } else {
            _tmpSessionPlace = _stmt.getText(_columnIndexOfSessionPlace)
          }
          val _tmpSessionRemembered: String?
          if (_stmt.isNull(_columnIndexOfSessionRemembered)) {
            _tmpSessionRemembered = null
          } else {
            _tmpSessionRemembered = _stmt.getText(_columnIndexOfSessionRemembered)
          }
          val _tmpSessionFavoriteMoment: String?
          if (_stmt.isNull(_columnIndexOfSessionFavoriteMoment)) {
            _tmpSessionFavoriteMoment = null
          } else {
            _tmpSessionFavoriteMoment = _stmt.getText(_columnIndexOfSessionFavoriteMoment)
          }
          val _tmpWorkId: String?
          if (_stmt.isNull(_columnIndexOfWorkId)) {
            _tmpWorkId = null
          } else {
            _tmpWorkId = _stmt.getText(_columnIndexOfWorkId)
          }
          val _tmpEditionId: String?
          if (_stmt.isNull(_columnIndexOfEditionId)) {
            _tmpEditionId = null
          } else {
            _tmpEditionId = _stmt.getText(_columnIndexOfEditionId)
          }
          // Arguments are positional and must follow ReadingLog's constructor order. Many
          // neighbours share a type; the five session text fields are all String?. Swapping two of
          // them would still compile and quietly move data between fields.
          _tmpLog = ReadingLog(_tmpId,_tmpBookId,_tmpDate,_tmpPagesRead,_tmpDurationSeconds,_tmpBookFormat,_tmpProgressKind,_tmpStartProgressValue,_tmpEndProgressValue,_tmpSessionNote,_tmpSessionMood,_tmpSessionTimeOfDay,_tmpSessionPlace,_tmpSessionRemembered,_tmpSessionFavoriteMoment,_tmpWorkId,_tmpEditionId)
          val _tmpBookTitle: String
          // The title is read with no isNull guard and becomes a non-null String, so every row
          // returned by the query must include a book title.
          _tmpBookTitle = _stmt.getText(_columnIndexOfBookTitle)
          val _tmpBookCover: String?
          if (_stmt.isNull(_columnIndexOfBookCover)) {
            _tmpBookCover = null
          } else {
            _tmpBookCover = _stmt.getText(_columnIndexOfBookCover)
          }
          val _tmpBookLocalCover: String?
          if (_stmt.isNull(_columnIndexOfBookLocalCover)) {
            _tmpBookLocalCover = null
          } else {
            _tmpBookLocalCover = _stmt.getText(_columnIndexOfBookLocalCover)
          }
          val _tmpBookType: String?
          if (_stmt.isNull(_columnIndexOfBookType)) {
            _tmpBookType = null
          } else {
            _tmpBookType = _stmt.getText(_columnIndexOfBookType)
          }
          // The book columns come from the same result row as the log. The query must expose them
          // under exactly these names alongside the log's own columns, or the lookups above throw.
          _item = LogWithBookTitle(_tmpLog,_tmpBookTitle,_tmpBookCover,_tmpBookLocalCover,_tmpBookType)
          _result.add(_item)
        }
        return _result
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup or row read
        // throws. Only the statement is closed; the connection stays open and remains the caller's
        // to manage.
        _stmt.close()
      }
    }

    /**
     * Returns null in two cases: when the query yields no row, and when its single column is NULL.
     * Callers cannot tell these apart. An aggregate such as AVG over zero rows produces one row
     * holding NULL, so it lands in the second case.
     */
    private fun getAverageRatingLambda42(_sql: String, _connection: SQLiteConnection): Float? {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Float?
        if (_stmt.step()) {
          val _tmp: Float?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            // The value is read as a Double and narrowed to Float, which keeps only about seven
            // significant digits. For example, 4.333333333333333 comes back as 4.3333335f.
            _tmp = _stmt.getDouble(0).toFloat()
          }
          _result = _tmp
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Reads every row into a ReadingLog. The column set and mapping are identical to the other
     * ReadingLog readers in this object, so a change to ReadingLog's columns must be repeated in
     * each of them.
     */
    private fun getAllLogsLambda46(_sql: String, _connection: SQLiteConnection): List<ReadingLog> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfPagesRead: Int = getColumnIndexOrThrow(_stmt, "pagesRead")
        val _columnIndexOfDurationSeconds: Int = getColumnIndexOrThrow(_stmt, "durationSeconds")
        val _columnIndexOfBookFormat: Int = getColumnIndexOrThrow(_stmt, "bookFormat")
        val _columnIndexOfProgressKind: Int = getColumnIndexOrThrow(_stmt, "progressKind")
        val _columnIndexOfStartProgressValue: Int = getColumnIndexOrThrow(_stmt, "startProgressValue")
        val _columnIndexOfEndProgressValue: Int = getColumnIndexOrThrow(_stmt, "endProgressValue")
        val _columnIndexOfSessionNote: Int = getColumnIndexOrThrow(_stmt, "sessionNote")
        val _columnIndexOfSessionMood: Int = getColumnIndexOrThrow(_stmt, "sessionMood")
        val _columnIndexOfSessionTimeOfDay: Int = getColumnIndexOrThrow(_stmt, "sessionTimeOfDay")
        val _columnIndexOfSessionPlace: Int = getColumnIndexOrThrow(_stmt, "sessionPlace")
        val _columnIndexOfSessionRemembered: Int = getColumnIndexOrThrow(_stmt, "sessionRemembered")
        val _columnIndexOfSessionFavoriteMoment: Int = getColumnIndexOrThrow(_stmt, "sessionFavoriteMoment")
        val _columnIndexOfWorkId: Int = getColumnIndexOrThrow(_stmt, "workId")
        val _columnIndexOfEditionId: Int = getColumnIndexOrThrow(_stmt, "editionId")
        val _result: MutableList<ReadingLog> = mutableListOf()
        while (_stmt.step()) {
          val _item: ReadingLog
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpBookId: Int
          _tmpBookId = _stmt.getLong(_columnIndexOfBookId).toInt()
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          val _tmpPagesRead: Int
          _tmpPagesRead = _stmt.getLong(_columnIndexOfPagesRead).toInt()
          val _tmpDurationSeconds: Long
          _tmpDurationSeconds = _stmt.getLong(_columnIndexOfDurationSeconds)
          val _tmpBookFormat: String?
          if (_stmt.isNull(_columnIndexOfBookFormat)) {
            _tmpBookFormat = null
          } else {
            _tmpBookFormat = _stmt.getText(_columnIndexOfBookFormat)
          }
          val _tmpProgressKind: String
          _tmpProgressKind = _stmt.getText(_columnIndexOfProgressKind)
          val _tmpStartProgressValue: Double?
          if (_stmt.isNull(_columnIndexOfStartProgressValue)) {
            _tmpStartProgressValue = null
          } else {
            _tmpStartProgressValue = _stmt.getDouble(_columnIndexOfStartProgressValue)
          }
          val _tmpEndProgressValue: Double?
          if (_stmt.isNull(_columnIndexOfEndProgressValue)) {
            _tmpEndProgressValue = null
          } else {
            _tmpEndProgressValue = _stmt.getDouble(_columnIndexOfEndProgressValue)
          }
          val _tmpSessionNote: String?
          if (_stmt.isNull(_columnIndexOfSessionNote)) {
            _tmpSessionNote = null
          } else {
            _tmpSessionNote = _stmt.getText(_columnIndexOfSessionNote)
          }
          val _tmpSessionMood: String?
          if (_stmt.isNull(_columnIndexOfSessionMood)) {
            _tmpSessionMood = null
          } else {
            _tmpSessionMood = _stmt.getText(_columnIndexOfSessionMood)
          }
          val _tmpSessionTimeOfDay: String?
          if (_stmt.isNull(_columnIndexOfSessionTimeOfDay)) {
            _tmpSessionTimeOfDay = null
          } else {
            _tmpSessionTimeOfDay = _stmt.getText(_columnIndexOfSessionTimeOfDay)
          }
          val _tmpSessionPlace: String?
          if (_stmt.isNull(_columnIndexOfSessionPlace)) {
            _tmpSessionPlace = null
          } else {
            _tmpSessionPlace = _stmt.getText(_columnIndexOfSessionPlace)
          }
          val _tmpSessionRemembered: String?
          if (_stmt.isNull(_columnIndexOfSessionRemembered)) {
            _tmpSessionRemembered = null
          } else {
            _tmpSessionRemembered = _stmt.getText(_columnIndexOfSessionRemembered)
          }
          val _tmpSessionFavoriteMoment: String?
          if (_stmt.isNull(_columnIndexOfSessionFavoriteMoment)) {
            _tmpSessionFavoriteMoment = null
          } else {
            _tmpSessionFavoriteMoment = _stmt.getText(_columnIndexOfSessionFavoriteMoment)
          }
          val _tmpWorkId: String?
          if (_stmt.isNull(_columnIndexOfWorkId)) {
            _tmpWorkId = null
          } else {
            _tmpWorkId = _stmt.getText(_columnIndexOfWorkId)
          }
          val _tmpEditionId: String?
          if (_stmt.isNull(_columnIndexOfEditionId)) {
            _tmpEditionId = null
          } else {
            _tmpEditionId = _stmt.getText(_columnIndexOfEditionId)
          }
          _item = ReadingLog(_tmpId,_tmpBookId,_tmpDate,_tmpPagesRead,_tmpDurationSeconds,_tmpBookFormat,_tmpProgressKind,_tmpStartProgressValue,_tmpEndProgressValue,_tmpSessionNote,_tmpSessionMood,_tmpSessionTimeOfDay,_tmpSessionPlace,_tmpSessionRemembered,_tmpSessionFavoriteMoment,_tmpWorkId,_tmpEditionId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Same ReadingLog mapping as the other log readers. Keep the column list and constructor order
     * in step with them.
     */
    private fun getAllLogsOnceLambda66(_sql: String, _connection: SQLiteConnection): List<ReadingLog> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfPagesRead: Int = getColumnIndexOrThrow(_stmt, "pagesRead")
        val _columnIndexOfDurationSeconds: Int = getColumnIndexOrThrow(_stmt, "durationSeconds")
        val _columnIndexOfBookFormat: Int = getColumnIndexOrThrow(_stmt, "bookFormat")
        val _columnIndexOfProgressKind: Int = getColumnIndexOrThrow(_stmt, "progressKind")
        val _columnIndexOfStartProgressValue: Int = getColumnIndexOrThrow(_stmt, "startProgressValue")
        val _columnIndexOfEndProgressValue: Int = getColumnIndexOrThrow(_stmt, "endProgressValue")
        val _columnIndexOfSessionNote: Int = getColumnIndexOrThrow(_stmt, "sessionNote")
        val _columnIndexOfSessionMood: Int = getColumnIndexOrThrow(_stmt, "sessionMood")
        val _columnIndexOfSessionTimeOfDay: Int = getColumnIndexOrThrow(_stmt, "sessionTimeOfDay")
        val _columnIndexOfSessionPlace: Int = getColumnIndexOrThrow(_stmt, "sessionPlace")
        val _columnIndexOfSessionRemembered: Int = getColumnIndexOrThrow(_stmt, "sessionRemembered")
        val _columnIndexOfSessionFavoriteMoment: Int = getColumnIndexOrThrow(_stmt, "sessionFavoriteMoment")
        val _columnIndexOfWorkId: Int = getColumnIndexOrThrow(_stmt, "workId")
        val _columnIndexOfEditionId: Int = getColumnIndexOrThrow(_stmt, "editionId")
        val _result: MutableList<ReadingLog> = mutableListOf()
        while (_stmt.step()) {
          val _item: ReadingLog
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpBookId: Int
          _tmpBookId = _stmt.getLong(_columnIndexOfBookId).toInt()
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          val _tmpPagesRead: Int
          _tmpPagesRead = _stmt.getLong(_columnIndexOfPagesRead).toInt()
          val _tmpDurationSeconds: Long
          _tmpDurationSeconds = _stmt.getLong(_columnIndexOfDurationSeconds)
          val _tmpBookFormat: String?
          if (_stmt.isNull(_columnIndexOfBookFormat)) {
            _tmpBookFormat = null
          } else {
            _tmpBookFormat = _stmt.getText(_columnIndexOfBookFormat)
          }
          val _tmpProgressKind: String
          _tmpProgressKind = _stmt.getText(_columnIndexOfProgressKind)
          val _tmpStartProgressValue: Double?
          if (_stmt.isNull(_columnIndexOfStartProgressValue)) {
            _tmpStartProgressValue = null
          } else {
            _tmpStartProgressValue = _stmt.getDouble(_columnIndexOfStartProgressValue)
          }
          val _tmpEndProgressValue: Double?
          if (_stmt.isNull(_columnIndexOfEndProgressValue)) {
            _tmpEndProgressValue = null
          } else {
            _tmpEndProgressValue = _stmt.getDouble(_columnIndexOfEndProgressValue)
          }
          val _tmpSessionNote: String?
          if (_stmt.isNull(_columnIndexOfSessionNote)) {
            _tmpSessionNote = null
          } else {
            _tmpSessionNote = _stmt.getText(_columnIndexOfSessionNote)
          }
          val _tmpSessionMood: String?
          if (_stmt.isNull(_columnIndexOfSessionMood)) {
            _tmpSessionMood = null
          } else {
            _tmpSessionMood = _stmt.getText(_columnIndexOfSessionMood)
          }
          val _tmpSessionTimeOfDay: String?
          if (_stmt.isNull(_columnIndexOfSessionTimeOfDay)) {
            _tmpSessionTimeOfDay = null
          } else {
            _tmpSessionTimeOfDay = _stmt.getText(_columnIndexOfSessionTimeOfDay)
          }
          val _tmpSessionPlace: String?
          if (_stmt.isNull(_columnIndexOfSessionPlace)) {
            _tmpSessionPlace = null
          } else {
            _tmpSessionPlace = _stmt.getText(_columnIndexOfSessionPlace)
          }
          val _tmpSessionRemembered: String?
          if (_stmt.isNull(_columnIndexOfSessionRemembered)) {
            _tmpSessionRemembered = null
          } else {
            _tmpSessionRemembered = _stmt.getText(_columnIndexOfSessionRemembered)
          }
          val _tmpSessionFavoriteMoment: String?
          if (_stmt.isNull(_columnIndexOfSessionFavoriteMoment)) {
            _tmpSessionFavoriteMoment = null
          } else {
            _tmpSessionFavoriteMoment = _stmt.getText(_columnIndexOfSessionFavoriteMoment)
          }
          val _tmpWorkId: String?
          if (_stmt.isNull(_columnIndexOfWorkId)) {
            _tmpWorkId = null
          } else {
            _tmpWorkId = _stmt.getText(_columnIndexOfWorkId)
          }
          val _tmpEditionId: String?
          if (_stmt.isNull(_columnIndexOfEditionId)) {
            _tmpEditionId = null
          } else {
            _tmpEditionId = _stmt.getText(_columnIndexOfEditionId)
          }
          _item = ReadingLog(_tmpId,_tmpBookId,_tmpDate,_tmpPagesRead,_tmpDurationSeconds,_tmpBookFormat,_tmpProgressKind,_tmpStartProgressValue,_tmpEndProgressValue,_tmpSessionNote,_tmpSessionMood,_tmpSessionTimeOfDay,_tmpSessionPlace,_tmpSessionRemembered,_tmpSessionFavoriteMoment,_tmpWorkId,_tmpEditionId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Maps quote rows. The column list matches the other quote reader, and both must change
     * together.
     */
    private fun getAllQuotesLambda57(_sql: String, _connection: SQLiteConnection): List<Quote> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfPage: Int = getColumnIndexOrThrow(_stmt, "page")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfDateAdded: Int = getColumnIndexOrThrow(_stmt, "dateAdded")
        val _result: MutableList<Quote> = mutableListOf()
        while (_stmt.step()) {
          val _item: Quote
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpBookId: Int
          _tmpBookId = _stmt.getLong(_columnIndexOfBookId).toInt()
          // sessionId is read at full 64-bit width, unlike id and bookId, which are narrowed to
          // Int.
          val _tmpSessionId: Long?
          if (_stmt.isNull(_columnIndexOfSessionId)) {
            _tmpSessionId = null
          } else {
            _tmpSessionId = _stmt.getLong(_columnIndexOfSessionId)
          }
          val _tmpText: String
          _tmpText = _stmt.getText(_columnIndexOfText)
          val _tmpPage: Int?
          if (_stmt.isNull(_columnIndexOfPage)) {
            _tmpPage = null
          } else {
            // The isNull check keeps "no page recorded" distinct from page 0, which a plain
            // integer read of NULL would return.
            _tmpPage = _stmt.getLong(_columnIndexOfPage).toInt()
          }
          val _tmpNote: String?
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote)
          }
          val _tmpIsFavorite: Boolean
          // Any nonzero stored value reads as true, so 1 and 2 both mark a favourite. A stored 0
          // reads as false.
          _tmpIsFavorite = _stmt.getLong(_columnIndexOfIsFavorite).toInt() != 0
          val _tmpDateAdded: Long
          _tmpDateAdded = _stmt.getLong(_columnIndexOfDateAdded)
          _item = Quote(_tmpId,_tmpBookId,_tmpSessionId,_tmpText,_tmpPage,_tmpNote,_tmpIsFavorite,_tmpDateAdded)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Same quote mapping as the reader above. Keep the two in step when Quote gains or loses a
     * field.
     */
    private fun getAllQuotesOnceLambda67(_sql: String, _connection: SQLiteConnection): List<Quote> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfPage: Int = getColumnIndexOrThrow(_stmt, "page")
        val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfDateAdded: Int = getColumnIndexOrThrow(_stmt, "dateAdded")
        val _result: MutableList<Quote> = mutableListOf()
        while (_stmt.step()) {
          val _item: Quote
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpBookId: Int
          _tmpBookId = _stmt.getLong(_columnIndexOfBookId).toInt()
          val _tmpSessionId: Long?
          if (_stmt.isNull(_columnIndexOfSessionId)) {
            _tmpSessionId = null
          } else {
            _tmpSessionId = _stmt.getLong(_columnIndexOfSessionId)
          }
          val _tmpText: String
          _tmpText = _stmt.getText(_columnIndexOfText)
          val _tmpPage: Int?
          if (_stmt.isNull(_columnIndexOfPage)) {
            _tmpPage = null
          } else {
            _tmpPage = _stmt.getLong(_columnIndexOfPage).toInt()
          }
          val _tmpNote: String?
          if (_stmt.isNull(_columnIndexOfNote)) {
            _tmpNote = null
          } else {
            _tmpNote = _stmt.getText(_columnIndexOfNote)
          }
          val _tmpIsFavorite: Boolean
          _tmpIsFavorite = _stmt.getLong(_columnIndexOfIsFavorite).toInt() != 0
          val _tmpDateAdded: Long
          _tmpDateAdded = _stmt.getLong(_columnIndexOfDateAdded)
          _item = Quote(_tmpId,_tmpBookId,_tmpSessionId,_tmpText,_tmpPage,_tmpNote,_tmpIsFavorite,_tmpDateAdded)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Maps voice note rows. filePath is a non-null String, so every row must carry a path.
     */
    private fun getAllVoiceNotesLambda63(_sql: String, _connection: SQLiteConnection): List<VoiceNote> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
        val _columnIndexOfFilePath: Int = getColumnIndexOrThrow(_stmt, "filePath")
        val _columnIndexOfDurationSeconds: Int = getColumnIndexOrThrow(_stmt, "durationSeconds")
        val _columnIndexOfDateAdded: Int = getColumnIndexOrThrow(_stmt, "dateAdded")
        val _result: MutableList<VoiceNote> = mutableListOf()
        while (_stmt.step()) {
          val _item: VoiceNote
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpBookId: Int
          _tmpBookId = _stmt.getLong(_columnIndexOfBookId).toInt()
          val _tmpFilePath: String
          _tmpFilePath = _stmt.getText(_columnIndexOfFilePath)
          val _tmpDurationSeconds: Int
          // Voice note durations are narrowed to Int here, while log and session durations stay
          // Long. A value above 2147483647 seconds would wrap.
          _tmpDurationSeconds = _stmt.getLong(_columnIndexOfDurationSeconds).toInt()
          val _tmpDateAdded: Long
          _tmpDateAdded = _stmt.getLong(_columnIndexOfDateAdded)
          _item = VoiceNote(_tmpId,_tmpBookId,_tmpFilePath,_tmpDurationSeconds,_tmpDateAdded)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Maps reading session rows. This is the only reader here whose id stays a Long.
     */
    private fun getAllReadingSessionsLambda30(_sql: String, _connection: SQLiteConnection): List<ReadingSession> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
        val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "startedAt")
        val _columnIndexOfEndedAt: Int = getColumnIndexOrThrow(_stmt, "endedAt")
        val _columnIndexOfStartPage: Int = getColumnIndexOrThrow(_stmt, "startPage")
        val _columnIndexOfEndPage: Int = getColumnIndexOrThrow(_stmt, "endPage")
        val _columnIndexOfBookFormat: Int = getColumnIndexOrThrow(_stmt, "bookFormat")
        val _columnIndexOfProgressKind: Int = getColumnIndexOrThrow(_stmt, "progressKind")
        val _columnIndexOfStartProgressValue: Int = getColumnIndexOrThrow(_stmt, "startProgressValue")
        val _columnIndexOfEndProgressValue: Int = getColumnIndexOrThrow(_stmt, "endProgressValue")
        val _columnIndexOfDurationSeconds: Int = getColumnIndexOrThrow(_stmt, "durationSeconds")
        val _columnIndexOfPauseCount: Int = getColumnIndexOrThrow(_stmt, "pauseCount")
        val _columnIndexOfWorkId: Int = getColumnIndexOrThrow(_stmt, "workId")
        val _columnIndexOfEditionId: Int = getColumnIndexOrThrow(_stmt, "editionId")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: MutableList<ReadingSession> = mutableListOf()
        while (_stmt.step()) {
          val _item: ReadingSession
          val _tmpId: Long
          // The session id is kept as a Long without narrowing, so ids beyond the Int range
          // survive intact.
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpBookId: Int
          _tmpBookId = _stmt.getLong(_columnIndexOfBookId).toInt()
          val _tmpStartedAt: Long
          _tmpStartedAt = _stmt.getLong(_columnIndexOfStartedAt)
          val _tmpEndedAt: Long?
          if (_stmt.isNull(_columnIndexOfEndedAt)) {
            _tmpEndedAt = null
          } else {
            _tmpEndedAt = _stmt.getLong(_columnIndexOfEndedAt)
          }
          val _tmpStartPage: Int
          // startPage is non-null and read directly, while endPage below is nullable and guarded.
          _tmpStartPage = _stmt.getLong(_columnIndexOfStartPage).toInt()
          val _tmpEndPage: Int?
          if (_stmt.isNull(_columnIndexOfEndPage)) {
            _tmpEndPage = null
          } else {
            _tmpEndPage = _stmt.getLong(_columnIndexOfEndPage).toInt()
          }
          val _tmpBookFormat: String?
          if (_stmt.isNull(_columnIndexOfBookFormat)) {
            _tmpBookFormat = null
          } else {
            _tmpBookFormat = _stmt.getText(_columnIndexOfBookFormat)
          }
          val _tmpProgressKind: String
          _tmpProgressKind = _stmt.getText(_columnIndexOfProgressKind)
          val _tmpStartProgressValue: Double?
          if (_stmt.isNull(_columnIndexOfStartProgressValue)) {
            _tmpStartProgressValue = null
          } else {
            _tmpStartProgressValue = _stmt.getDouble(_columnIndexOfStartProgressValue)
          }
          val _tmpEndProgressValue: Double?
          if (_stmt.isNull(_columnIndexOfEndProgressValue)) {
            _tmpEndProgressValue = null
          } else {
            _tmpEndProgressValue = _stmt.getDouble(_columnIndexOfEndProgressValue)
          }
          val _tmpDurationSeconds: Long
          _tmpDurationSeconds = _stmt.getLong(_columnIndexOfDurationSeconds)
          val _tmpPauseCount: Int
          _tmpPauseCount = _stmt.getLong(_columnIndexOfPauseCount).toInt()
          val _tmpWorkId: String?
          if (_stmt.isNull(_columnIndexOfWorkId)) {
            _tmpWorkId = null
          } else {
            _tmpWorkId = _stmt.getText(_columnIndexOfWorkId)
          }
          val _tmpEditionId: String?
          if (_stmt.isNull(_columnIndexOfEditionId)) {
            _tmpEditionId = null
          } else {
            _tmpEditionId = _stmt.getText(_columnIndexOfEditionId)
          }
          val _tmpStatus: String
          // status is taken as raw text with no validation here, and it must be present in every
          // row.
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          // Seventeen positional arguments follow ReadingSession's constructor order. startedAt,
          // endedAt, durationSeconds, createdAt and updatedAt are all Long-based, so a swap among
          // them would compile and corrupt timestamps.
          _item = ReadingSession(_tmpId,_tmpBookId,_tmpStartedAt,_tmpEndedAt,_tmpStartPage,_tmpEndPage,_tmpBookFormat,_tmpProgressKind,_tmpStartProgressValue,_tmpEndProgressValue,_tmpDurationSeconds,_tmpPauseCount,_tmpWorkId,_tmpEditionId,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Maps inventory pack rows. packType and sourceType are required text, while sourceRef and
     * openedAt may be null.
     */
    private fun getAllInventoryPacksOnceLambda89(_sql: String, _connection: SQLiteConnection): List<InventoryPack> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPackType: Int = getColumnIndexOrThrow(_stmt, "packType")
        val _columnIndexOfSourceType: Int = getColumnIndexOrThrow(_stmt, "sourceType")
        val _columnIndexOfSourceRef: Int = getColumnIndexOrThrow(_stmt, "sourceRef")
        val _columnIndexOfGrantedAt: Int = getColumnIndexOrThrow(_stmt, "grantedAt")
        val _columnIndexOfOpenedAt: Int = getColumnIndexOrThrow(_stmt, "openedAt")
        val _result: MutableList<InventoryPack> = mutableListOf()
        while (_stmt.step()) {
          val _item: InventoryPack
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpPackType: String
          _tmpPackType = _stmt.getText(_columnIndexOfPackType)
          val _tmpSourceType: String
          _tmpSourceType = _stmt.getText(_columnIndexOfSourceType)
          val _tmpSourceRef: String?
          if (_stmt.isNull(_columnIndexOfSourceRef)) {
            _tmpSourceRef = null
          } else {
            _tmpSourceRef = _stmt.getText(_columnIndexOfSourceRef)
          }
          val _tmpGrantedAt: Long
          _tmpGrantedAt = _stmt.getLong(_columnIndexOfGrantedAt)
          val _tmpOpenedAt: Long?
          if (_stmt.isNull(_columnIndexOfOpenedAt)) {
            _tmpOpenedAt = null
          } else {
            // A NULL openedAt stays null, which keeps a pack with no open time apart from one
            // whose time is 0.
            _tmpOpenedAt = _stmt.getLong(_columnIndexOfOpenedAt)
          }
          _item = InventoryPack(_tmpId,_tmpPackType,_tmpSourceType,_tmpSourceRef,_tmpGrantedAt,_tmpOpenedAt)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Maps reward event rows. presentedAt is the only nullable column.
     */
    private fun getAllRewardEventsOnceLambda92(_sql: String, _connection: SQLiteConnection): List<RewardEvent> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfPayloadJson: Int = getColumnIndexOrThrow(_stmt, "payloadJson")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfPresentedAt: Int = getColumnIndexOrThrow(_stmt, "presentedAt")
        val _result: MutableList<RewardEvent> = mutableListOf()
        while (_stmt.step()) {
          val _item: RewardEvent
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpPayloadJson: String
          // The payload is returned as raw text and is not parsed here. It must be non-null in
          // every row, since it is read with no isNull guard.
          _tmpPayloadJson = _stmt.getText(_columnIndexOfPayloadJson)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpPresentedAt: Long?
          if (_stmt.isNull(_columnIndexOfPresentedAt)) {
            _tmpPresentedAt = null
          } else {
            // A NULL presentedAt stays null rather than turning into 0, so a missing value remains
            // distinguishable from timestamp 0.
            _tmpPresentedAt = _stmt.getLong(_columnIndexOfPresentedAt)
          }
          _item = RewardEvent(_tmpId,_tmpType,_tmpPayloadJson,_tmpCreatedAt,_tmpPresentedAt)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Same ReadingLog mapping again. A new log column must be added here as well, or this reader
     * will build objects from the old column set.
     */
    private fun getAllLogsOnceListLambda70(_sql: String, _connection: SQLiteConnection): List<ReadingLog> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfPagesRead: Int = getColumnIndexOrThrow(_stmt, "pagesRead")
        val _columnIndexOfDurationSeconds: Int = getColumnIndexOrThrow(_stmt, "durationSeconds")
        val _columnIndexOfBookFormat: Int = getColumnIndexOrThrow(_stmt, "bookFormat")
        val _columnIndexOfProgressKind: Int = getColumnIndexOrThrow(_stmt, "progressKind")
        val _columnIndexOfStartProgressValue: Int = getColumnIndexOrThrow(_stmt, "startProgressValue")
        val _columnIndexOfEndProgressValue: Int = getColumnIndexOrThrow(_stmt, "endProgressValue")
        val _columnIndexOfSessionNote: Int = getColumnIndexOrThrow(_stmt, "sessionNote")
        val _columnIndexOfSessionMood: Int = getColumnIndexOrThrow(_stmt, "sessionMood")
        val _columnIndexOfSessionTimeOfDay: Int = getColumnIndexOrThrow(_stmt, "sessionTimeOfDay")
        val _columnIndexOfSessionPlace: Int = getColumnIndexOrThrow(_stmt, "sessionPlace")
        val _columnIndexOfSessionRemembered: Int = getColumnIndexOrThrow(_stmt, "sessionRemembered")
        val _columnIndexOfSessionFavoriteMoment: Int = getColumnIndexOrThrow(_stmt, "sessionFavoriteMoment")
        val _columnIndexOfWorkId: Int = getColumnIndexOrThrow(_stmt, "workId")
        val _columnIndexOfEditionId: Int = getColumnIndexOrThrow(_stmt, "editionId")
        val _result: MutableList<ReadingLog> = mutableListOf()
        while (_stmt.step()) {
          val _item: ReadingLog
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpBookId: Int
          _tmpBookId = _stmt.getLong(_columnIndexOfBookId).toInt()
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          val _tmpPagesRead: Int
          _tmpPagesRead = _stmt.getLong(_columnIndexOfPagesRead).toInt()
          val _tmpDurationSeconds: Long
          _tmpDurationSeconds = _stmt.getLong(_columnIndexOfDurationSeconds)
          val _tmpBookFormat: String?
          if (_stmt.isNull(_columnIndexOfBookFormat)) {
            _tmpBookFormat = null
          } else {
            _tmpBookFormat = _stmt.getText(_columnIndexOfBookFormat)
          }
          val _tmpProgressKind: String
          _tmpProgressKind = _stmt.getText(_columnIndexOfProgressKind)
          val _tmpStartProgressValue: Double?
          if (_stmt.isNull(_columnIndexOfStartProgressValue)) {
            _tmpStartProgressValue = null
          } else {
            _tmpStartProgressValue = _stmt.getDouble(_columnIndexOfStartProgressValue)
          }
          val _tmpEndProgressValue: Double?
          if (_stmt.isNull(_columnIndexOfEndProgressValue)) {
            _tmpEndProgressValue = null
          } else {
            _tmpEndProgressValue = _stmt.getDouble(_columnIndexOfEndProgressValue)
          }
          val _tmpSessionNote: String?
          if (_stmt.isNull(_columnIndexOfSessionNote)) {
            _tmpSessionNote = null
          } else {
            _tmpSessionNote = _stmt.getText(_columnIndexOfSessionNote)
          }
          val _tmpSessionMood: String?
          if (_stmt.isNull(_columnIndexOfSessionMood)) {
            _tmpSessionMood = null
          } else {
            _tmpSessionMood = _stmt.getText(_columnIndexOfSessionMood)
          }
          val _tmpSessionTimeOfDay: String?
          if (_stmt.isNull(_columnIndexOfSessionTimeOfDay)) {
            _tmpSessionTimeOfDay = null
          } else {
            _tmpSessionTimeOfDay = _stmt.getText(_columnIndexOfSessionTimeOfDay)
          }
          val _tmpSessionPlace: String?
          if (_stmt.isNull(_columnIndexOfSessionPlace)) {
            _tmpSessionPlace = null
          } else {
            _tmpSessionPlace = _stmt.getText(_columnIndexOfSessionPlace)
          }
          val _tmpSessionRemembered: String?
          if (_stmt.isNull(_columnIndexOfSessionRemembered)) {
            _tmpSessionRemembered = null
          } else {
            _tmpSessionRemembered = _stmt.getText(_columnIndexOfSessionRemembered)
          }
          val _tmpSessionFavoriteMoment: String?
          if (_stmt.isNull(_columnIndexOfSessionFavoriteMoment)) {
            _tmpSessionFavoriteMoment = null
          } else {
            _tmpSessionFavoriteMoment = _stmt.getText(_columnIndexOfSessionFavoriteMoment)
          }
          val _tmpWorkId: String?
          if (_stmt.isNull(_columnIndexOfWorkId)) {
            _tmpWorkId = null
          } else {
            _tmpWorkId = _stmt.getText(_columnIndexOfWorkId)
          }
          val _tmpEditionId: String?
          if (_stmt.isNull(_columnIndexOfEditionId)) {
            _tmpEditionId = null
          } else {
            _tmpEditionId = _stmt.getText(_columnIndexOfEditionId)
          }
          _item = ReadingLog(_tmpId,_tmpBookId,_tmpDate,_tmpPagesRead,_tmpDurationSeconds,_tmpBookFormat,_tmpProgressKind,_tmpStartProgressValue,_tmpEndProgressValue,_tmpSessionNote,_tmpSessionMood,_tmpSessionTimeOfDay,_tmpSessionPlace,_tmpSessionRemembered,_tmpSessionFavoriteMoment,_tmpWorkId,_tmpEditionId)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }
  }
}
