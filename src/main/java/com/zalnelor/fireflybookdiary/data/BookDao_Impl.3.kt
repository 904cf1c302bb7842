package com.zalnelor.fireflybookdiary.data

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

// Helpers that run a query on a connection and read reading sessions, book editions, book notes
// and books from the result rows.
@Suppress(names = ["CAST_NEVER_SUCCEEDS", "NAME_SHADOWING", "RemoveRedundantQualifierName", "UNCHECKED_CAST", "UNNECESSARY_SAFE_CALL", "UNUSED_ANONYMOUS_PARAMETER", "KotlinRedundantDiagnosticSuppress"])
public class BookDao_Impl(
  __db: RoomDatabase,
) : BookDao {
  private val __db: RoomDatabase

  private val __stringListConverters: StringListConverters
  init {
    this.__db = __db
    this.__stringListConverters = StringListConverters()
  }

  /**
   * Returns the first row of the query as a ReadingSession, or null when the query yields no row.
   * Any later rows are left unread, so the SQL must select at most one session when a single
   * answer is meant. The statement takes exactly one parameter, bound from sessionId.
   */
  private fun getActiveReadingSessionOnce(
    _sql: String,
    sessionId: Int,
    _connection: SQLiteConnection,
  ): ReadingSession? {
    // Each call prepares its own statement on the given connection. The finally block closes it
    // whether mapping returns or throws, so a failed column read does not leave it open.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // SQLite parameter positions start at 1, not 0, so a second placeholder in the query would
      // bind at position 2.
      var _argIndex: Int = 1
      // The Int id is widened to Long for binding. Every Int value fits, so nothing is lost on the
      // way in.
      _stmt.bindLong(_argIndex, sessionId.toLong())
      // Column positions are looked up by name once, before any row is read. If the SELECT leaves
      // out any of these names, the call throws here and no session is built, so aliases in the
      // query must keep these exact names.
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
      // Only one step is taken. True means a row is present and gets mapped; false means the
      // result is empty and null is returned.
      val _result: ReadingSession?
      if (_stmt.step()) {
        val _tmpId: Long
        // The session id is kept as a full Long, while bookId below is narrowed to Int.
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpBookId: Int
        // toInt keeps only the low 32 bits, so a stored 2_147_483_648 comes back as -2_147_483_648
        // and 4_294_967_297 comes back as 1. Integer columns read this way must stay within Int
        // range.
        _tmpBookId = _stmt.getLong(_columnIndexOfBookId).toInt()
        val _tmpStartedAt: Long
        _tmpStartedAt = _stmt.getLong(_columnIndexOfStartedAt)
        // Nullable columns are tested with isNull first, so an absent value reaches the object as
        // null rather than as whatever a typed read of a NULL cell yields.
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
        // progressKind and status, like startedAt, durationSeconds, pauseCount, createdAt and
        // updatedAt, are read with no null check, so the query must never return NULL in them.
        val _tmpProgressKind: String
        _tmpProgressKind = _stmt.getText(_columnIndexOfProgressKind)
        val _tmpStartProgressValue: Double?
        if (_stmt.isNull(_columnIndexOfStartProgressValue)) {
          _tmpStartProgressValue = null
        } else {
          // Progress values are read as Double and stay nullable at both ends, so a session can
          // have a start value without an end value.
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
        // Arguments are positional and must follow ReadingSession's constructor order. Several
        // neighbours share a type (startPage and endPage, the two progress values, workId and
        // editionId), so a reordering there would still compile and silently swap values.
        _result =
            ReadingSession(_tmpId,_tmpBookId,_tmpStartedAt,_tmpEndedAt,_tmpStartPage,_tmpEndPage,_tmpBookFormat,_tmpProgressKind,_tmpStartProgressValue,_tmpEndProgressValue,_tmpDurationSeconds,_tmpPauseCount,_tmpWorkId,_tmpEditionId,_tmpStatus,_tmpCreatedAt,_tmpUpdatedAt)
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Maps every row to a BookEdition, keeping the order in which the query returns rows. An empty
   * result gives an empty list, never null. The list converter is taken from _cont.
   */
  private fun getAllBookEditionsOnce(
    _sql: String,
    _cont: BookDao_Impl,
    _connection: SQLiteConnection,
  ): List<BookEdition> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // All 21 names must be present in the result, or the lookup throws before any row is read.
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
      // Rows are appended as they are stepped, so the list order is whatever ORDER BY the SQL
      // sets.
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
        // translators is read as text with no null check and then decoded into a List<String>. The
        // query must supply text for every row; NULL is not mapped to an empty list here.
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfTranslators)
        val _tmpTranslators: List<String>
        // The converter comes from _cont rather than from this. Callers pass the instance whose
        // converter should decode the column.
        _tmpTranslators = _cont.__stringListConverters.toStringList(_tmp)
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
        // The flag is stored as an integer and narrowed first. 0 reads as false and any other
        // value as true, so 1 and 2 both give true; a stored 4_294_967_296 narrows to 0 and reads
        // as false.
        _tmp_1 = _stmt.getLong(_columnIndexOfIsPrimary).toInt()
        _tmpIsPrimary = _tmp_1 != 0
        // An edition's createdAt and updatedAt are nullable text, unlike the Long timestamps of
        // sessions and notes. cachedAt below is a non-null Long.
        val _tmpCreatedAt: String?
        if (_stmt.isNull(_columnIndexOfCreatedAt)) {
          _tmpCreatedAt = null
        } else {
          _tmpCreatedAt = _stmt.getText(_columnIndexOfCreatedAt)
        }
        val _tmpUpdatedAt: String?
        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null
        } else {
          _tmpUpdatedAt = _stmt.getText(_columnIndexOfUpdatedAt)
        }
        val _tmpCachedAt: Long
        _tmpCachedAt = _stmt.getLong(_columnIndexOfCachedAt)
        // Arguments are positional. publicationYear, pageCount and ageMin are all Int?, and most
        // other neighbours are String?, so a change to BookEdition's constructor order must be
        // matched here or values shift without a compile error.
        _item =
            BookEdition(_tmpEditionId,_tmpWorkId,_tmpIsbn13,_tmpIsbn10,_tmpPublisher,_tmpPublicationYear,_tmpPageCount,_tmpBookType,_tmpBinding,_tmpCoverUrl,_tmpCoverThumb,_tmpLanguageCode,_tmpTranslator,_tmpTranslators,_tmpAgeMin,_tmpUdc,_tmpSource,_tmpIsPrimary,_tmpCreatedAt,_tmpUpdatedAt,_tmpCachedAt)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Maps every row to a BookNote in query order; an empty result gives an empty list. No column
   * needs the list converter, so no _cont parameter is taken.
   */
  private fun getAllBookNotes(_sql: String, _connection: SQLiteConnection): List<BookNote> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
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
        // id and bookId are narrowed to Int, with the same low-32-bit rule as elsewhere.
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpBookId: Int
        _tmpBookId = _stmt.getLong(_columnIndexOfBookId).toInt()
        val _tmpTitle: String
        // title and text are non-null and read without isNull, so the query must not return NULL
        // for either.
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

  /**
   * Maps every row to a Book in query order, with an empty list for no rows. Its column list and
   * mapping match getAllBooksOnce line for line, so a column added to or removed from Book must be
   * changed in both.
   */
  private fun getAllBooks(
    _sql: String,
    _cont: BookDao_Impl,
    _connection: SQLiteConnection,
  ): List<Book> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // 44 columns are looked up here, one per Book constructor argument. A query that selects
      // fewer than all of them throws before the first row.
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
      val _columnIndexOfEbookProgressPercent: Int = getColumnIndexOrThrow(_stmt,
          "ebookProgressPercent")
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
        // rating, startPage, pageCount and currentPage are non-null Ints narrowed from Long. A
        // NULL in any of them is not reported as null.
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
        // Five columns are lists stored as text: tags, collections, altIsbns, userEditedFields and
        // translators. Each is read without a null check and decoded by the one shared converter.
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfTags)
        val _tmpTags: List<String>
        _tmpTags = _cont.__stringListConverters.toStringList(_tmp)
        val _tmp_1: String
        _tmp_1 = _stmt.getText(_columnIndexOfCollections)
        val _tmpCollections: List<String>
        _tmpCollections = _cont.__stringListConverters.toStringList(_tmp_1)
        val _tmpDateAdded: Long
        _tmpDateAdded = _stmt.getLong(_columnIndexOfDateAdded)
        val _tmpBookType: String?
        if (_stmt.isNull(_columnIndexOfBookType)) {
          _tmpBookType = null
        } else {
          _tmpBookType = _stmt.getText(_columnIndexOfBookType)
        }
        // ebookProgressPercent is a nullable Double, while audioCurrentMinute and
        // audioTotalMinutes below are non-null Ints. An audiobook's position therefore always has
        // a value, and an ebook's may be absent.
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
        _tmpAltIsbns = _cont.__stringListConverters.toStringList(_tmp_2)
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
        _tmpUserEditedFields = _cont.__stringListConverters.toStringList(_tmp_3)
        val _tmpSeries: String?
        if (_stmt.isNull(_columnIndexOfSeries)) {
          _tmpSeries = null
        } else {
          _tmpSeries = _stmt.getText(_columnIndexOfSeries)
        }
        // seriesNumber and seriesNumberText are read independently and both may be null, so either
        // can be set without the other.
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
        // avgRating is a nullable Double, but ratingsCount and readersCount are non-null Ints. A
        // book with no average still carries counts.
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
        _tmpTranslators = _cont.__stringListConverters.toStringList(_tmp_4)
        val _tmpCoverType: String?
        if (_stmt.isNull(_columnIndexOfCoverType)) {
          _tmpCoverType = null
        } else {
          _tmpCoverType = _stmt.getText(_columnIndexOfCoverType)
        }
        // completionDatePrecision is read as non-null text, unlike the nullable columns around it.
        val _tmpCompletionDatePrecision: String
        _tmpCompletionDatePrecision = _stmt.getText(_columnIndexOfCompletionDatePrecision)
        // Arguments are positional. startPage, pageCount and currentPage are consecutive Ints, as
        // are audioCurrentMinute and audioTotalMinutes, so a reordering in Book's constructor
        // would swap them without a compile error.
        _item =
            Book(_tmpId,_tmpTitle,_tmpAuthor,_tmpDescription,_tmpReview,_tmpRating,_tmpStartPage,_tmpPageCount,_tmpCurrentPage,_tmpGenre,_tmpPublisher,_tmpYear,_tmpStartDate,_tmpFinishDate,_tmpStatus,_tmpIsbn,_tmpIsbn10,_tmpUdc,_tmpCoverUrl,_tmpLanguageCode,_tmpTags,_tmpCollections,_tmpDateAdded,_tmpBookType,_tmpEbookProgressPercent,_tmpAudioCurrentMinute,_tmpAudioTotalMinutes,_tmpAltIsbns,_tmpServerSyncedAt,_tmpLocalCoverPath,_tmpUserEditedFields,_tmpSeries,_tmpSeriesNumber,_tmpSeriesNumberText,_tmpSeriesId,_tmpWorkId,_tmpEditionId,_tmpAvgRating,_tmpRatingsCount,_tmpReadersCount,_tmpAgeMin,_tmpTranslators,_tmpCoverType,_tmpCompletionDatePrecision)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same mapping as getAllBooks, reading all rows into a list and closing the statement in
   * finally. Any column change must be mirrored in both.
   */
  private fun getAllBooksOnce(
    _sql: String,
    _cont: BookDao_Impl,
    _connection: SQLiteConnection,
  ): List<Book> {
    // The statement is closed in finally after the list is built, so the returned list holds plain
    // values and does not depend on the statement staying open.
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
      val _columnIndexOfEbookProgressPercent: Int = getColumnIndexOrThrow(_stmt,
          "ebookProgressPercent")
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
        _tmpTags = _cont.__stringListConverters.toStringList(_tmp)
        val _tmp_1: String
        _tmp_1 = _stmt.getText(_columnIndexOfCollections)
        val _tmpCollections: List<String>
        _tmpCollections = _cont.__stringListConverters.toStringList(_tmp_1)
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
        _tmpAltIsbns = _cont.__stringListConverters.toStringList(_tmp_2)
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
        _tmpUserEditedFields = _cont.__stringListConverters.toStringList(_tmp_3)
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
        _tmpTranslators = _cont.__stringListConverters.toStringList(_tmp_4)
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

}
