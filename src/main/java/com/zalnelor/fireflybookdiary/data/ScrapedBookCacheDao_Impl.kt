/*
 * Stores, looks up and deletes cached book records in the scraped_books_cache table through Room's
 * driver connection API. Each public suspend method passes a companion-object helper to
 * performSuspending, which supplies the SQLiteConnection. The lookup runs read-only without a
 * transaction, while the insert and both deletes run as writes in a transaction. Inserts reuse one
 * adapter that binds entity fields by position, while getCache maps result columns back to a
 * ScrapedBookCache by name.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

public class ScrapedBookCacheDao_Impl(
    private val db: RoomDatabase,
) : ScrapedBookCacheDao {
    /**
     * INSERT OR REPLACE overwrites a row that conflicts on a unique or primary key instead of
     * rejecting it, so insertCache also refreshes an existing entry.
     */
    private val insertAdapterOfScrapedBookCache: EntityInsertAdapter<ScrapedBookCache> =
        object : EntityInsertAdapter<ScrapedBookCache>() {
            public override fun createQuery(): String =
                "INSERT OR REPLACE INTO `scraped_books_cache` (`isbn`,`title`,`author`,`description`,`coverUrl`,`pageCount`,`publisher`,`year`,`source`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?)"

            // Placeholder numbers start at 1 and must follow the column list in createQuery; the
            // three nullable fields (description, coverUrl, publisher) bind SQL NULL when absent.
            public override fun bind(statement: SQLiteStatement, entity: ScrapedBookCache) {
                statement.bindText(1, entity.isbn)
                statement.bindText(2, entity.title)
                statement.bindText(3, entity.author)
                val _tmpDescription: String? = entity.description
                if (_tmpDescription == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpDescription)
                }
                val _tmpCoverUrl: String? = entity.coverUrl
                if (_tmpCoverUrl == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpCoverUrl)
                }
                // pageCount and year are Ints stored through bindLong; getCacheStatement narrows
                // them back with toInt.
                statement.bindLong(6, entity.pageCount.toLong())
                val _tmpPublisher: String? = entity.publisher
                if (_tmpPublisher == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpPublisher)
                }
                statement.bindLong(8, entity.year.toLong())
                statement.bindText(9, entity.source)
                // This timestamp is the value deleteOldCache compares against its expiry cutoff.
                statement.bindLong(10, entity.timestamp)
            }
        }

    /**
     * Passes isReadOnly = false and inTransaction = true, so the insert commits or rolls back as a
     * unit.
     */
    public override suspend fun insertCache(cache: ScrapedBookCache): Unit = performSuspending(db, false, true) { _connection ->
        insertCacheStatement(this@ScrapedBookCacheDao_Impl, cache, _connection)
    }

    /**
     * Read-only and outside a transaction; resolves to null when no row has this isbn.
     */
    public override suspend fun getCache(isbn: String): ScrapedBookCache? = performSuspending(db, true, false) { _connection ->
        getCacheStatement(isbn, _connection)
    }

    /**
     * Write in a transaction; removes every row older than expiryTime, as described at
     * deleteOldCacheStatement.
     */
    public override suspend fun deleteOldCache(expiryTime: Long): Unit = performSuspending(db, false, true) { _connection ->
        deleteOldCacheStatement(expiryTime, _connection)
    }

    public override suspend fun deleteByIsbn(isbn: String): Unit = performSuspending(db, false, true) { _connection ->
        deleteByIsbnStatement(isbn, _connection)
    }

    public companion object {
        /**
         * Empty because every column maps to a String, Int or Long, so no type converters are
         * needed.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()

        private fun insertCacheStatement(
            dao: ScrapedBookCacheDao_Impl,
            cache: ScrapedBookCache,
            _connection: SQLiteConnection,
        ) {
          dao.insertAdapterOfScrapedBookCache.insert(_connection, cache)
        }

        private fun getCacheStatement(isbn: String, _connection: SQLiteConnection): ScrapedBookCache? {
            val _sql: String = "SELECT * FROM scraped_books_cache WHERE isbn = ?"
            // use closes the prepared statement even if binding or reading throws.
            return _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, isbn)
                // Columns are found by name, so the mapping does not depend on the order SELECT *
                // returns them in; a missing column throws instead of reading the wrong field.
                val _columnIndexOfIsbn: Int = getColumnIndexOrThrow(_stmt, "isbn")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfCoverUrl: Int = getColumnIndexOrThrow(_stmt, "coverUrl")
                val _columnIndexOfPageCount: Int = getColumnIndexOrThrow(_stmt, "pageCount")
                val _columnIndexOfPublisher: Int = getColumnIndexOrThrow(_stmt, "publisher")
                val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
                val _columnIndexOfSource: Int = getColumnIndexOrThrow(_stmt, "source")
                val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                // step() returns true only when a row exists; just the first matching row is read,
                // and otherwise the result is null.
                val _result: ScrapedBookCache? = if (_stmt.step()) {
                  val _tmpIsbn: String
                  _tmpIsbn = _stmt.getText(_columnIndexOfIsbn)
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
                  val _tmpCoverUrl: String?
                  if (_stmt.isNull(_columnIndexOfCoverUrl)) {
                    _tmpCoverUrl = null
                  } else {
                    _tmpCoverUrl = _stmt.getText(_columnIndexOfCoverUrl)
                  }
                  val _tmpPageCount: Int
                  // Long.toInt keeps the low 32 bits, so a stored value outside Int range would
                  // change; for example, 4294967297 becomes 1.
                  _tmpPageCount = _stmt.getLong(_columnIndexOfPageCount).toInt()
                  val _tmpPublisher: String?
                  if (_stmt.isNull(_columnIndexOfPublisher)) {
                    _tmpPublisher = null
                  } else {
                    _tmpPublisher = _stmt.getText(_columnIndexOfPublisher)
                  }
                  val _tmpYear: Int
                  _tmpYear = _stmt.getLong(_columnIndexOfYear).toInt()
                  val _tmpSource: String
                  _tmpSource = _stmt.getText(_columnIndexOfSource)
                  val _tmpTimestamp: Long
                  _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                  ScrapedBookCache(
                    isbn = _tmpIsbn,
                    title = _tmpTitle,
                    author = _tmpAuthor,
                    description = _tmpDescription,
                    coverUrl = _tmpCoverUrl,
                    pageCount = _tmpPageCount,
                    publisher = _tmpPublisher,
                    year = _tmpYear,
                    source = _tmpSource,
                    timestamp = _tmpTimestamp,
                  )
                } else {
                  null
                }
                _result
            }
        }

        private fun deleteOldCacheStatement(expiryTime: Long, _connection: SQLiteConnection) {
            // The comparison is strict: with expiryTime 1000, a row stamped 999 is removed and one
            // stamped 1000 is kept.
            val _sql: String = "DELETE FROM scraped_books_cache WHERE timestamp < ?"
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, expiryTime)
                // A single step() executes the DELETE; it returns no rows.
                _stmt.step()
            }
        }

        private fun deleteByIsbnStatement(isbn: String, _connection: SQLiteConnection) {
            val _sql: String = "DELETE FROM scraped_books_cache WHERE isbn = ?"
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                // Removes whatever row has this isbn; nothing happens if none matches.
                _stmt.bindText(_argIndex, isbn)
                _stmt.step()
            }
        }
    }
}
