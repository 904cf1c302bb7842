/*
 * Draws one book row: a cover thumbnail, the title and author stacked beside it, and a trailing
 * icon. Invoke reads only the book and colorScheme fields, not its composer or changed arguments.
 * The text column takes the width left between the image and the icon. Long titles and authors are
 * cut with an ellipsis instead of widening the row.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.zalnelor.fireflybookdiary.data.Book
import components.rememberCoverModel

class BookItemContent(
    val book: Book,
    val colorScheme: ColorScheme,
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        Row(
            modifier = Modifier.padding(11.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both the remote cover URL and the local cover path go to rememberCoverModel, and
            // that function decides which source is loaded. Crop fills the fixed 40 by 58 dp box,
            // so covers of any aspect ratio keep the same size in the list. The rounded clip then
            // trims the corners.
            AsyncImage(
                model = rememberCoverModel(0, 0, book.coverUrl, book.localCoverPath),
                contentDescription = null,
                modifier = Modifier.size(40.dp, 58.dp).clip(RoundedCornerShape(9.dp)),
                contentScale = ContentScale.Crop,
            )
            // weight(1f) gives the text all the space left after the 40.dp image, the icon and the
            // two 12.dp gaps. A long title therefore wraps or ellipsizes instead of pushing the
            // icon out of the row.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                // The title may take two lines before it is ellipsized.
                Text(
                    book.title,
                    fontWeight = o4.n.q,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                // The author is held to one line in the muted onSurfaceVariant color, so it reads
                // as secondary to the title.
                Text(
                    book.author,
                    color = colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // The trailing icon has no content description and is tinted like the author line.
            Icon(a.a_2.l(), contentDescription = null, tint = colorScheme.onSurfaceVariant)
        }
    }
}
