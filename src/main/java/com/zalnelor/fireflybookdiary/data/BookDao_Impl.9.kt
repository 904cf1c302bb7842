package com.zalnelor.fireflybookdiary.data

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import javax.annotation.processing.Generated

// Private helpers that run one-shot SQL queries on a connection and map result rows to quotes,
// reading sessions, books and totals.
@Suppress("UNCHECKED_CAST", "NAME_SHADOWING", "LocalVariableName")
@Generated("androidx.room.RoomProcessor")
public class BookDao_Impl(
  __db: RoomDatabase,
) : BookDao {
  private val __db: RoomDatabase

  private val __stringListConverters: StringListConverters

  init {
    this.__db = __db
    this.__stringListConverters = StringListConverters()
  }

  private fun getQuotesForBookOnce(
    _sql: String,
    bookId: Int,
    _connection: SQLiteConnection,
  ): List<Quote> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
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
        _item =
            Quote(_tmpId,_tmpBookId,_tmpSessionId,_tmpText,_tmpPage,_tmpNote,_tmpIsFavorite,_tmpDateAdded)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  private fun getRandomQuoteExcludingOnce(
    _sql: String,
    excludedId: Int,
    _connection: SQLiteConnection,
  ): Quote? {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, excludedId.toLong())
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
        _result =
            Quote(_tmpId,_tmpBookId,_tmpSessionId,_tmpText,_tmpPage,_tmpNote,_tmpIsFavorite,_tmpDateAdded)
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  private fun getRandomQuoteForBookExcludingOnce(
    _sql: String,
    bookId: Int,
    excludedId: Int,
    _connection: SQLiteConnection,
  ): Quote? {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, bookId.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, excludedId.toLong())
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
        _result =
            Quote(_tmpId,_tmpBookId,_tmpSessionId,_tmpText,_tmpPage,_tmpNote,_tmpIsFavorite,_tmpDateAdded)
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  private fun getRandomQuoteForBookOnce(
    _sql: String,
    bookId: Int,
    _connection: SQLiteConnection,
  ): Quote? {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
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
      val _result: Quote?
      if (_stmt.step()) {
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
        _result =
            Quote(_tmpId,_tmpBookId,_tmpSessionId,_tmpText,_tmpPage,_tmpNote,_tmpIsFavorite,_tmpDateAdded)
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  private fun getRandomQuoteOnce(_sql: String, _connection: SQLiteConnection): Quote? {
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
      val _result: Quote?
      if (_stmt.step()) {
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
        _result =
            Quote(_tmpId,_tmpBookId,_tmpSessionId,_tmpText,_tmpPage,_tmpNote,_tmpIsFavorite,_tmpDateAdded)
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  private fun getReadingSessionsForBook(
    _sql: String,
    bookId: Int,
    _connection: SQLiteConnection,
  ): List<ReadingSession> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, bookId.toLong())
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
        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
        val _tmpUpdatedAt: Long
        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
        _item =
            ReadingSession(_tmpId,_tmpBookId,_tmpStartedAt,_tmpEndedAt,_tmpStartPage,_tmpEndPage,_tmpBookFormat,_tmpProgressKind,_tmpStartProgressValue,_tmpEndProgressValue,_tmpDurationSeconds,_tmpPauseCount,_tmpWorkId,_tmpEditionId,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  private fun getRecentlyFinishedBooks(
    _sql: String,
    limit: Long,
    offset: Int,
    _connection: SQLiteConnection,
  ): List<Book> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, limit)
      _argIndex = 2
      _stmt.bindLong(_argIndex, offset.toLong())
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfReview: Int = getColumnIndexOrThrow(_stmt, "review")
      val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
      val _columnIndexOfStartPage: Int = getColumnIndexOrThrow(_stmt, "startPage")
      val _columnIndexOfPageCount: Int = getColumnIndexOrThrow(_stmt, "pageCount")
      val _columnIndexOfCurrentPage: Int = getColumnIndexOrThrow(_stmt, "currentPage")
      val _columnIndexOfGenre: Int = getColumnIndexOrThrow(_stmt, "genre")
      val _columnIndexOfPublisher: Int = getColumnIndexOrThrow(_stmt, "publisher")
      val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
      val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
      val _columnIndexOfFinishDate: Int = getColumnIndexOrThrow(_stmt, "finishDate")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfIsbn: Int = getColumnIndexOrThrow(_stmt, "isbn")
      val _columnIndexOfIsbn10: Int = getColumnIndexOrThrow(_stmt, "isbn10")
      val _columnIndexOfUdc: Int = getColumnIndexOrThrow(_stmt, "udc")
      val _columnIndexOfCoverUrl: Int = getColumnIndexOrThrow(_stmt, "coverUrl")
      val _columnIndexOfLanguageCode: Int = getColumnIndexOrThrow(_stmt, "languageCode")
      val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
      val _columnIndexOfCollections: Int = getColumnIndexOrThrow(_stmt, "collections")
      val _columnIndexOfDateAdded: Int = getColumnIndexOrThrow(_stmt, "dateAdded")
      val _columnIndexOfBookType: Int = getColumnIndexOrThrow(_stmt, "bookType")
      val _columnIndexOfEbookProgressPercent: Int = getColumnIndexOrThrow(_stmt, "ebookProgressPercent")
      val _columnIndexOfAudioCurrentMinute: Int = getColumnIndexOrThrow(_stmt, "audioCurrentMinute")
      val _columnIndexOfAudioTotalMinutes: Int = getColumnIndexOrThrow(_stmt, "audioTotalMinutes")
      val _columnIndexOfAltIsbns: Int = getColumnIndexOrThrow(_stmt, "altIsbns")
      val _columnIndexOfServerSyncedAt: Int = getColumnIndexOrThrow(_stmt, "serverSyncedAt")
      val _columnIndexOfLocalCoverPath: Int = getColumnIndexOrThrow(_stmt, "localCoverPath")
      val _columnIndexOfUserEditedFields: Int = getColumnIndexOrThrow(_stmt, "userEditedFields")
      val _columnIndexOfSeries: Int = getColumnIndexOrThrow(_stmt, "series")
      val _columnIndexOfSeriesNumber: Int = getColumnIndexOrThrow(_stmt, "seriesNumber")
      val _columnIndexOfSeriesNumberText: Int = getColumnIndexOrThrow(_stmt, "seriesNumberText")
      val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
      val _columnIndexOfWorkId: Int = getColumnIndexOrThrow(_stmt, "workId")
      val _columnIndexOfEditionId: Int = getColumnIndexOrThrow(_stmt, "editionId")
      val _columnIndexOfAvgRating: Int = getColumnIndexOrThrow(_stmt, "avgRating")
      val _columnIndexOfRatingsCount: Int = getColumnIndexOrThrow(_stmt, "ratingsCount")
      val _columnIndexOfReadersCount: Int = getColumnIndexOrThrow(_stmt, "readersCount")
      val _columnIndexOfAgeMin: Int = getColumnIndexOrThrow(_stmt, "ageMin")
      val _columnIndexOfTranslators: Int = getColumnIndexOrThrow(_stmt, "translators")
      val _columnIndexOfCoverType: Int = getColumnIndexOrThrow(_stmt, "coverType")
      val _columnIndexOfCompletionDatePrecision: Int = getColumnIndexOrThrow(_stmt,
          "completionDatePrecision")
      val _result: MutableList<Book> = mutableListOf()
      while (_stmt.step()) {
        val _item: Book
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpAuthor: String
        _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
        val _tmpDescription: String?
        if (_stmt.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        }
        val _tmpReview: String?
        if (_stmt.isNull(_columnIndexOfReview)) {
          _tmpReview = null
        } else {
          _tmpReview = _stmt.getText(_columnIndexOfReview)
        }
        val _tmpRating: Int
        _tmpRating = _stmt.getLong(_columnIndexOfRating).toInt()
        val _tmpStartPage: Int
        _tmpStartPage = _stmt.getLong(_columnIndexOfStartPage).toInt()
        val _tmpPageCount: Int
        _tmpPageCount = _stmt.getLong(_columnIndexOfPageCount).toInt()
        val _tmpCurrentPage: Int
        _tmpCurrentPage = _stmt.getLong(_columnIndexOfCurrentPage).toInt()
        val _tmpGenre: String?
        if (_stmt.isNull(_columnIndexOfGenre)) {
          _tmpGenre = null
        } else {
          _tmpGenre = _stmt.getText(_columnIndexOfGenre)
        }
        val _tmpPublisher: String?
        if (_stmt.isNull(_columnIndexOfPublisher)) {
          _tmpPublisher = null
        } else {
          _tmpPublisher = _stmt.getText(_columnIndexOfPublisher)
        }
        val _tmpYear: Int?
        if (_stmt.isNull(_columnIndexOfYear)) {
          _tmpYear = null
        } else {
          _tmpYear = _stmt.getLong(_columnIndexOfYear).toInt()
        }
        val _tmpStartDate: Long?
        if (_stmt.isNull(_columnIndexOfStartDate)) {
          _tmpStartDate = null
        } else {
          _tmpStartDate = _stmt.getLong(_columnIndexOfStartDate)
        }
        val _tmpFinishDate: Long?
        if (_stmt.isNull(_columnIndexOfFinishDate)) {
          _tmpFinishDate = null
        } else {
          _tmpFinishDate = _stmt.getLong(_columnIndexOfFinishDate)
        }
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        val _tmpIsbn: String?
        if (_stmt.isNull(_columnIndexOfIsbn)) {
          _tmpIsbn = null
        } else {
          _tmpIsbn = _stmt.getText(_columnIndexOfIsbn)
        }
        val _tmpIsbn10: String?
        if (_stmt.isNull(_columnIndexOfIsbn10)) {
          _tmpIsbn10 = null
        } else {
          _tmpIsbn10 = _stmt.getText(_columnIndexOfIsbn10)
        }
        val _tmpUdc: String?
        if (_stmt.isNull(_columnIndexOfUdc)) {
          _tmpUdc = null
        } else {
          _tmpUdc = _stmt.getText(_columnIndexOfUdc)
        }
        val _tmpCoverUrl: String?
        if (_stmt.isNull(_columnIndexOfCoverUrl)) {
          _tmpCoverUrl = null
        } else {
          _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl)
        }
        val _tmpLanguageCode: String?
        if (_stmt.isNull(_columnIndexOfLanguageCode)) {
          _tmpLanguageCode = null
        } else {
          _tmpLanguageCode = _stmt.getText(_columnIndexOfLanguageCode)
        }
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfTags)
        val _tmpTags: List<String>
        _tmpTags = __stringListConverters.toStringList(_tmp)
        val _tmp_1: String
        _tmp_1 = _stmt.getText(_columnIndexOfCollections)
        val _tmpCollections: List<String>
        _tmpCollections = __stringListConverters.toStringList(_tmp_1)
        val _tmpDateAdded: Long
        _tmpDateAdded = _stmt.getLong(_columnIndexOfDateAdded)
        val _tmpBookType: String?
        if (_stmt.isNull(_columnIndexOfBookType)) {
          _tmpBookType = null
        } else {
          _tmpBookType = _stmt.getText(_columnIndexOfBookType)
        }
        val _tmpEbookProgressPercent: Double?
        if (_stmt.isNull(_columnIndexOfEbookProgressPercent)) {
          _tmpEbookProgressPercent = null
        } else {
          _tmpEbookProgressPercent = _stmt.getDouble(_columnIndexOfEbookProgressPercent)
        }
        val _tmpAudioCurrentMinute: Int
        _tmpAudioCurrentMinute = _stmt.getLong(_columnIndexOfAudioCurrentMinute).toInt()
        val _tmpAudioTotalMinutes: Int
        _tmpAudioTotalMinutes = _stmt.getLong(_columnIndexOfAudioTotalMinutes).toInt()
        val _tmp_2: String
        _tmp_2 = _stmt.getText(_columnIndexOfAltIsbns)
        val _tmpAltIsbns: List<String>
        _tmpAltIsbns = __stringListConverters.toStringList(_tmp_2)
        val _tmpServerSyncedAt: Long?
        if (_stmt.isNull(_columnIndexOfServerSyncedAt)) {
          _tmpServerSyncedAt = null
        } else {
          _tmpServerSyncedAt = _stmt.getLong(_columnIndexOfServerSyncedAt)
        }
        val _tmpLocalCoverPath: String?
        if (_stmt.isNull(_columnIndexOfLocalCoverPath)) {
          _tmpLocalCoverPath = null
        } else {
          _tmpLocalCoverPath = _stmt.getText(_columnIndexOfLocalCoverPath)
        }
        val _tmp_3: String
        _tmp_3 = _stmt.getText(_columnIndexOfUserEditedFields)
        val _tmpUserEditedFields: List<String>
        _tmpUserEditedFields = __stringListConverters.toStringList(_tmp_3)
        val _tmpSeries: String?
        if (_stmt.isNull(_columnIndexOfSeries)) {
          _tmpSeries = null
        } else {
          _tmpSeries = _stmt.getText(_columnIndexOfSeries)
        }
        val _tmpSeriesNumber: Int?
        if (_stmt.isNull(_columnIndexOfSeriesNumber)) {
          _tmpSeriesNumber = null
        } else {
          _tmpSeriesNumber = _stmt.getLong(_columnIndexOfSeriesNumber).toInt()
        }
        val _tmpSeriesNumberText: String?
        if (_stmt.isNull(_columnIndexOfSeriesNumberText)) {
          _tmpSeriesNumberText = null
        } else {
          _tmpSeriesNumberText = _stmt.getText(_columnIndexOfSeriesNumberText)
        }
        val _tmpSeriesId: String?
        if (_stmt.isNull(_columnIndexOfSeriesId)) {
          _tmpSeriesId = null
        } else {
          _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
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
        val _tmpAvgRating: Double?
        if (_stmt.isNull(_columnIndexOfAvgRating)) {
          _tmpAvgRating = null
        } else {
          _tmpAvgRating = _stmt.getDouble(_columnIndexOfAvgRating)
        }
        val _tmpRatingsCount: Int
        _tmpRatingsCount = _stmt.getLong(_columnIndexOfRatingsCount).toInt()
        val _tmpReadersCount: Int
        _tmpReadersCount = _stmt.getLong(_columnIndexOfReadersCount).toInt()
        val _tmpAgeMin: Int?
        if (_stmt.isNull(_columnIndexOfAgeMin)) {
          _tmpAgeMin = null
        } else {
          _tmpAgeMin = _stmt.getLong(_columnIndexOfAgeMin).toInt()
        }
        val _tmp_4: String
        _tmp_4 = _stmt.getText(_columnIndexOfTranslators)
        val _tmpTranslators: List<String>
        _tmpTranslators = __stringListConverters.toStringList(_tmp_4)
        val _tmpCoverType: String?
        if (_stmt.isNull(_columnIndexOfCoverType)) {
          _tmpCoverType = null
        } else {
          _tmpCoverType = _stmt.getText(_columnIndexOfCoverType)
        }
        val _tmpCompletionDatePrecision: String
        _tmpCompletionDatePrecision = _stmt.getText(_columnIndexOfCompletionDatePrecision)
        _item =
            Book(_tmpId,_tmpTitle,_tmpAuthor,_tmpDescription,_tmpReview,_tmpRating,_tmpStartPage,_tmpPageCount,_tmpCurrentPage,_tmpGenre,_tmpPublisher,_tmpYear,_tmpStartDate,_tmpFinishDate,_tmpStatus,_tmpIsbn,_tmpIsbn10,_tmpUdc,_tmpCoverUrl,_tmpLanguageCode,_tmpTags,_tmpCollections,_tmpDateAdded,_tmpBookType,_tmpEbookProgressPercent,_tmpAudioCurrentMinute,_tmpAudioTotalMinutes,_tmpAltIsbns,_tmpServerSyncedAt,_tmpLocalCoverPath,_tmpUserEditedFields,_tmpSeries,_tmpSeriesNumber,_tmpSeriesNumberText,_tmpSeriesId,_tmpWorkId,_tmpEditionId,_tmpAvgRating,_tmpRatingsCount,_tmpReadersCount,_tmpAgeMin,_tmpTranslators,_tmpCoverType,_tmpCompletionDatePrecision)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  private fun getSafeTotalPagesRead(_sql: String, _connection: SQLiteConnection): Int {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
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

  private fun getSessionDurationsBetween(
    _sql: String,
    startMillis: Long,
    endMillis: Long,
    _connection: SQLiteConnection,
  ): List<Long> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, startMillis)
      _argIndex = 2
      _stmt.bindLong(_argIndex, endMillis)
      val _result: MutableList<Long> = mutableListOf()
      while (_stmt.step()) {
        val _item: Long
        _item = _stmt.getLong(0)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  private fun getTotalPagesRead(_sql: String, _connection: SQLiteConnection): Int? {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _result: Int?
      if (_stmt.step()) {
        val _tmp: Int?
        if (_stmt.isNull(0)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(0).toInt()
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

  private fun getTotalReadingSessionSeconds(_sql: String, _connection: SQLiteConnection): Long {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _result: Long
      if (_stmt.step()) {
        val _tmp: Long
        _tmp = _stmt.getLong(0)
        _result = _tmp
      } else {
        _result = 0L
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  private fun getTotalReadingSessionSecondsForBook(
    _sql: String,
    bookId: Int,
    _connection: SQLiteConnection,
  ): Long {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, bookId.toLong())
      val _result: Long
      if (_stmt.step()) {
        val _tmp: Long
        _tmp = _stmt.getLong(0)
        _result = _tmp
      } else {
        _result = 0L
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  private fun getTotalSecondsAndSessions(_sql: String, _connection: SQLiteConnection):
      TotalSecondsAndSessionsRow {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfTotalSeconds: Int = 0
      val _columnIndexOfSessions: Int = 1
      val _result: TotalSecondsAndSessionsRow
      if (_stmt.step()) {
        val _tmpTotalSeconds: Long
        _tmpTotalSeconds = _stmt.getLong(_columnIndexOfTotalSeconds)
        val _tmpSessions: Int
        _tmpSessions = _stmt.getLong(_columnIndexOfSessions).toInt()
        _result = TotalSecondsAndSessionsRow(_tmpTotalSeconds,_tmpSessions)
      } else {
        error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.zalnelor.fireflybookdiary.`data`.TotalSecondsAndSessionsRow>.")
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

}
