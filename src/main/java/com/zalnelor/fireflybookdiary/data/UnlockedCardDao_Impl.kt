/*
 * Reads and writes rows of the unlocked_cards table for the UnlockedCardDao contract. Every read
 * prepares a SQL statement, resolves column positions by name, steps through the rows into
 * UnlockedCard objects, and closes the statement in a finally block. One-shot calls run through
 * performSuspending, with read-only and non-transactional flags for queries and write and
 * transactional flags for changes. getAllFlow wraps the same newest-first read in createFlow so it
 * re-runs whenever unlocked_cards is invalidated. Writes use one of two insert adapters (ignore or
 * replace on conflict), or UPDATE/DELETE statements whose IN lists are sized to the given id list.
 * Flags are stored as 0/1 integers, and absent optional text is stored as SQL NULL.
 */
package com.zalnelor.fireflybookdiary.data

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class UnlockedCardDao_Impl(
  __db: RoomDatabase,
) : UnlockedCardDao {
  /**
   * Database every method runs against; it is handed to performSuspending and createFlow, which
   * supply the connection each statement is prepared on.
   */
  private val __db: RoomDatabase

  /**
   * Adapter behind insert(): INSERT OR IGNORE means a row that hits a constraint conflict is
   * skipped and the stored row keeps all its values, including its isNew and sync flags.
   */
  private val __insertAdapterOfUnlockedCard: EntityInsertAdapter<UnlockedCard>

  /**
   * Adapter behind insertAll(): INSERT OR REPLACE removes the conflicting row and writes the new
   * one, so every one of the 14 columns comes from the incoming entity.
   */
  private val __insertAdapterOfUnlockedCard_1: EntityInsertAdapter<UnlockedCard>
  /**
   * Both adapters are built once here and reused for every insert call; they differ only in the
   * conflict clause of their SQL.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfUnlockedCard =
        object : EntityInsertAdapter<UnlockedCard>() {
            // Column order here fixes the placeholder numbers that bind uses, 1 for cardId through
            // 14 for serverSyncedAt.
            protected override fun createQuery(): String =
                "INSERT OR IGNORE INTO `unlocked_cards` (`cardId`,`name`,`type`,`rarity`,`setId`,`description`,`flavorText`,`imageUrl`,`bookIsbn`,`bookTitle`,`unlockedAt`,`isNew`,`pendingServerSync`,`serverSyncedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Binds one entity per execution; placeholder indexes start at 1, and each index must
            // match the column in the same position of createQuery.
            protected override fun bind(statement: SQLiteStatement, entity: UnlockedCard) {
              statement.bindText(1, entity.cardId)
              statement.bindText(2, entity.name)
              statement.bindText(3, entity.type)
              statement.bindText(4, entity.rarity)
              statement.bindText(5, entity.setId)
              // Columns 6 to 10 are optional; a null property is bound as SQL NULL rather than as
              // text, so the readers' isNull checks give null back.
              val _tmpDescription: String? = entity.description
              if (_tmpDescription == null) {
                statement.bindNull(6)
              } else {
                statement.bindText(6, _tmpDescription)
              }
              val _tmpFlavorText: String? = entity.flavorText
              if (_tmpFlavorText == null) {
                statement.bindNull(7)
              } else {
                statement.bindText(7, _tmpFlavorText)
              }
              val _tmpImageUrl: String? = entity.imageUrl
              if (_tmpImageUrl == null) {
                statement.bindNull(8)
              } else {
                statement.bindText(8, _tmpImageUrl)
              }
              val _tmpBookIsbn: String? = entity.bookIsbn
              if (_tmpBookIsbn == null) {
                statement.bindNull(9)
              } else {
                statement.bindText(9, _tmpBookIsbn)
              }
              val _tmpBookTitle: String? = entity.bookTitle
              if (_tmpBookTitle == null) {
                statement.bindNull(10)
              } else {
                statement.bindText(10, _tmpBookTitle)
              }
              statement.bindLong(11, entity.unlockedAt)
              // The two Boolean flags are stored as 1 or 0; getNewCards and
              // getPendingServerSyncCards filter on the exact value 1 that this writes for true.
              val _tmp: Int = if (entity.isNew) 1 else 0
              statement.bindLong(12, _tmp.toLong())
              val _tmp_1: Int = if (entity.pendingServerSync) 1 else 0
              statement.bindLong(13, _tmp_1.toLong())
              // Both timestamps are non-null Longs and are bound as stored, with no conversion.
              statement.bindLong(14, entity.serverSyncedAt)
            }
        }
    this.__insertAdapterOfUnlockedCard_1 =
        object : EntityInsertAdapter<UnlockedCard>() {
            // Same statement as the ignore adapter apart from OR REPLACE; keep the two column
            // lists identical.
            protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `unlocked_cards` (`cardId`,`name`,`type`,`rarity`,`setId`,`description`,`flavorText`,`imageUrl`,`bookIsbn`,`bookTitle`,`unlockedAt`,`isNew`,`pendingServerSync`,`serverSyncedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Binding matches the ignore adapter index for index, so any column change has to be
            // made in both.
            protected override fun bind(statement: SQLiteStatement, entity: UnlockedCard) {
              statement.bindText(1, entity.cardId)
              statement.bindText(2, entity.name)
              statement.bindText(3, entity.type)
              statement.bindText(4, entity.rarity)
              statement.bindText(5, entity.setId)
              val _tmpDescription: String? = entity.description
              if (_tmpDescription == null) {
                statement.bindNull(6)
              } else {
                statement.bindText(6, _tmpDescription)
              }
              val _tmpFlavorText: String? = entity.flavorText
              if (_tmpFlavorText == null) {
                statement.bindNull(7)
              } else {
                statement.bindText(7, _tmpFlavorText)
              }
              val _tmpImageUrl: String? = entity.imageUrl
              if (_tmpImageUrl == null) {
                statement.bindNull(8)
              } else {
                statement.bindText(8, _tmpImageUrl)
              }
              val _tmpBookIsbn: String? = entity.bookIsbn
              if (_tmpBookIsbn == null) {
                statement.bindNull(9)
              } else {
                statement.bindText(9, _tmpBookIsbn)
              }
              val _tmpBookTitle: String? = entity.bookTitle
              if (_tmpBookTitle == null) {
                statement.bindNull(10)
              } else {
                statement.bindText(10, _tmpBookTitle)
              }
              statement.bindLong(11, entity.unlockedAt)
              val _tmp: Int = if (entity.isNew) 1 else 0
              statement.bindLong(12, _tmp.toLong())
              val _tmp_1: Int = if (entity.pendingServerSync) 1 else 0
              statement.bindLong(13, _tmp_1.toLong())
              statement.bindLong(14, entity.serverSyncedAt)
            }
        }
  }

  /**
   * Observable list of all cards, newest unlockedAt first; the block runs once on collection and
   * again each time unlocked_cards is invalidated.
   */
  public override fun getAllFlow(): Flow<List<UnlockedCard>> {
    val _sql: String = "SELECT * FROM unlocked_cards ORDER BY unlockedAt DESC"
    // false means the block does not run inside a transaction; the array names the tables whose
    // changes trigger a fresh query.
    return createFlow(__db, false, arrayOf("unlocked_cards")) {
      _connection ->
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
          // Positions are looked up by column name once per query, not per row; a name missing
          // from the SELECT * result throws before any row is read.
          val _columnIndexOfCardId: Int = getColumnIndexOrThrow(_stmt, "cardId")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
          val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
          val _columnIndexOfRarity: Int = getColumnIndexOrThrow(_stmt, "rarity")
          val _columnIndexOfSetId: Int = getColumnIndexOrThrow(_stmt, "setId")
          val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
          val _columnIndexOfFlavorText: Int = getColumnIndexOrThrow(_stmt, "flavorText")
          val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
          val _columnIndexOfBookIsbn: Int = getColumnIndexOrThrow(_stmt, "bookIsbn")
          val _columnIndexOfBookTitle: Int = getColumnIndexOrThrow(_stmt, "bookTitle")
          val _columnIndexOfUnlockedAt: Int = getColumnIndexOrThrow(_stmt, "unlockedAt")
          val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt, "isNew")
          val _columnIndexOfPendingServerSync: Int = getColumnIndexOrThrow(_stmt, "pendingServerSync")
          val _columnIndexOfServerSyncedAt: Int = getColumnIndexOrThrow(_stmt, "serverSyncedAt")
          val _result: MutableList<UnlockedCard> = mutableListOf()
          // step() returns false once the rows are used up, so an empty table yields an empty list
          // rather than null.
          while (_stmt.step()) {
            val _item: UnlockedCard
            val _tmpCardId: String
            // The first five columns are read with getText and no null check, because UnlockedCard
            // takes non-null Strings for them.
            _tmpCardId = _stmt.getText(_columnIndexOfCardId)
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            val _tmpType: String
            _tmpType = _stmt.getText(_columnIndexOfType)
            val _tmpRarity: String
            _tmpRarity = _stmt.getText(_columnIndexOfRarity)
            val _tmpSetId: String
            _tmpSetId = _stmt.getText(_columnIndexOfSetId)
            // Each optional column is checked with isNull first so that SQL NULL becomes Kotlin
            // null, not a text value.
            val _tmpDescription: String?
            if (_stmt.isNull(_columnIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _stmt.getText(_columnIndexOfDescription)
            }
            val _tmpFlavorText: String?
            if (_stmt.isNull(_columnIndexOfFlavorText)) {
              _tmpFlavorText = null
            } else {
              _tmpFlavorText = _stmt.getText(_columnIndexOfFlavorText)
            }
            val _tmpImageUrl: String?
            if (_stmt.isNull(_columnIndexOfImageUrl)) {
              _tmpImageUrl = null
            } else {
              _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
            }
            val _tmpBookIsbn: String?
            if (_stmt.isNull(_columnIndexOfBookIsbn)) {
              _tmpBookIsbn = null
            } else {
              _tmpBookIsbn = _stmt.getText(_columnIndexOfBookIsbn)
            }
            val _tmpBookTitle: String?
            if (_stmt.isNull(_columnIndexOfBookTitle)) {
              _tmpBookTitle = null
            } else {
              _tmpBookTitle = _stmt.getText(_columnIndexOfBookTitle)
            }
            val _tmpUnlockedAt: Long
            _tmpUnlockedAt = _stmt.getLong(_columnIndexOfUnlockedAt)
            val _tmpIsNew: Boolean
            val _tmp: Int
            // A flag is read as a Long, narrowed to Int, and anything non-zero counts as true: 1
            // gives true and 0 gives false.
            _tmp = _stmt.getLong(_columnIndexOfIsNew).toInt()
            _tmpIsNew = _tmp != 0
            val _tmpPendingServerSync: Boolean
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(_columnIndexOfPendingServerSync).toInt()
            _tmpPendingServerSync = _tmp_1 != 0
            val _tmpServerSyncedAt: Long
            _tmpServerSyncedAt = _stmt.getLong(_columnIndexOfServerSyncedAt)
            // Constructor arguments are positional and must stay in the UnlockedCard parameter
            // order.
            _item =
                UnlockedCard(_tmpCardId,_tmpName,_tmpType,_tmpRarity,_tmpSetId,_tmpDescription,_tmpFlavorText,_tmpImageUrl,_tmpBookIsbn,_tmpBookTitle,_tmpUnlockedAt,_tmpIsNew,_tmpPendingServerSync,_tmpServerSyncedAt)
            _result.add(_item)
          }
          // The list is the block's value; the finally clause still closes the statement if a
          // column lookup or read throws.
          _result
        } finally {
          _stmt.close()
        }
    }
  }

  /**
   * Write call: the flags mean not read-only and run in a transaction, so the delete commits as a
   * whole or not at all.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM unlocked_cards"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // A single step executes the DELETE; no rows come back, and all rows are removed whatever
      // their flags.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * One-shot form of getAllFlow's query; it runs read-only with no transaction and uses the same
   * row mapping.
   */
  public override suspend fun getAll(): List<UnlockedCard> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM unlocked_cards ORDER BY unlockedAt DESC"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfCardId: Int = getColumnIndexOrThrow(_stmt, "cardId")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfRarity: Int = getColumnIndexOrThrow(_stmt, "rarity")
      val _columnIndexOfSetId: Int = getColumnIndexOrThrow(_stmt, "setId")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfFlavorText: Int = getColumnIndexOrThrow(_stmt, "flavorText")
      val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
      val _columnIndexOfBookIsbn: Int = getColumnIndexOrThrow(_stmt, "bookIsbn")
      val _columnIndexOfBookTitle: Int = getColumnIndexOrThrow(_stmt, "bookTitle")
      val _columnIndexOfUnlockedAt: Int = getColumnIndexOrThrow(_stmt, "unlockedAt")
      val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt, "isNew")
      val _columnIndexOfPendingServerSync: Int = getColumnIndexOrThrow(_stmt, "pendingServerSync")
      val _columnIndexOfServerSyncedAt: Int = getColumnIndexOrThrow(_stmt, "serverSyncedAt")
      val _result: MutableList<UnlockedCard> = mutableListOf()
      while (_stmt.step()) {
        val _item: UnlockedCard
        val _tmpCardId: String
        _tmpCardId = _stmt.getText(_columnIndexOfCardId)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpType: String
        _tmpType = _stmt.getText(_columnIndexOfType)
        val _tmpRarity: String
        _tmpRarity = _stmt.getText(_columnIndexOfRarity)
        val _tmpSetId: String
        _tmpSetId = _stmt.getText(_columnIndexOfSetId)
        val _tmpDescription: String?
        if (_stmt.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        }
        val _tmpFlavorText: String?
        if (_stmt.isNull(_columnIndexOfFlavorText)) {
          _tmpFlavorText = null
        } else {
          _tmpFlavorText = _stmt.getText(_columnIndexOfFlavorText)
        }
        val _tmpImageUrl: String?
        if (_stmt.isNull(_columnIndexOfImageUrl)) {
          _tmpImageUrl = null
        } else {
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
        }
        val _tmpBookIsbn: String?
        if (_stmt.isNull(_columnIndexOfBookIsbn)) {
          _tmpBookIsbn = null
        } else {
          _tmpBookIsbn = _stmt.getText(_columnIndexOfBookIsbn)
        }
        val _tmpBookTitle: String?
        if (_stmt.isNull(_columnIndexOfBookTitle)) {
          _tmpBookTitle = null
        } else {
          _tmpBookTitle = _stmt.getText(_columnIndexOfBookTitle)
        }
        val _tmpUnlockedAt: Long
        _tmpUnlockedAt = _stmt.getLong(_columnIndexOfUnlockedAt)
        val _tmpIsNew: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsNew).toInt()
        _tmpIsNew = _tmp != 0
        val _tmpPendingServerSync: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfPendingServerSync).toInt()
        _tmpPendingServerSync = _tmp_1 != 0
        val _tmpServerSyncedAt: Long
        _tmpServerSyncedAt = _stmt.getLong(_columnIndexOfServerSyncedAt)
        _item =
            UnlockedCard(_tmpCardId,_tmpName,_tmpType,_tmpRarity,_tmpSetId,_tmpDescription,_tmpFlavorText,_tmpImageUrl,_tmpBookIsbn,_tmpBookTitle,_tmpUnlockedAt,_tmpIsNew,_tmpPendingServerSync,_tmpServerSyncedAt)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Single-column query, so the id is read from position 0 without a name lookup; there is no
   * ORDER BY, so the order of the ids is not fixed.
   */
  public override suspend fun getAllCardIds(): List<String> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT cardId FROM unlocked_cards"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _result: MutableList<String> = mutableListOf()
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

  /**
   * Returns the matching card, or null when no row has this cardId; LIMIT 1 caps the result at one
   * row.
   */
  public override suspend fun getById(cardId: String): UnlockedCard? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM unlocked_cards WHERE cardId = ? LIMIT 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The id is bound to placeholder 1 instead of being spliced into the SQL text.
      _stmt.bindText(_argIndex, cardId)
      val _columnIndexOfCardId: Int = getColumnIndexOrThrow(_stmt, "cardId")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfRarity: Int = getColumnIndexOrThrow(_stmt, "rarity")
      val _columnIndexOfSetId: Int = getColumnIndexOrThrow(_stmt, "setId")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfFlavorText: Int = getColumnIndexOrThrow(_stmt, "flavorText")
      val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
      val _columnIndexOfBookIsbn: Int = getColumnIndexOrThrow(_stmt, "bookIsbn")
      val _columnIndexOfBookTitle: Int = getColumnIndexOrThrow(_stmt, "bookTitle")
      val _columnIndexOfUnlockedAt: Int = getColumnIndexOrThrow(_stmt, "unlockedAt")
      val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt, "isNew")
      val _columnIndexOfPendingServerSync: Int = getColumnIndexOrThrow(_stmt, "pendingServerSync")
      val _columnIndexOfServerSyncedAt: Int = getColumnIndexOrThrow(_stmt, "serverSyncedAt")
      val _result: UnlockedCard?
      if (_stmt.step()) {
        val _tmpCardId: String
        _tmpCardId = _stmt.getText(_columnIndexOfCardId)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpType: String
        _tmpType = _stmt.getText(_columnIndexOfType)
        val _tmpRarity: String
        _tmpRarity = _stmt.getText(_columnIndexOfRarity)
        val _tmpSetId: String
        _tmpSetId = _stmt.getText(_columnIndexOfSetId)
        val _tmpDescription: String?
        if (_stmt.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        }
        val _tmpFlavorText: String?
        if (_stmt.isNull(_columnIndexOfFlavorText)) {
          _tmpFlavorText = null
        } else {
          _tmpFlavorText = _stmt.getText(_columnIndexOfFlavorText)
        }
        val _tmpImageUrl: String?
        if (_stmt.isNull(_columnIndexOfImageUrl)) {
          _tmpImageUrl = null
        } else {
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
        }
        val _tmpBookIsbn: String?
        if (_stmt.isNull(_columnIndexOfBookIsbn)) {
          _tmpBookIsbn = null
        } else {
          _tmpBookIsbn = _stmt.getText(_columnIndexOfBookIsbn)
        }
        val _tmpBookTitle: String?
        if (_stmt.isNull(_columnIndexOfBookTitle)) {
          _tmpBookTitle = null
        } else {
          _tmpBookTitle = _stmt.getText(_columnIndexOfBookTitle)
        }
        val _tmpUnlockedAt: Long
        _tmpUnlockedAt = _stmt.getLong(_columnIndexOfUnlockedAt)
        val _tmpIsNew: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsNew).toInt()
        _tmpIsNew = _tmp != 0
        val _tmpPendingServerSync: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfPendingServerSync).toInt()
        _tmpPendingServerSync = _tmp_1 != 0
        val _tmpServerSyncedAt: Long
        _tmpServerSyncedAt = _stmt.getLong(_columnIndexOfServerSyncedAt)
        _result =
            UnlockedCard(_tmpCardId,_tmpName,_tmpType,_tmpRarity,_tmpSetId,_tmpDescription,_tmpFlavorText,_tmpImageUrl,_tmpBookIsbn,_tmpBookTitle,_tmpUnlockedAt,_tmpIsNew,_tmpPendingServerSync,_tmpServerSyncedAt)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Only rows whose rarity equals the argument exactly are returned, newest first; no match gives
   * an empty list.
   */
  public override suspend fun getByRarity(rarity: String): List<UnlockedCard> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM unlocked_cards WHERE rarity = ? ORDER BY unlockedAt DESC"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, rarity)
      val _columnIndexOfCardId: Int = getColumnIndexOrThrow(_stmt, "cardId")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfRarity: Int = getColumnIndexOrThrow(_stmt, "rarity")
      val _columnIndexOfSetId: Int = getColumnIndexOrThrow(_stmt, "setId")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfFlavorText: Int = getColumnIndexOrThrow(_stmt, "flavorText")
      val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
      val _columnIndexOfBookIsbn: Int = getColumnIndexOrThrow(_stmt, "bookIsbn")
      val _columnIndexOfBookTitle: Int = getColumnIndexOrThrow(_stmt, "bookTitle")
      val _columnIndexOfUnlockedAt: Int = getColumnIndexOrThrow(_stmt, "unlockedAt")
      val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt, "isNew")
      val _columnIndexOfPendingServerSync: Int = getColumnIndexOrThrow(_stmt, "pendingServerSync")
      val _columnIndexOfServerSyncedAt: Int = getColumnIndexOrThrow(_stmt, "serverSyncedAt")
      val _result: MutableList<UnlockedCard> = mutableListOf()
      while (_stmt.step()) {
        val _item: UnlockedCard
        val _tmpCardId: String
        _tmpCardId = _stmt.getText(_columnIndexOfCardId)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpType: String
        _tmpType = _stmt.getText(_columnIndexOfType)
        val _tmpRarity: String
        _tmpRarity = _stmt.getText(_columnIndexOfRarity)
        val _tmpSetId: String
        _tmpSetId = _stmt.getText(_columnIndexOfSetId)
        val _tmpDescription: String?
        if (_stmt.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        }
        val _tmpFlavorText: String?
        if (_stmt.isNull(_columnIndexOfFlavorText)) {
          _tmpFlavorText = null
        } else {
          _tmpFlavorText = _stmt.getText(_columnIndexOfFlavorText)
        }
        val _tmpImageUrl: String?
        if (_stmt.isNull(_columnIndexOfImageUrl)) {
          _tmpImageUrl = null
        } else {
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
        }
        val _tmpBookIsbn: String?
        if (_stmt.isNull(_columnIndexOfBookIsbn)) {
          _tmpBookIsbn = null
        } else {
          _tmpBookIsbn = _stmt.getText(_columnIndexOfBookIsbn)
        }
        val _tmpBookTitle: String?
        if (_stmt.isNull(_columnIndexOfBookTitle)) {
          _tmpBookTitle = null
        } else {
          _tmpBookTitle = _stmt.getText(_columnIndexOfBookTitle)
        }
        val _tmpUnlockedAt: Long
        _tmpUnlockedAt = _stmt.getLong(_columnIndexOfUnlockedAt)
        val _tmpIsNew: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsNew).toInt()
        _tmpIsNew = _tmp != 0
        val _tmpPendingServerSync: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfPendingServerSync).toInt()
        _tmpPendingServerSync = _tmp_1 != 0
        val _tmpServerSyncedAt: Long
        _tmpServerSyncedAt = _stmt.getLong(_columnIndexOfServerSyncedAt)
        _item =
            UnlockedCard(_tmpCardId,_tmpName,_tmpType,_tmpRarity,_tmpSetId,_tmpDescription,_tmpFlavorText,_tmpImageUrl,_tmpBookIsbn,_tmpBookTitle,_tmpUnlockedAt,_tmpIsNew,_tmpPendingServerSync,_tmpServerSyncedAt)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same as getByRarity but filters on the type column, newest first.
   */
  public override suspend fun getByType(type: String): List<UnlockedCard> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM unlocked_cards WHERE type = ? ORDER BY unlockedAt DESC"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, type)
      val _columnIndexOfCardId: Int = getColumnIndexOrThrow(_stmt, "cardId")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfRarity: Int = getColumnIndexOrThrow(_stmt, "rarity")
      val _columnIndexOfSetId: Int = getColumnIndexOrThrow(_stmt, "setId")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfFlavorText: Int = getColumnIndexOrThrow(_stmt, "flavorText")
      val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
      val _columnIndexOfBookIsbn: Int = getColumnIndexOrThrow(_stmt, "bookIsbn")
      val _columnIndexOfBookTitle: Int = getColumnIndexOrThrow(_stmt, "bookTitle")
      val _columnIndexOfUnlockedAt: Int = getColumnIndexOrThrow(_stmt, "unlockedAt")
      val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt, "isNew")
      val _columnIndexOfPendingServerSync: Int = getColumnIndexOrThrow(_stmt, "pendingServerSync")
      val _columnIndexOfServerSyncedAt: Int = getColumnIndexOrThrow(_stmt, "serverSyncedAt")
      val _result: MutableList<UnlockedCard> = mutableListOf()
      while (_stmt.step()) {
        val _item: UnlockedCard
        val _tmpCardId: String
        _tmpCardId = _stmt.getText(_columnIndexOfCardId)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpType: String
        _tmpType = _stmt.getText(_columnIndexOfType)
        val _tmpRarity: String
        _tmpRarity = _stmt.getText(_columnIndexOfRarity)
        val _tmpSetId: String
        _tmpSetId = _stmt.getText(_columnIndexOfSetId)
        val _tmpDescription: String?
        if (_stmt.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        }
        val _tmpFlavorText: String?
        if (_stmt.isNull(_columnIndexOfFlavorText)) {
          _tmpFlavorText = null
        } else {
          _tmpFlavorText = _stmt.getText(_columnIndexOfFlavorText)
        }
        val _tmpImageUrl: String?
        if (_stmt.isNull(_columnIndexOfImageUrl)) {
          _tmpImageUrl = null
        } else {
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
        }
        val _tmpBookIsbn: String?
        if (_stmt.isNull(_columnIndexOfBookIsbn)) {
          _tmpBookIsbn = null
        } else {
          _tmpBookIsbn = _stmt.getText(_columnIndexOfBookIsbn)
        }
        val _tmpBookTitle: String?
        if (_stmt.isNull(_columnIndexOfBookTitle)) {
          _tmpBookTitle = null
        } else {
          _tmpBookTitle = _stmt.getText(_columnIndexOfBookTitle)
        }
        val _tmpUnlockedAt: Long
        _tmpUnlockedAt = _stmt.getLong(_columnIndexOfUnlockedAt)
        val _tmpIsNew: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsNew).toInt()
        _tmpIsNew = _tmp != 0
        val _tmpPendingServerSync: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfPendingServerSync).toInt()
        _tmpPendingServerSync = _tmp_1 != 0
        val _tmpServerSyncedAt: Long
        _tmpServerSyncedAt = _stmt.getLong(_columnIndexOfServerSyncedAt)
        _item =
            UnlockedCard(_tmpCardId,_tmpName,_tmpType,_tmpRarity,_tmpSetId,_tmpDescription,_tmpFlavorText,_tmpImageUrl,_tmpBookIsbn,_tmpBookTitle,_tmpUnlockedAt,_tmpIsNew,_tmpPendingServerSync,_tmpServerSyncedAt)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * COUNT(*) yields one row even for an empty table, giving 0; the else branch returns 0 only if
   * no row comes back at all.
   */
  public override suspend fun getCount(): Int = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT COUNT(*) FROM unlocked_cards"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _result: Int
      if (_stmt.step()) {
        val _tmp: Int
        // SQLite returns the count as a Long, and it is narrowed to Int here.
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp
      } else {
        _result = 0
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Counts the rows whose rarity equals the bound argument; the result is 0 when none match.
   */
  public override suspend fun getCountByRarity(rarity: String): Int = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT COUNT(*) FROM unlocked_cards WHERE rarity = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, rarity)
      val _result: Int
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp
      } else {
        _result = 0
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Cards still flagged as new, newest first; markSeen and markAllSeen clear this flag.
   */
  public override suspend fun getNewCards(): List<UnlockedCard> = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM unlocked_cards WHERE isNew = 1 ORDER BY unlockedAt DESC"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfCardId: Int = getColumnIndexOrThrow(_stmt, "cardId")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfRarity: Int = getColumnIndexOrThrow(_stmt, "rarity")
      val _columnIndexOfSetId: Int = getColumnIndexOrThrow(_stmt, "setId")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfFlavorText: Int = getColumnIndexOrThrow(_stmt, "flavorText")
      val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
      val _columnIndexOfBookIsbn: Int = getColumnIndexOrThrow(_stmt, "bookIsbn")
      val _columnIndexOfBookTitle: Int = getColumnIndexOrThrow(_stmt, "bookTitle")
      val _columnIndexOfUnlockedAt: Int = getColumnIndexOrThrow(_stmt, "unlockedAt")
      val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt, "isNew")
      val _columnIndexOfPendingServerSync: Int = getColumnIndexOrThrow(_stmt, "pendingServerSync")
      val _columnIndexOfServerSyncedAt: Int = getColumnIndexOrThrow(_stmt, "serverSyncedAt")
      val _result: MutableList<UnlockedCard> = mutableListOf()
      while (_stmt.step()) {
        val _item: UnlockedCard
        val _tmpCardId: String
        _tmpCardId = _stmt.getText(_columnIndexOfCardId)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpType: String
        _tmpType = _stmt.getText(_columnIndexOfType)
        val _tmpRarity: String
        _tmpRarity = _stmt.getText(_columnIndexOfRarity)
        val _tmpSetId: String
        _tmpSetId = _stmt.getText(_columnIndexOfSetId)
        val _tmpDescription: String?
        if (_stmt.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        }
        val _tmpFlavorText: String?
        if (_stmt.isNull(_columnIndexOfFlavorText)) {
          _tmpFlavorText = null
        } else {
          _tmpFlavorText = _stmt.getText(_columnIndexOfFlavorText)
        }
        val _tmpImageUrl: String?
        if (_stmt.isNull(_columnIndexOfImageUrl)) {
          _tmpImageUrl = null
        } else {
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
        }
        val _tmpBookIsbn: String?
        if (_stmt.isNull(_columnIndexOfBookIsbn)) {
          _tmpBookIsbn = null
        } else {
          _tmpBookIsbn = _stmt.getText(_columnIndexOfBookIsbn)
        }
        val _tmpBookTitle: String?
        if (_stmt.isNull(_columnIndexOfBookTitle)) {
          _tmpBookTitle = null
        } else {
          _tmpBookTitle = _stmt.getText(_columnIndexOfBookTitle)
        }
        val _tmpUnlockedAt: Long
        _tmpUnlockedAt = _stmt.getLong(_columnIndexOfUnlockedAt)
        val _tmpIsNew: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsNew).toInt()
        _tmpIsNew = _tmp != 0
        val _tmpPendingServerSync: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfPendingServerSync).toInt()
        _tmpPendingServerSync = _tmp_1 != 0
        val _tmpServerSyncedAt: Long
        _tmpServerSyncedAt = _stmt.getLong(_columnIndexOfServerSyncedAt)
        _item =
            UnlockedCard(_tmpCardId,_tmpName,_tmpType,_tmpRarity,_tmpSetId,_tmpDescription,_tmpFlavorText,_tmpImageUrl,_tmpBookIsbn,_tmpBookTitle,_tmpUnlockedAt,_tmpIsNew,_tmpPendingServerSync,_tmpServerSyncedAt)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Cards waiting for server sync, oldest unlockedAt first (ASC), unlike the other lists;
   * markPendingServerSync sets this flag and markServerSynced clears it.
   */
  public override suspend fun getPendingServerSyncCards(): List<UnlockedCard> = performSuspending(__db, true, false) { _connection ->
    val _sql: String =
        "SELECT * FROM unlocked_cards WHERE pendingServerSync = 1 ORDER BY unlockedAt ASC"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfCardId: Int = getColumnIndexOrThrow(_stmt, "cardId")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfRarity: Int = getColumnIndexOrThrow(_stmt, "rarity")
      val _columnIndexOfSetId: Int = getColumnIndexOrThrow(_stmt, "setId")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfFlavorText: Int = getColumnIndexOrThrow(_stmt, "flavorText")
      val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
      val _columnIndexOfBookIsbn: Int = getColumnIndexOrThrow(_stmt, "bookIsbn")
      val _columnIndexOfBookTitle: Int = getColumnIndexOrThrow(_stmt, "bookTitle")
      val _columnIndexOfUnlockedAt: Int = getColumnIndexOrThrow(_stmt, "unlockedAt")
      val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt, "isNew")
      val _columnIndexOfPendingServerSync: Int = getColumnIndexOrThrow(_stmt, "pendingServerSync")
      val _columnIndexOfServerSyncedAt: Int = getColumnIndexOrThrow(_stmt, "serverSyncedAt")
      val _result: MutableList<UnlockedCard> = mutableListOf()
      while (_stmt.step()) {
        val _item: UnlockedCard
        val _tmpCardId: String
        _tmpCardId = _stmt.getText(_columnIndexOfCardId)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpType: String
        _tmpType = _stmt.getText(_columnIndexOfType)
        val _tmpRarity: String
        _tmpRarity = _stmt.getText(_columnIndexOfRarity)
        val _tmpSetId: String
        _tmpSetId = _stmt.getText(_columnIndexOfSetId)
        val _tmpDescription: String?
        if (_stmt.isNull(_columnIndexOfDescription)) {
          _tmpDescription = null
        } else {
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        }
        val _tmpFlavorText: String?
        if (_stmt.isNull(_columnIndexOfFlavorText)) {
          _tmpFlavorText = null
        } else {
          _tmpFlavorText = _stmt.getText(_columnIndexOfFlavorText)
        }
        val _tmpImageUrl: String?
        if (_stmt.isNull(_columnIndexOfImageUrl)) {
          _tmpImageUrl = null
        } else {
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
        }
        val _tmpBookIsbn: String?
        if (_stmt.isNull(_columnIndexOfBookIsbn)) {
          _tmpBookIsbn = null
        } else {
          _tmpBookIsbn = _stmt.getText(_columnIndexOfBookIsbn)
        }
        val _tmpBookTitle: String?
        if (_stmt.isNull(_columnIndexOfBookTitle)) {
          _tmpBookTitle = null
        } else {
          _tmpBookTitle = _stmt.getText(_columnIndexOfBookTitle)
        }
        val _tmpUnlockedAt: Long
        _tmpUnlockedAt = _stmt.getLong(_columnIndexOfUnlockedAt)
        val _tmpIsNew: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsNew).toInt()
        _tmpIsNew = _tmp != 0
        val _tmpPendingServerSync: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfPendingServerSync).toInt()
        _tmpPendingServerSync = _tmp_1 != 0
        val _tmpServerSyncedAt: Long
        _tmpServerSyncedAt = _stmt.getLong(_columnIndexOfServerSyncedAt)
        _item =
            UnlockedCard(_tmpCardId,_tmpName,_tmpType,_tmpRarity,_tmpSetId,_tmpDescription,_tmpFlavorText,_tmpImageUrl,_tmpBookIsbn,_tmpBookTitle,_tmpUnlockedAt,_tmpIsNew,_tmpPendingServerSync,_tmpServerSyncedAt)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Write call: the ignore adapter runs one INSERT and returns the new row id; if the row was
   * skipped on conflict, no row is written and the returned id is -1.
   */
  public override suspend fun insert(card: UnlockedCard): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfUnlockedCard.insertAndReturnId(_connection, card)
  }

  /**
   * Write call: all cards go in within one transaction through the replace adapter, so a card
   * whose row already exists is overwritten in full; an empty list writes nothing.
   */
  public override suspend fun insertAll(cards: List<UnlockedCard>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfUnlockedCard_1.insert(_connection, cards)
  }

  /**
   * Clears isNew on every row with one statement, so getNewCards returns an empty list afterwards.
   */
  public override suspend fun markAllSeen(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE unlocked_cards SET isNew = 0"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets the pending flag for the listed ids; ids with no row are skipped and do not raise an
   * error.
   */
  public override suspend fun markPendingServerSync(cardIds: List<String>): Unit = performSuspending(__db, false, true) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE unlocked_cards SET pendingServerSync = 1 WHERE cardId IN (")
    val _inputSize: Int = cardIds.size
    // One placeholder per id; for three ids the SQL ends with "IN (?,?,?)".
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Ids are bound in list order to placeholders 1, 2, 3 and so on, matching the placeholders
      // appended above.
      for (_item: String in cardIds) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Clears isNew only for the listed ids, building its IN list the same way as
   * markPendingServerSync.
   */
  public override suspend fun markSeen(cardIds: List<String>): Unit = performSuspending(__db, false, true) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE unlocked_cards SET isNew = 0 WHERE cardId IN (")
    val _inputSize: Int = cardIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      for (_item: String in cardIds) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Clears the pending flag and stamps syncedAt on the listed ids in a single UPDATE.
   */
  public override suspend fun markServerSynced(cardIds: List<String>, syncedAt: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE unlocked_cards SET pendingServerSync = 0, serverSyncedAt = ? WHERE cardId IN (")
    val _inputSize: Int = cardIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // syncedAt takes placeholder 1 because it comes before the IN list in the SQL; for ids
      // ["a","b"], ?1 is syncedAt and ?2 and ?3 are the ids.
      _stmt.bindLong(_argIndex, syncedAt)
      _argIndex = 2
      for (_item: String in cardIds) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Rewrites the seven metadata columns of one card and returns how many rows changed: 1 for a
   * stored cardId, 0 if there is none. bookIsbn, bookTitle, unlockedAt and both flags are left
   * untouched.
   */
  public override suspend fun updateMetadata(
    cardId: String,
    name: String,
    type: String,
    rarity: String,
    setId: String,
    description: String?,
    flavorText: String?,
    imageUrl: String?,
  ): Int = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE unlocked_cards
        |        SET name = ?,
        |            type = ?,
        |            rarity = ?,
        |            setId = ?,
        |            description = ?,
        |            flavorText = ?,
        |            imageUrl = ?
        |        WHERE cardId = ?
        |
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Values are bound in placeholder order: the seven SET values take 1 to 7, and cardId takes
      // 8 because the WHERE clause comes last.
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, name)
      _argIndex = 2
      _stmt.bindText(_argIndex, type)
      _argIndex = 3
      _stmt.bindText(_argIndex, rarity)
      _argIndex = 4
      _stmt.bindText(_argIndex, setId)
      _argIndex = 5
      // Passing null for an optional field writes SQL NULL and so clears that column; it does not
      // keep the old value.
      if (description == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, description)
      }
      _argIndex = 6
      if (flavorText == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, flavorText)
      }
      _argIndex = 7
      if (imageUrl == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, imageUrl)
      }
      _argIndex = 8
      _stmt.bindText(_argIndex, cardId)
      _stmt.step()
      // Read right after step() and before close, so it counts the rows changed by this UPDATE on
      // this connection.
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list: every column maps directly to text, a Long, or a 0/1 flag, so no type
     * converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
