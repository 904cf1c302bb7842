package app.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The tint laid over a selected card; the caller's modifier sizes it (SelectableCardContent). */
@Composable
fun SelectionHighlight(modifier: Modifier) {
    Box(modifier.background(MaterialTheme.colorScheme.primary.copy(alpha = 0.08f)))
}
