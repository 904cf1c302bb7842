package com.zalnelor.fireflybookdiary.data

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.zalnelor.fireflybookdiary.data.cards.InventoryPack
import com.zalnelor.fireflybookdiary.data.cards.OwnedCard
import kotlin.reflect.KClass

@Suppress(
  "CAST_NEVER_SUCCEEDS",
  "UNCHECKED_CAST",
  "DEPRECATION",
  "REDUNDANT_PROJECTION",
  "REMOVAL"
)
/**
 * Room's BookDao implementation. Each field below is a statement adapter built once in init and
 * reused on every call, so a DAO call only binds values and runs the statement.
 */
public class BookDao_Impl(
  __db: RoomDatabase,
) : BookDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfBook: EntityInsertAdapter<Book>

  private val __insertAdapterOfReadingLog: EntityInsertAdapter<ReadingLog>

  private val __insertAdapterOfQuote: EntityInsertAdapter<Quote>

  private val __insertAdapterOfBookNote: EntityInsertAdapter<BookNote>

  private val __insertAdapterOfBookEdition: EntityInsertAdapter<BookEdition>

  private val __insertAdapterOfReadingSession: EntityInsertAdapter<ReadingSession>

  private val __insertAdapterOfVoiceNote: EntityInsertAdapter<VoiceNote>

  private val __insertAdapterOfInventoryPack: EntityInsertAdapter<InventoryPack>

  private val __insertAdapterOfOwnedCard: EntityInsertAdapter<OwnedCard>

  private val __updateAdapterOfReadingLog: EntityDeleteOrUpdateAdapter<ReadingLog>

  private val __updateAdapterOfBook: EntityDeleteOrUpdateAdapter<Book>

  private val __updateAdapterOfQuote: EntityDeleteOrUpdateAdapter<Quote>

  private val __updateAdapterOfBookNote: EntityDeleteOrUpdateAdapter<BookNote>

  private val __updateAdapterOfBookEdition: EntityDeleteOrUpdateAdapter<BookEdition>

  private val __updateAdapterOfReadingSession: EntityDeleteOrUpdateAdapter<ReadingSession>

  private val __updateAdapterOfVoiceNote: EntityDeleteOrUpdateAdapter<VoiceNote>

  private val __updateAdapterOfInventoryPack: EntityDeleteOrUpdateAdapter<InventoryPack>

  private val __updateAdapterOfOwnedCard: EntityDeleteOrUpdateAdapter<OwnedCard>

  private val __deleteAdapterOfReadingLog: EntityDeleteOrUpdateAdapter<ReadingLog>

  private val __deleteAdapterOfBook: EntityDeleteOrUpdateAdapter<Book>

  private val __deleteAdapterOfQuote: EntityDeleteOrUpdateAdapter<Quote>

  private val __deleteAdapterOfBookNote: EntityDeleteOrUpdateAdapter<BookNote>

  private val __deleteAdapterOfVoiceNote: EntityDeleteOrUpdateAdapter<VoiceNote>

  init {
    this.__db = __db
    this.__insertAdapterOfBook = object : EntityInsertAdapter<Book>() {
      // OR ABORT makes a key or constraint conflict throw and leaves the existing row untouched.
      // nullif(?, 0) turns a bound id of 0 into NULL, so an entity created with id 0 gets its key
      // from the table, while any other id is written as given. For example, a Book with id 0 gets
      // the next free id, but a Book with id 7 fails if row 7 already exists.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `books` (`id`,`title`,`authorName`,`coverUrl`,`localCoverPath`,`pageCount`,`status`,`startDate`,`finishDate`,`currentPage`,`notes`,`preferredLanguage`,`languageCode`,`dominantColorHex`,`rating`,`bookType`,`googleBooksId`,`workId`,`editionId`,`firstPublishYear`,`subtitle`,`format`,`acquisitionType`,`audiobookDurationMinutes`,`currentChapter`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Bind indexes are 1-based and follow the column list in createQuery. Adding, removing or
      // reordering a column means changing both in step, or values land in the wrong column
      // without any error.
      protected override fun bind(statement: SQLiteStatement, entity: Book) {
        // This writes the real id. nullif in the SQL, not this line, is what maps 0 to NULL.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.authorName)
        statement.bindText(4, entity.coverUrl)
        // Nullable properties bind SQL NULL explicitly. Non-null properties are bound directly,
        // because their Kotlin types cannot hold null.
        val _tmpLocalCoverPath: String? = entity.localCoverPath
        if (_tmpLocalCoverPath == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpLocalCoverPath)
        }
        statement.bindLong(6, entity.pageCount.toLong())
        statement.bindText(7, entity.status)
        val _tmpStartDate: Long? = entity.startDate
        if (_tmpStartDate == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpStartDate)
        }
        val _tmpFinishDate: Long? = entity.finishDate
        if (_tmpFinishDate == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpFinishDate)
        }
        statement.bindLong(10, entity.currentPage.toLong())
        statement.bindText(11, entity.notes)
        statement.bindText(12, entity.preferredLanguage)
        val _tmpLanguageCode: String? = entity.languageCode
        if (_tmpLanguageCode == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpLanguageCode)
        }
        statement.bindText(14, entity.dominantColorHex)
        statement.bindLong(15, entity.rating.toLong())
        statement.bindText(16, entity.bookType)
        statement.bindText(17, entity.googleBooksId)
        statement.bindText(18, entity.workId)
        statement.bindText(19, entity.editionId)
        val _tmpFirstPublishYear: Int? = entity.firstPublishYear
        if (_tmpFirstPublishYear == null) {
          statement.bindNull(20)
        } else {
          statement.bindLong(20, _tmpFirstPublishYear.toLong())
        }
        val _tmpSubtitle: String? = entity.subtitle
        if (_tmpSubtitle == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpSubtitle)
        }
        statement.bindText(22, entity.format)
        statement.bindText(23, entity.acquisitionType)
        val _tmpAudiobookDurationMinutes: Int? = entity.audiobookDurationMinutes
        if (_tmpAudiobookDurationMinutes == null) {
          statement.bindNull(24)
        } else {
          statement.bindLong(24, _tmpAudiobookDurationMinutes.toLong())
        }
        statement.bindText(25, entity.currentChapter)
      }
    }
    this.__insertAdapterOfReadingLog = object : EntityInsertAdapter<ReadingLog>() {
      // Like books, a log with id 0 gets a table-assigned id, and a clash on a non-zero id throws
      // rather than overwriting.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `reading_logs` (`id`,`bookId`,`date`,`pagesRead`,`durationSeconds`,`sessionNote`) VALUES (nullif(?, 0),?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ReadingLog) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.bookId.toLong())
        statement.bindLong(3, entity.date)
        statement.bindLong(4, entity.pagesRead.toLong())
        statement.bindLong(5, entity.durationSeconds)
        statement.bindText(6, entity.sessionNote)
      }
    }
    this.__insertAdapterOfQuote = object : EntityInsertAdapter<Quote>() {
      // OR REPLACE deletes any existing row with the same key and inserts this one, so inserting
      // is also a full overwrite. There is no nullif here, so id 0 is stored as 0. Two quotes
      // inserted with id 0 leave a single row, holding the second one's values.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `quotes` (`id`,`bookId`,`text`,`pageNumber`,`favoritedDate`,`customNote`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Quote) {
        // Written as given, including 0.
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.bookId.toLong())
        statement.bindText(3, entity.text)
        val _tmpPageNumber: Int? = entity.pageNumber
        if (_tmpPageNumber == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpPageNumber.toLong())
        }
        statement.bindLong(5, entity.favoritedDate)
        statement.bindText(6, entity.customNote)
      }
    }
    this.__insertAdapterOfBookNote = object : EntityInsertAdapter<BookNote>() {
      // Same replace rule as quotes. The id is stored exactly as the entity holds it, so the
      // caller chooses the key.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `book_notes` (`id`,`bookId`,`noteText`,`pageReference`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: BookNote) {
        // BookNote.id is already a Long, so no widening is needed. Int ids elsewhere are widened
        // with toLong, which never loses a value.
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.bookId.toLong())
        statement.bindText(3, entity.noteText)
        val _tmpPageReference: Int? = entity.pageReference
        if (_tmpPageReference == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpPageReference.toLong())
        }
        statement.bindLong(5, entity.createdAt)
        statement.bindLong(6, entity.updatedAt)
      }
    }
    this.__insertAdapterOfBookEdition = object : EntityInsertAdapter<BookEdition>() {
      // Keyed by the text editionId, not a numeric id. Inserting an edition whose editionId
      // already exists replaces the cached row, and every column is overwritten, including any
      // left NULL.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `book_editions` (`editionId`,`workId`,`title`,`subtitle`,`authorNames`,`publishedDate`,`publishYear`,`publisher`,`pageCount`,`language`,`physicalFormat`,`mediaType`,`isbn10`,`isbn13`,`coverUrl`,`descriptionText`,`descriptionHtml`,`provider`,`sourceUrl`,`rawJson`,`isPrimary`,`cachedAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: BookEdition) {
        statement.bindText(1, entity.editionId)
        val _tmpWorkId: String? = entity.workId
        if (_tmpWorkId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpWorkId)
        }
        statement.bindText(3, entity.title)
        val _tmpSubtitle: String? = entity.subtitle
        if (_tmpSubtitle == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpSubtitle)
        }
        val _tmpAuthorNames: String? = entity.authorNames
        if (_tmpAuthorNames == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpAuthorNames)
        }
        val _tmpPublishedDate: String? = entity.publishedDate
        if (_tmpPublishedDate == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpPublishedDate)
        }
        val _tmpPublishYear: Int? = entity.publishYear
        if (_tmpPublishYear == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpPublishYear.toLong())
        }
        val _tmpPublisher: String? = entity.publisher
        if (_tmpPublisher == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpPublisher)
        }
        val _tmpPageCount: Int? = entity.pageCount
        if (_tmpPageCount == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpPageCount.toLong())
        }
        statement.bindText(10, entity.language)
        val _tmpPhysicalFormat: String? = entity.physicalFormat
        if (_tmpPhysicalFormat == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpPhysicalFormat)
        }
        val _tmpMediaType: String? = entity.mediaType
        if (_tmpMediaType == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpMediaType)
        }
        val _tmpIsbn10: String? = entity.isbn10
        if (_tmpIsbn10 == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpIsbn10)
        }
        val _tmpIsbn13: String? = entity.isbn13
        if (_tmpIsbn13 == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpIsbn13)
        }
        val _tmpCoverUrl: String? = entity.coverUrl
        if (_tmpCoverUrl == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpCoverUrl)
        }
        val _tmpDescriptionText: String? = entity.descriptionText
        if (_tmpDescriptionText == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpDescriptionText)
        }
        val _tmpDescriptionHtml: String? = entity.descriptionHtml
        if (_tmpDescriptionHtml == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpDescriptionHtml)
        }
        statement.bindText(18, entity.provider)
        statement.bindText(19, entity.sourceUrl)
        statement.bindText(20, entity.rawJson)
        // The Boolean is stored as 1 for true and 0 for false. Queries that filter on isPrimary
        // must compare against these integers.
        val _tmp: Int = if (entity.isPrimary) 1 else 0
        statement.bindLong(21, _tmp.toLong())
        statement.bindLong(22, entity.cachedAt)
        statement.bindLong(23, entity.updatedAt)
      }
    }
    this.__insertAdapterOfReadingSession = object : EntityInsertAdapter<ReadingSession>() {
      // Same id rule as books: id 0 gets a table-assigned id, and other ids must not clash.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `reading_sessions` (`id`,`bookId`,`status`,`startedAt`,`updatedAt`,`endedAt`,`durationSeconds`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ReadingSession) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.bookId.toLong())
        statement.bindText(3, entity.status)
        statement.bindLong(4, entity.startedAt)
        statement.bindLong(5, entity.updatedAt)
        val _tmpEndedAt: Long? = entity.endedAt
        if (_tmpEndedAt == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpEndedAt)
        }
        statement.bindLong(7, entity.durationSeconds)
      }
    }
    this.__insertAdapterOfVoiceNote = object : EntityInsertAdapter<VoiceNote>() {
      // Replace semantics with a caller-chosen Long id. A second insert with the same id
      // overwrites fileUri, duration and dateAdded.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `voice_notes` (`id`,`bookId`,`fileUri`,`duration`,`dateAdded`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: VoiceNote) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.bookId.toLong())
        statement.bindText(3, entity.fileUri)
        statement.bindLong(4, entity.duration.toLong())
        statement.bindLong(5, entity.dateAdded)
      }
    }
    this.__insertAdapterOfInventoryPack = object : EntityInsertAdapter<InventoryPack>() {
      // Replace semantics keyed on the Int id. openedAt is the only nullable column bound here.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `inventory_packs` (`id`,`rewardEventId`,`sourceType`,`quantity`,`grantedAt`,`openedAt`,`title`,`source`,`generatedCardsJson`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: InventoryPack) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.rewardEventId.toLong())
        statement.bindText(3, entity.sourceType)
        statement.bindLong(4, entity.quantity.toLong())
        statement.bindLong(5, entity.grantedAt)
        val _tmpOpenedAt: Long? = entity.openedAt
        if (_tmpOpenedAt == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpOpenedAt)
        }
        statement.bindText(7, entity.title)
        statement.bindText(8, entity.source)
        statement.bindText(9, entity.generatedCardsJson)
      }
    }
    this.__insertAdapterOfOwnedCard = object : EntityInsertAdapter<OwnedCard>() {
      // Replace semantics keyed on the Int id. inventoryPackId and rewardEventId are bound as text
      // here.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `owned_cards` (`id`,`cardId`,`rarity`,`authorName`,`genreName`,`flavourText`,`inventoryPackId`,`rewardEventId`,`source`,`seed`,`acquiredAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: OwnedCard) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.cardId)
        statement.bindText(3, entity.rarity)
        statement.bindText(4, entity.authorName)
        statement.bindText(5, entity.genreName)
        statement.bindText(6, entity.flavourText)
        statement.bindText(7, entity.inventoryPackId)
        statement.bindText(8, entity.rewardEventId)
        statement.bindText(9, entity.source)
        statement.bindLong(10, entity.seed)
        statement.bindLong(11, entity.acquiredAt)
      }
    }
    this.__updateAdapterOfReadingLog = object : EntityDeleteOrUpdateAdapter<ReadingLog>() {
      // Every column is rewritten from the entity, so fields the caller left stale are written
      // back too. The key appears both in SET and in WHERE. An entity whose id matches no row
      // changes nothing and raises no error.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `reading_logs` SET `id` = ?,`bookId` = ?,`date` = ?,`pagesRead` = ?,`durationSeconds` = ?,`sessionNote` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ReadingLog) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.bookId.toLong())
        statement.bindLong(3, entity.date)
        statement.bindLong(4, entity.pagesRead.toLong())
        statement.bindLong(5, entity.durationSeconds)
        statement.bindText(6, entity.sessionNote)
        // The final placeholder is the WHERE key. It comes from the same entity.id as index 1, so
        // an update can never move a row to a new id.
        statement.bindLong(7, entity.id.toLong())
      }
    }
    this.__updateAdapterOfBook = object : EntityDeleteOrUpdateAdapter<Book>() {
      // This rewrites all 25 columns. To change one field, load the Book first and pass the
      // modified copy, or the other columns take whatever the passed object holds.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `books` SET `id` = ?,`title` = ?,`authorName` = ?,`coverUrl` = ?,`localCoverPath` = ?,`pageCount` = ?,`status` = ?,`startDate` = ?,`finishDate` = ?,`currentPage` = ?,`notes` = ?,`preferredLanguage` = ?,`languageCode` = ?,`dominantColorHex` = ?,`rating` = ?,`bookType` = ?,`googleBooksId` = ?,`workId` = ?,`editionId` = ?,`firstPublishYear` = ?,`subtitle` = ?,`format` = ?,`acquisitionType` = ?,`audiobookDurationMinutes` = ?,`currentChapter` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Book) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.authorName)
        statement.bindText(4, entity.coverUrl)
        val _tmpLocalCoverPath: String? = entity.localCoverPath
        if (_tmpLocalCoverPath == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpLocalCoverPath)
        }
        statement.bindLong(6, entity.pageCount.toLong())
        statement.bindText(7, entity.status)
        val _tmpStartDate: Long? = entity.startDate
        if (_tmpStartDate == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpStartDate)
        }
        val _tmpFinishDate: Long? = entity.finishDate
        if (_tmpFinishDate == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpFinishDate)
        }
        statement.bindLong(10, entity.currentPage.toLong())
        statement.bindText(11, entity.notes)
        statement.bindText(12, entity.preferredLanguage)
        val _tmpLanguageCode: String? = entity.languageCode
        if (_tmpLanguageCode == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpLanguageCode)
        }
        statement.bindText(14, entity.dominantColorHex)
        statement.bindLong(15, entity.rating.toLong())
        statement.bindText(16, entity.bookType)
        statement.bindText(17, entity.googleBooksId)
        statement.bindText(18, entity.workId)
        statement.bindText(19, entity.editionId)
        val _tmpFirstPublishYear: Int? = entity.firstPublishYear
        if (_tmpFirstPublishYear == null) {
          statement.bindNull(20)
        } else {
          statement.bindLong(20, _tmpFirstPublishYear.toLong())
        }
        val _tmpSubtitle: String? = entity.subtitle
        if (_tmpSubtitle == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpSubtitle)
        }
        statement.bindText(22, entity.format)
        statement.bindText(23, entity.acquisitionType)
        val _tmpAudiobookDurationMinutes: Int? = entity.audiobookDurationMinutes
        if (_tmpAudiobookDurationMinutes == null) {
          statement.bindNull(24)
        } else {
          statement.bindLong(24, _tmpAudiobookDurationMinutes.toLong())
        }
        statement.bindText(25, entity.currentChapter)
        // Index 26 is the WHERE key, one past the 25 SET values.
        statement.bindLong(26, entity.id.toLong())
      }
    }
    this.__updateAdapterOfQuote = object : EntityDeleteOrUpdateAdapter<Quote>() {
      // Updates only an existing quote by id. Unlike the replace-style insert, it never creates a
      // row.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `quotes` SET `id` = ?,`bookId` = ?,`text` = ?,`pageNumber` = ?,`favoritedDate` = ?,`customNote` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Quote) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.bookId.toLong())
        statement.bindText(3, entity.text)
        val _tmpPageNumber: Int? = entity.pageNumber
        if (_tmpPageNumber == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpPageNumber.toLong())
        }
        statement.bindLong(5, entity.favoritedDate)
        statement.bindText(6, entity.customNote)
        statement.bindLong(7, entity.id.toLong())
      }
    }
    this.__updateAdapterOfBookNote = object : EntityDeleteOrUpdateAdapter<BookNote>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `book_notes` SET `id` = ?,`bookId` = ?,`noteText` = ?,`pageReference` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: BookNote) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.bookId.toLong())
        statement.bindText(3, entity.noteText)
        val _tmpPageReference: Int? = entity.pageReference
        if (_tmpPageReference == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpPageReference.toLong())
        }
        statement.bindLong(5, entity.createdAt)
        statement.bindLong(6, entity.updatedAt)
        statement.bindLong(7, entity.id)
      }
    }
    this.__updateAdapterOfBookEdition = object : EntityDeleteOrUpdateAdapter<BookEdition>() {
      // Matched on editionId. SET rewrites editionId with the same value, so the key cannot change
      // through this path.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `book_editions` SET `editionId` = ?,`workId` = ?,`title` = ?,`subtitle` = ?,`authorNames` = ?,`publishedDate` = ?,`publishYear` = ?,`publisher` = ?,`pageCount` = ?,`language` = ?,`physicalFormat` = ?,`mediaType` = ?,`isbn10` = ?,`isbn13` = ?,`coverUrl` = ?,`descriptionText` = ?,`descriptionHtml` = ?,`provider` = ?,`sourceUrl` = ?,`rawJson` = ?,`isPrimary` = ?,`cachedAt` = ?,`updatedAt` = ? WHERE `editionId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: BookEdition) {
        statement.bindText(1, entity.editionId)
        val _tmpWorkId: String? = entity.workId
        if (_tmpWorkId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpWorkId)
        }
        statement.bindText(3, entity.title)
        val _tmpSubtitle: String? = entity.subtitle
        if (_tmpSubtitle == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpSubtitle)
        }
        val _tmpAuthorNames: String? = entity.authorNames
        if (_tmpAuthorNames == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpAuthorNames)
        }
        val _tmpPublishedDate: String? = entity.publishedDate
        if (_tmpPublishedDate == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpPublishedDate)
        }
        val _tmpPublishYear: Int? = entity.publishYear
        if (_tmpPublishYear == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpPublishYear.toLong())
        }
        val _tmpPublisher: String? = entity.publisher
        if (_tmpPublisher == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpPublisher)
        }
        val _tmpPageCount: Int? = entity.pageCount
        if (_tmpPageCount == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpPageCount.toLong())
        }
        statement.bindText(10, entity.language)
        val _tmpPhysicalFormat: String? = entity.physicalFormat
        if (_tmpPhysicalFormat == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpPhysicalFormat)
        }
        val _tmpMediaType: String? = entity.mediaType
        if (_tmpMediaType == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpMediaType)
        }
        val _tmpIsbn10: String? = entity.isbn10
        if (_tmpIsbn10 == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpIsbn10)
        }
        val _tmpIsbn13: String? = entity.isbn13
        if (_tmpIsbn13 == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpIsbn13)
        }
        val _tmpCoverUrl: String? = entity.coverUrl
        if (_tmpCoverUrl == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpCoverUrl)
        }
        val _tmpDescriptionText: String? = entity.descriptionText
        if (_tmpDescriptionText == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpDescriptionText)
        }
        val _tmpDescriptionHtml: String? = entity.descriptionHtml
        if (_tmpDescriptionHtml == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpDescriptionHtml)
        }
        statement.bindText(18, entity.provider)
        statement.bindText(19, entity.sourceUrl)
        statement.bindText(20, entity.rawJson)
        val _tmp: Int = if (entity.isPrimary) 1 else 0
        statement.bindLong(21, _tmp.toLong())
        statement.bindLong(22, entity.cachedAt)
        statement.bindLong(23, entity.updatedAt)
        // Index 24 is the WHERE key.
        statement.bindText(24, entity.editionId)
      }
    }
    this.__updateAdapterOfReadingSession = object : EntityDeleteOrUpdateAdapter<ReadingSession>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `reading_sessions` SET `id` = ?,`bookId` = ?,`status` = ?,`startedAt` = ?,`updatedAt` = ?,`endedAt` = ?,`durationSeconds` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ReadingSession) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.bookId.toLong())
        statement.bindText(3, entity.status)
        statement.bindLong(4, entity.startedAt)
        statement.bindLong(5, entity.updatedAt)
        val _tmpEndedAt: Long? = entity.endedAt
        if (_tmpEndedAt == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpEndedAt)
        }
        statement.bindLong(7, entity.durationSeconds)
        // Index 8 is the WHERE key. The nullable endedAt at index 6 binds NULL when the session
        // has not ended.
        statement.bindLong(8, entity.id.toLong())
      }
    }
    this.__updateAdapterOfVoiceNote = object : EntityDeleteOrUpdateAdapter<VoiceNote>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `voice_notes` SET `id` = ?,`bookId` = ?,`fileUri` = ?,`duration` = ?,`dateAdded` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: VoiceNote) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.bookId.toLong())
        statement.bindText(3, entity.fileUri)
        statement.bindLong(4, entity.duration.toLong())
        statement.bindLong(5, entity.dateAdded)
        statement.bindLong(6, entity.id)
      }
    }
    this.__updateAdapterOfInventoryPack = object : EntityDeleteOrUpdateAdapter<InventoryPack>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `inventory_packs` SET `id` = ?,`rewardEventId` = ?,`sourceType` = ?,`quantity` = ?,`grantedAt` = ?,`openedAt` = ?,`title` = ?,`source` = ?,`generatedCardsJson` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: InventoryPack) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.rewardEventId.toLong())
        statement.bindText(3, entity.sourceType)
        statement.bindLong(4, entity.quantity.toLong())
        statement.bindLong(5, entity.grantedAt)
        val _tmpOpenedAt: Long? = entity.openedAt
        if (_tmpOpenedAt == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpOpenedAt)
        }
        statement.bindText(7, entity.title)
        statement.bindText(8, entity.source)
        statement.bindText(9, entity.generatedCardsJson)
        statement.bindLong(10, entity.id.toLong())
      }
    }
    this.__updateAdapterOfOwnedCard = object : EntityDeleteOrUpdateAdapter<OwnedCard>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `owned_cards` SET `id` = ?,`cardId` = ?,`rarity` = ?,`authorName` = ?,`genreName` = ?,`flavourText` = ?,`inventoryPackId` = ?,`rewardEventId` = ?,`source` = ?,`seed` = ?,`acquiredAt` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: OwnedCard) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.cardId)
        statement.bindText(3, entity.rarity)
        statement.bindText(4, entity.authorName)
        statement.bindText(5, entity.genreName)
        statement.bindText(6, entity.flavourText)
        statement.bindText(7, entity.inventoryPackId)
        statement.bindText(8, entity.rewardEventId)
        statement.bindText(9, entity.source)
        statement.bindLong(10, entity.seed)
        statement.bindLong(11, entity.acquiredAt)
        statement.bindLong(12, entity.id.toLong())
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
    this.__deleteAdapterOfBook = object : EntityDeleteOrUpdateAdapter<Book>() {
      protected override fun createQuery(): String = "DELETE FROM `books` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Book) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__deleteAdapterOfQuote = object : EntityDeleteOrUpdateAdapter<Quote>() {
      protected override fun createQuery(): String = "DELETE FROM `quotes` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Quote) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__deleteAdapterOfBookNote = object : EntityDeleteOrUpdateAdapter<BookNote>() {
      protected override fun createQuery(): String = "DELETE FROM `book_notes` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: BookNote) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__deleteAdapterOfVoiceNote = object : EntityDeleteOrUpdateAdapter<VoiceNote>() {
      protected override fun createQuery(): String = "DELETE FROM `voice_notes` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: VoiceNote) {
        statement.bindLong(1, entity.id)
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

  public companion object {
    /**
     * Every bound value above is a Long, Int, String, Double or Boolean handled inline, so no type
     * converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
