package sharerender

import app.export.QuoteShareRenderOutput
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import render.PosterRenderContext
import render.Renderer
import render.TextLayoutMetrics

/**
 * Renders studio cards off the main thread at their full canvas size. A renderer that throws gives
 * a result without a bitmap, which the studio treats as a failed render.
 */
class QuoteRenderEngine(private val renderer: Renderer) {
    suspend fun render(card: sharelayout.QuoteShareRenderOutput): QuoteShareRenderOutput = withContext(Dispatchers.Default) {
        try {
            renderer.renderQuote(PosterRenderContext(card, card.canvasSize))
        } catch (error: Exception) {
            QuoteShareRenderOutput(null, TextLayoutMetrics(0, error.message ?: error.javaClass.name), false)
        }
    }
}
