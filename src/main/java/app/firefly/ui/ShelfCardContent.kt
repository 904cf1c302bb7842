/*
 * Renders one dashboard shelf card as a padded column, with an icon header row at the top and the
 * shelf title block at the bottom. Whether the shelf's style is BookTab.FIREFLY decides where the
 * count goes. For FIREFLY it appears as a pill badge beside an auto badge in the header; for any
 * other style it appears as a dimmed line under the title, so each card shows it once. Colors come
 * in as parameters, and the passed ColorScheme supplies only the icon tint.
 */
package app.firefly.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import lf.IconTile
import lf.IconTileStyle

/**
 * A Composable function that renders the content for a shelf card in the dashboard.
 */
@Composable
fun ShelfCardContent(
    backgroundColor: Color,
    shelf: DashboardShelfItem,
    adaptive: Boolean,
    theme: ColorScheme,
    accentColor: Color,
    contentColor: Color
) {
    // SpaceBetween with fillMaxSize pushes the header row to the top and the title block to the
    // bottom of whatever height the caller gives the card.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(12.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween puts the icon tile at the left edge and, when present, the badge column at
        // the right edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Icon tile at top-left
            Box(
                modifier = Modifier
                    .size(58.dp)
                    .clip(RoundedCornerShape(18.dp))
                    .background(
                        color = backgroundColor,
                        shape = RectangleShape
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The adaptive flag changes only the tile style; the icon, iconRes, size, padding
                // and tint passed to IconTile are the same either way.
                val iconStyle = if (adaptive) IconTileStyle.Adaptive else IconTileStyle.Utility
                val icon = DashboardComposables.iconForShelf(shelf)
                IconTile(
                    style = iconStyle,
                    icon = icon,
                    description = null,
                    iconRes = shelf.iconRes,
                    size = 51,
                    padding = 28,
                    tint = theme.onSurfaceVariant
                )
            }

            val shelfTab = shelf.style
            // This is the reverse of the check under the title, so the count shows either as a
            // badge here or as text below, never both.
            if (shelfTab == BookTab.FIREFLY) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.End
                ) {
                    // A 999.dp corner radius is larger than half of any badge height, so the clip
                    // rounds both ends of the pill fully.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(999.dp))
                            .background(color = accentColor, shape = RectangleShape)
                            .padding(horizontal = 8.dp, vertical = 4.dp)
                    ) {
                        Text(
                            text = stringResource(R.string.dashboard_shelves_auto_badge),
                            color = contentColor,
                            fontWeight = FontWeight.Bold,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                    // The second pill shows shelf.count as a bare number, without the formatted
                    // string used for other tabs.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(999.dp))
                            .background(color = accentColor, shape = RectangleShape)
                            .padding(horizontal = 8.dp, vertical = 4.dp)
                    ) {
                        Text(
                            text = shelf.count.toString(),
                            color = contentColor,
                            fontWeight = FontWeight.SemiBold,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
            }
        }

        Column(
            verticalArrangement = Arrangement.spacedBy(3.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Long titles wrap to at most two lines and then end with an ellipsis.
            Text(
                text = stringResource(shelf.titleRes),
                color = contentColor,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.titleSmall
            )
            if (shelf.style != BookTab.FIREFLY) {
                // shelf.count is the format argument for dashboard_shelf_books_count, and the 0.72
                // alpha dims this line relative to the title above it.
                Text(
                    text = stringResource(R.string.dashboard_shelf_books_count, shelf.count),
                    color = contentColor.copy(alpha = 0.72f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
