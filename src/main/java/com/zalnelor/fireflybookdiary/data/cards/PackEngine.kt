package com.zalnelor.fireflybookdiary.data.cards

import com.zalnelor.fireflybookdiary.data.UnlockedCard
import com.zalnelor.fireflybookdiary.data.UnlockedCardDao
import kotlin.random.Random

/** Opens a pack on the device when the server has none to give. */
object PackEngine {
    const val CARDS_PER_PACK = 3
    const val DUPLICATE_DUST = 5

    /** [dustGained] is paid out for drawn cards that were already owned. */
    data class PackResult(val cards: List<UnlockedCard>, val isSuccess: Boolean, val dustGained: Int)

    private val rarityWeights = mapOf("COMMON" to 60, "RARE" to 25, "EPIC" to 10, "LEGENDARY" to 5)

    /**
     * Spends one pack from the profile and draws [CARDS_PER_PACK] cards, rarer cards less often
     * and not-yet-owned ones first. Without a pack to spend nothing is drawn.
     */
    suspend fun openPack(
        profileDao: PlayerProfileDao,
        unlockedCardDao: UnlockedCardDao,
        definitions: List<CardDefinition>,
        random: Random = Random.Default
    ): PackResult {
        if (definitions.isEmpty()) return PackResult(emptyList(), false, 0)
        profileDao.insertIfAbsent(PlayerProfile())
        if (profileDao.consumePack() == 0) return PackResult(emptyList(), false, 0)
        val owned = unlockedCardDao.getAllCardIds().toMutableSet()
        val drawn = mutableListOf<UnlockedCard>()
        var dust = 0
        repeat(CARDS_PER_PACK) {
            val pool = definitions.filter { it.id !in owned }.ifEmpty { definitions }
            val card = draw(pool, random)
            if (card.id in owned) {
                dust += DUPLICATE_DUST
                drawn += card.toEntity().copy(isNew = false)
            } else {
                val entity = card.toEntity()
                unlockedCardDao.insert(entity)
                owned += card.id
                drawn += entity
            }
        }
        if (dust > 0) profileDao.grantCombinationReward(xpReward = 0, dustReward = dust)
        return PackResult(drawn, true, dust)
    }

    private fun draw(pool: List<CardDefinition>, random: Random): CardDefinition {
        val weights = pool.map { rarityWeights[it.determineRarity()] ?: 1 }
        var roll = random.nextInt(weights.sum())
        pool.forEachIndexed { index, def ->
            roll -= weights[index]
            if (roll < 0) return def
        }
        return pool.last()
    }
}
