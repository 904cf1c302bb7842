/*
 * Persists the motivation feature's state in four tables: a single state row, a history log,
 * per-quote usage and a last-shown time per type key. Every write goes through an insert adapter
 * whose INSERT OR REPLACE statement overwrites any row it collides with, so callers must pass
 * complete entities. Every read prepares a statement on a connection from performSuspending, binds
 * its arguments, steps through the rows, maps each column into an entity, and closes the statement
 * in a finally block. History is written with insertHistory, read newest-first by
 * getRecentMetaForType and trimmed by pruneHistory. ensureState runs the interface's default body
 * inside a single transaction.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
class MotivationDao_Impl(
  __db: RoomDatabase,
) : MotivationDao {
  /**
   * The database that every query and adapter in this class runs against.
   */
  private val __db: RoomDatabase

  private val __insertAdapterOfMotivationState: EntityInsertAdapter<MotivationState>

  private val __insertAdapterOfMotivationHistory: EntityInsertAdapter<MotivationHistory>

  private val __insertAdapterOfQuoteUsage: EntityInsertAdapter<QuoteUsage>

  private val __insertAdapterOfMotivationTypeState: EntityInsertAdapter<MotivationTypeState>

  init {
    this.__db = __db
    // REPLACE removes any conflicting row before inserting, so an upsert with id 1 overwrites the
    // row that getState reads instead of adding a second one.
    this.__insertAdapterOfMotivationState = object : EntityInsertAdapter<MotivationState>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `motivation_state` (`id`,`lastInAppShownAt`,`lastPushSentAt`,`lastMotivationTypeSent`,`lastQuoteIdUsed`,`pushCountDate`,`pushCountToday`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: MotivationState) {
        // Parameter indexes are 1-based and follow the column order in the INSERT text, so adding
        // a column means changing the SQL and these indexes together.
        statement.bindLong(1, entity.id.toLong())
        val _tmpLastInAppShownAt: Long? = entity.lastInAppShownAt
        if (_tmpLastInAppShownAt == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpLastInAppShownAt)
        }
        val _tmpLastPushSentAt: Long? = entity.lastPushSentAt
        if (_tmpLastPushSentAt == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpLastPushSentAt)
        }
        val _tmpLastMotivationTypeSent: String? = entity.lastMotivationTypeSent
        if (_tmpLastMotivationTypeSent == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpLastMotivationTypeSent)
        }
        val _tmpLastQuoteIdUsed: Int? = entity.lastQuoteIdUsed
        if (_tmpLastQuoteIdUsed == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpLastQuoteIdUsed.toLong())
        }
        val _tmpPushCountDate: String? = entity.pushCountDate
        if (_tmpPushCountDate == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpPushCountDate)
        }
        // pushCountToday is non-null and is always bound as a number, unlike the nullable fields
        // above it.
        statement.bindLong(7, entity.pushCountToday.toLong())
      }
    }
    // nullif turns a bound id of 0 into NULL, so an unsaved entity with id 0 lets SQLite pick a
    // new row id if id is an integer primary key. Any other id targets that exact row, and REPLACE
    // overwrites it.
    this.__insertAdapterOfMotivationHistory = object : EntityInsertAdapter<MotivationHistory>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `motivation_history` (`id`,`createdAt`,`channel`,`type`,`quoteId`,`bookId`,`meta`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: MotivationHistory) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.createdAt)
        statement.bindText(3, entity.channel)
        statement.bindText(4, entity.type)
        val _tmpQuoteId: Int? = entity.quoteId
        if (_tmpQuoteId == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpQuoteId.toLong())
        }
        val _tmpBookId: Int? = entity.bookId
        if (_tmpBookId == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpBookId.toLong())
        }
        val _tmpMeta: String? = entity.meta
        if (_tmpMeta == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpMeta)
        }
      }
    }
    // The whole row is replaced, so usedCount is never incremented here. If a stored row has
    // usedCount 3 and the entity passed in carries 1, the row ends up with 1, so callers must read
    // the row and add to the count themselves.
    this.__insertAdapterOfQuoteUsage = object : EntityInsertAdapter<QuoteUsage>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `quote_usage` (`quoteId`,`lastUsedAt`,`usedCount`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: QuoteUsage) {
        statement.bindLong(1, entity.quoteId.toLong())
        val _tmpLastUsedAt: Long? = entity.lastUsedAt
        if (_tmpLastUsedAt == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpLastUsedAt)
        }
        statement.bindLong(3, entity.usedCount.toLong())
      }
    }
    // Rows are identified by the text key. Binding a null lastShownAt clears the stored time on
    // replace.
    this.__insertAdapterOfMotivationTypeState = object : EntityInsertAdapter<MotivationTypeState>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `motivation_type_state` (`key`,`lastShownAt`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: MotivationTypeState) {
        statement.bindText(1, entity.key)
        val _tmpLastShownAt: Long? = entity.lastShownAt
        if (_tmpLastShownAt == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpLastShownAt)
        }
      }
    }
  }

  /**
   * The flags ask for a writable connection (not read-only) and wrap the insert in a transaction.
   */
  public override suspend fun upsertState(state: MotivationState): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMotivationState.insert(_connection, state)
  }

  public override suspend fun getState(): MotivationState? {
    // The id is fixed at 1, so only that row is ever read. If it does not exist the method returns
    // null rather than creating it.
    val _sql: String = "SELECT * FROM motivation_state WHERE id = 1 LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SELECT * gives no fixed column order, so each index is looked up by name. A missing
        // column throws instead of reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLastInAppShownAt: Int = getColumnIndexOrThrow(_stmt, "lastInAppShownAt")
        val _columnIndexOfLastPushSentAt: Int = getColumnIndexOrThrow(_stmt, "lastPushSentAt")
        val _columnIndexOfLastMotivationTypeSent: Int = getColumnIndexOrThrow(_stmt, "lastMotivationTypeSent")
        val _columnIndexOfLastQuoteIdUsed: Int = getColumnIndexOrThrow(_stmt, "lastQuoteIdUsed")
        val _columnIndexOfPushCountDate: Int = getColumnIndexOrThrow(_stmt, "pushCountDate")
        val _columnIndexOfPushCountToday: Int = getColumnIndexOrThrow(_stmt, "pushCountToday")
        val _result: MotivationState?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          // Each nullable column is checked with isNull first, because getLong returns 0 for SQL
          // NULL and would turn "never shown" into timestamp 0.
          val _tmpLastInAppShownAt: Long?
          if (_stmt.isNull(_columnIndexOfLastInAppShownAt)) {
            _tmpLastInAppShownAt = null
          } else {
            _tmpLastInAppShownAt = _stmt.getLong(_columnIndexOfLastInAppShownAt)
          }
          val _tmpLastPushSentAt: Long?
          if (_stmt.isNull(_columnIndexOfLastPushSentAt)) {
            _tmpLastPushSentAt = null
          } else {
            _tmpLastPushSentAt = _stmt.getLong(_columnIndexOfLastPushSentAt)
          }
          val _tmpLastMotivationTypeSent: String?
          if (_stmt.isNull(_columnIndexOfLastMotivationTypeSent)) {
            _tmpLastMotivationTypeSent = null
          } else {
            _tmpLastMotivationTypeSent = _stmt.getText(_columnIndexOfLastMotivationTypeSent)
          }
          val _tmpLastQuoteIdUsed: Int?
          if (_stmt.isNull(_columnIndexOfLastQuoteIdUsed)) {
            _tmpLastQuoteIdUsed = null
          } else {
            _tmpLastQuoteIdUsed = _stmt.getLong(_columnIndexOfLastQuoteIdUsed).toInt()
          }
          val _tmpPushCountDate: String?
          if (_stmt.isNull(_columnIndexOfPushCountDate)) {
            _tmpPushCountDate = null
          } else {
            _tmpPushCountDate = _stmt.getText(_columnIndexOfPushCountDate)
          }
          val _tmpPushCountToday: Int
          _tmpPushCountToday = _stmt.getLong(_columnIndexOfPushCountToday).toInt()
          _result = MotivationState(_tmpId, _tmpLastInAppShownAt, _tmpLastPushSentAt,
              _tmpLastMotivationTypeSent, _tmpLastQuoteIdUsed, _tmpPushCountDate, _tmpPushCountToday)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the statement even when mapping a column throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun insertHistory(item: MotivationHistory): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMotivationHistory.insert(_connection, item)
  }

  /**
   * Returns the meta of each history row for the type whose createdAt is at or after sinceTs,
   * newest first. With sinceTs = 500, rows at 500 and 700 come back as 700 then 500, and a row at
   * 499 is left out.
   */
  public override suspend fun getRecentMetaForType(typeName: String, sinceTs: Long): List<String> {
    // trimMargin strips everything up to each leading pipe, and the leftover whitespace does not
    // affect the SQL.
    val _sql: String = """
        |
        |        SELECT meta FROM motivation_history
        |        WHERE type = ? AND createdAt >= ?
        |        ORDER BY createdAt DESC
        |    
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, typeName)
        _argIndex = 2
        _stmt.bindLong(_argIndex, sinceTs)
        val _result: MutableList<String> = mutableListOf<String>()
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The bound is strict: with olderThan = 1000, a row at 999 is deleted and a row at exactly 1000
   * stays. That matches the inclusive lower bound used by getRecentMetaForType.
   */
  public override suspend fun pruneHistory(olderThan: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM motivation_history WHERE createdAt < ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, olderThan)
      // A single step runs the DELETE. It returns no rows, so the result is ignored.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun upsertQuoteUsage(item: QuoteUsage): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfQuoteUsage.insert(_connection, item)
  }

  /**
   * Looks up one quote's usage row, returning null when the quote has never been recorded.
   */
  public override suspend fun getQuoteUsage(quoteId: Int): QuoteUsage? {
    val _sql: String = "SELECT * FROM quote_usage WHERE quoteId = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Arguments must be bound before the first step, because stepping executes the query with
        // the values bound at that moment.
        _stmt.bindLong(_argIndex, quoteId.toLong())
        val _columnIndexOfQuoteId: Int = getColumnIndexOrThrow(_stmt, "quoteId")
        val _columnIndexOfLastUsedAt: Int = getColumnIndexOrThrow(_stmt, "lastUsedAt")
        val _columnIndexOfUsedCount: Int = getColumnIndexOrThrow(_stmt, "usedCount")
        val _result: QuoteUsage?
        if (_stmt.step()) {
          val _tmpQuoteId: Int
          _tmpQuoteId = _stmt.getLong(_columnIndexOfQuoteId).toInt()
          val _tmpLastUsedAt: Long?
          if (_stmt.isNull(_columnIndexOfLastUsedAt)) {
            _tmpLastUsedAt = null
          } else {
            _tmpLastUsedAt = _stmt.getLong(_columnIndexOfLastUsedAt)
          }
          val _tmpUsedCount: Int
          _tmpUsedCount = _stmt.getLong(_columnIndexOfUsedCount).toInt()
          _result = QuoteUsage(_tmpQuoteId, _tmpLastUsedAt, _tmpUsedCount)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getRecentlyUsedQuoteIds(sinceTs: Long): List<Int> {
    // Quotes with no lastUsedAt are filtered out explicitly. With no ORDER BY, the order of the
    // returned ids is not defined, so callers should treat the result as a set.
    val _sql: String = "SELECT quoteId FROM quote_usage WHERE lastUsedAt IS NOT NULL AND lastUsedAt >= ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, sinceTs)
        val _result: MutableList<Int> = mutableListOf<Int>()
        while (_stmt.step()) {
          val _item: Int
          // Column 0 is quoteId, the only selected column. It is read as a Long and narrowed to
          // Int.
          _item = _stmt.getLong(0).toInt()
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Writes one type's last-shown time, replacing any earlier row with the same key.
   */
  public override suspend fun upsertTypeState(item: MotivationTypeState): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMotivationTypeState.insert(_connection, item)
  }

  /**
   * Returns null when the key has no row yet, so callers can tell "never shown" apart from a
   * stored time.
   */
  public override suspend fun getTypeState(key: String): MotivationTypeState? {
    val _sql: String = "SELECT * FROM motivation_type_state WHERE key = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, key)
        val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
        val _columnIndexOfLastShownAt: Int = getColumnIndexOrThrow(_stmt, "lastShownAt")
        val _result: MotivationTypeState?
        if (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfKey)
          val _tmpLastShownAt: Long?
          if (_stmt.isNull(_columnIndexOfLastShownAt)) {
            _tmpLastShownAt = null
          } else {
            _tmpLastShownAt = _stmt.getLong(_columnIndexOfLastShownAt)
          }
          _result = MotivationTypeState(_tmpKey, _tmpLastShownAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  // Runs the interface's default implementation inside a transaction.
  public override suspend fun ensureState(): MotivationState = performInTransactionSuspending(__db) {
    // DAO calls made by the default body reuse this transaction's connection, so its reads and
    // writes are applied together or not at all.
    super@MotivationDao_Impl.ensureState()
  }

  /**
   * The list is empty because every column maps straight to Long, Int or String, so no type
   * converters are needed.
   */
  public companion object {
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
