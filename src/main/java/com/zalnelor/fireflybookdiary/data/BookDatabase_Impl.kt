/*
 * Gives the app's SQLite store its Room implementation: it builds each of five DAOs once, on
 * demand, and supplies the open delegate that creates, drops and checks seventeen tables. When
 * Room opens the database it uses the delegate from createOpenDelegate: createAllTables builds a
 * new store, onPreMigrate runs before migrations, onOpen turns on foreign keys and starts change
 * tracking, and onValidateSchema compares each live table with the expected shape.
 * createInvalidationTracker and clearAllTables repeat the same table names, so a table added or
 * removed in createAllTables must change the same way in dropAllTables, onValidateSchema, the
 * tracker list and the clear list.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.zalnelor.fireflybookdiary.data.cards.PlayerProfileDao
import com.zalnelor.fireflybookdiary.data.cards.PlayerProfileDao_Impl

/**
 * Room-generated implementation of [BookDatabase].
 */
@Suppress("unchecked_cast")
class BookDatabase_Impl : BookDatabase() {
    /**
     * Kotlin's lazy with no mode argument is synchronized, so even if two threads call bookDao()
     * at once, only one BookDao_Impl is built for this database instance. The implementation
     * receives this database object in its constructor, and a second database object would get its
     * own DAO rather than share this one.
     */
    private val _bookDao: Lazy<BookDao> = lazy {
        BookDao_Impl(this)
    }

    /**
     * Reading value builds the DAO on the first call only. Every later call returns that same
     * object, so callers may keep the result or call this again at no extra cost.
     */
    override fun bookDao(): BookDao {
        return _bookDao.value
    }

    /**
     * Built the same way as the book DAO: once, on first access, under the lazy lock, with this
     * database passed in.
     */
    private val _motivationDao: Lazy<MotivationDao> = lazy {
        MotivationDao_Impl(this)
    }

    /**
     * Returns the cached MotivationDao. Its implementation is also asked for its converters in
     * getRequiredTypeConverterClasses, there through a property rather than a method call.
     */
    override fun motivationDao(): MotivationDao {
        return _motivationDao.value
    }

    /**
     * Nothing is constructed here until scrapedBookCacheDao() is first called. Opening the
     * database through createOpenDelegate never touches any DAO holder, so no DAO exists until
     * some caller asks for one.
     */
    private val _scrapedBookCacheDao: Lazy<ScrapedBookCacheDao> = lazy {
        ScrapedBookCacheDao_Impl(this)
    }

    /**
     * Same first-call construction and reuse as the other accessors.
     */
    override fun scrapedBookCacheDao(): ScrapedBookCacheDao {
        return _scrapedBookCacheDao.value
    }

    /**
     * Holder for the UnlockedCardDao implementation, built once on first use with this database
     * passed in.
     */
    private val _unlockedCardDao: Lazy<UnlockedCardDao> = lazy {
        UnlockedCardDao_Impl(this)
    }

    override fun unlockedCardDao(): UnlockedCardDao {
        return _unlockedCardDao.value
    }

    /**
     * PlayerProfileDao and its implementation live in the cards subpackage, hence the two explicit
     * imports at the top; otherwise this follows the same lazy pattern as the other four holders.
     */
    private val _playerProfileDao: Lazy<PlayerProfileDao> = lazy {
        PlayerProfileDao_Impl(this)
    }

    override fun playerProfileDao(): PlayerProfileDao {
        return _playerProfileDao.value
    }

