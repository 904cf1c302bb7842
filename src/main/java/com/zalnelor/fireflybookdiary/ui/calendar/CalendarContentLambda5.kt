/*
 * Builds Compose content for screens across the app, including the calendar day sheet, book
 * details, shelves, profile editing, settings, awards, collectible cards and statistics. Most
 * functions are factories: they capture their arguments and return a lambda that the caller plugs
 * into a scoped slot, such as a lazy-list item, a Column or Row body, or a Scaffold body that
 * receives PaddingValues. User input does not change local fields. Click handlers write to
 * MutableState holders owned by the caller or call view-model methods, and the caller recomposes
 * from those holders. shelfEditHandler and shelfReorderHandler return plain event callbacks
 * instead of UI, and they start their view-model work in viewModelScope on Dispatchers.IO.
 */
package com.zalnelor.fireflybookdiary.ui.calendar

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddPhotoAlternate
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import appearance.ThemePalette
import awards.AwardsCategoryCard
import awards.AwardsContendersScreen
import awards.AwardsEmptyState
import app.awards.ui.AwardsUiState
import app.awards.ui.AwardsViewModel
import awards.AwardsVotingContent
import awards.awardsCategoryTitle
import cards.CardLevelBadge
import cards.CardStatCell
import cards.NewBadge
import cards.RarityBadge
import cards.cardTypeLabel
import cards.rarityLabel
import coil.compose.AsyncImage
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookFormat
import com.zalnelor.fireflybookdiary.data.BookNote
import com.zalnelor.fireflybookdiary.data.ManualShelf
import com.zalnelor.fireflybookdiary.data.ServerBookRecommendation
import com.zalnelor.fireflybookdiary.data.UnlockedCard
import com.zalnelor.fireflybookdiary.data.cards.PowerEngine
import com.zalnelor.fireflybookdiary.data.stats.MonthlyActivityStats
import com.zalnelor.fireflybookdiary.data.stats.StatisticsActivityMetric
import com.zalnelor.fireflybookdiary.network.ReaderBookDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import screens.AvatarOption
import screens.CommunityImpression
import screens.CommunityImpressionItem
import screens.CommunityImpressionsState
import screens.FireflyPalette
import screens.FirstRunCtaText
import screens.LibraryViewModel
import screens.LinkInfoRow
import screens.MenuOptionMark
import screens.ProfileAvatar
import screens.PromptConfirmLabel
import screens.PromptDivider
import screens.PromptSingletons
import screens.ReaderBookCover
import screens.ReaderBookStatusLabel
import screens.ReadingMomentFormatOptions
import screens.ScreenSingletons
import screens.SelectableOptionRow
import screens.SendButtonIcon
import screens.SettingsChoiceGroup
import screens.ShareOptionRow
import screens.ShelfOrderButton
import screens.ShelfOrderIcon
import screens.StatTile
import screens.ThemePaletteSelector
import statistics.MonthlyTrendChart
import statistics.StatsCardHeader
import statistics.StatsEmptyHint
import statistics.formatMinutes
import statistics.monthLabel
import widgets.SelectableItem
import widgets.withScreenInsets
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Returns a lazy-list item that puts the reading-format choices inside a SectionCard. The caller
 * owns the selection: formatState is the holder the options can write to, and selectedFormat is
 * the value captured when this factory was called.
 */
internal fun readingMomentFormatItem(
    formats: List<BookFormat>,
    selectedFormat: BookFormat,
    formatState: MutableState<BookFormat>,
): @Composable LazyItemScope.() -> Unit = {
    SectionCard(
        icon = ad.q0_2.q(),
        title = stringResource(R.string.reading_moment_format_title),
    ) {
        // The options receive the captured selected value and the live holder separately, so the
        // caller must rebuild this item when the selection changes if the highlight should follow
        // it.
        ReadingMomentFormatOptions(formats, selectedFormat, formatState)
    }
}

/**
 * Returns the body of the calendar day sheet: a heading with the date, optional statistic chips,
 * and a close button. The date parsing below runs inside the returned lambda, so it is repeated on
 * every recomposition, not once per factory call.
 */
