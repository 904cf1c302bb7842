/*
 * Loads a card catalog from an HTTP endpoint, keeps it in memory, and records cards as unlocked
 * through the DAO when reading milestones are met. getCatalog feeds the three check methods. Each
 * check skips definitions the DAO already holds, tests the trigger against the stats passed in,
 * inserts matches and returns the inserted cards. The cached list and its fetch time are mutable
 * fields shared by all calls on the instance, and the remaining methods pass straight through to
 * the DAO.
 */
package com.zalnelor.fireflybookdiary.data

import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import org.json.JSONObject

class CardRepository(private val dao: UnlockedCardDao) {

    /**
     * The base address comes from a JVM system property when it is set, otherwise the built-in
     * default; the catalog path is appended to it.
     */
    private val BASE_URL  = System.getProperty("firefly.cardsApiUrl") ?: "https://catalog-api.example"
    private var catalogCache: List<CardDefinition> = emptyList()
    private var lastCatalogFetch = 0L
    /**
     * 12 × 60 × 60 × 1000 = 43,200,000 ms.
     */
    private val CATALOG_TTL_MS   = 12 * 60 * 60 * 1000L  // 12 hours

    // ── Fetch catalog from server (cached 12h) ────────────────────
    suspend fun getCatalog(): List<CardDefinition> {
        val now = System.currentTimeMillis()
        // An empty cache never counts as fresh, so after a failed or empty fetch every call tries
        // the network again.
        if (catalogCache.isNotEmpty() && now - lastCatalogFetch < CATALOG_TTL_MS)
            return catalogCache

        return withContext(Dispatchers.IO) {
            try {
                val conn = (URL("$BASE_URL/api/cards/catalog")
                    .openConnection() as HttpURLConnection).apply {
                    connectTimeout = 8000; readTimeout = 8000
                }
                try {
                // Cache and timestamp change only on HTTP 200 with "ok" true; any other status,
                // flag or exception leaves the previous list, possibly empty, as the result.
                if (conn.responseCode == 200) {
                    val json = JSONObject(
                        conn.inputStream.bufferedReader().use { it.readText() }
                    )
                    if (json.optBoolean("ok")) {
                        val arr = json.getJSONArray("cards")
                        catalogCache = (0 until arr.length()).map { parseCard(arr.getJSONObject(it)) }
                        // Stores the time read before the request, so the 12-hour window counts
                        // from the start of the call.
                        lastCatalogFetch = now
                    }
                }
                } finally {
                    // The connection is closed even when reading or parsing throws; the outer
                    // catch then swallows the error.
                    conn.disconnect()
                }
            } catch (e: Exception) { /* on failure keep the cached catalog */ }
            catalogCache
        }
    }

    private fun parseCard(j: JSONObject): CardDefinition {
        // Copies every key of the optional "trigger_value" object as raw JSON values; a missing
        // object gives an empty map.
        val triggerMap = buildMap {
            j.optJSONObject("trigger_value")?.let { tv ->
                tv.keys().forEach { k -> put(k, tv.opt(k)) }
            }
        }
        // A missing "id" or "name" throws, which in getCatalog drops the whole fetch and keeps the
        // old cache. Unknown type, rarity or trigger_type fall back to MOMENT, COMMON and
        // BOOK_COMPLETE; trigger_type is uppercased first, so "books_count" maps to BOOKS_COUNT.
        // Missing text fields read as empty and become null, and set_id is "base" when absent.
        return CardDefinition(
            id             = j.getString("id"),
            name           = j.getString("name"),
            type           = try { CardType.valueOf(j.getString("type")) } catch (_: Throwable) { CardType.MOMENT },
            description    = j.optString("description").ifBlank { null },
            flavorText     = j.optString("flavor_text").ifBlank { null },
            rarity         = try { CardRarity.valueOf(j.getString("rarity")) } catch (_: Throwable) { CardRarity.COMMON },
            setId          = j.optString("set_id", "base"),
            triggerType    = try { TriggerType.valueOf(j.getString("trigger_type").uppercase()) } catch (_: Throwable) { TriggerType.BOOK_COMPLETE },
            triggerValue   = triggerMap,
            imageUrl       = j.optString("image_url").ifBlank { null },
        )
    }

