/*
 * Draws a floating, rounded bottom navigation bar with one equal-width tab per BottomItem, and
 * navigates when a tab is tapped. The tab whose route equals currentRoute is drawn as selected.
 * Compact mode adds a gradient bar, an indicator line, a tinted icon tile and a small scale
 * animation. Non-compact mode instead fills the whole selected tab with a container color. The
 * vibrant flag only shifts colors and alphas within compact mode. Icon size depends on both
 * selection and MainActivity.useLargeIcons(iconSizeState), so the caller supplies four sizes plus
 * a separate label size for the stats route.
 */
package app.navigation2

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.icons.AppIcon
import app.icons.IconStyle
import com.zalnelor.fireflybookdiary.MainActivity

/**
 * All styling is derived from compact, vibrant and the selection on each recomposition, and
 * navigation goes through navController, so the caller only has to keep currentRoute in step with
 * the back stack.
 */
@Composable
fun PeriodTabRow(
    visible: Boolean,
    compact: Boolean,
    vibrant: Boolean,
    items: List<BottomItem>,
    startRoute: String,
    navController: NavHostController,
    currentRoute: String?,
    statsLabelFontSize: TextUnit,
    labelFontSize: TextUnit,
    largeSelectedIconSize: Dp,
    largeIconSize: Dp,
    selectedIconSize: Dp,
    iconSize: Dp,
    iconSizeState: MutableState<Boolean>,
) {
    // When not visible, nothing is composed, so the bar takes no space and its animation state is
    // dropped; on reappearing, each animation starts at its target value rather than animating in.
    if (visible) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(horizontal = 12.dp, vertical = 8.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Clip and border use the same corner radius (28dp compact, 32dp otherwise), so the
            // outline follows the clipped edge exactly; change both together.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(if (compact) 28.dp else 32.dp))
                    .background(
                        if (compact) {
                            // Vibrant adds a primaryContainer stop, giving four stops instead of
                            // three; both lists start and end on surface, so the bar's edges match
                            // and only the middle is tinted.
                            val colors =
                                if (vibrant) {
                                    listOf(
                                        MaterialTheme.colorScheme.surface.copy(alpha = 0.96f),
                                        MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.46f),
                                        MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.34f),
                                        MaterialTheme.colorScheme.surface.copy(alpha = 0.96f),
                                    )
                                } else {
                                    listOf(
                                        MaterialTheme.colorScheme.surface.copy(alpha = 0.92f),
                                        MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.26f),
                                        MaterialTheme.colorScheme.surface.copy(alpha = 0.92f),
                                    )
                                }
                            // A horizontal gradient runs left to right across the full bar, so the
                            // tinted stops sit under the middle tabs.
                            Brush.horizontalGradient(colors)
                        } else {
                            // Both colors are the same, so this renders a flat surface at 0.97
                            // alpha; it is still a Brush because the single background call takes
                            // the result of either branch.
                            Brush.linearGradient(
                                listOf(
                                    MaterialTheme.colorScheme.surface.copy(alpha = 0.97f),
                                    MaterialTheme.colorScheme.surface.copy(alpha = 0.97f),
                                ),
                            )
                        },
                    )
                    .border(
                        1.dp,
                        if (compact) {
                            // In compact mode the border uses the secondary color, at a higher
                            // alpha when vibrant (0.44 vs 0.34); non-compact uses a softer
                            // outlineVariant.
                            if (vibrant) {
                                MaterialTheme.colorScheme.secondary.copy(alpha = 0.44f)
                            } else {
                                MaterialTheme.colorScheme.secondary.copy(alpha = 0.34f)
                            }
                        } else {
                            MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.55f)
                        },
                        RoundedCornerShape(if (compact) 28.dp else 32.dp),
                    )
                    .padding(
                        horizontal = if (compact) 5.dp else 6.dp,
                        vertical = if (compact) 4.dp else 6.dp,
                    ),
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Each tab keeps its own animation state, keyed by its position in the
                // composition, so reordering items while shown can move animation progress between
                // tabs.
                for (destination in items) {
                    // A null currentRoute leaves every tab unselected; two items with the same
                    // route would both show as selected.
                    val selected = destination.route == currentRoute
                    // The label is used as the icon's content description; the Text below resolves
                    // the same resource again.
                    val label = stringResource(destination.labelRes)
                    // With a damping ratio of 0.5 the icon tile overshoots as it grows from 30dp
                    // to 35dp. This size is only applied in compact mode; non-compact tabs ignore
                    // it.
                    val containerSize by animateDpAsState(
                        if (selected) 35.dp else 30.dp,
                        spring(dampingRatio = 0.5f, stiffness = 1500f),
                        label = "lumi-nav-icon-container-" + destination.route,
                    )
                    // Critically damped (ratio 1) with low stiffness, so the indicator grows from
                    // 0 to 19dp slowly and without overshoot.
                    val indicatorWidth by animateDpAsState(
                        if (selected) 19.dp else 0.dp,
                        spring(dampingRatio = 1f, stiffness = 200f),
                        label = "lumi-nav-indicator-" + destination.route,
                    )
                    // A deselected tab shrinks to 96.5%, for example a 64dp-wide tab draws at
                    // about 61.8dp, but only in compact mode.
                    val scale by animateFloatAsState(
                        if (selected) 1f else 0.965f,
                        spring(dampingRatio = 0.5f, stiffness = 1500f),
                        label = "lumi-nav-scale-" + destination.route,
                    )
                    // Only non-compact mode fills the whole selected tab; compact marks selection
                    // on the icon tile and indicator instead.
                    val containerColor =
                        if (selected && !compact) {
                            MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.95f)
                        } else {
                            Color.Transparent
                        }
                    // This one color tints both the icon and the label, so they always match.
                    val contentColor =
                        if (selected) {
                            if (compact) {
                                MaterialTheme.colorScheme.primary
                            } else {
                                MaterialTheme.colorScheme.onSecondaryContainer
                            }
                        } else {
                            MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = if (compact) 0.9f else 0.82f)
                        }
                    // weight(1f) splits the row's width equally after the 2dp gaps. The clip comes
                    // before background and clickable, so both the fill and the touch ripple stay
                    // within the rounded tab shape.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .height(if (compact) 58.dp else 64.dp)
                            .graphicsLayer {
                                // Scaling in the graphics layer changes only how the tab is drawn,
                                // not its measured size, so neighbouring tabs do not shift while
                                // it animates.
                                val appliedScale = if (compact) scale else 1f
                                scaleX = appliedScale
                                scaleY = appliedScale
                            }
                            .clip(RoundedCornerShape(if (compact) 20.dp else 25.dp))
                            .background(containerColor)
                            .clickable {
                                // popUpTo the start route with saveState pops everything above it
                                // and saves its state. launchSingleTop stops a repeat tap from
                                // stacking a second copy. restoreState brings back the saved state
                                // of a tab that was visited before.
                                navController.navigate(destination.route) {
                                    popUpTo(startRoute) { saveState = true }
                                    launchSingleTop = true
                                    restoreState = true
                                }
                            }
                            .padding(horizontal = 1.dp, vertical = if (compact) 2.dp else 5.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The 24x3dp indicator slot is always laid out in compact mode, even when
                        // the tab is unselected, so the icon does not jump vertically when
                        // selection changes.
                        if (compact) {
                            // Selection indicator above the icon
                            Box(
                                modifier = Modifier.width(24.dp).height(3.dp),
                                contentAlignment = Alignment.Center,
                            ) {
                                // On deselect the alpha drops to 0 at once while the width is
                                // still shrinking, so the line vanishes immediately; on select it
                                // is visible as it grows from the center of the slot.
                                Box(
                                    Modifier
                                        .width(indicatorWidth)
                                        .height(2.dp)
                                        .clip(RoundedCornerShape(999.dp))
                                        .background(
                                            MaterialTheme.colorScheme.secondary.copy(
                                                alpha = if (selected) (if (vibrant) 0.82f else 0.76f) else 0f,
                                            ),
                                        ),
                                )
                            }
                            // A 1dp gap separates the indicator slot from the icon tile.
                            Spacer(Modifier.height(1.dp))
                        }
                        Box(
                            modifier =
                                if (compact) {
                                    // The compact tile is sized by the animated containerSize. It
                                    // is tinted and given a 0.8dp border only while selected:
                                    // secondaryContainer when vibrant, a faint primary otherwise.
                                    Modifier
                                        .size(containerSize)
                                        .clip(RoundedCornerShape(15.dp))
                                        .background(
                                            if (selected) {
                                                if (vibrant) {
                                                    MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.72f)
                                                } else {
                                                    MaterialTheme.colorScheme.primary.copy(alpha = 0.1f)
                                                }
                                            } else {
                                                Color.Transparent
                                            },
                                        )
                                        .then(
                                            if (selected) {
                                                Modifier.border(
                                                    0.8.dp,
                                                    MaterialTheme.colorScheme.secondary.copy(
                                                        alpha = if (vibrant) 0.4f else 0.34f,
                                                    ),
                                                    RoundedCornerShape(15.dp),
                                                )
                                            } else {
                                                Modifier
                                            },
                                        )
                                } else {
                                    // In non-compact mode the icon box has no size or styling of
                                    // its own; selection shows only through the whole-tab
                                    // containerColor.
                                    Modifier
                                },
                            contentAlignment = Alignment.Center,
                        ) {
                            // Four cases: with large icons on, a selected tab gets
                            // largeSelectedIconSize and the others largeIconSize; otherwise
                            // selectedIconSize or iconSize.
                            val resolvedIconSize =
                                if (MainActivity.useLargeIcons(iconSizeState)) {
                                    if (selected) largeSelectedIconSize else largeIconSize
                                } else {
                                    if (selected) selectedIconSize else iconSize
                                }
                            AppIcon(
                                IconStyle.Adaptive,
                                destination.standardIcon,
                                label,
                                iconRes = destination.iconRes,
                                size = resolvedIconSize,
                                tint = contentColor,
                            )
                        }
                        // A 2dp gap separates icon and label only in non-compact mode.
                        Spacer(Modifier.height(if (compact) 0.dp else 2.dp))
                        // With softWrap off and visible overflow, a long label stays on one line,
                        // is not ellipsized, and is cut only by the tab's rounded clip. The fixed
                        // 10.4sp line height keeps the label row the same height whatever the font
                        // size.
                        Text(
                            text = stringResource(destination.labelRes),
                            color = contentColor,
                            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
                            overflow = TextOverflow.Visible,
                            softWrap = false,
                            maxLines = 1,
                            // The stats tab gets its own label size
                            style = MaterialTheme.typography.labelSmall.copy(
                                fontSize = if (destination.route == "stats") statsLabelFontSize else labelFontSize,
                                lineHeight = 10.4.sp,
                            ),
                        )
                    }
                }
            }
        }
    }
}
