/*
 * Renders the statistics screen's charts and small widgets with Jetpack Compose: a daily reading
 * heatmap and its legend, a radar used for genres and the reader profile, a streak ring, a monthly
 * trend line, and comparison rows and tiles. The card-level functions prepare data by sorting,
 * trimming or scoring it, then wrap a content composable in PremiumCard with an accessibility
 * content description. The drawing functions paint on Canvas. HeatmapCalendar, AxisRadar,
 * StreakRing and BarChartCard share a reveal pattern: a remembered flag, set true by a
 * LaunchedEffect on first composition, drives animateFloatAsState from its start to its target, so
 * the drawing grows in once rather than on every recomposition.
 */
package app.stats.ui

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.stats.DailyActivityStats
import com.zalnelor.fireflybookdiary.data.stats.GenreStats
import com.zalnelor.fireflybookdiary.data.stats.MonthlyActivityStats
import com.zalnelor.fireflybookdiary.data.stats.OverviewStats
import com.zalnelor.fireflybookdiary.data.stats.PeriodStats
import com.zalnelor.fireflybookdiary.data.stats.ReaderProfileDimension
import com.zalnelor.fireflybookdiary.data.stats.ReaderProfileStats
import com.zalnelor.fireflybookdiary.data.stats.StatisticsActivityMetric
import kotlin.math.PI
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.roundToInt

/**
 * Card showing the most recent maxDays days of activity; maxDays must not be negative, because
 * takeLast rejects negative counts, and zero leaves an empty list.
 */
@Composable
fun HeatmapGrid(
    heatmap: List<DailyActivityStats>,
    modifier: Modifier,
    maxDays: Int,
) {
    // Sorting by date before takeLast keeps the newest days whatever order the caller passes, so a
    // 400-day list with maxDays 365 drops the 35 oldest days.
    val visibleHeatmap = heatmap
        .sortedBy { it.date }
        .takeLast(maxDays)

    // Only days with positive minutes count as active, so zero or negative entries still occupy
    // cells but are left out of the spoken count.
    val activeDays = visibleHeatmap.count { it.readingMinutes > 0 }
    val a11yText = stringResource(R.string.stats34_a11y_heatmap, activeDays)

    PremiumCard(
        modifier = Modifier.semantics { contentDescription = a11yText },
        accent = MaterialTheme.colorScheme.primary,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            HeatmapCells(
                visibleHeatmap = visibleHeatmap,
                activeDays = activeDays,
            )
        }
    }
}

@Composable
fun ComboComparisonRow(
    label: String,
    currentValue: String,
    previousValue: String,
    changePercent: Int,
    modifier: Modifier,
) {
    val colors = MaterialTheme.colorScheme

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.surfaceVariant.copy(alpha = 0.2f), RoundedCornerShape(16.dp))
            .padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            Text(
                text = label,
                color = colors.onSurface,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelMedium,
            )
            Text(
                text = stringResource(R.string.stats3_combo_current_previous_values, currentValue, previousValue),
                color = colors.onSurfaceVariant,
                maxLines = 2,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        ChangeBadge(changePercent, null)
    }
}

/**
 * Ranks genres by a weighted activity score and hands the top six to the radar content. For
 * example, 120 pages, 100 minutes, 2 books and 5 sessions score 120 + 55 + 160 + 60 = 395. Each
 * input is clamped at zero first, so a negative count cannot lower the score, and genres scoring
 * zero are dropped. If there are fewer than six scored genres, every one is kept.
 */
@Composable
fun GenreRadar(
    genres: List<GenreStats>,
    modifier: Modifier,
) {
    val notSpecifiedLabel = stringResource(R.string.stats3_not_specified)

    // Weighted activity score per genre: pages, minutes, finished books and sessions
    val axes = genres
        .map { genre ->
            genre to ((genre.pagesRead.coerceAtLeast(0)) +
                (genre.readingMinutes.coerceAtLeast(0) * 0.55f).roundToInt() +
                (genre.booksCount.coerceAtLeast(0) * 80) +
                (genre.sessions.coerceAtLeast(0) * 12))
        }
        .filter { it.second > 0 }
        .sortedByDescending { it.second }
        .take(6)

    // The description reports axes.size after filtering, so it counts only the genres that are
    // actually plotted, never more than six.
    val a11yLabel = stringResource(R.string.stats34_a11y_genre_radar, axes.size)

    PremiumCard(
        modifier = Modifier.semantics { contentDescription = a11yLabel },
        accent = MaterialTheme.colorScheme.tertiary,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            GenreRadarContent(
                axes = axes,
                notSpecifiedLabel = notSpecifiedLabel,
            )
        }
    }
}

