package app.graphics

import android.graphics.Paint

/** Paints of the report and poster renderers: the given flags and colour. */
object PaintFactory {
    fun create(flags: Int, color: Int): Paint = Paint(flags).apply { this.color = color }
}
