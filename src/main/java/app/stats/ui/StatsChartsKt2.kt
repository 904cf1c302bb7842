/*
 * Builds the statistics screen's chart cards in Jetpack Compose. monthlyChart and weekdayChart
 * turn activity records into PremiumChartBar lists (label, value, caption) for the chosen metric
 * and pass them to chartCard, which draws a header and hands the bars to labelRow for a Canvas bar
 * chart with labels underneath. metricCard wraps stackedBarChart, which draws slices as coloured
 * arcs around a ring and lists each slice through statTile with its share as a percentage. The
 * small helpers turn minutes, weekdays, months and metrics into localized strings, so they are
 * composable too.
 */
package app.stats.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material.icons.filled.DonutLarge
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.stats.MonthlyActivityStats
import com.zalnelor.fireflybookdiary.data.stats.StatisticsActivityMetric
import com.zalnelor.fireflybookdiary.data.stats.WeekdayActivityStats
import java.time.DayOfWeek

/**
 * Draws an icon and title header, the bar chart, and then the tallest bar's caption. A non-null
 * iconRes wins over icon, and because iconRes has no default, every caller must pass it, even as
 * null. description defaults to title and becomes the card's content description. For an empty
 * list, maxByOrNull returns null, so the card shows no caption line.
 */
@Composable
internal fun chartCard(
    title: String,
    subtitle: String,
    items: ArrayList<PremiumChartBar>,
    icon: ImageVector = Icons.Filled.BarChart,
    @DrawableRes iconRes: Int?,
    description: String = title,
    modifier: Modifier = Modifier,
) {
    // The first bar with the highest value; its caption is shown under the chart.
    val maxBar = items.maxByOrNull { it.value }
    // The semantics block is chained onto the caller's modifier, so whatever the caller set up
    // comes first and the description is added after it.
    StatsCard(
        modifier.semantics(mergeDescendants = false) { contentDescription = description },
        MaterialTheme.colorScheme.secondary,
    ) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Both icon branches pass a null content description, so the card-level
                // description is the only spoken text for the header graphic.
                if (iconRes != null) {
                    Icon(painter = painterResource(iconRes), contentDescription = null)
                } else {
                    Icon(imageVector = icon, contentDescription = null)
                }
                Column {
                    Text(text = title, style = MaterialTheme.typography.titleMedium)
                    Text(
                        text = subtitle,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            // The bars are drawn in the card's padded Column, so they share its 12dp spacing with
            // the header and caption.
            labelRow(items)
            if (maxBar != null) {
                Text(text = maxBar.caption, style = MaterialTheme.typography.labelMedium)
            }
        }
    }
}

/**
 * Emits a Canvas and then a Row without a container of its own, so both are laid out by the
 * caller's Column. Each label takes weight 1f in a full-width row, giving every label the same
 * width as one bar slot on the Canvas, so labels sit under their bars.
 */
