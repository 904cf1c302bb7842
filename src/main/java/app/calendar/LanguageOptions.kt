/*
 * Supplies language choices as pairs of a short code and the language's own name, plus a small
 * bordered badge whose canvas is painted by drawFlag with the given label. The list and the badge
 * share no state.
 */
package app.calendar

import androidx.compose.foundation.Canvas as FlagCanvas
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object LanguageOptions {

    /** Small bordered flag badge for the given language code. */
    @Composable fun languageRow(label: String, modifier: Modifier = Modifier) {
        // One shape serves both the clip and the border, so the 1 dp outline follows the same 5 dp
        // corners the canvas is clipped to.
        val shape = RoundedCornerShape(5.dp)
        Box(
            modifier = modifier
                .size(38.dp, 26.dp)
                .clip(shape)
                .border(1.dp, Color.Black.copy(alpha = 0.16f), shape)
        ) {
            FlagCanvas(modifier = Modifier.fillMaxSize()) {
                drawFlag(label)
            }
        }
    }

    val languages: List<LanguageOption> = listOf(
        LanguageOption("uk", "Українська"),
        LanguageOption("en", "English"),
        LanguageOption("es", "Español"),
        LanguageOption("ca", "Català"),
        LanguageOption("pl", "Polski")
    )
}
