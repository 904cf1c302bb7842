package com.zalnelor.fireflybookdiary.data

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zalnelor.fireflybookdiary.data.cards.InventoryPack
import com.zalnelor.fireflybookdiary.data.cards.OwnedCard
import com.zalnelor.fireflybookdiary.data.cards.RewardEvent
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Room data access implementation for books and related diary entities. It holds one prepared
 * adapter per entity and operation. The private helper functions run single statements against a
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
      val __insertAdapterOfRewardEvent: EntityInsertAdapter<RewardEvent>

  private val __insertAdapterOfBookEdition: EntityInsertAdapter<BookEdition>

  private val __deleteAdapterOfBook: EntityDeleteOrUpdateAdapter<Book>

  private val __deleteAdapterOfQuote: EntityDeleteOrUpdateAdapter<Quote>

  private val __deleteAdapterOfBookNote: EntityDeleteOrUpdateAdapter<BookNote>

  private val __deleteAdapterOfVoiceNote: EntityDeleteOrUpdateAdapter<VoiceNote>

  private val __deleteAdapterOfReadingLog: EntityDeleteOrUpdateAdapter<ReadingLog>

  private val __updateAdapterOfReadingSession: EntityDeleteOrUpdateAdapter<ReadingSession>

  private val __updateAdapterOfBook: EntityDeleteOrUpdateAdapter<Book>

  private val __updateAdapterOfQuote: EntityDeleteOrUpdateAdapter<Quote>

  private val __updateAdapterOfBookNote: EntityDeleteOrUpdateAdapter<BookNote>

  init {
    this.__db = __db
    this.__insertAdapterOfReadingSession =
        object : EntityInsertAdapter<ReadingSession>() {
            /**
             * nullif turns an id of 0 into NULL, so SQLite assigns a fresh key. INSERT OR REPLACE deletes
             * and rewrites any row that already holds a nonzero id.
             */
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `reading_sessions` (`id`,`bookId`,`startedAt`,`endedAt`,`startPage`,`endPage`,`bookFormat`,`progressKind`,`startProgressValue`,`endProgressValue`,`durationSeconds`,`pauseCount`,`workId`,`editionId`,`status`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: ReadingSession) {
              // Index 1 feeds nullif, so an id of 0 here means a new row.
              statement.bindLong(1, entity.id)
              statement.bindLong(2, entity.bookId.toLong())
              statement.bindLong(3, entity.startedAt)
              // Absent optional fields are bound as SQL NULL rather than skipped, which keeps the later
              // indexes aligned.
              val _tmpEndedAt: Long? = entity.endedAt
              if (_tmpEndedAt == null) {
                statement.bindNull(4)
              } else {
                statement.bindLong(4, _tmpEndedAt)
              }
              statement.bindLong(5, entity.startPage.toLong())
              val _tmpEndPage: Int? = entity.endPage
              if (_tmpEndPage == null) {
                statement.bindNull(6)
              } else {
                statement.bindLong(6, _tmpEndPage.toLong())
              }
              val _tmpBookFormat: String? = entity.bookFormat
              if (_tmpBookFormat == null) {
                statement.bindNull(7)
              } else {
                statement.bindText(7, _tmpBookFormat)
              }
              statement.bindText(8, entity.progressKind)
              val _tmpStartProgressValue: Double? = entity.startProgressValue
              if (_tmpStartProgressValue == null) {
                statement.bindNull(9)
              } else {
                statement.bindDouble(9, _tmpStartProgressValue)
              }
              val _tmpEndProgressValue: Double? = entity.endProgressValue
              if (_tmpEndProgressValue == null) {
                statement.bindNull(10)
              } else {
                statement.bindDouble(10, _tmpEndProgressValue)
              }
              statement.bindLong(11, entity.durationSeconds)
              statement.bindLong(12, entity.pauseCount.toLong())
              val _tmpWorkId: String? = entity.workId
              if (_tmpWorkId == null) {
                statement.bindNull(13)
              } else {
                statement.bindText(13, _tmpWorkId)
              }
              val _tmpEditionId: String? = entity.editionId
              if (_tmpEditionId == null) {
                statement.bindNull(14)
              } else {
                statement.bindText(14, _tmpEditionId)
              }
              statement.bindText(15, entity.status)
              statement.bindLong(16, entity.createdAt)
              statement.bindLong(17, entity.updatedAt)
            }
        }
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
    this.__insertAdapterOfReadingLog =
        object : EntityInsertAdapter<ReadingLog>() {
            /**
             * nullif turns an id of 0 into NULL, letting SQLite pick a new key. A nonzero id already present
             * replaces that row whole and discards its old values.
             */
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `reading_logs` (`id`,`bookId`,`date`,`pagesRead`,`durationSeconds`,`bookFormat`,`progressKind`,`startProgressValue`,`endProgressValue`,`sessionNote`,`sessionMood`,`sessionTimeOfDay`,`sessionPlace`,`sessionRemembered`,`sessionFavoriteMoment`,`workId`,`editionId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: ReadingLog) {
              statement.bindLong(1, entity.id.toLong())
              statement.bindLong(2, entity.bookId.toLong())
              statement.bindLong(3, entity.date)
              statement.bindLong(4, entity.pagesRead.toLong())
              statement.bindLong(5, entity.durationSeconds)
              // Each optional value below binds NULL when absent, so the column reads back as null rather
              // than as an empty string or zero.
              val _tmpBookFormat: String? = entity.bookFormat
              if (_tmpBookFormat == null) {
                statement.bindNull(6)
              } else {
                statement.bindText(6, _tmpBookFormat)
              }
              // progressKind is required and is always bound as text.
              statement.bindText(7, entity.progressKind)
              val _tmpStartProgressValue: Double? = entity.startProgressValue
              if (_tmpStartProgressValue == null) {
                statement.bindNull(8)
              } else {
                statement.bindDouble(8, _tmpStartProgressValue)
              }
              val _tmpEndProgressValue: Double? = entity.endProgressValue
              if (_tmpEndProgressValue == null) {
                statement.bindNull(9)
              } else {
                statement.bindDouble(9, _tmpEndProgressValue)
              }
              val _tmpSessionNote: String? = entity.sessionNote
              if (_tmpSessionNote == null) {
                statement.bindNull(10)
              } else {
                statement.bindText(10, _tmpSessionNote)
              }
              val _tmpSessionMood: String? = entity.sessionMood
              if (_tmpSessionMood == null) {
                statement.bindNull(11)
              } else {
                statement.bindText(11, _tmpSessionMood)
              }
              val _tmpSessionTimeOfDay: String? = entity.sessionTimeOfDay
              if (_tmpSessionTimeOfDay == null) {
                statement.bindNull(12)
              } else {
                statement.bindText(12, _tmpSessionTimeOfDay)
              }
              val _tmpSessionPlace: String? = entity.sessionPlace
              if (_tmpSessionPlace == null) {
                statement.bindNull(13)
              } else {
                statement.bindText(13, _tmpSessionPlace)
              }
              val _tmpSessionRemembered: String? = entity.sessionRemembered
              if (_tmpSessionRemembered == null) {
                statement.bindNull(14)
              } else {
                statement.bindText(14, _tmpSessionRemembered)
              }
              val _tmpSessionFavoriteMoment: String? = entity.sessionFavoriteMoment
              if (_tmpSessionFavoriteMoment == null) {
                statement.bindNull(15)
              } else {
                statement.bindText(15, _tmpSessionFavoriteMoment)
              }
              val _tmpWorkId: String? = entity.workId
              if (_tmpWorkId == null) {
                statement.bindNull(16)
              } else {
                statement.bindText(16, _tmpWorkId)
              }
              val _tmpEditionId: String? = entity.editionId
              if (_tmpEditionId == null) {
                statement.bindNull(17)
              } else {
                statement.bindText(17, _tmpEditionId)
              }
            }
        }
    this.__insertAdapterOfQuote =
        object : EntityInsertAdapter<Quote>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `quotes` (`id`,`bookId`,`sessionId`,`text`,`page`,`note`,`isFavorite`,`dateAdded`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: Quote) {
              statement.bindLong(1, entity.id.toLong())
              statement.bindLong(2, entity.bookId.toLong())
              // A null sessionId is stored as NULL, not as 0.
              val _tmpSessionId: Long? = entity.sessionId
              if (_tmpSessionId == null) {
                statement.bindNull(3)
              } else {
                statement.bindLong(3, _tmpSessionId)
              }
              statement.bindText(4, entity.text)
              val _tmpPage: Int? = entity.page
              if (_tmpPage == null) {
                statement.bindNull(5)
              } else {
                statement.bindLong(5, _tmpPage.toLong())
              }
              val _tmpNote: String? = entity.note
              if (_tmpNote == null) {
                statement.bindNull(6)
              } else {
                statement.bindText(6, _tmpNote)
              }
              // Stored as 1 for true and 0 for false.
              val _tmp: Int = if (entity.isFavorite) 1 else 0
              statement.bindLong(7, _tmp.toLong())
              statement.bindLong(8, entity.dateAdded)
            }
        }
    this.__insertAdapterOfBookNote =
        object : EntityInsertAdapter<BookNote>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `book_notes` (`id`,`bookId`,`title`,`text`,`createdAt`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: BookNote) {
              statement.bindLong(1, entity.id.toLong())
              statement.bindLong(2, entity.bookId.toLong())
              statement.bindText(3, entity.title)
              statement.bindText(4, entity.text)
              statement.bindLong(5, entity.createdAt)
              statement.bindLong(6, entity.updatedAt)
            }
        }
    this.__insertAdapterOfVoiceNote =
        object : EntityInsertAdapter<VoiceNote>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `voice_notes` (`id`,`bookId`,`filePath`,`durationSeconds`,`dateAdded`) VALUES (nullif(?, 0),?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: VoiceNote) {
              statement.bindLong(1, entity.id.toLong())
              statement.bindLong(2, entity.bookId.toLong())
              statement.bindText(3, entity.filePath)
              // durationSeconds is an Int here, so it is widened for bindLong.
              statement.bindLong(4, entity.durationSeconds.toLong())
              statement.bindLong(5, entity.dateAdded)
            }
        }
    this.__insertAdapterOfOwnedCard =
        object : EntityInsertAdapter<OwnedCard>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `owned_cards` (`id`,`cardId`,`obtainedAt`,`sourceType`,`sourceRef`,`isNew`,`duplicateCount`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: OwnedCard) {
              statement.bindLong(1, entity.id)
              statement.bindText(2, entity.cardId)
              statement.bindLong(3, entity.obtainedAt)
              statement.bindText(4, entity.sourceType)
              val _tmpSourceRef: String? = entity.sourceRef
              if (_tmpSourceRef == null) {
                statement.bindNull(5)
              } else {
                statement.bindText(5, _tmpSourceRef)
              }
              // isNew is kept as 1 or 0.
              val _tmp: Int = if (entity.isNew) 1 else 0
              statement.bindLong(6, _tmp.toLong())
              statement.bindLong(7, entity.duplicateCount.toLong())
            }
        }
    this.__insertAdapterOfInventoryPack =
        object : EntityInsertAdapter<InventoryPack>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `inventory_packs` (`id`,`packType`,`sourceType`,`sourceRef`,`grantedAt`,`openedAt`) VALUES (nullif(?, 0),?,?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: InventoryPack) {
              statement.bindLong(1, entity.id)
              statement.bindText(2, entity.packType)
              statement.bindText(3, entity.sourceType)
              // sourceRef may be absent, while packType and sourceType are always bound.
              val _tmpSourceRef: String? = entity.sourceRef
              if (_tmpSourceRef == null) {
                statement.bindNull(4)
              } else {
                statement.bindText(4, _tmpSourceRef)
              }
              statement.bindLong(5, entity.grantedAt)
              // A null openedAt is stored as NULL, which is distinct from a timestamp of 0.
              val _tmpOpenedAt: Long? = entity.openedAt
              if (_tmpOpenedAt == null) {
                statement.bindNull(6)
              } else {
                statement.bindLong(6, _tmpOpenedAt)
              }
            }
        }
    this.__insertAdapterOfRewardEvent =
        object : EntityInsertAdapter<RewardEvent>() {
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `reward_events` (`id`,`type`,`payloadJson`,`createdAt`,`presentedAt`) VALUES (nullif(?, 0),?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: RewardEvent) {
              statement.bindLong(1, entity.id)
              statement.bindText(2, entity.type)
              statement.bindText(3, entity.payloadJson)
              statement.bindLong(4, entity.createdAt)
              // presentedAt is stored as NULL until it is set, which is distinct from a 0 timestamp.
              val _tmpPresentedAt: Long? = entity.presentedAt
              if (_tmpPresentedAt == null) {
                statement.bindNull(5)
              } else {
                statement.bindLong(5, _tmpPresentedAt)
              }
            }
        }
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
    this.__deleteAdapterOfReadingLog = object : EntityDeleteOrUpdateAdapter<ReadingLog>() {
      // Deletes match only on the key. Every other field of the passed entity is ignored, and a
      // key with no row deletes nothing.
      protected override fun createQuery(): String = "DELETE FROM `reading_logs` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ReadingLog) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfReadingSession =
        object : EntityDeleteOrUpdateAdapter<ReadingSession>() {
            /**
             * OR ABORT stops the statement on a constraint failure and undoes its changes. id is set to the
             * same value the WHERE clause matches, so it never changes.
             */
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `reading_sessions` SET `id` = ?,`bookId` = ?,`startedAt` = ?,`endedAt` = ?,`startPage` = ?,`endPage` = ?,`bookFormat` = ?,`progressKind` = ?,`startProgressValue` = ?,`endProgressValue` = ?,`durationSeconds` = ?,`pauseCount` = ?,`workId` = ?,`editionId` = ?,`status` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: ReadingSession) {
              statement.bindLong(1, entity.id)
              statement.bindLong(2, entity.bookId.toLong())
              statement.bindLong(3, entity.startedAt)
              val _tmpEndedAt: Long? = entity.endedAt
              if (_tmpEndedAt == null) {
                statement.bindNull(4)
              } else {
                statement.bindLong(4, _tmpEndedAt)
              }
              // bindLong takes a Long, so Int fields are widened without loss.
              statement.bindLong(5, entity.startPage.toLong())
              val _tmpEndPage: Int? = entity.endPage
              if (_tmpEndPage == null) {
                statement.bindNull(6)
              } else {
                statement.bindLong(6, _tmpEndPage.toLong())
              }
              val _tmpBookFormat: String? = entity.bookFormat
              if (_tmpBookFormat == null) {
                statement.bindNull(7)
              } else {
                statement.bindText(7, _tmpBookFormat)
              }
              statement.bindText(8, entity.progressKind)
              val _tmpStartProgressValue: Double? = entity.startProgressValue
              if (_tmpStartProgressValue == null) {
                statement.bindNull(9)
              } else {
                statement.bindDouble(9, _tmpStartProgressValue)
              }
              val _tmpEndProgressValue: Double? = entity.endProgressValue
              if (_tmpEndProgressValue == null) {
                statement.bindNull(10)
              } else {
                statement.bindDouble(10, _tmpEndProgressValue)
              }
              statement.bindLong(11, entity.durationSeconds)
              statement.bindLong(12, entity.pauseCount.toLong())
              val _tmpWorkId: String? = entity.workId
              if (_tmpWorkId == null) {
                statement.bindNull(13)
              } else {
                statement.bindText(13, _tmpWorkId)
              }
              val _tmpEditionId: String? = entity.editionId
              if (_tmpEditionId == null) {
                statement.bindNull(14)
              } else {
                statement.bindText(14, _tmpEditionId)
              }
              statement.bindText(15, entity.status)
              statement.bindLong(16, entity.createdAt)
              statement.bindLong(17, entity.updatedAt)
              // Index 18 is the WHERE id, bound from the same entity.id as index 1.
              statement.bindLong(18, entity.id)
            }
        }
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
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `quotes` SET `id` = ?,`bookId` = ?,`sessionId` = ?,`text` = ?,`page` = ?,`note` = ?,`isFavorite` = ?,`dateAdded` = ? WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: Quote) {
              statement.bindLong(1, entity.id.toLong())
              statement.bindLong(2, entity.bookId.toLong())
              val _tmpSessionId: Long? = entity.sessionId
              if (_tmpSessionId == null) {
                statement.bindNull(3)
              } else {
                statement.bindLong(3, _tmpSessionId)
              }
              statement.bindText(4, entity.text)
              val _tmpPage: Int? = entity.page
              if (_tmpPage == null) {
                statement.bindNull(5)
              } else {
                statement.bindLong(5, _tmpPage.toLong())
              }
              val _tmpNote: String? = entity.note
              if (_tmpNote == null) {
                statement.bindNull(6)
              } else {
                statement.bindText(6, _tmpNote)
              }
              // SQLite has no boolean type, so isFavorite is stored as 1 or 0.
              val _tmp: Int = if (entity.isFavorite) 1 else 0
              statement.bindLong(7, _tmp.toLong())
              statement.bindLong(8, entity.dateAdded)
              // Binds the WHERE id. It repeats index 1, so the id itself never changes.
              statement.bindLong(9, entity.id.toLong())
            }
        }
    this.__updateAdapterOfBookNote =
        object : EntityDeleteOrUpdateAdapter<BookNote>() {
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `book_notes` SET `id` = ?,`bookId` = ?,`title` = ?,`text` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: BookNote) {
              statement.bindLong(1, entity.id.toLong())
              statement.bindLong(2, entity.bookId.toLong())
              statement.bindText(3, entity.title)
              statement.bindText(4, entity.text)
              statement.bindLong(5, entity.createdAt)
              statement.bindLong(6, entity.updatedAt)
              // The WHERE id, the same value as index 1.
              statement.bindLong(7, entity.id.toLong())
            }
        }
  }


  public override fun getRecentlyFinishedBooks(sinceMs: Long, limit: Int): Flow<List<Book>> {
    val _sql: String =
        "\n        SELECT * FROM books\n        WHERE status = 'COMPLETED'\n          AND finishDate IS NOT NULL\n          AND COALESCE(completionDatePrecision, 'EXACT') = 'EXACT'\n          AND finishDate >= ?\n        ORDER BY finishDate DESC\n        LIMIT ?\n    "
    return createFlow(__db, false, arrayOf<String>("books")) {
      getRecentlyFinishedBooks(_sql, sinceMs, limit, it)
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
    return createFlow(__db, false, arrayOf<String>("reading_logs")) {
        _connection: SQLiteConnection ->
      getSessionDurationsBetweenOnce(startInclusive, endExclusive, _connection)
    }
  }

  public override fun getTotalPagesRead(): Flow<Int> {
    val _sql: String = """
        SELECT SUM(currentPage) FROM books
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
        SELECT SUM(durationSeconds) as totalSeconds, COUNT(*) as sessions FROM reading_logs
    """.trimIndent()
    return createFlow(__db, false, arrayOf<String>("reading_logs")) {
        _connection: SQLiteConnection ->
      getTotalSecondsAndSessions(_sql, _connection)
    }
  }

  public override fun getVoiceNotes(bookId: Int): Flow<List<VoiceNote>> {
    val _sql: String = """
        SELECT * FROM voice_notes WHERE bookId = ? ORDER BY id DESC
    """.trimIndent()
    return createFlow(__db, false, arrayOf<String>("voice_notes")) {
        _connection: SQLiteConnection ->
      getVoiceNotes(_sql, bookId, _connection)
    }
  }

  public override suspend fun getVoiceNotesOnce(bookId: Int): List<VoiceNote> {
    val _sql: String = """
        SELECT * FROM voice_notes WHERE bookId = ? ORDER BY id DESC
    """.trimIndent()
    return performSuspending(__db, true, false) { _connection: SQLiteConnection ->
      getVoiceNotesOnce(_sql, bookId, _connection)
    }
  }

  public override suspend fun insertBook(book: Book): Long {
    return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      __insertAdapterOfBook.insertAndReturnId(_connection, book)
    }
  }

  public override suspend fun insertBookEditionsFromBackup(editions: List<BookEdition>) {
    performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      __insertAdapterOfBookEdition.insert(_connection, editions)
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
        SELECT * FROM reading_sessions WHERE bookId = ? AND endedAt IS NULL LIMIT 1
    """.trimIndent()
    return createFlow(__db, false, arrayOf<String>("reading_sessions")) {
        _connection: SQLiteConnection ->
      observeActiveReadingSession(_sql, bookId, _connection)
    }
  }

  public override fun observeBook(bookId: Int): Flow<Book?> {
    val _sql: String = """
        SELECT * FROM books WHERE id = ? LIMIT 1
    """.trimIndent()
    return createFlow(__db, false, arrayOf<String>("books")) { _connection: SQLiteConnection ->
      observeBookQuery(_sql, bookId, this@BookDao_Impl, _connection)
    }
  }

  public override fun observeBookEdition(editionId: String): Flow<BookEdition?> {
    val _sql: String = """
        SELECT * FROM book_editions
        WHERE editionId = ?
        ORDER BY updatedAt DESC
        LIMIT 1
    """.trimIndent()
    return createFlow(__db, false, arrayOf<String>("book_editions")) {
        _connection: SQLiteConnection ->
      observeBookEditionQuery(_sql, editionId, this@BookDao_Impl, _connection)
    }
  }

  public override fun observeBookEditionsForWork(workId: String): Flow<List<BookEdition>> {
    val _sql: String = """
        SELECT * FROM book_editions
        WHERE workId = ?
        ORDER BY
            isPrimary DESC,
            updatedAt DESC,
            CASE WHEN publicationYear IS NULL THEN 1 ELSE 0 END ASC,
            publicationYear DESC,
            editionId COLLATE NOCASE ASC
    """.trimIndent()
    return createFlow(__db, false, arrayOf<String>("book_editions")) {
        _connection: SQLiteConnection ->
      observeBookEditionsForWorkQuery(_sql, workId, this@BookDao_Impl, _connection)
    }
  }

  // Runs the interface's default implementation inside one transaction.
  public override suspend fun replaceAllFromBackup(data: BackupData) {
    performInTransactionSuspending(__db) {
      super@BookDao_Impl.replaceAllFromBackup(data)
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

  // Each of the following runs a query body defined below with SQL on the schema of
  // BookDatabase_Impl.

  public override suspend fun deleteAllInventoryPacks() {
    performSuspending(__db, false, true) { runDeleteAllInventoryPacks("DELETE FROM inventory_packs", it) }
  }

  public override suspend fun deleteAllLogs() {
    performSuspending(__db, false, true) { runDeleteAllLogs(it) }
  }

  public override suspend fun deleteAllQuotes() {
    performSuspending(__db, false, true) { runDeleteAllQuotes("DELETE FROM quotes", it) }
  }

  public override suspend fun deleteAllReadingSessions() {
    performSuspending(__db, false, true) { runDeleteAllReadingSessions("DELETE FROM reading_sessions", it) }
  }

  public override suspend fun deleteAllRewardEvents() {
    performSuspending(__db, false, true) { deleteAllRewardEventsOnce(it) }
  }

  public override suspend fun deleteAllVoiceNotes() {
    performSuspending(__db, false, true) { runDeleteAllVoiceNotes("DELETE FROM voice_notes", it) }
  }

  public override suspend fun deleteBook(book: Book) {
    performSuspending(__db, false, true) { runDeleteBook(book, it) }
  }

  public override suspend fun deleteBookEditionsForWork(workId: String) {
    val _sql: String = "DELETE FROM book_editions WHERE workId = ?"
    performSuspending(__db, false, true) { runDeleteBookEditionsForWork(_sql, workId, it) }
  }

  public override suspend fun deleteBookNote(note: BookNote) {
    performSuspending(__db, false, true) { runDeleteBookNote(note, it) }
  }

  public override suspend fun deleteHistoricalCompletionLogs(bookId: Int, markerStartProgress: Double) {
    val _sql: String = "DELETE FROM reading_logs WHERE bookId = ? AND startProgressValue = ?"
    performSuspending(__db, false, true) {
      runDeleteHistoricalCompletionLogs(_sql, bookId, markerStartProgress, it)
    }
  }

  public override suspend fun deleteLogById(logId: Int) {
    val _sql: String = "DELETE FROM reading_logs WHERE id = ?"
    performSuspending(__db, false, true) { runDeleteLogById(_sql, logId, it) }
  }

  public override suspend fun deleteOldBookEditionCache(beforeMillis: Long) {
    performSuspending(__db, false, true) { runDeleteOldBookEditionCache(beforeMillis, it) }
  }

  public override suspend fun deleteQuote(quote: Quote) {
    performSuspending(__db, false, true) { runDeleteQuote(quote, it) }
  }

  public override suspend fun deleteStaleHistoricalCompletionLogs(markerStartProgress: Double) {
    val _sql: String = "DELETE FROM reading_logs WHERE startProgressValue = ? AND bookId NOT IN (SELECT id FROM books WHERE status = 'COMPLETED')"
    performSuspending(__db, false, true) {
      runDeleteStaleHistoricalCompletionLogs(_sql, markerStartProgress, it)
    }
  }

  public override suspend fun deleteVoiceNote(note: VoiceNote) {
    performSuspending(__db, false, true) { runDeleteVoiceNote(note, it) }
  }

  public override suspend fun getActiveReadingSessionOnce(bookId: Int): ReadingSession? {
    val _sql: String = "SELECT * FROM reading_sessions WHERE bookId = ? AND endedAt IS NULL ORDER BY startedAt DESC LIMIT 1"
    return performSuspending(__db, true, false) { getActiveReadingSessionOnce(_sql, bookId, it) }
  }

  public override suspend fun getAllBookEditionsOnce(): List<BookEdition> {
    val _sql: String = "SELECT * FROM book_editions ORDER BY cachedAt DESC"
    return performSuspending(__db, true, false) { getAllBookEditionsOnce(_sql, this, it) }
  }

  public override fun getAllBookNotes(): Flow<List<BookNote>> {
    val _sql: String = "SELECT * FROM book_notes"
    return createFlow(__db, false, arrayOf("book_notes")) { getAllBookNotes(_sql, it) }
  }

  public override fun getAllBooks(): Flow<List<Book>> {
    val _sql: String = "SELECT * FROM books ORDER BY dateAdded DESC"
    return createFlow(__db, false, arrayOf("books")) { getAllBooks(_sql, this, it) }
  }

  public override suspend fun getAllBooksOnce(): List<Book> {
    return performSuspending(__db, true, false) { runGetAllBooksOnce(this, it) }
  }

  public override suspend fun getAllInventoryPacksOnce(): List<InventoryPack> {
    val _sql: String = "SELECT * FROM inventory_packs ORDER BY grantedAt ASC"
    return performSuspending(__db, true, false) { getAllInventoryPacksOnceQuery(_sql, it) }
  }

  public override fun getAllLogs(): Flow<List<ReadingLog>> {
    val _sql: String = "SELECT * FROM reading_logs ORDER BY date DESC"
    return createFlow(__db, false, arrayOf("reading_logs")) { getAllLogsQuery(_sql, it) }
  }

  public override suspend fun getAllLogsOnce(): List<ReadingLog> {
    val _sql: String = "SELECT * FROM reading_logs ORDER BY date DESC"
    return performSuspending(__db, true, false) { getAllLogsOnceQuery(_sql, it) }
  }

  public override suspend fun getAllLogsOnceList(): List<ReadingLog> {
    val _sql: String = "SELECT * FROM reading_logs ORDER BY date DESC"
    return performSuspending(__db, true, false) { getAllLogsOnceListQuery(_sql, it) }
  }

  public override fun getAllLogsWithTitles(): Flow<List<LogWithBookTitle>> {
    val _sql: String = "SELECT r.*, b.title AS bookTitle, b.coverUrl AS bookCover, b.localCoverPath AS bookLocalCover, b.bookType AS bookType FROM reading_logs r INNER JOIN books b ON r.bookId = b.id ORDER BY r.date DESC"
    return createFlow(__db, false, arrayOf("reading_logs", "books")) { getAllLogsWithTitlesQuery(_sql, it) }
  }

  public override fun getAllQuotes(): Flow<List<Quote>> {
    val _sql: String = "SELECT * FROM quotes ORDER BY dateAdded DESC"
    return createFlow(__db, false, arrayOf("quotes")) { getAllQuotesQuery(_sql, it) }
  }

  public override suspend fun getAllQuotesOnce(): List<Quote> {
    return performSuspending(__db, true, false) { runGetAllQuotesOnce(it) }
  }

  public override fun getAllReadingSessions(): Flow<List<ReadingSession>> {
    val _sql: String = "SELECT * FROM reading_sessions ORDER BY startedAt DESC"
    return createFlow(__db, false, arrayOf("reading_sessions")) { getAllReadingSessionsQuery(_sql, it) }
  }

  public override suspend fun getAllRewardEventsOnce(): List<RewardEvent> {
    val _sql: String = "SELECT * FROM reward_events ORDER BY createdAt DESC"
    return performSuspending(__db, true, false) { getAllRewardEventsOnceQuery(_sql, it) }
  }

  public override fun getAllVoiceNotes(): Flow<List<VoiceNote>> {
    val _sql: String = "SELECT * FROM voice_notes"
    return createFlow(__db, false, arrayOf("voice_notes")) { getAllVoiceNotesQuery(_sql, it) }
  }

  public override fun getAverageRating(): Flow<Float> {
    return createFlow(__db, false, arrayOf("books")) { runGetAverageRating(it) ?: 0f }
  }

  public override suspend fun getBookByIdOnce(bookId: Int): Book? {
    return performSuspending(__db, true, false) { runGetBookByIdOnce(bookId, this, it) }
  }

  public override suspend fun getBookEditionByIdOnce(editionId: String): BookEdition? {
    val _sql: String = "SELECT * FROM book_editions WHERE editionId = ? LIMIT 1"
    return performSuspending(__db, true, false) { getBookEditionByIdOnce(it, _sql, editionId) }
  }

  public override suspend fun getBookEditionByIsbnOnce(isbn: String): BookEdition? {
    val _sql: String = "SELECT * FROM book_editions WHERE isbn13 = ? OR isbn10 = ? LIMIT 1"
    return performSuspending(__db, true, false) { getBookEditionByIsbnOnce(it, _sql, isbn) }
  }

  public override suspend fun getBookEditionsForWorkOnce(workId: String): List<BookEdition> {
    val _sql: String = "SELECT * FROM book_editions WHERE workId = ? ORDER BY publicationYear DESC"
    return performSuspending(__db, true, false) { getBookEditionsForWorkOnce(it, _sql, workId) }
  }

  public override fun getBookNotes(bookId: Int): Flow<List<BookNote>> {
    return createFlow(__db, false, arrayOf("book_notes")) { runGetBookNotes(bookId, it) }
  }

  public override suspend fun getBookNotesOnce(bookId: Int): List<BookNote> {
    val _sql: String = "SELECT * FROM book_notes WHERE bookId = ? ORDER BY updatedAt DESC, createdAt DESC"
    return performSuspending(__db, true, false) { getBookNotesOnce(it, _sql, bookId) }
  }

  public override fun getBooksCountByLanguage(): Flow<List<LanguageCountRow>> {
    val _sql: String = "SELECT languageCode, COUNT(*) AS cnt FROM books WHERE status = 'COMPLETED' GROUP BY languageCode"
    return createFlow(__db, false, arrayOf("books")) { getBooksCountByLanguage(it, _sql) }
  }

  public override fun getCompletedBooksCount(): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM books WHERE status = 'COMPLETED'"
    return createFlow(__db, false, arrayOf("books")) { getCompletedBooksCount(it, _sql) }
  }

  public override suspend fun getCompletedBooksCountByAuthor(author: String): Int {
    return performSuspending(__db, true, false) { runGetCompletedBooksCountByAuthor(author, it) }
  }

  public override fun getDailyTrendRows(): Flow<List<DailyTrendRow>> {
    val _sql: String = "SELECT DATE(date / 1000, 'unixepoch', 'localtime') AS day, COALESCE(SUM(durationSeconds), 0) AS totalSeconds, COUNT(*) AS sessions FROM reading_logs GROUP BY day ORDER BY day DESC"
    return createFlow(__db, false, arrayOf("reading_logs")) { dailyTrendRowsQuery(_sql, it) }
  }

  public override fun getFavoriteQuotes(): Flow<List<Quote>> {
    return createFlow(__db, false, arrayOf("quotes")) { runGetFavoriteQuotes(it) }
  }

  public override fun getFinishedReadingSessionsCount(): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM reading_sessions WHERE endedAt IS NOT NULL"
    return createFlow(__db, false, arrayOf("reading_sessions")) { finishedReadingSessionsCountQuery(_sql, it) }
  }

  public override fun getFinishedReadingSessionsCountForBook(bookId: Int): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM reading_sessions WHERE endedAt IS NOT NULL AND bookId = ?"
    return createFlow(__db, false, arrayOf("reading_sessions")) {
      finishedReadingSessionsCountForBookQuery(_sql, bookId, it)
    }
  }

  public override fun getLastFinishedSessionPerBook(): Flow<List<LastSessionRow>> {
    val _sql: String = "SELECT bookId, MAX(endedAt) AS lastSessionAt FROM reading_sessions WHERE status = 'FINISHED' AND endedAt IS NOT NULL GROUP BY bookId"
    return createFlow(__db, false, arrayOf("reading_sessions")) { lastSessionPerBookQuery(_sql, it) }
  }

  public override suspend fun getLastFinishedSessionPerBookOnce(): List<LastSessionRow> {
    return performSuspending(__db, true, false) { getLastFinishedSessionPerBookOnce(it) }
  }

  public override suspend fun getLastLogForBook(bookId: Int): ReadingLog? {
    val _sql: String = "SELECT * FROM reading_logs WHERE bookId = ? ORDER BY id DESC LIMIT 1"
    return performSuspending(__db, true, false) { lastLogForBookQuery(_sql, bookId, it) }
  }

  public override suspend fun getLastReadBookOnce(): Book? {
    val _sql: String = "SELECT b.* FROM books b INNER JOIN reading_logs l ON l.bookId = b.id ORDER BY l.date DESC LIMIT 1"
    return performSuspending(__db, true, false) { lastReadBookOnceQuery(_sql, it) }
  }

  public override suspend fun getLastReadingDateOnce(): Long? {
    val _sql: String = "SELECT MAX(date) FROM reading_logs"
    return performSuspending(__db, true, false) { lastReadingDateOnceQuery(_sql, it) }
  }

  public override suspend fun getLogByIdOnce(logId: Int): ReadingLog? {
    return performSuspending(__db, true, false) { runGetLogByIdOnce(logId, it) }
  }

  public override fun getLogsForBook(bookId: Int): Flow<List<ReadingLog>> {
    return createFlow(__db, false, arrayOf("reading_logs")) { runGetLogsForBook(bookId, it) }
  }

  public override fun getLogsForBookAsc(bookId: Int): Flow<List<ReadingLog>> {
    val _sql: String = "SELECT * FROM reading_logs WHERE bookId = ? ORDER BY date ASC"
    return createFlow(__db, false, arrayOf("reading_logs")) { getLogsForBookAsc(_sql, bookId, it) }
  }

  public override suspend fun getLogsForBookOnce(bookId: Int): List<ReadingLog> {
    val _sql: String = "SELECT * FROM reading_logs WHERE bookId = ? ORDER BY date DESC"
    return performSuspending(__db, true, false) { getLogsForBookOnce(_sql, bookId, it) }
  }

  public override fun getLogsWithTitlesBetween(startMs: Long, endMs: Long): Flow<List<LogWithBookTitle>> {
    val _sql: String = "SELECT r.*, b.title AS bookTitle, b.coverUrl AS bookCover, b.localCoverPath AS bookLocalCover, b.bookType AS bookType FROM reading_logs r INNER JOIN books b ON r.bookId = b.id WHERE r.date >= ? AND r.date < ? ORDER BY r.date ASC"
    return createFlow(__db, false, arrayOf("reading_logs", "books")) {
      getLogsWithTitlesBetween(_sql, startMs, endMs, it)
    }
  }

  public override fun getMinutesByDay(): Flow<List<DayMinutesRow>> {
    val _sql: String = "SELECT DATE(date / 1000, 'unixepoch', 'localtime') AS day, COALESCE(SUM(durationSeconds), 0) / 60 AS minutes FROM reading_logs GROUP BY day ORDER BY day"
    return createFlow(__db, false, arrayOf("reading_logs")) { getMinutesByDay(_sql, it) }
  }

  public override fun getMinutesByWeekday(): Flow<List<WeekdayMinutesRow>> {
    val _sql: String = "SELECT CAST(strftime('%w', date / 1000, 'unixepoch', 'localtime') AS INTEGER) AS dayOfWeek, COALESCE(SUM(durationSeconds), 0) AS minutes FROM reading_logs GROUP BY dayOfWeek ORDER BY dayOfWeek"
    return createFlow(__db, false, arrayOf("reading_logs")) { getMinutesByWeekday(_sql, it) }
  }

  public override suspend fun getOwnedCardByCardId(cardId: String): OwnedCard? {
    val _sql: String = "SELECT * FROM owned_cards WHERE cardId = ? LIMIT 1"
    return performSuspending(__db, true, false) { getOwnedCardByCardId(_sql, cardId, it) }
  }

  public override fun getOwnedCards(): Flow<List<OwnedCard>> {
    val _sql: String = "SELECT * FROM owned_cards ORDER BY cardId ASC"
    return createFlow(__db, false, arrayOf("owned_cards")) { getOwnedCards(_sql, it) }
  }

  public override suspend fun getPendingInventoryPackCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM inventory_packs WHERE openedAt IS NULL"
    return performSuspending(__db, true, false) { getPendingInventoryPackCount(_sql, it) }
  }

  public override fun getPendingInventoryPacks(): Flow<List<InventoryPack>> {
    val _sql: String = "SELECT * FROM inventory_packs WHERE openedAt IS NULL ORDER BY grantedAt ASC"
    return createFlow(__db, false, arrayOf("inventory_packs")) { getPendingInventoryPacks(_sql, it) }
  }

  public override fun getPendingRewardEvents(): Flow<List<RewardEvent>> {
    val _sql: String = "SELECT * FROM reward_events WHERE presentedAt IS NULL ORDER BY createdAt ASC"
    return createFlow(__db, false, arrayOf("reward_events")) { getPendingRewardEvents(_sql, it) }
  }

  public override fun getPlanningBooksCount(): Flow<Int> {
    return createFlow(__db, false, arrayOf("books")) { runGetPlanningBooksCount(it) }
  }

  public override suspend fun getQuoteByIdOnce(quoteId: Int): Quote? {
    return performSuspending(__db, true, false) { runGetQuoteByIdOnce(quoteId, it) }
  }

  public override suspend fun getQuotesCountForBookOnce(bookId: Int): Int {
    val _sql: String = "SELECT COUNT(*) FROM quotes WHERE bookId = ?"
    return performSuspending(__db, true, false) { getQuotesCountForBookOnce(_sql, bookId, it) }
  }

  public override suspend fun getQuotesCountOnce(): Int {
    return performSuspending(__db, true, false) { runGetQuotesCountOnce(it) }
  }

  public override fun getQuotesForBook(bookId: Int): Flow<List<Quote>> {
    return createFlow(__db, false, arrayOf("quotes")) { runGetQuotesForBook(bookId, it) }
  }

  public override suspend fun getQuotesForBookOnce(bookId: Int): List<Quote> {
    return performSuspending(__db, true, false) { runGetQuotesForBookOnce(bookId, it) }
  }

  public override suspend fun getRandomQuoteExcludingOnce(excludeId: Int): Quote? {
    val _sql: String = "SELECT * FROM quotes WHERE id != ? ORDER BY RANDOM() LIMIT 1"
    return performSuspending(__db, true, false) { getRandomQuoteExcludingOnce(_sql, excludeId, it) }
  }

  public override suspend fun getRandomQuoteForBookExcludingOnce(bookId: Int, excludeId: Int): Quote? {
    val _sql: String = "SELECT * FROM quotes WHERE bookId = ? AND id != ? ORDER BY RANDOM() LIMIT 1"
    return performSuspending(__db, true, false) {
      getRandomQuoteForBookExcludingOnce(_sql, bookId, excludeId, it)
    }
  }

  public override suspend fun getRandomQuoteForBookOnce(bookId: Int): Quote? {
    return performSuspending(__db, true, false) { runGetRandomQuoteForBookOnce(bookId, it) }
  }

  public override suspend fun getRandomQuoteOnce(): Quote? {
    val _sql: String = "SELECT * FROM quotes ORDER BY RANDOM() LIMIT 1"
    return performSuspending(__db, true, false) { getRandomQuoteOnce(_sql, it) }
  }

  public override fun getReadingSessionsForBook(bookId: Int): Flow<List<ReadingSession>> {
    val _sql: String = "SELECT * FROM reading_sessions WHERE bookId = ? ORDER BY startedAt DESC"
    return createFlow(__db, false, arrayOf("reading_sessions")) { getReadingSessionsForBook(_sql, bookId, it) }
  }

  public override suspend fun getUnavailableBookCoverYearsWithCoordinates(): List<UnavailableCoverYearRow> {
    val _sql: String = "SELECT id, year FROM books WHERE COALESCE(coverUrl, '') = '' AND COALESCE(localCoverPath, '') = '' ORDER BY id"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<UnavailableCoverYearRow> = mutableListOf()
        while (_stmt.step()) {
          val _tmpYear: Int? = if (_stmt.isNull(1)) null else _stmt.getLong(1).toInt()
          _result.add(UnavailableCoverYearRow(_stmt.getLong(0).toInt(), _tmpYear))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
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
   * the same endedAt and the same durationSeconds value, not a per-session figure. Sessions of
   * bookId itself keep their status, and when no rows match nothing changes.
   */
  override suspend fun cancelOtherActiveReadingSessions(
    bookId: Int,
    nowMillis: Long,
    durationSeconds: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE reading_sessions SET status = 'CANCELLED', endedAt = ?, durationSeconds = ? WHERE bookId != ? AND status IN ('ACTIVE', 'PAUSED')"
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

  /**
   * Returns completed books that have no reading_logs marker row (startProgressValue equal to
   * markerStartProgress), oldest first, with at most limit rows.
   */
  public override suspend fun getCompletedBooksMissingHistoricalMarker(
    markerStartProgress: Double,
    limit: Int,
  ): List<Book> {
    // A negative limit makes SQLite return every match.
    val _sql: String = "\n        SELECT * FROM books\n        WHERE status = 'COMPLETED'\n          AND NOT EXISTS (\n            SELECT id FROM reading_logs\n            WHERE bookId = books.id\n              AND startProgressValue = ?\n          )\n        ORDER BY dateAdded ASC\n        LIMIT ?\n    "
    // Runs read-only and outside a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Bind indices start at 1 and follow the order of the ? marks: the marker first, then the
        // row limit.
        var _argIndex: Int = 1
        _stmt.bindDouble(_argIndex, markerStartProgress)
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
  public override fun getCurrentReadingBook(): Flow<Book?> {
    val _sql: String =
        "SELECT * FROM books WHERE status = 'READING' ORDER BY dateAdded DESC LIMIT 1"
    // Read-only and outside a transaction; re-runs whenever books changes.
    return createFlow(__db, false, arrayOf("books")) { _connection ->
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
  public override fun getDailyAggregatesBetween(startMillis: Long, endMillis: Long):
      Flow<List<DayAggregateRow>> {
    // The start column holds milliseconds. Integer division by 1000 turns it into seconds for
    // 'unixepoch', and 'localtime' then shifts it to the device time zone, so each day bucket
    // follows local midnight rather than UTC. The range is half-open, so a session starting
    // exactly at endMillis is left out. The bounds filter on the raw millisecond value while
    // grouping uses local days, so bounds that are not local midnights give partial first and last
    // days. The inner join drops sessions whose bookId has no books row. Days without sessions
    // produce no row at all. COALESCE turns a day whose durationSeconds
    // are all NULL into 0 instead of NULL. The 'YYYY-MM-DD' text sorts in date order, so ORDER BY
    // day is chronological.
    val _sql: String =
        """
        SELECT
            strftime('%Y-%m-%d', reading_sessions.startedAt / 1000, 'unixepoch', 'localtime') AS day,
            COALESCE(SUM(reading_sessions.durationSeconds), 0) AS totalSeconds,
            COUNT(reading_sessions.id) AS sessionCount
        FROM reading_sessions
        INNER JOIN books ON books.id = reading_sessions.bookId
        WHERE reading_sessions.startedAt >= ? AND reading_sessions.startedAt < ?
        GROUP BY day
        ORDER BY day
        
  """.trimIndent()
    // Read-only and outside a transaction; re-runs whenever either table changes.
    return createFlow(__db, false, arrayOf("reading_sessions", "books")) { _connection ->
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

  // Bodies run on the connection handed in by the DAO methods; _sql is the query of the calling method.
  private fun runCancelOtherActiveReadingSessions(
    _sql: String,
    now: Long,
    durationSeconds: Long,
    keepBookId: Int,
    _connection: SQLiteConnection,
  ) {
    // The placeholders in _sql must take values in this order: now, durationSeconds, now again,
    // and keepBookId.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.bindLong(1, now)
      _stmt.bindLong(2, durationSeconds)
      // The same timestamp fills a second placeholder, so both columns it sets get identical
      // values.
      _stmt.bindLong(3, now)
      _stmt.bindLong(4, keepBookId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * These delete-all helpers bind nothing. A single step() runs the whole DELETE, and finally
   * closes the statement even if step() throws.
   */
  private fun runDeleteAllBookEditions(_sql: String, _connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun runDeleteAllBookNotes(_sql: String, _connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun runDeleteAllBooks(_sql: String, _connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun runDeleteAllInventoryPacks(_sql: String, _connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun runDeleteAllLogs(_sql: String, _connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun runDeleteAllQuotes(_sql: String, _connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun runDeleteAllReadingSessions(_sql: String, _connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun runDeleteAllRewardEvents(_sql: String, _connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun runDeleteAllVoiceNotes(_sql: String, _connection: SQLiteConnection) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun runDeleteBook(book: Book, _connection: SQLiteConnection) {
    // Removes the book by its id through the shared delete adapter. No other field is compared.
    __deleteAdapterOfBook.handle(_connection, book)
  }

  private fun runDeleteBookEditionsForWork(
    _sql: String,
    workId: String,
    _connection: SQLiteConnection,
  ) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // workId is bound as text, so it must match the stored workId exactly.
      _stmt.bindText(1, workId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun runDeleteBookNote(note: BookNote, _connection: SQLiteConnection) {
    __deleteAdapterOfBookNote.handle(_connection, note)
  }

  private fun runDeleteHistoricalCompletionLogs(
    _sql: String,
    bookId: Int,
    threshold: Double,
    _connection: SQLiteConnection,
  ) {
    // bookId fills the first placeholder and threshold the second. The threshold is bound as a
    // floating-point value, so it is compared as a real number, not truncated to an integer.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.bindLong(1, bookId.toLong())
      _stmt.bindDouble(2, threshold)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun runDeleteLogById(
    _sql: String,
    logId: Int,
    _connection: SQLiteConnection,
  ) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.bindLong(1, logId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun runDeleteOldBookEditionCache(
    _sql: String,
    cutoff: Long,
    _connection: SQLiteConnection,
  ) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Binds the single cutoff placeholder in _sql, for the caller's DELETE on the edition cache.
      _stmt.bindLong(1, cutoff)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun runDeleteQuote(quote: Quote, _connection: SQLiteConnection) {
    __deleteAdapterOfQuote.handle(_connection, quote)
  }

  private fun runDeleteStaleHistoricalCompletionLogs(
    _sql: String,
    threshold: Double,
    _connection: SQLiteConnection,
  ) {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Only the threshold is bound. This variant has no book filter, unlike
      // runDeleteHistoricalCompletionLogs.
      _stmt.bindDouble(1, threshold)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun runDeleteVoiceNote(note: VoiceNote, _connection: SQLiteConnection) {
    __deleteAdapterOfVoiceNote.handle(_connection, note)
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


  // Row readers run on a SQLite connection: each prepares the query and maps every row to a model object.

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



    /**
     * These helpers are static and take the DAO and the open connection as arguments, so the
     * converter and the connection always come from the caller.
     */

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
          val _tmpDurationSeconds: Long
          _tmpDurationSeconds = _stmt.getLong(_columnIndexOfDurationSeconds)
          _item = ReadingLog(id = _tmpId, bookId = _tmpBookId, date = _tmpDate,
              pagesRead = _tmpPagesRead, durationSeconds = _tmpDurationSeconds)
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
        List<LastSessionRow> {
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
        val _result: MutableList<LastSessionRow> = mutableListOf()
        while (_stmt.step()) {
          val _item: LastSessionRow
          val _tmpBookId: Int
          _tmpBookId = _stmt.getLong(_columnIndexOfBookId).toInt()
          val _tmpLastSessionAt: Long
          // The endedAt IS NOT NULL filter guarantees every group has a non-null maximum. Without
          // it, a book whose only finished sessions lack an end time would yield NULL here, which
          // getLong reads as 0.
          _tmpLastSessionAt = _stmt.getLong(_columnIndexOfLastSessionAt)
          _item = LastSessionRow(bookId = _tmpBookId, lastSessionAt = _tmpLastSessionAt)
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
    /**
     * Maps each row of a log-plus-book query to a LogWithBookTitle. The log's 17 fields are read
     * first, then the book's title, cover, local cover and type.
     */
    private fun getAllLogsWithTitlesQuery(_sql: String, _connection: SQLiteConnection): List<LogWithBookTitle> {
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
    private fun getAverageRatingQuery(_sql: String, _connection: SQLiteConnection): Float? {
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
    private fun getAllLogsQuery(_sql: String, _connection: SQLiteConnection): List<ReadingLog> {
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
    private fun getAllLogsOnceQuery(_sql: String, _connection: SQLiteConnection): List<ReadingLog> {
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
    private fun getAllQuotesQuery(_sql: String, _connection: SQLiteConnection): List<Quote> {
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
    private fun getAllQuotesOnceQuery(_sql: String, _connection: SQLiteConnection): List<Quote> {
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
    private fun getAllVoiceNotesQuery(_sql: String, _connection: SQLiteConnection): List<VoiceNote> {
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
    private fun getAllReadingSessionsQuery(_sql: String, _connection: SQLiteConnection): List<ReadingSession> {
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
    private fun getAllInventoryPacksOnceQuery(_sql: String, _connection: SQLiteConnection): List<InventoryPack> {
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
    private fun getAllRewardEventsOnceQuery(_sql: String, _connection: SQLiteConnection): List<RewardEvent> {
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
    private fun getAllLogsOnceListQuery(_sql: String, _connection: SQLiteConnection): List<ReadingLog> {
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
        // Columns are looked up by name, so SELECT * order does not matter. An empty result gives
        // an empty list. The statement is closed in finally, even when mapping throws.
        private fun getVoiceNotes(sql: String, bookId: Int, connection: SQLiteConnection): List<VoiceNote> {
            val statement: SQLiteStatement = connection.prepare(sql)
            try {
                statement.bindLong(1, bookId.toLong())
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val bookIdIndex = getColumnIndexOrThrow(statement, "bookId")
                val filePathIndex = getColumnIndexOrThrow(statement, "filePath")
                val durationSecondsIndex = getColumnIndexOrThrow(statement, "durationSeconds")
                val dateAddedIndex = getColumnIndexOrThrow(statement, "dateAdded")
                val result = ArrayList<VoiceNote>()
                while (statement.step()) {
                    // Long.toInt keeps only the low 32 bits, so values outside the Int range wrap.
                    val id = statement.getLong(idIndex).toInt()
                    val noteBookId = statement.getLong(bookIdIndex).toInt()
                    val filePath = statement.getText(filePathIndex)
                    val durationSeconds = statement.getLong(durationSecondsIndex).toInt()
                    val dateAdded = statement.getLong(dateAddedIndex)
                    result.add(VoiceNote(id, noteBookId, filePath, durationSeconds, dateAdded))
                }
                return result
            } finally {
                statement.close()
            }
        }

        // Same mapping as getVoiceNotes. Both must change together if VoiceNote gains or reorders
        // fields.
        private fun getVoiceNotesOnce(sql: String, bookId: Int, connection: SQLiteConnection): List<VoiceNote> {
            val statement: SQLiteStatement = connection.prepare(sql)
            try {
                statement.bindLong(1, bookId.toLong())
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val bookIdIndex = getColumnIndexOrThrow(statement, "bookId")
                val filePathIndex = getColumnIndexOrThrow(statement, "filePath")
                val durationSecondsIndex = getColumnIndexOrThrow(statement, "durationSeconds")
                val dateAddedIndex = getColumnIndexOrThrow(statement, "dateAdded")
                val result = ArrayList<VoiceNote>()
                while (statement.step()) {
                    val id = statement.getLong(idIndex).toInt()
                    val noteBookId = statement.getLong(bookIdIndex).toInt()
                    val filePath = statement.getText(filePathIndex)
                    val durationSeconds = statement.getLong(durationSecondsIndex).toInt()
                    val dateAdded = statement.getLong(dateAddedIndex)
                    result.add(VoiceNote(id, noteBookId, filePath, durationSeconds, dateAdded))
                }
                return result
            } finally {
                statement.close()
            }
        }

        // The run* functions below supply each query helper with its SQL text.
        fun runGetLogByIdOnce(id: Int, connection: SQLiteConnection): ReadingLog? {
            // LIMIT 1 stops after the first row. A missing id gives null.
            return logByIdOnceQuery("SELECT * FROM reading_logs WHERE id = ? LIMIT 1", id, connection)
        }

        fun runDeleteAllLogs(connection: SQLiteConnection) {
            runDeleteAllLogs("DELETE FROM reading_logs", connection)
        }

        fun runGetAverageRating(connection: SQLiteConnection): Float? {
            // AVG yields NULL when no completed book has a rating above 0, which gives null here.
            // Ratings of 0 are left out, so 4, 5 and 0 average to 4.5.
            return getAverageRatingQuery("SELECT AVG(rating) FROM books WHERE status = 'COMPLETED' AND rating > 0", connection)
        }

        fun runGetSafeTotalPagesRead(connection: SQLiteConnection): Int {
            // Books that have any log are left out of the second sum, so their pages are not
            // counted twice. Negative pagesRead values count as 0, and COALESCE turns an empty
            // table into 0 rather than NULL. With logs of 30, -5 and 20 pages plus one completed
            // book with no logs (pageCount 0, currentPage 120), the total is 50 + 120 = 170.
            return getSafeTotalPagesRead(
                "\n        SELECT\n            COALESCE((\n                SELECT SUM(CASE WHEN pagesRead > 0 THEN pagesRead ELSE 0 END)\n                FROM reading_logs\n            ), 0)\n            +\n            COALESCE((\n                SELECT SUM(\n                    CASE\n                        WHEN b.pageCount > 0 THEN b.pageCount\n                        WHEN b.currentPage > 0 THEN b.currentPage\n                        ELSE 0\n                    END\n                )\n                FROM books b\n                WHERE b.status = 'COMPLETED'\n                  AND NOT EXISTS (\n                      SELECT 1 FROM reading_logs rl WHERE rl.bookId = b.id\n                  )\n            ), 0)\n    ",
                connection,
            )
        }

        fun runDeleteOldBookEditionCache(cachedBefore: Long, connection: SQLiteConnection) {
            // The comparison is strict, so entries cached exactly at cachedBefore are kept.
            runDeleteOldBookEditionCache("DELETE FROM book_editions WHERE cachedAt < ?", cachedBefore, connection)
        }

        fun runGetLogsForBook(bookId: Int, connection: SQLiteConnection): List<ReadingLog> {
            // Newest log first.
            return logsForBookQuery("SELECT * FROM reading_logs WHERE bookId = ? ORDER BY date DESC", bookId, connection)
        }

        private fun insertBook(impl: BookDao_Impl, book: Book, connection: SQLiteConnection): Long {
            // Returns the new row id from the adapter.
            return impl.__insertAdapterOfBook.insertAndReturnId(connection, book)
        }

        private fun insertBookEditionsFromBackup(impl: BookDao_Impl, list: List<BookEdition>, connection: SQLiteConnection) {
            impl.__insertAdapterOfBookEdition.insert(connection, list)
        }

        private fun insertBookNote(impl: BookDao_Impl, note: BookNote, connection: SQLiteConnection) {
            impl.__insertAdapterOfBookNote.insert(connection, note)
        }

        private fun insertBookNotes(impl: BookDao_Impl, list: List<BookNote>, connection: SQLiteConnection) {
            impl.__insertAdapterOfBookNote.insert(connection, list)
        }

        private fun insertInventoryPack(impl: BookDao_Impl, pack: InventoryPack, connection: SQLiteConnection): Long {
            return impl.__insertAdapterOfInventoryPack.insertAndReturnId(connection, pack)
        }

        private fun insertInventoryPacks(impl: BookDao_Impl, list: List<InventoryPack>, connection: SQLiteConnection) {
            impl.__insertAdapterOfInventoryPack.insert(connection, list)
        }

        private fun insertLog(impl: BookDao_Impl, log: ReadingLog, connection: SQLiteConnection) {
            impl.__insertAdapterOfReadingLog.insert(connection, log)
        }

        private fun insertLogs(impl: BookDao_Impl, list: List<ReadingLog>, connection: SQLiteConnection) {
            impl.__insertAdapterOfReadingLog.insert(connection, list)
        }

        private fun insertOwnedCard(impl: BookDao_Impl, card: OwnedCard, connection: SQLiteConnection): Long {
            return impl.__insertAdapterOfOwnedCard.insertAndReturnId(connection, card)
        }

        private fun insertQuote(impl: BookDao_Impl, quote: Quote, connection: SQLiteConnection) {
            impl.__insertAdapterOfQuote.insert(connection, quote)
        }

        private fun insertQuotes(impl: BookDao_Impl, list: List<Quote>, connection: SQLiteConnection) {
            impl.__insertAdapterOfQuote.insert(connection, list)
        }

        private fun insertReadingSession(impl: BookDao_Impl, session: ReadingSession, connection: SQLiteConnection): Long {
            return impl.__insertAdapterOfReadingSession.insertAndReturnId(connection, session)
        }

        private fun insertReadingSessions(impl: BookDao_Impl, list: List<ReadingSession>, connection: SQLiteConnection) {
            impl.__insertAdapterOfReadingSession.insert(connection, list)
        }

        private fun insertRewardEvent(impl: BookDao_Impl, event: RewardEvent, connection: SQLiteConnection): Long {
            return impl.__insertAdapterOfRewardEvent.insertAndReturnId(connection, event)
        }

        private fun insertRewardEvents(impl: BookDao_Impl, list: List<RewardEvent>, connection: SQLiteConnection) {
            impl.__insertAdapterOfRewardEvent.insert(connection, list)
        }

        private fun insertVoiceNote(impl: BookDao_Impl, note: VoiceNote, connection: SQLiteConnection) {
            impl.__insertAdapterOfVoiceNote.insert(connection, note)
        }

        private fun insertVoiceNotes(impl: BookDao_Impl, list: List<VoiceNote>, connection: SQLiteConnection) {
            impl.__insertAdapterOfVoiceNote.insert(connection, list)
        }

        fun runGetLastFinishedSessionPerBook(connection: SQLiteConnection): List<*> {
            // Returns one row per book holding the latest endedAt among its finished sessions.
            // Books with no finished session, or whose finished sessions all lack endedAt, are
            // absent.
            return lastSessionPerBookQuery(
                "\n        SELECT bookId, MAX(endedAt) AS lastSessionAt\n        FROM reading_sessions\n        WHERE status = 'FINISHED'\n          AND endedAt IS NOT NULL\n        GROUP BY bookId\n    ",
                connection,
            )
        }

        fun runGetMinutesByDay(connection: SQLiteConnection): List<*> {
            // date is stored in milliseconds, so it is divided by 1000 before 'unixepoch'. Integer
            // division drops the remainder, so 90500 ms becomes 90 s. 'localtime' groups rows by
            // the device's local day. Each day is YYYY-MM-DD text, so sorting it ascending is
            // chronological. The total is in seconds, not minutes.
            return getMinutesByDay(
                "\n        SELECT\n            DATE(date / 1000, 'unixepoch', 'localtime') AS day,\n            COALESCE(SUM(durationSeconds), 0) AS totalSeconds\n        FROM reading_logs\n        GROUP BY day\n        ORDER BY day ASC\n    ",
                connection,
            )
        }

        fun runInsertBook(impl: BookDao_Impl, book: Book, connection: SQLiteConnection): Long {
            return insertBook(impl, book, connection)
        }

        fun runGetFavoriteQuotes(connection: SQLiteConnection): List<Quote> {
            return favoriteQuotesQuery("SELECT * FROM quotes WHERE isFavorite = 1 ORDER BY dateAdded DESC", connection)
        }

        fun runGetAllQuotesOnce(connection: SQLiteConnection): List<Quote> {
            return getAllQuotesOnceQuery("SELECT * FROM quotes", connection)
        }

        fun runInsertVoiceNotes(impl: BookDao_Impl, list: List<VoiceNote>, connection: SQLiteConnection) {
            insertVoiceNotes(impl, list, connection)
        }

        // Notes with equal updatedAt fall back to createdAt, newest first.
        fun runGetBookNotes(bookId: Int, connection: SQLiteConnection): List<BookNote> {
            return getBookNotes(
                connection,
                "SELECT * FROM book_notes WHERE bookId = ? ORDER BY updatedAt DESC, createdAt DESC",
                bookId,
            )
        }

        fun runInsertQuote(impl: BookDao_Impl, quote: Quote, connection: SQLiteConnection) {
            insertQuote(impl, quote, connection)
        }

        fun runInsertBookNote(impl: BookDao_Impl, note: BookNote, connection: SQLiteConnection) {
            insertBookNote(impl, note, connection)
        }

        fun runGetQuotesForBook(bookId: Int, connection: SQLiteConnection): List<Quote> {
            return getQuotesForBook("SELECT * FROM quotes WHERE bookId = ? ORDER BY dateAdded DESC", bookId, connection)
        }

        fun runGetQuotesCountOnce(connection: SQLiteConnection): Int {
            // COUNT(*) returns 0 on an empty table, never NULL.
            return getQuotesCountOnce("SELECT COUNT(*) FROM quotes", connection)
        }

        // getTotalChangedRows reports the most recent write on this connection. It must be read
        // right after step(), before any other write. A result of 0 means no row matched.
        private fun markOldestInventoryPackOpened(sql: String, openedAt: Long, connection: SQLiteConnection): Int {
            val statement: SQLiteStatement = connection.prepare(sql)
            try {
                statement.bindLong(1, openedAt)
                statement.step()
                return getTotalChangedRows(connection)
            } finally {
                statement.close()
            }
        }

        // Binding order must follow the placeholders: presentedAt first, then eventId. No
        // changed-row count is read, so an unknown eventId passes silently.
        private fun markRewardEventPresented(sql: String, presentedAt: Long, eventId: Long, connection: SQLiteConnection) {
            val statement: SQLiteStatement = connection.prepare(sql)
            try {
                statement.bindLong(1, presentedAt)
                statement.bindLong(2, eventId)
                statement.step()
            } finally {
                statement.close()
            }
        }

        fun runGetQuoteByIdOnce(id: Int, connection: SQLiteConnection): Quote? {
            return getQuoteByIdOnce("SELECT * FROM quotes WHERE id = ? LIMIT 1", id, connection)
        }

        fun runGetAllBooksOnce(impl: BookDao_Impl, connection: SQLiteConnection): List<Book> {
            return getAllBooksOnce("SELECT * FROM books", impl, connection)
        }

        fun runGetCompletedBooksCountByAuthor(author: String, connection: SQLiteConnection): Int {
            // Both sides are trimmed and lowercased, so "Tolkien " matches "tolkien". SQLite's
            // built-in LOWER folds ASCII letters only.
            return getCompletedBooksCountByAuthor(
                connection,
                "SELECT COUNT(*) FROM books WHERE status = 'COMPLETED' AND TRIM(LOWER(author)) = TRIM(LOWER(?))",
                author,
            )
        }

        // Column indexes are resolved by name before stepping, so the SELECT column order does not
        // matter. A missing column throws before any row is read.
        private fun observeActiveReadingSession(sql: String, bookId: Int, connection: SQLiteConnection): ReadingSession? {
            val statement: SQLiteStatement = connection.prepare(sql)
            try {
                statement.bindLong(1, bookId.toLong())
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val bookIdIndex = getColumnIndexOrThrow(statement, "bookId")
                val startedAtIndex = getColumnIndexOrThrow(statement, "startedAt")
                val endedAtIndex = getColumnIndexOrThrow(statement, "endedAt")
                val startPageIndex = getColumnIndexOrThrow(statement, "startPage")
                val endPageIndex = getColumnIndexOrThrow(statement, "endPage")
                val bookFormatIndex = getColumnIndexOrThrow(statement, "bookFormat")
                val progressKindIndex = getColumnIndexOrThrow(statement, "progressKind")
                val startProgressValueIndex = getColumnIndexOrThrow(statement, "startProgressValue")
                val endProgressValueIndex = getColumnIndexOrThrow(statement, "endProgressValue")
                val durationSecondsIndex = getColumnIndexOrThrow(statement, "durationSeconds")
                val pauseCountIndex = getColumnIndexOrThrow(statement, "pauseCount")
                val workIdIndex = getColumnIndexOrThrow(statement, "workId")
                val editionIdIndex = getColumnIndexOrThrow(statement, "editionId")
                val statusIndex = getColumnIndexOrThrow(statement, "status")
                val createdAtIndex = getColumnIndexOrThrow(statement, "createdAt")
                val updatedAtIndex = getColumnIndexOrThrow(statement, "updatedAt")
                var session: ReadingSession? = null
                // Only the first row is read. With no rows the result stays null.
                if (statement.step()) {
                    // id stays a Long while bookId is narrowed to Int, matching the ReadingSession
                    // constructor order.
                    val id = statement.getLong(idIndex)
                    val sessionBookId = statement.getLong(bookIdIndex).toInt()
                    val startedAt = statement.getLong(startedAtIndex)
                    // Nullable columns are checked with isNull before reading. The other columns
                    // are read directly.
                    val endedAt = if (statement.isNull(endedAtIndex)) null else statement.getLong(endedAtIndex)
                    val startPage = statement.getLong(startPageIndex).toInt()
                    val endPage = if (statement.isNull(endPageIndex)) null else statement.getLong(endPageIndex).toInt()
                    val bookFormat = if (statement.isNull(bookFormatIndex)) null else statement.getText(bookFormatIndex)
                    val progressKind = statement.getText(progressKindIndex)
                    val startProgressValue =
                        if (statement.isNull(startProgressValueIndex)) null else statement.getDouble(startProgressValueIndex)
                    val endProgressValue =
                        if (statement.isNull(endProgressValueIndex)) null else statement.getDouble(endProgressValueIndex)
                    val durationSeconds = statement.getLong(durationSecondsIndex)
                    val pauseCount = statement.getLong(pauseCountIndex).toInt()
                    val workId = if (statement.isNull(workIdIndex)) null else statement.getText(workIdIndex)
                    val editionId = if (statement.isNull(editionIdIndex)) null else statement.getText(editionIdIndex)
                    val status = statement.getText(statusIndex)
                    val createdAt = statement.getLong(createdAtIndex)
                    val updatedAt = statement.getLong(updatedAtIndex)
                    session = ReadingSession(
                        id,
                        sessionBookId,
                        startedAt,
                        endedAt,
                        startPage,
                        endPage,
                        bookFormat,
                        progressKind,
                        startProgressValue,
                        endProgressValue,
                        durationSeconds,
                        pauseCount,
                        workId,
                        editionId,
                        status,
                        createdAt,
                        updatedAt,
                    )
                }
                return session
            } finally {
                statement.close()
            }
        }
        // Reads the book row matched by the bound id, or null when there is none.
        private fun observeBookQuery(
            sql: String,
            bookId: Int,
            impl: BookDao_Impl,
            connection: SQLiteConnection,
        ): Book? {
            // prepare sits outside the try because if it throws there is no statement to close.
            val statement = connection.prepare(sql)
            var book: Book? = null
            try {
                // Parameter indexes start at 1, and the Int id is widened to Long for binding.
                statement.bindLong(1, bookId.toLong())
                // Columns are looked up by name, so the column order of SELECT * does not matter.
                // A renamed or missing column throws here, before any row is read, even when no
                // row would match.
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val titleIndex = getColumnIndexOrThrow(statement, "title")
                val authorIndex = getColumnIndexOrThrow(statement, "author")
                val descriptionIndex = getColumnIndexOrThrow(statement, "description")
                val reviewIndex = getColumnIndexOrThrow(statement, "review")
                val ratingIndex = getColumnIndexOrThrow(statement, "rating")
                val startPageIndex = getColumnIndexOrThrow(statement, "startPage")
                val pageCountIndex = getColumnIndexOrThrow(statement, "pageCount")
                val currentPageIndex = getColumnIndexOrThrow(statement, "currentPage")
                val genreIndex = getColumnIndexOrThrow(statement, "genre")
                val publisherIndex = getColumnIndexOrThrow(statement, "publisher")
                val yearIndex = getColumnIndexOrThrow(statement, "year")
                val startDateIndex = getColumnIndexOrThrow(statement, "startDate")
                val finishDateIndex = getColumnIndexOrThrow(statement, "finishDate")
                val statusIndex = getColumnIndexOrThrow(statement, "status")
                val isbnIndex = getColumnIndexOrThrow(statement, "isbn")
                val isbn10Index = getColumnIndexOrThrow(statement, "isbn10")
                val udcIndex = getColumnIndexOrThrow(statement, "udc")
                val coverUrlIndex = getColumnIndexOrThrow(statement, "coverUrl")
                val languageCodeIndex = getColumnIndexOrThrow(statement, "languageCode")
                val tagsIndex = getColumnIndexOrThrow(statement, "tags")
                val collectionsIndex = getColumnIndexOrThrow(statement, "collections")
                val dateAddedIndex = getColumnIndexOrThrow(statement, "dateAdded")
                val bookTypeIndex = getColumnIndexOrThrow(statement, "bookType")
                val ebookProgressPercentIndex = getColumnIndexOrThrow(statement, "ebookProgressPercent")
                val audioCurrentMinuteIndex = getColumnIndexOrThrow(statement, "audioCurrentMinute")
                val audioTotalMinutesIndex = getColumnIndexOrThrow(statement, "audioTotalMinutes")
                val altIsbnsIndex = getColumnIndexOrThrow(statement, "altIsbns")
                val serverSyncedAtIndex = getColumnIndexOrThrow(statement, "serverSyncedAt")
                val localCoverPathIndex = getColumnIndexOrThrow(statement, "localCoverPath")
                val userEditedFieldsIndex = getColumnIndexOrThrow(statement, "userEditedFields")
                val seriesIndex = getColumnIndexOrThrow(statement, "series")
                val seriesNumberIndex = getColumnIndexOrThrow(statement, "seriesNumber")
                val seriesNumberTextIndex = getColumnIndexOrThrow(statement, "seriesNumberText")
                val seriesIdIndex = getColumnIndexOrThrow(statement, "seriesId")
                val workIdIndex = getColumnIndexOrThrow(statement, "workId")
                val editionIdIndex = getColumnIndexOrThrow(statement, "editionId")
                val avgRatingIndex = getColumnIndexOrThrow(statement, "avgRating")
                val ratingsCountIndex = getColumnIndexOrThrow(statement, "ratingsCount")
                val readersCountIndex = getColumnIndexOrThrow(statement, "readersCount")
                val ageMinIndex = getColumnIndexOrThrow(statement, "ageMin")
                val translatorsIndex = getColumnIndexOrThrow(statement, "translators")
                val coverTypeIndex = getColumnIndexOrThrow(statement, "coverType")
                val completionDatePrecisionIndex = getColumnIndexOrThrow(statement, "completionDatePrecision")
                // step is called once, so only the first matching row is read. With no match, book
                // stays null.
                if (statement.step()) {
                    // Arguments are positional, so their order must follow the Book constructor's
                    // parameter order exactly. A column added to or moved in Book has to be moved
                    // here too.
                    book = Book(
                        statement.getLong(idIndex).toInt(),
                        statement.getText(titleIndex),
                        statement.getText(authorIndex),
                        if (statement.isNull(descriptionIndex)) null else statement.getText(descriptionIndex),
                        if (statement.isNull(reviewIndex)) null else statement.getText(reviewIndex),
                        statement.getLong(ratingIndex).toInt(),
                        statement.getLong(startPageIndex).toInt(),
                        statement.getLong(pageCountIndex).toInt(),
                        statement.getLong(currentPageIndex).toInt(),
                        if (statement.isNull(genreIndex)) null else statement.getText(genreIndex),
                        if (statement.isNull(publisherIndex)) null else statement.getText(publisherIndex),
                        if (statement.isNull(yearIndex)) null else statement.getLong(yearIndex).toInt(),
                        if (statement.isNull(startDateIndex)) null else statement.getLong(startDateIndex),
                        if (statement.isNull(finishDateIndex)) null else statement.getLong(finishDateIndex),
                        statement.getText(statusIndex),
                        if (statement.isNull(isbnIndex)) null else statement.getText(isbnIndex),
                        if (statement.isNull(isbn10Index)) null else statement.getText(isbn10Index),
                        if (statement.isNull(udcIndex)) null else statement.getText(udcIndex),
                        if (statement.isNull(coverUrlIndex)) null else statement.getText(coverUrlIndex),
                        if (statement.isNull(languageCodeIndex)) null else statement.getText(languageCodeIndex),
                        impl.__stringListConverters.toStringList(statement.getText(tagsIndex)),
                        impl.__stringListConverters.toStringList(statement.getText(collectionsIndex)),
                        statement.getLong(dateAddedIndex),
                        if (statement.isNull(bookTypeIndex)) null else statement.getText(bookTypeIndex),
                        if (statement.isNull(ebookProgressPercentIndex)) null else statement.getDouble(ebookProgressPercentIndex),
                        statement.getLong(audioCurrentMinuteIndex).toInt(),
                        statement.getLong(audioTotalMinutesIndex).toInt(),
                        impl.__stringListConverters.toStringList(statement.getText(altIsbnsIndex)),
                        if (statement.isNull(serverSyncedAtIndex)) null else statement.getLong(serverSyncedAtIndex),
                        if (statement.isNull(localCoverPathIndex)) null else statement.getText(localCoverPathIndex),
                        impl.__stringListConverters.toStringList(statement.getText(userEditedFieldsIndex)),
                        if (statement.isNull(seriesIndex)) null else statement.getText(seriesIndex),
                        if (statement.isNull(seriesNumberIndex)) null else statement.getLong(seriesNumberIndex).toInt(),
                        if (statement.isNull(seriesNumberTextIndex)) null else statement.getText(seriesNumberTextIndex),
                        if (statement.isNull(seriesIdIndex)) null else statement.getText(seriesIdIndex),
                        if (statement.isNull(workIdIndex)) null else statement.getText(workIdIndex),
                        if (statement.isNull(editionIdIndex)) null else statement.getText(editionIdIndex),
                        if (statement.isNull(avgRatingIndex)) null else statement.getDouble(avgRatingIndex),
                        statement.getLong(ratingsCountIndex).toInt(),
                        statement.getLong(readersCountIndex).toInt(),
                        if (statement.isNull(ageMinIndex)) null else statement.getLong(ageMinIndex).toInt(),
                        impl.__stringListConverters.toStringList(statement.getText(translatorsIndex)),
                        if (statement.isNull(coverTypeIndex)) null else statement.getText(coverTypeIndex),
                        statement.getText(completionDatePrecisionIndex),
                    )
                }
            } finally {
                // Closing in finally releases the statement even when a column lookup or a
                // conversion throws.
                statement.close()
            }
            return book
        }

        // Reads the edition row matched by the bound edition id, or null when there is none.
        private fun observeBookEditionQuery(
            sql: String,
            editionId: String,
            impl: BookDao_Impl,
            connection: SQLiteConnection,
        ): BookEdition? {
            val statement = connection.prepare(sql)
            var edition: BookEdition? = null
            try {
                // The edition id is bound as text because edition ids here are strings, unlike the
                // integer book id.
                statement.bindText(1, editionId)
                val editionIdIndex = getColumnIndexOrThrow(statement, "editionId")
                val workIdIndex = getColumnIndexOrThrow(statement, "workId")
                val isbn13Index = getColumnIndexOrThrow(statement, "isbn13")
                val isbn10Index = getColumnIndexOrThrow(statement, "isbn10")
                val publisherIndex = getColumnIndexOrThrow(statement, "publisher")
                val publicationYearIndex = getColumnIndexOrThrow(statement, "publicationYear")
                val pageCountIndex = getColumnIndexOrThrow(statement, "pageCount")
                val bookTypeIndex = getColumnIndexOrThrow(statement, "bookType")
                val bindingIndex = getColumnIndexOrThrow(statement, "binding")
                val coverUrlIndex = getColumnIndexOrThrow(statement, "coverUrl")
                val coverThumbIndex = getColumnIndexOrThrow(statement, "coverThumb")
                val languageCodeIndex = getColumnIndexOrThrow(statement, "languageCode")
                val translatorIndex = getColumnIndexOrThrow(statement, "translator")
                val translatorsIndex = getColumnIndexOrThrow(statement, "translators")
                val ageMinIndex = getColumnIndexOrThrow(statement, "ageMin")
                val udcIndex = getColumnIndexOrThrow(statement, "udc")
                val sourceIndex = getColumnIndexOrThrow(statement, "source")
                val isPrimaryIndex = getColumnIndexOrThrow(statement, "isPrimary")
                val createdAtIndex = getColumnIndexOrThrow(statement, "createdAt")
                val updatedAtIndex = getColumnIndexOrThrow(statement, "updatedAt")
                val cachedAtIndex = getColumnIndexOrThrow(statement, "cachedAt")
                // Only the first matching row becomes the result. With no match, edition stays
                // null.
                if (statement.step()) {
                    edition = BookEdition(
                        statement.getText(editionIdIndex),
                        statement.getText(workIdIndex),
                        if (statement.isNull(isbn13Index)) null else statement.getText(isbn13Index),
                        if (statement.isNull(isbn10Index)) null else statement.getText(isbn10Index),
                        if (statement.isNull(publisherIndex)) null else statement.getText(publisherIndex),
                        if (statement.isNull(publicationYearIndex)) null else statement.getLong(publicationYearIndex).toInt(),
                        if (statement.isNull(pageCountIndex)) null else statement.getLong(pageCountIndex).toInt(),
                        if (statement.isNull(bookTypeIndex)) null else statement.getText(bookTypeIndex),
                        if (statement.isNull(bindingIndex)) null else statement.getText(bindingIndex),
                        if (statement.isNull(coverUrlIndex)) null else statement.getText(coverUrlIndex),
                        if (statement.isNull(coverThumbIndex)) null else statement.getText(coverThumbIndex),
                        if (statement.isNull(languageCodeIndex)) null else statement.getText(languageCodeIndex),
                        if (statement.isNull(translatorIndex)) null else statement.getText(translatorIndex),
                        impl.__stringListConverters.toStringList(statement.getText(translatorsIndex)),
                        if (statement.isNull(ageMinIndex)) null else statement.getLong(ageMinIndex).toInt(),
                        if (statement.isNull(udcIndex)) null else statement.getText(udcIndex),
                        if (statement.isNull(sourceIndex)) null else statement.getText(sourceIndex),
                        statement.getLong(isPrimaryIndex).toInt() != 0,
                        if (statement.isNull(createdAtIndex)) null else statement.getText(createdAtIndex),
                        if (statement.isNull(updatedAtIndex)) null else statement.getText(updatedAtIndex),
                        statement.getLong(cachedAtIndex),
                    )
                }
            } finally {
                // The statement is released here whether or not a row was found.
                statement.close()
            }
            return edition
        }

        // Reads every edition row matched by the bound work id.
        private fun observeBookEditionsForWorkQuery(
            sql: String,
            workId: String,
            impl: BookDao_Impl,
            connection: SQLiteConnection,
        ): List<BookEdition> {
            val statement = connection.prepare(sql)
            // This is left unassigned until inside the try. If anything there throws, the return
            // below is never reached, so it is always assigned when returned.
            val editions: ArrayList<BookEdition>
            try {
                statement.bindText(1, workId)
                val editionIdIndex = getColumnIndexOrThrow(statement, "editionId")
                val workIdIndex = getColumnIndexOrThrow(statement, "workId")
                val isbn13Index = getColumnIndexOrThrow(statement, "isbn13")
                val isbn10Index = getColumnIndexOrThrow(statement, "isbn10")
                val publisherIndex = getColumnIndexOrThrow(statement, "publisher")
                val publicationYearIndex = getColumnIndexOrThrow(statement, "publicationYear")
                val pageCountIndex = getColumnIndexOrThrow(statement, "pageCount")
                val bookTypeIndex = getColumnIndexOrThrow(statement, "bookType")
                val bindingIndex = getColumnIndexOrThrow(statement, "binding")
                val coverUrlIndex = getColumnIndexOrThrow(statement, "coverUrl")
                val coverThumbIndex = getColumnIndexOrThrow(statement, "coverThumb")
                val languageCodeIndex = getColumnIndexOrThrow(statement, "languageCode")
                val translatorIndex = getColumnIndexOrThrow(statement, "translator")
                val translatorsIndex = getColumnIndexOrThrow(statement, "translators")
                val ageMinIndex = getColumnIndexOrThrow(statement, "ageMin")
                val udcIndex = getColumnIndexOrThrow(statement, "udc")
                val sourceIndex = getColumnIndexOrThrow(statement, "source")
                val isPrimaryIndex = getColumnIndexOrThrow(statement, "isPrimary")
                val createdAtIndex = getColumnIndexOrThrow(statement, "createdAt")
                val updatedAtIndex = getColumnIndexOrThrow(statement, "updatedAt")
                val cachedAtIndex = getColumnIndexOrThrow(statement, "cachedAt")
                // The list is created after the column lookups, and a query that matches nothing
                // returns it empty rather than null.
                editions = ArrayList()
                // Every matching row is read, in the order the query returns them.
                while (statement.step()) {
                    editions.add(
                        BookEdition(
                            statement.getText(editionIdIndex),
                            statement.getText(workIdIndex),
                            if (statement.isNull(isbn13Index)) null else statement.getText(isbn13Index),
                            if (statement.isNull(isbn10Index)) null else statement.getText(isbn10Index),
                            if (statement.isNull(publisherIndex)) null else statement.getText(publisherIndex),
                            if (statement.isNull(publicationYearIndex)) null else statement.getLong(publicationYearIndex).toInt(),
                            if (statement.isNull(pageCountIndex)) null else statement.getLong(pageCountIndex).toInt(),
                            if (statement.isNull(bookTypeIndex)) null else statement.getText(bookTypeIndex),
                            if (statement.isNull(bindingIndex)) null else statement.getText(bindingIndex),
                            if (statement.isNull(coverUrlIndex)) null else statement.getText(coverUrlIndex),
                            if (statement.isNull(coverThumbIndex)) null else statement.getText(coverThumbIndex),
                            if (statement.isNull(languageCodeIndex)) null else statement.getText(languageCodeIndex),
                            if (statement.isNull(translatorIndex)) null else statement.getText(translatorIndex),
                            impl.__stringListConverters.toStringList(statement.getText(translatorsIndex)),
                            if (statement.isNull(ageMinIndex)) null else statement.getLong(ageMinIndex).toInt(),
                            if (statement.isNull(udcIndex)) null else statement.getText(udcIndex),
                            if (statement.isNull(sourceIndex)) null else statement.getText(sourceIndex),
                            statement.getLong(isPrimaryIndex).toInt() != 0,
                            if (statement.isNull(createdAtIndex)) null else statement.getText(createdAtIndex),
                            if (statement.isNull(updatedAtIndex)) null else statement.getText(updatedAtIndex),
                            statement.getLong(cachedAtIndex),
                        ),
                    )
                }
            } finally {
                // The statement is released here even if building an edition throws partway
                // through the rows.
                statement.close()
            }
            return editions
        }

        fun runGetRandomQuoteForBookOnce(bookId: Int, connection: SQLiteConnection): Quote? {
            // ORDER BY RANDOM() with LIMIT 1 returns at most one quote, chosen afresh on each
            // call.
            return getRandomQuoteForBookOnce(
                "SELECT * FROM quotes WHERE bookId = ? ORDER BY RANDOM() LIMIT 1",
                bookId,
                connection,
            )
        }

        fun runGetPlanningBooksCount(connection: SQLiteConnection): Int {
            // The status literal is compared with =, which is case-sensitive under SQLite's
            // default collation, so the stored text must be exactly PLANNING.
            return getPlanningBooksCount("SELECT COUNT(*) FROM books WHERE status = 'PLANNING'", connection)
        }

        fun runGetBookByIdOnce(bookId: Int, impl: BookDao_Impl, connection: SQLiteConnection): Book? {
            // The SQL is identical to the one used by runObserveBook, so both return the same row
            // for the same id.
            return getBookByIdOnce(connection, "SELECT * FROM books WHERE id = ? LIMIT 1", bookId)
        }

        fun runDeleteQuote(impl: BookDao_Impl, quote: Quote, connection: SQLiteConnection) {
            return impl.runDeleteQuote(quote, connection)
        }

        fun runMarkOldestInventoryPackOpened(openedAt: Long, connection: SQLiteConnection): Int {
            // The subquery picks the single unopened pack with the earliest grantedAt, and id
            // breaks ties, so at most one row is updated. When every pack already has openedAt
            // set, the subquery yields NULL, id = NULL is never true, and nothing changes.
            return markOldestInventoryPackOpened(
                "\n        UPDATE inventory_packs\n        SET openedAt = ?\n        WHERE id = (\n            SELECT id FROM inventory_packs\n            WHERE openedAt IS NULL\n            ORDER BY grantedAt ASC, id ASC\n            LIMIT 1\n        )\n    ",
                openedAt,
                connection,
            )
        }

        fun runGetTotalReadingSessionSecondsForBook(bookId: Int, connection: SQLiteConnection): Long {
            // SUM over zero matching rows gives NULL, so COALESCE turns that into 0 for a book
            // with no finished sessions. Only FINISHED sessions count; for example, finished
            // sessions of 600 and 900 seconds give 1500.
            return getTotalReadingSessionSecondsForBook(
                "SELECT COALESCE(SUM(durationSeconds), 0) FROM reading_sessions WHERE bookId = ? AND status = 'FINISHED'",
                bookId,
                connection,
            )
        }

        fun runObserveBook(bookId: Int, impl: BookDao_Impl, connection: SQLiteConnection): Book? {
            return observeBookQuery("SELECT * FROM books WHERE id = ? LIMIT 1", bookId, impl, connection)
        }

        fun runInsertVoiceNote(impl: BookDao_Impl, note: VoiceNote, connection: SQLiteConnection) {
            return insertVoiceNote(impl, note, connection)
        }

        fun runGetQuotesForBookOnce(bookId: Int, connection: SQLiteConnection): List<Quote> {
            // Quotes come back newest first by dateAdded.
            return getQuotesForBookOnce(
                "SELECT * FROM quotes WHERE bookId = ? ORDER BY dateAdded DESC",
                bookId,
                connection,
            )
        }

  public companion object {
    /**
     * No converter has to be supplied from outside, because this class creates its
     * StringListConverters itself.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
