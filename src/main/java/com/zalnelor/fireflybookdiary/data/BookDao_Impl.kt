package com.zalnelor.fireflybookdiary.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

/**
 * Room data access implementation for books and related diary entities. It holds one prepared
 * adapter per entity and operation. The companion functions run single statements against a
 * connection they are given.
 */
@Suppress("Unchecked type")
public class BookDao_Impl(
  __db: RoomDatabase,
) : BookDao {
  /**
   * One converter instance serves every adapter that stores a string list: tags, collections,
   * alternate ISBNs, edited fields and translators. All of these therefore share one text
   * encoding.
   */
  private val __stringListConverters: StringListConverters = StringListConverters()

  private val __db: RoomDatabase
  private val __insertAdapterOfReadingSession: EntityInsertAdapter<ReadingSession>

  private val __insertAdapterOfBook: EntityInsertAdapter<Book>

  private val __insertAdapterOfReadingLog: EntityInsertAdapter<ReadingLog>

  private val __insertAdapterOfQuote: EntityInsertAdapter<Quote>

  private val __insertAdapterOfBookNote: EntityInsertAdapter<BookNote>

  private val __insertAdapterOfVoiceNote: EntityInsertAdapter<VoiceNote>

  private val __insertAdapterOfOwnedCard: EntityInsertAdapter<OwnedCard>

  private val __insertAdapterOfInventoryPack: EntityInsertAdapter<InventoryPack>

  private
      val __insertAdapterOfRewardEvent: EntityInsertAdapter<com.zalnelor.fireflybookdiary.data.RewardEvent>

  private val __insertAdapterOfBookEdition: EntityInsertAdapter<BookEdition>

  private val __deleteAdapterOfBook: EntityDeleteOrUpdateAdapter<Book>

  private val __deleteAdapterOfQuote: EntityDeleteOrUpdateAdapter<Quote>

  private val __deleteAdapterOfBookNote: EntityDeleteOrUpdateAdapter<BookNote>

  private val __deleteAdapterOfVoiceNote: EntityDeleteOrUpdateAdapter<VoiceNote>

  private val __updateAdapterOfReadingSession: EntityDeleteOrUpdateAdapter<ReadingSession>

  private val __updateAdapterOfBook: EntityDeleteOrUpdateAdapter<Book>

  private val __updateAdapterOfQuote: EntityDeleteOrUpdateAdapter<Quote>

  private val __updateAdapterOfBookNote: EntityDeleteOrUpdateAdapter<BookNote>

  init {
    this.__db = __db
    this.__insertAdapterOfReadingSession = ReadingSessionInsertAdapter()
    this.__insertAdapterOfBook =
        object : EntityInsertAdapter<Book>() {
          // Binding 0 as the id becomes NULL through nullif, so SQLite assigns a new rowid. Any
          // other id replaces the row already holding that id. For example, id = 0 adds a new
          // book, while id = 12 overwrites book 12 in full, including every column the caller left
          // at its default.
          protected override fun createQuery(): String =
              "INSERT OR REPLACE INTO `books` (`id`,`title`,`author`,`description`,`review`,`rating`,`startPage`,`pageCount`,`currentPage`,`genre`,`publisher`,`year`,`startDate`,`finishDate`,`status`,`isbn`,`isbn10`,`udc`,`coverUrl`,`languageCode`,`tags`,`collections`,`dateAdded`,`bookType`,`ebookProgressPercent`,`audioCurrentMinute`,`audioTotalMinutes`,`altIsbns`,`serverSyncedAt`,`localCoverPath`,`userEditedFields`,`series`,`seriesNumber`,`seriesNumberText`,`seriesId`,`workId`,`editionId`,`avgRating`,`ratingsCount`,`readersCount`,`ageMin`,`translators`,`coverType`,`completionDatePrecision`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

          // Each index is the 1-based position of its column in the INSERT list above, 44 in all.
          // Adding or reordering a column means shifting every later index here and in the
          // matching update adapter, which uses the same numbering.
          protected override fun bind(statement: SQLiteStatement, entity: Book) {
            // An id of 0 bound here is what makes nullif produce NULL and triggers a fresh rowid.
            statement.bindLong(index = 1, value = entity.id.toLong())
            statement.bindText(index = 2, value = entity.title)
            statement.bindText(index = 3, value = entity.author)
            // Nullable fields bind NULL rather than a placeholder value, so a missing description
            // stays NULL in the table instead of becoming an empty string.
            val _tmpDescription: String? = entity.description
            if (_tmpDescription == null) {
              statement.bindNull(index = 4)
            } else {
              statement.bindText(index = 4, value = _tmpDescription)
            }
            val _tmpReview: String? = entity.review
            if (_tmpReview == null) {
              statement.bindNull(index = 5)
            } else {
              statement.bindText(index = 5, value = _tmpReview)
            }
            statement.bindLong(index = 6, value = entity.rating.toLong())
            statement.bindLong(index = 7, value = entity.startPage.toLong())
            statement.bindLong(index = 8, value = entity.pageCount.toLong())
            statement.bindLong(index = 9, value = entity.currentPage.toLong())
            val _tmpGenre: String? = entity.genre
            if (_tmpGenre == null) {
              statement.bindNull(index = 10)
            } else {
              statement.bindText(index = 10, value = _tmpGenre)
            }
            val _tmpPublisher: String? = entity.publisher
            if (_tmpPublisher == null) {
              statement.bindNull(index = 11)
            } else {
              statement.bindText(index = 11, value = _tmpPublisher)
            }
            val _tmpYear: Int? = entity.year
            if (_tmpYear == null) {
              statement.bindNull(index = 12)
            } else {
              statement.bindLong(index = 12, value = _tmpYear.toLong())
            }
            val _tmpStartDate: Long? = entity.startDate
            if (_tmpStartDate == null) {
              statement.bindNull(index = 13)
            } else {
              statement.bindLong(index = 13, value = _tmpStartDate)
            }
            val _tmpFinishDate: Long? = entity.finishDate
            if (_tmpFinishDate == null) {
              statement.bindNull(index = 14)
            } else {
              statement.bindLong(index = 14, value = _tmpFinishDate)
            }
            statement.bindText(index = 15, value = entity.status)
            val _tmpIsbn: String? = entity.isbn
            if (_tmpIsbn == null) {
              statement.bindNull(index = 16)
            } else {
              statement.bindText(index = 16, value = _tmpIsbn)
            }
            val _tmpIsbn10: String? = entity.isbn10
            if (_tmpIsbn10 == null) {
              statement.bindNull(index = 17)
            } else {
              statement.bindText(index = 17, value = _tmpIsbn10)
            }
            val _tmpUdc: String? = entity.udc
            if (_tmpUdc == null) {
              statement.bindNull(index = 18)
            } else {
              statement.bindText(index = 18, value = _tmpUdc)
            }
            val _tmpCoverUrl: String? = entity.coverUrl
            if (_tmpCoverUrl == null) {
              statement.bindNull(index = 19)
            } else {
              statement.bindText(index = 19, value = _tmpCoverUrl)
            }
            val _tmpLanguageCode: String? = entity.languageCode
            if (_tmpLanguageCode == null) {
              statement.bindNull(index = 20)
            } else {
              statement.bindText(index = 20, value = _tmpLanguageCode)
            }
            // The list is stored as a single text column. bindText takes a non-null String, so
            // this column is never NULL. Reading it back needs the same converter's inverse.
            statement.bindText(index = 21, value = __stringListConverters.fromStringList(entity.tags))
            statement.bindText(index = 22,
                value = __stringListConverters.fromStringList(entity.collections))
            statement.bindLong(index = 23, value = entity.dateAdded)
            val _tmpBookType: String? = entity.bookType
            if (_tmpBookType == null) {
              statement.bindNull(index = 24)
            } else {
              statement.bindText(index = 24, value = _tmpBookType)
            }
            val _tmpEbookProgressPercent: Double? = entity.ebookProgressPercent
            if (_tmpEbookProgressPercent == null) {
              statement.bindNull(index = 25)
            } else {
              statement.bindDouble(index = 25, value = _tmpEbookProgressPercent)
            }
            statement.bindLong(index = 26, value = entity.audioCurrentMinute.toLong())
            statement.bindLong(index = 27, value = entity.audioTotalMinutes.toLong())
            statement.bindText(index = 28, value = __stringListConverters.fromStringList(entity.altIsbns))
            val _tmpServerSyncedAt: Long? = entity.serverSyncedAt
            if (_tmpServerSyncedAt == null) {
              statement.bindNull(index = 29)
            } else {
              statement.bindLong(index = 29, value = _tmpServerSyncedAt)
            }
            val _tmpLocalCoverPath: String? = entity.localCoverPath
            if (_tmpLocalCoverPath == null) {
              statement.bindNull(index = 30)
            } else {
              statement.bindText(index = 30, value = _tmpLocalCoverPath)
            }
            statement.bindText(index = 31,
                value = __stringListConverters.fromStringList(entity.userEditedFields))
            val _tmpSeries: String? = entity.series
            if (_tmpSeries == null) {
              statement.bindNull(index = 32)
            } else {
              statement.bindText(index = 32, value = _tmpSeries)
            }
            val _tmpSeriesNumber: Int? = entity.seriesNumber
            if (_tmpSeriesNumber == null) {
              statement.bindNull(index = 33)
            } else {
              statement.bindLong(index = 33, value = _tmpSeriesNumber.toLong())
            }
            val _tmpSeriesNumberText: String? = entity.seriesNumberText
            if (_tmpSeriesNumberText == null) {
              statement.bindNull(index = 34)
            } else {
              statement.bindText(index = 34, value = _tmpSeriesNumberText)
            }
            val _tmpSeriesId: String? = entity.seriesId
            if (_tmpSeriesId == null) {
              statement.bindNull(index = 35)
            } else {
              statement.bindText(index = 35, value = _tmpSeriesId)
            }
            val _tmpWorkId: String? = entity.workId
            if (_tmpWorkId == null) {
              statement.bindNull(index = 36)
            } else {
              statement.bindText(index = 36, value = _tmpWorkId)
            }
            val _tmpEditionId: String? = entity.editionId
            if (_tmpEditionId == null) {
              statement.bindNull(index = 37)
            } else {
              statement.bindText(index = 37, value = _tmpEditionId)
            }
            val _tmpAvgRating: Double? = entity.avgRating
            if (_tmpAvgRating == null) {
              statement.bindNull(index = 38)
            } else {
              statement.bindDouble(index = 38, value = _tmpAvgRating)
            }
            statement.bindLong(index = 39, value = entity.ratingsCount.toLong())
            statement.bindLong(index = 40, value = entity.readersCount.toLong())
            val _tmpAgeMin: Int? = entity.ageMin
            if (_tmpAgeMin == null) {
              statement.bindNull(index = 41)
            } else {
              statement.bindLong(index = 41, value = _tmpAgeMin.toLong())
            }
            statement.bindText(index = 42,
                value = __stringListConverters.fromStringList(entity.translators))
            val _tmpCoverType: String? = entity.coverType
            if (_tmpCoverType == null) {
              statement.bindNull(index = 43)
            } else {
              statement.bindText(index = 43, value = _tmpCoverType)
            }
            // completionDatePrecision fills the 44th and last placeholder in the column list. It
            // is non-null text, so it never binds NULL.
            statement.bindText(index = 44, value = entity.completionDatePrecision)
          }
        }
    this.__insertAdapterOfReadingLog = ReadingLogInsertAdapter()
    this.__insertAdapterOfQuote = QuoteInsertAdapter()
    this.__insertAdapterOfBookNote = BookNoteInsertAdapter()
    this.__insertAdapterOfVoiceNote = VoiceNoteInsertAdapter()
    this.__insertAdapterOfOwnedCard = OwnedCardInsertAdapter()
    this.__insertAdapterOfInventoryPack = InventoryPackInsertAdapter()
    this.__insertAdapterOfRewardEvent = RewardEventInsertAdapter()
    this.__insertAdapterOfBookEdition =
        object : EntityInsertAdapter<BookEdition>() {
          // Unlike the books insert, the key is bound as given, without nullif, so the caller must
          // supply the edition id text. A row that conflicts on a unique or primary key is
          // replaced rather than rejected.
          protected override fun createQuery(): String =
              "INSERT OR REPLACE INTO `book_editions` (`editionId`,`workId`,`isbn13`,`isbn10`,`publisher`,`publicationYear`,`pageCount`,`bookType`,`binding`,`coverUrl`,`coverThumb`,`languageCode`,`translator`,`translators`,`ageMin`,`udc`,`source`,`isPrimary`,`createdAt`,`updatedAt`,`cachedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: BookEdition) {
            statement.bindText(index = 1, value = entity.editionId)
            statement.bindText(index = 2, value = entity.workId)
            val _tmpIsbn13: String? = entity.isbn13
            if (_tmpIsbn13 == null) {
              statement.bindNull(index = 3)
            } else {
              statement.bindText(index = 3, value = _tmpIsbn13)
            }
            val _tmpIsbn10: String? = entity.isbn10
            if (_tmpIsbn10 == null) {
              statement.bindNull(index = 4)
            } else {
              statement.bindText(index = 4, value = _tmpIsbn10)
            }
            val _tmpPublisher: String? = entity.publisher
            if (_tmpPublisher == null) {
              statement.bindNull(index = 5)
            } else {
              statement.bindText(index = 5, value = _tmpPublisher)
            }
            val _tmpPublicationYear: Int? = entity.publicationYear
            if (_tmpPublicationYear == null) {
              statement.bindNull(index = 6)
            } else {
              statement.bindLong(index = 6, value = _tmpPublicationYear.toLong())
            }
            val _tmpPageCount: Int? = entity.pageCount
            if (_tmpPageCount == null) {
              statement.bindNull(index = 7)
            } else {
              statement.bindLong(index = 7, value = _tmpPageCount.toLong())
            }
            val _tmpBookType: String? = entity.bookType
            if (_tmpBookType == null) {
              statement.bindNull(index = 8)
            } else {
              statement.bindText(index = 8, value = _tmpBookType)
            }
            val _tmpBinding: String? = entity.binding
            if (_tmpBinding == null) {
              statement.bindNull(index = 9)
            } else {
              statement.bindText(index = 9, value = _tmpBinding)
            }
            val _tmpCoverUrl: String? = entity.coverUrl
            if (_tmpCoverUrl == null) {
              statement.bindNull(index = 10)
            } else {
              statement.bindText(index = 10, value = _tmpCoverUrl)
            }
            val _tmpCoverThumb: String? = entity.coverThumb
            if (_tmpCoverThumb == null) {
              statement.bindNull(index = 11)
            } else {
              statement.bindText(index = 11, value = _tmpCoverThumb)
            }
            val _tmpLanguageCode: String? = entity.languageCode
            if (_tmpLanguageCode == null) {
              statement.bindNull(index = 12)
            } else {
              statement.bindText(index = 12, value = _tmpLanguageCode)
            }
            val _tmpTranslator: String? = entity.translator
            if (_tmpTranslator == null) {
              statement.bindNull(index = 13)
            } else {
              statement.bindText(index = 13, value = _tmpTranslator)
            }
            statement.bindText(index = 14,
                value = __stringListConverters.fromStringList(entity.translators))
            val _tmpAgeMin: Int? = entity.ageMin
            if (_tmpAgeMin == null) {
              statement.bindNull(index = 15)
            } else {
              statement.bindLong(index = 15, value = _tmpAgeMin.toLong())
            }
            val _tmpUdc: String? = entity.udc
            if (_tmpUdc == null) {
              statement.bindNull(index = 16)
            } else {
              statement.bindText(index = 16, value = _tmpUdc)
            }
            val _tmpSource: String? = entity.source
            if (_tmpSource == null) {
              statement.bindNull(index = 17)
            } else {
              statement.bindText(index = 17, value = _tmpSource)
            }
            // SQLite has no boolean storage type, so true is stored as 1 and false as 0. Queries
            // filtering on isPrimary must compare against those integers.
            val _tmpIsPrimary: Int = if (entity.isPrimary) 1 else 0
            statement.bindLong(index = 18, value = _tmpIsPrimary.toLong())
            val _tmpCreatedAt: String? = entity.createdAt
            if (_tmpCreatedAt == null) {
              statement.bindNull(index = 19)
            } else {
              statement.bindText(index = 19, value = _tmpCreatedAt)
            }
            val _tmpUpdatedAt: String? = entity.updatedAt
            if (_tmpUpdatedAt == null) {
              statement.bindNull(index = 20)
            } else {
              statement.bindText(index = 20, value = _tmpUpdatedAt)
            }
            // cachedAt is non-null and is always bound, so every cached edition row carries a
            // timestamp.
            statement.bindLong(index = 21, value = entity.cachedAt)
          }
        }
    this.__deleteAdapterOfBook =
        object : EntityDeleteOrUpdateAdapter<Book>() {
          // Only the id is read from the entity and every other field is ignored, so an object
          // holding just the right id is enough to delete the row. An id with no matching row
          // deletes nothing and raises no error.
          protected override fun createQuery(): String =
              "DELETE FROM `books` WHERE `id` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: Book) {
            statement.bindLong(index = 1, value = entity.id.toLong())
          }
        }
    this.__deleteAdapterOfQuote =
        object : EntityDeleteOrUpdateAdapter<Quote>() {
          protected override fun createQuery(): String =
              "DELETE FROM `quotes` WHERE `id` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: Quote) {
            statement.bindLong(index = 1, value = entity.id.toLong())
          }
        }
    this.__deleteAdapterOfBookNote =
        object : EntityDeleteOrUpdateAdapter<BookNote>() {
          protected override fun createQuery(): String =
              "DELETE FROM `book_notes` WHERE `id` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: BookNote) {
            statement.bindLong(index = 1, value = entity.id.toLong())
          }
        }
    this.__deleteAdapterOfVoiceNote =
        object : EntityDeleteOrUpdateAdapter<VoiceNote>() {
          protected override fun createQuery(): String =
              "DELETE FROM `voice_notes` WHERE `id` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: VoiceNote) {
            statement.bindLong(index = 1, value = entity.id.toLong())
          }
        }
    this.__updateAdapterOfReadingSession = ReadingSessionUpdateAdapter()
    this.__updateAdapterOfBook =
        object : EntityDeleteOrUpdateAdapter<Book>() {
          // The id appears in both SET and WHERE, and both take entity.id, so an update never
          // changes a book's key. An entity whose id matches no row updates nothing and raises no
          // error. OR ABORT means a constraint violation cancels this statement and undoes only
          // its own changes.
          protected override fun createQuery(): String =
              "UPDATE OR ABORT `books` SET `id` = ?,`title` = ?,`author` = ?,`description` = ?,`review` = ?,`rating` = ?,`startPage` = ?,`pageCount` = ?,`currentPage` = ?,`genre` = ?,`publisher` = ?,`year` = ?,`startDate` = ?,`finishDate` = ?,`status` = ?,`isbn` = ?,`isbn10` = ?,`udc` = ?,`coverUrl` = ?,`languageCode` = ?,`tags` = ?,`collections` = ?,`dateAdded` = ?,`bookType` = ?,`ebookProgressPercent` = ?,`audioCurrentMinute` = ?,`audioTotalMinutes` = ?,`altIsbns` = ?,`serverSyncedAt` = ?,`localCoverPath` = ?,`userEditedFields` = ?,`series` = ?,`seriesNumber` = ?,`seriesNumberText` = ?,`seriesId` = ?,`workId` = ?,`editionId` = ?,`avgRating` = ?,`ratingsCount` = ?,`readersCount` = ?,`ageMin` = ?,`translators` = ?,`coverType` = ?,`completionDatePrecision` = ? WHERE `id` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: Book) {
            statement.bindLong(index = 1, value = entity.id.toLong())
            statement.bindText(index = 2, value = entity.title)
            statement.bindText(index = 3, value = entity.author)
            val _tmpDescription: String? = entity.description
            if (_tmpDescription == null) {
              statement.bindNull(index = 4)
            } else {
              statement.bindText(index = 4, value = _tmpDescription)
            }
            val _tmpReview: String? = entity.review
            if (_tmpReview == null) {
              statement.bindNull(index = 5)
            } else {
              statement.bindText(index = 5, value = _tmpReview)
            }
            statement.bindLong(index = 6, value = entity.rating.toLong())
            statement.bindLong(index = 7, value = entity.startPage.toLong())
            statement.bindLong(index = 8, value = entity.pageCount.toLong())
            statement.bindLong(index = 9, value = entity.currentPage.toLong())
            val _tmpGenre: String? = entity.genre
            if (_tmpGenre == null) {
              statement.bindNull(index = 10)
            } else {
              statement.bindText(index = 10, value = _tmpGenre)
            }
            val _tmpPublisher: String? = entity.publisher
            if (_tmpPublisher == null) {
              statement.bindNull(index = 11)
            } else {
              statement.bindText(index = 11, value = _tmpPublisher)
            }
            val _tmpYear: Int? = entity.year
            if (_tmpYear == null) {
              statement.bindNull(index = 12)
            } else {
              statement.bindLong(index = 12, value = _tmpYear.toLong())
            }
            val _tmpStartDate: Long? = entity.startDate
            if (_tmpStartDate == null) {
              statement.bindNull(index = 13)
            } else {
              statement.bindLong(index = 13, value = _tmpStartDate)
            }
            val _tmpFinishDate: Long? = entity.finishDate
            if (_tmpFinishDate == null) {
              statement.bindNull(index = 14)
            } else {
              statement.bindLong(index = 14, value = _tmpFinishDate)
            }
            // status is bound as plain text and is never NULL. The session queries below match the
            // literal 'FINISHED' exactly, so case matters.
            statement.bindText(index = 15, value = entity.status)
            val _tmpIsbn: String? = entity.isbn
            if (_tmpIsbn == null) {
              statement.bindNull(index = 16)
            } else {
              statement.bindText(index = 16, value = _tmpIsbn)
            }
            val _tmpIsbn10: String? = entity.isbn10
            if (_tmpIsbn10 == null) {
              statement.bindNull(index = 17)
            } else {
              statement.bindText(index = 17, value = _tmpIsbn10)
            }
            val _tmpUdc: String? = entity.udc
            if (_tmpUdc == null) {
              statement.bindNull(index = 18)
            } else {
              statement.bindText(index = 18, value = _tmpUdc)
            }
            val _tmpCoverUrl: String? = entity.coverUrl
            if (_tmpCoverUrl == null) {
              statement.bindNull(index = 19)
            } else {
              statement.bindText(index = 19, value = _tmpCoverUrl)
            }
            val _tmpLanguageCode: String? = entity.languageCode
            if (_tmpLanguageCode == null) {
              statement.bindNull(index = 20)
            } else {
              statement.bindText(index = 20, value = _tmpLanguageCode)
            }
            // Lists in the update path use the same converter as the insert, so a book written by
            // either path reads back the same way.
            statement.bindText(index = 21, value = __stringListConverters.fromStringList(entity.tags))
            statement.bindText(index = 22,
                value = __stringListConverters.fromStringList(entity.collections))
            statement.bindLong(index = 23, value = entity.dateAdded)
            val _tmpBookType: String? = entity.bookType
            if (_tmpBookType == null) {
              statement.bindNull(index = 24)
            } else {
              statement.bindText(index = 24, value = _tmpBookType)
            }
            val _tmpEbookProgressPercent: Double? = entity.ebookProgressPercent
            if (_tmpEbookProgressPercent == null) {
              statement.bindNull(index = 25)
            } else {
              statement.bindDouble(index = 25, value = _tmpEbookProgressPercent)
            }
            statement.bindLong(index = 26, value = entity.audioCurrentMinute.toLong())
            statement.bindLong(index = 27, value = entity.audioTotalMinutes.toLong())
            statement.bindText(index = 28, value = __stringListConverters.fromStringList(entity.altIsbns))
            val _tmpServerSyncedAt: Long? = entity.serverSyncedAt
            if (_tmpServerSyncedAt == null) {
              statement.bindNull(index = 29)
            } else {
              statement.bindLong(index = 29, value = _tmpServerSyncedAt)
            }
            val _tmpLocalCoverPath: String? = entity.localCoverPath
            if (_tmpLocalCoverPath == null) {
              statement.bindNull(index = 30)
            } else {
              statement.bindText(index = 30, value = _tmpLocalCoverPath)
            }
            statement.bindText(index = 31,
                value = __stringListConverters.fromStringList(entity.userEditedFields))
            val _tmpSeries: String? = entity.series
            if (_tmpSeries == null) {
              statement.bindNull(index = 32)
            } else {
              statement.bindText(index = 32, value = _tmpSeries)
            }
            val _tmpSeriesNumber: Int? = entity.seriesNumber
            if (_tmpSeriesNumber == null) {
              statement.bindNull(index = 33)
            } else {
              statement.bindLong(index = 33, value = _tmpSeriesNumber.toLong())
            }
            val _tmpSeriesNumberText: String? = entity.seriesNumberText
            if (_tmpSeriesNumberText == null) {
              statement.bindNull(index = 34)
            } else {
              statement.bindText(index = 34, value = _tmpSeriesNumberText)
            }
            val _tmpSeriesId: String? = entity.seriesId
            if (_tmpSeriesId == null) {
              statement.bindNull(index = 35)
            } else {
              statement.bindText(index = 35, value = _tmpSeriesId)
            }
            val _tmpWorkId: String? = entity.workId
            if (_tmpWorkId == null) {
              statement.bindNull(index = 36)
            } else {
              statement.bindText(index = 36, value = _tmpWorkId)
            }
            val _tmpEditionId: String? = entity.editionId
            if (_tmpEditionId == null) {
              statement.bindNull(index = 37)
            } else {
              statement.bindText(index = 37, value = _tmpEditionId)
            }
            val _tmpAvgRating: Double? = entity.avgRating
            if (_tmpAvgRating == null) {
              statement.bindNull(index = 38)
            } else {
              statement.bindDouble(index = 38, value = _tmpAvgRating)
            }
            statement.bindLong(index = 39, value = entity.ratingsCount.toLong())
            statement.bindLong(index = 40, value = entity.readersCount.toLong())
            val _tmpAgeMin: Int? = entity.ageMin
            if (_tmpAgeMin == null) {
              statement.bindNull(index = 41)
            } else {
              statement.bindLong(index = 41, value = _tmpAgeMin.toLong())
            }
            statement.bindText(index = 42,
                value = __stringListConverters.fromStringList(entity.translators))
            val _tmpCoverType: String? = entity.coverType
            if (_tmpCoverType == null) {
              statement.bindNull(index = 43)
            } else {
              statement.bindText(index = 43, value = _tmpCoverType)
            }
            statement.bindText(index = 44, value = entity.completionDatePrecision)
            // Index 45 feeds the WHERE clause. It must carry the same id as index 1, or the update
            // would move the row to a new key.
            statement.bindLong(index = 45, value = entity.id.toLong())
          }
        }
    this.__updateAdapterOfQuote =
        object : EntityDeleteOrUpdateAdapter<Quote>() {
          // Same pattern as the book update: index 5 repeats the id for the WHERE clause, so a
          // quote keeps its key.
          protected override fun createQuery(): String =
              "UPDATE OR ABORT `quotes` SET `id` = ?,`bookId` = ?,`text` = ?,`page` = ? WHERE `id` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: Quote) {
            statement.bindLong(index = 1, value = entity.id.toLong())
            statement.bindLong(index = 2, value = entity.bookId.toLong())
            statement.bindText(index = 3, value = entity.text)
            // A quote without a page number stores NULL, which keeps "no page" distinct from page
            // 0.
            val _tmpPage: Int? = entity.page
            if (_tmpPage == null) {
              statement.bindNull(index = 4)
            } else {
              statement.bindLong(index = 4, value = _tmpPage.toLong())
            }
            statement.bindLong(index = 5, value = entity.id.toLong())
          }
        }
    this.__updateAdapterOfBookNote =
        object : EntityDeleteOrUpdateAdapter<BookNote>() {
          protected override fun createQuery(): String =
              "UPDATE OR ABORT `book_notes` SET `id` = ?,`bookId` = ?,`pageNumber` = ?,`noteText` = ?,`date` = ? WHERE `id` = ?"

          // Index 6 repeats the id for the WHERE clause. pageNumber, unlike a quote's page, is
          // never NULL.
          protected override fun bind(statement: SQLiteStatement, entity: BookNote) {
            statement.bindLong(index = 1, value = entity.id.toLong())
            statement.bindLong(index = 2, value = entity.bookId.toLong())
            statement.bindLong(index = 3, value = entity.pageNumber.toLong())
            statement.bindText(index = 4, value = entity.noteText)
            statement.bindLong(index = 5, value = entity.date)
            statement.bindLong(index = 6, value = entity.id.toLong())
          }
        }
  }

  public companion object {
    /**
     * No converter has to be supplied from outside, because the string list converter is created
     * directly in this class.
     */
    public val requiredConverters: List<KClass<*>>
      get() = emptyList<KClass<*>>()

    /**
     * Returns one book's logs, oldest first, and an empty list when the book has none. With SELECT
     * *, column positions are looked up by name, and getColumnIndexOrThrow throws if the table
     * lacks any of these columns.
     */
    private fun getLogsForBookOnce(bookId: Int, _connection: SQLiteConnection): List<ReadingLog> {
      val _sql: String = "SELECT * FROM reading_logs WHERE bookId = ? ORDER BY date ASC"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, bookId.toLong())
        _argIndex = 1
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfBookId: Int = getColumnIndexOrThrow(_stmt, "bookId")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfPagesRead: Int = getColumnIndexOrThrow(_stmt, "pagesRead")
        val _columnIndexOfDurationSeconds: Int = getColumnIndexOrThrow(_stmt, "durationSeconds")
        val _columnIndexOfXpAwarded: Int = getColumnIndexOrThrow(_stmt, "xpAwarded")
        val _result: MutableList<ReadingLog> = mutableListOf()
        while (_stmt.step()) {
          val _item: ReadingLog
          val _tmpId: Int
          // Values are read as 64-bit integers and narrowed with toInt, so a stored value outside
          // the Int range would wrap.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpBookId: Int
          _tmpBookId = _stmt.getLong(_columnIndexOfBookId).toInt()
          val _tmpDate: Long
          _tmpDate = _stmt.getLong(_columnIndexOfDate)
          val _tmpPagesRead: Int
          _tmpPagesRead = _stmt.getLong(_columnIndexOfPagesRead).toInt()
          // A NULL duration becomes null rather than 0, so "not recorded" stays distinct from
          // "zero seconds".
          val _tmpDurationSeconds: Long?
          if (_stmt.isNull(_columnIndexOfDurationSeconds)) {
            _tmpDurationSeconds = null
          } else {
            _tmpDurationSeconds = _stmt.getLong(_columnIndexOfDurationSeconds)
          }
          val _tmpXpAwarded: Int
          _tmpXpAwarded = _stmt.getLong(_columnIndexOfXpAwarded).toInt()
          _item = ReadingLog(id = _tmpId, bookId = _tmpBookId, date = _tmpDate,
              pagesRead = _tmpPagesRead, durationSeconds = _tmpDurationSeconds, xpAwarded =
              _tmpXpAwarded)
          _result.add(_item)
        }
        return _result
      } finally {
        // Closing in finally releases the statement even when a read or the ReadingLog constructor
        // throws.
        _stmt.close()
      }
    }

    /**
     * Yields one row per book that has at least one finished session with an end time. Books with
     * no such session are absent from the list rather than present with a zero.
     */
    private fun getLastFinishedSessionPerBookOnce(_connection: SQLiteConnection):
        List<LastSessionPerBook> {
      val _sql: String =
          """
              |
              |        SELECT bookId, MAX(endedAt) AS lastSessionAt
              |        FROM reading_sessions
              |        WHERE status = 'FINISHED'
              |          AND endedAt IS NOT NULL
              |        GROUP BY bookId
              |    
              """.trimMargin()
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // These fixed positions follow the SELECT order, bookId first and lastSessionAt second.
        // Reordering the SELECT columns would swap the values silently.
        val _columnIndexOfBookId: Int = 0
        val _columnIndexOfLastSessionAt: Int = 1
        val _result: MutableList<LastSessionPerBook> = mutableListOf()
        while (_stmt.step()) {
          val _item: LastSessionPerBook
          val _tmpBookId: Int
          _tmpBookId = _stmt.getLong(_columnIndexOfBookId).toInt()
          val _tmpLastSessionAt: Long
          // The endedAt IS NOT NULL filter guarantees every group has a non-null maximum. Without
          // it, a book whose only finished sessions lack an end time would yield NULL here, which
          // getLong reads as 0.
          _tmpLastSessionAt = _stmt.getLong(_columnIndexOfLastSessionAt)
          _item = LastSessionPerBook(bookId = _tmpBookId, lastSessionAt = _tmpLastSessionAt)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Removes every reward event row. The DELETE produces no result rows, so a single step
     * executes it completely.
     */
    private fun deleteAllRewardEventsOnce(_connection: SQLiteConnection) {
      val _sql: String = "DELETE FROM reward_events"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Companion functions have no enclosing DAO instance, so the DAO is passed in explicitly to
     * reach its private adapters. A note whose id matches no row updates nothing.
     */
    private fun updateBookNoteOnce(this__: BookDao_Impl, note: BookNote,
        _connection: SQLiteConnection) {
      // The handle call runs the UPDATE for this note's id. If no row matches, the table is left
      // unchanged.
      this__.__updateAdapterOfBookNote.handle(_connection, note)
    }

    /**
     * Each quote in the list is written with the same prepared insert, so an empty list writes
     * nothing.
     */
    private fun insertQuotesOnce(this__: BookDao_Impl, quotes: List<Quote>,
        _connection: SQLiteConnection) {
      this__.__insertAdapterOfQuote.insert(_connection, quotes)
    }

    /**
     * Clears the whole book_notes table, not just one book's notes.
     */
    private fun deleteAllBookNotesOnce(_connection: SQLiteConnection) {
      val _sql: String = "DELETE FROM book_notes"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Sums come from reading_logs within a half-open range. For example, start = 1000 and end =
     * 2000 include a log dated 1000 but exclude one dated 2000. Adjacent ranges sharing a boundary
     * therefore never count a log twice. The durationSeconds > 0 test drops zero durations and
     * also NULL ones, because a comparison with NULL is never true.
     */
    private fun getSessionDurationsBetweenOnce(start: Long, end: Long,
        _connection: SQLiteConnection): List<Long> {
      val _sql: String =
          """
              |
              |    SELECT durationSeconds
              |    FROM reading_logs
              |    WHERE date >= ? AND date < ?
              |      AND durationSeconds > 0
              |    
              """.trimMargin()
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, start)
        _argIndex = 2
        _stmt.bindLong(_argIndex, end)
        val _result: MutableList<Long> = mutableListOf()
        while (_stmt.step()) {
          val _item: Long
          // The query selects a single column, so position 0 is the only one. Rows with NULL are
          // already excluded by the WHERE clause.
          _item = _stmt.getLong(0)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Returns the rowid that SQLite assigned to the inserted voice note, so callers can refer to
     * the new row.
     */
    private fun insertVoiceNoteOnce(this__: BookDao_Impl, note: VoiceNote,
        _connection: SQLiteConnection): Long {
      // The value comes from the connection after this insert, so it reflects this note only and
      // not an earlier one.
      val _result: Long = this__.__insertAdapterOfVoiceNote.insertAndReturnId(_connection, note)
      return _result
    }

    /**
     * Only the note's id decides which row is removed. Other fields in the passed object do not
     * matter.
     */
    private fun deleteVoiceNoteOnce(this__: BookDao_Impl, note: VoiceNote,
        _connection: SQLiteConnection) {
      this__.__deleteAdapterOfVoiceNote.handle(_connection, note)
    }

    /**
     * Editions go through the INSERT OR REPLACE adapter, so restoring a backup overwrites any
     * cached edition with the same key instead of failing.
     */
    private fun insertBookEditionsFromBackupOnce(this__: BookDao_Impl,
        editions: List<BookEdition>, _connection: SQLiteConnection) {
      // An empty edition list leaves book_editions untouched.
      this__.__insertAdapterOfBookEdition.insert(_connection, editions)
    }

    /**
     * SUM over no rows gives NULL, and COALESCE turns that into 0. For example, no finished
     * sessions gives 0, and two finished sessions of 600 and 900 seconds give 1500. SUM skips
     * sessions whose duration is NULL.
     */
    private fun getTotalReadingSessionSecondsOnce(_connection: SQLiteConnection): Long {
      val _sql: String =
          "SELECT COALESCE(SUM(durationSeconds), 0) FROM reading_sessions WHERE status = 'FINISHED'"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Long
        // An aggregate without GROUP BY always returns exactly one row, so the else branch only
        // guards against a step that finds none.
        if (_stmt.step()) {
          _result = _stmt.getLong(0)
        } else {
          _result = 0L
        }
        return _result
      } finally {
        _stmt.close()
      }
    }
  }
}
