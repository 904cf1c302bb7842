package com.zalnelor.fireflybookdiary.data

/**
 * A card of the reader server's catalogue (/api/cards/catalog) as CardRepository reads it:
 * [triggerValue] holds the trigger's figures, "genre" for BOOK_COMPLETE, "count" for BOOKS_COUNT
 * and QUOTES_COUNT, "days" for STREAK_DAYS.
 */
data class CardDefinition(
    val id: String,
    val name: String,
    val type: CardType,
    val description: String?,
    val flavorText: String?,
    val rarity: CardRarity,
    val setId: String,
    val triggerType: TriggerType,
    val triggerValue: Map<String, Any?>,
    val imageUrl: String?,
) {
    /** The genre a finished book must have; null (or blank) matches any book. */
    val triggerGenre: String? get() = (triggerValue["genre"] as? String)?.takeIf { it.isNotBlank() }
    val triggerCount: Int get() = (triggerValue["count"] as? Number)?.toInt() ?: 1
    val triggerDays: Int get() = (triggerValue["days"] as? Number)?.toInt() ?: 1
}

/** The card types the collection stores (UnlockedCard.type), as CardDefinition.determineType names them. */
enum class CardType { MOMENT, BOOK_GENRE, AUTHOR }

enum class CardRarity { COMMON, RARE, EPIC, LEGENDARY }

enum class TriggerType { BOOK_COMPLETE, BOOKS_COUNT, QUOTES_COUNT, STREAK_DAYS }