internal fun calendarDayReadingItem(
    dateKey: String,
    summary: DayReadingSummary?,
    onClose: () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    var dateText = dateKey
    if (!dateText.isBlank()) {
        // Dates arrive as ISO keys; show them in the long local format when they parse strictly.
        val parsed = runCatching {
            // Locale.ROOT makes the numeric key parse the same way whatever the device language
            // is. Only the display step further down uses the user's locale.
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
            // With leniency off, out-of-range fields such as month 13 or day 32 make parsing fail.
            // Without it they would roll over into a later real date and the heading would show
            // the wrong day.
            format.isLenient = false
            // parse throws ParseException on text it cannot read, and runCatching turns that into
            // null. Note that parse(String) starts at the beginning and does not require the whole
            // string to match, so text after a valid date is ignored.
            format.parse(dateText)
        }.getOrNull()
        // If parsing failed, dateText keeps the raw key, so the heading still shows something for
        // malformed input.
        if (parsed != null) {
            // The LONG style in the default locale decides the month wording and field order. The
            // same parsed date therefore reads differently on devices with different language
            // settings.
            dateText = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault()).format(parsed)
        }
    }
    Text(
        text = stringResource(R.string.calendar_day_reading_title, dateText),
        fontWeight = o4.n.q,
        style = MaterialTheme.typography.titleLarge,
    )
    Spacer(modifier = Modifier.height(8.dp))
    if (summary != null) {
        // Statistics appear only when a summary exists. A null summary leaves just the heading,
        // the 8dp spacer and the close button.
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The count is passed twice: the first copy chooses the plural form and the second
                // fills the number placeholder in that form.
                DayStatChip(
                    pluralStringResource(R.plurals.calendar_books_count, summary.bookCount, summary.bookCount)
                )
                // The session count uses the same two-argument plural pattern as the book count.
                DayStatChip(
                    pluralStringResource(R.plurals.calendar_sessions_count, summary.sessionCount, summary.sessionCount)
                )
            }
            // The second row holds an optional highlight chip followed by the minutes chip, so it
            // can contain one chip or two.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // A highlight that is null or only whitespace is treated as absent, so an empty
                // chip is never drawn.
                val highlight = summary.highlight?.takeUnless { it.isBlank() }
                if (highlight != null) {
                    DayStatChip(highlight)
                }
                // Minutes are shown even when they are zero. The plural resource then picks the
                // form for zero.
                DayStatChip(
                    pluralStringResource(R.plurals.calendar_minutes_count, summary.minutes, summary.minutes)
                )
            }
        }
        // This extra gap is added only under the statistics block. Without a summary, the close
        // button sits directly under the 8dp heading spacer.
        Spacer(modifier = Modifier.height(12.dp))
    }
    TextButton(onClick = onClose, content = CalendarSingletons.closeActionLabel)
}

/**
 * Returns a cover area that fills its parent. coverUrl only decides which branch is shown. The
 * image that actually loads is coverModel, so the caller must pass a model that matches that URL.
 */
internal fun bookCoverContent(
    coverUrl: String?,
    colors: ColorScheme,
    coverModel: Any?,
): @Composable ColumnScope.() -> Unit = {
    Box(modifier = Modifier.fillMaxSize()) {
        // A null or blank URL counts as "no cover" and shows the placeholder instead of an image
        // request.
        if (coverUrl != null && !coverUrl.isBlank()) {
            // Crop fills the whole box and cuts off overflow, so covers with an unusual aspect
            // ratio lose their edges instead of leaving bands.
            AsyncImage(
                model = coverModel,
                contentDescription = stringResource(R.string.abfc_cover_image_cd),
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        } else {
            // The placeholder gradient uses translucent theme colours: primary at 12% fading to
            // tertiary at 20%. It therefore follows the active colour scheme.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            listOf(colors.primary.copy(alpha = 0.12f), colors.tertiary.copy(alpha = 0.2f))
                        )
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // The icon and short label only suggest adding a cover. No click handler is
                // attached here, so any tap action must come from whatever contains this content.
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Icon(
                        imageVector = Icons.Filled.AddPhotoAlternate,
                        contentDescription = stringResource(R.string.abfc_add_cover_cd),
                        modifier = Modifier.size(34.dp),
                        tint = colors.primary,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = stringResource(R.string.abrw_cover_short),
                        color = colors.onSurfaceVariant,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }
        }
    }
}

/**
 * Returns a padded notice with a message and one action button aligned to the end. The
 * onTertiaryContainer text colour is meant to be readable on a tertiaryContainer background.
 */
internal fun noticeCardContent(
    message: String,
    colors: ColorScheme,
    onAction: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.padding(14.dp)) {
        Text(
            text = message,
            color = colors.onTertiaryContainer,
            style = MaterialTheme.typography.bodyMedium,
        )
        // Because the row fills the width and uses Arrangement.End, the button sits at the
        // trailing edge. In right-to-left layouts that edge is on the left.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
        ) {
            // The button label comes from a shared singleton slot, so every notice built here
            // shows the same action text.
            TextButton(onClick = onAction, content = ScreenSingletons.sectionActionLabel)
        }
    }
}

/**
 * Returns the edition-link panel: an explanation that can be dismissed, the link status of the
 * book, its ISBN, a note, and a full-width sync button wired to onSync.
 */
internal fun editionLinkContent(
    book: Book,
    onSync: () -> Unit,
    explanationVisible: MutableState<Boolean>,
): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives the explanation all the row width left after the fixed 34dp close
        // button, so long text wraps instead of pushing the button off screen.
        Text(
            text = stringResource(R.string.bd13610_editions_explanation),
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.76f),
            lineHeight = 20.sp,
            style = MaterialTheme.typography.bodyMedium,
        )
        // Closing only sets explanationVisible to false. Hiding the panel is up to the caller that
        // reads this holder, and no sync is started.
        OutlinedIconButton(
            onClick = { explanationVisible.value = false },
            modifier = Modifier.size(34.dp),
            content = ScreenSingletons.editionsInfoCloseIcon,
        )
    }
    Spacer(modifier = Modifier.height(12.dp))
    val workId = book.workId
    val editionId = book.editionId
    val statusRes = if (!workId.isNullOrBlank() && !editionId.isNullOrBlank()) {
        // The statuses are checked from most to least complete. Both workId and editionId set
        // gives "full". An editionId with no workId does not count, so such a book falls through
        // to the identifier checks below.
        R.string.bd13610_link_status_full
    } else if (!book.workId.isNullOrBlank()) {
        // "Work only" covers a book with a non-blank workId but a missing or blank editionId.
        R.string.bd13610_link_status_work_only
    } else if (!book.isbn.isNullOrBlank() || !book.isbn10.isNullOrBlank() || !book.udc.isNullOrBlank()) {
        // Any one of isbn, isbn10 or udc is enough to offer syncing. For example, a book with only
        // a udc value gets the can-sync status.
        R.string.bd13610_link_status_can_sync
    } else {
        // This status is used only when no work ID and none of the three identifiers are present.
        R.string.bd13610_link_status_no_isbn
    }
    LinkInfoRow(stringResource(R.string.bd13610_link_status_label), stringResource(statusRes))
    val isbn = book.isbn
    if (isbn != null && !isbn.isBlank()) {
        // Only the isbn field is shown here. A book that qualifies for syncing through isbn10 or
        // udc alone shows no identifier row.
        LinkInfoRow(stringResource(R.string.bdx_book_detail_isbn), isbn)
    }
    Text(
        text = stringResource(R.string.bd13613_session_safe_note),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        lineHeight = 18.sp,
        style = MaterialTheme.typography.bodySmall,
    )
    FilledTonalButton(
        onClick = onSync,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        content = ScreenSingletons.editionsSyncLabel,
    )
}

