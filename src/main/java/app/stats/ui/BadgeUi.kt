/*
 * Draws the badge wall. Each badge becomes a card whose colours, text and progress depend on
 * whether it is achieved and whether it was just unlocked. badgeGrid orders badges achieved-first,
 * lays them out two per row and calls badgeCard for each one, taking the new-unlock flag from its
 * set of IDs. summaryProgress animates the ratio of earned to total badges, and both cards hand
 * their computed values to content composables for drawing. The colour map and its fallback are
 * read-only file-level values shared by every card.
 */
package app.stats.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R

// 徽章墙的卡片、网格和进度总览 UI。

private val badgeColors: Map<BadgeIcon, BadgeColorSet> = mapOf(
    BadgeIcon.TROPHY to BadgeColorSet(
        container   = Color(0xFFFF8F00),
        onContainer = Color(0xFFFFF8E1),
        surface     = Color(0xFFFFECB3),
        border      = Color(0xFFFF6F00),
        glow        = Color(0xFFFFA726),
    ),
    BadgeIcon.STAR to BadgeColorSet(
        container   = Color(0xFF7B1FA2),
        onContainer = Color(0xFFF3E5F5),
        surface     = Color(0xFFE1BEE7),
        border      = Color(0xFF6A1B9A),
        glow        = Color(0xFFAB47BC),
    ),
    BadgeIcon.FLAME to BadgeColorSet(
        container   = Color(0xFFE53935),
        onContainer = Color(0xFFFFEBEE),
        surface     = Color(0xFFFFCDD2),
        border      = Color(0xFFB71C1C),
        glow        = Color(0xFFEF5350),
    ),
    BadgeIcon.CLOCK to BadgeColorSet(
        container   = Color(0xFF1565C0),
        onContainer = Color(0xFFE3F2FD),
        surface     = Color(0xFFBBDEFB),
        border      = Color(0xFF0D47A1),
        glow        = Color(0xFF42A5F5),
    ),
    BadgeIcon.BOOK to BadgeColorSet(
        container   = Color(0xFF2E7D32),
        onContainer = Color(0xFFE8F5E9),
        surface     = Color(0xFFC8E6C9),
        border      = Color(0xFF1B5E20),
        glow        = Color(0xFF66BB6A),
    ),
)

/**
 * Fallback palette used for every locked badge, and for an achieved badge whose icon has no entry
 * in badgeColors.
 */
private val defaultColors = BadgeColorSet(
    container   = Color(0xFF9E9E9E),
    onContainer = Color(0xFFF5F5F5),
    surface     = Color(0xFFEEEEEE),
    border      = Color(0xFF757575),
    glow        = Color(0xFFBDBDBD),
)

@Composable
fun badgeCard(item: BadgeState, isNew: Boolean, modifier: Modifier) {
    val unlocked = item.achieved
    val progress = item.progress
    val def = item.definition
    val colors = if (unlocked) badgeColors[def.icon] ?: defaultColors else defaultColors

    val baseTitle = stringResource(def.titleRes)
    val baseDesc = stringResource(def.descriptionRes)
    val title = if (unlocked) baseTitle else stringResource(R.string.stats34_badge_locked_title)
    val desc = if (unlocked) baseDesc else stringResource(R.string.badge_locked_hint)
    // Progress is treated as a 0..1 fraction and clamped: 0.456 gives 45 because toInt truncates,
    // 1.3 gives 100 and a negative value gives 0.
    val percent = (progress * 100).toInt().coerceIn(0, 100)
    // The first matching branch wins, so a newly unlocked badge shows the new status rather than
    // the unlocked one, and a locked badge at 0% reads as not started.
    val status = when {
        isNew -> stringResource(R.string.badge_status_new)
        unlocked -> stringResource(R.string.badge_status_unlocked)
        percent > 0 -> stringResource(R.string.badge_status_pct, percent)
        else -> stringResource(R.string.badge_status_not_started)
    }
    val contentDescription = stringResource(
        R.string.stats34_a11y_badge_card, title, desc, status,
    )

    // An achieved badge always animates to a full bar whatever its stored progress; the low
    // damping ratio lets the bar overshoot before settling.
    val animatedProgress by animateFloatAsState(
        targetValue = if (unlocked) 1f else progress,
        animationSpec = spring(dampingRatio = 0.5f, stiffness = 200f),
        label = "progress",
    )
    // revealed is remembered without a key, so only the card's first composition takes its
    // starting value from isNew. AnimatedVisibility sees the effect's later flip as a change from
    // hidden to visible, and that change plays the enter animation.
    var revealed by remember { mutableStateOf(!isNew) }
    // 新解锁的徽章先隐藏，随后以入场动画显示
    LaunchedEffect(isNew) {
        if (isNew) revealed = true
    }
    AnimatedVisibility(
        visible = revealed,
        modifier = modifier,
        enter = fadeIn(tween(400)) + scaleIn(spring(dampingRatio = 0.5f), initialScale = 0.85f),
    ) {
        BadgeCardContent(colors, def, unlocked, animatedProgress, title, desc, status, contentDescription)
    }
}

@Composable
fun badgeGrid(
    badges: List<BadgeState>,
    newlyUnlocked: Set<String>,
    modifier: Modifier,
) {
    val ordered = remember(badges) {
        // Sorting descending on a Boolean puts achieved badges first, and the stable sort keeps
        // each group in input order. remember recomputes only when badges differs from the
        // previous list.
        badges.sortedWith(compareByDescending<BadgeState> { it.achieved })
    }
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // chunked(2) pairs badges into rows; five badges give rows of 2, 2 and 1.
        ordered.chunked(2).forEach { rowBadges ->
            Row(
                modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Each card takes equal weight and fills the row height. IntrinsicSize.Max sets
                // that height to the tallest card's, so both cards in a row match.
                rowBadges.forEach { badge ->
                    badgeCard(
                        badge,
                        newlyUnlocked.contains(badge.definition.badgeId),
                        Modifier.weight(1f).fillMaxHeight(),
                    )
                }
                // 单个徽章的行用占位补齐，使卡片宽度保持一致
                if (rowBadges.size == 1) {
                    Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}

@Composable
fun summaryProgress(earned: Int, total: Int, modifier: Modifier) {
    // A zero total yields 0 instead of dividing, since 0/0 in floats would give NaN; 3 earned of
    // 12 gives 0.25.
    val targetProgress = if (total > 0) earned.toFloat() / total.toFloat() else 0f
    val progress by animateFloatAsState(
        targetValue = targetProgress,
        animationSpec = tween(800),
        label = "summary",
    )
    // The transparent container and zero elevation leave only the content visible.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        BadgeProgressContent(earned, total, progress)
    }
}
