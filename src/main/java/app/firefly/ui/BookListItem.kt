/*
 * Shows one onboarding page, picked by index, as a vertically scrollable, centered column: a hero
 * illustration, then a full-width badge that wraps the titled label content. The page list,
 * session id and colors are fixed at construction, so each call only needs the index.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class BookListItem(private val items: List<OnboardingPage>, private val sessionId: Long, private val colors: u1.t1_2) {
    @Composable
    operator fun invoke(index: Int) {
        // The index must lie within items, or List.get throws IndexOutOfBoundsException.
        val page = items[index]
        Column(
            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            FirstRunHero(
                illustrationRes = page.illustrationRes,
                modifier = null,
                first = index == 0,
                compact = false,
            )
            Spacer(Modifier.height(4.dp))
            Spacer(Modifier.height(8.dp))
            ThemedBadge(modifier = Modifier.fillMaxWidth(), enabled = true) {
                TitledLabelContent(sessionId, page, colors)
            }
            Spacer(Modifier.height(10.dp))
        }
    }
}
