/*
 * Draws the awards screen with Jetpack Compose: a top bar, a body that picks one of four states
 * (first-load spinner, contenders list, no-season view, season content), and the cards, chips,
 * raffle form and results blocks those states show. Data moves one way: each composable reads an
 * AwardsUiState snapshot, and taps go out as AwardsViewModel calls or as lambdas the caller passes
 * in. The flags for the season picker, the rules dialog and the collapsed contenders explanation
 * are MutableState values owned by the caller, so the top bar and the body share and flip the same
 * ones. The LazyListScope builders add rows to a list the caller owns, and most single cards go
 * through AwardsComposables wrappers.
 */
package app.awards.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.outlined.EmojiEvents
import androidx.compose.material.icons.outlined.HelpOutline
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.lifecycle.ViewModelProvider
import coil.compose.AsyncImage
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.network.AwardContenderDto
import com.zalnelor.fireflybookdiary.network.AwardNomineeDto
import com.zalnelor.fireflybookdiary.network.AwardPublicRafflePrizeDto
import com.zalnelor.fireflybookdiary.network.AwardPublicRaffleResultDto
import com.zalnelor.fireflybookdiary.network.AwardResultDto
import com.zalnelor.fireflybookdiary.network.AwardResultsSummaryDto
import com.zalnelor.fireflybookdiary.network.AwardsArchiveSeasonDto
import com.zalnelor.fireflybookdiary.network.AwardsSeasonDto

// The parts of the awards screen that AwardsComposables calls by name (AwardsScreenContent,
// AwardsContent, AwardsCategoryContent, AwardsListContent and AwardsContendersLambda are their
// decompiled specification).

/** The rules dialog of a season status (twin of seasonStatus in AwardsComponents.kt). */
object AwardsComponents {
    /**
     * Picks the rules text from the season status string and shows it in a dialog. The dialog does
     * not hide itself: the caller must drop it when onDismiss runs.
     */
    @Composable
    fun StatusInfoDialog(status: String?, onDismiss: () -> Unit) {
        // null and any unrecognised status fall back to the no-season text.
        val text = when (status) {
            "voting_closed" -> R.string.awards_rules_status_closed
            "voting" -> R.string.awards_rules_status_voting
            "published" -> R.string.awards_rules_status_published
            "shortlist_frozen" -> R.string.awards_rules_status_shortlist
            else -> R.string.awards_rules_status_no_season
        }
        // Both a tap outside the dialog and the close button call the same onDismiss, so either
        // way the caller's visibility flag is the one thing to reset.
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.action_close)) } },
            title = { Text(stringResource(R.string.awards_rules_title)) },
            text = { Text(stringResource(text)) },
            shape = RoundedCornerShape(percent = 26),
        )
    }
}

/**
 * Top bar shared by the current and archived views. It reads the state only for the title, and
 * writes only through the view model and the two hoisted flags it is handed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AwardsTopBar(
    state: AwardsUiState,
    onBack: () -> Unit,
    viewModel: AwardsViewModel,
    showSeasonPicker: MutableState<Boolean>,
    showStatusInfo: MutableState<Boolean>,
) {
    // The title follows state.viewingArchive, so it switches to the archive heading as soon as the
    // view model flags an archived season.
    TopAppBar(
        title = {
            Text(
                stringResource(if (state.viewingArchive) R.string.awards_archive_title else R.string.awards_title),
                fontWeight = FontWeight.Bold,
            )
        },
        navigationIcon = {
            IconButton(onClick = onBack) {
                // Back goes through the caller's onBack, which the route wires to the dashboard.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.a11y_back))
            }
        },
        actions = {
            // The archive button loads the past seasons and opens the season picker over them.
            IconButton(onClick = {
                viewModel.openArchive()
                showSeasonPicker.value = true
            }) {
                // The picker opens at the same moment the archive load starts, so it may first
                // show whatever seasons the state already holds.
                Icon(Icons.Filled.History, contentDescription = stringResource(R.string.awards_archive_open))
            }
            IconButton(onClick = { showStatusInfo.value = true }) {
                // Only sets the flag; the caller must show the status dialog whenever the flag is
                // true.
                Icon(Icons.Outlined.HelpOutline, contentDescription = stringResource(R.string.awards_help))
            }
            IconButton(onClick = { viewModel.loadAwards() }) {
                // Refresh reloads the whole awards state through loadAwards.
                Icon(Icons.Filled.Refresh, contentDescription = stringResource(R.string.awards_refresh))
            }
        },
    )
}

/**
 * Chooses what fills the screen below the top bar. It receives the same showStatusInfo and
 * showSeasonPicker flags as the top bar, so taps here and in the bar open the same dialogs.
 */
