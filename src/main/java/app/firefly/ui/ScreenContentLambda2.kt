/*
 * Builds a titled block for a Compose column from a title string and a composable slot, with the
 * layout fixed by the kind given at construction. Each branch creates its own inner Column, so the
 * spacing, padding and alignment come from that column rather than from the caller's scope.
 */
package app.firefly.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.data.CommonHelpers

/**
 * Column content made of a title and a caller-supplied composable.
 *
 * Parameters:
 *   - kind = 0 : title, a 10 dp spacer, then the content.
 *   - any other kind : the content inside a rounded tile, with a one-line title below it.
 */
internal class ScreenContentLambda2(
    private val title: String,
    private val content: @Composable () -> Unit,
    private val kind: Int
) {

    @Composable
    @Suppress("ReturnUnit")
    fun invoke(scope: ColumnScope) {
        // Only exactly 0 selects the padded heading layout; every other value, negative ones
        // included, takes the tile layout.
        if (kind == 0) {
            Column(
                modifier = Modifier
                    .padding(18.dp)
            ) {
                Text(
                    text = title,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium
                )
                // The 10 dp gap is a fixed spacer, not an arrangement, so it separates only the
                // title from the content.
                Spacer(modifier = Modifier.height(10.dp))
                content()
            }
        } else {
            // spacedBy puts 8 dp between the tile and the label. The 8 dp start padding narrows
            // the full width before centring, so the centre sits 4 dp right of the parent's
            // centre.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The tile is a fixed 62 by 54 dp. Clip comes before background, so the 18 dp
                // rounded corners also bound the fill, which is the secondary container colour at
                // 55% alpha.
                Box(
                    modifier = Modifier
                        .size(62.dp, 54.dp)
                        .clip(RoundedCornerShape(18.dp))
                        .background(MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.55f)),
                    contentAlignment = Alignment.Center
                ) {
                    // The slot goes through CommonHelpers.TileContent rather than being called
                    // directly, and the Box centres whatever it draws.
                    CommonHelpers.TileContent(content)
                }
                // A title wider than the column is cut to one line and ends with an ellipsis.
                Text(
                    text = title,
                    fontWeight = FontWeight.ExtraBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelLarge
                )
            }
        }
    }
}
