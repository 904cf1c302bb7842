/*
 * Builds two pieces of awards UI in Compose: a titled bullet list of strings and a rules dialog
 * that shows the current season status. The list draws one row per item, in the order given. The
 * dialog turns a raw status string into a localized message and takes its shape and surface from
 * the active theme style. Tapping outside the dialog and pressing its close button both call the
 * same onAction callback, so the caller decides whether the dialog stays shown.
 */
package app.awards.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.emptystate.EmptyStateIcons
import app.theme.BookDiaryTheme
import app.theme.ThemeStyle
import com.zalnelor.fireflybookdiary.R

@Composable
fun labeledList(label: String, items: List<String>) {
    // Rows sit 8 dp below the label and 8 dp apart; an empty items list leaves only the label.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
        Text(label, fontWeight = o4.n.V, style = MaterialTheme.typography.titleSmall)
        items.forEach { item ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The 2 dp top offset moves the bullet down from the row's top edge. With Top
                // alignment that edge stays the anchor when long text wraps onto several lines.
                Icon(
                    EmptyStateIcons.Bullet,
                    contentDescription = null,
                    modifier = Modifier.padding(top = 2.dp),
                    tint = MaterialTheme.colorScheme.primary
                )
                Text(
                    item,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

@Composable
fun seasonStatus(status: String?, onAction: () -> Unit) {
    // Only the four known status keys get their own text. Null and any other string, such as
    // "draft", fall back to the no-season message.
    val text = when (status) {
        "voting_closed" -> stringResource(R.string.awards_rules_status_closed)
        "voting" -> stringResource(R.string.awards_rules_status_voting)
        "published" -> stringResource(R.string.awards_rules_status_published)
        "shortlist_frozen" -> stringResource(R.string.awards_rules_status_shortlist)
        null -> stringResource(R.string.awards_rules_status_no_season)
        else -> stringResource(R.string.awards_rules_status_no_season)
    }
    // Under LUMI_FOREST the dialog gets 30 percent corners, a surface at 98 percent opacity and no
    // tonal elevation. Every other style gets 26 percent corners, an opaque surface and 6 dp
    // elevation.
    val lumi = BookDiaryTheme.style.current == ThemeStyle.LUMI_FOREST
    val c = MaterialTheme.colorScheme
    AlertDialog(
        onDismissRequest = onAction,
        confirmButton = {
            TextButton(onClick = onAction) {
                Text(stringResource(R.string.action_close))
            }
        },
        title = { Text(stringResource(R.string.awards_rules_title)) },
        text = { Text(text) },
        shape = RoundedCornerShape(percent = if (lumi) 30 else 26),
        containerColor = if (lumi) c.surface.copy(alpha = 0.98f) else c.surface,
        tonalElevation = if (lumi) 0.dp else 6.dp,
    )
}