@Composable
internal fun labelRow(bars: ArrayList<PremiumChartBar>, modifier: Modifier = Modifier) {
    val colors = MaterialTheme.colorScheme
    // The largest value is never below 1, so the division further down cannot be by zero. With
    // values [0, 0], or an empty list, maxValue is 1 and every bar has zero height.
    val maxValue = (bars.maxOfOrNull { it.value } ?: 1).coerceAtLeast(1)
    Canvas(modifier = modifier.fillMaxWidth().height(156.dp)) {
        // Stops before the slot width is computed, because dividing by zero bars would give an
        // infinite width.
        if (bars.isEmpty()) return@Canvas
        // Every bar gets an equal slot and fills 60% of it, centred. With a 700px canvas and 7
        // bars, a slot is 100px, a bar is 60px, and the bar at index 3 starts at x = 300 + 20 =
        // 320.
        val slotWidth = size.width / bars.size
        val barWidth = slotWidth * 0.6f
        bars.forEachIndexed { index, bar ->
            val barHeight = size.height * bar.value.coerceAtLeast(0) / maxValue
            drawRoundRect(
                color = colors.primary,
                topLeft = Offset(index * slotWidth + (slotWidth - barWidth) / 2f, size.height - barHeight),
                size = Size(barWidth, barHeight),
                cornerRadius = CornerRadius(4.dp.toPx()),
            )
        }
    }
    // Labels are matched to bars by index alone, so the two loops must walk the same list in the
    // same order.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        bars.forEachIndexed { index, bar ->
            // With more than eight bars only every other label is shown; the last one always is.
            val label = if (bars.size > 8 && index % 2 != 0 && index != bars.size - 1) "" else bar.label
            // Hidden labels still emit a Text holding an empty string, so they keep their weighted
            // slot and the remaining labels stay aligned under their bars.
            Text(
                text = label,
                modifier = Modifier.weight(1f),
                color = colors.onSurfaceVariant,
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

/**
 * Draws a ring of arcs with the title in its centre, then one legend row per segment. Segment i
 * takes palette[i % 6] in both the ring and the legend, so the colours match, and a seventh
 * segment reuses the first colour.
 */
@Composable
internal fun stackedBarChart(segments: List<PremiumChartSlice>, title: String, modifier: Modifier = Modifier) {
    val colors = MaterialTheme.colorScheme
    val palette = with(MaterialTheme.colorScheme) {
        listOf(primary, tertiary, secondary, primaryContainer, tertiaryContainer, secondaryContainer)
    }
    // Negative values count as zero, and the total is never below 1. If every segment is zero,
    // each sweep is 0 and only the grey track circle shows.
    val total = segments.sumOf { it.value.coerceAtLeast(0) }.coerceAtLeast(1)
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(modifier = Modifier.size(148.dp), contentAlignment = Alignment.Center) {
            Canvas(modifier = Modifier.size(148.dp)) {
                val strokeWidth = 20.dp.toPx()
                // The radius leaves half a stroke width inside the canvas edge, so the track
                // circle's full stroke stays within the 148dp square.
                drawCircle(
                    color = colors.surfaceVariant,
                    radius = (size.minDimension - strokeWidth) / 2f,
                    style = Stroke(strokeWidth),
                )
                // In Compose, an angle of 0 points to 3 o'clock and angles grow clockwise, so -90
                // starts the first arc at 12 o'clock.
                var startAngle = -90f
                segments.forEachIndexed { index, segment ->
                    val sweep = segment.value.coerceAtLeast(0) * 360f / total
                    drawArc(
                        color = palette[index % palette.size],
                        startAngle = startAngle,
                        sweepAngle = sweep,
                        useCenter = false,
                        topLeft = Offset(strokeWidth / 2f, strokeWidth / 2f),
                        size = Size(size.width - strokeWidth, size.height - strokeWidth),
                        style = Stroke(strokeWidth),
                    )
                    startAngle += sweep
                }
            }
            // The centre title is kept to one line with an ellipsis, so a long label cannot spill
            // outside the 148dp ring.
            Text(
                text = title,
                color = colors.onSurface,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.headlineSmall,
            )
        }
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            segments.forEachIndexed { index, segment ->
                val percent = (segment.value.coerceAtLeast(0) * 100f / total).toInt().coerceIn(0, 100)
                statTile(palette[index % palette.size], segment.label, segment.caption, percent)
            }
        }
    }
}

/**
 * Uses the same header layout as chartCard, but with the primary colour and the title as its
 * content description, and puts the ring chart with centerLabel below the header.
 */
@Composable
internal fun metricCard(
    title: String,
    subtitle: String,
    segments: ArrayList<PremiumChartSlice>,
    centerLabel: String,
    icon: ImageVector = Icons.Filled.DonutLarge,
    @DrawableRes iconRes: Int?,
    modifier: Modifier = Modifier,
) {
    StatsCard(
        modifier.semantics(mergeDescendants = false) { contentDescription = title },
        MaterialTheme.colorScheme.primary,
    ) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                if (iconRes != null) {
                    Icon(painter = painterResource(iconRes), contentDescription = null)
                } else {
                    Icon(imageVector = icon, contentDescription = null)
                }
                Column {
                    Text(text = title, style = MaterialTheme.typography.titleMedium)
                    Text(
                        text = subtitle,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            stackedBarChart(segments, centerLabel)
        }
    }
}

/**
 * One legend row: a 10dp dot in the slice colour, then the label and caption stacked in the space
 * left over, then the percentage at the end. Label and caption each keep to one line with an
 * ellipsis.
 */
