/*
 * Shows the options of a language model in a padded Box whose padding and alignment depend on the
 * index, and the class is itself a composable lambda, so an instance can be passed wherever slot
 * content is expected.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calendar.LanguageModel
import app.calendar.languageRow

class IndexedIconContent(
    val model: LanguageModel,
    val index: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val alignment = if (index == 0 || index == 1) Alignment.TopStart else Alignment.Center
        // Index 0 gets 5 dp and index 1 gets 6 dp, both pinned top-start; any other index,
        // negative ones included, gets 7 dp and is centred.
        val modifier = when (index) {
            0 -> Modifier.padding(5.dp)
            1 -> Modifier.padding(6.dp)
            else -> Modifier.padding(7.dp)
        }
        Box(modifier, contentAlignment = alignment) {
            languageRow(null, model.options)
        }
    }
}
