/*
 * Lays out two shelf card bodies as ColumnScope extensions, so they must be called from a Column's
 * content within a ShelfContent2 receiver. ShelfContent shows a 52dp Shelf thumbnail, a title line
 * with an optional pinned icon, and a description capped at two lines, followed by either
 * caller-supplied trailing content or a default icon. ManualShelfContent shows a ManualShelf's
 * description when it has text, a row of edit, import, export and delete buttons, and an optional
 * full-width add-book button. The class keeps no state: every value and action comes in through
 * parameters.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Button
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.work.impl.pinnedIcon
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.ManualShelf
import icons.trailingIcon

class ShelfContent2 {
    /**
     * data, bookCount and icon go unchanged to Shelf; the title is clipped to one line and the
     * description to two, each with an ellipsis.
     */
    @Composable
    fun ColumnScope.ShelfContent(data: List<String>, bookCount: Int?, icon: ImageVector, extraContent: (@Composable () -> Unit)?, colors: ColorScheme, description: String, isPinned: Boolean, title: String) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Shelf(data, bookCount, icon, modifier = Modifier.size(52.dp))
            Column(
                modifier = Modifier.weight(1f).padding(start = 14.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Only pinned shelves get this icon, and it carries a string-resource
                    // description for accessibility, whereas the trailing icon has none.
                    if (isPinned) Icon(pinnedIcon(), contentDescription = stringResource(R.string.collections_pinned_shelf), modifier = Modifier.size(15.dp), tint = colors.primary)
                    // Weighting the title inside the inner row lets it fill the space after the
                    // optional pinned icon while keeping its ellipsis.
                    Text(text = title, modifier = Modifier.weight(1f), fontWeight = FontWeight.SemiBold, overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.titleSmall)
                }
                Text(text = description, color = colors.onSurfaceVariant, overflow = TextOverflow.Ellipsis, maxLines = 2, style = MaterialTheme.typography.bodySmall)
            }
            // Without extra content a trailing icon is shown instead
            if (extraContent != null) {
                extraContent()
            } else {
                Icon(trailingIcon(), contentDescription = null, tint = colors.onSurfaceVariant)
            }
        }
    }

    /**
     * Each button calls its own callback directly on click, in the order edit, import, export,
     * delete, with the add-book button placed below that row.
     */
    @Composable
    fun ColumnScope.ManualShelfContent(data: ManualShelf, colors: ColorScheme, showAddBook: Boolean, onAddBook: () -> Unit, onEdit: () -> Unit, onImport: () -> Unit, onExport: () -> Unit, onDelete: () -> Unit) {
        Column(
            modifier = Modifier.padding(14.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            val description = data.description
            // isNullOrBlank skips null, empty and whitespace-only descriptions, so no blank text
            // line takes up space in the column.
            if (!description.isNullOrBlank()) {
                TextComposablesText(description, colors)
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Button(onClick = onEdit, shape = RoundedCornerShape(16.dp)) {
                    Icon(Icons.Default.Edit, contentDescription = null)
                }
                OutlinedButton(onClick = onImport, shape = RoundedCornerShape(16.dp)) {
                    // Import is the only action icon given a content description; the other action
                    // icons pass null.
                    Icon(Icons.Default.Add, contentDescription = "Import", tint = colors.primary)
                }
                OutlinedButton(onClick = onExport, shape = RoundedCornerShape(16.dp)) {
                    Icon(Icons.Default.Share, contentDescription = null)
                }
                // Delete calls onDelete as soon as it is clicked; this composable shows no
                // confirmation step.
                TextButton(onClick = onDelete) {
                    Icon(Icons.Default.Delete, contentDescription = null)
                }
            }
            // The full-width add-book button appears only when showAddBook is true.
            if (showAddBook) {
                OutlinedButton(
                    onClick = onAddBook,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(16.dp)
                ) {
                    Icon(Icons.Default.Add, contentDescription = null)
                }
            }
        }
    }

    /**
     * Unlike the description in ShelfContent, this text uses bodyMedium and has no line limit, so
     * a long description wraps fully.
     */
    @Composable
    private fun TextComposablesText(description: String, colors: ColorScheme) {
        Text(
            text = description,
            color = colors.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