    /**
     * Room asks for this delegate when it opens the database and drives the callbacks below
     * through it. The constructor takes the schema version 42, an identity string and a legacy
     * identity string. The identity string must stay identical to the one that createAllTables
     * writes into room_master_table, because a later open compares the stored value with these
     * strings.
     */
    public override fun createOpenDelegate(): RoomOpenDelegate {
        val _openDelegate: RoomOpenDelegate = object :
            RoomOpenDelegate(42, "d37bffed13da52c2e3a1563853d2b679", "dc6bf585b726f388dc50d8bc9bbebdc1") {
            // Runs the CREATE statements in one fixed order on the given connection. Each uses IF
            // NOT EXISTS, so a table that already exists keeps its definition and rows. quotes
            // names reading_sessions in a foreign key although reading_sessions is created further
            // down; SQLite accepts this because foreign keys are checked when rows are written,
            // not when a table is created.
            public override fun createAllTables(connection: SQLiteConnection) {
                // books declares no foreign keys of its own but is the parent of quotes,
                // reading_logs, voice_notes, reading_sessions and book_notes. AUTOINCREMENT keeps
                // SQLite from reusing the id of a deleted book. Each DEFAULT clause must match its
                // default string in onValidateSchema: DEFAULT NULL pairs with "NULL", DEFAULT '[]'
                // with "'[]'", DEFAULT 0 with "0", and a column with no DEFAULT, such as isbn,
                // with null. The text columns tags, collections, altIsbns, userEditedFields and
                // translators start as the two characters [] rather than NULL.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `books` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `author` TEXT NOT NULL, `description` TEXT, `review` TEXT, `rating` INTEGER NOT NULL, `startPage` INTEGER NOT NULL, `pageCount` INTEGER NOT NULL, `currentPage` INTEGER NOT NULL, `genre` TEXT, `publisher` TEXT, `year` INTEGER, `startDate` INTEGER, `finishDate` INTEGER, `status` TEXT NOT NULL, `isbn` TEXT, `isbn10` TEXT DEFAULT NULL, `udc` TEXT DEFAULT NULL, `coverUrl` TEXT, `languageCode` TEXT, `tags` TEXT NOT NULL DEFAULT '[]', `collections` TEXT NOT NULL DEFAULT '[]', `dateAdded` INTEGER NOT NULL, `bookType` TEXT, `ebookProgressPercent` REAL DEFAULT NULL, `audioCurrentMinute` INTEGER NOT NULL DEFAULT 0, `audioTotalMinutes` INTEGER NOT NULL DEFAULT 0, `altIsbns` TEXT NOT NULL DEFAULT '[]', `serverSyncedAt` INTEGER, `localCoverPath` TEXT DEFAULT NULL, `userEditedFields` TEXT NOT NULL DEFAULT '[]', `series` TEXT DEFAULT NULL, `seriesNumber` INTEGER DEFAULT NULL, `seriesNumberText` TEXT DEFAULT NULL, `seriesId` TEXT DEFAULT NULL, `workId` TEXT DEFAULT NULL, `editionId` TEXT DEFAULT NULL, `avgRating` REAL DEFAULT NULL, `ratingsCount` INTEGER NOT NULL DEFAULT 0, `readersCount` INTEGER NOT NULL DEFAULT 0, `ageMin` INTEGER DEFAULT NULL, `translators` TEXT NOT NULL DEFAULT '[]', `coverType` TEXT DEFAULT NULL, `completionDatePrecision` TEXT NOT NULL DEFAULT 'EXACT')")
                // Two foreign keys with different delete rules. Deleting a book deletes its
                // quotes, while deleting a reading session only sets sessionId to NULL, which is
                // why sessionId is nullable and bookId is not. Both rules take effect only on
                // connections where onOpen has turned foreign keys on.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `quotes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` INTEGER NOT NULL, `sessionId` INTEGER, `text` TEXT NOT NULL, `page` INTEGER, `note` TEXT, `isFavorite` INTEGER NOT NULL, `dateAdded` INTEGER NOT NULL, FOREIGN KEY(`bookId`) REFERENCES `books`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`sessionId`) REFERENCES `reading_sessions`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )")
                // One index per foreign key column. When a parent row is deleted, SQLite has to
                // find the matching child rows to cascade or null them; without these indexes,
                // each such delete would scan the whole quotes table.
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_quotes_bookId` ON `quotes` (`bookId`)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_quotes_sessionId` ON `quotes` (`sessionId`)")
                // Each log row belongs to one book and is removed with it. progressKind defaults
                // to 'PAGE', and the REAL start and end progress values can hold fractional
                // positions alongside the integer pagesRead. workId and editionId are plain text
                // with no foreign key to book_editions, so SQLite never checks them against that
                // table.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `reading_logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` INTEGER NOT NULL, `date` INTEGER NOT NULL, `pagesRead` INTEGER NOT NULL, `durationSeconds` INTEGER NOT NULL, `bookFormat` TEXT DEFAULT NULL, `progressKind` TEXT NOT NULL DEFAULT 'PAGE', `startProgressValue` REAL DEFAULT NULL, `endProgressValue` REAL DEFAULT NULL, `sessionNote` TEXT, `sessionMood` TEXT, `sessionTimeOfDay` TEXT, `sessionPlace` TEXT, `sessionRemembered` TEXT, `sessionFavoriteMoment` TEXT, `workId` TEXT DEFAULT NULL, `editionId` TEXT DEFAULT NULL, FOREIGN KEY(`bookId`) REFERENCES `books`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // The bookId index serves the cascade from books; workId and editionId are indexed
                // although neither is a foreign key.
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_reading_logs_bookId` ON `reading_logs` (`bookId`)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_reading_logs_workId` ON `reading_logs` (`workId`)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_reading_logs_editionId` ON `reading_logs` (`editionId`)")
                // Voice note rows cascade away with their book. The cascade removes only the row;
                // the SQL here does nothing with the file named by filePath.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `voice_notes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` INTEGER NOT NULL, `filePath` TEXT NOT NULL, `durationSeconds` INTEGER NOT NULL, `dateAdded` INTEGER NOT NULL, FOREIGN KEY(`bookId`) REFERENCES `books`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_voice_notes_bookId` ON `voice_notes` (`bookId`)")
                // id has no AUTOINCREMENT and is declared as a table-level primary key, so the
                // caller chooses the id, and writing another row with an existing id conflicts
                // with the stored row instead of adding one. Besides the id, only pushCountToday
                // is NOT NULL, so a row needs at least those two values.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `motivation_state` (`id` INTEGER NOT NULL, `lastInAppShownAt` INTEGER, `lastPushSentAt` INTEGER, `lastMotivationTypeSent` TEXT, `lastQuoteIdUsed` INTEGER, `pushCountDate` TEXT, `pushCountToday` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // quoteId and bookId are plain nullable integers with no foreign key. Deleting a
                // book or a quote therefore leaves older history rows in place, holding an id that
                // no longer matches any row.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `motivation_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdAt` INTEGER NOT NULL, `channel` TEXT NOT NULL, `type` TEXT NOT NULL, `quoteId` INTEGER, `bookId` INTEGER, `meta` TEXT)")
                // Three separate single-column indexes. Their names must match the three Index
                // entries for motivation_history in onValidateSchema, or validation fails.
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_motivation_history_createdAt` ON `motivation_history` (`createdAt`)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_motivation_history_channel` ON `motivation_history` (`channel`)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_motivation_history_type` ON `motivation_history` (`type`)")
                // Keyed by a caller-supplied text key, so each key has at most one row holding its
                // lastShownAt time, which may be NULL.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `motivation_type_state` (`key` TEXT NOT NULL, `lastShownAt` INTEGER, PRIMARY KEY(`key`))")
                // One row per quoteId at most. quoteId is both the key and a plain integer with no
                // foreign key to quotes, so a usage row outlives a deleted quote.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `quote_usage` (`quoteId` INTEGER NOT NULL, `lastUsedAt` INTEGER, `usedCount` INTEGER NOT NULL, PRIMARY KEY(`quoteId`))")
                // Cache rows are keyed by the ISBN text, one row per ISBN. Unlike books, pageCount
                // and year are NOT NULL here with no default, so each cached entry must supply
                // both, and timestamp and source are required as well.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `scraped_books_cache` (`isbn` TEXT NOT NULL, `title` TEXT NOT NULL, `author` TEXT NOT NULL, `description` TEXT, `coverUrl` TEXT, `pageCount` INTEGER NOT NULL, `publisher` TEXT, `year` INTEGER NOT NULL, `source` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`isbn`))")
                // Each owned card gets its own autoincrement id, yet the unique index created next
                // allows only one row per cardId. A second insert with the same cardId violates
                // that index, and duplicateCount is an integer on that single row.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `owned_cards` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cardId` TEXT NOT NULL, `obtainedAt` INTEGER NOT NULL, `sourceType` TEXT NOT NULL, `sourceRef` TEXT, `isNew` INTEGER NOT NULL, `duplicateCount` INTEGER NOT NULL)")
                // The only UNIQUE index in the schema. onValidateSchema expects unique = true for
                // it, so a CREATE INDEX here without UNIQUE would fail validation.
                connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_owned_cards_cardId` ON `owned_cards` (`cardId`)")
                // openedAt is nullable and indexed together with packType, so a query that
                // separates rows with a NULL openedAt from rows with a set one can use that index.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `inventory_packs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packType` TEXT NOT NULL, `sourceType` TEXT NOT NULL, `sourceRef` TEXT, `grantedAt` INTEGER NOT NULL, `openedAt` INTEGER)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_inventory_packs_packType` ON `inventory_packs` (`packType`)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_inventory_packs_openedAt` ON `inventory_packs` (`openedAt`)")
                // payloadJson is required text; presentedAt is nullable and indexed, as openedAt
                // is in inventory_packs.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `reward_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `payloadJson` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `presentedAt` INTEGER)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_reward_events_type` ON `reward_events` (`type`)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_reward_events_presentedAt` ON `reward_events` (`presentedAt`)")
                // A reading session belongs to one book and cascades with it; quotes may point at
                // a session, and deleting the session nulls their sessionId. endedAt and endPage
                // are nullable, so a row can exist before those values are known, while
                // durationSeconds, pauseCount, status, createdAt and updatedAt must always be
                // given.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `reading_sessions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` INTEGER NOT NULL, `startedAt` INTEGER NOT NULL, `endedAt` INTEGER, `startPage` INTEGER NOT NULL, `endPage` INTEGER, `bookFormat` TEXT DEFAULT NULL, `progressKind` TEXT NOT NULL DEFAULT 'PAGE', `startProgressValue` REAL DEFAULT NULL, `endProgressValue` REAL DEFAULT NULL, `durationSeconds` INTEGER NOT NULL, `pauseCount` INTEGER NOT NULL, `workId` TEXT DEFAULT NULL, `editionId` TEXT DEFAULT NULL, `status` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, FOREIGN KEY(`bookId`) REFERENCES `books`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // Five single-column indexes: bookId serves the cascade from books, and the others
                // cover status, start time, work and edition.
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_reading_sessions_bookId` ON `reading_sessions` (`bookId`)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_reading_sessions_status` ON `reading_sessions` (`status`)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_reading_sessions_startedAt` ON `reading_sessions` (`startedAt`)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_reading_sessions_workId` ON `reading_sessions` (`workId`)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_reading_sessions_editionId` ON `reading_sessions` (`editionId`)")
                // Notes cascade with their book. title and text are both required, and createdAt
                // and updatedAt are integers here, unlike the text timestamps in book_editions.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `book_notes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bookId` INTEGER NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, FOREIGN KEY(`bookId`) REFERENCES `books`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_book_notes_bookId` ON `book_notes` (`bookId`)")
                // Keyed by the card id text, one row per card, and separate from owned_cards: no
                // foreign key or index links the two. A row inserted without the three flags gets
                // isNew = 1, pendingServerSync = 1 and serverSyncedAt = 0, and these defaults must
                // stay in step with the "1", "1" and "0" strings in onValidateSchema.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `unlocked_cards` (`cardId` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `rarity` TEXT NOT NULL, `setId` TEXT NOT NULL, `description` TEXT, `flavorText` TEXT, `imageUrl` TEXT, `bookIsbn` TEXT, `bookTitle` TEXT, `unlockedAt` INTEGER NOT NULL, `isNew` INTEGER NOT NULL DEFAULT 1, `pendingServerSync` INTEGER NOT NULL DEFAULT 1, `serverSyncedAt` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`cardId`))")
                // Every column is NOT NULL with no default, and id is chosen by the caller as in
                // motivation_state, so each insert must supply all six values.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `player_profile` (`id` INTEGER NOT NULL, `xp` INTEGER NOT NULL, `dust` INTEGER NOT NULL, `packs` INTEGER NOT NULL, `totalBooksRead` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // Editions are keyed by a text editionId and grouped by workId, with no foreign
                // key to books. createdAt and updatedAt are TEXT while cachedAt is an INTEGER
                // defaulting to 0, so the updatedAt index orders rows by text comparison, not by
                // numeric time.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `book_editions` (`editionId` TEXT NOT NULL, `workId` TEXT NOT NULL, `isbn13` TEXT, `isbn10` TEXT, `publisher` TEXT, `publicationYear` INTEGER, `pageCount` INTEGER, `bookType` TEXT, `binding` TEXT, `coverUrl` TEXT, `coverThumb` TEXT, `languageCode` TEXT, `translator` TEXT, `translators` TEXT NOT NULL DEFAULT '[]', `ageMin` INTEGER, `udc` TEXT, `source` TEXT, `isPrimary` INTEGER NOT NULL DEFAULT 0, `createdAt` TEXT, `updatedAt` TEXT, `cachedAt` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`editionId`))")
                // Six single-column indexes. Each name and column must match the Index entries for
                // book_editions in onValidateSchema.
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_book_editions_workId` ON `book_editions` (`workId`)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_book_editions_isbn13` ON `book_editions` (`isbn13`)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_book_editions_isbn10` ON `book_editions` (`isbn10`)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_book_editions_udc` ON `book_editions` (`udc`)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_book_editions_isPrimary` ON `book_editions` (`isPrimary`)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_book_editions_updatedAt` ON `book_editions` (`updatedAt`)")
                // Room's own bookkeeping table stands apart from the entity tables: dropAllTables
                // does not drop it, clearAllTables does not empty it, and onValidateSchema does
                // not check it.
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE on the fixed key 42 keeps exactly one row, overwriting any
                // earlier one. The stored text is identical to the identity string passed to the
                // delegate constructor, and a later open compares against it, so editing one
                // without the other makes them disagree.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd37bffed13da52c2e3a1563853d2b679')")
            }

