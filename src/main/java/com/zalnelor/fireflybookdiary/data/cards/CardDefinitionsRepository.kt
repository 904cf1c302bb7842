/*
 * Builds the collectible card list bundled with the app and picks the cards a reading event
 * unlocks. CardDefinitionsRepository parses the JSON asset once, on first use, into CardDefinition
 * values. Each getCardsFor method filters that cached list by trigger, by a count threshold and by
 * the ids the caller says it already owns. CardDefinition then turns a picked definition into an
 * UnlockedCard row, deriving the row's type from its tags and its rarity from its tier.
 */
package com.zalnelor.fireflybookdiary.data.cards

import android.content.Context
import com.zalnelor.fireflybookdiary.data.UnlockedCard
import org.json.JSONObject
import java.util.Locale

/**
 * A collectible card the app ships. [trigger] says what unlocks it: "book" (a finished book, of
 * [genre] if set, once [count] books are finished), "author" ([count] books by [author]),
 * "quotes" ([count] quotes saved) or "streak" ([count] days in a row); "pack" cards only come
 * from packs.
 */
data class CardDefinition(
    val id: String,
    val name: String,
    val description: String?,
    val tier: String,
    val tags: List<String>,
    val setId: String?,
    val image: String?,
    val trigger: String,
    val count: Int = 1,
    val genre: String? = null,
    val author: String? = null
) {
    /**
     * Convert CardDefinition to UnlockedCard entity for DB storage.
     */
    fun toEntity(bookIsbn: String? = null, bookTitle: String? = null): UnlockedCard {
        // setId is "base" when setId is null, and flavorText repeats the description.
        return UnlockedCard(
            cardId = id,
            name = name,
            type = determineType(),
            rarity = determineRarity(),
            setId = setId ?: "base",
            description = description,
            flavorText = description,
            imageUrl = image,
            bookIsbn = bookIsbn,
            bookTitle = bookTitle,
            isNew = true
        )
    }

    /**
     * The tag checks run in order, so an author tag wins: tags ["genre", "author"] give "AUTHOR".
     * Each kind matches either of two spellings, ignoring case.
     */
    fun determineType(): String {
        return when {
            tags.any { it.contains("author", ignoreCase = true) || it.contains("автор", ignoreCase = true) } -> "AUTHOR"
            tags.any { it.contains("genre", ignoreCase = true) || it.contains("жанр", ignoreCase = true) } -> "BOOK_GENRE"
            else -> "MOMENT"
        }
    }

    /**
     * The four known tiers pass through, two special tiers fold into LEGENDARY and any other tier
     * becomes COMMON. For example, tier "unique" becomes "UNIQUE" and then "LEGENDARY", while
     * "mythic" gives "COMMON".
     */
    fun determineRarity(): String {
        val upper = tier.uppercase()
        return when (upper) {
            "COMMON", "RARE", "EPIC", "LEGENDARY" -> upper
            "UKRAINIAN_LEGEND", "UNIQUE" -> "LEGENDARY"
            else -> "COMMON"
        }
    }
}

/** The card definitions bundled in assets/cards/card_definitions.json. */
class CardDefinitionsRepository(private val context: Context) {
    /**
     * The asset is read on the first call that needs definitions, and later calls reuse the
     * result. Calling loadCardDefinitions directly reads the file again.
     */
    private val loaded: List<CardDefinition> by lazy { loadCardDefinitions() }

    fun loadCardDefinitions(): List<CardDefinition> {
        // A missing asset or a missing "cards" array throws here, so the first lazy access fails.
        val json = context.assets.open(ASSET).bufferedReader().use { it.readText() }
        val cards = JSONObject(json).getJSONArray("cards")
        return (0 until cards.length()).map { index ->
            val card = cards.getJSONObject(index)
            // Tags are optional, and a card without them gets an empty list. For the other
            // optional strings, optString returns "" when the key is absent, and ifBlank turns
            // that into null.
            val tags = card.optJSONArray("tags")
            CardDefinition(
                id = card.getString("id"),
                name = card.getString("name"),
                description = card.optString("description").ifBlank { null },
                tier = card.optString("tier", "COMMON"),
                tags = (0 until (tags?.length() ?: 0)).map { tags!!.getString(it) },
                setId = card.optString("set_id").ifBlank { null },
                image = card.optString("image").ifBlank { null },
                trigger = card.optString("trigger", "pack"),
                count = card.optInt("count", 1),
                genre = card.optString("genre").ifBlank { null },
                author = card.optString("author").ifBlank { null }
            )
        }
    }

    fun getDefinitions(): List<CardDefinition> = loaded

    /** Genre matching is by substring, ignoring case: "Epic fantasy" matches "fantasy". */
    fun getCardsForBookCompleted(genre: String?, completedTotal: Int, alreadyOwned: Set<String>): List<CardDefinition> =
        loaded.filter { def ->
            def.trigger == "book" && def.id !in alreadyOwned && completedTotal >= def.count &&
                (def.genre == null || genre?.lowercase(Locale.ROOT)?.contains(def.genre.lowercase(Locale.ROOT)) == true)
        }

    /**
     * Only the argument is trimmed before the case-insensitive compare. A definition with no
     * author matches books by any author.
     */
    fun getCardsForAuthor(author: String, completedByAuthor: Int, alreadyOwned: Set<String>): List<CardDefinition> =
        loaded.filter { def ->
            def.trigger == "author" && def.id !in alreadyOwned && completedByAuthor >= def.count &&
                (def.author == null || def.author.equals(author.trim(), ignoreCase = true))
        }

    fun getCardsForQuotes(quotesCount: Int, alreadyOwned: Set<String>): List<CardDefinition> =
        loaded.filter { it.trigger == "quotes" && it.id !in alreadyOwned && quotesCount >= it.count }

    /**
     * With the default count of 1, a streak of 0 days unlocks nothing.
     */
    fun getCardsForStreak(streakDays: Int, alreadyOwned: Set<String>): List<CardDefinition> =
        loaded.filter { it.trigger == "streak" && it.id !in alreadyOwned && streakDays >= it.count }

    companion object {
        /**
         * The path is relative to the assets root.
         */
        const val ASSET = "cards/card_definitions.json"
    }
}
