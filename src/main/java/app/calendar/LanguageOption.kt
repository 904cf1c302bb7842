package app.calendar

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** A language the app offers: its code and its name written in that language. */
data class LanguageOption(val code: String, val name: String)

/** Placeholder flag: two plain bands in colours that tell the languages apart. */
fun DrawScope.drawFlag(code: String) {
    val (top, bottom) = when (code) {
        "uk" -> Color(0xFF0057B7) to Color(0xFFFFD700)
        "en" -> Color(0xFF012169) to Color(0xFFC8102E)
        "es" -> Color(0xFFAA151B) to Color(0xFFF1BF00)
        "ca" -> Color(0xFFFCDD09) to Color(0xFFDA121A)
        "pl" -> Color(0xFFFFFFFF) to Color(0xFFDC143C)
        else -> Color.Gray to Color.DarkGray
    }
    drawRect(top, size = Size(size.width, size.height / 2))
    drawRect(bottom, topLeft = Offset(0f, size.height / 2), size = Size(size.width, size.height / 2))
}