/**
 * Returns three share rows, each calling its own callback. The image and PDF rows use the same
 * export drawable and differ only in their text.
 */
internal fun shareOptionsContent(
    onShare: () -> Unit,
    onShareImage: () -> Unit,
    onSharePdf: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    ShareOptionRow(
        R.drawable.ic_firefly_share,
        stringResource(R.string.bd31_more_share_title),
        stringResource(R.string.bd31_more_share_subtitle),
        onShare,
    )
    Spacer(modifier = Modifier.height(10.dp))
    ShareOptionRow(
        R.drawable.ic_firefly_export,
        stringResource(R.string.bd33_share_image_title),
        stringResource(R.string.bd33_share_image_subtitle),
        onShareImage,
    )
    Spacer(modifier = Modifier.height(10.dp))
    ShareOptionRow(
        R.drawable.ic_firefly_export,
        stringResource(R.string.bd33_share_pdf_title),
        stringResource(R.string.bd33_share_pdf_subtitle),
        onSharePdf,
    )
}

/**
 * Returns the community-impressions section, which has three states: loading with nothing yet,
 * empty, or a list. If a reload happens while impressions already exist, the list stays visible
 * and no spinner is shown. The trailing action button is shown in every state.
 */
internal fun communityImpressionsContent(
    state: CommunityImpressionsState,
    impressions: List<CommunityImpression>,
    onAction: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    if (state.isLoading && impressions.isEmpty()) {
        // The spinner row appears only while loading with an empty list.
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The spinner is kept small, at 18dp with a 2dp stroke, so it fits beside one line of
            // text.
            CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                color = FireflyPalette.accent,
                strokeWidth = 2.dp,
            )
            Text(
                text = stringResource(R.string.bd37_community_impressions_loading),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    } else if (impressions.isEmpty()) {
        // Reaching this branch means loading has finished, or was never started, and the list is
        // still empty.
        Text(
            text = stringResource(R.string.bd37_community_impressions_empty),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            lineHeight = 20.sp,
            style = MaterialTheme.typography.bodyMedium,
        )
    } else {
        // The scroll state is remembered only inside this branch. If the list becomes empty and
        // then fills again, a new state is created and the scroll position starts at the top.
        val scrollState = rememberScrollState()
        // Long lists get a hint and a bounded, scrollable area.
        if (impressions.size > 5) {
            // The threshold is "more than five". Five impressions show as a plain column, and six
            // or more add this hint and a scrolling area.
            Text(
                text = stringResource(R.string.bd37_community_impressions_more_hint),
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.78f),
                style = MaterialTheme.typography.labelSmall,
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        // This is a regular Column, not a lazy list, so every impression is composed even when it
        // is scrolled out of view.
        Column(
            modifier = if (impressions.size > 5) {
                // heightIn comes before verticalScroll, so the scroll viewport is capped at 520dp.
                // Shorter content takes only the height it needs.
                Modifier.fillMaxWidth().heightIn(max = 520.dp).verticalScroll(scrollState)
            } else {
                Modifier.fillMaxWidth()
            },
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Each item also gets its position in the list, in the same order as the input list.
            impressions.forEachIndexed { index, impression ->
                CommunityImpressionItem(impression, index)
            }
        }
    }
    Spacer(modifier = Modifier.height(10.dp))
    TextButton(
        onClick = onAction,
        modifier = Modifier.align(Alignment.End),
        content = ScreenSingletons.communityImpressionsAction,
    )
}

/**
 * Returns a reader-book card: a fixed 68×98dp cover on the left, and on the right the title, an
 * optional author and a status pill.
 */
internal fun readerBookCardContent(
    colors: ColorScheme,
    coverUrl: String,
    book: ReaderBookDto,
): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Surface(
            modifier = Modifier.width(68.dp).height(98.dp),
            shape = RoundedCornerShape(15.dp),
            color = colors.surfaceVariant.copy(alpha = 0.7f),
        ) {
            // The cover composable receives the URL and the book DTO separately. What it does when
            // the URL is empty is decided there.
            ReaderBookCover(coverUrl, book, colors)
        }
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(5.dp),
        ) {
            // The title can take up to three lines before it is cut with an ellipsis.
            Text(
                text = book.title,
                color = colors.onSurface,
                fontWeight = o4.n.V,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = MaterialTheme.typography.titleSmall,
            )
            // A blank author is treated like a missing one, so no empty line is reserved.
            val author = book.author?.takeUnless { it.isBlank() }
            if (author != null) {
                Text(
                    text = author,
                    color = colors.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // A 999dp corner radius is larger than any likely pill height, so both ends are fully
            // rounded whatever size the label has.
            Surface(
                shape = RoundedCornerShape(999.dp),
                color = colors.primary.copy(alpha = 0.1f),
            ) {
                ReaderBookStatusLabel(book, colors)
            }
        }
    }
}