/**
 * Draws a week-per-column calendar with Monday in the top row. It reads heatmap.first(), so the
 * list must not be empty, and it assumes the days are consecutive and in date order, because cells
 * are placed by list index and not by date.
 */
@Composable
fun HeatmapCalendar(
    heatmap: List<DailyActivityStats>,
    modifier: Modifier,
) {
    val colors = MaterialTheme.colorScheme

    // The flag is remembered and the effect is keyed on Unit, so the 700 ms fade-in runs once when
    // the calendar enters composition and is not replayed on recomposition.
    val revealed = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        revealed.value = true
    }
    val reveal = animateFloatAsState(
        targetValue = if (revealed.value) 1f else 0f,
        animationSpec = tween(durationMillis = 700, easing = FastOutSlowInEasing),
        label = "heatmapReveal",
    )

    // Monday-based offset of the first day inside its week column
    val leadingBlanks = (heatmap.first().date.dayOfWeek.value + 6) % 7
    // The grid slots are the leading blanks plus one slot per day. If the first day is a
    // Wednesday, its ISO value is 3 and (3 + 6) % 7 = 2, so 30 days take slots 2 to 31.
    val cellCount = heatmap.size + leadingBlanks
    // Flooring the maximum at 1 prevents a division by zero in the level formula when every day
    // has zero minutes; in that case every cell takes level 0 anyway.
    val maxMinutes = heatmap.maxOf { it.readingMinutes }.coerceAtLeast(1)

    // Collects the distinct year-month pairs in list order and keeps the last four. Only the month
    // is shown, and SpaceBetween spreads the labels evenly instead of placing them over their
    // columns.
    val monthLabels = heatmap
        .map { it.date.year to it.date.monthValue }
        .distinct()
        .takeLast(4)

    val cellSize = 12f
    val cellGap = 3f
    val spacing = 6f
    // 3 × 6 + 7 × 12 = 102 dp, which equals seven 12 dp rows plus six 3 dp gaps, so the weekday
    // column and the canvas match the grid's height.
    val gridHeight = cellGap * spacing + 7 * cellSize

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(spacing.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 28.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            monthLabels.forEach { (_, month) ->
                Text(
                    text = YearMonthLabel(month),
                    color = colors.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spacing.dp),
        ) {
            // The four weekday labels are spread evenly over the grid height with SpaceBetween, so
            // Mon sits at the top row and Sun at the bottom row.
            Column(
                modifier = Modifier
                    .width(22.dp)
                    .height(gridHeight.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.End,
            ) {
                Text(
                    text = stringResource(R.string.stats3_weekday_mon_short),
                    color = colors.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                )
                Text(
                    text = stringResource(R.string.stats3_weekday_wed_short),
                    color = colors.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                )
                Text(
                    text = stringResource(R.string.stats3_weekday_fri_short),
                    color = colors.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                )
                Text(
                    text = stringResource(R.string.stats3_weekday_sun_short),
                    color = colors.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            Canvas(
                modifier = Modifier
                    .weight(1f)
                    .height(gridHeight.dp)
            ) {
                val cellPx = cellSize.dp.toPx()
                val gapPx = cellGap.dp.toPx()
                // Starting at leadingBlanks leaves the slots before the first day undrawn, and
                // subtracting leadingBlanks again maps each slot back to its list index.
                for (slot in leadingBlanks until cellCount) {
                    val minutes = heatmap[slot - leadingBlanks].readingMinutes
                    val level = if (minutes <= 0) {
                        0
                    } else {
                        // Minutes are split into four intensity levels relative to the busiest
                        // day. With a maximum of 120, 30 minutes gives ceil(1.0) = 1, 31 gives
                        // ceil(1.03) = 2, and 120 gives 4. The clamp keeps tiny positive values at
                        // level 1 or above.
                        ceil(minutes * 4f / maxMinutes).toInt().coerceIn(1, 4)
                    }
                    val color = if (level == 0) {
                        colors.surfaceVariant.copy(alpha = 0.4f)
                    } else {
                        // The hue moves from secondary toward primary and opacity rises with the
                        // level: 0.51 at level 1 and 0.99 at level 4. HeatmapLegend repeats this
                        // formula, so the two must change together.
                        lerp(colors.secondary, colors.primary, level / 4f).copy(alpha = level * 0.16f + 0.35f)
                    }
                    // Column is slot / 7 and row is slot % 7, so each run of seven slots fills one
                    // column from Monday to Sunday. The reveal value fades every cell in together.
                    drawRoundRect(
                        color = color,
                        topLeft = Offset((slot / 7) * (cellPx + gapPx), (slot % 7) * (cellPx + gapPx)),
                        size = Size(cellPx, cellPx),
                        cornerRadius = CornerRadius(3.dp.toPx()),
                        alpha = reveal.value,
                    )
                }
            }
        }
    }
}

/**
 * A strip of five swatches from "less" to "more", matching the cell colours of HeatmapCalendar for
 * levels 0 to 4.
 */
@Composable
fun HeatmapLegend(modifier: Modifier) {
    val colors = MaterialTheme.colorScheme

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.stats3_heatmap_legend_less),
            color = colors.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall,
        )
        for (level in 0 until 5) {
            val color = if (level == 0) {
                colors.surfaceVariant.copy(alpha = 0.4f)
            } else {
                lerp(colors.secondary, colors.primary, level / 4.0f).copy(alpha = level * 0.16f + 0.35f)
            }
            Box(
                modifier = Modifier
                    .size(10.dp)
                    .background(color, RoundedCornerShape(3.dp))
            )
        }
        Text(
            text = stringResource(R.string.stats3_heatmap_legend_more),
            color = colors.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/**
 * Wraps the period comparison content in an accented card; the data is passed through unchanged
 * apart from pulling out period.comparison.
 */
@Composable
fun DateCompareCard(
    stats: OverviewStats,
    period: PeriodStats,
    modifier: Modifier
) {
    val colors = MaterialTheme.colorScheme
    val accent = colors.primary

    val comparison = period.comparison

    val a11yPeriod = stringResource(R.string.stats34_a11y_period_comparison)
    PremiumCard(
        modifier = Modifier.semantics { contentDescription = a11yPeriod },
        accent = accent,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            PeriodComparisonContent(
                accent = accent,
                comparison = comparison,
                stats = stats,
                period = period,
            )
        }
    }
}

/**
 * A compact tile with the value above its label, each ellipsized after two lines. Unlike most
 * functions here, it builds on the caller's modifier, so size and weight come from the caller.
 */
@Composable
fun StatTile(
    label: String,
    value: String,
    modifier: Modifier
) {
    val colors = MaterialTheme.colorScheme

    Box(
        modifier = modifier
            .background(colors.surfaceVariant.copy(alpha = 0.28f), shape = RoundedCornerShape(16.dp))
            .padding(horizontal = 12.dp, vertical = 10.dp)
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(
                text = value,
                color = colors.onSurface,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.titleSmall,
            )
            Text(
                text = label,
                color = colors.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

/**
 * Draws a radar polygon with one vertex per value, plus axis labels taken from axes. The two lists
 * are indexed separately, so labels match vertices only when they have the same length and order.
 */
@Composable
fun AxisRadar(
    axes: ArrayList<String>,
    values: ArrayList<Float>,
    modifier: Modifier,
    maxValue: Float? = null,
) {
    val colors = MaterialTheme.colorScheme

    val accent = colors.tertiary

    val revealed = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        revealed.value = true
    }
    val visibleValues = animateFloatAsState(
        targetValue = if (revealed.value) 1f else 0f,
        animationSpec = tween(durationMillis = 750, easing = FastOutSlowInEasing),
        label = "radarReveal",
    )

    // The number of spokes comes from values. Axis labels use the same count for their angles,
    // even when axes has a different length.
    val n = values.size

    // Uses the explicit maximum if given, otherwise the largest value, either one floored at 1; an
    // empty list falls back to 1.
    val computedMaxValue =
        maxValue?.coerceAtLeast(1f) ?: values.maxOrNull()?.coerceAtLeast(1f) ?: 1f

    // Values [2, 5, 10] with no maxValue become [0.2, 0.5, 1.0]; with maxValue 20 they become
    // [0.1, 0.25, 0.5]. Anything above the maximum is clipped to the outer edge.
    val normalized = values.map { (it / computedMaxValue).coerceIn(0f, 1f) }

    val chartSize = 292.dp
    // The polygon radius is 82 dp, while labels sit 122 dp from the centre in 84 dp wide boxes, so
    // the text stays outside the outermost ring.
    val radiusDp = 122f
    val sidePad = 82.dp

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(chartSize),
        contentAlignment = Alignment.Center,
    ) {
        Canvas(
            modifier = Modifier.size(chartSize)
        ) {
            val center = Offset(size.width / 2f, size.height / 2f)
            val radius = sidePad.toPx()
            // The full circle divided evenly among the spokes; for six axes each step is 60
            // degrees.
            val angleStep = 2.0 * PI / n

            // The rings at 35, 60 and 85 percent are drawn before the size check, so the empty
            // grid still appears when there are too few axes to plot.
            listOf(0.35f, 0.60f, 0.85f).forEach { rr ->
                drawCircle(
                    color = colors.surfaceVariant,
                    radius = radius * rr,
                    center = center,
                    style = Stroke(width = 1.dp.toPx())
                )
            }

            // Fewer than three points cannot form a polygon, and this return also keeps
            // normalized[0] from being read on an empty list.
            if (n < 3) return@Canvas

            for (i in 0 until n) {
                drawLine(
                    color = colors.surfaceVariant,
                    start = center,
                    end = polarOffset(angleStep, center, i, radius),
                    strokeWidth = 1.dp.toPx(),
                )
            }

            // Each vertex is its normalized value times the radius, scaled by the reveal fraction,
            // so the shape grows out from the centre over 750 ms.
            val polygon = Path().apply {
                val start = polarOffset(angleStep, center, 0, radius * normalized[0] * visibleValues.value)
                moveTo(start.x, start.y)
                for (i in 1 until n) {
                    val point = polarOffset(angleStep, center, i, radius * normalized[i] * visibleValues.value)
                    lineTo(point.x, point.y)
                }
                close()
            }

            // The translucent fill is drawn first and the solid outline second, so the outline
            // stays visible on top.
            drawPath(
                path = polygon,
                color = accent.copy(alpha = 0.20f),
            )
            drawPath(
                path = polygon,
                color = accent,
                style = Stroke(
                    width = 2.dp.toPx(),
                    cap = StrokeCap.Round,
                    join = StrokeJoin.Round
                ),
            )
        }

        // The label angle repeats the polarOffset formula, so label i lines up with spoke i,
        // starting at the top and going clockwise.
        axes.forEachIndexed { i, lab ->
            val ang = 2.0 * PI / n * i - PI / 2.0
            val dx = (cos(ang) * radiusDp).toFloat()
            val dy = (sin(ang) * radiusDp).toFloat()
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .offset(x = dx.dp, y = dy.dp)
                    .width(84.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = lab,
                    color = colors.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
}

/**
 * Converts a spoke index and radius into a canvas point. Subtracting π/2 puts index 0 straight up.
 * Canvas y grows downward, so increasing indices run clockwise. For four spokes, index 1 at radius
 * 100 lands 100 px to the right of the centre.
 */
fun polarOffset(
    angleStep: Double,
    center: Offset,
    index: Int,
    radius: Float,
): Offset {
    val ang = index * angleStep + -PI / 2.0
    return center + Offset(
        (cos(ang) * radius).toFloat(),
        (sin(ang) * radius).toFloat(),
    )
}

/**
 * Builds one radar axis per ReaderProfileDimension in declaration order. The labels and scores are
 * parallel lists, so each label stays beside its score.
 */
@Composable
fun ReaderProfileCard(
    profile: ReaderProfileStats,
    modifier: Modifier,
) {
    val dimensions = ReaderProfileDimension.values().toList()
    val labels = dimensions.map { it.label() }
    val values = dimensions.map { profile.scoreFor(it) }

    val a11yText = stringResource(R.string.stats34_a11y_reader_profile_chart, profile.overallScore)

    PremiumCard(
        modifier = Modifier.semantics { contentDescription = a11yText },
        accent = MaterialTheme.colorScheme.tertiary,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            ReaderProfileContent(
                profile = profile,
                labels = labels,
                values = values,
            )
        }
    }
}

/**
 * A ring filled in proportion to the current streak against the best streak, with the current day
 * count in the middle.
 */
@Composable
fun StreakRing(
    currentStreakDays: Int,
    bestStreakDays: Int,
    modifier: Modifier,
) {
    val colors = MaterialTheme.colorScheme

    // Raising the best streak to at least the current one keeps the fraction at or below 1. With a
    // current streak of 7 and a best of 3, the ring shows full.
    val effectiveBest = if (bestStreakDays < currentStreakDays) currentStreakDays else bestStreakDays

    // A current streak of 5 and a best of 20 gives 0.25, a 90 degree sweep. Flooring the divisor
    // at 1 handles a best of 0, and the clamp turns a negative streak into an empty ring.
    val target = (currentStreakDays.toFloat() / effectiveBest.coerceAtLeast(1).toFloat()).coerceIn(0f, 1f)

    val revealed = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        revealed.value = true
    }
    val animated = animateFloatAsState(
        targetValue = if (revealed.value) target else 0f,
        animationSpec = tween(durationMillis = 850, easing = FastOutSlowInEasing),
        label = "streakRing",
    )

    Box(
        modifier = Modifier.size(96.dp),
        contentAlignment = Alignment.Center,
    ) {
        Canvas(modifier = Modifier.size(96.dp)) {
            val strokeWidth = 8.dp.toPx()
            val inset = strokeWidth / 2f
            // The arc is inset by half the stroke width on every side, so the 8 dp stroke stays
            // inside the 96 dp box instead of being cut off at the edges.
            val arcSize = Size(size.width - strokeWidth, size.height - strokeWidth)
            drawArc(
                color = colors.surfaceVariant,
                startAngle = -90f,
                sweepAngle = 360f,
                useCenter = false,
                topLeft = Offset(inset, inset),
                size = arcSize,
                style = Stroke(width = strokeWidth, cap = StrokeCap.Round),
            )
            // Both arcs start at -90 degrees, which is 12 o'clock. The progress arc is drawn over
            // the full track and sweeps clockwise as the animation runs.
            drawArc(
                color = colors.primary,
                startAngle = -90f,
                sweepAngle = 360f * animated.value,
                useCenter = false,
                topLeft = Offset(inset, inset),
                size = arcSize,
                style = Stroke(width = strokeWidth, cap = StrokeCap.Round),
            )
        }
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = currentStreakDays.toString(),
                color = colors.onSurface,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineSmall,
            )
            Text(
                text = stringResource(R.string.stats3_combo_streak_label),
                color = colors.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

/**
 * Despite its name, it plots values as points joined by a line over a baseline, with month labels
 * beneath. Labels line up with points only when months and values have the same length.
 */
@Composable
fun BarChartCard(
    months: List<MonthlyActivityStats>,
    values: ArrayList<Int>,
    modifier: Modifier
) {
    val colors = MaterialTheme.colorScheme

    val accent = colors.secondary

    val revealed = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        revealed.value = true
    }
    val reveal = animateFloatAsState(
        targetValue = if (revealed.value) 1f else 0f,
        animationSpec = tween(durationMillis = 900, easing = FastOutSlowInEasing),
        label = "trendReveal",
    )

    // The chart is scaled to the largest value, floored at 1 so that an all-zero series draws flat
    // along the baseline without dividing by zero.
    val maxValue = values.maxOrNull()?.coerceAtLeast(1) ?: 1

    Column(modifier = Modifier.fillMaxWidth()) {
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(142.dp)
        ) {
            if (values.isEmpty()) return@Canvas
            // Each value gets an equal horizontal slot and is plotted at its centre; five values
            // across 500 px sit at x = 50, 150, 250, 350 and 450.
            val step = size.width / values.size
            val baseline = size.height
            drawLine(
                color = colors.surfaceVariant,
                start = Offset(0f, baseline),
                end = Offset(size.width, baseline),
                strokeWidth = 1.dp.toPx(),
            )
            val line = Path()
            values.forEachIndexed { i, value ->
                val x = step * (i + 0.5f)
                // A value of 50 against a maximum of 100 sits halfway up once the reveal reaches
                // 1. During the animation every point rises from the baseline together.
                val y = baseline - baseline * (value.toFloat() / maxValue) * reveal.value
                // The first point starts the path and each later one extends it, so the line joins
                // the points in list order.
                if (i == 0) line.moveTo(x, y) else line.lineTo(x, y)
                drawCircle(color = accent, radius = 3.dp.toPx(), center = Offset(x, y))
            }
            drawPath(
                path = line,
                color = accent,
                style = Stroke(
                    width = 2.5.dp.toPx(),
                    cap = StrokeCap.Round,
                    join = StrokeJoin.Round
                ),
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // For 12 months, labels appear at indices 0, 2, 4, 6, 8, 10 and 11; with eight or
            // fewer months, all of them are shown.
            months.forEachIndexed { idx, item ->
                // With many months only every other label is shown, the last one always
                val monthShort = if (months.size <= 8 || idx % 2 == 0 || idx == months.size - 1) {
                    YearMonthLabel(item.month)
                } else {
                    ""
                }
                // Hidden labels still render as empty weighted Text, so each month keeps an
                // equal-width column that lines up with the point slots above.
                Text(
                    text = monthShort,
                    color = colors.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    style = MaterialTheme.typography.labelSmall,
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}

/**
 * Sorts months by their month key and pulls out the chosen metric, so the chart content gets
 * months and values in the same order and of the same length.
 */
@Composable
fun PremiumBarChart(
    month: List<MonthlyActivityStats>,
    metric: StatisticsActivityMetric,
    modifier: Modifier
) {
    val sortedMonths = month.sortedBy { it.month }
    // The when covers all three metric constants with no else branch, so adding a constant to
    // StatisticsActivityMetric stops this from compiling until it is handled here.
    val values = sortedMonths.map { f ->
        when (metric) {
            StatisticsActivityMetric.PAGES -> f.pagesRead
            StatisticsActivityMetric.MINUTES -> f.readingMinutes
            StatisticsActivityMetric.SESSIONS -> f.sessions
        }
    }

    val a11yText = stringResource(R.string.stats34_a11y_trend, sortedMonths.size)

    PremiumCard(
        modifier = Modifier.semantics { contentDescription = a11yText },
        accent = MaterialTheme.colorScheme.secondary,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            MetricChartContent(
                metric = metric,
                months = sortedMonths,
                values = values,
            )
        }
    }
}

/**
 * Returns the whole-percent change from previous to current, clamped to the range -999 to 999.
 */
fun percentChange(current: Int, previous: Int): Int {
    // When neither period has positive activity, no change is reported.
    if (previous <= 0 && current <= 0) return 0
    // Growth from zero or less has no finite percentage, so any positive current value against a
    // previous value of zero or less reports 100.
    if (previous <= 0) return 100
    // 150 against 120 gives 25, 0 against 10 gives -100, 5 against 1 gives 400, and 50 against 4
    // would be 1150, so it is clamped to 999.
    return (((current - previous).toFloat() / previous.toFloat()) * 100f).roundToInt().coerceIn(-999, 999)
}

@Composable
fun formatMinutes(minutes: Int): String {
    // Negative durations are shown as zero minutes.
    val safe = minutes.coerceAtLeast(0)
    val hours = safe / 60
    val mins = safe % 60

    // 135 minutes uses the hours-and-minutes string with 2 and 15, 120 uses the hours-only string
    // with 2, and 45 or 0 uses the minutes string.
    return if (hours > 0 && mins > 0) {
        stringResource(R.string.stats3_hours_minutes_compact, hours, mins)
    } else if (hours > 0) {
        stringResource(R.string.stats3_hours_compact, hours)
    } else {
        stringResource(R.string.stats3_minutes_compact, mins)
    }
}

/**
 * Maps each profile dimension to its localized axis label. The when has no else branch, so a new
 * dimension must be added here before the code compiles.
 */
@Composable
fun ReaderProfileDimension.label(): String =
    when (this) {
        ReaderProfileDimension.REGULARITY -> stringResource(R.string.stats3_reader_profile_regularity)
        ReaderProfileDimension.VOLUME -> stringResource(R.string.stats3_reader_profile_volume)
        ReaderProfileDimension.SESSION_DEPTH -> stringResource(R.string.stats3_reader_profile_session_depth)
        ReaderProfileDimension.GENRE_DIVERSITY -> stringResource(R.string.stats3_reader_profile_genres)
        ReaderProfileDimension.AUTHOR_DIVERSITY -> stringResource(R.string.stats3_reader_profile_authors)
        ReaderProfileDimension.FORMAT_FLEXIBILITY -> stringResource(R.string.stats3_reader_profile_formats)
    }
