package com.zalnelor.fireflybookdiary.data

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zalnelor.fireflybookdiary.data.cards.InventoryPack
import com.zalnelor.fireflybookdiary.data.cards.OwnedCard
import com.zalnelor.fireflybookdiary.data.cards.RewardEvent

/**
 * Each private helper takes SQL text and an open SQLiteConnection, prepares one statement, maps
 * its rows into model objects and closes the statement before returning. None of them opens a
 * transaction or keeps a statement between calls.
 */
class BookDao_Impl : BookDao {

    private fun getLogsWithTitlesBetween(
        sql: String,
        startDate: Long,
        endDate: Long,
        connection: SQLiteConnection
    ): List<LogWithBookTitle> {
        // The caller supplies and keeps the connection. This method owns only the prepared
        // statement, which the finally block closes on every path, including a throw from a column
        // lookup or a row read.
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            // SQLite parameters are numbered from 1. startDate fills the first placeholder and
            // endDate the second, so swapping the placeholders in the SQL reverses the range
            // without raising any error.
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, startDate)
            _argIndex = 2
            _stmt.bindLong(_argIndex, endDate)
            // Every column index is looked up once, before the first step, and
            // getColumnIndexOrThrow throws if the result set has no column with that name. The SQL
            // must therefore return each column under exactly these labels, including the joined
            // bookTitle, bookCover, bookLocalCover and bookType.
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
            val _result: MutableList<LogWithBookTitle> = mutableListOf()
            // Rows are appended in the order the SQL returns them; nothing here sorts or removes
            // duplicates, so the query text alone decides the order. An empty result gives an
            // empty list, never null.
            while (_stmt.step()) {
                val _tmpBookTitle: String
                // Read with no null check, so the query must always supply a value for bookTitle
                // on every row.
                _tmpBookTitle = _stmt.getText(_columnIndexOfBookTitle)
                // Each nullable column is tested with isNull before it is read, so an SQL NULL
                // reaches the model as Kotlin null.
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
                val _tmp: ReadingLog
                val _tmpId: Int
                // The column is read as a 64-bit value and then narrowed. toInt keeps only the low
                // 32 bits, so a stored 4294967297 would come back as 1. Ids, book ids and page
                // counts must stay within Int range.
                _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                val _tmpBookId: Int
                _tmpBookId = _stmt.getLong(_columnIndexOfBookId).toInt()
                val _tmpDate: Long
                _tmpDate = _stmt.getLong(_columnIndexOfDate)
                val _tmpPagesRead: Int
                _tmpPagesRead = _stmt.getLong(_columnIndexOfPagesRead).toInt()
                val _tmpDurationSeconds: Long
                // durationSeconds stays a Long, unlike pagesRead, so it is not narrowed.
                _tmpDurationSeconds = _stmt.getLong(_columnIndexOfDurationSeconds)
                val _tmpBookFormat: String?
                if (_stmt.isNull(_columnIndexOfBookFormat)) {
                    _tmpBookFormat = null
                } else {
                    _tmpBookFormat = _stmt.getText(_columnIndexOfBookFormat)
                }
                val _tmpProgressKind: String
                // progressKind is non-null in ReadingLog and is read without an isNull check, so
                // every row must carry a value.
                _tmpProgressKind = _stmt.getText(_columnIndexOfProgressKind)
                // The progress bounds are optional REAL values. A NULL start or end becomes null
                // rather than 0.0, so callers can tell a missing bound from a zero one.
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
                // ReadingLog is built from seventeen positional values, eleven of them nullable
                // Strings. Reordering the constructor's parameters would still compile but would
                // put one column's text into another field, so this argument list must follow the
                // class declaration exactly.
                _tmp = ReadingLog(_tmpId,_tmpBookId,_tmpDate,_tmpPagesRead,_tmpDurationSeconds,_tmpBookFormat,_tmpProgressKind,_tmpStartProgressValue,_tmpEndProgressValue,_tmpSessionNote,_tmpSessionMood,_tmpSessionTimeOfDay,_tmpSessionPlace,_tmpSessionRemembered,_tmpSessionFavoriteMoment,_tmpWorkId,_tmpEditionId)
                // LogWithBookTitle pairs the log with the joined book fields. bookCover,
                // bookLocalCover and bookType can each be null on their own.
                _result.add(LogWithBookTitle(_tmp,_tmpBookTitle,_tmpBookCover,_tmpBookLocalCover,_tmpBookType))
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    private fun getLogsForBookAsc(
        sql: String,
        bookId: Int,
        connection: SQLiteConnection
    ): List<ReadingLog> {
        // Same row mapping as getLogsWithTitlesBetween, without the joined book columns. The
        // ascending order in the name must come from the SQL, because this loop keeps rows in the
        // order given.
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            var _argIndex: Int = 1
            // The single placeholder takes the book id widened to Long, so no range is lost when
            // binding.
            _stmt.bindLong(_argIndex, bookId.toLong())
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
                // Argument order must match ReadingLog's parameter order, as in
                // getLogsWithTitlesBetween.
                _item = ReadingLog(_tmpId,_tmpBookId,_tmpDate,_tmpPagesRead,_tmpDurationSeconds,_tmpBookFormat,_tmpProgressKind,_tmpStartProgressValue,_tmpEndProgressValue,_tmpSessionNote,_tmpSessionMood,_tmpSessionTimeOfDay,_tmpSessionPlace,_tmpSessionRemembered,_tmpSessionFavoriteMoment,_tmpWorkId,_tmpEditionId)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    private fun getLogsForBookOnce(
        sql: String,
        bookId: Int,
        connection: SQLiteConnection
    ): List<ReadingLog> {
        // Same mapping as getLogsForBookAsc; the two differ only in the SQL text passed in. Any
        // change to ReadingLog's columns has to be made in this loop, in getLogsForBookAsc and in
        // getLogsWithTitlesBetween.
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, bookId.toLong())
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
                // Argument order must match ReadingLog's parameter order, as in the other two log
                // readers.
                _item = ReadingLog(_tmpId,_tmpBookId,_tmpDate,_tmpPagesRead,_tmpDurationSeconds,_tmpBookFormat,_tmpProgressKind,_tmpStartProgressValue,_tmpEndProgressValue,_tmpSessionNote,_tmpSessionMood,_tmpSessionTimeOfDay,_tmpSessionPlace,_tmpSessionRemembered,_tmpSessionFavoriteMoment,_tmpWorkId,_tmpEditionId)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Columns are read by position, not by name. The SELECT must put the day text first and the
     * minute total second, and no other column may come before them.
     */
    private fun getMinutesByDay(sql: String, connection: SQLiteConnection): List<DayMinutesRow> {
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            val _result: MutableList<DayMinutesRow> = mutableListOf()
            while (_stmt.step()) {
                val _item: DayMinutesRow
                val _tmpDay: String
                _tmpDay = _stmt.getText(0)
                val _tmpMinutes: Long
                // The minute total stays a Long, so a large total is not narrowed.
                _tmpMinutes = _stmt.getLong(1)
                _item = DayMinutesRow(_tmpDay,_tmpMinutes)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Positional reads, as in getMinutesByDay: the weekday number is at index 0 and the minute
     * total at index 1. Which number stands for which day is set by the SQL, not here.
     */
    private fun getMinutesByWeekday(
        sql: String,
        connection: SQLiteConnection
    ): List<WeekdayMinutesRow> {
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            val _result: MutableList<WeekdayMinutesRow> = mutableListOf()
            while (_stmt.step()) {
                val _item: WeekdayMinutesRow
                val _tmpDayOfWeek: Int
                // The weekday is narrowed to Int; only the low 32 bits are kept.
                _tmpDayOfWeek = _stmt.getLong(0).toInt()
                val _tmpMinutes: Long
                _tmpMinutes = _stmt.getLong(1)
                _item = WeekdayMinutesRow(_tmpDayOfWeek,_tmpMinutes)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    private fun getOwnedCardByCardId(
        sql: String,
        cardId: String,
        connection: SQLiteConnection
    ): OwnedCard? {
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            var _argIndex: Int = 1
            // cardId is bound as text, so the match is made on the string value under whatever
            // comparison the column uses.
            _stmt.bindText(_argIndex, cardId)
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfCardId: Int = getColumnIndexOrThrow(_stmt, "cardId")
            val _columnIndexOfObtainedAt: Int = getColumnIndexOrThrow(_stmt, "obtainedAt")
            val _columnIndexOfSourceType: Int = getColumnIndexOrThrow(_stmt, "sourceType")
            val _columnIndexOfSourceRef: Int = getColumnIndexOrThrow(_stmt, "sourceRef")
            val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt, "isNew")
            val _columnIndexOfDuplicateCount: Int = getColumnIndexOrThrow(_stmt, "duplicateCount")
            val _result: OwnedCard?
            if (_stmt.step()) {
                val _tmp: OwnedCard
                val _tmpId: Long
                _tmpId = _stmt.getLong(_columnIndexOfId)
                val _tmpCardId: String
                _tmpCardId = _stmt.getText(_columnIndexOfCardId)
                val _tmpObtainedAt: Long
                _tmpObtainedAt = _stmt.getLong(_columnIndexOfObtainedAt)
                val _tmpSourceType: String
                _tmpSourceType = _stmt.getText(_columnIndexOfSourceType)
                val _tmpSourceRef: String?
                if (_stmt.isNull(_columnIndexOfSourceRef)) {
                    _tmpSourceRef = null
                } else {
                    _tmpSourceRef = _stmt.getText(_columnIndexOfSourceRef)
                }
                val _tmpIsNew: Boolean
                val _tmp_1: Int
                // isNew is stored as an integer. Any nonzero value reads as true, so 1 and 2 both
                // give true and only 0 gives false.
                _tmp_1 = _stmt.getLong(_columnIndexOfIsNew).toInt()
                _tmpIsNew = _tmp_1 != 0
                val _tmpDuplicateCount: Int
                // duplicateCount is narrowed from Long to Int; values beyond Int range wrap.
                _tmpDuplicateCount = _stmt.getLong(_columnIndexOfDuplicateCount).toInt()
                _tmp = OwnedCard(_tmpId,_tmpCardId,_tmpObtainedAt,_tmpSourceType,_tmpSourceRef,_tmpIsNew,_tmpDuplicateCount)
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
     * Same row mapping as getOwnedCardByCardId, but for every row the SQL returns. No argument is
     * bound, so any filter is in the SQL text.
     */
    private fun getOwnedCards(sql: String, connection: SQLiteConnection): List<OwnedCard> {
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfCardId: Int = getColumnIndexOrThrow(_stmt, "cardId")
            val _columnIndexOfObtainedAt: Int = getColumnIndexOrThrow(_stmt, "obtainedAt")
            val _columnIndexOfSourceType: Int = getColumnIndexOrThrow(_stmt, "sourceType")
            val _columnIndexOfSourceRef: Int = getColumnIndexOrThrow(_stmt, "sourceRef")
            val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt, "isNew")
            val _columnIndexOfDuplicateCount: Int = getColumnIndexOrThrow(_stmt, "duplicateCount")
            val _result: MutableList<OwnedCard> = mutableListOf()
            while (_stmt.step()) {
                val _item: OwnedCard
                val _tmpId: Long
                _tmpId = _stmt.getLong(_columnIndexOfId)
                val _tmpCardId: String
                _tmpCardId = _stmt.getText(_columnIndexOfCardId)
                val _tmpObtainedAt: Long
                _tmpObtainedAt = _stmt.getLong(_columnIndexOfObtainedAt)
                val _tmpSourceType: String
                _tmpSourceType = _stmt.getText(_columnIndexOfSourceType)
                val _tmpSourceRef: String?
                if (_stmt.isNull(_columnIndexOfSourceRef)) {
                    _tmpSourceRef = null
                } else {
                    _tmpSourceRef = _stmt.getText(_columnIndexOfSourceRef)
                }
                val _tmpIsNew: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(_columnIndexOfIsNew).toInt()
                _tmpIsNew = _tmp != 0
                val _tmpDuplicateCount: Int
                _tmpDuplicateCount = _stmt.getLong(_columnIndexOfDuplicateCount).toInt()
                _item = OwnedCard(_tmpId,_tmpCardId,_tmpObtainedAt,_tmpSourceType,_tmpSourceRef,_tmpIsNew,_tmpDuplicateCount)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * The count is the first column of the first row. If the statement returns no row at all, the
     * result is 0, so callers cannot tell "no row" apart from a zero count.
     */
    private fun getPendingInventoryPackCount(sql: String, connection: SQLiteConnection): Int {
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            val _result: Int
            if (_stmt.step()) {
                val _tmp: Int
                _tmp = _stmt.getLong(0).toInt()
                _result = _tmp
            } else {
                _result = 0
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Which packs count as pending is decided entirely by the SQL; this loop maps every row it
     * receives.
     */
    private fun getPendingInventoryPacks(
        sql: String,
        connection: SQLiteConnection
    ): List<InventoryPack> {
        val _stmt: SQLiteStatement = connection.prepare(sql)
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
                // openedAt is nullable; a NULL stays null rather than becoming 0.
                val _tmpOpenedAt: Long?
                if (_stmt.isNull(_columnIndexOfOpenedAt)) {
                    _tmpOpenedAt = null
                } else {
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
     * Which events count as pending is set by the SQL; every returned row is mapped in order.
     */
    private fun getPendingRewardEvents(sql: String, connection: SQLiteConnection): List<RewardEvent> {
        val _stmt: SQLiteStatement = connection.prepare(sql)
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
                // payloadJson is passed on as raw text and is not parsed here, so its shape is
                // checked only where it is decoded.
                _tmpPayloadJson = _stmt.getText(_columnIndexOfPayloadJson)
                val _tmpCreatedAt: Long
                _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                // presentedAt is a nullable Long; NULL maps to null, not 0.
                val _tmpPresentedAt: Long?
                if (_stmt.isNull(_columnIndexOfPresentedAt)) {
                    _tmpPresentedAt = null
                } else {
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
     * Same shape as getPendingInventoryPackCount: the first column of the first row, narrowed to
     * Int, or 0 when no row comes back.
     */
    private fun getPlanningBooksCount(sql: String, connection: SQLiteConnection): Int {
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            val _result: Int
            if (_stmt.step()) {
                val _tmp: Int
                _tmp = _stmt.getLong(0).toInt()
                _result = _tmp
            } else {
                _result = 0
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Single-row lookup by id. At most one Quote is returned, and a missing id gives null.
     */
    private fun getQuoteByIdOnce(sql: String, id: Int, connection: SQLiteConnection): Quote? {
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, id.toLong())
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
            val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "sessionId")
            val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
            val _columnIndexOfPage: Int = getColumnIndexOrThrow(_stmt, "page")
            val _columnIndexOfNote: Int = getColumnIndexOrThrow(_stmt, "note")
            val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
            val _columnIndexOfDateAdded: Int = getColumnIndexOrThrow(_stmt, "dateAdded")
            val _result: Quote?
            if (_stmt.step()) {
                val _tmp: Quote
                val _tmpId: Int
                _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                val _tmpBookId: Int
                _tmpBookId = _stmt.getLong(_columnIndexOfBookId).toInt()
                // sessionId is Long? while the quote's own id is Int. A NULL here maps to null.
                val _tmpSessionId: Long?
                if (_stmt.isNull(_columnIndexOfSessionId)) {
                    _tmpSessionId = null
                } else {
                    _tmpSessionId = _stmt.getLong(_columnIndexOfSessionId)
                }
                val _tmpText: String
                _tmpText = _stmt.getText(_columnIndexOfText)
                // page is optional; NULL gives null, not page 0.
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
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
                // Any nonzero stored value means favourite; only 0 means not.
                _tmpIsFavorite = _tmp_1 != 0
                val _tmpDateAdded: Long
                _tmpDateAdded = _stmt.getLong(_columnIndexOfDateAdded)
                _tmp = Quote(_tmpId,_tmpBookId,_tmpSessionId,_tmpText,_tmpPage,_tmpNote,_tmpIsFavorite,_tmpDateAdded)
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
     * Same mapping as getQuoteByIdOnce, applied to every row for the bound book id, in the order
     * the SQL returns them.
     */
    private fun getQuotesForBook(
        sql: String,
        bookId: Int,
        connection: SQLiteConnection
    ): List<Quote> {
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, bookId.toLong())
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
                val _tmp: Int
                _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
                _tmpIsFavorite = _tmp != 0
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
     * Returns 0 both for a zero count and for a statement that returns no row.
     */
    private fun getQuotesCountForBookOnce(
        sql: String,
        bookId: Int,
        connection: SQLiteConnection
    ): Int {
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, bookId.toLong())
            val _result: Int
            if (_stmt.step()) {
                val _tmp: Int
                _tmp = _stmt.getLong(0).toInt()
                _result = _tmp
            } else {
                _result = 0
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * No parameters are bound; what is counted depends only on the SQL text. If no row comes back,
     * the result is 0.
     */
    private fun getQuotesCountOnce(sql: String, connection: SQLiteConnection): Int {
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            val _result: Int
            if (_stmt.step()) {
                val _tmp: Int
                _tmp = _stmt.getLong(0).toInt()
                _result = _tmp
            } else {
                _result = 0
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