@Composable
internal fun AwardsScreenBody(
    viewModel: AwardsViewModel,
    state: AwardsUiState,
    showStatusInfo: MutableState<Boolean>,
    showSeasonPicker: MutableState<Boolean>,
    innerPadding: PaddingValues,
) {
    // The archive buttons do what the top bar's archive icon does.
    val openArchive = {
        viewModel.openArchive()
        showSeasonPicker.value = true
    }
    // The contenders list replaces the season while it is open; back returns to the season.
    val showContenders = remember { mutableStateOf(false) }
    // While the contenders list is open, the system back gesture only closes it. When the list is
    // closed, this handler is disabled and back goes to the navigation stack.
    BackHandler(enabled = showContenders.value) { showContenders.value = false }
    // innerPadding keeps the content clear of the scaffold's top bar.
    Box(Modifier.fillMaxSize().padding(innerPadding)) {
        // Branch order matters: the first one that matches wins.
        when {
            // The spinner covers the screen only while the first load runs and no season exists
            // yet. During a refresh that still has a season, the content stays on screen. Because
            // this branch comes first, it also hides an open contenders list.
            state.isLoading && state.season == null ->
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            // The contenders list comes before the no-season check. Once opened, it stays up even
            // if the season becomes null, until back or its close lambda clears the flag.
            showContenders.value -> AwardsComposables.showContendersSection(
                state,
                { key -> viewModel.loadContenders(key) },
                { showContenders.value = false },
                { showStatusInfo.value = true },
            )
            // The first argument is true only when the error is VoteError.NOT_LOADED. Retry
            // reloads the awards, and the archive action opens the picker just as the top bar
            // does.
            state.season == null -> AwardsComposables.showNoSeasonState(
                state.error == VoteError.NOT_LOADED,
                { viewModel.loadAwards() },
                openArchive,
                Modifier.fillMaxSize(),
            )
            else -> AwardsComposables.showAwardsContent(
                state,
                { id -> viewModel.selectCategory(id) },
                { category, nominee -> viewModel.selectNominee(category, nominee) },
                { state.selectedCategoryId?.let { viewModel.submitVote(it) } },
                { },
                { },
                { },
                { },
                { viewModel.loadAwards() },
                {
                    // The flag is set before the load, so the contenders view takes over at once
                    // and shows its own loading and error states.
                    showContenders.value = true
                    // The load starts with the category key already in the state, so reopening the
                    // list keeps the last chosen tab.
                    viewModel.loadContenders(state.selectedContenderCategoryKey)
                },
                { },
                { viewModel.openRaffle() },
                openArchive,
                { showStatusInfo.value = true },
                { showStatusInfo.value = true },
            )
        }
    }
}

/**
 * Close button of the season picker dialog; it only calls onDismiss.
 */
@Composable
internal fun NomineeListConfirmButton(onDismiss: () -> Unit) {
    TextButton(onClick = onDismiss) { Text(stringResource(R.string.action_close)) }
}

/**
 * Title of the season picker dialog.
 */
@Composable
internal fun NomineeListTitle() {
    // Reuses the archive title string that the top bar shows while an archived season is open.
    Text(stringResource(R.string.awards_archive_title), fontWeight = FontWeight.Bold)
}

