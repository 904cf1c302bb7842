/*
 * Compose building blocks for the monthly summary archive screen: a titled text block, month
 * cards, an empty-state card, the year entry, a count button, and the list that arranges them.
 * MonthlyList puts the caller's cardContent first, then the current year's entry, then one
 * clickable MonthTitle per archive item. No state is held here. Every tap goes straight to a
 * callback the caller supplies, and all colors and text styles come from the current
 * MaterialTheme.
 */
package app.summary

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Archive
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.summary.MonthlySummaryArchiveItem
import java.util.Locale

/**
 * Stacks a primary, extra-bold title over a small muted body, 2 dp apart. The caller's modifier
 * goes on the Column, so sizing and outer padding are decided outside.
 */
@Composable
internal fun SummaryTextBlock(
    title: String,
    body: String,
    modifier: Modifier,
    showPartialDataNote: Boolean = false,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Text(
            text = title,
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.ExtraBold,
            style = MaterialTheme.typography.titleMedium,
        )
        Text(text = body, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
        // The partial-data note is a third line in the tertiary color, added only when the flag is
        // set. With the default false the block is just title and body.
        if (showPartialDataNote) {
            Text(
                text = stringResource(R.string.monthly_summary_partial_data),
                color = MaterialTheme.colorScheme.tertiary,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

@Composable
internal fun MonthTitle(item: MonthlySummaryArchiveItem, onMonthClick: () -> Unit) {
    // The month name comes from the item's period as a YearMonth and is formatted with the full
    // stand-alone text style in the device's default locale.
    val locale = Locale.getDefault()
    // Only a lowercase first letter is title-cased, using the same locale. For example, "januar"
    // becomes "Januar", while an already capitalized name is kept as is.
    val month = item.period.asYearMonth().month
        .getDisplayName(java.time.format.TextStyle.FULL_STANDALONE, locale)
        .replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() }
    // The clickable modifier is on the card, so a tap anywhere on it, not only on the text, calls
    // onMonthClick.
    Card(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onMonthClick),
        shape = RoundedCornerShape(22.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.45f)),
    ) {
        Text(
            text = month,
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}

@Composable
internal fun EmptyState(padding: Modifier = Modifier) {
    // The Box reserves at least 240 dp of height and centers the card in it, so the no-data
    // message sits in the middle of that area.
    Box(
        modifier = padding.fillMaxWidth().heightIn(min = 240.dp),
        contentAlignment = Alignment.Center,
    ) {
        Card(
            modifier = padding.fillMaxWidth().padding(20.dp),
            shape = RoundedCornerShape(24.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        ) {
            Text(
                text = stringResource(R.string.monthly_summary_no_data),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * The archive's entry of the year's summary (ResultDialogContent's archive row): archive icon, the
 * year and what opening does, and the open arrow; a tap opens the year.
 */
@Composable
internal fun YearArchiveEntry(year: Int, onOpenYear: (Int) -> Unit) {
    // The click lambda captures year, so onOpenYear receives the same year that the title shows.
    Card(
        modifier = Modifier.fillMaxWidth().clickable { onOpenYear(year) },
        shape = RoundedCornerShape(22.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.45f)),
    ) {
        Row(Modifier.padding(18.dp), horizontalArrangement = Arrangement.spacedBy(14.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.Archive, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
            // weight(1f) gives the text column all the width left after the two icons, which keeps
            // the arrow at the trailing edge.
            Column(Modifier.weight(1f)) {
                Text(stringResource(R.string.yearly_summary_archive_entry_title, year), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
                Text(stringResource(R.string.yearly_summary_archive_entry_body), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
            }
            // The archive icon has a null description and is skipped by accessibility services.
            // Only this arrow carries a spoken label.
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = stringResource(R.string.yearly_summary_open_action))
        }
    }
}

/**
 * onOpenYear defaults to a no-op, so a caller that omits it gets a year entry that does nothing
 * when tapped.
 */
@Composable
internal fun MonthlyList(
    items: List<MonthlySummaryArchiveItem>,
    currentYear: Int,
    onMonthClick: (MonthlySummaryArchiveItem) -> Unit,
    cardContent: @Composable () -> Unit,
    onBack: () -> Unit,
    onOpenYear: (Int) -> Unit = {},
) {
    // Window insets are zeroed, so the Scaffold adds no system-bar padding itself. innerPadding
    // then only accounts for the back-button top bar.
    Scaffold(
        topBar = {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(innerPadding),
        ) {
            // cardContent is a single lazy item and always comes first, above the year entry.
            item { cardContent() }
            // The current year's summary comes before the months.
            item { YearArchiveEntry(currentYear, onOpenYear) }
            // Each archive item becomes one MonthTitle whose click lambda closes over that item,
            // so onMonthClick receives the tapped month. With an empty list, only the card content
            // and the year entry appear.
            items(items) { item ->
                MonthTitle(item = item, onMonthClick = { onMonthClick(item) })
            }
        }
    }
}

@Composable
internal fun CountButton(
    count: Int,
    onClick: () -> Unit,
) {
    // Shows the count as plain digits (12 shows as "12") on a tinted card, and the whole card
    // calls onClick.
    Card(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick),
        shape = RoundedCornerShape(24.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.55f),
        ),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary.copy(alpha = 0.24f)),
    ) {
        Text(
            text = count.toString(),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}
