/*
 * Holds top-level composable lambdas that render small pieces of the app's screens: library import
 * previews, view and grid options, badges, awards, finished-book rewards, stats, monthly
 * summaries, timeline controls, tags, quotes, ratings, shelves, recommendations and a motivation
 * card. Every lambda has a layout scope as its receiver and takes two arguments, so the caller
 * must invoke it from inside a matching Row, Column, lazy list item, FlowRow or segmented button
 * row. The receiver scope is what makes modifiers such as weight and align usable in these bodies.
 * The lambdas keep no state of their own: data comes in as plain values, State, MutableState or
 * SnapshotStateMap, and user actions go back through callbacks or writes to those holders. The
 * file-level opt-in covers the experimental layout and Material 3 APIs used below.
 */
@file:OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class)

package app.firefly.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material3.AssistChip
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookRecommendation
import com.zalnelor.fireflybookdiary.data.CompletionDatePrecision
import com.zalnelor.fireflybookdiary.data.FireflyGridSize
import com.zalnelor.fireflybookdiary.data.FireflyGridStyle
import com.zalnelor.fireflybookdiary.data.FireflyViewMode
import com.zalnelor.fireflybookdiary.data.ManualShelf
import com.zalnelor.fireflybookdiary.data.RecommendationReason
import com.zalnelor.fireflybookdiary.data.ServerBookRecommendation
import com.zalnelor.fireflybookdiary.data.UnlockedCard
import com.zalnelor.fireflybookdiary.data.cards.BookFinishRewardPayload
import com.zalnelor.fireflybookdiary.data.importer.ImportCatalogMatch
import com.zalnelor.fireflybookdiary.data.importer.LibraryCsvImporter
import com.zalnelor.fireflybookdiary.data.stats.GenreStats
import com.zalnelor.fireflybookdiary.data.summary.MonthlySummaryArchiveItem
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryDataAvailability
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryLifecycle
import com.zalnelor.fireflybookdiary.network.AwardsSeasonDto
import java.util.Locale

/**
 * Places a 20dp icon, an 8dp gap and the label in the caller's row. The icon has a null content
 * description, so the label text is the only thing announced for accessibility.
 */
internal val renderIconLabel: @Composable RowScope.(ImageVector, String) -> Unit = { icon, label ->
    Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp))
    Spacer(Modifier.width(8.dp))
    Text(label)
}

/**
 * Draws the heading of the import preview list. Only the size of shown is read, never its
 * elements, so its element type does not matter here.
 */
