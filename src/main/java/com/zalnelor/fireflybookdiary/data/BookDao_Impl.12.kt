package com.zalnelor.fireflybookdiary.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "REDUNDANT_PROJECTION")
internal class BookDao_Impl(
  __db: RoomDatabase,
) : BookDao {
  private val __db: RoomDatabase

  /**
   * This one converter instance is shared by every adapter and query in this class.
   */
  private val __stringListConverters: StringListConverters = StringListConverters()

  private val __insertAdapterOfBookEdition: EntityInsertAdapter<BookEdition>

  private val __updateAdapterOfReadingSession: EntityDeleteOrUpdateAdapter<ReadingSession>

  private val __updateAdapterOfBook: EntityDeleteOrUpdateAdapter<Book>

  private val __updateAdapterOfQuote: EntityDeleteOrUpdateAdapter<Quote>

  private val __updateAdapterOfBookNote: EntityDeleteOrUpdateAdapter<BookNote>

  init {
    this.__db = __db
    this.__insertAdapterOfBookEdition = object : EntityInsertAdapter<BookEdition>() {
      // INSERT OR REPLACE makes this an upsert: a row that clashes on a primary or unique key is
      // removed, and the new row takes its place whole, with no merging of old values.
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `book_editions` (`localBookId`,`editionId`,`isbn`,`isbn10`,`udc`,`publisher`,`publisherSource`,`publicationYear`,`publicationYearSource`,`isPrimary`,`coverUrl`,`languageCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      // Indices 1 to 12 follow the column list in createQuery. Reordering one without the other
      // writes values into the wrong columns. Nullable fields bind SQL NULL rather than being
      // skipped, so every placeholder is always set.
      override fun bind(statement: SQLiteStatement, entity: BookEdition) {
        statement.bindLong(1, entity.localBookId.toLong())
        val _tmpEditionId: String? = entity.editionId
        if (_tmpEditionId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpEditionId)
        }
        val _tmpIsbn: String? = entity.isbn
        if (_tmpIsbn == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpIsbn)
        }
        val _tmpIsbn10: String? = entity.isbn10
        if (_tmpIsbn10 == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpIsbn10)
        }
        val _tmpUdc: String? = entity.udc
        if (_tmpUdc == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpUdc)
        }
        val _tmpPublisher: String? = entity.publisher
        if (_tmpPublisher == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpPublisher)
        }
        statement.bindText(7, entity.publisherSource)
        val _tmpPublicationYear: Int? = entity.publicationYear
        if (_tmpPublicationYear == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpPublicationYear.toLong())
        }
        val _tmpPublicationYearSource: String? = entity.publicationYearSource
        if (_tmpPublicationYearSource == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpPublicationYearSource)
        }
        // Booleans are stored as 1 or 0.
        statement.bindLong(10, if (entity.isPrimary) 1L else 0L)
        val _tmpCoverUrl: String? = entity.coverUrl
        if (_tmpCoverUrl == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpCoverUrl)
        }
        val _tmpLanguageCode: String? = entity.languageCode
        if (_tmpLanguageCode == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpLanguageCode)
        }
      }
    }
    this.__updateAdapterOfReadingSession = object : EntityDeleteOrUpdateAdapter<ReadingSession>()
        {
      // UPDATE OR ABORT undoes this statement and raises an error when a constraint fails. An id
      // with no row updates nothing and raises no error.
      override fun createQuery(): String =
          "UPDATE OR ABORT `reading_sessions` SET `id` = ?,`bookId` = ?,`status` = ?,`startTime` = ?,`endTime` = ?,`durationSeconds` = ?,`startPage` = ? WHERE `id` = ?"

      // id is bound twice: at index 1 as the SET value and at index 8 for the WHERE clause. The
      // key is therefore rewritten with its own value, and the row is found by it.
      override fun bind(statement: SQLiteStatement, entity: ReadingSession) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.bookId.toLong())
        statement.bindText(3, entity.status)
        statement.bindLong(4, entity.startTime)
        val _tmpEndTime: Long? = entity.endTime
        if (_tmpEndTime == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpEndTime)
        }
        statement.bindLong(6, entity.durationSeconds)
        statement.bindLong(7, entity.startPage.toLong())
        statement.bindLong(8, entity.id.toLong())
      }
    }
    this.__updateAdapterOfBook = object : EntityDeleteOrUpdateAdapter<Book>() {
      // Every column is written from the entity. A Book read before a narrower setter such as
      // updateBookServerSyncedAt or updateBookLocalCoverPath ran will put back its older value for
      // that column.
      override fun createQuery(): String =
          "UPDATE OR ABORT `books` SET `id` = ?,`title` = ?,`author` = ?,`description` = ?,`review` = ?,`rating` = ?,`startPage` = ?,`pageCount` = ?,`currentPage` = ?,`genre` = ?,`publisher` = ?,`year` = ?,`startDate` = ?,`finishDate` = ?,`status` = ?,`isbn` = ?,`isbn10` = ?,`udc` = ?,`coverUrl` = ?,`languageCode` = ?,`tags` = ?,`collections` = ?,`dateAdded` = ?,`bookType` = ?,`ebookProgressPercent` = ?,`audioCurrentMinute` = ?,`audioTotalMinutes` = ?,`altIsbns` = ?,`serverSyncedAt` = ?,`localCoverPath` = ?,`userEditedFields` = ?,`series` = ?,`seriesNumber` = ?,`seriesNumberText` = ?,`seriesId` = ?,`workId` = ?,`editionId` = ?,`avgRating` = ?,`ratingsCount` = ?,`readersCount` = ?,`ageMin` = ?,`translators` = ?,`coverType` = ?,`completionDatePrecision` = ? WHERE `id` = ?"

      // Indices 1 to 44 follow the SET list in order; index 45 is the id for the WHERE clause.
      override fun bind(statement: SQLiteStatement, entity: Book) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.author)
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpDescription)
        }
        val _tmpReview: String? = entity.review
        if (_tmpReview == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpReview)
        }
        statement.bindLong(6, entity.rating.toLong())
        statement.bindLong(7, entity.startPage.toLong())
        statement.bindLong(8, entity.pageCount.toLong())
        statement.bindLong(9, entity.currentPage.toLong())
        val _tmpGenre: String? = entity.genre
        if (_tmpGenre == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpGenre)
        }
        val _tmpPublisher: String? = entity.publisher
        if (_tmpPublisher == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpPublisher)
        }
        val _tmpYear: Int? = entity.year
        if (_tmpYear == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpYear.toLong())
        }
        val _tmpStartDate: Long? = entity.startDate
        if (_tmpStartDate == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpStartDate)
        }
        val _tmpFinishDate: Long? = entity.finishDate
        if (_tmpFinishDate == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpFinishDate)
        }
        statement.bindText(15, entity.status)
        val _tmpIsbn: String? = entity.isbn
        if (_tmpIsbn == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpIsbn)
        }
        val _tmpIsbn10: String? = entity.isbn10
        if (_tmpIsbn10 == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpIsbn10)
        }
        val _tmpUdc: String? = entity.udc
        if (_tmpUdc == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpUdc)
        }
        val _tmpCoverUrl: String? = entity.coverUrl
        if (_tmpCoverUrl == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpCoverUrl)
        }
        val _tmpLanguageCode: String? = entity.languageCode
        if (_tmpLanguageCode == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpLanguageCode)
        }
        // List fields are never bound as NULL: each becomes one string through the converter,
        // including an empty list, which keeps the non-null reads in searchBooks valid.
        val _tmp: String = __stringListConverters.fromStringList(entity.tags)
        statement.bindText(21, _tmp)
        val _tmp_1: String = __stringListConverters.fromStringList(entity.collections)
        statement.bindText(22, _tmp_1)
        statement.bindLong(23, entity.dateAdded)
        val _tmpBookType: String? = entity.bookType
        if (_tmpBookType == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpBookType)
        }
        val _tmpEbookProgressPercent: Double? = entity.ebookProgressPercent
        if (_tmpEbookProgressPercent == null) {
          statement.bindNull(25)
        } else {
          statement.bindDouble(25, _tmpEbookProgressPercent)
        }
        statement.bindLong(26, entity.audioCurrentMinute.toLong())
        statement.bindLong(27, entity.audioTotalMinutes.toLong())
        val _tmp_2: String = __stringListConverters.fromStringList(entity.altIsbns)
        statement.bindText(28, _tmp_2)
        val _tmpServerSyncedAt: Long? = entity.serverSyncedAt
        if (_tmpServerSyncedAt == null) {
          statement.bindNull(29)
        } else {
          statement.bindLong(29, _tmpServerSyncedAt)
        }
        val _tmpLocalCoverPath: String? = entity.localCoverPath
        if (_tmpLocalCoverPath == null) {
          statement.bindNull(30)
        } else {
          statement.bindText(30, _tmpLocalCoverPath)
        }
        val _tmp_3: String = __stringListConverters.fromStringList(entity.userEditedFields)
        statement.bindText(31, _tmp_3)
        val _tmpSeries: String? = entity.series
        if (_tmpSeries == null) {
          statement.bindNull(32)
        } else {
          statement.bindText(32, _tmpSeries)
        }
        val _tmpSeriesNumber: Int? = entity.seriesNumber
        if (_tmpSeriesNumber == null) {
          statement.bindNull(33)
        } else {
          statement.bindLong(33, _tmpSeriesNumber.toLong())
        }
        val _tmpSeriesNumberText: String? = entity.seriesNumberText
        if (_tmpSeriesNumberText == null) {
          statement.bindNull(34)
        } else {
          statement.bindText(34, _tmpSeriesNumberText)
        }
        val _tmpSeriesId: String? = entity.seriesId
        if (_tmpSeriesId == null) {
          statement.bindNull(35)
        } else {
          statement.bindText(35, _tmpSeriesId)
        }
        val _tmpWorkId: String? = entity.workId
        if (_tmpWorkId == null) {
          statement.bindNull(36)
        } else {
          statement.bindText(36, _tmpWorkId)
        }
        val _tmpEditionId: String? = entity.editionId
        if (_tmpEditionId == null) {
          statement.bindNull(37)
        } else {
          statement.bindText(37, _tmpEditionId)
        }
        val _tmpAvgRating: Double? = entity.avgRating
        if (_tmpAvgRating == null) {
          statement.bindNull(38)
        } else {
          statement.bindDouble(38, _tmpAvgRating)
        }
        statement.bindLong(39, entity.ratingsCount.toLong())
        statement.bindLong(40, entity.readersCount.toLong())
        val _tmpAgeMin: Int? = entity.ageMin
        if (_tmpAgeMin == null) {
          statement.bindNull(41)
        } else {
          statement.bindLong(41, _tmpAgeMin.toLong())
        }
        val _tmp_4: String = __stringListConverters.fromStringList(entity.translators)
        statement.bindText(42, _tmp_4)
        val _tmpCoverType: String? = entity.coverType
        if (_tmpCoverType == null) {
          statement.bindNull(43)
        } else {
          statement.bindText(43, _tmpCoverType)
        }
        statement.bindText(44, entity.completionDatePrecision)
        statement.bindLong(45, entity.id.toLong())
      }
    }
    // Same pattern as the other update adapters: index 9 repeats the id for the WHERE clause, and
    // isFavorite is stored as 1 or 0.
    this.__updateAdapterOfQuote = object : EntityDeleteOrUpdateAdapter<Quote>() {
      override fun createQuery(): String =
          "UPDATE OR ABORT `quotes` SET `id` = ?,`bookId` = ?,`text` = ?,`page` = ?,`pageStart` = ?,`pageEnd` = ?,`dateAdded` = ?,`isFavorite` = ? WHERE `id` = ?"

      override fun bind(statement: SQLiteStatement, entity: Quote) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.bookId.toLong())
        statement.bindText(3, entity.text)
        val _tmpPage: Int? = entity.page
        if (_tmpPage == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpPage.toLong())
        }
        val _tmpPageStart: Int? = entity.pageStart
        if (_tmpPageStart == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpPageStart.toLong())
        }
        val _tmpPageEnd: Int? = entity.pageEnd
        if (_tmpPageEnd == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpPageEnd.toLong())
        }
        statement.bindLong(7, entity.dateAdded)
        statement.bindLong(8, if (entity.isFavorite) 1L else 0L)
        statement.bindLong(9, entity.id.toLong())
      }
    }
    // Index 8 repeats the id for the WHERE clause. A null page or quote writes NULL over any
    // earlier value.
    this.__updateAdapterOfBookNote = object : EntityDeleteOrUpdateAdapter<BookNote>() {
      override fun createQuery(): String =
          "UPDATE OR ABORT `book_notes` SET `id` = ?,`bookId` = ?,`text` = ?,`type` = ?,`page` = ?,`quote` = ?,`date` = ? WHERE `id` = ?"

      override fun bind(statement: SQLiteStatement, entity: BookNote) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.bookId.toLong())
        statement.bindText(3, entity.text)
        statement.bindText(4, entity.type)
        val _tmpPage: Int? = entity.page
        if (_tmpPage == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpPage.toLong())
        }
        val _tmpQuote: String? = entity.quote
        if (_tmpQuote == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpQuote)
        }
        statement.bindLong(7, entity.date)
        statement.bindLong(8, entity.id.toLong())
      }
    }
  }

  /**
   * With false and true, performSuspending runs the block on a writable connection inside a
   * transaction, so an exception rolls the write back. Every write method below uses the same
   * arguments.
   */
  override suspend fun updateReadingSession(session: ReadingSession): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfReadingSession.handle(_connection, session)
  }

  override suspend fun updateBook(book: Book): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfBook.handle(_connection, book)
  }

  override suspend fun updateQuote(quote: Quote): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfQuote.handle(_connection, quote)
  }

  override suspend fun updateBookNote(note: BookNote): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfBookNote.handle(_connection, note)
  }

  /**
   * Single-row form of the same upsert used by upsertBookEditions.
   */
  override suspend fun upsertBookEdition(edition: BookEdition): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfBookEdition.insert(_connection, edition)
  }

  /**
   * The whole list is written in one transaction, so if any edition fails, none of them are kept.
   * An empty list writes nothing.
   */
  override suspend fun upsertBookEditions(editions: List<BookEdition>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfBookEdition.insert(_connection, editions)
  }

  /**
   * A null coverUrl writes NULL, clearing the stored URL instead of keeping the old one. An
   * unknown id changes nothing.
   */
  override suspend fun updateBookCover(id: Int, coverUrl: String?): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE books SET coverUrl = ? WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      if (coverUrl == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, coverUrl)
      }
      _argIndex = 2
      _stmt.bindLong(_argIndex, id.toLong())
      _stmt.step()
    }
  }

  override suspend fun updateBookRating(id: Int, rating: Int): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE books SET rating = ? WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, rating.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, id.toLong())
      _stmt.step()
    }
  }

  /**
   * All four columns are written at once. A null startDate or finishDate clears that column, so a
   * caller that wants to keep an existing date must pass it back in.
   */
  override suspend fun updateBookReadingProgressDirect(
    id: Int,
    currentPage: Int,
    status: String,
    startDate: Long?,
    finishDate: Long?,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE books SET currentPage = ?, status = ?, startDate = ?, finishDate = ? WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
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
      _stmt.bindLong(_argIndex, id.toLong())
      _stmt.step()
    }
  }

  override suspend fun updateBookServerSyncedAt(id: Int, syncedAt: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE books SET serverSyncedAt = ? WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, syncedAt)
      _argIndex = 2
      _stmt.bindLong(_argIndex, id.toLong())
      _stmt.step()
    }
  }

  override suspend fun updateBookLocalCoverPath(id: Int, localCoverPath: String?): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE books SET localCoverPath = ? WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      if (localCoverPath == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, localCoverPath)
      }
      _argIndex = 2
      _stmt.bindLong(_argIndex, id.toLong())
      _stmt.step()
    }
  }

  /**
   * The list goes through the same converter as the Book adapter, so searchBooks can decode it. An
   * empty list replaces any fields stored earlier.
   */
  override suspend fun updateBookUserEditedFields(id: Int, fields: List<String>): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE books SET userEditedFields = ? WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      val _tmp: String = __stringListConverters.fromStringList(fields)
      _stmt.bindText(_argIndex, _tmp)
      _argIndex = 2
      _stmt.bindLong(_argIndex, id.toLong())
      _stmt.step()
    }
  }

  /**
   * Both ids are written together, so passing null for one clears it even when only the other is
   * meant to change.
   */
  override suspend fun updateBookWorkEditionIds(
    id: Int,
    workId: String?,
    editionId: String?,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE books SET workId = ?, editionId = ? WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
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
      _stmt.bindLong(_argIndex, id.toLong())
      _stmt.step()
    }
  }

  /**
   * A null editionId clears the column; workId is left as it is.
   */
  override suspend fun updateBookEditionId(id: Int, editionId: String?): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE books SET editionId = ? WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      if (editionId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, editionId)
      }
      _argIndex = 2
      _stmt.bindLong(_argIndex, id.toLong())
      _stmt.step()
    }
  }

  /**
   * This targets a reading_logs row by that row's own id, not by a book id. An unknown id changes
   * nothing.
   */
  override suspend fun updateLogPages(id: Int, pages: Int): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE reading_logs SET pages = ? WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, pages.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, id.toLong())
      _stmt.step()
    }
  }

  /**
   * A null sessionNote writes NULL, removing any earlier note.
   */
  override suspend fun updateLogSessionNote(id: Int, sessionNote: String?): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE reading_logs SET sessionNote = ? WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      if (sessionNote == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, sessionNote)
      }
      _argIndex = 2
      _stmt.bindLong(_argIndex, id.toLong())
      _stmt.step()
    }
  }

  override suspend fun updateLogDuration(id: Int, durationSeconds: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE reading_logs SET durationSeconds = ? WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, durationSeconds)
      _argIndex = 2
      _stmt.bindLong(_argIndex, id.toLong())
      _stmt.step()
    }
  }

  /**
   * true is stored as 1 and false as 0, the same encoding the Quote adapter uses for isFavorite.
   */
  override suspend fun setQuoteFavorite(id: Int, favorite: Boolean): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE quotes SET isFavorite = ? WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      val _tmp: Int = if (favorite) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, id.toLong())
      _stmt.step()
    }
  }

  override fun searchBooks(term: String): Flow<List<Book>> {
    // All six placeholders get the same term. A '%' or '_' inside term still acts as a LIKE
    // wildcard because no ESCAPE is given. An empty term makes each pattern '%%', which matches
    // every row whose title is non-null. A NULL genre, description or isbn only fails that one
    // comparison; the other OR branches still decide. Tags are matched against their stored
    // string, not item by item.
    val _sql: String = """
        |
        |        SELECT * FROM books 
        |        WHERE title LIKE '%' || ? || '%' COLLATE NOCASE 
        |           OR author LIKE '%' || ? || '%' COLLATE NOCASE 
        |           OR genre LIKE '%' || ? || '%' COLLATE NOCASE 
        |           OR tags LIKE '%' || ? || '%' COLLATE NOCASE 
        |           OR description LIKE '%' || ? || '%' COLLATE NOCASE 
        |           OR isbn LIKE '%' || ? || '%' COLLATE NOCASE 
        |        ORDER BY dateAdded DESC
        |    
        """.trimMargin()
    // The flow re-runs the query and emits a fresh list whenever the books table is written.
    // Writes to other tables do not trigger it, and false keeps the read outside a transaction.
    return createFlow(__db, false, arrayOf("books")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally closes the statement even when a column lookup or row read throws.
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, term)
        _argIndex = 2
        _stmt.bindText(_argIndex, term)
        _argIndex = 3
        _stmt.bindText(_argIndex, term)
        _argIndex = 4
        _stmt.bindText(_argIndex, term)
        _argIndex = 5
        _stmt.bindText(_argIndex, term)
        _argIndex = 6
        _stmt.bindText(_argIndex, term)
        // getColumnIndexOrThrow throws when the result lacks the named column, so a books table
        // missing any of these columns fails on the first collection instead of reading the wrong
        // data.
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
        // When nothing matches, the loop never runs and an empty list is emitted, never null.
        val _result: MutableList<Book> = mutableListOf()
        while (_stmt.step()) {
          val _item: Book
          // Integer columns come back as Long, and toInt() keeps only the low 32 bits, so a stored
          // 2147483648 would read as -2147483648. The same applies to every Int field read here.
          val _tmpId: Int = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
          val _tmpAuthor: String = _stmt.getText(_columnIndexOfAuthor)
          val _tmpDescription: String? = if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription)
          val _tmpReview: String? = if (_stmt.isNull(_columnIndexOfReview)) null else _stmt.getText(_columnIndexOfReview)
          val _tmpRating: Int = _stmt.getLong(_columnIndexOfRating).toInt()
          val _tmpStartPage: Int = _stmt.getLong(_columnIndexOfStartPage).toInt()
          val _tmpPageCount: Int = _stmt.getLong(_columnIndexOfPageCount).toInt()
          val _tmpCurrentPage: Int = _stmt.getLong(_columnIndexOfCurrentPage).toInt()
          val _tmpGenre: String? = if (_stmt.isNull(_columnIndexOfGenre)) null else _stmt.getText(_columnIndexOfGenre)
          val _tmpPublisher: String? = if (_stmt.isNull(_columnIndexOfPublisher)) null else _stmt.getText(_columnIndexOfPublisher)
          // getLong on a NULL column gives 0, so the isNull check is what keeps an unset year as
          // null instead of year 0. Every nullable column in this loop follows the same rule.
          val _tmpYear: Int? = if (_stmt.isNull(_columnIndexOfYear)) null else _stmt.getLong(_columnIndexOfYear).toInt()
          val _tmpStartDate: Long? = if (_stmt.isNull(_columnIndexOfStartDate)) null else _stmt.getLong(_columnIndexOfStartDate)
          val _tmpFinishDate: Long? = if (_stmt.isNull(_columnIndexOfFinishDate)) null else _stmt.getLong(_columnIndexOfFinishDate)
          val _tmpStatus: String = _stmt.getText(_columnIndexOfStatus)
          val _tmpIsbn: String? = if (_stmt.isNull(_columnIndexOfIsbn)) null else _stmt.getText(_columnIndexOfIsbn)
          val _tmpIsbn10: String? = if (_stmt.isNull(_columnIndexOfIsbn10)) null else _stmt.getText(_columnIndexOfIsbn10)
          val _tmpUdc: String? = if (_stmt.isNull(_columnIndexOfUdc)) null else _stmt.getText(_columnIndexOfUdc)
          val _tmpCoverUrl: String? = if (_stmt.isNull(_columnIndexOfCoverUrl)) null else _stmt.getText(_columnIndexOfCoverUrl)
          val _tmpLanguageCode: String? = if (_stmt.isNull(_columnIndexOfLanguageCode)) null else _stmt.getText(_columnIndexOfLanguageCode)
          // tags is read without an isNull check, so the column must always hold text. Each list
          // column is stored as one string made by StringListConverters and is decoded back here.
          val _tmp: String = _stmt.getText(_columnIndexOfTags)
          val _tmpTags: List<String> = __stringListConverters.toStringList(_tmp)
          val _tmp_1: String = _stmt.getText(_columnIndexOfCollections)
          val _tmpCollections: List<String> = __stringListConverters.toStringList(_tmp_1)
          val _tmpDateAdded: Long = _stmt.getLong(_columnIndexOfDateAdded)
          val _tmpBookType: String? = if (_stmt.isNull(_columnIndexOfBookType)) null else _stmt.getText(_columnIndexOfBookType)
          val _tmpEbookProgressPercent: Double? = if (_stmt.isNull(_columnIndexOfEbookProgressPercent)) null else _stmt.getDouble(_columnIndexOfEbookProgressPercent)
          val _tmpAudioCurrentMinute: Int = _stmt.getLong(_columnIndexOfAudioCurrentMinute).toInt()
          val _tmpAudioTotalMinutes: Int = _stmt.getLong(_columnIndexOfAudioTotalMinutes).toInt()
          val _tmp_2: String = _stmt.getText(_columnIndexOfAltIsbns)
          val _tmpAltIsbns: List<String> = __stringListConverters.toStringList(_tmp_2)
          val _tmpServerSyncedAt: Long? = if (_stmt.isNull(_columnIndexOfServerSyncedAt)) null else _stmt.getLong(_columnIndexOfServerSyncedAt)
          val _tmpLocalCoverPath: String? = if (_stmt.isNull(_columnIndexOfLocalCoverPath)) null else _stmt.getText(_columnIndexOfLocalCoverPath)
          val _tmp_3: String = _stmt.getText(_columnIndexOfUserEditedFields)
          val _tmpUserEditedFields: List<String> = __stringListConverters.toStringList(_tmp_3)
          val _tmpSeries: String? = if (_stmt.isNull(_columnIndexOfSeries)) null else _stmt.getText(_columnIndexOfSeries)
          val _tmpSeriesNumber: Int? = if (_stmt.isNull(_columnIndexOfSeriesNumber)) null else _stmt.getLong(_columnIndexOfSeriesNumber).toInt()
          val _tmpSeriesNumberText: String? = if (_stmt.isNull(_columnIndexOfSeriesNumberText)) null else _stmt.getText(_columnIndexOfSeriesNumberText)
          val _tmpSeriesId: String? = if (_stmt.isNull(_columnIndexOfSeriesId)) null else _stmt.getText(_columnIndexOfSeriesId)
          val _tmpWorkId: String? = if (_stmt.isNull(_columnIndexOfWorkId)) null else _stmt.getText(_columnIndexOfWorkId)
          val _tmpEditionId: String? = if (_stmt.isNull(_columnIndexOfEditionId)) null else _stmt.getText(_columnIndexOfEditionId)
          val _tmpAvgRating: Double? = if (_stmt.isNull(_columnIndexOfAvgRating)) null else _stmt.getDouble(_columnIndexOfAvgRating)
          val _tmpRatingsCount: Int = _stmt.getLong(_columnIndexOfRatingsCount).toInt()
          val _tmpReadersCount: Int = _stmt.getLong(_columnIndexOfReadersCount).toInt()
          val _tmpAgeMin: Int? = if (_stmt.isNull(_columnIndexOfAgeMin)) null else _stmt.getLong(_columnIndexOfAgeMin).toInt()
          val _tmp_4: String = _stmt.getText(_columnIndexOfTranslators)
          val _tmpTranslators: List<String> = __stringListConverters.toStringList(_tmp_4)
          val _tmpCoverType: String? = if (_stmt.isNull(_columnIndexOfCoverType)) null else _stmt.getText(_columnIndexOfCoverType)
          val _tmpCompletionDatePrecision: String = _stmt.getText(_columnIndexOfCompletionDatePrecision)
          // The arguments are positional, so their order must match Book's constructor parameters
          // exactly. Adding a column means changing this call, the index lookups above and the
          // Book update adapter together.
          _item = Book(_tmpId, _tmpTitle, _tmpAuthor, _tmpDescription, _tmpReview, _tmpRating, _tmpStartPage,
              _tmpPageCount, _tmpCurrentPage, _tmpGenre, _tmpPublisher, _tmpYear, _tmpStartDate, _tmpFinishDate,
              _tmpStatus, _tmpIsbn, _tmpIsbn10, _tmpUdc, _tmpCoverUrl, _tmpLanguageCode, _tmpTags, _tmpCollections,
              _tmpDateAdded, _tmpBookType, _tmpEbookProgressPercent, _tmpAudioCurrentMinute, _tmpAudioTotalMinutes,
              _tmpAltIsbns, _tmpServerSyncedAt, _tmpLocalCoverPath, _tmpUserEditedFields, _tmpSeries,
              _tmpSeriesNumber, _tmpSeriesNumberText, _tmpSeriesId, _tmpWorkId, _tmpEditionId, _tmpAvgRating,
              _tmpRatingsCount, _tmpReadersCount, _tmpAgeMin, _tmpTranslators, _tmpCoverType,
              _tmpCompletionDatePrecision)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Every ACTIVE or PAUSED session of any book except bookId becomes CANCELLED. All of them get
   * the same endTime and the same durationSeconds value, not a per-session figure. Sessions of
   * bookId itself keep their status, and when no rows match nothing changes.
   */
  override suspend fun cancelOtherActiveReadingSessions(
    bookId: Int,
    nowMillis: Long,
    durationSeconds: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE reading_sessions SET status = 'CANCELLED', endTime = ?, durationSeconds = ? WHERE bookId != ? AND status IN ('ACTIVE', 'PAUSED')"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, nowMillis)
      _argIndex = 2
      _stmt.bindLong(_argIndex, durationSeconds)
      _argIndex = 3
      _stmt.bindLong(_argIndex, bookId.toLong())
      _stmt.step()
    }
  }

  /**
   * Removes every row of books in one statement. The trailing Unit is the block's result, so the
   * method returns Unit.
   */
  override suspend fun deleteAllBooks(): Unit = performSuspending(__db, false, true) { __connection ->
    val _sql: String = "DELETE FROM books"
    __connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
    Unit
  }

  override suspend fun deleteAllBookNotes(): Unit = performSuspending(__db, false, true) { __connection ->
    val _sql: String = "DELETE FROM book_notes"
    __connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
    Unit
  }

  override suspend fun deleteAllBookEditions(): Unit = performSuspending(__db, false, true) { __connection ->
    val _sql: String = "DELETE FROM book_editions"
    __connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
    Unit
  }

  companion object {
    /**
     * No converter has to be supplied from outside, because this class creates its
     * StringListConverters itself.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
