package quotestudio

/**
 * The quote studio's choices. Their order matters: the renderer picks palettes, fonts, positions
 * and template tweaks by ordinal, the option rows list chips in this order, and presets are stored
 * by name.
 */
enum class TemplateStyle { MINIMAL, BOOK, PHOTO, DARK, LUMI_FOREST, STORY }

/** The colour scheme; each has one palette in app.export.QuoteRenderer. */
enum class ThemeMode { LIGHT, DARK, MINIMAL, WARM, NIGHT }

/** The font of the quote: serif, medium sans and plain sans. */
enum class ThemeSetting { CLASSIC, MODERN, SOFT }

enum class TextPosition { TOP, CENTER, BOTTOM }

/** The frame around the card. */
enum class AccentStyle { NONE, SOFT, ACCENT }

enum class CoverSide { LEFT, RIGHT }
