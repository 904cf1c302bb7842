package calendarshare

/**
 * The render types of the calendar share editor's choices (CalendarShareEditorState turns its
 * keys into them): the photo's fit, placement and turn, and the statistics block's arrangement,
 * surface and metrics. An unknown key falls back to the first value.
 */
enum class ContentScale(val value: String) {
    FILL("fill"),
    FIT("fit");

    companion object {
        fun findImageFill(key: String): ContentScale = entries.firstOrNull { it.value == key } ?: FILL
    }
}

data class ImageSettings(
    val fit: ContentScale,
    val scale: Float,
    val offsetX: Float,
    val offsetY: Float,
    val rotationQuarterTurns: Int,
    val focusX: Float,
    val focusY: Float,
)

/** The statistics the picture can show, in their order. */
enum class MarginEvent { DAYS, BOOKS, PAGES, HOURS }

enum class GridMode(val key: String) {
    AUTO("auto"),
    GRID("grid"),
    ROW("row");

    companion object {
        fun findMode(key: String): GridMode = entries.firstOrNull { it.key == key } ?: AUTO
    }
}

enum class SettingsPadding(val key: String) {
    SOFT_SURFACE("soft_surface"),
    GLOW("glow"),
    AIRY("airy");

    companion object {
        fun parseSurface(key: String): SettingsPadding = entries.firstOrNull { it.key == key } ?: SOFT_SURFACE
    }
}

/** The statistics block: its arrangement, its surface and the metrics shown. */
data class CalendarSettings(val first: GridMode, val second: SettingsPadding, val metrics: Set<MarginEvent>) {
    /** The metrics in their order, at most [limit] of them. */
    fun items(limit: Int): List<MarginEvent> = MarginEvent.entries.filter { it in metrics }.take(limit)
}
