/*
 * Renders one book as Compose UI inside a ColumnScope, picking a compact row or a detailed card by
 * the integer branch. The class is itself a three-argument function of scope, composer and change
 * flags, so an instance can be handed where a column content lambda is expected; invoke forwards
 * those arguments to the stored composable content. All layout reads the Book fields during
 * composition and keeps no state beyond the constructor values. The showChangeBook flag decides
 * whether the compact layout shows a change-book prompt and, in the detailed layout, which tinted
 * colors the status badge and progress track use.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AutoStories
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.ChevronRight
import androidx.compose.material.icons.rounded.LocalLibrary
import androidx.compose.material.icons.rounded.Schedule
import androidx.compose.material.icons.rounded.Star
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import colors.RatingStarColor
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.SeriesNumberValue
import widgets.progressFor
import widgets.rememberCoverModel

/**
 * Holds the book, the showChangeBook flag, a ColorScheme used for accent and container colors, and
 * the branch selector; these never change after construction, so rendering different data needs a
 * new instance.
 */
class BookItemLambda(
    private val book: Book,
    private val showChangeBook: Boolean,
    private val theme: ColorScheme,
    private val branch: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * Created once per instance when the object is built; since branch is fixed, an instance
     * always draws the same layout, and each recomposition reruns this block against the same
     * book.
     */
    private val content: @Composable ColumnScope.() -> Unit = {
        when (branch) {
            // Branch 0 is the compact layout: cover, title, author and, when showChangeBook is
            // true, a change-book label and chevron. Every other branch value, negatives included,
            // falls through to the detailed card.
            0 -> {
                Row(
                    modifier = Modifier.padding(14.dp),
                    horizontalArrangement = Arrangement.spacedBy(14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The cover is a fixed 52 by 76 dp thumbnail cropped to fill its rounded clip,
                    // so covers of other aspect ratios are trimmed rather than letterboxed;
                    // book.title doubles as the accessibility description.
                    AsyncImage(
                        model = rememberCoverModel(book.coverUrl, book.localCoverPath),
                        contentDescription = book.title,
                        modifier = Modifier.size(52.dp, 76.dp).clip(RoundedCornerShape(12.dp)),
                        contentScale = ContentScale.Crop,
                    )
                    // weight(1f) gives the text column only the width left after the cover and the
                    // optional chevron, which is what lets the title and author ellipsize instead
                    // of pushing the chevron off the row.
                    Column(
                        modifier = Modifier.weight(1f),
                    ) {
                        Text(
                            book.title,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                        )
                        Text(
                            book.author,
                            color = theme.onSurfaceVariant,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodySmall,
                        )
                        // The label here and the chevron below are gated on the same flag, so the
                        // row shows the change-book hint in both places or in neither.
                        if (showChangeBook) {
                            Spacer(Modifier.height(6.dp))
                            Text(
                                stringResource(R.string.reading_moment_change_book),
                                color = theme.primary,
                                fontWeight = FontWeight.SemiBold,
                                style = MaterialTheme.typography.labelMedium,
                            )
                        }
                    }
                    // With showChangeBook false no trailing icon is laid out, and the weighted
                    // text column takes its width.
                    if (showChangeBook) {
                        Icon(
                            imageVector = Icons.Rounded.ChevronRight,
                            contentDescription = null,
                            tint = theme.primary,
                        )
                    }
                }
            }

            else -> {
                // Detailed layout: a header row with cover and text, then an optional
                // reading-progress block below it spanning the full width.
                Column(horizontalAlignment = Alignment.Start, modifier = Modifier) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The Card supplies the rounded 10 dp corners and a 4 dp shadow; the image
                        // fills the card's 64 by 94 dp and is cropped, so the card shape clips it.
                        Card(
                            modifier = Modifier.size(64.dp, 94.dp),
                            shape = RoundedCornerShape(10.dp),
                            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
                        ) {
                            AsyncImage(
                                model = rememberCoverModel(book.coverUrl, book.localCoverPath),
                                contentDescription = book.title,
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Crop,
                            )
                        }
                        Spacer(Modifier.width(16.dp))
                        Column(
                            modifier = Modifier.weight(1f),
                        ) {
                            // Status matching is case-insensitive here: "reading" and "Reading"
                            // map to the same drawable. Unknown statuses give null, which hides
                            // the badge and drops its reserved space.
                            val statusRes = when (book.status.uppercase()) {
                                "PLANNING", "PLANNED" -> R.drawable.ff_wait
                                "LIBRARY", "READING" -> R.drawable.tl_reading
                                "COMPLETED", "FINISHED" -> R.drawable.tl_finish
                                else -> null
                            }
                            // This lookup covers the same six status strings as statusRes, so the
                            // two values are null or non-null together; LIBRARY and READING share
                            // one drawable but get different icons.
                            val statusIcon = when (book.status.uppercase()) {
                                "PLANNING", "PLANNED" -> Icons.Rounded.Schedule
                                "FINISHED", "COMPLETED" -> Icons.Rounded.CheckCircle
                                "LIBRARY" -> Icons.Rounded.LocalLibrary
                                "READING" -> Icons.Rounded.AutoStories
                                else -> null
                            }
                            // The badge is overlaid in the Box's top-end corner rather than placed
                            // in a Row, so the text column pads itself: 68 dp of end padding minus
                            // the 54 dp badge leaves a 14 dp gap between text and badge.
                            Box(modifier = Modifier.fillMaxWidth()) {
                                // Leaves room on the right for the status badge when one is shown.
                                Column(
                                    modifier = Modifier.fillMaxWidth()
                                        .padding(end = if (statusRes != null) 68.dp else 0.dp),
                                ) {
                                    Text(
                                        book.title,
                                        color = MaterialTheme.colorScheme.onSurface,
                                        fontWeight = FontWeight.SemiBold,
                                        lineHeight = MaterialTheme.typography.titleMedium.lineHeight,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 2,
                                        style = MaterialTheme.typography.titleMedium,
                                    )
                                    Spacer(Modifier.height(2.dp))
                                    Text(
                                        book.author,
                                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                        style = MaterialTheme.typography.bodyMedium,
                                    )
                                }
                                // Both values are checked so they can be passed as non-null below;
                                // given the shared status lists, this holds exactly when the end
                                // padding above was applied.
                                if (statusRes != null && statusIcon != null) {
                                    // A 999 dp corner radius exceeds half of the 54 dp size, so
                                    // the surface renders as a circle; with showChangeBook it gets
                                    // a translucent secondary fill and a thin border, otherwise a
                                    // surfaceVariant fill and no border.
                                    Surface(
                                        modifier = Modifier.align(Alignment.TopEnd).size(54.dp),
                                        shape = RoundedCornerShape(999.dp),
                                        color = if (showChangeBook) {
                                            theme.secondaryContainer.copy(alpha = 0.44f)
                                        } else {
                                            theme.surfaceVariant.copy(alpha = 0.78f)
                                        },
                                        tonalElevation = 0.dp,
                                        border = if (showChangeBook) {
                                            BorderStroke(1.dp, theme.secondary.copy(alpha = 0.28f))
                                        } else {
                                            null
                                        },
                                    ) {
                                        // The drawable and the vector icon are centered in one
                                        // Box, so the icon is drawn on top of the image; both have
                                        // null descriptions, so the badge is not announced by
                                        // accessibility services.
                                        Box(contentAlignment = Alignment.Center) {
                                            Image(
                                                painter = painterResource(statusRes),
                                                contentDescription = null,
                                            )
                                            Icon(
                                                imageVector = statusIcon,
                                                contentDescription = null,
                                            )
                                        }
                                    }
                                }
                            }
                            // A null series and a whitespace-only series both become empty here,
                            // so neither produces a series line.
                            val seriesName = book.series?.trim() ?: ""
                            if (seriesName.isNotEmpty()) {
                                Spacer(Modifier.height(4.dp))
                                // When SeriesNumberValue.display returns a value for the text and
                                // numeric series fields, the label uses the with-number format
                                // string with the trimmed name and that value; when it returns
                                // null, the name-only format is used.
                                val seriesLabel = SeriesNumberValue.display(book.seriesNumberText, book.seriesNumber)
                                    ?.let { number ->
                                        stringResource(R.string.library_list_series_with_number, seriesName, number)
                                    }
                                    ?: stringResource(R.string.library_list_series_name, seriesName)
                                Text(
                                    seriesLabel,
                                    modifier = Modifier.fillMaxWidth(),
                                    color = MaterialTheme.colorScheme.primary,
                                    fontWeight = FontWeight.Medium,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = MaterialTheme.typography.labelMedium,
                                )
                            }
                            // A rating of zero or below counts as unrated and hides the whole star
                            // row.
                            if (book.rating > 0) {
                                Spacer(Modifier.height(6.dp))
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Icon(
                                        imageVector = Icons.Rounded.Star,
                                        contentDescription = null,
                                        modifier = Modifier.size(15.dp),
                                        tint = RatingStarColor,
                                    )
                                    Spacer(Modifier.width(4.dp))
                                    // The rating goes into the format string as its toString form,
                                    // so the shown text is that default conversion rather than a
                                    // locale-formatted number.
                                    Text(
                                        stringResource(R.string.book_item_rating, book.rating.toString()),
                                        fontWeight = FontWeight.SemiBold,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                        style = MaterialTheme.typography.labelMedium,
                                    )
                                }
                            }
                            // Tags are trimmed, blanks dropped, exact duplicates removed and
                            // capped at three: [" Fantasy ", "", "Fantasy", "Epic", "Dark",
                            // "Cozy"] becomes Fantasy, Epic, Dark. distinct compares
                            // case-sensitively, so "epic" and "Epic" would both remain.
                            val tags = book.tags
                                .map { it.trim() }
                                .filter { !it.isBlank() }
                                .distinct()
                                .take(3)
                            // When every tag is blank or the list is empty, neither the spacer nor
                            // the tag line is added.
                            if (tags.isNotEmpty()) {
                                Spacer(Modifier.height(4.dp))
                                // Tags are joined with a spaced bullet on a single ellipsized
                                // line, so a long set can still be cut visually after the
                                // three-item cap.
                                Text(
                                    tags.joinToString(" \u2022 "),
                                    modifier = Modifier.fillMaxWidth(),
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = MaterialTheme.typography.labelSmall,
                                )
                            }
                        }
                    }
                    // The progress block needs both a status equal to "READING" as written,
                    // compared without uppercasing, and a non-null result from progressFor.
                    val progress = progressFor(book)
                    if (book.status == "READING" && progress != null) {
                        // Padding is 12 dp at the sides, 2 dp on top and 10 dp at the bottom, so
                        // the block sits close under the header row.
                        Column(modifier = Modifier.padding(12.dp, 2.dp, 12.dp, 10.dp)) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                            ) {
                                // A null percentText leaves an empty left label, while
                                // SpaceBetween still pushes valueText to the right edge.
                                Text(
                                    progress.percentText ?: "",
                                    color = MaterialTheme.colorScheme.primary,
                                    fontWeight = FontWeight.SemiBold,
                                    style = MaterialTheme.typography.labelSmall,
                                )
                                Text(
                                    progress.valueText,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    style = MaterialTheme.typography.labelSmall,
                                )
                            }
                            // The bar appears only when a fraction exists, so a result with text
                            // but no fraction shows the labels without a bar; pct is passed
                            // through a lambda as this LinearProgressIndicator overload expects.
                            progress.fraction?.also { pct ->
                                Spacer(Modifier.height(6.dp))
                                // The 999 dp clip rounds the 7 dp tall bar into a pill; the track
                                // tint follows showChangeBook, matching the badge's tinted
                                // background.
                                LinearProgressIndicator(
                                    progress = { pct },
                                    modifier = Modifier.fillMaxWidth().height(7.dp)
                                        .clip(RoundedCornerShape(999.dp)),
                                    color = MaterialTheme.colorScheme.primary,
                                    trackColor = if (showChangeBook) {
                                        theme.secondaryContainer.copy(alpha = 0.48f)
                                    } else {
                                        theme.surfaceVariant
                                    },
                                )
                            }
                        }
                    }
                    // Column end
                }
            }
        }
    }

    /**
     * The unchecked cast treats the composable receiver lambda as a plain three-argument function
     * so invoke can pass scope, composer and change flags straight through; the flags are the
     * caller's, as this wrapper adds none of its own.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // After Compose lowering the composable lambda takes the composer and change flags as extra arguments.
        (content as Function3<ColumnScope, Composer, Int, Unit>).invoke(scope, composer, changed)
    }
}