/**
 * Returns a note card with an optional title, the note text limited to ten lines, a timestamp, and
 * edit and delete icon buttons wired to the given callbacks.
 */
internal fun bookNoteCardContent(
    note: BookNote,
    onEdit: () -> Unit,
    onDelete: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(9.dp),
    ) {
        // A blank title is hidden. The note body is always shown, even when it is empty.
        if (!note.title.isBlank()) {
            Text(
                text = note.title,
                fontWeight = o4.n.V,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.titleMedium,
            )
        }
        Text(
            text = note.text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 10,
            style = MaterialTheme.typography.bodyLarge,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            val updatedAt = note.updatedAt
            val createdAt = note.createdAt
            // The later of the two timestamps is shown. For example, createdAt 5000 with updatedAt
            // 0 shows 5000, so a missing update time does not display the epoch.
            val timestamp = if (updatedAt < createdAt) createdAt else updatedAt
            // The formatter is created on each composition. It uses the default locale for the
            // month name and a 24-hour clock, and it reads the timestamp as epoch milliseconds in
            // the device time zone.
            Text(
                text = SimpleDateFormat("d MMMM yyyy, HH:mm", Locale.getDefault()).format(Date(timestamp)),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            // The icon buttons are grouped tightly with 2dp spacing, and SpaceBetween in the
            // parent row pushes them to the trailing edge across from the timestamp.
            Row(horizontalArrangement = Arrangement.spacedBy(2.dp)) {
                IconButton(onClick = onEdit, content = ScreenSingletons.noteEditIcon)
                IconButton(onClick = onDelete, content = ScreenSingletons.noteDeleteIcon)
            }
        }
    }
}

/**
 * Returns the save callback for the shelf edit dialog. Both the old and new names go through
 * normalizeName, and a null result for either one silently drops the update. editingShelf is reset
 * to null in every case, so the dialog closes even when nothing is saved.
 */
internal fun shelfEditHandler(
    viewModel: LibraryViewModel,
    shelf: ManualShelf,
    editingShelf: MutableState<ManualShelf?>,
): (String, String?, String?) -> Unit = { newName, description, color ->
    val oldName = LibraryViewModel.normalizeName(shelf.name)
    if (oldName != null) {
        // The new name is checked only after the old one is valid. If the stored shelf name does
        // not normalize, the user's input is never looked at.
        val cleanedName = LibraryViewModel.normalizeName(newName)
        if (cleanedName != null) {
            // The update runs in viewModelScope on Dispatchers.IO, so it continues after the
            // dialog leaves composition. The callback returns before the update finishes.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.updateShelf(oldName, cleanedName, description, color)
            }
        }
    }
    editingShelf.value = null
}

/**
 * Returns a reorder callback. It does nothing when there is no shelf name, when the source and
 * target indices are equal, or when the name does not normalize. The indices refer to the books
 * list captured when the handler was built, and persist is passed through to the view model
 * unchanged.
 */
internal fun shelfReorderHandler(
    shelfName: String?,
    viewModel: LibraryViewModel,
    books: List<Any?>,
): (Int, Int, Boolean) -> Unit = { fromIndex, toIndex, persist ->
    if (shelfName != null) {
        // A move to the same index is dropped before any coroutine is started.
        if (fromIndex != toIndex) {
            val cleanedName = LibraryViewModel.normalizeName(shelfName)
            if (cleanedName != null) {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    // The move runs on Dispatchers.IO inside viewModelScope, so it runs after this
                    // call has already returned.
                    viewModel.moveShelfBook(cleanedName, books, fromIndex, toIndex, persist)
                }
            }
        }
    }
}

/**
 * Returns the text block of a server recommendation: a reason, or a default reason string, and an
 * optional description in a bounded scrolling area.
 */
