package app.export

import app.style.TextAlignment

/**
 * Everything needed to render one shared quote card, compared by value as a data class.
 */
internal data class QuoteShareContent(
    val quoteText: String,
    val bookTitle: String,
    val author: String,
    val coverSource: String?,
    val pageLabel: String?,
    val brandingText: String,
    val style: QuoteStyle,
    val fontPreset: FontFamily,
    val template: TemplateStyle,
    val textAlignment: TextAlignment,
    val textPosition: CalendarTitleContent,
    val frameStyle: AccentStyle,
    val coverPosition: Alignment,
)
