/*
 * Draws a collection tile as a composable. A top row pairs a strip of book covers with an optional
 * recent pill and the bold book count. A bottom block shows the collection label and a localized
 * book-count line. All colors come from the passed ColorScheme, while text styles come from the
 * current MaterialTheme typography.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import db.AudioQuoteIcons
import com.zalnelor.fireflybookdiary.R

/**
 * Meant to fill a parent of fixed size, because fillMaxSize together with SpaceBetween pins the
 * cover row to the top and the label block to the bottom. totalCount appears twice, once as a bare
 * number and once inside the formatted books string.
 */
@Composable
private fun CollectionCountBadge(
    bookCoverUrls: List<String?>,
    selectedCoverIndex: Int,
    showRecentBadge: Boolean,
    theme: ColorScheme,
    totalCount: Int,
    label: String,
) {
    val typography = MaterialTheme.typography
    Column(
        modifier = Modifier.fillMaxSize().padding(14.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The cover strip gets the full URL list and the selected index unchanged in a fixed
            // 58 dp box. The list may hold nulls, and any handling of them or of an out-of-range
            // index is left to BookCoverRow.
            BookCoverRow(
                bookCoverUrls = bookCoverUrls,
                selectedCoverIndex = selectedCoverIndex,
                icon = AudioQuoteIcons.coverIcon(),
                modifier = Modifier.size(58.dp),
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // When false, the count stands alone at the end of the row.
                if (showRecentBadge) {
                    // A 999 dp corner radius is larger than half the pill's height, so Compose
                    // clamps it and the badge is fully rounded. The fill is primary at 12 percent
                    // alpha behind primary-colored text.
                    Surface(
                        shape = RoundedCornerShape(999.dp),
                        color = theme.primary.copy(alpha = 0.12f),
                        contentColor = theme.primary,
                    ) {
                        Text(
                            text = stringResource(R.string.collections_recent_badge),
                            style = typography.labelSmall,
                            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                        )
                    }
                }
                // The count is plain toString with no digit grouping, so 1200 shows as 1200.
                Text(
                    text = totalCount.toString(),
                    style = typography.titleMedium,
                    color = theme.primary,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // A long label wraps to two lines and then ends in an ellipsis, which keeps the bottom
            // block from pushing up into the cover row.
            Text(
                text = label,
                style = typography.titleSmall,
                color = theme.onSurface,
                fontWeight = FontWeight.SemiBold,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            // totalCount is the format argument of the string resource, so the resource decides
            // the wording, for example for 3 books.
            Text(
                text = stringResource(R.string.collections_books_label, totalCount),
                style = typography.bodySmall,
                color = theme.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
