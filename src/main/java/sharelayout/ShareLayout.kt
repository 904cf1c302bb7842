package sharelayout

import app.export.QuoteShareContent

/** A share format: its key (stored in presets) and its canvas in pixels. */
enum class AspectRatio(val key: String, val width: Int, val height: Int?) {
    CALENDAR_A4("calendar_a4", 2480, 3508),
    PORTRAIT("portrait", 1080, 1350),
    SQUARE("square", 1080, 1080),
    STORY("story", 1080, 1920),
    LANDSCAPE_16_9("landscape_16_9", 1920, 1080),
}

enum class TextAlignment { START, CENTER, END }

data class ShareCanvasSize(val width: Int, val height: Int)

/** Fractions of the canvas: left, top, right, bottom. */
data class LayerBounds(val left: Float, val top: Float, val right: Float, val bottom: Float)

enum class ShareLayerType { BACKGROUND, DECORATION, IMAGE, TEXT, FOOTER }

data class ShareLayer(
    val id: String,
    val type: ShareLayerType,
    val bounds: LayerBounds,
    val z: Int,
    val visible: Boolean = true,
    val contentKey: String? = null,
)

/**
 * One quote card as the studio lays it out: the cache key of its render, the format, the canvas,
 * the content and its layers. The renderer reads it as its request.
 */
data class QuoteShareRenderOutput(
    val key: String,
    val format: AspectRatio,
    val canvasSize: ShareCanvasSize,
    val content: QuoteShareContent,
    val layers: List<ShareLayer>,
) {
    val config: QuoteShareContent get() = content
    val canvas: ShareCanvasSize get() = canvasSize
    val aspectRatio: AspectRatio get() = format

    /** The layers that are drawn. */
    val assets: List<ShareLayer> get() = layers.filter { it.visible }

    /** The book's cover is drawn as a thumbnail beside the quote. */
    fun hasCoverCard(): Boolean = assets.any { it.id == "cover" && it.contentKey == "book_cover" }

    fun hasBrandingFooter(): Boolean = assets.any { it.id == "footer" }
}
