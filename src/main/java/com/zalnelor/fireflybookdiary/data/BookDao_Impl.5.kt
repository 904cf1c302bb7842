package com.zalnelor.fireflybookdiary.data

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated

// Holds private helpers that run queries and read rows into Book, BookEdition, BookNote and count results.
@Suppress("UNCHECKED_CAST", "LocalVariableName", "RedundantBooleanType", "RemoveRedundantQualifierName", "SimpleRedundantLet")
@Generated(
    value = ["androidx.room.RoomProcessor"],
)
public class BookDao_Impl(
    __db: RoomDatabase,
) : BookDao {
  private val __stringListConverters: StringListConverters = StringListConverters()

  private fun getBooksCountByLanguage(_connection: SQLiteConnection, _sql: String): List<LanguageCountRow> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _result: MutableList<LanguageCountRow> = mutableListOf()
      while (_stmt.step()) {
        val _item: LanguageCountRow
        val _tmpLanguageCode: String?
        if (_stmt.isNull(0)) {
          _tmpLanguageCode = null
        } else {
          _tmpLanguageCode = _stmt.getText(0)
        }
        val _tmpCnt: Int
        _tmpCnt = _stmt.getLong(1).toInt()
        _item = LanguageCountRow(_tmpLanguageCode,_tmpCnt)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  private fun getBookByIdOnce(
    _connection: SQLiteConnection,
    _sql: String,
    id: Int,
  ): Book? {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id.toLong())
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
      val _columnIndexOfCompletionDatePrecision: Int =
          getColumnIndexOrThrow(_stmt, "completionDatePrecision")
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
        if (!_stmt.isNull(_columnIndexOfCoverType)) {
          _tmpCoverType = _stmt.getText(_columnIndexOfCoverType)
        } else {
          _tmpCoverType = null
        }
        val _tmpCompletionDatePrecision: String
        _tmpCompletionDatePrecision = _stmt.getText(_columnIndexOfCompletionDatePrecision)
        _result = Book(_tmpId,_tmpTitle,_tmpAuthor,_tmpDescription,_tmpReview,_tmpRating,_tmpStartPage,_tmpPageCount,_tmpCurrentPage,_tmpGenre,_tmpPublisher,_tmpYear,_tmpStartDate,_tmpFinishDate,_tmpStatus,_tmpIsbn,_tmpIsbn10,_tmpUdc,_tmpCoverUrl,_tmpLanguageCode,_tmpTags,_tmpCollections,_tmpDateAdded,_tmpBookType,_tmpEbookProgressPercent,_tmpAudioCurrentMinute,_tmpAudioTotalMinutes,_tmpAltIsbns,_tmpServerSyncedAt,_tmpLocalCoverPath,_tmpUserEditedFields,_tmpSeries,_tmpSeriesNumber,_tmpSeriesNumberText,_tmpSeriesId,_tmpWorkId,_tmpEditionId,_tmpAvgRating,_tmpRatingsCount,_tmpReadersCount,_tmpAgeMin,_tmpTranslators,_tmpCoverType,_tmpCompletionDatePrecision)
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  private fun getBookEditionsForWorkOnce(
    _connection: SQLiteConnection,
    _sql: String,
    workId: String,
  ): List<BookEdition> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _argIndex: Int = 1
      _stmt.bindText(_argIndex, workId)
      val _columnIndexOfEditionId: Int = getColumnIndexOrThrow(_stmt, "editionId")
      val _columnIndexOfWorkId: Int = getColumnIndexOrThrow(_stmt, "workId")
      val _columnIndexOfIsbn13: Int = getColumnIndexOrThrow(_stmt, "isbn13")
      val _columnIndexOfIsbn10: Int = getColumnIndexOrThrow(_stmt, "isbn10")
      val _columnIndexOfPublisher: Int = getColumnIndexOrThrow(_stmt, "publisher")
      val _columnIndexOfPublicationYear: Int = getColumnIndexOrThrow(_stmt, "publicationYear")
      val _columnIndexOfPageCount: Int = getColumnIndexOrThrow(_stmt, "pageCount")
      val _columnIndexOfBookType: Int = getColumnIndexOrThrow(_stmt, "bookType")
      val _columnIndexOfBinding: Int = getColumnIndexOrThrow(_stmt, "binding")
      val _columnIndexOfCoverUrl: Int = getColumnIndexOrThrow(_stmt, "coverUrl")
      val _columnIndexOfCoverThumb: Int = getColumnIndexOrThrow(_stmt, "coverThumb")
      val _columnIndexOfLanguageCode: Int = getColumnIndexOrThrow(_stmt, "languageCode")
      val _columnIndexOfTranslator: Int = getColumnIndexOrThrow(_stmt, "translator")
      val _columnIndexOfTranslators: Int = getColumnIndexOrThrow(_stmt, "translators")
      val _columnIndexOfAgeMin: Int = getColumnIndexOrThrow(_stmt, "ageMin")
      val _columnIndexOfUdc: Int = getColumnIndexOrThrow(_stmt, "udc")
      val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
      val _columnIndexOfIsPrimary: Int = getColumnIndexOrThrow(_stmt, "isPrimary")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _columnIndexOfCachedAt: Int = getColumnIndexOrThrow(_stmt, "cachedAt")
      val _result: MutableList<BookEdition> = mutableListOf()
      while (_stmt.step()) {
        val _item: BookEdition
        val _tmpEditionId: String
        _tmpEditionId = _stmt.getText(_columnIndexOfEditionId)
        val _tmpWorkId: String
        _tmpWorkId = _stmt.getText(_columnIndexOfWorkId)
        val _tmpIsbn13: String?
        if (_stmt.isNull(_columnIndexOfIsbn13)) {
          _tmpIsbn13 = null
        } else {
          _tmpIsbn13 = _stmt.getText(_columnIndexOfIsbn13)
        }
        val _tmpIsbn10: String?
        if (_stmt.isNull(_columnIndexOfIsbn10)) {
          _tmpIsbn10 = null
        } else {
          _tmpIsbn10 = _stmt.getText(_columnIndexOfIsbn10)
        }
        val _tmpPublisher: String?
        if (_stmt.isNull(_columnIndexOfPublisher)) {
          _tmpPublisher = null
        } else {
          _tmpPublisher = _stmt.getText(_columnIndexOfPublisher)
        }
        val _tmpPublicationYear: Int?
        if (_stmt.isNull(_columnIndexOfPublicationYear)) {
          _tmpPublicationYear = null
        } else {
          _tmpPublicationYear = _stmt.getLong(_columnIndexOfPublicationYear).toInt()
        }
        val _tmpPageCount: Int?
        if (_stmt.isNull(_columnIndexOfPageCount)) {
          _tmpPageCount = null
        } else {
          _tmpPageCount = _stmt.getLong(_columnIndexOfPageCount).toInt()
        }
        val _tmpBookType: String?
        if (_stmt.isNull(_columnIndexOfBookType)) {
          _tmpBookType = null
        } else {
          _tmpBookType = _stmt.getText(_columnIndexOfBookType)
        }
        val _tmpBinding: String?
        if (_stmt.isNull(_columnIndexOfBinding)) {
          _tmpBinding = null
        } else {
          _tmpBinding = _stmt.getText(_columnIndexOfBinding)
        }
        val _tmpCoverUrl: String?
        if (_stmt.isNull(_columnIndexOfCoverUrl)) {
          _tmpCoverUrl = null
        } else {
          _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl)
        }
        val _tmpCoverThumb: String?
        if (_stmt.isNull(_columnIndexOfCoverThumb)) {
          _tmpCoverThumb = null
        } else {
          _tmpCoverThumb = _stmt.getText(_columnIndexOfCoverThumb)
        }
        val _tmpLanguageCode: String?
        if (_stmt.isNull(_columnIndexOfLanguageCode)) {
          _tmpLanguageCode = null
        } else {
          _tmpLanguageCode = _stmt.getText(_columnIndexOfLanguageCode)
        }
        val _tmpTranslator: String?
        if (_stmt.isNull(_columnIndexOfTranslator)) {
          _tmpTranslator = null
        } else {
          _tmpTranslator = _stmt.getText(_columnIndexOfTranslator)
        }
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfTranslators)
        val _tmpTranslators: List<String>
        _tmpTranslators = __stringListConverters.toStringList(_tmp)
        val _tmpAgeMin: Int?
        if (_stmt.isNull(_columnIndexOfAgeMin)) {
          _tmpAgeMin = null
        } else {
          _tmpAgeMin = _stmt.getLong(_columnIndexOfAgeMin).toInt()
        }
        val _tmpUdc: String?
        if (_stmt.isNull(_columnIndexOfUdc)) {
          _tmpUdc = null
        } else {
          _tmpUdc = _stmt.getText(_columnIndexOfUdc)
        }
        val _tmpSource: String?
        if (_stmt.isNull(_columnIndexOfSource)) {
          _tmpSource = null
        } else {
          _tmpSource = _stmt.getText(_columnIndexOfSource)
        }
        val _tmpIsPrimary: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsPrimary).toInt()
        _tmpIsPrimary = _tmp_1 != 0
        val _tmpCreatedAt: String?
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmpCreatedAt = null
        } else {
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
        }
        val _tmpUpdatedAt: String?
        if (!_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
        } else {
          _tmpUpdatedAt = null
        }
        val _tmpCachedAt: Long
        _tmpCachedAt = _stmt.getLong(_columnIndexOfCachedAt)
        _item =
            BookEdition(_tmpEditionId,_tmpWorkId,_tmpIsbn13,_tmpIsbn10,_tmpPublisher,_tmpPublicationYear,_tmpPageCount,_tmpBookType,_tmpBinding,_tmpCoverUrl,_tmpCoverThumb,_tmpLanguageCode,_tmpTranslator,_tmpTranslators,_tmpAgeMin,_tmpUdc,_tmpSource,_tmpIsPrimary,_tmpCreatedAt,_tmpUpdatedAt,_tmpCachedAt)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  private fun getBookEditionByIsbnOnce(
    _connection: SQLiteConnection,
    _sql: String,
    isbn: String,
  ): BookEdition? {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, isbn)
      _argIndex = 2
      _stmt.bindText(_argIndex, isbn)
      val _columnIndexOfEditionId: Int = getColumnIndexOrThrow(_stmt, "editionId")
      val _columnIndexOfWorkId: Int = getColumnIndexOrThrow(_stmt, "workId")
      val _columnIndexOfIsbn13: Int = getColumnIndexOrThrow(_stmt, "isbn13")
      val _columnIndexOfIsbn10: Int = getColumnIndexOrThrow(_stmt, "isbn10")
      val _columnIndexOfPublisher: Int = getColumnIndexOrThrow(_stmt, "publisher")
      val _columnIndexOfPublicationYear: Int = getColumnIndexOrThrow(_stmt, "publicationYear")
      val _columnIndexOfPageCount: Int = getColumnIndexOrThrow(_stmt, "pageCount")
      val _columnIndexOfBookType: Int = getColumnIndexOrThrow(_stmt, "bookType")
      val _columnIndexOfBinding: Int = getColumnIndexOrThrow(_stmt, "binding")
      val _columnIndexOfCoverUrl: Int = getColumnIndexOrThrow(_stmt, "coverUrl")
      val _columnIndexOfCoverThumb: Int = getColumnIndexOrThrow(_stmt, "coverThumb")
      val _columnIndexOfLanguageCode: Int = getColumnIndexOrThrow(_stmt, "languageCode")
      val _columnIndexOfTranslator: Int = getColumnIndexOrThrow(_stmt, "translator")
      val _columnIndexOfTranslators: Int = getColumnIndexOrThrow(_stmt, "translators")
      val _columnIndexOfAgeMin: Int = getColumnIndexOrThrow(_stmt, "ageMin")
      val _columnIndexOfUdc: Int = getColumnIndexOrThrow(_stmt, "udc")
      val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
      val _columnIndexOfIsPrimary: Int = getColumnIndexOrThrow(_stmt, "isPrimary")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _columnIndexOfCachedAt: Int = getColumnIndexOrThrow(_stmt, "cachedAt")
      val _result: BookEdition?
      if (_stmt.step()) {
        val _tmpEditionId: String
        _tmpEditionId = _stmt.getText(_columnIndexOfEditionId)
        val _tmpWorkId: String
        _tmpWorkId = _stmt.getText(_columnIndexOfWorkId)
        val _tmpIsbn13: String?
        if (_stmt.isNull(_columnIndexOfIsbn13)) {
          _tmpIsbn13 = null
        } else {
          _tmpIsbn13 = _stmt.getText(_columnIndexOfIsbn13)
        }
        val _tmpIsbn10: String?
        if (_stmt.isNull(_columnIndexOfIsbn10)) {
          _tmpIsbn10 = null
        } else {
          _tmpIsbn10 = _stmt.getText(_columnIndexOfIsbn10)
        }
        val _tmpPublisher: String?
        if (_stmt.isNull(_columnIndexOfPublisher)) {
          _tmpPublisher = null
        } else {
          _tmpPublisher = _stmt.getText(_columnIndexOfPublisher)
        }
        val _tmpPublicationYear: Int?
        if (_stmt.isNull(_columnIndexOfPublicationYear)) {
          _tmpPublicationYear = null
        } else {
          _tmpPublicationYear = _stmt.getLong(_columnIndexOfPublicationYear).toInt()
        }
        val _tmpPageCount: Int?
        if (_stmt.isNull(_columnIndexOfPageCount)) {
          _tmpPageCount = null
        } else {
          _tmpPageCount = _stmt.getLong(_columnIndexOfPageCount).toInt()
        }
        val _tmpBookType: String?
        if (_stmt.isNull(_columnIndexOfBookType)) {
          _tmpBookType = null
        } else {
          _tmpBookType = _stmt.getText(_columnIndexOfBookType)
        }
        val _tmpBinding: String?
        if (_stmt.isNull(_columnIndexOfBinding)) {
          _tmpBinding = null
        } else {
          _tmpBinding = _stmt.getText(_columnIndexOfBinding)
        }
        val _tmpCoverUrl: String?
        if (_stmt.isNull(_columnIndexOfCoverUrl)) {
          _tmpCoverUrl = null
        } else {
          _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl)
        }
        val _tmpCoverThumb: String?
        if (_stmt.isNull(_columnIndexOfCoverThumb)) {
          _tmpCoverThumb = null
        } else {
          _tmpCoverThumb = _stmt.getText(_columnIndexOfCoverThumb)
        }
        val _tmpLanguageCode: String?
        if (_stmt.isNull(_columnIndexOfLanguageCode)) {
          _tmpLanguageCode = null
        } else {
          _tmpLanguageCode = _stmt.getText(_columnIndexOfLanguageCode)
        }
        val _tmpTranslator: String?
        if (_stmt.isNull(_columnIndexOfTranslator)) {
          _tmpTranslator = null
        } else {
          _tmpTranslator = _stmt.getText(_columnIndexOfTranslator)
        }
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfTranslators)
        val _tmpTranslators: List<String>
        _tmpTranslators = __stringListConverters.toStringList(_tmp)
        val _tmpAgeMin: Int?
        if (_stmt.isNull(_columnIndexOfAgeMin)) {
          _tmpAgeMin = null
        } else {
          _tmpAgeMin = _stmt.getLong(_columnIndexOfAgeMin).toInt()
        }
        val _tmpUdc: String?
        if (_stmt.isNull(_columnIndexOfUdc)) {
          _tmpUdc = null
        } else {
          _tmpUdc = _stmt.getText(_columnIndexOfUdc)
        }
        val _tmpSource: String?
        if (_stmt.isNull(_columnIndexOfSource)) {
          _tmpSource = null
        } else {
          _tmpSource = _stmt.getText(_columnIndexOfSource)
        }
        val _tmpIsPrimary: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsPrimary).toInt()
        _tmpIsPrimary = _tmp_1 != 0
        val _tmpCreatedAt: String?
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmpCreatedAt = null
        } else {
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
        }
        val _tmpUpdatedAt: String?
        if (!_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
        } else {
          _tmpUpdatedAt = null
        }
        val _tmpCachedAt: Long
        _tmpCachedAt = _stmt.getLong(_columnIndexOfCachedAt)
        _result =
            BookEdition(_tmpEditionId,_tmpWorkId,_tmpIsbn13,_tmpIsbn10,_tmpPublisher,_tmpPublicationYear,_tmpPageCount,_tmpBookType,_tmpBinding,_tmpCoverUrl,_tmpCoverThumb,_tmpLanguageCode,_tmpTranslator,_tmpTranslators,_tmpAgeMin,_tmpUdc,_tmpSource,_tmpIsPrimary,_tmpCreatedAt,_tmpUpdatedAt,_tmpCachedAt)
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  private fun getBookEditionByIdOnce(
    _connection: SQLiteConnection,
    _sql: String,
    editionId: String,
  ): BookEdition? {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _argIndex: Int = 1
      _stmt.bindText(_argIndex, editionId)
      val _columnIndexOfEditionId: Int = getColumnIndexOrThrow(_stmt, "editionId")
      val _columnIndexOfWorkId: Int = getColumnIndexOrThrow(_stmt, "workId")
      val _columnIndexOfIsbn13: Int = getColumnIndexOrThrow(_stmt, "isbn13")
      val _columnIndexOfIsbn10: Int = getColumnIndexOrThrow(_stmt, "isbn10")
      val _columnIndexOfPublisher: Int = getColumnIndexOrThrow(_stmt, "publisher")
      val _columnIndexOfPublicationYear: Int = getColumnIndexOrThrow(_stmt, "publicationYear")
      val _columnIndexOfPageCount: Int = getColumnIndexOrThrow(_stmt, "pageCount")
      val _columnIndexOfBookType: Int = getColumnIndexOrThrow(_stmt, "bookType")
      val _columnIndexOfBinding: Int = getColumnIndexOrThrow(_stmt, "binding")
      val _columnIndexOfCoverUrl: Int = getColumnIndexOrThrow(_stmt, "coverUrl")
      val _columnIndexOfCoverThumb: Int = getColumnIndexOrThrow(_stmt, "coverThumb")
      val _columnIndexOfLanguageCode: Int = getColumnIndexOrThrow(_stmt, "languageCode")
      val _columnIndexOfTranslator: Int = getColumnIndexOrThrow(_stmt, "translator")
      val _columnIndexOfTranslators: Int = getColumnIndexOrThrow(_stmt, "translators")
      val _columnIndexOfAgeMin: Int = getColumnIndexOrThrow(_stmt, "ageMin")
      val _columnIndexOfUdc: Int = getColumnIndexOrThrow(_stmt, "udc")
      val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
      val _columnIndexOfIsPrimary: Int = getColumnIndexOrThrow(_stmt, "isPrimary")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _columnIndexOfCachedAt: Int = getColumnIndexOrThrow(_stmt, "cachedAt")
      val _result: BookEdition?
      if (_stmt.step()) {
        val _tmpEditionId: String
        _tmpEditionId = _stmt.getText(_columnIndexOfEditionId)
        val _tmpWorkId: String
        _tmpWorkId = _stmt.getText(_columnIndexOfWorkId)
        val _tmpIsbn13: String?
        if (_stmt.isNull(_columnIndexOfIsbn13)) {
          _tmpIsbn13 = null
        } else {
          _tmpIsbn13 = _stmt.getText(_columnIndexOfIsbn13)
        }
        val _tmpIsbn10: String?
        if (_stmt.isNull(_columnIndexOfIsbn10)) {
          _tmpIsbn10 = null
        } else {
          _tmpIsbn10 = _stmt.getText(_columnIndexOfIsbn10)
        }
        val _tmpPublisher: String?
        if (_stmt.isNull(_columnIndexOfPublisher)) {
          _tmpPublisher = null
        } else {
          _tmpPublisher = _stmt.getText(_columnIndexOfPublisher)
        }
        val _tmpPublicationYear: Int?
        if (_stmt.isNull(_columnIndexOfPublicationYear)) {
          _tmpPublicationYear = null
        } else {
          _tmpPublicationYear = _stmt.getLong(_columnIndexOfPublicationYear).toInt()
        }
        val _tmpPageCount: Int?
        if (_stmt.isNull(_columnIndexOfPageCount)) {
          _tmpPageCount = null
        } else {
          _tmpPageCount = _stmt.getLong(_columnIndexOfPageCount).toInt()
        }
        val _tmpBookType: String?
        if (_stmt.isNull(_columnIndexOfBookType)) {
          _tmpBookType = null
        } else {
          _tmpBookType = _stmt.getText(_columnIndexOfBookType)
        }
        val _tmpBinding: String?
        if (_stmt.isNull(_columnIndexOfBinding)) {
          _tmpBinding = null
        } else {
          _tmpBinding = _stmt.getText(_columnIndexOfBinding)
        }
        val _tmpCoverUrl: String?
        if (_stmt.isNull(_columnIndexOfCoverUrl)) {
          _tmpCoverUrl = null
        } else {
          _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl)
        }
        val _tmpCoverThumb: String?
        if (_stmt.isNull(_columnIndexOfCoverThumb)) {
          _tmpCoverThumb = null
        } else {
          _tmpCoverThumb = _stmt.getText(_columnIndexOfCoverThumb)
        }
        val _tmpLanguageCode: String?
        if (_stmt.isNull(_columnIndexOfLanguageCode)) {
          _tmpLanguageCode = null
        } else {
          _tmpLanguageCode = _stmt.getText(_columnIndexOfLanguageCode)
        }
        val _tmpTranslator: String?
        if (_stmt.isNull(_columnIndexOfTranslator)) {
          _tmpTranslator = null
        } else {
          _tmpTranslator = _stmt.getText(_columnIndexOfTranslator)
        }
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfTranslators)
        val _tmpTranslators: List<String>
        _tmpTranslators = __stringListConverters.toStringList(_tmp)
        val _tmpAgeMin: Int?
        if (_stmt.isNull(_columnIndexOfAgeMin)) {
          _tmpAgeMin = null
        } else {
          _tmpAgeMin = _stmt.getLong(_columnIndexOfAgeMin).toInt()
        }
        val _tmpUdc: String?
        if (_stmt.isNull(_columnIndexOfUdc)) {
          _tmpUdc = null
        } else {
          _tmpUdc = _stmt.getText(_columnIndexOfUdc)
        }
        val _tmpSource: String?
        if (_stmt.isNull(_columnIndexOfSource)) {
          _tmpSource = null
        } else {
          _tmpSource = _stmt.getText(_columnIndexOfSource)
        }
        val _tmpIsPrimary: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsPrimary).toInt()
        _tmpIsPrimary = _tmp_1 != 0
        val _tmpCreatedAt: String?
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmpCreatedAt = null
        } else {
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
        }
        val _tmpUpdatedAt: String?
        if (!_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
        } else {
          _tmpUpdatedAt = null
        }
        val _tmpCachedAt: Long
        _tmpCachedAt = _stmt.getLong(_columnIndexOfCachedAt)
        _result =
            BookEdition(_tmpEditionId,_tmpWorkId,_tmpIsbn13,_tmpIsbn10,_tmpPublisher,_tmpPublicationYear,_tmpPageCount,_tmpBookType,_tmpBinding,_tmpCoverUrl,_tmpCoverThumb,_tmpLanguageCode,_tmpTranslator,_tmpTranslators,_tmpAgeMin,_tmpUdc,_tmpSource,_tmpIsPrimary,_tmpCreatedAt,_tmpUpdatedAt,_tmpCachedAt)
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  private fun getBookNotes(
    _connection: SQLiteConnection,
    _sql: String,
    id: Int,
  ): List<BookNote> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id.toLong())
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _result: MutableList<BookNote> = mutableListOf()
      while (_stmt.step()) {
        val _item: BookNote
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpBookId: Int
        _tmpBookId = _stmt.getLong(_columnIndexOfBookId).toInt()
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpText: String
        _tmpText = _stmt.getText(_columnIndexOfText)
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
        val _tmpUpdatedAt: Long
        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
        _item =
            BookNote(_tmpId,_tmpBookId,_tmpTitle,_tmpText,_tmpCreatedAt,_tmpUpdatedAt)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  private fun getBookNotesOnce(
    _connection: SQLiteConnection,
    _sql: String,
    id: Int,
  ): List<BookNote> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id.toLong())
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
      val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _result: MutableList<BookNote> = mutableListOf()
      while (_stmt.step()) {
        val _item: BookNote
        val _tmpId: Int
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpBookId: Int
        _tmpBookId = _stmt.getLong(_columnIndexOfBookId).toInt()
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpText: String
        _tmpText = _stmt.getText(_columnIndexOfText)
        val _tmpCreatedAt: Long
        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
        val _tmpUpdatedAt: Long
        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
        _item =
            BookNote(_tmpId,_tmpBookId,_tmpTitle,_tmpText,_tmpCreatedAt,_tmpUpdatedAt)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  private fun getCompletedBooksCount(_connection: SQLiteConnection, _sql: String): Int {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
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

  private fun getCompletedBooksCountByAuthor(
    _connection: SQLiteConnection,
    _sql: String,
    author: String,
  ): Int {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, author)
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
}
