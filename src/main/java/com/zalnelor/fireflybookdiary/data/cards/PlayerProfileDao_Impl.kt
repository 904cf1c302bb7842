/*
 * Implements PlayerProfileDao on Room's SQLite driver API. Each suspending call hands a block to
 * performSuspending with read-only and in-transaction flags: writes pass false, true, and get
 * passes true, false. Inside the block, a statement is prepared, its ? placeholders are bound by
 * 1-based position, and it is stepped and then closed in a finally block. Methods that return a
 * count read getTotalChangedRows on the same connection right after the step, and rows are mapped
 * to PlayerProfile by looking up columns by name. Whole-entity insert and update use two adapters
 * held as fields, which the companion helpers reach through the instance passed to them.
 */
package com.zalnelor.fireflybookdiary.data.cards

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

public class PlayerProfileDao_Impl(
  private val __db: RoomDatabase,
) : PlayerProfileDao {
  /**
   * INSERT OR IGNORE turns an insert with an id that already exists into a silent no-op instead of
   * a constraint error, matching the IGNORE strategy on insertIfAbsent.
   */
  private val __insertAdapterOfPlayerProfile: EntityInsertAdapter<PlayerProfile> = object : EntityInsertAdapter<PlayerProfile>() {
    public override fun createQuery(): String =
        "INSERT OR IGNORE INTO `player_profile` (`id`,`xp`,`dust`,`packs`,`totalBooksRead`,`updatedAt`) VALUES (?,?,?,?,?,?)"

    // Positions follow the column list in createQuery. Int fields are widened to Long because
    // SQLite binds integers as 64-bit; updatedAt is already a Long.
    public override fun bind(statement: SQLiteStatement, entity: PlayerProfile) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindLong(2, entity.xp.toLong())
      statement.bindLong(3, entity.dust.toLong())
      statement.bindLong(4, entity.packs.toLong())
      statement.bindLong(5, entity.totalBooksRead.toLong())
      statement.bindLong(6, entity.updatedAt)
    }
  }

  /**
   * UPDATE OR ABORT throws on a constraint violation and undoes that statement. The row to change
   * is matched by the entity's id, which is bound again at position 7.
   */
  private val __updateAdapterOfPlayerProfile: EntityDeleteOrUpdateAdapter<PlayerProfile> = object : EntityDeleteOrUpdateAdapter<PlayerProfile>() {
    public override fun createQuery(): String =
        "UPDATE OR ABORT `player_profile` SET `id` = ?,`xp` = ?,`dust` = ?,`packs` = ?,`totalBooksRead` = ?,`updatedAt` = ? WHERE `id` = ?"

    public override fun bind(statement: SQLiteStatement, entity: PlayerProfile) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindLong(2, entity.xp.toLong())
      statement.bindLong(3, entity.dust.toLong())
      statement.bindLong(4, entity.packs.toLong())
      statement.bindLong(5, entity.totalBooksRead.toLong())
      statement.bindLong(6, entity.updatedAt)
      statement.bindLong(7, entity.id.toLong())
    }
  }

  public override suspend fun insertIfAbsent(profile: PlayerProfile) {
    performSuspending(__db, false, true, PlayerProfileDaoAction(this, profile, 1)::invoke)
  }

  public override suspend fun update(profile: PlayerProfile) {
    performSuspending(__db, false, true, PlayerProfileDaoAction(this, profile, 0)::invoke)
  }

  /**
   * Binds the three deltas and now in placeholder order. Nothing reports the affected rows, so a
   * missing profile row goes unnoticed.
   */
  public override suspend fun addRewards(
    xpDelta: Int,
    dustDelta: Int,
    packsDelta: Int,
    now: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE player_profile
        |        SET xp = xp + ?,
        |            dust = dust + ?,
        |            packs = packs + ?,
        |            updatedAt = ?
        |        WHERE id = 1
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, xpDelta.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, dustDelta.toLong())
      _argIndex = 3
      _stmt.bindLong(_argIndex, packsDelta.toLong())
      _argIndex = 4
      _stmt.bindLong(_argIndex, now)
      // One step runs the UPDATE; it yields no result rows, so no loop is needed.
      _stmt.step()
    } finally {
      // Closing in finally frees the statement even when binding or stepping throws.
      _stmt.close()
    }
  }

  /**
   * Example: packs 2 becomes 1 and the call returns 1; packs 0 fails packs > 0, stays 0, and the
   * call returns 0.
   */
  public override suspend fun consumePack(now: Long): Int = performSuspending(__db, false, true) { _connection ->
    consumePackInTransaction(now, _connection)
  }

  /**
   * createFlow watches the player_profile table and reruns the block after each change to it,
   * emitting null while no row with id 1 exists.
   */
  public override fun getFlow(): Flow<PlayerProfile?> = createFlow(__db, false, arrayOf("player_profile")) { _connection ->
    val _sql: String = "SELECT * FROM player_profile WHERE id = 1 LIMIT 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Indices are looked up by name, so the column order of SELECT * does not matter; a missing
      // column throws.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfXp: Int = getColumnIndexOrThrow(_stmt, "xp")
      val _columnIndexOfDust: Int = getColumnIndexOrThrow(_stmt, "dust")
      val _columnIndexOfPacks: Int = getColumnIndexOrThrow(_stmt, "packs")
      val _columnIndexOfTotalBooksRead: Int = getColumnIndexOrThrow(_stmt, "totalBooksRead")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _result: PlayerProfile?
      if (_stmt.step()) {
        val _tmpId: Int
        // Stored values are read as Long and narrowed with toInt, which keeps only the low 32
        // bits.
        _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        val _tmpXp: Int
        _tmpXp = _stmt.getLong(_columnIndexOfXp).toInt()
        val _tmpDust: Int
        _tmpDust = _stmt.getLong(_columnIndexOfDust).toInt()
        val _tmpPacks: Int
        _tmpPacks = _stmt.getLong(_columnIndexOfPacks).toInt()
        val _tmpTotalBooksRead: Int
        _tmpTotalBooksRead = _stmt.getLong(_columnIndexOfTotalBooksRead).toInt()
        val _tmpUpdatedAt: Long
        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
        _result = PlayerProfile(_tmpId,_tmpXp,_tmpDust,_tmpPacks,_tmpTotalBooksRead,_tmpUpdatedAt)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs the same SELECT once as a read-only call outside a transaction and returns null when the
   * row is absent.
   */
  public override suspend fun get(): PlayerProfile? = performSuspending(__db, true, false) { _connection ->
    queryProfileFlow(_connection)
  }

  /**
   * Delegates to the companion helper inside a write transaction; the result is 1 on a purchase
   * and 0 when dust is short.
   */
  public override suspend fun buyPackWithDust(cost: Int, now: Long): Int = performSuspending(__db, false, true) { _connection ->
    buyPackWithDustInTransaction(cost, now, _connection)
  }

  /**
   * Follows the same pattern as addRewards without the packs column: three values are bound, the
   * statement is stepped once, and no row count is returned.
   */
  public override suspend fun grantCombinationReward(
    xpReward: Int,
    dustReward: Int,
    now: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = """
        |
        |        UPDATE player_profile
        |        SET xp = xp + ?,
        |            dust = dust + ?,
        |            updatedAt = ?
        |        WHERE id = 1
        |    
        """.trimMargin()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, xpReward.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, dustReward.toLong())
      _argIndex = 3
      _stmt.bindLong(_argIndex, now)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun incrementBooksRead(now: Long): Unit = performSuspending(__db, false, true) { _connection ->
    incrementBooksReadInTransaction(now, _connection)
  }

  public companion object {
    /**
     * No type converters are needed because every column binds as a plain integer.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Takes the DAO instance because the insert adapter is a private instance field that the
     * companion cannot otherwise reach.
     */
    @JvmStatic public fun insertProfileInTransaction(
      `$impl`: PlayerProfileDao_Impl,
      profile: PlayerProfile,
      _connection: SQLiteConnection,
    ) {
      `$impl`.__insertAdapterOfPlayerProfile.insert(_connection, profile)
    }

    @JvmStatic public fun updateProfileInTransaction(
      `$impl`: PlayerProfileDao_Impl,
      profile: PlayerProfile,
      _connection: SQLiteConnection,
    ) {
      // handle binds the entity and runs the UPDATE; an entity whose id matches no row changes
      // nothing.
      `$impl`.__updateAdapterOfPlayerProfile.handle(_connection, profile)
    }

    private fun consumePackInTransaction(now: Long, _connection: SQLiteConnection): Int {
      val _sql: String = "UPDATE player_profile SET packs = packs - 1, updatedAt = ? WHERE id = 1 AND packs > 0"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, now)
        _stmt.step()
        // getTotalChangedRows is read right after step on the same connection, so it reflects this
        // UPDATE: 1 if a pack was taken, 0 otherwise.
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }

    /**
     * Uses the same SELECT and column mapping as getFlow but runs once. step returns false when no
     * row has id 1, which gives null.
     */
    private fun queryProfileFlow(_connection: SQLiteConnection): PlayerProfile? {
      val _sql: String = "SELECT * FROM player_profile WHERE id = 1 LIMIT 1"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfXp: Int = getColumnIndexOrThrow(_stmt, "xp")
        val _columnIndexOfDust: Int = getColumnIndexOrThrow(_stmt, "dust")
        val _columnIndexOfPacks: Int = getColumnIndexOrThrow(_stmt, "packs")
        val _columnIndexOfTotalBooksRead: Int = getColumnIndexOrThrow(_stmt, "totalBooksRead")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: PlayerProfile?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpXp: Int
          _tmpXp = _stmt.getLong(_columnIndexOfXp).toInt()
          val _tmpDust: Int
          _tmpDust = _stmt.getLong(_columnIndexOfDust).toInt()
          val _tmpPacks: Int
          _tmpPacks = _stmt.getLong(_columnIndexOfPacks).toInt()
          val _tmpTotalBooksRead: Int
          _tmpTotalBooksRead = _stmt.getLong(_columnIndexOfTotalBooksRead).toInt()
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _result = PlayerProfile(_tmpId,_tmpXp,_tmpDust,_tmpPacks,_tmpTotalBooksRead,_tmpUpdatedAt)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun incrementBooksReadInTransaction(now: Long, _connection: SQLiteConnection) {
      // The count grows by one per call with no upper limit. Nothing is returned, so a missing row
      // goes unnoticed.
      val _sql: String = "UPDATE player_profile SET totalBooksRead = totalBooksRead + 1, updatedAt = ? WHERE id = 1"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, now)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun buyPackWithDustInTransaction(
      cost: Int,
      now: Long,
      _connection: SQLiteConnection,
    ): Int {
      // trimMargin drops everything up to each leading '|', leaving SQL with blank lines and
      // indentation, which SQLite ignores.
      val _sql: String = """
        |
        |        UPDATE player_profile
        |        SET dust = dust - ?,
        |            packs = packs + 1,
        |            updatedAt = ?
        |        WHERE id = 1 AND dust >= ?
        |    
        """.trimMargin()
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, cost.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, now)
        _argIndex = 3
        // cost is bound twice: at position 1 for the subtraction and at position 3 for the dust >=
        // guard. Example: with dust 30 and cost 50 no row matches, so step changes nothing and 0
        // is returned.
        _stmt.bindLong(_argIndex, cost.toLong())
        _stmt.step()
        return getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }
}
