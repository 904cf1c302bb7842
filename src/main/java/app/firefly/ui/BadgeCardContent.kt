/*
 * Draws one reading badge in a layout picked by an integer kind: a full row with icon, title,
 * unlocked label, description and progress bar; a HighlightedTile; or only the category icon. Each
 * instance is itself a (Composer, Int) function, so it can be passed where a composable lambda in
 * that form is expected, and invoke just forwards to the content lambda. The row layout makes a
 * second instance with kind 2 to draw its icon inside a circle. Titles and descriptions come from
 * matching the badge definition key against a fixed set of string resources, with fallbacks for
 * unknown keys.
 */
package app.firefly.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import app.stats.ui.BadgeState

/**
 * Only badge and kind are kept; content is built once per instance, so one object always renders
 * the same layout for the same badge.
 */
class BadgeCardContent(private val badge: BadgeState, private val kind: Int, marker: Byte) :
    (Composer, Int) -> Unit {

    // Restart form: always kind 1, the passed flags are not kept.
    constructor(badge: BadgeState, changed: Int) : this(badge, 1, 0)

    // Runs the composable body through its compiled (Composer, Int) form.
    override fun invoke(p1: Composer, p2: Int) {
        // The cast works because a parameterless composable lambda is, at runtime, a function of
        // the composer and the changed flags; p2 is passed on unchanged.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(p1, p2)
    }

    // kind 0: badge row, kind 1: HighlightedTile, other kinds: the badge icon.
    val content: @Composable () -> Unit = {
        when (this.kind) {
            // Full badge row: a 42 dp icon circle, then a text column that takes the remaining
            // width.
            0 -> {
                Row(
                        modifier = Modifier.padding(14.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                ) {
                    // Read once, achieved drives the circle colour, the unlocked label and the
                    // progress colour together.
                    val achieved = this@BadgeCardContent.badge.achieved
                    // For example, an achieved badge gets the primary colour at 20% alpha;
                    // otherwise the surface colour at 78% alpha.
                    val containerColor =
                            if (achieved) AppColors.primaryColor.copy(alpha = 0.2f)
                            else MaterialTheme.colorScheme.surface.copy(alpha = 0.78f)
                    // The circle's content is a new instance with kind 2, which falls to the else
                    // branch and draws only the category icon.
                    Surface(
                            modifier = Modifier.size(42.dp),
                            shape = CircleShape,
                            color = containerColor,
                            content = BadgeCardContent(badge, 2, 0).content
                    )
                    // weight(1f) gives the column all width left after the 42 dp circle and the 12
                    // dp gap.
                    Column(modifier = Modifier.weight(1f)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // Weight on the title pushes the unlocked label to the row's end; a
                            // long title is cut to one line with an ellipsis instead of squeezing
                            // the label.
                            Text(
                                    text = this@BadgeCardContent.badge.badgeTitleRes(),
                                    modifier = Modifier.weight(1f),
                                    color = MaterialTheme.colorScheme.onSurface,
                                    fontWeight = FontWeight.q,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = MaterialTheme.typography.titleSmall
                            )
                            // The unlocked label appears only for achieved badges; otherwise the
                            // title fills the row.
                            if (achieved) {
                                Text(
                                        text = stringResource(R.string.bd32_badge_unlocked),
                                        color = AppColors.primaryColor,
                                        fontWeight = FontWeight.q,
                                        style = MaterialTheme.typography.labelSmall
                                )
                            }
                        }
                        Spacer(modifier = Modifier.height(3.dp))
                        // For unknown keys the description is an empty string, yet the 3 dp and 8
                        // dp spacers around it stay.
                        Text(
                                text = this@BadgeCardContent.badge.badgeDescription(),
                                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.62f),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                                style = MaterialTheme.typography.bodySmall
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        val progressColor =
                                if (achieved) AppColors.primaryColor
                                else MaterialTheme.colorScheme.primary
                        // Progress is passed as a lambda, so badge.progress is read when the
                        // indicator draws; the bar is 5 dp tall and spans the column.
                        LinearProgressIndicator(
                                progress = { badge.progress },
                                modifier = Modifier.fillMaxWidth().height(5.dp),
                                color = progressColor,
                                trackColor = MaterialTheme.colorScheme.surface.copy(alpha = 0.7f)
                        )
                    }
                }
            }
            // Kind 1 is also what the two-argument constructor always produces.
            1 -> {
                HighlightedTile(badge = badge)
            }
            else -> {
                Box(contentAlignment = Alignment.Center) {
                    val icon =
                            when (badge.definition.category.ordinal) {
                                0 -> androidx.datastore.preferences.protobuf.b5_2.u()
                                1 -> androidx.work.impl.r_2.A()
                                2 -> ad.q0_2.s()
                                3 -> mh.a_2.B()
                                4 -> androidx.camera.core.impl.utils.f_2.A()
                                else -> throw NoWhenBranchMatchedException()
                            }
                    // Achieved badges tint the icon with the primary colour; others use onSurface
                    // at 46% alpha to look dimmed.
                    val tint =
                            (if (badge.achieved) AppColors.primaryColor
                            else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.46f))
                    // contentDescription is null, so accessibility services skip the icon and the
                    // title text carries the meaning.
                    Icon(
                            imageVector = icon,
                            contentDescription = null,
                            modifier = Modifier.size(23.dp),
                            tint = tint
                    )
                }
            }
        }
    }

    /**
     * Unknown keys fall back to the raw key, so a badge keyed "book_pages_500" would show that
     * text as its title.
     */
    @Composable
    private fun app.stats.ui.BadgeState.badgeTitleRes(): String =
            when (this.definition.key) {
                "book_pages_50" -> stringResource(R.string.bd32_badge_pages_50_title)
                "book_pages_100" -> stringResource(R.string.bd32_badge_pages_100_title)
                "book_pages_200" -> stringResource(R.string.bd32_badge_pages_200_title)
                "book_minutes_60" -> stringResource(R.string.bd32_badge_minutes_60_title)
                "book_sessions_10" -> stringResource(R.string.bd32_badge_sessions_10_title)
                "book_streak_3" -> stringResource(R.string.bd32_badge_streak_3_title)
                "book_streak_7" -> stringResource(R.string.bd32_badge_streak_7_title)
                else -> this.definition.key
            }

    /**
     * Unknown keys give an empty description; this key list has to stay in step with
     * badgeTitleRes, or a badge gets a real title with a blank description.
     */
    @Composable
    private fun app.stats.ui.BadgeState.badgeDescription(): String =
            when (this.definition.key) {
                "book_pages_50" -> stringResource(R.string.bd32_badge_pages_50_desc)
                "book_pages_100" -> stringResource(R.string.bd32_badge_pages_100_desc)
                "book_pages_200" -> stringResource(R.string.bd32_badge_pages_200_desc)
                "book_minutes_60" -> stringResource(R.string.bd32_badge_minutes_60_desc)
                "book_sessions_10" -> stringResource(R.string.bd32_badge_sessions_10_desc)
                "book_streak_3" -> stringResource(R.string.bd32_badge_streak_3_desc)
                "book_streak_7" -> stringResource(R.string.bd32_badge_streak_7_desc)
                else -> ""
            }
}