internal fun serverRecommendationContent(
    recommendation: ServerBookRecommendation,
    colors: ColorScheme,
    scrollState: ScrollState,
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(horizontal = 13.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // A missing or blank reason from the server is replaced by the localized default, so the
        // reason line is never empty.
        val reason = recommendation.reason?.takeUnless { it.isBlank() }
            ?: stringResource(R.string.smart_recommendations_reason_server_default)
        Text(
            text = reason,
            color = colors.primary,
            fontWeight = o4.n.q,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.labelMedium,
        )
        // A blank description is dropped completely, including its scrolling area.
        val description = recommendation.description?.takeUnless { it.isBlank() }
        if (description != null) {
            // The description grows up to 124dp and then scrolls. The caller owns scrollState, so
            // the scroll position survives as long as the caller keeps that state.
            Text(
                text = description,
                modifier = Modifier.fillMaxWidth().heightIn(max = 124.dp).verticalScroll(scrollState),
                color = colors.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Returns the avatar editor: a preview, photo pick and remove buttons, and three built-in avatars.
 * photoState and avatarState are separate holders. Choosing a built-in avatar does not clear a
 * chosen photo, and which one the preview shows is decided inside ProfileAvatar.
 */
internal fun avatarPickerContent(
    photoState: MutableState<String?>,
    avatarState: MutableState<String>,
    photoPicker: ManagedActivityResultLauncher<String, *>,
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 104dp size is passed both as a value and as a size modifier, so the preview takes
        // exactly that space.
        ProfileAvatar(photoState.value, avatarState.value, 104.dp, Modifier.size(104.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(
                onClick = { photoPicker.launch("image/*") },
                content = ScreenSingletons.pickPhotoLabel,
            )
            val photo = photoState.value
            // The remove button appears only for a non-blank photo. Removing sets the holder to
            // null rather than to an empty string.
            if (photo != null && !photo.isBlank()) {
                TextButton(
                    onClick = { photoState.value = null },
                    content = ScreenSingletons.removePhotoLabel,
                )
            }
        }
        Text(
            text = stringResource(R.string.edit_profile_default_avatar_hint),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelLarge,
        )
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Built-in avatars are stored as the plain keys "male", "female" and "neutral".
            // Selection uses exact string equality, so any other stored value highlights none of
            // the three.
            AvatarOption(
                drawableRes = R.drawable.avatar_firefly_male,
                selected = avatarState.value == "male",
                onClick = { avatarState.value = "male" },
            )
            AvatarOption(
                drawableRes = R.drawable.avatar_firefly_female,
                selected = avatarState.value == "female",
                onClick = { avatarState.value = "female" },
            )
            AvatarOption(
                drawableRes = R.drawable.avatar_firefly_neutral,
                selected = avatarState.value == "neutral",
                onClick = { avatarState.value = "neutral" },
            )
        }
        Text(
            text = stringResource(R.string.edit_profile_photo_optional_hint),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * Returns a label-and-value row with a trailing icon. A blank value is replaced by fallback, so
 * the row never shows an empty value line. The icon has a null content description, so it is
 * decorative for accessibility services.
 */
internal fun profileSummaryRow(
    title: String,
    value: String,
    fallback: String,
): @Composable RowScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the text column take all the width left after the icon.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = o4.n.f,
                style = MaterialTheme.typography.labelSmall,
            )
            Text(
                text = if (value.isBlank()) fallback else value,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = o4.n.f,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
        Icon(
            imageVector = ra.f_2.r(),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary,
        )
    }
}

/**
 * Returns a five-item dropdown for option indices 0 to 4. Each item reports its index to the view
 * model and then closes the menu. MenuOptionMark reads selectedOption to mark the current item, so
 * the index on each item must match what the view model stores for that option.
 */
internal fun optionMenuContent(
    viewModel: LibraryViewModel,
    menuExpanded: MutableState<Boolean>,
    selectedOption: State<*>,
): @Composable ColumnScope.() -> Unit = {
    DropdownMenuItem(
        text = ScreenSingletons.optionMenuFirstLabel,
        onClick = {
            viewModel.onMenuOptionSelected(0)
            menuExpanded.value = false
        },
        leadingIcon = { MenuOptionMark(selectedOption, 0) },
    )
    DropdownMenuItem(
        text = ScreenSingletons.optionMenuSecondLabel,
        onClick = {
            viewModel.onMenuOptionSelected(1)
            menuExpanded.value = false
        },
        leadingIcon = { MenuOptionMark(selectedOption, 1) },
    )
    DropdownMenuItem(
        text = ScreenSingletons.optionMenuThirdLabel,
        onClick = {
            viewModel.onMenuOptionSelected(2)
            menuExpanded.value = false
        },
        leadingIcon = { MenuOptionMark(selectedOption, 2) },
    )
    DropdownMenuItem(
        text = ScreenSingletons.optionMenuFourthLabel,
        onClick = {
            viewModel.onMenuOptionSelected(3)
            menuExpanded.value = false
        },
        leadingIcon = { MenuOptionMark(selectedOption, 3) },
    )
    DropdownMenuItem(
        text = ScreenSingletons.optionMenuFifthLabel,
        onClick = {
            viewModel.onMenuOptionSelected(4)
            menuExpanded.value = false
        },
        leadingIcon = { MenuOptionMark(selectedOption, 4) },
    )
}

/**
 * Returns a scrolling list of selectable rows. Selection is matched by id. Clicking writes that id
 * to selectedId, and if two options share an id, both are highlighted.
 */
internal fun selectableOptionsContent(
    options: List<SelectableItem>,
    selectedId: MutableState<String>,
    palette: ThemePalette,
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The padding comes after verticalScroll in the modifier chain, so it belongs to the
        // scrolled content and moves with it.
        options.forEach { option ->
            SelectableOptionRow(
                item = option,
                selected = option.id == selectedId.value,
                onClick = { selectedId.value = option.id },
                palette = palette,
            )
        }
    }
}

/**
 * Returns the shelf-order toggle. A non-null customLabel always takes priority. Otherwise the
 * label switches between "done" and "edit" depending on isEditing. weight(1f) makes the button
 * share the row width with its siblings.
 */
internal fun shelfOrderToggle(
    isEditing: Boolean,
    customLabel: String?,
    onClick: () -> Unit,
): @Composable RowScope.() -> Unit = {
    val label = customLabel ?: stringResource(
        if (isEditing) R.string.collections_done_shelf_order else R.string.collections_edit_shelf_order
    )
    ShelfOrderButton(isEditing, label, onClick, Modifier.weight(1f)) {
        ShelfOrderIcon(isEditing)
    }
}

/**
 * Returns the call-to-action label for the first-run pager. The animation target is a boolean that
 * is true only on the last index. For example, with three pages it is true on index 2, so the fade
 * runs only when the user enters or leaves the last page, not on every page change.
 */
internal fun firstRunCtaContent(
    pages: List<Any?>,
    currentPage: MutableIntState,
    ctaLabel: String,
): @Composable RowScope.() -> Unit = {
    AnimatedContent(
        targetState = currentPage.intValue == pages.size - 1,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "first-run-cta-label",
    ) { isLastPage ->
        FirstRunCtaText(isLastPage, ctaLabel)
    }
}

/**
 * Returns a stats card with a title, a subtitle and a row of tiles. Only the first three pairs are
 * shown. Because each tile has weight(1f), two pairs give two wider tiles and five pairs still
 * give three.
 */
internal fun statsHighlightsContent(
    title: String,
    subtitle: String,
    stats: List<Pair<String, String>>,
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(horizontal = 18.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(3.dp)) {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = o4.n.V,
                style = MaterialTheme.typography.titleSmall,
            )
            Text(
                text = subtitle,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // The pairs are destructured as (label, value), so the first element of each pair is
            // the tile caption.
            stats.take(3).forEach { (label, value) ->
                StatTile(label = label, value = value, modifier = Modifier.weight(1f))
            }
        }
    }
}

/**
 * Returns a Scaffold body. The modifier order matters: scaffold padding is applied first, then
 * screen insets, then the scroll container, and finally the inner padding. This way the insets
 * stay fixed while the content scrolls. The content is an elevated card, a divider, a confirm
 * button, a dismiss button and a bottom spacer.
 */
internal fun promptScreenContent(
    colors: ColorScheme,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
): @Composable (PaddingValues) -> Unit = { padding ->
    Column(
        modifier = Modifier
            .padding(padding)
            .fillMaxSize()
            .withScreenInsets()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp, vertical = 18.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The card uses primaryContainer with a 1dp outline at 14% opacity, so its edge stays
        // visible even where the container colour is close to the background.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(28.dp),
            color = colors.primaryContainer,
            tonalElevation = 2.dp,
            border = BorderStroke(1.dp, colors.outline.copy(alpha = 0.14f)),
        ) {
            PromptCardContent(colors)
        }
        PromptDivider()
        // The confirm button has a fixed 54dp height and the primary colour, which makes it the
        // main action. The dismiss button below keeps its default height.
        Button(
            onClick = onConfirm,
            modifier = Modifier.fillMaxWidth().height(54.dp),
            shape = RoundedCornerShape(18.dp),
            colors = ButtonDefaults.buttonColors(containerColor = colors.primary),
        ) {
            PromptConfirmLabel(colors)
        }
        OutlinedButton(
            onClick = onDismiss,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(18.dp),
            content = PromptSingletons.dismissLabel,
        )
        // The trailing spacer adds room under the dismiss button when the column is scrolled to
        // the end.
        Spacer(modifier = Modifier.height(14.dp))
    }
}

/**
 * Returns the palette selector. A pick updates the local holder first, so the UI changes
 * immediately, and then sends the choice to the view model.
 */
internal fun themePaletteContent(
    palette: ThemePalette,
    viewModel: LibraryViewModel,
    paletteState: MutableState<ThemePalette>,
): @Composable ColumnScope.() -> Unit = {
    ThemePaletteSelector(palette) { selected ->
        paletteState.value = selected
        // Persisting the palette is the view model's job. This lambda does not wait for it or
        // check whether it succeeded.
        viewModel.setThemePalette(selected)
    }
}

/**
 * Returns the calendar view choice with two options, classic and covers. The highlight comes from
 * currentMode, while a selection is written to modeState and to the view model. If currentMode is
 * not backed by one of those, the highlight may lag behind the click.
 */
internal fun calendarViewSettingContent(
    viewModel: LibraryViewModel,
    currentMode: State<CalendarViewMode>,
    modeState: MutableState<CalendarViewMode>,
): @Composable ColumnScope.() -> Unit = {
    SettingsChoiceGroup(
        title = stringResource(R.string.settings_calendar_view_title),
        options = listOf(
            stringResource(R.string.settings_calendar_classic) to CalendarViewMode.CLASSIC,
            stringResource(R.string.settings_calendar_covers) to CalendarViewMode.COVERS,
        ),
        selected = currentMode.value,
        onSelect = { mode ->
            modeState.value = mode
            viewModel.setCalendarViewMode(mode)
        },
    )
}

/**
 * Returns a padded section with a header row of an icon and a title, then a 12dp gap, then the
 * caller's content. Note the parameter order: content first, then icon, then title.
 */
internal fun titledSectionContent(
    content: @Composable () -> Unit,
    icon: @Composable () -> Unit,
    title: String,
): @Composable ColumnScope.() -> Unit = {
    Column(modifier = Modifier.padding(18.dp)) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            icon()
            Text(
                text = title,
                fontWeight = o4.n.q,
                style = MaterialTheme.typography.titleMedium,
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        content()
    }
}

/**
 * Returns a lazy-list item that passes the state, the category key and the open callback straight
 * to AwardsCategoryCard.
 */
internal fun awardsCategoryItem(
    state: AwardsUiState,
    category: String,
    onOpen: () -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    AwardsCategoryCard(state, category, onOpen)
}

/**
 * Returns the header for one awards category: its title, a contender count and a spinner while
 * refreshing.
 */
internal fun awardsCategoryHeaderItem(
    state: AwardsUiState,
    category: String,
    contenders: List<Any?>,
): @Composable LazyItemScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = awardsCategoryTitle(category),
                fontWeight = o4.n.V,
                style = MaterialTheme.typography.titleLarge,
            )
            // The displayed count is capped at 20. For example, 27 contenders shows as 20, and 12
            // shows as 12.
            Text(
                text = stringResource(R.string.awards_contenders_count, contenders.size.coerceAtMost(20)),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // The spinner depends only on isRefreshing, so it appears next to the existing header
        // without replacing it.
        if (state.isRefreshing) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
        }
    }
}