internal val renderImportPreview: @Composable LazyItemScope.(
    LibraryCsvImporter.ImportPreview,
    List<*>,
) -> Unit = { preview, shown ->
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(
            stringResource(R.string.import_library_books_preview_title),
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.titleMedium,
        )
        // Only part of the candidates is listed in the preview
        if (preview.candidates.size > shown.size) {
            // For example, 50 candidates with 20 shown produces this line filled with 20 and 50.
            // When the two sizes are equal the line is omitted.
            Text(
                stringResource(
                    R.string.import_library_preview_showing,
                    shown.size,
                    preview.candidates.size,
                ),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

/**
 * Describes one import candidate. Catalog match values take priority, and the values parsed from
 * the CSV candidate are used only when the match has none.
 */
internal val renderImportCandidate: @Composable RowScope.(
    ImportCatalogMatch,
    LibraryCsvImporter.ImportCandidate,
) -> Unit = { match, candidate ->
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(3.dp),
    ) {
        // The title is capped at two lines with an ellipsis, and the author below it at one, so
        // long values never push the rows below out of place.
        Text(
            match.canonicalTitle ?: candidate.title,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        Text(
            match.canonicalAuthor ?: candidate.author,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodySmall,
        )
        // Collects only the match fields that are present, in a fixed order, and joins them with "
        // · ". For example, a publisher, a year of 1999 and an ISBN-13 with no ISBN-10 give
        // "Publisher · 1999 · ISBN …". The year is converted with toInt before it is turned into
        // text.
        val meta = buildList {
            match.publisher?.let { add(it) }
            match.publicationYear?.let { add(it.toInt().toString()) }
            match.isbn13?.let { add("ISBN $it") }
            match.isbn10?.let { add("ISBN-10 $it") }
        }.joinToString(" · ")
        // When all four fields are null, the list is empty and joins to an empty string, so no
        // metadata line is drawn.
        if (meta.isNotBlank()) {
            Text(
                meta,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        // Always shown, even without metadata. It combines the label that matchMethodLabel gives
        // for the match method with the raw match score into one resource string.
        Text(
            stringResource(
                R.string.import_library_catalog_confidence_line,
                matchMethodLabel(match.method),
                match.score,
            ),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/**
 * Draws two options of equal width, because each has weight(1f). The selected flag is derived from
 * viewMode. A click reports the chosen mode rather than toggling, so the highlight moves only
 * after the caller feeds the new mode back in.
 */
internal val renderViewModeToggle: @Composable RowScope.(
    FireflyViewMode,
    (FireflyViewMode) -> Unit,
) -> Unit = { viewMode, onViewModeChange ->
    drawSelectableItem(
        selected = viewMode == FireflyViewMode.LIST,
        label = stringResource(R.string.library3_view_list),
        onClick = { onViewModeChange(FireflyViewMode.LIST) },
        modifier = Modifier.weight(1f),
        icon = LibraryOptionIcons.viewList,
    )
    drawSelectableItem(
        selected = viewMode == FireflyViewMode.GRID,
        label = stringResource(R.string.library3_view_grid),
        onClick = { onViewModeChange(FireflyViewMode.GRID) },
        modifier = Modifier.weight(1f),
        icon = LibraryOptionIcons.viewGrid,
    )
}

/**
 * Builds one button per FireflyGridSize entry, in declaration order. Both when expressions have no
 * else branch, so adding an entry to the enum will not compile until it gets a short label and a
 * description resource here.
 */
internal val renderGridSizeOptions: @Composable RowScope.(
    FireflyGridSize,
    (FireflyGridSize) -> Unit,
) -> Unit = { gridSize, onGridSizeChange ->
    FireflyGridSize.entries.forEach { size ->
        val label = when (size) {
            FireflyGridSize.SMALL -> "S"
            FireflyGridSize.MEDIUM -> "M"
            FireflyGridSize.LARGE -> "L"
        }
        // The visible label is just one letter. The longer localized text goes in as the
        // description, and the weight gives every size button the same width.
        drawTextButton(
            label = label,
            selected = gridSize == size,
            description = stringResource(
                when (size) {
                    FireflyGridSize.SMALL -> R.string.library3_grid_small
                    FireflyGridSize.MEDIUM -> R.string.library3_grid_medium
                    FireflyGridSize.LARGE -> R.string.library3_grid_large
                },
            ),
            onClick = { onGridSizeChange(size) },
            modifier = Modifier.weight(1f),
        )
    }
}

/**
 * Follows the same pattern as the view mode toggle: two equal-width options, with selection taken
 * from gridStyle and each click reporting its own style.
 */
internal val renderGridStyleOptions: @Composable RowScope.(
    FireflyGridStyle,
    (FireflyGridStyle) -> Unit,
) -> Unit = { gridStyle, onGridStyleChange ->
    drawSelectableItem(
        selected = gridStyle == FireflyGridStyle.DETAILED,
        label = stringResource(R.string.library3_grid_style_detailed),
        onClick = { onGridStyleChange(FireflyGridStyle.DETAILED) },
        modifier = Modifier.weight(1f),
        icon = LibraryOptionIcons.gridDetailed,
    )
    drawSelectableItem(
        selected = gridStyle == FireflyGridStyle.BOOKCASE,
        label = stringResource(R.string.library3_grid_style_bookcase),
        onClick = { onGridStyleChange(FireflyGridStyle.BOOKCASE) },
        modifier = Modifier.weight(1f),
        icon = LibraryOptionIcons.gridBookcase,
    )
}

/**
 * Reads badges.value during composition, so a new badge list recomposes the grid. The unlocked set
 * is passed through unchanged.
 */
internal val renderBadgeGrid: @Composable LazyItemScope.(
    Set<String>,
    State<List<BadgeDef>>,
) -> Unit = { unlocked, badges ->
    BadgeGrid(
        badges = badges.value,
        unlocked = unlocked,
        modifier = Modifier.padding(horizontal = 6.dp),
    )
}

/**
 * Shows only the number of donors, taken from the list size, not their names. The text color comes
 * from the colors parameter, while the typography still comes from MaterialTheme.
 */
internal val renderSupportDonors: @Composable RowScope.(
    ColorScheme,
    State<List<SupporterItem>>,
) -> Unit = { colors, donors ->
    Icon(Icons.Filled.Favorite, contentDescription = null, modifier = Modifier.size(18.dp))
    Spacer(Modifier.width(4.dp))
    Text(
        stringResource(R.string.support_show_all_donors, donors.value.size),
        color = colors.primary,
        style = MaterialTheme.typography.labelLarge,
    )
}

/**
 * A null description, or one that is empty or only whitespace, falls back to the default hero text
 * resource. All other arguments go to infoCard positionally, in the order written.
 */
internal val renderAwardsHero: @Composable LazyItemScope.(
    AwardsSeasonDto,
    String,
) -> Unit = { season, accentHex ->
    infoCard(
        season.title,
        season.description?.takeIf { it.isNotBlank() } ?: stringResource(R.string.awards_hero_description),
        null,
        accentHex,
        Icons.Filled.EmojiEvents,
        148,
        Int.MAX_VALUE,
        Int.MAX_VALUE,
    )
}

/**
 * The image argument is untyped and is handed to Coil's AsyncImage as its model. The reward title
 * doubles as the content description. The size is fixed at 190 by 275 dp with 26dp rounded
 * corners.
 */
internal val renderBookFinishReward: @Composable ColumnScope.(
    Any?,
    BookFinishRewardPayload,
) -> Unit = { image, reward ->
    AsyncImage(
        model = image,
        contentDescription = reward.title,
        modifier = Modifier
            .width(190.dp)
            .height(275.dp)
            .clip(RoundedCornerShape(26.dp)),
    )
}

/**
 * Renders a header, then one row per unlocked card, then a hint when there are several cards. An
 * empty list draws only the header.
 */
internal val renderBookFinishedCards: @Composable ColumnScope.(
    List<UnlockedCard>,
    Map<String, Color>,
) -> Unit = { cards, rarityColors ->
    Column(
        modifier = Modifier.padding(18.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("🃏", fontSize = 22.sp)
            Text(
                stringResource(R.string.book_finished_cards_title),
                color = Color(0xFF5D4037),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
        }

        // For each card, the color is looked up by the rarity string as given, and a fixed
        // fallback color is used when there is no entry.
        cards.forEach { card ->
            val rarityColor = rarityColors[card.rarity] ?: Color(0xFF9E9E9E)
            // The label match ignores case, so "epic" and "EPIC" both get the epic label. Any
            // other value, including an empty string, shows the common label.
            val rarityLabel = when (card.rarity.uppercase()) {
                "LEGENDARY" -> stringResource(R.string.cards_filter_legendary)
                "EPIC" -> stringResource(R.string.cards_filter_epic)
                "RARE" -> stringResource(R.string.cards_filter_rare)
                else -> stringResource(R.string.cards_filter_common)
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(Color.White.copy(alpha = 0.8f))
                    .padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The 52dp tile holds a 48dp image centered inside it, which leaves a 2dp tinted
                // border on every side.
                Box(
                    modifier = Modifier
                        .size(52.dp)
                        .background(rarityColor.copy(alpha = 0.15f), RoundedCornerShape(10.dp)),
                    contentAlignment = Alignment.Center,
                ) {
                    // A null, empty or whitespace-only URL skips loading entirely and shows the
                    // placeholder glyph.
                    if (!card.imageUrl.isNullOrBlank()) {
                        AsyncImage(
                            model = card.imageUrl,
                            contentDescription = null,
                            modifier = Modifier
                                .size(48.dp)
                                .clip(RoundedCornerShape(10.dp)),
                        )
                    } else {
                        Text("🃏", fontSize = 24.sp)
                    }
                }
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        card.name,
                        color = Color(0xFF3E2723),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    // The description is drawn only when it is present and not blank, and it is
                    // capped at two lines.
                    card.description?.takeIf { it.isNotBlank() }?.let {
                        Text(
                            it,
                            color = Color(0xFF795548),
                            maxLines = 2,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
                // The 999dp corner radius is larger than half the pill's height. Corner sizes are
                // clamped to half the shape, so the ends come out fully round.
                Box(
                    modifier = Modifier
                        .background(rarityColor.copy(alpha = 0.15f), RoundedCornerShape(999.dp))
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                ) {
                    Text(
                        rarityLabel,
                        color = rarityColor,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }

        // The hint needs at least two cards. A single card or an empty list skips it.
        if (cards.size > 1) {
            Text(
                stringResource(R.string.book_finished_cards_hint),
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFF795548),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * The header is always drawn, and only the body below it switches between the empty state and the
 * chart.
 */
internal val renderGenreRadar: @Composable ColumnScope.(
    List<Pair<GenreStats, Int>>,
    String,
) -> Unit = { genres, fallbackName ->
    StatsCardHeader(
        R.drawable.ic_firefly_favorite,
        stringResource(R.string.stats3_radar_title),
        stringResource(R.string.stats3_radar_subtitle),
        MaterialTheme.colorScheme.tertiary,
    )
    // The radar needs at least three axes
    if (genres.size < 3) {
        StatsEmptyState(stringResource(R.string.stats3_radar_empty))
    } else {
        // Labels and values are mapped from the same list, so they stay in the same order and have
        // equal length. A blank genre name is shown as fallbackName, and each count is converted
        // to Float for the chart.
        drawRadarChart(
            labels = genres.map { (genre, _) -> genre.name.ifBlank { fallbackName } },
            values = genres.map { (_, count) -> count.toFloat() },
        )
    }
}

/**
 * Shows one month of the summary archive: a title row with the month, year and lifecycle badge,
 * followed by three metric blocks of equal width.
 */
internal val renderMonthlySummary: @Composable ColumnScope.(
    MonthlySummaryArchiveItem,
    String,
) -> Unit = { item, monthName ->
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    "$monthName ${item.period.year}",
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.titleLarge,
                )
                // The when covers all three lifecycle states with no else branch, so adding a
                // state requires a badge string here.
                Text(
                    when (item.lifecycle) {
                        ReadingSummaryLifecycle.IN_PROGRESS -> stringResource(R.string.monthly_summary_in_progress_badge)
                        ReadingSummaryLifecycle.PREVIEW -> stringResource(R.string.monthly_summary_preview_badge)
                        ReadingSummaryLifecycle.FINAL -> stringResource(R.string.monthly_summary_final_badge)
                    },
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
            Icon(
                Icons.AutoMirrored.Filled.ArrowForward,
                contentDescription = stringResource(R.string.monthly_summary_archive_open_month),
            )
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            SummaryTextBlock(
                value = item.completedBooks.toString(),
                label = stringResource(R.string.monthly_summary_metric_books),
                modifier = Modifier.weight(1f),
            )
            // A null page count is shown as a dash. The partial flag is set only when availability
            // is PARTIAL, so any other availability renders the value as complete.
            SummaryTextBlock(
                value = item.pagesRead.value?.toString() ?: "—",
                label = stringResource(R.string.monthly_summary_metric_pages),
                modifier = Modifier.weight(1f),
                partial = item.pagesRead.availability == ReadingSummaryDataAvailability.PARTIAL,
            )
            // With integer minutes, 135 is split into 2 hours and 15 minutes before formatting. A
            // null value is shown as a dash, the same as for pages.
            SummaryTextBlock(
                value = item.readingMinutes.value?.let { minutes ->
                    // Hours and remaining minutes
                    stringResource(R.string.monthly_summary_time_value, minutes / 60, minutes % 60)
                } ?: "—",
                label = stringResource(R.string.monthly_summary_metric_time),
                modifier = Modifier.weight(1f),
                partial = item.readingMinutes.availability == ReadingSummaryDataAvailability.PARTIAL,
            )
        }
    }
}

/**
 * The index and count passed to itemShape give the first button the leading corners and the second
 * the trailing ones. A third tab would mean changing the count in every call.
 */
internal val renderTimelineToggle: @Composable SingleChoiceSegmentedButtonRowScope.(
    TimelineTab,
    (TimelineTab) -> Unit,
) -> Unit = { tab, onTabChange ->
    SegmentedButton(
        selected = tab == TimelineTab.TIMELINE,
        onClick = { onTabChange(TimelineTab.TIMELINE) },
        shape = SegmentedButtonDefaults.itemShape(index = 0, count = 2),
        label = ScreenDefaults.timelineLabel,
    )
    SegmentedButton(
        selected = tab == TimelineTab.DIARY,
        onClick = { onTabChange(TimelineTab.DIARY) },
        shape = SegmentedButtonDefaults.itemShape(index = 1, count = 2),
        label = ScreenDefaults.diaryLabel,
    )
}

/**
 * The chip is always drawn as selected. Clicking it sends null through onFilterChange, and the
 * title goes only to the header.
 */
internal val renderAddEntryButton: @Composable FlowRowScope.(
    String,
    (String?) -> Unit,
) -> Unit = { title, onFilterChange ->
    TimelineUi.header(title)
    FilterChip(
        selected = true,
        onClick = { onFilterChange(null) },
        label = ScreenDefaults.addEntry,
    )
}

/**
 * Offers the four precisions in a fixed order. Selection is compared with selectedPrecision, while
 * a click writes precisionState, so a new choice appears checked only once the caller passes the
 * updated value back in.
 */
internal val renderPrecisionOptions: @Composable FlowRowScope.(
    CompletionDatePrecision,
    MutableState<CompletionDatePrecision>,
) -> Unit = { selectedPrecision, precisionState ->
    listOf(
        CompletionDatePrecision.EXACT to R.string.hc_precision_exact,
        CompletionDatePrecision.MONTH to R.string.hc_precision_month,
        CompletionDatePrecision.YEAR to R.string.hc_precision_year,
        CompletionDatePrecision.UNKNOWN to R.string.hc_precision_unknown,
    ).forEach { (precision, resId) ->
        RadioOption(
            stringResource(resId),
            selectedPrecision == precision,
            onClick = { precisionState.value = precision },
        )
    }
}

/**
 * Draws one chip per tag that parseTags returns from the raw string. When nothing is parsed, no
 * chips are drawn. Clicking any chip sets editingTags to true, whichever tag was tapped.
 */
internal val renderTagChips: @Composable FlowRowScope.(
    String,
    MutableState<Boolean>,
) -> Unit = { tags, editingTags ->
    parseTags(tags).forEach { tag ->
        AssistChip(
            onClick = { editingTags.value = true },
            label = { Text(tag) },
        )
    }
}

/**
 * A group counts as expanded only when its map entry is exactly true, so a missing key means
 * collapsed. A click writes the opposite: missing or false becomes true, and true becomes false.
 * Because the map is a snapshot map, that write recomposes the row.
 */
internal val renderQuoteGroupRow: @Composable LazyItemScope.(
    QuoteGroup,
    SnapshotStateMap<String, Boolean>,
) -> Unit = { group, expandedGroups ->
    SectionCard(
        title = group.title,
        subtitle = group.subtitle,
        count = group.quotes.size,
        expanded = expandedGroups[group.key] == true,
        onClick = { expandedGroups[group.key] = expandedGroups[group.key] != true },
    )
}

/**
 * The rating bar gets the book's own rating and the callback, followed by fixed positional
 * arguments. The catalog rating and reader count below it appear only when they have data.
 */
internal val renderBookRatingSection: @Composable ColumnScope.(
    Book,
    (Int) -> Unit,
) -> Unit = { book, onRateBook ->
    Text(
        stringResource(R.string.bd36_my_rating_fireflies),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.labelMedium,
    )
    Spacer(Modifier.height(8.dp))
    showRatingBar(book.rating, onRateBook, 24, 3, 0)
    Spacer(Modifier.height(12.dp))
    if ((book.avgRating ?: 0.0) > 0.0) {
        // Shown only when avgRating is non-null and above zero. The value is formatted to one
        // decimal in the default locale, so 4.26 becomes "4.3", or "4,3" where the comma is the
        // decimal separator.
        statPair(
            stringResource(R.string.bd32_catalog_rating_label),
            stringResource(
                R.string.bd32_catalog_rating_value,
                String.format(Locale.getDefault(), "%.1f", book.avgRating ?: 0.0),
                book.ratingsCount,
            ),
        )
    }
    if (book.readersCount > 0) {
        // Shown only when the readers count is positive, so zero hides the line.
        statPair(
            stringResource(R.string.bd32_readers_count_label),
            stringResource(R.string.bd32_readers_count_value, book.readersCount),
        )
    }
}

/**
 * The pinned flag sets both the icon tint and the text. The text offers the opposite action, so a
 * pinned shelf shows the unpin string.
 */
internal val renderShelfPinRow: @Composable RowScope.(
    ManualShelf,
    ColorScheme,
) -> Unit = { shelf, colors ->
    Icon(
        Icons.Filled.PushPin,
        contentDescription = null,
        modifier = Modifier.size(18.dp),
        tint = if (shelf.isPinned) colors.primary else colors.onSurfaceVariant,
    )
    Spacer(Modifier.width(6.dp))
    Text(
        if (shelf.isPinned) {
            stringResource(R.string.collections_unpin_shelf)
        } else {
            stringResource(R.string.collections_pin_shelf)
        },
    )
}

/**
 * Draws a compact row for a recommended book: a small cover, the caller's label above the title,
 * an optional author and a decorative trailing arrow.
 */
internal val renderBookRecommendationRow: @Composable ColumnScope.(
    Book,
    String,
) -> Unit = { book, label ->
    Row(
        modifier = Modifier.padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The cover size is passed as a pair of plain numbers, 48 to 68.
        BookCover(book, 48 to 68)
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(3.dp),
        ) {
            Text(
                label,
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelMedium,
            )
            Text(
                book.title,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.bodyLarge,
            )
            // A blank author leaves out the author line entirely instead of drawing an empty one.
            if (book.author.isNotBlank()) {
                Text(
                    book.author,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        Icon(
            Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colorScheme.primary,
        )
    }
}

/**
 * Draws a server recommendation with a fixed 72 by 104 dp cover, a title of up to three lines, an
 * optional author and an optional reason pill.
 */
internal val renderServerRecommendation: @Composable ColumnScope.(
    ServerBookRecommendation,
    ColorScheme,
) -> Unit = { recommendation, colors ->
    Row(
        modifier = Modifier.padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CoverImage(
            coverUrl = recommendation.coverUrl,
            modifier = Modifier
                .width(72.dp)
                .height(104.dp),
        )
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(5.dp),
        ) {
            Text(
                recommendation.title,
                color = colors.onSurface,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = MaterialTheme.typography.titleSmall,
            )
            recommendation.author?.takeIf { it.isNotBlank() }?.let { author ->
                Text(
                    author,
                    color = colors.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // The pill appears only when serverRecommendationReason returns text that is not
            // blank.
            serverRecommendationReason(recommendation).takeIf { it.isNotBlank() }?.let { reason ->
                Surface(
                    shape = RoundedCornerShape(999.dp),
                    color = colors.primary.copy(alpha = 0.1f),
                ) {
                    Text(
                        reason,
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
                        color = colors.primary,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
        }
    }
}

/**
 * Draws a card for a recommended book from the library. The cover is centered, the texts are
 * stacked below it and a status pill sits at the end.
 */
internal val renderBookRecommendationCard: @Composable ColumnScope.(
    Book,
    BookRecommendation,
) -> Unit = { book, recommendation ->
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(7.dp),
    ) {
        // Because the Box is inside the Column's ColumnScope, align centers only the cover, and
        // the texts below keep their default start alignment.
        Box(modifier = Modifier.align(Alignment.CenterHorizontally)) {
            BookCover(book, 70 to 100)
        }
        Text(
            book.title,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.bodyMedium,
        )
        // A blank author is shown as a dash, so the card keeps the same layout whether or not an
        // author is known.
        Text(
            book.author.ifBlank { "—" },
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall,
        )
        // Only the first reason is shown, and an empty reasons list falls back to the default
        // text. The when has no else branch, so every new RecommendationReason needs a string
        // here.
        Text(
            recommendation.reasons.firstOrNull()?.let { reason ->
                when (reason) {
                    RecommendationReason.SAME_AUTHOR -> stringResource(R.string.smart_library_reason_same_author)
                    RecommendationReason.SAME_GENRE -> stringResource(R.string.smart_library_reason_same_genre)
                    RecommendationReason.SAME_TAGS -> stringResource(R.string.smart_library_reason_same_tags)
                    RecommendationReason.SAME_LANGUAGE -> stringResource(R.string.smart_library_reason_same_language)
                    RecommendationReason.HIGH_RATING -> stringResource(R.string.smart_library_reason_high_rating)
                    RecommendationReason.LONG_WAITING -> stringResource(R.string.smart_library_reason_long_waiting)
                    RecommendationReason.UNFINISHED_PROGRESS ->
                        stringResource(R.string.smart_library_reason_unfinished_progress)
                }
            } ?: stringResource(R.string.smart_library_reason_default),
            color = MaterialTheme.colorScheme.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.labelSmall,
        )
        // Takes up any leftover height, so the pill sits at the bottom when the column is taller
        // than its content.
        Spacer(Modifier.weight(1f))
        StatusPill(stringResource(R.string.smart_recommendations_in_library), false)
    }
}

/**
 * The title and quote column has weight(1f), so the close button keeps its own size at the end of
 * the row. Clicking that button calls controller.dismiss().
 */
internal val renderMotivationCard: @Composable ColumnScope.(
    MotivationController,
    MotivationPayload,
) -> Unit = { controller, payload ->
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(14.dp),
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                payload.title,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(Modifier.height(6.dp))
            Text(payload.quote, style = MaterialTheme.typography.bodyMedium)
        }
        IconButton(
            onClick = { controller.dismiss() },
            content = MotivationCardIcons.close,
        )
    }
}
