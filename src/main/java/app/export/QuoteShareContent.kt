/*
 * Holds everything needed to draw one shared quote image: the quote, book details, optional cover
 * and page label, branding, and the theme and layout choices.
 */
package app.export

import quotestudio.AccentStyle
import quotestudio.CoverSide
import quotestudio.TemplateStyle
import quotestudio.TextPosition
import quotestudio.ThemeMode
import quotestudio.ThemeSetting
import sharelayout.TextAlignment

/**
 * coverSource and pageLabel are the only nullable fields.
 */
data class QuoteShareContent(
    val quoteText: String,
    val bookTitle: String,
    val author: String,
    val coverSource: String?,
    val pageLabel: String?,
    val brandingText: String,
    val style: ThemeMode,
    val fontPreset: ThemeSetting,
    val template: TemplateStyle,
    val textAlignment: TextAlignment,
    val textPosition: TextPosition,
    val frameStyle: AccentStyle,
    val coverPosition: CoverSide,
)
