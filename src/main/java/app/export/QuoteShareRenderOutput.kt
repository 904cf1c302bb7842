/*
 * Pairs a rendered quote bitmap with its text metrics.
 */
package app.export

import android.graphics.Bitmap
import render.TextLayoutMetrics

data class QuoteShareRenderOutput(
    val bitmap: Bitmap?,
    val quoteMetrics: TextLayoutMetrics,
    val isCondensed: Boolean,
) {
    /**
     * True only when a bitmap exists and the metrics report no error.
     */
    val isRenderable: Boolean
        get() = bitmap != null && quoteMetrics.error == null
}
