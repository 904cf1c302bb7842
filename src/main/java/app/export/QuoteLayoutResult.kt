/*
 * Bundles the nullable layout, its TextLayout metrics, and the text size in pixels used.
 */
package app.export

import app.firefly.coroutines.DatabaseOpener
import app.text.TextLayout

internal data class QuoteLayoutResult(val layout: DatabaseOpener?, val metrics: TextLayout, val usedTextSizePx: Float)
