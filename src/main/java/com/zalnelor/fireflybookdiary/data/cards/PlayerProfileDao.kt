/*
 * Room DAO for one player profile row, which every query here addresses as id = 1. Reads come as a
 * Flow or as a one-shot get. Most writes are single UPDATE statements that add to or subtract from
 * columns in SQL, so no read-modify-write happens in Kotlin. Those UPDATEs change nothing until
 * insertIfAbsent has created the row. consumePack and buyPackWithDust report success through their
 * affected-row count.
 */
package com.zalnelor.fireflybookdiary.data.cards

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

// 資料存取介面 — 封裝玩家資料的資料庫操作
@Dao
interface PlayerProfileDao {
    @Query("SELECT * FROM player_profile WHERE id = 1 LIMIT 1")
    fun getFlow(): Flow<PlayerProfile?>

    @Query("SELECT * FROM player_profile WHERE id = 1 LIMIT 1")
    suspend fun get(): PlayerProfile?

    // OnConflict.IGNORE leaves an existing row untouched
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertIfAbsent(profile: PlayerProfile)

    @Query("""
        UPDATE player_profile
        SET xp = xp + :xpDelta,
            dust = dust + :dustDelta,
            packs = packs + :packsDelta,
            updatedAt = :now
        WHERE id = 1
    """)
    /**
     * Deltas are added as given, with no clamping, so a negative delta lowers a column and can
     * take it below zero; now defaults to the current wall-clock time.
     */
    suspend fun addRewards(
        xpDelta: Int,
        dustDelta: Int,
        packsDelta: Int,
        now: Long = System.currentTimeMillis()
    )

    @Update
    suspend fun update(profile: PlayerProfile)

    // Atomic guard: only consume a pack if packs > 0, returns rows affected
    @Query("UPDATE player_profile SET packs = packs - 1, updatedAt = :now WHERE id = 1 AND packs > 0")
    suspend fun consumePack(now: Long = System.currentTimeMillis()): Int

    // 原子性塵埃購包
    // 條件式 UPDATE：dust >= cost AND id = 1 才執行
    // 回傳 affected rows (1 = 成功, 0 = 塵埃不足)
    @Query("""
        UPDATE player_profile
        SET dust = dust - :cost,
            packs = packs + 1,
            updatedAt = :now
        WHERE id = 1 AND dust >= :cost
    """)
    /**
     * Example: with dust 150 and cost 100, dust becomes 50, packs goes up by one, and the call
     * returns 1. With dust 80 the guard fails, nothing changes, and the call returns 0.
     */
    suspend fun buyPackWithDust(
        cost: Int,
        now: Long = System.currentTimeMillis()
    ): Int

    // 組合完成獎勵 — 原子性加 XP + 塵埃
    @Query("""
        UPDATE player_profile
        SET xp = xp + :xpReward,
            dust = dust + :dustReward,
            updatedAt = :now
        WHERE id = 1
    """)
    suspend fun grantCombinationReward(
        xpReward: Int,
        dustReward: Int,
        now: Long = System.currentTimeMillis()
    )

    // 標記一本書閱讀完成，遞增 totalBooksRead
    @Query("UPDATE player_profile SET totalBooksRead = totalBooksRead + 1, updatedAt = :now WHERE id = 1")
    suspend fun incrementBooksRead(now: Long = System.currentTimeMillis())
}