/**
 * Returns the awards Scaffold body, which picks one of four views. A first load shows a spinner.
 * Contenders outside the voting phase show the contenders screen. A missing season shows the empty
 * state. Everything else shows the voting content. The callbacks are bound view-model references,
 * and the info callback sets infoVisible to true.
 */
internal fun awardsScreenContent(
    viewModel: AwardsViewModel,
    uiState: State<AwardsUiState>,
    infoVisible: MutableState<Boolean>,
): @Composable (PaddingValues) -> Unit = { padding ->
    Box(
        modifier = Modifier
            .padding(padding)
            .fillMaxSize()
            .withScreenInsets(),
    ) {
        // The full-screen spinner is used only when nothing has loaded yet. Loading while
        // contenders already exist falls through and keeps showing the data.
        if (uiState.value.isLoading && uiState.value.contendersByCategory.isEmpty()) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        } else {
            val state = uiState.value
            // A category map where every list is empty counts as having no contenders.
            val hasContenders = state.contendersByCategory.values.any { it.isNotEmpty() }
            // Once the shortlist is frozen the season switches from contenders to voting.
            val votingStarted = listOf("shortlist_frozen", "voting", "voting_closed", "published")
                .contains(state.season?.status)
            // Statuses are compared as exact strings. A null season has no status, so it never
            // counts as voting started. This means contenders with no season still open the
            // contenders screen.
            if (hasContenders && !votingStarted) {
                AwardsContendersScreen(
                    uiState.value,
                    viewModel::selectContenderCategory,
                    viewModel::refresh,
                    { infoVisible.value = true },
                )
            } else if (uiState.value.season == null) {
                // The empty state is told whether an error is present, so it can show a failure
                // instead of plain emptiness. Both refresh and info stay available.
                AwardsEmptyState(
                    uiState.value.error != null,
                    viewModel::refresh,
                    { infoVisible.value = true },
                    Modifier.align(Alignment.Center),
                )
            } else {
                // The arguments are positional, so the order of these bound references must match
                // the parameter order of AwardsVotingContent exactly.
                AwardsVotingContent(
                    uiState.value,
                    viewModel::selectCategory,
                    viewModel::selectNominee,
                    viewModel::submitSelectedVote,
                    viewModel::setRaffleOptIn,
                    viewModel::setRaffleContactType,
                    viewModel::setRaffleContact,
                    viewModel::setRaffleConsent,
                    viewModel::saveRaffleEntry,
                    viewModel::editRaffleEntry,
                    viewModel::cancelRaffleForm,
                    viewModel::rejoinRaffle,
                    viewModel::withdrawRaffleEntry,
                    { infoVisible.value = true },
                    viewModel::returnToCurrentSeason,
                )
            }
        }
    }
}

