/*
 * Draws the dashboard's achievements card. A class that fits the ColumnScope content-lambda type
 * passes its constructor values to a private composable. That composable lays out an icon header
 * with an unlocked-of-total count, a progress bar, a latest-reward or empty-hint line, and a
 * full-width button. The class keeps no mutable state: every value is fixed when it is built, so
 * showing new counts or a new reward needs a new instance. The button calls the supplied callback
 * directly.
 */
package app.firefly.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.firefly.icons.FireflyIcon
import app.firefly.icons.IconStyle
import com.zalnelor.fireflybookdiary.R

/**
 * Constructor values are captured once and never checked; rewardsUnlocked and rewardsTotal go to
 * the count string exactly as given.
 */
internal class DashboardAchievementsContent(
    private val fontSize: Float,
    private val latestReward: String?,
    private val onOpenAchievements: () -> Unit,
    private val adaptivePerformance: Boolean,
    private val rewardsUnlocked: Int,
    private val rewardsTotal: Int,
) : @Composable ColumnScope.() -> Unit {
    /**
     * The receiving ColumnScope is ignored: the body builds its own Column, which then sits inside
     * whatever column invokes this lambda.
     */
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Arguments are positional, so their order must follow DashboardAchievementsBody's
        // parameter list rather than the constructor's.
        DashboardAchievementsBody(
            latestReward,
            rewardsUnlocked,
            rewardsTotal,
            fontSize,
            adaptivePerformance,
            onOpenAchievements
        )
    }
}

@Composable
private fun DashboardAchievementsBody(
    latestReward: String?,
    rewardsUnlocked: Int,
    rewardsTotal: Int,
    fontSize: Float,
    adaptivePerformance: Boolean,
    onOpenAchievements: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(18.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // The circle clip comes before the background so that the fill is drawn round; the 60
            // dp box centres the icon inside it.
            Box(
                modifier = Modifier
                    .size(60.dp)
                    .clip(CircleShape)
                    .background(Color(0x22FFCE55)),
                contentAlignment = Alignment.Center
            ) {
                // The icon style follows adaptivePerformance, Adaptive when true and Utility
                // otherwise, and the tint comes from the theme's primary colour.
                FireflyIcon(
                    if (adaptivePerformance) IconStyle.Adaptive else IconStyle.Utility,
                    androidx.camera.core.impl.utils.f_2.A(),
                    null,
                    drawableRes = R.drawable.ic_firefly_achievements,
                    containerSize = 51,
                    iconSize = 28,
                    tint = MaterialTheme.colorScheme.primary
                )
            }
            Column {
                Text(
                    text = stringResource(R.string.dashboard_achievements),
                    fontWeight = o4.n.q,
                    style = MaterialTheme.typography.titleMedium
                )
                // The two integers fill the resource in order, so 3 and 10 give that string
                // formatted with 3 and then 10.
                Text(
                    text = stringResource(
                        R.string.dashboard_rewards_unlocked,
                        rewardsUnlocked,
                        rewardsTotal
                    ),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        // Only fontSize is passed here; neither reward count reaches this call.
        Chips.ProgressBar(fontSize)
        // A null latestReward selects the empty hint, and any non-null value, even an empty
        // string, is formatted into the latest-reward text. Both branches use the same style and
        // are capped at two lines with an ellipsis.
        if (latestReward == null) {
            Text(
                text = stringResource(R.string.dashboard_achievement_empty_hint),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = o4.n.f,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.bodyLarge
            )
        } else {
            Text(
                text = stringResource(R.string.dashboard_latest_reward, latestReward),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = o4.n.f,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.bodyLarge
            )
        }
        // Tapping calls onOpenAchievements; the button fills the card's width.
        u1.h8_2.g(
            onClick = onOpenAchievements,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(18.dp)
        ) {
            Text(stringResource(R.string.dashboard_open_achievements))
        }
    }
}
