/*
 * Renders one nominee as a card row. A cropped cover image sits on the left, the title and an
 * optional author fill a flexible middle column, and an optional radio button sits at the end.
 * When a result is supplied, the card shows results: a rank badge over the cover, a winner label
 * for rank 1, the vote count with its share of maxVotes, a tie-break note and the your-vote
 * marker. Without a result, only the your-vote marker can appear. Selection is controlled by the
 * caller through selected and onSelect.
 */
package app.awards.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.HowToVote
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.material.AppCard
import coil.compose.AsyncImage
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.network.AwardNomineeDto
import com.zalnelor.fireflybookdiary.network.AwardResultDto

@Composable
internal fun AwardNomineeCard(
    nominee: AwardNomineeDto,
    result: AwardResultDto?,
    maxVotes: Int,
    showSelector: Boolean,
    selected: Boolean,
    isMyVote: Boolean,
    onSelect: () -> Unit
) {
    AppCard {
        Row(
            modifier = Modifier.padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box {
                // The cover is cropped into a fixed 76 by 112 dp frame, so every card gets the
                // same image size whatever the source aspect ratio. The surfaceVariant background
                // shows behind the frame whenever no image is drawn.
                AsyncImage(
                    model = resolveCoverUrl(nominee.coverUrl),
                    contentDescription = nominee.title,
                    modifier = Modifier
                        .size(width = 76.dp, height = 112.dp)
                        .clip(RoundedCornerShape(14.dp))
                        .background(MaterialTheme.colorScheme.surfaceVariant),
                    contentScale = ContentScale.Crop
                )
                // Rank badge in the top corner of the cover
                if (result != null) {
                    // The badge is aligned to the top-start corner of the Box, and only its
                    // bottom-end corner is rounded. For example, a rank of 3 reads "#3".
                    Surface(
                        modifier = Modifier.align(Alignment.TopStart),
                        shape = RoundedCornerShape(bottomEnd = 12.dp),
                        color = MaterialTheme.colorScheme.primary,
                        contentColor = MaterialTheme.colorScheme.onPrimary
                    ) {
                        Text(
                            text = "#${result.rank}",
                            modifier = Modifier.padding(6.dp),
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
            }
            // weight(1f) gives this column all the width left after the cover and the radio
            // button. Long titles and authors therefore ellipsize within their line limits instead
            // of pushing the radio button out of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                Text(
                    text = nominee.title,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = MaterialTheme.typography.titleMedium
                )
                // A null or blank author adds no line, so the result lines or the vote marker
                // follow straight after the title.
                nominee.author?.takeIf { it.isNotBlank() }?.let {
                    Text(
                        text = it,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }

                if (result != null) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(3.dp)
                    ) {
                        // The winner label depends only on rank, so every nominee whose result has
                        // rank 1 shows it.
                        if (result.rank == 1) {
                            Text(
                                text = stringResource(R.string.awards_category_winner),
                                color = MaterialTheme.colorScheme.primary,
                                fontWeight = FontWeight.SemiBold,
                                style = MaterialTheme.typography.labelLarge
                            )
                        }
                        // This is the vote count as a percentage of maxVotes: 30 votes with a
                        // maxVotes of 120 gives 30 * 100 / 120 = 25f. A maxVotes of 0 or less
                        // gives 0f instead, which avoids the NaN or Infinity that float division
                        // by zero would produce.
                        val percentage = if (maxVotes > 0) {
                            result.voteCount * 100f / maxVotes
                        } else {
                            0f
                        }
                        Text(
                            text = stringResource(
                                R.string.awards_votes_share,
                                result.voteCount,
                                percentage
                            ),
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.labelLarge
                        )
                        // The note uses shortlistRank when it is present and falls back to rank
                        // otherwise. For example, a null shortlistRank with a rank of 2 passes 2
                        // into the string.
                        if (result.tieBreakApplied) {
                            Text(
                                text = stringResource(
                                    R.string.awards_result_tie_break,
                                    result.shortlistRank ?: result.rank
                                ),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                        // In the results layout the marker uses a 16 dp icon and labelMedium text,
                        // which is smaller than the 18 dp icon and labelLarge text in the
                        // no-result branch below.
                        if (isMyVote) {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(5.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The icon is decorative, and the text beside it carries the
                                // meaning, so it has no content description for accessibility
                                // services.
                                Icon(
                                    imageVector = Icons.Outlined.HowToVote,
                                    contentDescription = null,
                                    modifier = Modifier.size(16.dp),
                                    tint = MaterialTheme.colorScheme.primary
                                )
                                Text(
                                    text = stringResource(R.string.awards_your_vote),
                                    color = MaterialTheme.colorScheme.primary,
                                    fontWeight = FontWeight.Medium,
                                    style = MaterialTheme.typography.labelMedium
                                )
                            }
                        }
                    }
                } else {
                    // Without a result there are no rank or vote lines, so the marker is the only
                    // extra content and uses the larger sizes.
                    if (isMyVote) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(5.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                imageVector = Icons.Outlined.HowToVote,
                                contentDescription = null,
                                modifier = Modifier.size(18.dp),
                                tint = MaterialTheme.colorScheme.primary
                            )
                            Text(
                                text = stringResource(R.string.awards_your_vote),
                                color = MaterialTheme.colorScheme.primary,
                                fontWeight = FontWeight.Medium,
                                style = MaterialTheme.typography.labelLarge
                            )
                        }
                    }
                }
            }
            // The radio button does not change its own state. A click only calls onSelect, and the
            // button shows as checked only while the caller passes selected as true.
            if (showSelector) {
                RadioButton(
                    selected = selected,
                    onClick = onSelect
                )
            }
        }
    }
}
