package com.zalnelor.fireflybookdiary.data

import androidx.room.Dao
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

// Private query helpers: each runs the given SQL statement on a connection and maps the
// result rows to model objects.
@Dao
public class BookDao_Impl(
  __db: RoomDatabase,
) : BookDao {
  /**
   * One converter instance serves every row mapping that turns a stored text column into a
   * List<String>.
   */
  private val __stringListConverters: StringListConverters = StringListConverters()

  /**
   * Columns are read by position, not by name: date at 0, total pages at 1, session count at 2.
   * Reordering the SELECT list would swap values or fail on type, since nothing here checks column
   * names.
   */
  private fun dailyTrendRowsQuery(_sql: String, _connection: SQLiteConnection): List<DailyTrendRow> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _result: MutableList<DailyTrendRow> = mutableListOf()
      // Each call to step advances one row and returns false after the last, so the loop ends when
      // the rows run out.
      while (_stmt.step()) {
        val _item: DailyTrendRow
        val _tmpDate: String
        _tmpDate = _stmt.getText(0)
        val _tmpTotalPages: Long
        _tmpTotalPages = _stmt.getLong(1)
        val _tmpSessionsCount: Int
        // The count arrives as a 64-bit value and toInt keeps only the low 32 bits, so a count
        // above Int.MAX_VALUE would wrap. For example, 2147483648 becomes -2147483648.
        _tmpSessionsCount = _stmt.getLong(2).toInt()
        _item = DailyTrendRow(_tmpDate,_tmpTotalPages,_tmpSessionsCount)
        _result.add(_item)
      }
      // An empty result gives an empty list, never null.
      return _result
    } finally {
      // Closing in finally releases the prepared statement even when a lookup or read throws.
      _stmt.close()
    }
  }

  /**
   * This maps every row of the given SQL to a Quote. No favorite filtering happens here; the SQL
   * alone decides which rows come back.
   */
  private fun favoriteQuotesQuery(_sql: String, _connection: SQLiteConnection): List<Quote> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Indexes are resolved by column name once, before stepping. Each lookup throws if the
      // result lacks that name, so every query passed here must select all eight Quote columns.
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
        // sessionId and page are checked with isNull before reading, because an integer read of
        // NULL yields 0. That 0 would be indistinguishable from a real id or page.
        val _tmpSessionId: Long?
        if (_stmt.isNull(_columnIndexOfSessionId)) {
          _tmpSessionId = null
        } else {
          _tmpSessionId = _stmt.getLong(_columnIndexOfSessionId)
        }
        val _tmpText: String
        // text is read without a null check, unlike note, so the column must always hold a value
        // for this mapping to produce a Quote.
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
        // Any nonzero stored value counts as a favorite, so 1 and 2 both map to true. Only 0 maps
        // to false.
        _tmpIsFavorite = _stmt.getLong(_columnIndexOfIsFavorite).toInt() != 0
        val _tmpDateAdded: Long
        _tmpDateAdded = _stmt.getLong(_columnIndexOfDateAdded)
        // Arguments are positional and must follow the Quote constructor order. id and bookId are
        // both Int, so swapping them would still compile and silently mix them up.
        _item =
            Quote(_tmpId,_tmpBookId,_tmpSessionId,_tmpText,_tmpPage,_tmpNote,_tmpIsFavorite,_tmpDateAdded)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * With no row, the count falls back to 0, so an empty result gives 0 rather than an error.
   */
  private fun finishedReadingSessionsCountQuery(_sql: String, _connection: SQLiteConnection): Int {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _result: Int
      // step returns false when the query produces no row, which leads to the 0 below.
      if (_stmt.step()) {
        _result = _stmt.getLong(0).toInt()
      } else {
        _result = 0
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * bookId fills the SQL's first placeholder; any other placeholders stay unbound.
   */
  private fun finishedReadingSessionsCountForBookQuery(_sql: String, bookId: Int,
      _connection: SQLiteConnection): Int {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // SQLite parameter indexes start at 1, not 0.
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, bookId.toLong())
      val _result: Int
      if (_stmt.step()) {
        _result = _stmt.getLong(0).toInt()
      } else {
        _result = 0
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Two columns are mapped by position: book id at index 0 and last date at index 1. The SELECT
   * must keep that order.
   */
  private fun lastSessionPerBookQuery(_sql: String, _connection: SQLiteConnection): List<LastSessionRow> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _result: MutableList<LastSessionRow> = mutableListOf()
      while (_stmt.step()) {
        val _item: LastSessionRow
        val _tmpBookId: Int
        _tmpBookId = _stmt.getLong(0).toInt()
        val _tmpLastDate: Long
        _tmpLastDate = _stmt.getLong(1)
        _item = LastSessionRow(_tmpBookId,_tmpLastDate)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * This uses the same positional mapping as lastSessionPerBookQuery: index 0 is the book id and
   * index 1 is the last date.
   */
  private fun lastSessionPerBookOnceQuery(_sql: String, _connection: SQLiteConnection): List<LastSessionRow> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _result: MutableList<LastSessionRow> = mutableListOf()
      while (_stmt.step()) {
        val _item: LastSessionRow
        val _tmpBookId: Int
        _tmpBookId = _stmt.getLong(0).toInt()
        val _tmpLastDate: Long
        _tmpLastDate = _stmt.getLong(1)
        _item = LastSessionRow(_tmpBookId,_tmpLastDate)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * At most the first row is read; further rows are ignored, and no row gives null. bookId fills
   * the first placeholder.
   */
  private fun lastLogForBookQuery(_sql: String, bookId: Int, _connection: SQLiteConnection): ReadingLog? {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, bookId.toLong())
      // All seventeen ReadingLog columns must appear under these names in the result, or a lookup
      // throws before any row is read.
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
      // step is called once, so only the first row is consumed.
      val _result: ReadingLog?
      if (_stmt.step()) {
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
        // progressKind is read without a null check, unlike the neighbouring optional fields, so
        // every stored log must carry a value here.
        _tmpProgressKind = _stmt.getText(_columnIndexOfProgressKind)
        // Progress values are read as doubles. NULL stays null rather than 0.0, keeping "not
        // recorded" apart from a real zero.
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
        // The arguments must match the ReadingLog constructor order. The long run of adjacent
        // String? fields would still compile if two were swapped, so reordering here corrupts data
        // silently.
        _result =
            ReadingLog(_tmpId,_tmpBookId,_tmpDate,_tmpPagesRead,_tmpDurationSeconds,_tmpBookFormat,_tmpProgressKind,_tmpStartProgressValue,_tmpEndProgressValue,_tmpSessionNote,_tmpSessionMood,_tmpSessionTimeOfDay,_tmpSessionPlace,_tmpSessionRemembered,_tmpSessionFavoriteMoment,_tmpWorkId,_tmpEditionId)
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * This fetches at most one Book: the first row the SQL yields, or null when there is none. Which
   * book counts as last read depends entirely on the SQL's ordering.
   */
  private fun lastReadBookOnceQuery(_sql: String, _connection: SQLiteConnection): Book? {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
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
      val _result: Book?
      if (_stmt.step()) {
        val _tmpId: Int
        // Like the other integer fields, id goes through toInt, which keeps only the low 32 bits
        // of the stored value.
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
        // startDate, finishDate and serverSyncedAt are nullable longs. Checking isNull first keeps
        // an absent date distinct from 0.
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
        // Tags, collections, alternate ISBNs, user-edited fields and translators are each stored
        // as one text column. The shared converter splits each into a list. They are read without
        // a null check, so these columns must always hold text.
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
        // ebookProgressPercent stays null when absent instead of becoming 0.0, so "not recorded"
        // differs from a real zero.
        val _tmpEbookProgressPercent: Double?
        if (_stmt.isNull(_columnIndexOfEbookProgressPercent)) {
          _tmpEbookProgressPercent = null
        } else {
          _tmpEbookProgressPercent = _stmt.getDouble(_columnIndexOfEbookProgressPercent)
        }
        // Audio minutes, ratingsCount and readersCount are non-null integers. A NULL stored there
        // would read as 0 under SQLite's conversion rules.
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
        // completionDatePrecision is required text and is read without a null check.
        val _tmpCompletionDatePrecision: String
        _tmpCompletionDatePrecision = _stmt.getText(_columnIndexOfCompletionDatePrecision)
        // Book takes 44 positional arguments. Several neighbours share a type: rating, startPage,
        // pageCount and currentPage are all Int. An ordering mistake therefore compiles and goes
        // unnoticed.
        _result =
            Book(_tmpId,_tmpTitle,_tmpAuthor,_tmpDescription,_tmpReview,_tmpRating,_tmpStartPage,_tmpPageCount,_tmpCurrentPage,_tmpGenre,_tmpPublisher,_tmpYear,_tmpStartDate,_tmpFinishDate,_tmpStatus,_tmpIsbn,_tmpIsbn10,_tmpUdc,_tmpCoverUrl,_tmpLanguageCode,_tmpTags,_tmpCollections,_tmpDateAdded,_tmpBookType,_tmpEbookProgressPercent,_tmpAudioCurrentMinute,_tmpAudioTotalMinutes,_tmpAltIsbns,_tmpServerSyncedAt,_tmpLocalCoverPath,_tmpUserEditedFields,_tmpSeries,_tmpSeriesNumber,_tmpSeriesNumberText,_tmpSeriesId,_tmpWorkId,_tmpEditionId,_tmpAvgRating,_tmpRatingsCount,_tmpReadersCount,_tmpAgeMin,_tmpTranslators,_tmpCoverType,_tmpCompletionDatePrecision)
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * This returns null in two cases that callers cannot tell apart: the query yields no row, or its
   * single column is NULL. An aggregate such as MAX over no matching rows gives one row holding
   * NULL, which is the second case.
   */
  private fun lastReadingDateOnceQuery(_sql: String, _connection: SQLiteConnection): Long? {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _result: Long?
      if (_stmt.step()) {
        // The isNull check comes first because SQLite converts NULL to 0 for an integer read.
        // Without it, a missing date would look like a real timestamp of 0.
        val _tmp: Long?
        if (_stmt.isNull(0)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(0)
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
   * This looks up a single log by id, bound to the first placeholder. It returns null when no row
   * matches and reads only the first row if several match.
   */
  private fun logByIdOnceQuery(_sql: String, id: Int, _connection: SQLiteConnection): ReadingLog? {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id.toLong())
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
      val _result: ReadingLog?
      if (_stmt.step()) {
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
        _result =
            ReadingLog(_tmpId,_tmpBookId,_tmpDate,_tmpPagesRead,_tmpDurationSeconds,_tmpBookFormat,_tmpProgressKind,_tmpStartProgressValue,_tmpEndProgressValue,_tmpSessionNote,_tmpSessionMood,_tmpSessionTimeOfDay,_tmpSessionPlace,_tmpSessionRemembered,_tmpSessionFavoriteMoment,_tmpWorkId,_tmpEditionId)
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * The column mapping matches lastLogForBookQuery, but every row is collected. No matching rows
   * give an empty list.
   */
  private fun logsForBookQuery(_sql: String, bookId: Int, _connection: SQLiteConnection): List<ReadingLog> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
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
      // The list keeps the row order the SQL produces; no sorting happens here.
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
        _item =
            ReadingLog(_tmpId,_tmpBookId,_tmpDate,_tmpPagesRead,_tmpDurationSeconds,_tmpBookFormat,_tmpProgressKind,_tmpStartProgressValue,_tmpEndProgressValue,_tmpSessionNote,_tmpSessionMood,_tmpSessionTimeOfDay,_tmpSessionPlace,_tmpSessionRemembered,_tmpSessionFavoriteMoment,_tmpWorkId,_tmpEditionId)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }
}
