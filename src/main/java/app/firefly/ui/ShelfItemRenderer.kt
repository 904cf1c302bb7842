/*
 * Renders one lazy-list entry by picking a layout from an integer kind and casting the element at
 * index to the type that layout needs. Kinds 0 and 2 show a Book, kind 1 shows an import
 * candidate, and kind 3 or any other value shows a reading summary book. Every layout gets the
 * same onClick callback, so the caller must keep kind consistent with what the items list holds.
 */
package app.firefly.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import calendar.ThemedSurface
import coil.compose.AsyncImage
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.importer.LibraryCsvImporter
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryBook
import summary.BookCover
import summary.BookCoverItem

/**
 * A kind that does not match the element's type makes the cast throw ClassCastException, and an
 * index outside items throws from items[index].
 */
@Composable
private fun LazyItemScope.ShelfItemRenderer(
    kind: Int,
    items: List<Any>,
    index: Int,
    onClick: (Any) -> Unit,
) {
    when (kind) {
        0 -> { // Book row with cover, title, author and an action button
            val item = items[index] as Book
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
                // The cover is cropped into a fixed 36 by 52 dp box with rounded corners. The
                // placeholder shows while the image loads and again if loading fails.
                AsyncImage(
                    modifier = Modifier.size(36.dp, 52.dp).clip(RoundedCornerShape(10.dp)),
                    model = rememberCover(localCoverPath = item.localCoverPath, coverUrl = item.coverUrl),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    placeholder = painterResource(R.drawable.cover_placeholder),
                    error = painterResource(R.drawable.cover_placeholder),
                )
                // weight(1f) gives the text column whatever width the cover and button leave, so
                // long titles and authors are cut to one line with an ellipsis rather than pushing
                // the button off screen.
                Column(modifier = Modifier.weight(1f)) {
                    Text(item.title, fontWeight = FontWeight.SemiBold, overflow = TextOverflow.Ellipsis, maxLines = 1)
                    Text(item.author, color = MaterialTheme.colorScheme.onSurfaceVariant, overflow = TextOverflow.Ellipsis, maxLines = 1)
                }
                // Only this button reports the click. Unlike kind 2, the row itself is not
                // clickable.
                TextButton(onClick = { onClick(item) }, content = ShelfComposables.actionButtonContent)
            }
        }
        1 -> { // Import candidate card
            val item = items[index] as LibraryCsvImporter.ImportCandidate
            ThemedSurface(content = {
                ImportCandidateContent(item, onClick)
            })
        }
        2 -> { // Clickable book row with title and author
             val item = items[index] as Book
             // Because clickable comes before padding, the touch area includes the 10 dp vertical
             // padding.
             Column(modifier = Modifier.fillMaxWidth().clickable{onClick(item)}.padding(vertical = 10.dp)) {
                Text(text = item.title, fontWeight = FontWeight.SemiBold)
                Text(text = item.author, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
             }
        }
        3 -> { // Reading summary book item
            val book = items[index] as ReadingSummaryBook
            BookCoverItem(book = book, onClick = onClick)
        }
        else -> { // Reading summary book cover
            // Any kind outside 0 to 3 lands here, so even an unexpected kind needs a
            // ReadingSummaryBook at index.
            val book = items[index] as ReadingSummaryBook
            BookCover(book = book, onClick = onClick)
        }
    }
}