            // Drops the seventeen entity tables in the order they are created and leaves
            // room_master_table in place. Indexes need no statements of their own because SQLite
            // removes a table's indexes with the table, and IF EXISTS lets the call succeed when
            // some tables are already gone.
            public override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `books`")
                connection.execSQL("DROP TABLE IF EXISTS `quotes`")
                connection.execSQL("DROP TABLE IF EXISTS `reading_logs`")
                connection.execSQL("DROP TABLE IF EXISTS `voice_notes`")
                connection.execSQL("DROP TABLE IF EXISTS `motivation_state`")
                connection.execSQL("DROP TABLE IF EXISTS `motivation_history`")
                connection.execSQL("DROP TABLE IF EXISTS `motivation_type_state`")
                connection.execSQL("DROP TABLE IF EXISTS `quote_usage`")
                connection.execSQL("DROP TABLE IF EXISTS `scraped_books_cache`")
                connection.execSQL("DROP TABLE IF EXISTS `owned_cards`")
                connection.execSQL("DROP TABLE IF EXISTS `inventory_packs`")
                connection.execSQL("DROP TABLE IF EXISTS `reward_events`")
                connection.execSQL("DROP TABLE IF EXISTS `reading_sessions`")
                connection.execSQL("DROP TABLE IF EXISTS `book_notes`")
                connection.execSQL("DROP TABLE IF EXISTS `unlocked_cards`")
                connection.execSQL("DROP TABLE IF EXISTS `player_profile`")
                connection.execSQL("DROP TABLE IF EXISTS `book_editions`")
            }

            // Called after the tables are first created. The body is empty, so a new store starts
            // with no rows in any table.
            public override fun onCreate(connection: SQLiteConnection) {
            }

            // Called before migrations run on an existing database. The library helper removes the
            // triggers Room uses to keep FTS tables in sync, so a migration can reshape tables
            // without them firing; this schema declares no FTS tables, as the empty shadow map in
            // createInvalidationTracker also shows.
            public override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            // Nothing extra runs after migrations; the migrated tables are still compared in
            // onValidateSchema.
            public override fun onPostMigrate(connection: SQLiteConnection) {
            }

            public override fun onOpen(connection: SQLiteConnection) {
                connection.execSQL("PRAGMA foreign_keys = ON")
                internalInitInvalidationTracker(connection)
            }

            // Compares each entity's expected schema with the schema found in the database.
            public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                // Expected columns of books, keyed by name. Each TableInfo.Column gives the name,
                // the SQL type, whether it is NOT NULL, its position in the primary key (1 for the
                // first key column, 0 for none) and the default as SQL text, or null when there is
                // no DEFAULT clause. For example, id is INTEGER, NOT NULL, key position 1 and has
                // no default, which matches its CREATE definition.
                val _columnsBooks: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsBooks.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBooks.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBooks.put("author", TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBooks.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBooks.put("review", TableInfo.Column("review", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBooks.put("rating", TableInfo.Column("rating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBooks.put("startPage", TableInfo.Column("startPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBooks.put("pageCount", TableInfo.Column("pageCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBooks.put("currentPage", TableInfo.Column("currentPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBooks.put("genre", TableInfo.Column("genre", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBooks.put("publisher", TableInfo.Column("publisher", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBooks.put("year", TableInfo.Column("year", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBooks.put("startDate", TableInfo.Column("startDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBooks.put("finishDate", TableInfo.Column("finishDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBooks.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBooks.put("isbn", TableInfo.Column("isbn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // isbn10 expects the default "NULL", the text of its DEFAULT NULL clause, while
                // isbn just above expects null because its definition has no DEFAULT at all;
                // swapping the two forms would describe a different table.
                _columnsBooks.put("isbn10", TableInfo.Column("isbn10", "TEXT", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY))
                _columnsBooks.put("udc", TableInfo.Column("udc", "TEXT", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY))
                _columnsBooks.put("coverUrl", TableInfo.Column("coverUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBooks.put("languageCode", TableInfo.Column("languageCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // The single quotes inside "'[]'" are part of the expected text, since the default
                // is a SQL string literal, just like "'EXACT'" for completionDatePrecision.
                _columnsBooks.put("tags", TableInfo.Column("tags", "TEXT", true, 0, "'[]'", TableInfo.CREATED_FROM_ENTITY))
                _columnsBooks.put("collections", TableInfo.Column("collections", "TEXT", true, 0, "'[]'", TableInfo.CREATED_FROM_ENTITY))
                _columnsBooks.put("dateAdded", TableInfo.Column("dateAdded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBooks.put("bookType", TableInfo.Column("bookType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBooks.put("ebookProgressPercent", TableInfo.Column("ebookProgressPercent", "REAL", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY))
                _columnsBooks.put("audioCurrentMinute", TableInfo.Column("audioCurrentMinute", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
                _columnsBooks.put("audioTotalMinutes", TableInfo.Column("audioTotalMinutes", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
                _columnsBooks.put("altIsbns", TableInfo.Column("altIsbns", "TEXT", true, 0, "'[]'", TableInfo.CREATED_FROM_ENTITY))
                _columnsBooks.put("serverSyncedAt", TableInfo.Column("serverSyncedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBooks.put("localCoverPath", TableInfo.Column("localCoverPath", "TEXT", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY))
                _columnsBooks.put("userEditedFields", TableInfo.Column("userEditedFields", "TEXT", true, 0, "'[]'", TableInfo.CREATED_FROM_ENTITY))
                _columnsBooks.put("series", TableInfo.Column("series", "TEXT", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY))
                _columnsBooks.put("seriesNumber", TableInfo.Column("seriesNumber", "INTEGER", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY))
                _columnsBooks.put("seriesNumberText", TableInfo.Column("seriesNumberText", "TEXT", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY))
                _columnsBooks.put("seriesId", TableInfo.Column("seriesId", "TEXT", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY))
                _columnsBooks.put("workId", TableInfo.Column("workId", "TEXT", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY))
                _columnsBooks.put("editionId", TableInfo.Column("editionId", "TEXT", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY))
                _columnsBooks.put("avgRating", TableInfo.Column("avgRating", "REAL", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY))
                _columnsBooks.put("ratingsCount", TableInfo.Column("ratingsCount", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
                _columnsBooks.put("readersCount", TableInfo.Column("readersCount", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
                _columnsBooks.put("ageMin", TableInfo.Column("ageMin", "INTEGER", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY))
                _columnsBooks.put("translators", TableInfo.Column("translators", "TEXT", true, 0, "'[]'", TableInfo.CREATED_FROM_ENTITY))
                _columnsBooks.put("coverType", TableInfo.Column("coverType", "TEXT", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY))
                _columnsBooks.put("completionDatePrecision", TableInfo.Column("completionDatePrecision", "TEXT", true, 0, "'EXACT'", TableInfo.CREATED_FROM_ENTITY))
                // books declares no foreign keys or indexes, so both sets stay empty; the tables
                // that reference books record those keys in their own sets.
                val _foreignKeysBooks: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesBooks: MutableSet<TableInfo.Index> = mutableSetOf()
                // The expected description is built in memory, and TableInfo.read then reads the
                // live table's columns, foreign keys and indexes through the same connection.
                val _infoBooks: TableInfo = TableInfo("books", _columnsBooks, _foreignKeysBooks, _indicesBooks)
                val _existingBooks: TableInfo = TableInfo.read(connection, "books")
                // Tables are compared one at a time in a fixed order, and the first mismatch
                // returns at once, so later tables are not checked and the message names only one
                // table.
                if (!_infoBooks.equals(_existingBooks)) {
                    // The message names the table and, in parentheses, the entity class, then
                    // prints the expected and found descriptions so that the differing column, key
                    // or index can be spotted.
                    return RoomOpenDelegate.ValidationResult(false, "books(com.zalnelor.fireflybookdiary.data.Book).\n Expected:\n${_infoBooks}\n Found:\n${_existingBooks}")
                }
                // bookId is NOT NULL and sessionId is nullable, matching the CASCADE and SET NULL
                // rules listed below.
                val _columnsQuotes: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsQuotes.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsQuotes.put("bookId", TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsQuotes.put("sessionId", TableInfo.Column("sessionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsQuotes.put("text", TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsQuotes.put("page", TableInfo.Column("page", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsQuotes.put("note", TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsQuotes.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsQuotes.put("dateAdded", TableInfo.Column("dateAdded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysQuotes: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                // ForeignKey takes the parent table, then the delete action, then the update
                // action, then the child and parent columns. This order is the reverse of the SQL
                // text, which states ON UPDATE before ON DELETE.
                _foreignKeysQuotes.add(TableInfo.ForeignKey("books", "CASCADE", "NO ACTION", listOf("bookId"), listOf("id")))
                // SET NULL here matches ON DELETE SET NULL on sessionId, which is why sessionId
                // was declared nullable above.
                _foreignKeysQuotes.add(TableInfo.ForeignKey("reading_sessions", "SET NULL", "NO ACTION", listOf("sessionId"), listOf("id")))
                val _indicesQuotes: MutableSet<TableInfo.Index> = mutableSetOf()
                // Index takes the name, whether it is unique, the columns and their sort orders;
                // ASC is the order a plain CREATE INDEX gives each column.
                _indicesQuotes.add(TableInfo.Index("index_quotes_bookId", false, listOf("bookId"), listOf("ASC")))
                _indicesQuotes.add(TableInfo.Index("index_quotes_sessionId", false, listOf("sessionId"), listOf("ASC")))
                val _infoQuotes: TableInfo = TableInfo("quotes", _columnsQuotes, _foreignKeysQuotes, _indicesQuotes)
                val _existingQuotes: TableInfo = TableInfo.read(connection, "quotes")
                if (!_infoQuotes.equals(_existingQuotes)) {
                    return RoomOpenDelegate.ValidationResult(false, "quotes(com.zalnelor.fireflybookdiary.data.Quote).\n Expected:\n${_infoQuotes}\n Found:\n${_existingQuotes}")
                }
                // reading_logs expects seventeen columns. The session text columns have no DEFAULT
                // and expect null, while bookFormat, the progress values, workId and editionId
                // carry defaults.
                val _columnsReadingLogs: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsReadingLogs.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsReadingLogs.put("bookId", TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsReadingLogs.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsReadingLogs.put("pagesRead", TableInfo.Column("pagesRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsReadingLogs.put("durationSeconds", TableInfo.Column("durationSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsReadingLogs.put("bookFormat", TableInfo.Column("bookFormat", "TEXT", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY))
                // "'PAGE'" mirrors DEFAULT 'PAGE', and progressKind is NOT NULL, so a row always
                // has a progress kind even when the writer omits one.
                _columnsReadingLogs.put("progressKind", TableInfo.Column("progressKind", "TEXT", true, 0, "'PAGE'", TableInfo.CREATED_FROM_ENTITY))
                _columnsReadingLogs.put("startProgressValue", TableInfo.Column("startProgressValue", "REAL", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY))
                _columnsReadingLogs.put("endProgressValue", TableInfo.Column("endProgressValue", "REAL", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY))
                _columnsReadingLogs.put("sessionNote", TableInfo.Column("sessionNote", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsReadingLogs.put("sessionMood", TableInfo.Column("sessionMood", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsReadingLogs.put("sessionTimeOfDay", TableInfo.Column("sessionTimeOfDay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsReadingLogs.put("sessionPlace", TableInfo.Column("sessionPlace", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsReadingLogs.put("sessionRemembered", TableInfo.Column("sessionRemembered", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsReadingLogs.put("sessionFavoriteMoment", TableInfo.Column("sessionFavoriteMoment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsReadingLogs.put("workId", TableInfo.Column("workId", "TEXT", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY))
                _columnsReadingLogs.put("editionId", TableInfo.Column("editionId", "TEXT", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysReadingLogs: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                // The single foreign key, to books, uses the same cascade description as quotes.
                _foreignKeysReadingLogs.add(TableInfo.ForeignKey("books", "CASCADE", "NO ACTION", listOf("bookId"), listOf("id")))
                val _indicesReadingLogs: MutableSet<TableInfo.Index> = mutableSetOf()
                _indicesReadingLogs.add(TableInfo.Index("index_reading_logs_bookId", false, listOf("bookId"), listOf("ASC")))
                _indicesReadingLogs.add(TableInfo.Index("index_reading_logs_workId", false, listOf("workId"), listOf("ASC")))
                _indicesReadingLogs.add(TableInfo.Index("index_reading_logs_editionId", false, listOf("editionId"), listOf("ASC")))
                val _infoReadingLogs: TableInfo = TableInfo("reading_logs", _columnsReadingLogs, _foreignKeysReadingLogs, _indicesReadingLogs)
                val _existingReadingLogs: TableInfo = TableInfo.read(connection, "reading_logs")
                if (!_infoReadingLogs.equals(_existingReadingLogs)) {
                    return RoomOpenDelegate.ValidationResult(false, "reading_logs(com.zalnelor.fireflybookdiary.data.ReadingLog).\n Expected:\n${_infoReadingLogs}\n Found:\n${_existingReadingLogs}")
                }
                // voice_notes: all five columns NOT NULL, one cascade key to books and one index
                // on bookId.
                val _columnsVoiceNotes: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsVoiceNotes.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVoiceNotes.put("bookId", TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVoiceNotes.put("filePath", TableInfo.Column("filePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVoiceNotes.put("durationSeconds", TableInfo.Column("durationSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsVoiceNotes.put("dateAdded", TableInfo.Column("dateAdded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysVoiceNotes: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                _foreignKeysVoiceNotes.add(TableInfo.ForeignKey("books", "CASCADE", "NO ACTION", listOf("bookId"), listOf("id")))
                val _indicesVoiceNotes: MutableSet<TableInfo.Index> = mutableSetOf()
                _indicesVoiceNotes.add(TableInfo.Index("index_voice_notes_bookId", false, listOf("bookId"), listOf("ASC")))
                val _infoVoiceNotes: TableInfo = TableInfo("voice_notes", _columnsVoiceNotes, _foreignKeysVoiceNotes, _indicesVoiceNotes)
                val _existingVoiceNotes: TableInfo = TableInfo.read(connection, "voice_notes")
                if (!_infoVoiceNotes.equals(_existingVoiceNotes)) {
                    return RoomOpenDelegate.ValidationResult(false, "voice_notes(com.zalnelor.fireflybookdiary.data.VoiceNote).\n Expected:\n${_infoVoiceNotes}\n Found:\n${_existingVoiceNotes}")
                }
                val _columnsMotivationState: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // id takes key position 1 just as the autoincrement ids elsewhere do. The
                // description records neither AUTOINCREMENT nor who picks the id, so a
                // caller-chosen key and an autoincrement key look the same here.
                _columnsMotivationState.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMotivationState.put("lastInAppShownAt", TableInfo.Column("lastInAppShownAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMotivationState.put("lastPushSentAt", TableInfo.Column("lastPushSentAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMotivationState.put("lastMotivationTypeSent", TableInfo.Column("lastMotivationTypeSent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMotivationState.put("lastQuoteIdUsed", TableInfo.Column("lastQuoteIdUsed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMotivationState.put("pushCountDate", TableInfo.Column("pushCountDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMotivationState.put("pushCountToday", TableInfo.Column("pushCountToday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysMotivationState: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesMotivationState: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoMotivationState: TableInfo = TableInfo("motivation_state", _columnsMotivationState, _foreignKeysMotivationState, _indicesMotivationState)
                val _existingMotivationState: TableInfo = TableInfo.read(connection, "motivation_state")
                if (!_infoMotivationState.equals(_existingMotivationState)) {
                    return RoomOpenDelegate.ValidationResult(false, "motivation_state(com.zalnelor.fireflybookdiary.data.MotivationState).\n Expected:\n${_infoMotivationState}\n Found:\n${_existingMotivationState}")
                }
                // motivation_history expects three indexes and no foreign keys, matching the plain
                // quoteId and bookId columns.
                val _columnsMotivationHistory: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsMotivationHistory.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMotivationHistory.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMotivationHistory.put("channel", TableInfo.Column("channel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMotivationHistory.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMotivationHistory.put("quoteId", TableInfo.Column("quoteId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMotivationHistory.put("bookId", TableInfo.Column("bookId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMotivationHistory.put("meta", TableInfo.Column("meta", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysMotivationHistory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesMotivationHistory: MutableSet<TableInfo.Index> = mutableSetOf()
                _indicesMotivationHistory.add(TableInfo.Index("index_motivation_history_createdAt", false, listOf("createdAt"), listOf("ASC")))
                _indicesMotivationHistory.add(TableInfo.Index("index_motivation_history_channel", false, listOf("channel"), listOf("ASC")))
                _indicesMotivationHistory.add(TableInfo.Index("index_motivation_history_type", false, listOf("type"), listOf("ASC")))
                val _infoMotivationHistory: TableInfo = TableInfo("motivation_history", _columnsMotivationHistory, _foreignKeysMotivationHistory, _indicesMotivationHistory)
                val _existingMotivationHistory: TableInfo = TableInfo.read(connection, "motivation_history")
                if (!_infoMotivationHistory.equals(_existingMotivationHistory)) {
                    return RoomOpenDelegate.ValidationResult(false, "motivation_history(com.zalnelor.fireflybookdiary.data.MotivationHistory).\n Expected:\n${_infoMotivationHistory}\n Found:\n${_existingMotivationHistory}")
                }
                val _columnsMotivationTypeState: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // A TEXT primary key: key is both NOT NULL and key position 1.
                _columnsMotivationTypeState.put("key", TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsMotivationTypeState.put("lastShownAt", TableInfo.Column("lastShownAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysMotivationTypeState: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesMotivationTypeState: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoMotivationTypeState: TableInfo = TableInfo("motivation_type_state", _columnsMotivationTypeState, _foreignKeysMotivationTypeState, _indicesMotivationTypeState)
                val _existingMotivationTypeState: TableInfo = TableInfo.read(connection, "motivation_type_state")
                if (!_infoMotivationTypeState.equals(_existingMotivationTypeState)) {
                    return RoomOpenDelegate.ValidationResult(false, "motivation_type_state(com.zalnelor.fireflybookdiary.data.MotivationTypeState).\n Expected:\n${_infoMotivationTypeState}\n Found:\n${_existingMotivationTypeState}")
                }
                val _columnsQuoteUsage: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // quoteId serves as the primary key, so no separate id column exists in
                // quote_usage.
                _columnsQuoteUsage.put("quoteId", TableInfo.Column("quoteId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsQuoteUsage.put("lastUsedAt", TableInfo.Column("lastUsedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsQuoteUsage.put("usedCount", TableInfo.Column("usedCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysQuoteUsage: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesQuoteUsage: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoQuoteUsage: TableInfo = TableInfo("quote_usage", _columnsQuoteUsage, _foreignKeysQuoteUsage, _indicesQuoteUsage)
                val _existingQuoteUsage: TableInfo = TableInfo.read(connection, "quote_usage")
                if (!_infoQuoteUsage.equals(_existingQuoteUsage)) {
                    return RoomOpenDelegate.ValidationResult(false, "quote_usage(com.zalnelor.fireflybookdiary.data.QuoteUsage).\n Expected:\n${_infoQuoteUsage}\n Found:\n${_existingQuoteUsage}")
                }
                // The cache table's key position 1 sits on the isbn TEXT column instead of an
                // integer id.
                val _columnsScrapedBooksCache: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsScrapedBooksCache.put("isbn", TableInfo.Column("isbn", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsScrapedBooksCache.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsScrapedBooksCache.put("author", TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsScrapedBooksCache.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsScrapedBooksCache.put("coverUrl", TableInfo.Column("coverUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsScrapedBooksCache.put("pageCount", TableInfo.Column("pageCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsScrapedBooksCache.put("publisher", TableInfo.Column("publisher", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // year is expected NOT NULL here, whereas books.year is nullable; each table keeps
                // its own rule.
                _columnsScrapedBooksCache.put("year", TableInfo.Column("year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsScrapedBooksCache.put("source", TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsScrapedBooksCache.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysScrapedBooksCache: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesScrapedBooksCache: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoScrapedBooksCache: TableInfo = TableInfo("scraped_books_cache", _columnsScrapedBooksCache, _foreignKeysScrapedBooksCache, _indicesScrapedBooksCache)
                val _existingScrapedBooksCache: TableInfo = TableInfo.read(connection, "scraped_books_cache")
                if (!_infoScrapedBooksCache.equals(_existingScrapedBooksCache)) {
                    return RoomOpenDelegate.ValidationResult(false, "scraped_books_cache(com.zalnelor.fireflybookdiary.data.ScrapedBookCache).\n Expected:\n${_infoScrapedBooksCache}\n Found:\n${_existingScrapedBooksCache}")
                }
                // owned_cards expects an INTEGER key plus a unique cardId index, so either the id
                // or the cardId picks out one row.
                val _columnsOwnedCards: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsOwnedCards.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOwnedCards.put("cardId", TableInfo.Column("cardId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOwnedCards.put("obtainedAt", TableInfo.Column("obtainedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOwnedCards.put("sourceType", TableInfo.Column("sourceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOwnedCards.put("sourceRef", TableInfo.Column("sourceRef", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOwnedCards.put("isNew", TableInfo.Column("isNew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsOwnedCards.put("duplicateCount", TableInfo.Column("duplicateCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysOwnedCards: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesOwnedCards: MutableSet<TableInfo.Index> = mutableSetOf()
                // true marks the unique index; it is the only Index entry in this method with that
                // flag set.
                _indicesOwnedCards.add(TableInfo.Index("index_owned_cards_cardId", true, listOf("cardId"), listOf("ASC")))
                val _infoOwnedCards: TableInfo = TableInfo("owned_cards", _columnsOwnedCards, _foreignKeysOwnedCards, _indicesOwnedCards)
                val _existingOwnedCards: TableInfo = TableInfo.read(connection, "owned_cards")
                if (!_infoOwnedCards.equals(_existingOwnedCards)) {
                    return RoomOpenDelegate.ValidationResult(false, "owned_cards(com.zalnelor.fireflybookdiary.data.cards.OwnedCard).\n Expected:\n${_infoOwnedCards}\n Found:\n${_existingOwnedCards}")
                }
                // Two indexes and no foreign keys; sourceRef and openedAt are the nullable
                // columns.
                val _columnsInventoryPacks: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsInventoryPacks.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInventoryPacks.put("packType", TableInfo.Column("packType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInventoryPacks.put("sourceType", TableInfo.Column("sourceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInventoryPacks.put("sourceRef", TableInfo.Column("sourceRef", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInventoryPacks.put("grantedAt", TableInfo.Column("grantedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsInventoryPacks.put("openedAt", TableInfo.Column("openedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysInventoryPacks: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesInventoryPacks: MutableSet<TableInfo.Index> = mutableSetOf()
                _indicesInventoryPacks.add(TableInfo.Index("index_inventory_packs_packType", false, listOf("packType"), listOf("ASC")))
                _indicesInventoryPacks.add(TableInfo.Index("index_inventory_packs_openedAt", false, listOf("openedAt"), listOf("ASC")))
                val _infoInventoryPacks: TableInfo = TableInfo("inventory_packs", _columnsInventoryPacks, _foreignKeysInventoryPacks, _indicesInventoryPacks)
                val _existingInventoryPacks: TableInfo = TableInfo.read(connection, "inventory_packs")
                if (!_infoInventoryPacks.equals(_existingInventoryPacks)) {
                    return RoomOpenDelegate.ValidationResult(false, "inventory_packs(com.zalnelor.fireflybookdiary.data.cards.InventoryPack).\n Expected:\n${_infoInventoryPacks}\n Found:\n${_existingInventoryPacks}")
                }
                // reward_events mirrors inventory_packs in shape: an autoincrement id, a required
                // type, one nullable timestamp and two single-column indexes.
                val _columnsRewardEvents: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsRewardEvents.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRewardEvents.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRewardEvents.put("payloadJson", TableInfo.Column("payloadJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRewardEvents.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsRewardEvents.put("presentedAt", TableInfo.Column("presentedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysRewardEvents: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesRewardEvents: MutableSet<TableInfo.Index> = mutableSetOf()
                _indicesRewardEvents.add(TableInfo.Index("index_reward_events_type", false, listOf("type"), listOf("ASC")))
                _indicesRewardEvents.add(TableInfo.Index("index_reward_events_presentedAt", false, listOf("presentedAt"), listOf("ASC")))
                val _infoRewardEvents: TableInfo = TableInfo("reward_events", _columnsRewardEvents, _foreignKeysRewardEvents, _indicesRewardEvents)
                val _existingRewardEvents: TableInfo = TableInfo.read(connection, "reward_events")
                if (!_infoRewardEvents.equals(_existingRewardEvents)) {
                    return RoomOpenDelegate.ValidationResult(false, "reward_events(com.zalnelor.fireflybookdiary.data.cards.RewardEvent).\n Expected:\n${_infoRewardEvents}\n Found:\n${_existingRewardEvents}")
                }
                // reading_sessions expects seventeen columns; the "NULL" and "'PAGE'" defaults
                // match the ones in reading_logs.
                val _columnsReadingSessions: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsReadingSessions.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsReadingSessions.put("bookId", TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsReadingSessions.put("startedAt", TableInfo.Column("startedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsReadingSessions.put("endedAt", TableInfo.Column("endedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsReadingSessions.put("startPage", TableInfo.Column("startPage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsReadingSessions.put("endPage", TableInfo.Column("endPage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsReadingSessions.put("bookFormat", TableInfo.Column("bookFormat", "TEXT", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY))
                _columnsReadingSessions.put("progressKind", TableInfo.Column("progressKind", "TEXT", true, 0, "'PAGE'", TableInfo.CREATED_FROM_ENTITY))
                _columnsReadingSessions.put("startProgressValue", TableInfo.Column("startProgressValue", "REAL", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY))
                _columnsReadingSessions.put("endProgressValue", TableInfo.Column("endProgressValue", "REAL", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY))
                _columnsReadingSessions.put("durationSeconds", TableInfo.Column("durationSeconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsReadingSessions.put("pauseCount", TableInfo.Column("pauseCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsReadingSessions.put("workId", TableInfo.Column("workId", "TEXT", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY))
                _columnsReadingSessions.put("editionId", TableInfo.Column("editionId", "TEXT", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY))
                _columnsReadingSessions.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsReadingSessions.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsReadingSessions.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysReadingSessions: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                // Only the key to books is listed here; the SET NULL key that points at this table
                // belongs to quotes, because a foreign key is described on its child table.
                _foreignKeysReadingSessions.add(TableInfo.ForeignKey("books", "CASCADE", "NO ACTION", listOf("bookId"), listOf("id")))
                val _indicesReadingSessions: MutableSet<TableInfo.Index> = mutableSetOf()
                _indicesReadingSessions.add(TableInfo.Index("index_reading_sessions_bookId", false, listOf("bookId"), listOf("ASC")))
                _indicesReadingSessions.add(TableInfo.Index("index_reading_sessions_status", false, listOf("status"), listOf("ASC")))
                _indicesReadingSessions.add(TableInfo.Index("index_reading_sessions_startedAt", false, listOf("startedAt"), listOf("ASC")))
                _indicesReadingSessions.add(TableInfo.Index("index_reading_sessions_workId", false, listOf("workId"), listOf("ASC")))
                _indicesReadingSessions.add(TableInfo.Index("index_reading_sessions_editionId", false, listOf("editionId"), listOf("ASC")))
                val _infoReadingSessions: TableInfo = TableInfo("reading_sessions", _columnsReadingSessions, _foreignKeysReadingSessions, _indicesReadingSessions)
                val _existingReadingSessions: TableInfo = TableInfo.read(connection, "reading_sessions")
                if (!_infoReadingSessions.equals(_existingReadingSessions)) {
                    return RoomOpenDelegate.ValidationResult(false, "reading_sessions(com.zalnelor.fireflybookdiary.data.ReadingSession).\n Expected:\n${_infoReadingSessions}\n Found:\n${_existingReadingSessions}")
                }
                // book_notes: six NOT NULL columns, one cascade key and one index.
                val _columnsBookNotes: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsBookNotes.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBookNotes.put("bookId", TableInfo.Column("bookId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBookNotes.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBookNotes.put("text", TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBookNotes.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBookNotes.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysBookNotes: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                _foreignKeysBookNotes.add(TableInfo.ForeignKey("books", "CASCADE", "NO ACTION", listOf("bookId"), listOf("id")))
                val _indicesBookNotes: MutableSet<TableInfo.Index> = mutableSetOf()
                _indicesBookNotes.add(TableInfo.Index("index_book_notes_bookId", false, listOf("bookId"), listOf("ASC")))
                val _infoBookNotes: TableInfo = TableInfo("book_notes", _columnsBookNotes, _foreignKeysBookNotes, _indicesBookNotes)
                val _existingBookNotes: TableInfo = TableInfo.read(connection, "book_notes")
                if (!_infoBookNotes.equals(_existingBookNotes)) {
                    return RoomOpenDelegate.ValidationResult(false, "book_notes(com.zalnelor.fireflybookdiary.data.BookNote).\n Expected:\n${_infoBookNotes}\n Found:\n${_existingBookNotes}")
                }
                // unlocked_cards uses the text cardId as its key; unlike owned_cards, nothing else
                // marks cardId as unique.
                val _columnsUnlockedCards: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsUnlockedCards.put("cardId", TableInfo.Column("cardId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUnlockedCards.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUnlockedCards.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUnlockedCards.put("rarity", TableInfo.Column("rarity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUnlockedCards.put("setId", TableInfo.Column("setId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUnlockedCards.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUnlockedCards.put("flavorText", TableInfo.Column("flavorText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUnlockedCards.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUnlockedCards.put("bookIsbn", TableInfo.Column("bookIsbn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUnlockedCards.put("bookTitle", TableInfo.Column("bookTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsUnlockedCards.put("unlockedAt", TableInfo.Column("unlockedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // Integer defaults are written as text: "1", "1" and "0" stand for DEFAULT 1,
                // DEFAULT 1 and DEFAULT 0 in createAllTables.
                _columnsUnlockedCards.put("isNew", TableInfo.Column("isNew", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY))
                _columnsUnlockedCards.put("pendingServerSync", TableInfo.Column("pendingServerSync", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY))
                _columnsUnlockedCards.put("serverSyncedAt", TableInfo.Column("serverSyncedAt", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
                // unlocked_cards has neither foreign keys nor indexes; its primary key appears
                // only as a Column key position, not as an Index entry.
                val _foreignKeysUnlockedCards: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesUnlockedCards: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoUnlockedCards: TableInfo = TableInfo("unlocked_cards", _columnsUnlockedCards, _foreignKeysUnlockedCards, _indicesUnlockedCards)
                val _existingUnlockedCards: TableInfo = TableInfo.read(connection, "unlocked_cards")
                if (!_infoUnlockedCards.equals(_existingUnlockedCards)) {
                    return RoomOpenDelegate.ValidationResult(false, "unlocked_cards(com.zalnelor.fireflybookdiary.data.UnlockedCard).\n Expected:\n${_infoUnlockedCards}\n Found:\n${_existingUnlockedCards}")
                }
                // player_profile expects six NOT NULL columns without defaults, matching a table
                // whose every write supplies every value.
                val _columnsPlayerProfile: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsPlayerProfile.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPlayerProfile.put("xp", TableInfo.Column("xp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPlayerProfile.put("dust", TableInfo.Column("dust", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPlayerProfile.put("packs", TableInfo.Column("packs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPlayerProfile.put("totalBooksRead", TableInfo.Column("totalBooksRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsPlayerProfile.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysPlayerProfile: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesPlayerProfile: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoPlayerProfile: TableInfo = TableInfo("player_profile", _columnsPlayerProfile, _foreignKeysPlayerProfile, _indicesPlayerProfile)
                val _existingPlayerProfile: TableInfo = TableInfo.read(connection, "player_profile")
                if (!_infoPlayerProfile.equals(_existingPlayerProfile)) {
                    return RoomOpenDelegate.ValidationResult(false, "player_profile(com.zalnelor.fireflybookdiary.data.cards.PlayerProfile).\n Expected:\n${_infoPlayerProfile}\n Found:\n${_existingPlayerProfile}")
                }
                // book_editions has a text key, workId required, and most other columns nullable
                // without defaults.
                val _columnsBookEditions: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsBookEditions.put("editionId", TableInfo.Column("editionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBookEditions.put("workId", TableInfo.Column("workId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBookEditions.put("isbn13", TableInfo.Column("isbn13", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBookEditions.put("isbn10", TableInfo.Column("isbn10", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBookEditions.put("publisher", TableInfo.Column("publisher", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBookEditions.put("publicationYear", TableInfo.Column("publicationYear", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBookEditions.put("pageCount", TableInfo.Column("pageCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBookEditions.put("bookType", TableInfo.Column("bookType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBookEditions.put("binding", TableInfo.Column("binding", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBookEditions.put("coverUrl", TableInfo.Column("coverUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBookEditions.put("coverThumb", TableInfo.Column("coverThumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBookEditions.put("languageCode", TableInfo.Column("languageCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBookEditions.put("translator", TableInfo.Column("translator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // translators, isPrimary and cachedAt are the NOT NULL columns with defaults
                // ("'[]'", "0", "0"); editionId and workId are NOT NULL without one, and the rest
                // are nullable with no default.
                _columnsBookEditions.put("translators", TableInfo.Column("translators", "TEXT", true, 0, "'[]'", TableInfo.CREATED_FROM_ENTITY))
                _columnsBookEditions.put("ageMin", TableInfo.Column("ageMin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBookEditions.put("udc", TableInfo.Column("udc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBookEditions.put("source", TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBookEditions.put("isPrimary", TableInfo.Column("isPrimary", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
                // createdAt and updatedAt are expected as TEXT, unlike the INTEGER createdAt and
                // updatedAt columns in the other tables.
                _columnsBookEditions.put("createdAt", TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBookEditions.put("updatedAt", TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBookEditions.put("cachedAt", TableInfo.Column("cachedAt", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysBookEditions: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesBookEditions: MutableSet<TableInfo.Index> = mutableSetOf()
                _indicesBookEditions.add(TableInfo.Index("index_book_editions_workId", false, listOf("workId"), listOf("ASC")))
                _indicesBookEditions.add(TableInfo.Index("index_book_editions_isbn13", false, listOf("isbn13"), listOf("ASC")))
                _indicesBookEditions.add(TableInfo.Index("index_book_editions_isbn10", false, listOf("isbn10"), listOf("ASC")))
                _indicesBookEditions.add(TableInfo.Index("index_book_editions_udc", false, listOf("udc"), listOf("ASC")))
                _indicesBookEditions.add(TableInfo.Index("index_book_editions_isPrimary", false, listOf("isPrimary"), listOf("ASC")))
                _indicesBookEditions.add(TableInfo.Index("index_book_editions_updatedAt", false, listOf("updatedAt"), listOf("ASC")))
                val _infoBookEditions: TableInfo = TableInfo("book_editions", _columnsBookEditions, _foreignKeysBookEditions, _indicesBookEditions)
                val _existingBookEditions: TableInfo = TableInfo.read(connection, "book_editions")
                if (!_infoBookEditions.equals(_existingBookEditions)) {
                    return RoomOpenDelegate.ValidationResult(false, "book_editions(com.zalnelor.fireflybookdiary.data.BookEdition).\n Expected:\n${_infoBookEditions}\n Found:\n${_existingBookEditions}")
                }
                // Reached only when all seventeen tables match; success carries a null message.
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        // The delegate is returned with no further setup, and Room calls the callbacks above on
        // it.
        return _openDelegate
    }

    /**
     * Both maps are empty because no FTS shadow tables and no views are declared. The names given
     * after them list the tables whose writes the tracker watches; they must be spelled exactly as
     * in createAllTables, or observers of a table would not be told when it changes.
     */
    public override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "books","quotes","reading_logs","voice_notes","motivation_state","motivation_history","motivation_type_state","quote_usage","scraped_books_cache","owned_cards","inventory_packs","reward_events","reading_sessions","book_notes","unlocked_cards","player_profile","book_editions")
    }

    /**
     * Deletes every row from the seventeen entity tables, keeping their definitions and the
     * room_master_table row. The first argument is true because quotes, reading_logs, voice_notes,
     * reading_sessions and book_notes declare foreign keys, which tells the helper that the tables
     * are linked.
     */
    public override fun clearAllTables() {
        performClear(true, "books", "quotes", "reading_logs", "voice_notes", "motivation_state", "motivation_history", "motivation_type_state", "quote_usage", "scraped_books_cache", "owned_cards", "inventory_packs", "reward_events", "reading_sessions", "book_notes", "unlocked_cards", "player_profile", "book_editions")
    }

    /**
     * No automatic migrations are declared, so the given spec map is not read and an empty list is
     * returned.
     */
    public override fun createAutoMigrations(autoMigrationSpecs: Map<kotlin.reflect.KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return mutableListOf()
    }

    /**
     * Empty because no automatic migration needs a spec class; each call returns a new set.
     */
    public override fun getRequiredAutoMigrationSpecClasses(): Set<kotlin.reflect.KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<kotlin.reflect.KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    /**
     * Maps each DAO interface to the converter classes its implementation reports, five entries in
     * all, one per DAO accessor above. MotivationDao_Impl exposes its list as a property, while
     * the other four provide theirs through a function call.
     */
    public override fun getRequiredTypeConverterClasses(): Map<kotlin.reflect.KClass<out Any>, List<kotlin.reflect.KClass<out Any>>> {
        val _typeConvertersMap: MutableMap<kotlin.reflect.KClass<out Any>, List<kotlin.reflect.KClass<out Any>>> = mutableMapOf()
        _typeConvertersMap.put(BookDao::class, BookDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(MotivationDao::class, MotivationDao_Impl.requiredConverters)
        _typeConvertersMap.put(ScrapedBookCacheDao::class, ScrapedBookCacheDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(UnlockedCardDao::class, UnlockedCardDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(PlayerProfileDao::class, PlayerProfileDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }
}