@Composable
internal fun statTile(color: Color, label: String, caption: String, percent: Int, modifier: Modifier = Modifier) {
    // The fallback text is read every time but used only when the label is blank or empty.
    val empty = stringResource(R.string.stats3_not_specified)
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(modifier = Modifier.size(10.dp).clip(CircleShape).background(color))
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(1.dp)) {
            val titleText = if (label.isBlank()) empty else label
            Text(
                text = titleText,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall,
            )
            Text(
                text = caption,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        // The percentage is formatted by a string resource, so the percent sign and its position
        // come from the resource, not from code.
        val captionText = stringResource(R.string.stats_percent_value, percent)
        Text(
            text = captionText,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

/**
 * Makes one bar per record, in the order the list gives. Months missing from the data are not
 * filled in, and a month number outside 1 to 12 gets monthAbbrev's fallback label. Only the
 * selected metric feeds both the bar value and its caption.
 */
@Composable
internal fun monthlyChart(data: List<MonthlyActivityStats>, metric: StatisticsActivityMetric, modifier: Modifier = Modifier) {
    val values = data.mapTo(ArrayList(data.size)) { stats ->
        val label = monthAbbrev(stats.month)
        val value = when (metric) {
            StatisticsActivityMetric.PAGES -> stats.pagesRead
            StatisticsActivityMetric.MINUTES -> stats.readingMinutes
            StatisticsActivityMetric.SESSIONS -> stats.sessions
        }
        // Minute captions go through formatMinutes, so 135 minutes reads as hours and minutes,
        // while page and session counts are passed as raw integers.
        val caption = when (metric) {
            StatisticsActivityMetric.PAGES ->
                stringResource(R.string.stats3_caption_pages, monthAbbrev(stats.month), stats.pagesRead)
            StatisticsActivityMetric.MINUTES ->
                stringResource(R.string.stats3_caption_minutes, monthAbbrev(stats.month), formatMinutes(stats.readingMinutes))
            StatisticsActivityMetric.SESSIONS ->
                stringResource(R.string.stats3_caption_sessions, monthAbbrev(stats.month), stats.sessions)
        }
        PremiumChartBar(label, value, caption)
    }
    val metricLabel = metricName(metric)
    val title = stringResource(R.string.stats3_monthly_chart_title)
    val subtitle = stringResource(R.string.stats3_monthly_chart_subtitle, metricLabel)
    val description = stringResource(R.string.stats34_a11y_monthly_chart, metricLabel)
    chartCard(
        title = title,
        subtitle = subtitle,
        items = values,
        iconRes = R.drawable.ic_firefly_today_pages,
        description = description,
        modifier = modifier,
    )
}

/**
 * Always makes seven bars, Monday through Sunday, whatever order or gaps the data has. A day with
 * no record gets the value 0 and the no-reading caption.
 */
@Composable
internal fun weekdayChart(data: List<WeekdayActivityStats>, metric: StatisticsActivityMetric, modifier: Modifier = Modifier) {
    val noReadingValue = stringResource(R.string.stats3_no_reading_yet)
    // If two records share a day, associateBy keeps the last one, and the earlier one is not
    // drawn.
    val byDay = data.associateBy { it.dayOfWeek }
    // DayOfWeek.values() starts at MONDAY, and that fixes the left-to-right order of the bars.
    val days = DayOfWeek.values()
    val values = days.mapTo(ArrayList(days.size)) { day ->
        val stats = byDay[day]
        val label = when (day) {
            DayOfWeek.MONDAY -> stringResource(R.string.stats3_weekday_mon_short)
            DayOfWeek.TUESDAY -> stringResource(R.string.stats3_weekday_tue_short)
            DayOfWeek.WEDNESDAY -> stringResource(R.string.stats3_weekday_wed_short)
            DayOfWeek.THURSDAY -> stringResource(R.string.stats3_weekday_thu_short)
            DayOfWeek.FRIDAY -> stringResource(R.string.stats3_weekday_fri_short)
            DayOfWeek.SATURDAY -> stringResource(R.string.stats3_weekday_sat_short)
            DayOfWeek.SUNDAY -> stringResource(R.string.stats3_weekday_sun_short)
        }
        val value = if (stats != null) {
            when (metric) {
                StatisticsActivityMetric.PAGES -> stats.pagesRead
                StatisticsActivityMetric.MINUTES -> stats.readingMinutes
                StatisticsActivityMetric.SESSIONS -> stats.sessions
            }
        } else {
            0
        }
        // A null stats makes the whole let block null, so the elvis operator supplies the
        // no-reading caption. Bar captions use full day names, while bar labels use short ones.
        val caption = stats?.let {
            when (metric) {
                StatisticsActivityMetric.PAGES ->
                    stringResource(R.string.stats3_caption_pages, dayName(it.dayOfWeek), it.pagesRead)
                StatisticsActivityMetric.MINUTES ->
                    stringResource(R.string.stats3_caption_minutes, dayName(it.dayOfWeek), formatMinutes(it.readingMinutes))
                StatisticsActivityMetric.SESSIONS ->
                    stringResource(R.string.stats3_caption_sessions, dayName(it.dayOfWeek), it.sessions)
            }
        } ?: noReadingValue
        PremiumChartBar(label, value, caption)
    }
    val metricLabel = metricName(metric)
    val title = stringResource(R.string.stats3_weekday_chart_title)
    val subtitle = stringResource(R.string.stats3_weekday_chart_subtitle, metricLabel)
    val description = stringResource(R.string.stats34_a11y_weekday_chart, metricLabel)
    chartCard(
        title = title,
        subtitle = subtitle,
        items = values,
        iconRes = R.drawable.ic_firefly_nav_calendar,
        description = description,
        modifier = modifier,
    )
}

/**
 * Negative input is treated as zero. 135 becomes 2 hours and 15 minutes in the hours-and-minutes
 * form, 120 becomes 2 in the hours-only form, and both 45 and 0 fall to the minutes-only form.
 */
@Composable
internal fun formatMinutes(minutes: Int): String {
    val safeMin = minutes.coerceAtLeast(0)
    val h = safeMin / 60
    val m = safeMin % 60
    return when {
        (h > 0 && m > 0) -> {
            stringResource(R.string.stats3_hours_minutes_compact, h, m)
        }
        (h > 0) -> {
            stringResource(R.string.stats3_hours_compact, h)
        }
        else -> {
            stringResource(R.string.stats3_minutes_compact, m)
        }
    }
}

/**
 * Returns the full localized weekday name, which weekdayChart uses in captions instead of the
 * short bar labels.
 */
@Composable
internal fun dayName(day: DayOfWeek): String {
    return when (day) {
        DayOfWeek.MONDAY -> {
            stringResource(R.string.stats3_weekday_mon_full)
        }
        DayOfWeek.TUESDAY -> {
            stringResource(R.string.stats3_weekday_tue_full)
        }
        DayOfWeek.WEDNESDAY -> {
            stringResource(R.string.stats3_weekday_wed_full)
        }
        DayOfWeek.THURSDAY -> {
            stringResource(R.string.stats3_weekday_thu_full)
        }
        DayOfWeek.FRIDAY -> {
            stringResource(R.string.stats3_weekday_fri_full)
        }
        DayOfWeek.SATURDAY -> {
            stringResource(R.string.stats3_weekday_sat_full)
        }
        DayOfWeek.SUNDAY -> {
            stringResource(R.string.stats3_weekday_sun_full)
        }
    }
}

/**
 * Takes a month number from 1 to 12 and returns its short localized name. Any other number returns
 * the fixed fallback string instead of throwing.
 */
@Composable
internal fun monthAbbrev(month: Int): String {
    return when (month) {
        1 -> {
            stringResource(R.string.stats3_month_jan_short)
        }
        2 -> {
            stringResource(R.string.stats3_month_feb_short)
        }
        3 -> {
            stringResource(R.string.stats3_month_mar_short)
        }
        4 -> {
            stringResource(R.string.stats3_month_apr_short)
        }
        5 -> {
            stringResource(R.string.stats3_month_may_short)
        }
        6 -> {
            stringResource(R.string.stats3_month_jun_short)
        }
        7 -> {
            stringResource(R.string.stats3_month_jul_short)
        }
        8 -> {
            stringResource(R.string.stats3_month_aug_short)
        }
        9 -> {
            stringResource(R.string.stats3_month_sep_short)
        }
        10 -> {
            stringResource(R.string.stats3_month_oct_short)
        }
        11 -> {
            stringResource(R.string.stats3_month_nov_short)
        }
        12 -> {
            stringResource(R.string.stats3_month_dec_short)
        }
        else -> {
            "\u2014"
        }
    }
}

/**
 * Returns the metric's localized name, which the chart subtitles and accessibility descriptions
 * take as a format argument.
 */
@Composable
internal fun metricName(metric: StatisticsActivityMetric): String {
    return when (metric) {
        StatisticsActivityMetric.PAGES -> {
            stringResource(R.string.stats3_metric_pages)
        }
        StatisticsActivityMetric.MINUTES -> {
            stringResource(R.string.stats3_metric_minutes)
        }
        StatisticsActivityMetric.SESSIONS -> {
            stringResource(R.string.stats3_metric_sessions)
        }
    }
}
