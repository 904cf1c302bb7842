package app.calendar

/** A card's tone; CatalogComponents.themedCard picks the palette by ordinal: surface, secondary, primary, error, tertiary. */
enum class CardTone { NEUTRAL, NEWS, PROMO, IMPORTANT, QUOTE }