/**
 * Returns the header for a finished book: a rounded 92×132dp cover, the title, a subtitle and a
 * fixed line with an icon.
 */
internal fun finishedBookHeaderContent(
    cover: Any?,
    title: String,
    subtitle: String,
): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth().padding(18.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title is also used as the cover's content description, so screen readers announce
        // the book name.
        AsyncImage(
            model = cover,
            contentDescription = title,
            modifier = Modifier.size(92.dp, 132.dp).clip(RoundedCornerShape(18.dp)),
        )
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(
                text = title,
                fontWeight = o4.n.q,
                style = MaterialTheme.typography.titleLarge,
            )
            Text(
                text = subtitle,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyLarge,
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = u3.c_2.q(),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary,
                )
                Text(
                    text = stringResource(R.string.book_finished_firefly_proud),
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}

/**
 * Returns a collectible card tile. The rarity triple is used as follows: first is the accent
 * colour, third is the top of the background gradient and second is its bottom. A null cardPower
 * is shown as level 1 with power 0 and a 0 threshold.
 */
internal fun unlockedCardContent(
    rarityColors: Triple<Color, Color, Color>,
    card: UnlockedCard,
    cardPower: PowerEngine.CardPower?,
): @Composable ColumnScope.() -> Unit = {
    val accent = rarityColors.first
    Column(
        modifier = Modifier.padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The image area has a fixed 206dp height, so tiles in a grid line up whatever the image's
        // aspect ratio is.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(206.dp)
                .clip(RoundedCornerShape(20.dp))
                .background(
                    Brush.verticalGradient(
                        listOf(rarityColors.third.copy(alpha = 0.9f), rarityColors.second.copy(alpha = 0.98f))
                    )
                ),
        ) {
            // Fit scales the whole image into the padded area without cropping, so the gradient
            // can show around it.
            AsyncImage(
                model = card.imageUrl,
                contentDescription = card.name,
                modifier = Modifier.fillMaxSize().padding(horizontal = 8.dp, vertical = 12.dp),
                contentScale = ContentScale.Fit,
            )
            // Children of a Box are drawn in order, so this overlay sits above the image. It
            // darkens the top by 10% and the bottom by 18% and leaves the middle clear.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(
                        Brush.verticalGradient(
                            listOf(Color.Black.copy(alpha = 0.1f), Color.Transparent, Color.Black.copy(alpha = 0.18f))
                        )
                    )
            )
            // The badge row is drawn last, on top of both the image and the overlay.
            Row(
                modifier = Modifier.fillMaxWidth().padding(8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // The level badge falls back to level 1 when there is no power data, the same
                // fallback used by the level stat cell below.
                CardLevelBadge(stringResource(R.string.cards_level_short_value, cardPower?.level ?: 1))
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    RarityBadge(card.rarity, accent)
                    // The "new" badge is shown only while the card's isNew flag is set. Clearing
                    // that flag is not done here.
                    if (card.isNew) {
                        NewBadge(stringResource(R.string.cards_badge_new))
                    }
                }
            }
        }
        Text(
            text = card.name,
            fontWeight = o4.n.q,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.titleSmall,
        )
        Text(
            text = cardTypeLabel(card.type),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodySmall,
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // This cell's label is a literal lightning character rather than a string resource, so
            // it is the same in every locale.
            CardStatCell(
                label = "\u26a1",
                value = (cardPower?.power ?: 0).toString(),
                modifier = Modifier.weight(1f),
            )
            CardStatCell(
                label = stringResource(R.string.cards_level_short_label),
                value = (cardPower?.level ?: 1).toString(),
                modifier = Modifier.weight(1f),
            )
        }
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The progress text reads "power/threshold". For example, power 150 with a
                // threshold of 200 shows "150/200", and with no power data it shows "0/0".
                Text(
                    text = "${cardPower?.power ?: 0}/${cardPower?.nextLevelAt ?: 0}",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall,
                )
                Text(
                    text = rarityLabel(card.rarity),
                    color = accent,
                    fontWeight = o4.n.f,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            // A null cardPower or a threshold of zero or less gives 0 progress, which avoids
            // dividing by zero. Otherwise the ratio is clamped to the 0 to 1 range. For example,
            // 150/200 gives 0.75 and 250/200 gives 1.
            LinearProgressIndicator(
                progress = {
                    if (cardPower == null || cardPower.nextLevelAt <= 0) {
                        0f
                    } else {
                        (cardPower.power.toFloat() / cardPower.nextLevelAt).coerceIn(0f, 1f)
                    }
                },
                modifier = Modifier.fillMaxWidth().height(5.dp).clip(RoundedCornerShape(999.dp)),
            )
        }
    }
}

