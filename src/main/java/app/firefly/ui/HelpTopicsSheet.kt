/*
 * Builds six help topics from string resources, each with an icon, a title and a body, and shows
 * them under a heading in a modal bottom sheet. The sheet keeps no state of its own: dismissing it
 * calls onClose, and it stays shown for as long as the caller keeps composing it.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.CloudUpload
import androidx.compose.material.icons.filled.FormatQuote
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R

/**
 * Bottom sheet listing the help topics (`help` route). Kotlin twin of HelpTopicsScreen.java.
 * Topics appear in a fixed order; the calendar and statistics entries reuse the navigation labels
 * as their titles.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showHelpTopics(onClose: () -> Unit) {
    // The list is rebuilt on every composition from stringResource, so the titles and bodies
    // follow the current locale. The order of this list is the order on screen.
    val topics = listOf(
        HelpTopic(Icons.Filled.Add, stringResource(R.string.help_topic_add_book_title), stringResource(R.string.help_topic_add_book_body)),
        HelpTopic(Icons.Filled.Timer, stringResource(R.string.help_topic_sessions_title), stringResource(R.string.help_topic_sessions_body)),
        HelpTopic(Icons.Filled.FormatQuote, stringResource(R.string.help_topic_quotes_title), stringResource(R.string.help_topic_quotes_body)),
        HelpTopic(Icons.Filled.CalendarMonth, stringResource(R.string.nav_calendar), stringResource(R.string.help_topic_calendar_body)),
        HelpTopic(Icons.Filled.BarChart, stringResource(R.string.nav_stats), stringResource(R.string.help_topic_statistics_body)),
        HelpTopic(Icons.Filled.CloudUpload, stringResource(R.string.help_topic_backup_title), stringResource(R.string.help_topic_backup_body)),
    )
    // Swiping the sheet away or tapping outside it calls onClose. It only closes once the caller
    // stops composing it.
    ModalBottomSheet(onDismissRequest = onClose) {
        Text(
            text = stringResource(R.string.help_screen_title),
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge,
        )
        // The 12 dp spacing adds to each row's own 6 dp vertical padding.
        LazyColumn(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // The rows have no key, so each row is identified by its position in the fixed list.
            items(topics) { topic ->
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 6.dp),
                    horizontalArrangement = Arrangement.spacedBy(14.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // The top alignment keeps the icon level with the title when the body wraps
                    // over several lines.
                    Icon(topic.icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
                    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Text(topic.title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
                        // The body uses onSurfaceVariant, so it reads as less emphasised than the
                        // title above it.
                        Text(topic.text, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }
        }
    }
}
