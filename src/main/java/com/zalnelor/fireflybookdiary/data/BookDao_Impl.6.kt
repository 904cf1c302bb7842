package com.zalnelor.fireflybookdiary.data

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

@Suppress("ConvertSecondaryConstructorToPrimary", "NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
internal class BookDao_Impl(
  private val __db: RoomDatabase,
  @Suppress("LocalVariableName")
  private val __stringListConverters: StringListConverters,
) : BookDao {
  /**
   * Returns completed books whose recorded progress falls below minIncompleteRatio and that have
   * no historical reading_log marker, oldest first, with at most limit rows.
   */
  public override fun getCompletedBooksMissingHistoricalMarker(
    minIncompleteRatio: Double,
    limit: Int,
  ): List<Book> {
    // The ratio is computed in floating point because SQLite divides two integers as integers. For
    // example, currentPage 120 of pageCount 300 gives 0.4 as REAL but 0 as an integer, and 0 would
    // pass every threshold above zero. MAX with three arguments is SQLite's scalar maximum, so the
    // progress used is the larger of currentPage and startPage, never below 0. With currentPage 0,
    // startPage 50 and pageCount 200, the ratio is 0.25. The pageCount > 0 filter keeps books
    // without a positive length out of the division. Books that already have any reading_log row
    // with decision 'HISTORICAL' are skipped, so a book drops out of later results once such a row
    // exists. Oldest dateAdded comes first, and a negative limit makes SQLite return every match.
    val _sql: String = "\n        SELECT * FROM books\n        WHERE status = 'COMPLETED'\n          AND pageCount > 0\n          AND CAST(MAX(currentPage, startPage, 0) AS REAL) / CAST(pageCount AS REAL) < ?\n          AND NOT EXISTS (\n            SELECT id FROM reading_log\n            WHERE bookId = books.id\n              AND decision = 'HISTORICAL'\n          )\n        ORDER BY dateAdded ASC\n        LIMIT ?\n    "
    // Runs read-only and outside a transaction, and blocks the calling thread until every row has
    // been mapped.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Bind indices start at 1 and follow the order of the ? marks: the ratio threshold first,
        // then the row limit.
        var _argIndex: Int = 1
        // The comparison is strict. With a threshold of 0.9, a book at exactly 0.9 is not
        // returned.
        _stmt.bindDouble(_argIndex, minIncompleteRatio)
        _argIndex = 2
        // The limit is widened to Long for bindLong; every Int value fits.
        _stmt.bindLong(_argIndex, limit.toLong())
        // Columns are located by name because the query uses SELECT *, so positions follow the
        // table's column order. A missing column throws here, before any row is read, instead of
        // failing partway through a row.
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
        val _columnIndexOfCompletionDatePrecision: Int = getColumnIndexOrThrow(_stmt, "completionDatePrecision")
        // Rows are appended in query order, so the list keeps oldest dateAdded first.
        val _result: MutableList<Book> = mutableListOf()
        // Each step advances one row. An empty result leaves the list empty rather than returning
        // null.
        while (_stmt.step()) {
          val _item: Book
          val _tmpId: Int
          // The 64-bit value is narrowed with toInt, which keeps only the low 32 bits. An id above
          // Int.MAX_VALUE would wrap to a negative number.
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
          // tags is stored as one text value and expanded into a list by the converter.
          // Collections, altIsbns, userEditedFields and translators below follow the same rule.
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
          // Arguments are positional and must follow the parameter order of the Book constructor
          // exactly. Neighbouring fields of the same type, such as startPage, pageCount and
          // currentPage, would swap without any compile error.
          _item =
              Book(_tmpId,_tmpTitle,_tmpAuthor,_tmpDescription,_tmpReview,_tmpRating,_tmpStartPage,_tmpPageCount,_tmpCurrentPage,_tmpGenre,_tmpPublisher,_tmpYear,_tmpStartDate,_tmpFinishDate,_tmpStatus,_tmpIsbn,_tmpIsbn10,_tmpUdc,_tmpCoverUrl,_tmpLanguageCode,_tmpTags,_tmpCollections,_tmpDateAdded,_tmpBookType,_tmpEbookProgressPercent,_tmpAudioCurrentMinute,_tmpAudioTotalMinutes,_tmpAltIsbns,_tmpServerSyncedAt,_tmpLocalCoverPath,_tmpUserEditedFields,_tmpSeries,_tmpSeriesNumber,_tmpSeriesNumberText,_tmpSeriesId,_tmpWorkId,_tmpEditionId,_tmpAvgRating,_tmpRatingsCount,_tmpReadersCount,_tmpAgeMin,_tmpTranslators,_tmpCoverType,_tmpCompletionDatePrecision)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed on every path, including when a column lookup or a converter
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * Returns the READING book added most recently, or null when no book has that status. Among
   * books with equal dateAdded, the query does not fix which one is returned.
   */
  public override fun getCurrentReadingBook(): Book? {
    val _sql: String =
        "SELECT * FROM books WHERE status = 'READING' ORDER BY dateAdded DESC LIMIT 1"
    // Read-only and outside a transaction, blocking the caller until the single row is mapped.
    return performBlocking(__db, true, false) { _connection ->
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
        val _columnIndexOfCompletionDatePrecision: Int = getColumnIndexOrThrow(_stmt, "completionDatePrecision")
        val _result: Book?
        if (_stmt.step()) {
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
          // Same positional mapping as the list query; the argument order must match the Book
          // constructor.
          _result =
              Book(_tmpId,_tmpTitle,_tmpAuthor,_tmpDescription,_tmpReview,_tmpRating,_tmpStartPage,_tmpPageCount,_tmpCurrentPage,_tmpGenre,_tmpPublisher,_tmpYear,_tmpStartDate,_tmpFinishDate,_tmpStatus,_tmpIsbn,_tmpIsbn10,_tmpUdc,_tmpCoverUrl,_tmpLanguageCode,_tmpTags,_tmpCollections,_tmpDateAdded,_tmpBookType,_tmpEbookProgressPercent,_tmpAudioCurrentMinute,_tmpAudioTotalMinutes,_tmpAltIsbns,_tmpServerSyncedAt,_tmpLocalCoverPath,_tmpUserEditedFields,_tmpSeries,_tmpSeriesNumber,_tmpSeriesNumberText,_tmpSeriesId,_tmpWorkId,_tmpEditionId,_tmpAvgRating,_tmpRatingsCount,_tmpReadersCount,_tmpAgeMin,_tmpTranslators,_tmpCoverType,_tmpCompletionDatePrecision)
        } else {
          // With no READING row, the result is null rather than an exception.
          _result = null
        }
        _result
      } finally {
        // The statement is closed on every path, including when mapping throws.
        _stmt.close()
      }
    }
  }

  /**
   * Same query and mapping as getCurrentReadingBook, but it suspends instead of blocking the
   * caller's thread.
   */
  public override suspend fun getCurrentReadingBookOnce(): Book? {
    val _sql: String =
        "SELECT * FROM books WHERE status = 'READING' ORDER BY dateAdded DESC LIMIT 1"
    // Read-only and outside a transaction.
    return performSuspending(__db, true, false) { _connection ->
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
        val _columnIndexOfCompletionDatePrecision: Int = getColumnIndexOrThrow(_stmt, "completionDatePrecision")
        val _result: Book?
        if (_stmt.step()) {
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
          // Same positional mapping; the argument order must match the Book constructor.
          _result =
              Book(_tmpId,_tmpTitle,_tmpAuthor,_tmpDescription,_tmpReview,_tmpRating,_tmpStartPage,_tmpPageCount,_tmpCurrentPage,_tmpGenre,_tmpPublisher,_tmpYear,_tmpStartDate,_tmpFinishDate,_tmpStatus,_tmpIsbn,_tmpIsbn10,_tmpUdc,_tmpCoverUrl,_tmpLanguageCode,_tmpTags,_tmpCollections,_tmpDateAdded,_tmpBookType,_tmpEbookProgressPercent,_tmpAudioCurrentMinute,_tmpAudioTotalMinutes,_tmpAltIsbns,_tmpServerSyncedAt,_tmpLocalCoverPath,_tmpUserEditedFields,_tmpSeries,_tmpSeriesNumber,_tmpSeriesNumberText,_tmpSeriesId,_tmpWorkId,_tmpEditionId,_tmpAvgRating,_tmpRatingsCount,_tmpReadersCount,_tmpAgeMin,_tmpTranslators,_tmpCoverType,_tmpCompletionDatePrecision)
        } else {
          _result = null
        }
        _result
      } finally {
        // The statement is closed on every path, including when mapping throws.
        _stmt.close()
      }
    }
  }

  /**
   * Per-day reading totals for sessions starting in [startMillis, endMillis), with one row per
   * local calendar day that has at least one session.
   */
  public override suspend fun getDailyAggregatesBetween(startMillis: Long, endMillis: Long):
      List<DayAggregateRow> {
    // The start column holds milliseconds. Integer division by 1000 turns it into seconds for
    // 'unixepoch', and 'localtime' then shifts it to the device time zone, so each day bucket
    // follows local midnight rather than UTC. The range is half-open, so a session starting
    // exactly at endMillis is left out. The bounds filter on the raw millisecond value while
    // grouping uses local days, so bounds that are not local midnights give partial first and last
    // days. The inner join drops sessions whose bookId has no books row. Only books whose
    // excludeFromReadingWrapped is 0 count; any other value, including NULL, leaves their sessions
    // out. Days without sessions produce no row at all. COALESCE turns a day whose durationSeconds
    // are all NULL into 0 instead of NULL. The 'YYYY-MM-DD' text sorts in date order, so ORDER BY
    // day is chronological.
    val _sql: String =
        """
        SELECT
            strftime('%Y-%m-%d', sessions.start / 1000, 'unixepoch', 'localtime') AS day,
            COALESCE(SUM(sessions.durationSeconds), 0) AS totalSeconds,
            COUNT(sessions.id) AS sessionCount
        FROM sessions
        INNER JOIN books ON books.id = sessions.bookId
        WHERE sessions.start >= ? AND sessions.start < ?
          AND books.excludeFromReadingWrapped = 0
        GROUP BY day
        ORDER BY day
        
  """.trimIndent()
    // Read-only and outside a transaction. Suspends while the aggregate runs.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // startMillis binds the inclusive lower bound and endMillis the exclusive upper bound, in
        // that order.
        _stmt.bindLong(_argIndex, startMillis)
        _argIndex = 2
        _stmt.bindLong(_argIndex, endMillis)
        // An empty range, or one with no qualifying sessions, yields an empty list.
        val _result: MutableList<DayAggregateRow> = mutableListOf()
        while (_stmt.step()) {
          val _item: DayAggregateRow
          val _tmpDay: String
          // Results are read by position, not by name: 0 is day, 1 is totalSeconds and 2 is
          // sessionCount, following the SELECT list. Reordering or inserting a column there
          // silently shifts these reads.
          _tmpDay = _stmt.getText(0)
          val _tmpTotalSeconds: Long
          // The day's summed seconds stay a Long and are not narrowed.
          _tmpTotalSeconds = _stmt.getLong(1)
          val _tmpSessionCount: Int
          // The per-day count is narrowed with toInt.
          _tmpSessionCount = _stmt.getLong(2).toInt()
          _item = DayAggregateRow(_tmpDay,_tmpTotalSeconds,_tmpSessionCount)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed on every path, including when a read throws.
        _stmt.close()
      }
    }
  }
}