/** The season picker's rows: one radio row a past season, the chosen one marked. */
@Composable
internal fun NomineeListContent(items: List<*>, selectedId: String?, onSelect: (String) -> Unit) {
    // Entries that are not AwardsArchiveSeasonDto are dropped, so a list of any other type counts
    // as empty.
    val seasons = items.filterIsInstance<AwardsArchiveSeasonDto>()
    // With no seasons, the empty-archive text replaces the list.
    if (seasons.isEmpty()) {
        Text(stringResource(R.string.awards_archive_empty), color = MaterialTheme.colorScheme.onSurfaceVariant)
        // Returning early skips the LazyColumn entirely, so no empty list is laid out.
        return
    }
    // Scrolls on its own inside the dialog, which keeps a long archive within the dialog's height.
    LazyColumn(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // Rows are keyed by season id. Compose rejects a key used twice in one lazy list, so the
        // ids must be unique.
        items(seasons, key = { it.id }) { season ->
            Row(
                Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).clickable { onSelect(season.id) }.padding(8.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The radio and the whole row both call onSelect with the same id, so either tap
                // chooses the season.
                RadioButton(selected = season.id == selectedId, onClick = { onSelect(season.id) })
                // weight(1f) gives the text column all the width the radio does not use.
                Column(Modifier.weight(1f)) {
                    // Falls back to the year-based title when the season has no title. A null year
                    // formats an empty string into that text.
                    Text(season.title ?: stringResource(R.string.awards_archive_season_year, season.year?.toString().orEmpty()), fontWeight = FontWeight.SemiBold)
                    // Fills the metrics string with categories, finalists, total votes and unique
                    // voters, in that order.
                    Text(
                        stringResource(R.string.awards_archive_metrics, season.categoriesCount.toString(), season.finalistsCount.toString(), season.totalVotes, season.uniqueVoters.toString()),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}

/**
 * Body of one nominee card: the cover, the title and author, the results when shown, and the vote
 * radio. Only the radio reacts to taps here; enabled turns that radio off.
 */
@Composable
internal fun NomineeCardContent(
    enabled: Boolean,
    selected: Boolean,
    onClick: () -> Unit,
    nominee: AwardNomineeDto,
    result: AwardResultDto?,
    showResults: Boolean,
    totalVotes: Int,
) {
    // Row order is cover, text column, then radio. The weighted column pushes the radio to the
    // end.
    Row(
        Modifier.padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The cover URL goes through resolveImageUrl before loading. Crop fills the fixed 64×94 dp
        // frame whatever the image's ratio.
        AsyncImage(
            model = AwardsComposables.resolveImageUrl(nominee.coverUrl),
            contentDescription = nominee.title,
            modifier = Modifier.size(width = 64.dp, height = 94.dp).clip(RoundedCornerShape(12.dp)),
            contentScale = ContentScale.Crop,
        )
        // weight(1f) lets long titles wrap without squeezing out the cover or the radio.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // Titles stop at three lines with an ellipsis, so cards keep a bounded height.
            Text(nominee.title, fontWeight = FontWeight.SemiBold, maxLines = 3, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleMedium)
            // A null, empty or whitespace-only author adds no line.
            nominee.author?.takeIf { it.isNotBlank() }?.let {
                Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 2, style = MaterialTheme.typography.bodyMedium)
            }
            // Results need both the showResults flag and a result for this nominee. A nominee
            // missing from the results map shows none, even in a published season.
            if (showResults && result != null) {
                // Only rank 1 is labelled winner, so tied nominees that share rank 1 each get the
                // label.
                if (result.rank == 1) {
                    Text(stringResource(R.string.awards_category_winner), color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelLarge)
                }
                // The share is of the category's total; a total of 0 gives 0.
                val share = if (totalVotes > 0) result.voteCount * 100f / totalVotes else 0f
                // Example: 30 votes out of a total of 120 gives 30 × 100 / 120 = 25.0, which goes
                // into the string as a float next to the raw count.
                Text(stringResource(R.string.awards_votes_share, result.voteCount, share), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelLarge)
            }
        }
        // The radio's state comes only from selected; the tap reports through onClick and the
        // caller decides the new selection.
        RadioButton(selected = selected, onClick = onClick, enabled = enabled)
    }
}

/**
 * Adds one FilterChip per (id, label) pair to a lazy list. Ids are the item keys, so two pairs
 * with the same id break the list.
 */
internal fun LazyListScope.categoryChipItems(
    categories: List<Pair<String, String>>,
    selectedCategory: String,
    onSelect: (String) -> Unit,
) {
    // A chip is marked only when its id equals selectedCategory exactly; a tap reports the id, not
    // the label.
    items(categories, key = { it.first }) { (id, label) ->
        FilterChip(selected = id == selectedCategory, onClick = { onSelect(id) }, label = { Text(label) })
    }
}

/**
 * Heading row with a large year and a title. highlighted adds a badge under the title.
 */
@Composable
internal fun YearHeadingContent(yearText: String, title: String, highlighted: Boolean) {
    // The year sits on the left, and the weighted column takes the rest.
    Row(
        Modifier.padding(14.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // yearText is printed exactly as the caller formatted it.
        Text(yearText, color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
        Column(Modifier.weight(1f)) {
            Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
            // contendersItems passes true only while the contender stage is "nominations_open".
            if (highlighted) {
                Text(stringResource(R.string.awards_contenders_forming_badge), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelMedium)
            }
        }
    }
}

/**
 * Header card of the season: an award icon, the title, the year, and an info button that runs
 * onClick.
 */
@Composable
internal fun SeasonCardContent(season: AwardsSeasonDto, onClick: () -> Unit) {
    // Holds no padding of its own; the card wrapper that calls it provides the spacing.
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        // The icon is decorative, so it has no content description.
        Icon(Icons.Outlined.EmojiEvents, contentDescription = null, modifier = Modifier.size(40.dp), tint = MaterialTheme.colorScheme.primary)
        Column(Modifier.weight(1f)) {
            // A season without a title shows the general awards title.
            Text(season.title ?: stringResource(R.string.awards_title), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
            // The year line is left out when the season has no year.
            season.year?.let {
                Text(stringResource(R.string.awards_archive_season_year, it.toString()), color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
        // In awardsContentItems this button opens the season status dialog.
        IconButton(onClick = onClick) {
            // The description makes the icon-only button readable by screen readers.
            Icon(Icons.Filled.Info, contentDescription = stringResource(R.string.awards_how_it_works))
        }
    }
}

/** The contenders list (AwardsListContent): heading, category chips, the first 20, the date. */
internal fun LazyListScope.contendersItems(
    state: AwardsUiState,
    contenders: List<AwardContenderDto>,
    year: Int,
    expanded: MutableState<Boolean>,
    onShowInfo: () -> Unit,
    selectedCategory: String,
    onCategorySelected: (String) -> Unit,
    onOpenVoting: () -> Unit,
) {
    // Heading; its highlight depends on the contender stage.
    item {
        // The 20 formatted into the heading matches the take(20) cap further down. Change both
        // together.
        AwardsComposables.showYearHeading(stringResource(R.string.awards_contenders_title, 20), year, state.contenderStage == "nominations_open")
    }
    // Explanation block, with collapse and expand controls and two shortcut buttons.
    item {
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // The server text wins over the default explanation. Collapsed, it shows at most three
            // lines with an ellipsis; expanded, it has no line limit.
            Text(
                state.contenderExplanation ?: stringResource(R.string.awards_contenders_explanation),
                maxLines = if (expanded.value) Int.MAX_VALUE else 3,
                overflow = TextOverflow.Ellipsis,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Flips the caller-held flag, so the expanded state lasts as long as the caller
                // keeps that MutableState.
                TextButton(onClick = { expanded.value = !expanded.value }) {
                    Text(stringResource(if (expanded.value) R.string.awards_explanation_collapse else R.string.awards_explanation_expand))
                }
                // Opens the same rules dialog as the top bar's help icon.
                TextButton(onClick = onShowInfo) { Text(stringResource(R.string.awards_how_it_works)) }
                // Leaves the contenders view for the voting view; the button text reuses the
                // awards title.
                TextButton(onClick = onOpenVoting) { Text(stringResource(R.string.awards_title)) }
            }
        }
    }
    // Category chips appear only when there is at least one contender category.
    if (state.contenderCategories.isNotEmpty()) {
        // One chip row for all contender categories.
        item {
            val chips = ArrayList<Pair<String, String>>()
            // Each chip's key is the category key, or the id when the key is null. Its label comes
            // from categoryTitle, so the key text is never shown as is.
            state.contenderCategories.forEach { val key = it.key ?: it.id; chips.add(key to AwardsComposables.categoryTitle(key)) }
            // The selected chip is found by comparing these keys with selectedCategory.
            AwardsComposables.showCategoryChips(chips, selectedCategory, onCategorySelected)
        }
    }
    // The error shows only with no contenders; with contenders they stay despite the error.
    if (state.contenderError && contenders.isEmpty()) {
        // Error panel with a retry button.
        item {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(stringResource(R.string.awards_contenders_load_failed), color = MaterialTheme.colorScheme.error)
                // Retry sends the current category through onCategorySelected again, reusing the
                // path that loads contenders for a category.
                Button(onClick = { onCategorySelected(selectedCategory) }) { Text(stringResource(R.string.awards_retry)) }
            }
        }
    } else if (!state.contenderLoading && contenders.isEmpty()) {
        // The empty text shows only once loading has ended. Example: loading with an empty list
        // goes to the last branch and adds no rows, so the user sees no empty message mid-load.
        item { Text(stringResource(R.string.awards_contenders_empty), color = MaterialTheme.colorScheme.onSurfaceVariant) }
    } else {
        // At most the first 20 are listed.
        items(contenders.take(20)) { AwardsComposables.showContender(it) }
    }
    // The last-updated line appears only when the state holds a generation time.
    state.contenderGeneratedAt?.let { generated ->
        item {
            // The time goes through formatDate before it fills the string.
            Text(stringResource(R.string.awards_contenders_updated, AwardsComposables.formatDate(generated)), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * Label of the vote button, which changes with the submit state and whether a vote exists.
 */
@Composable
internal fun VoteButtonContent(votedId: String?, isSubmitting: Boolean) {
    // While a vote is being sent, a small spinner and the verifying text take the place of the
    // label.
    if (isSubmitting) {
        CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
        Spacer(Modifier.size(10.dp))
        Text(stringResource(R.string.awards_verifying))
    } else {
        // Any non-null votedId means a vote already exists, so the button offers to change it.
        Text(stringResource(if (votedId != null) R.string.awards_change_vote_action else R.string.awards_vote_action))
    }
}

/** The season's list, in on-screen order. */
internal fun LazyListScope.awardsContentItems(
    state: AwardsUiState,
    season: AwardsSeasonDto,
    nominees: List<AwardNomineeDto>,
    selectedCategory: String?,
    statusLabel: String,
    onShowStatusInfo: () -> Unit,
    onShowRules: () -> Unit,
    onCategorySelected: (String) -> Unit,
    totalVotes: Int,
    onNomineeSelected: (String, String) -> Unit,
    onVote: () -> Unit,
    onNomineeClick: (String) -> Unit,
    onContenderClick: (String) -> Unit,
    onBookClick: (String) -> Unit,
    onLinkClick: (String) -> Unit,
    onRetry: () -> Unit,
    onOpenContenders: () -> Unit,
    onOpenResults: () -> Unit,
    onOpenRaffle: () -> Unit,
    onOpenArchive: () -> Unit,
) {
    // Season header; its info button opens the status dialog.
    item { AwardsComposables.showSeasonCard(season, onShowStatusInfo) }
    // Status label and explanation. Tapping the explanation opens the rules.
    item {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // statusLabel arrives already formatted by the caller.
            Text(statusLabel, color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.SemiBold)
            // The explanation is chosen from the raw season status string.
            AwardsComposables.showStatusMessage(season.status, onShowRules)
        }
    }
    // A past season is read-only; its banner leads back to the current one.
    if (state.viewingArchive) {
        // Archive banner with the button that returns to the current season.
        item {
            AwardsComposables.showInfoBanner(stringResource(R.string.awards_archive_viewing_title))
            // Returning to the current season is handed to onRetry; nothing here clears
            // viewingArchive.
            TextButton(onClick = onRetry) { Text(stringResource(R.string.awards_archive_return_current)) }
        }
    }
    // The results overview shows only for status "published".
    if (season.status == "published") {
        // Results summary, tied winners included, plus the public raffle outcome and prizes.
        item {
            // Only rank 1 passes, so tied winners all appear.
            val winners = ArrayList<Any?>(state.resultsByNominee.values.filter { it.rank == 1 })
            // Winners are passed as an untyped list; WinnersContent keeps only the AwardResultDto
            // entries.
            AwardsComposables.showResultsSummary(state.resultsSummary, winners, state.publicRaffleResult, state.publicRafflePrizes)
        }
    }
    // The category chips are left out when the season has no categories.
    if (state.categories.isNotEmpty()) {
        item {
            // A null selectedCategory is passed as an empty string.
            AwardsComposables.showCategoryChips(ArrayList(state.categories.map { it.id to it.title }), selectedCategory.orEmpty(), onCategorySelected)
        }
    }
    // Voting needs status "voting" and the current season; archived seasons can never be voted on.
    val voting = season.status == "voting" && !state.viewingArchive
    // Nominees are keyed by id. Each is enabled only while voting and no category submission is
    // running: with submittingCategoryId set to any value, every radio is off until the submission
    // ends.
    items(nominees, key = { it.id }) { nominee ->
        AwardsComposables.showNominee(
            nominee,
            state.resultsByNominee[nominee.id],
            totalVotes,
            voting && state.submittingCategoryId == null,
            state.selectedNomineeIds[selectedCategory] == nominee.id,
            season.status == "published",
        ) { selectedCategory?.let { onNomineeSelected(it, nominee.id) } }
    }
    // The vote bar needs both a chosen category and status "voting".
    if (selectedCategory != null && voting) {
        // Vote bar for the selected category.
        item { AwardsComposables.showVoteState(state, selectedCategory, onVote) }
    }
    // The raffle is open to readers who voted in the current season.
    if (!state.viewingArchive && state.confirmedVoteIds.isNotEmpty()) {
        // The raffle section appears only in the current season and only after at least one
        // confirmed vote.
        item { RaffleSection(state, onOpenRaffle) }
    }
    // Two equal-width buttons, for the contenders list and for the archive.
    item {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The label has the same 20 as the contenders heading.
            OutlinedButton(onClick = onOpenContenders, modifier = Modifier.weight(1f)) { Text(stringResource(R.string.awards_contenders_title, 20)) }
            OutlinedButton(onClick = onOpenArchive, modifier = Modifier.weight(1f)) { Text(stringResource(R.string.awards_archive_open)) }
        }
    }
}

/** The raffle entry: join button, the entry form, the saved entry (AwardsContent 0, AwardsRaffleContent). */
@Composable
internal fun RaffleSection(state: AwardsUiState, onOpenRaffle: () -> Unit) {
    // The activity's awards view model, the one the screen was handed.
    val viewModel = ViewModelProvider(LocalActivity.current as ComponentActivity)[AwardsViewModel::class.java]
    // raffleStatus is null until the status has been loaded; entry is null then too, or when no
    // entry exists.
    val status = state.raffleStatus
    val entry = status?.entry
    // Header first, then exactly one of four bodies, then any raffle error.
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.CardGiftcard, null, tint = MaterialTheme.colorScheme.primary)
            Column(Modifier.weight(1f)) {
                Text(stringResource(R.string.awards_raffle_title), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                Text(stringResource(R.string.awards_raffle_optional), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
        }
        when {
            // The first matching branch wins. An unconfigured raffle shows only a notice, whatever
            // the entry or form state. A null status skips this branch.
            status != null && !status.raffleConfigured -> Text(stringResource(R.string.awards_raffle_unavailable), color = MaterialTheme.colorScheme.onSurfaceVariant)
            // A saved, not-withdrawn entry shows its details, unless the form has been reopened. A
            // withdrawn entry falls through to the join button.
            entry != null && entry.status != "withdrawn" && !state.raffleFormVisible -> {
                Text(stringResource(R.string.awards_raffle_active), color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.SemiBold)
                // The code and contact lines appear only when the entry has them; the contact is
                // shown in its masked form.
                entry.publicCode?.let { Text(stringResource(R.string.awards_raffle_code_label) + ": " + it) }
                entry.maskedContact?.let { Text(stringResource(R.string.awards_raffle_contact_label) + ": " + it) }
                if (state.raffleSaved) Text(stringResource(R.string.awards_raffle_saved), color = MaterialTheme.colorScheme.primary)
                // Withdrawing needs canParticipate to be true; a null status hides the button.
                if (status?.canParticipate == true) {
                    // Disabled while a save or withdraw is in flight, so one tap cannot send two
                    // requests.
                    Button(onClick = { viewModel.withdrawRaffleEntry() }, enabled = !state.raffleSubmitting) { Text(stringResource(R.string.awards_raffle_withdraw)) }
                }
            }
            // The entry form: contact type, contact value, and consent.
            state.raffleFormVisible -> {
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // Three fixed contact types. The chip whose type equals raffleContactType is
                    // marked, and a tap stores the new type in the view model.
                    listOf("email" to R.string.awards_raffle_email, "telegram" to R.string.awards_raffle_telegram, "phone" to R.string.awards_raffle_phone).forEach { (type, label) ->
                        FilterChip(selected = state.raffleContactType == type, onClick = { viewModel.setRaffleContactType(type) }, label = { Text(stringResource(label)) })
                    }
                }
                // The field shows the view model's value and sends every edit back, so the text
                // lives only in the state.
                OutlinedTextField(
                    value = state.raffleContact,
                    onValueChange = { viewModel.setRaffleContact(it) },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.awards_raffle_contact_label)) },
                    singleLine = true,
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Consent is stored in the view model; the join button below depends on it.
                    Checkbox(checked = state.raffleConsent, onCheckedChange = { viewModel.setRaffleConsent(it) })
                    Text(stringResource(R.string.awards_raffle_rules), style = MaterialTheme.typography.bodySmall)
                }
                // Join needs a non-blank contact and consent, and no request in flight. Example:
                // contact "  " with consent still leaves the button disabled.
                Button(
                    onClick = { viewModel.saveRaffleEntry() },
                    enabled = state.raffleContact.isNotBlank() && state.raffleConsent && !state.raffleSubmitting,
                    modifier = Modifier.fillMaxWidth(),
                ) { Text(stringResource(R.string.awards_raffle_join)) }
            }
            else -> Button(onClick = onOpenRaffle, enabled = !state.raffleLoading, modifier = Modifier.fillMaxWidth()) {
                // The spinner stands before the label while the status loads.
                if (state.raffleLoading) {
                    // Shown inside the button while the raffle status loads; the button is
                    // disabled for that time.
                    CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
                    Spacer(Modifier.size(10.dp))
                }
                // After a withdrawal, the same button offers to rejoin instead of join.
                Text(stringResource(if (state.raffleWithdrawn) R.string.awards_raffle_rejoin else R.string.awards_raffle_join))
            }
        }
        // Any raffle error shows under whichever body was chosen above.
        state.raffleError?.let { error ->
            Text(
                stringResource(
                    when (error) {
                        // The when covers all four EntryError values, so a new value will not
                        // compile until it gets a message here.
                        EntryError.LOAD -> R.string.awards_raffle_load_failed
                        EntryError.SAVE -> R.string.awards_raffle_save_failed
                        EntryError.CONFLICT -> R.string.awards_raffle_conflict
                        EntryError.WITHDRAW -> R.string.awards_raffle_withdraw_failed
                    },
                ),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Text of the no-season view's archive button.
 */
@Composable
internal fun NoSeasonActionLabel() {
    Text(stringResource(R.string.awards_archive_open))
}

/**
 * Text of the retry button.
 */
@Composable
internal fun RetryLabel() {
    Text(stringResource(R.string.awards_retry))
}

/**
 * One banner for both information and errors; isError switches the icon and both colours together.
 */
@Composable
internal fun InfoBannerContent(message: String, isError: Boolean) {
    Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
        // The icon is decorative; the message beside it carries the meaning.
        Icon(
            if (isError) Icons.Filled.ErrorOutline else Icons.Filled.Info,
            contentDescription = null,
            tint = if (isError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary,
        )
        Text(message, color = if (isError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * One status line whose whole width is tappable; onClick opens the rules.
 */
@Composable
internal fun StatusMessageContent(message: String, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) pushes the help icon to the far end, however short the message is.
        Text(message, Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        Icon(Icons.Outlined.HelpOutline, contentDescription = stringResource(R.string.awards_help), tint = MaterialTheme.colorScheme.primary)
    }
}

/**
 * Public raffle outcome when no prize list is shown.
 */
@Composable
internal fun RaffleStatusContent(status: String, result: AwardPublicRaffleResultDto?) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(stringResource(R.string.awards_raffle_result_title), fontWeight = FontWeight.Bold)
        // Only "pending" gets the pending text; any other status reads as closed without a prize.
        Text(
            stringResource(if (status == "pending") R.string.awards_raffle_result_pending else R.string.awards_raffle_closed_without_prize),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

/**
 * One prize entry: a title and an optional description.
 */
@Composable
internal fun RafflePrizeContent(title: String, description: String?, prize: AwardPublicRafflePrizeDto, seasonYear: Int?) {
    Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(title, fontWeight = FontWeight.SemiBold)
        // A null or blank description adds no line.
        description?.takeIf { it.isNotBlank() }?.let { Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall) }
    }
}

/**
 * Winners block: heading, subtitle, then one entry per prize in list order.
 */
@Composable
internal fun RafflePrizesContent(prizes: List<AwardPublicRafflePrizeDto>, seasonYear: Int?) {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text(stringResource(R.string.awards_raffle_winners_title), fontWeight = FontWeight.Bold)
        Text(stringResource(R.string.awards_raffle_winners_subtitle), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        // Each prize is drawn through the AwardsComposables wrapper, with the season year passed
        // on.
        prizes.forEach { AwardsComposables.showRafflePrize(it, seasonYear) }
    }
}

/**
 * Overview of the published results. A null summary still draws the block, with zeros.
 */
@Composable
internal fun ResultsSummaryContent(summary: AwardResultsSummaryDto?) {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text(stringResource(R.string.awards_results_overview), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        // The publication date line shows only when the summary has a date.
        summary?.publishedAt?.let {
            Text(stringResource(R.string.awards_published_at, AwardsComposables.formatDate(it)), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
        // Two equal columns: total votes and unique readers.
        Row(Modifier.fillMaxWidth()) {
            // A missing summary or count shows 0.
            AwardsComposables.showLabelValueRow((summary?.totalVotes ?: 0).toString(), stringResource(R.string.awards_summary_votes), Modifier.weight(1f))
            AwardsComposables.showLabelValueRow((summary?.uniqueVoters ?: 0).toString(), stringResource(R.string.awards_summary_readers), Modifier.weight(1f))
        }
    }
}

/**
 * Winners heading, plus one line for each category whose win is tied.
 */
@Composable
internal fun WinnersContent(winners: ArrayList<Any?>) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // Non-result entries are dropped before grouping by category. Example: two rank-1 results
        // in category A and one in B give one line, with count 2, for A.
        Text(stringResource(R.string.awards_category_winners_title), fontWeight = FontWeight.Bold)
        // Several winners in one category are a tie.
        winners.filterIsInstance<AwardResultDto>().groupBy { it.categoryId }.values.filter { it.size > 1 }.forEach {
            // The tie count goes into the string as text.
            Text(stringResource(R.string.awards_result_winner_ties_count, it.size.toString()), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
        // Small gap that separates this block from what follows.
        Spacer(Modifier.height(2.dp))
    }
}

/**
 * One contender row: the position, then the title, author and metrics.
 */
@Composable
internal fun ContenderCardContent(contender: AwardContenderDto) {
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        // The position is printed with a leading "#".
        Text("#${contender.position}", color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(3.dp)) {
            // Titles stop at two lines with an ellipsis.
            Text(contender.title, fontWeight = FontWeight.SemiBold, maxLines = 2, overflow = TextOverflow.Ellipsis)
            // A null or blank author adds no line.
            contender.author?.takeIf { it.isNotBlank() }?.let { Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall) }
            // The rating line appears only when an average exists.
            contender.avgRating?.let {
                // The rating is shown with one decimal, e.g. 4.25 → "4.3" (rounded half-up).
                // String.format uses the default locale, so the decimal sign follows the device.
                Text(stringResource(R.string.awards_contenders_rating_metric, String.format("%.1f", it), contender.ratingsCount.toString()), style = MaterialTheme.typography.labelMedium)
            }
            // The finished-readers count is always shown, even when it is zero.
            Text(stringResource(R.string.awards_contenders_readers_metric, contender.finishedReadersCount.toString()), style = MaterialTheme.typography.labelMedium)
            if (contender.inFinalistZone) {
                // Shown only inside the finalist zone; the zone's limit fills the string.
                Text(stringResource(R.string.awards_transparency_in_finalist_zone, contender.finalistLimit.toString()), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelMedium)
            }
        }
    }
}
