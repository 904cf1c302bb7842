/*
 * Draws a top-book highlight as a composable function of a Composer and changed mask. It has two
 * layouts, and the public constructor that was used chooses between them. Both layouts show the
 * same label, cover, title and author, and the author falls back to a supplied string when blank.
 * Only the compact row also shows pages read and reading minutes. The supplied Color tints just
 * the label text, while every other colour comes from the theme.
 */
package app.stats.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.stats.BookStats

/**
 * kind is set only by the two public constructors below, so it is always 0 or 1 and never changes
 * after construction. The field named count holds a Color and is used solely as the label colour.
 */
class TopBookSection private constructor(
    private val kind: Int,
    private val count: Color,
    private val bookStats: BookStats,
    private val fallbackAuthor: String,
) : Function2<Composer, Int, Unit> {

    /**
     * Colour-first argument order selects kind 1, the centred card layout.
     */
    constructor(count: Color, bookStats: BookStats, fallbackAuthor: String) : this(
        1,
        count,
        bookStats,
        fallbackAuthor
    )

    /**
     * Book-first argument order selects kind 0, the compact row. The two constructors differ only
     * in parameter order, so swapping the arguments changes the layout.
     */
    constructor(bookStats: BookStats, count: Color, fallbackAuthor: String) : this(
        0,
        count,
        bookStats,
        fallbackAuthor
    )

    /**
     * Theme typography and colours are read once per composition and shared by both branches.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val typog = MaterialTheme.typography
        val colorScheme = MaterialTheme.colorScheme

        // kind 0: compact row with the cover on the left; otherwise a centered card
        when (this.kind) {
            0 -> {
                Row(
                    modifier = Modifier.padding(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Cover drawn at 54 by 78, smaller than the card layout's 84 by 124. The
                    // fourth argument is null.
                    BookCoverImage(bookStats, 54, 78, null)
                    // weight(1f) lets the text column take the width left after the cover and the
                    // stats column. Long titles therefore ellipsize instead of pushing the numbers
                    // off the row.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(3.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource(R.string.stats3_year_capsule_top_book),
                            color = count,
                            fontWeight = o4.n.q,
                            style = typog.labelMedium
                        )
                        // Title is capped at two lines, with an ellipsis past that.
                        Text(
                            text = bookStats.title,
                            color = colorScheme.onSurface,
                            fontWeight = o4.n.V,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = typog.titleSmall
                        )
                        // ifBlank substitutes fallbackAuthor for empty or whitespace-only authors,
                        // so "" and "  " both show the fallback.
                        Text(
                            text = bookStats.author
                                .ifBlank { fallbackAuthor },
                            color = colorScheme.onSurfaceVariant,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = typog.bodySmall
                        )
                    }
                    // End-aligned stats column showing pages read, formatted through a string
                    // resource, and reading minutes, rendered by formatMinutes.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(2.dp),
                        horizontalAlignment = Alignment.End
                    ) {
                        Text(
                            text = stringResource(
                                R.string.stats3_book_pages_value,
                                bookStats.pagesRead
                            ),
                            color = colorScheme.onSurface,
                            fontWeight = o4.n.V,
                            style = typog.labelLarge
                        )
                        Text(
                            text = formatMinutes(bookStats.readingMinutes),
                            color = colorScheme.onSurfaceVariant,
                            style = typog.labelSmall
                        )
                    }
                }
            }

            else -> {
                // Card layout stacks the label, a larger cover, the title and the author, all
                // centred horizontally. It omits pages and minutes entirely.
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.stats3_year_capsule_top_book),
                        color = count,
                        fontWeight = o4.n.q,
                        style = typog.labelLarge
                    )
                    // Cover is drawn larger here, at 84 by 124, and placed below the label rather
                    // than beside the text.
                    BookCoverImage(bookStats, 84, 124, null)
                    Text(
                        text = bookStats.title,
                        color = colorScheme.onSurface,
                        fontWeight = o4.n.V,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = typog.titleSmall
                    )
                    // Same blank-author fallback as the compact row, limited to a single
                    // ellipsized line.
                    Text(
                        text = bookStats.author
                            .ifBlank { fallbackAuthor },
                        color = colorScheme.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = typog.bodySmall
                    )
                }
            }
        }
    }
}