/**
 * Returns a send icon button. It is enabled only when isBusy is false and an onResult callback
 * exists. onResult is used only for this check and is not called here. The icon reads isBusy to
 * show the busy look.
 */
internal fun sendButtonContent(
    onSend: () -> Unit,
    onResult: ((Any?) -> Unit)?,
    isBusy: MutableState<Boolean>,
): @Composable RowScope.() -> Unit = {
    IconButton(
        onClick = onSend,
        enabled = !isBusy.value && onResult != null,
    ) {
        SendButtonIcon(isBusy)
    }
}

/**
 * Returns the monthly trend card. The header is shown in every case. The chart and the peak
 * caption appear only when there are stats, values and at least one value above zero. values and
 * stats are paired by index, so every index in values must also exist in stats.
 */
internal fun monthlyTrendContent(
    metric: StatisticsActivityMetric,
    stats: List<MonthlyActivityStats>,
    values: ArrayList<Int>,
): @Composable ColumnScope.() -> Unit = {
    val title = stringResource(R.string.stats3_trend_title)
    val metricLabel = stringResource(
        when (metric) {
            // This when has no else branch, so adding a metric will not compile until it gets a
            // label here and a value format further down.
            StatisticsActivityMetric.PAGES -> R.string.stats3_metric_pages
            StatisticsActivityMetric.MINUTES -> R.string.stats3_metric_minutes
            StatisticsActivityMetric.SESSIONS -> R.string.stats3_metric_sessions
        }
    )
    val subtitle = stringResource(R.string.stats3_trend_subtitle, metricLabel)
    StatsCardHeader(
        R.drawable.ic_firefly_stats_trend,
        title,
        subtitle,
        MaterialTheme.colorScheme.secondary,
    )
    if (stats.isNotEmpty() && values.isNotEmpty() && values.any { it > 0 }) {
        // The all-zero check stops the chart from drawing a flat line. Such data shows the empty
        // hint instead.
        MonthlyTrendChart(stats, values)
        // The first month with the highest value is reported as the peak.
        val peakIndex = values.indices.maxByOrNull { values[it] } ?: 0
        val month = monthLabel(stats[peakIndex].month)
        val peakValue = values[peakIndex]
        val valueText = when (metric) {
            StatisticsActivityMetric.PAGES -> stringResource(R.string.stats3_combo_pages_value, peakValue)
            // Minutes are formatted with formatMinutes rather than a string resource with the
            // number inserted, unlike pages and sessions.
            StatisticsActivityMetric.MINUTES -> formatMinutes(peakValue)
            StatisticsActivityMetric.SESSIONS -> stringResource(R.string.stats3_caption_sessions_plain, peakValue)
        }
        Text(
            text = stringResource(R.string.stats3_trend_peak_caption_value, month, valueText),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    } else {
        // This hint covers three cases: no months, no values, and values that are all zero.
        StatsEmptyHint(stringResource(R.string.stats3_trend_empty))
    }
}
