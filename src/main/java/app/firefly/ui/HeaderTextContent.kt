/*
 * Shows a help topic's header as a padded column with its icon, title and body text, coloured and
 * styled from the Material theme. As a ColumnScope extension it can only be called inside a
 * Column's content, although the body does not use the scope.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
internal fun ColumnScope.HeaderTextContent(header: HelpTopic) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The null content description makes accessibility services skip the icon; the title text
        // below it carries the meaning.
        Icon(header.icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        Text(
            header.title,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
        )
        Text(
            header.text,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
