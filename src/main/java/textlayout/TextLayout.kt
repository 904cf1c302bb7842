package textlayout

import android.graphics.Canvas
import android.text.StaticLayout
import render.TextLayoutMetrics

/** Lines of text laid out by render.TextLayoutBuilder, drawn with their top-left corner at (x, y). */
class TextLayout(private val layout: StaticLayout, val metrics: TextLayoutMetrics) {
    fun draw(canvas: Canvas, x: Float, y: Float) {
        val saveCount = canvas.save()
        canvas.translate(x, y)
        layout.draw(canvas)
        canvas.restoreToCount(saveCount)
    }
}
