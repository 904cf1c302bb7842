package app.export

import android.graphics.Bitmap
import app.render.TextLayout

internal data class QuoteShareRenderOutput(
    val bitmap: Bitmap?,
    val quoteMetrics: TextLayout,
    val isCondensed: Boolean,
) {
    /**
     * True only when a bitmap exists and text layout reported no error.
     */
    val isRenderable: Boolean
        get() = bitmap != null && quoteMetrics.error == null
}