    // ── Check & award cards after book completion ─────────────────
    suspend fun checkBookCompleted(
        deviceId: String, genre: String?, isbn: String?,
        bookTitle: String?, completedBooksCount: Int
    ): List<UnlockedCard> {
        val catalog = getCatalog()
        val newCards = mutableListOf<UnlockedCard>()

        for (def in catalog) {
            // Already unlocked?
            if (dao.getById(def.id) != null) continue

            val unlocked = when (def.triggerType) {
                TriggerType.BOOK_COMPLETE -> {
                    val reqGenre = def.triggerGenre
                    // No required genre unlocks on any completed book; otherwise the genre must
                    // match ignoring case, and a null genre never matches a required one.
                    if (reqGenre == null || reqGenre.equals(genre, ignoreCase = true)) {
                        true
                    } else false
                }
                // With triggerCount 5 the card unlocks on the fifth completed book or any later
                // check.
                TriggerType.BOOKS_COUNT -> completedBooksCount >= def.triggerCount
                else -> false
            }

            if (unlocked) {
                val card = def.toUnlockedCard(
                    unlockedFromIsbn  = isbn,
                    unlockedFromTitle = bookTitle,
                )
                val id = dao.insert(card)
                // Only cards whose insert returned a positive id are reported back to the caller.
                if (id > 0) newCards.add(card)
            }
        }
        return newCards
    }

    // ── Check quotes milestone ────────────────────────────────────
    suspend fun checkQuotes(deviceId: String, quotesCount: Int): List<UnlockedCard> {
        val catalog = getCatalog().filter { it.triggerType == TriggerType.QUOTES_COUNT }
        val newCards = mutableListOf<UnlockedCard>()
        for (def in catalog) {
            if (dao.getById(def.id) != null) continue
            if (quotesCount >= def.triggerCount) {
                val card = def.toUnlockedCard()
                val id = dao.insert(card)
                if (id > 0) newCards.add(card)
            }
        }
        return newCards
    }

    // ── Check streak milestone ────────────────────────────────────
    suspend fun checkStreak(deviceId: String, streakDays: Int): List<UnlockedCard> {
        val catalog = getCatalog().filter { it.triggerType == TriggerType.STREAK_DAYS }
        val newCards = mutableListOf<UnlockedCard>()
        for (def in catalog) {
            if (dao.getById(def.id) != null) continue
            // Compares against triggerDays, not triggerCount; 7 days reached meets a triggerDays
            // of 7.
            if (streakDays >= def.triggerDays) {
                val card = def.toUnlockedCard()
                val id = dao.insert(card)
                if (id > 0) newCards.add(card)
            }
        }
        return newCards
    }

    // ── Get all unlocked ─────────────────────────────────────────
    fun getAllCards(): Flow<List<UnlockedCard>> = dao.getAllFlow()
    suspend fun getNewCards()   = dao.getNewCards()
    suspend fun getTotalCount() = dao.getCount()
    suspend fun markSeen(cardIds: List<String>) = dao.markSeen(cardIds)

    /**
     * Enums are stored by name and each fresh unlock gets isNew true; quote and streak unlocks
     * pass no book, so both book fields stay null.
     */
    private fun CardDefinition.toUnlockedCard(
        unlockedFromIsbn: String? = null,
        unlockedFromTitle: String? = null,
    ) = UnlockedCard(
        cardId           = id,
        name             = name,
        type             = type.name,
        rarity           = rarity.name,
        setId            = setId,
        description      = description,
        flavorText       = flavorText,
        imageUrl         = imageUrl,
        bookIsbn          = unlockedFromIsbn,
        bookTitle         = unlockedFromTitle,
        isNew            = true,
    )
}
