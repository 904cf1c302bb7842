package graphics

import android.graphics.Paint

object PaintFactory {
    /** A fill paint of one colour. */
    fun create(flags: Int, color: Int): Paint = Paint(flags).apply { this.color = color }
}
