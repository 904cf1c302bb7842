/*
 * Renders the awards feature with Jetpack Compose. The screen entry point collects the view
 * model's UI state and passes each snapshot down to the scaffold, the body and two dialogs. Helper
 * composables draw the season, nominee, contender, vote, result and raffle cards. Two remembered
 * flags owned by the screen open and close the season picker and the status dialog. Season status
 * strings choose labels and messages in several functions, and unknown values fall through to raw
 * or default text; plain helpers format dates, resolve image URLs and map fulfillment status to
 * string resources.
 */
package app.awards.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.EmojiEvents
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.calendar.Components

import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.network.AwardContenderDto
import com.zalnelor.fireflybookdiary.network.AwardNomineeDto
import com.zalnelor.fireflybookdiary.network.AwardPublicRafflePrizeDto
import com.zalnelor.fireflybookdiary.network.AwardPublicRaffleResultDto
import com.zalnelor.fireflybookdiary.network.AwardResultDto
import com.zalnelor.fireflybookdiary.network.AwardResultsSummaryDto
import com.zalnelor.fireflybookdiary.network.AwardsSeasonDto

import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * Holds no fields of its own, so all state comes from parameters, and the only local state is
 * created with remember inside the screen and contenders composables.
 */
object AwardsComposables {
    @Composable
    fun showAwardsScreen(
        onBack: () -> Unit,
        viewModel: AwardsViewModel,
    ) {
        // Reading uiState.value inside the top bar, body and dialog lambdas means each of them
        // recomposes whenever the view model emits a new state.
        val uiState = viewModel.uiState.collectAsState()
        // Both dialog flags start closed and survive recomposition only while showAwardsScreen
        // stays in composition; the top bar and body receive the state holders so they can open
        // the dialogs.
        val showStatusInfo = remember { mutableStateOf(false) }
        val showSeasonPicker = remember { mutableStateOf(false) }
        Scaffold(
            topBar = { AwardsTopBar(uiState.value, onBack, viewModel, showSeasonPicker, showStatusInfo) },
            contentWindowInsets = WindowInsets(0),
        ) { innerPadding ->
            AwardsScreenBody(viewModel, uiState.value, showStatusInfo, showSeasonPicker, innerPadding)
        }

        if (showSeasonPicker.value) {
            val state = uiState.value
            // Highlights the archive season the user already picked, or else the current season's
            // id; if both are null, the highlighted id is null.
            val selectedId = state.selectedArchiveSeasonId ?: state.season?.id
            showNomineeList(
                state.archiveSeasons,
                selectedId,
                { seasonId ->
                    viewModel.selectSeason(seasonId)
                    // Closing the picker after dispatching the selection removes the dialog in the
                    // next composition, so a second tap cannot select again.
                    showSeasonPicker.value = false
                },
                { showSeasonPicker.value = false },
            )
        }

        if (showStatusInfo.value) {
            // The status is null when no season is loaded, and it is passed to the dialog
            // unchanged.
            val status = uiState.value.season?.status
            AwardsComponents.StatusInfoDialog(status, { showStatusInfo.value = false })
        }
    }

    @Composable
    fun showNomineeList(
        items: List<*>,
        selectedId: String?,
        onSelect: (String) -> Unit,
        onDismiss: () -> Unit,
    ) {
        // Dismissing the dialog and the confirm button both receive onDismiss, so only onSelect,
        // called from the list content, changes the selection.
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { NomineeListConfirmButton(onDismiss) },
            title = { NomineeListTitle() },
            text = { NomineeListContent(items, selectedId, onSelect) },
        )
    }

    @Composable
    fun showNominee(
        nominee: AwardNomineeDto,
        result: AwardResultDto?,
        totalVotes: Int,
        enabled: Boolean,
        selected: Boolean,
        showResults: Boolean,
        onClick: () -> Unit,
    ) {
        val borderColor = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant
        val baseModifier = Modifier.fillMaxWidth()
        val cornerRadius = 24.dp
        // Clipping before clickable keeps the touch ripple inside the rounded corners; the same
        // radius is given to the Surface so the background and border follow the clip.
        val cardModifier = baseModifier.clip(RoundedCornerShape(cornerRadius)).clickable(enabled = enabled, onClick = onClick)
        val shape = RoundedCornerShape(cornerRadius)
        val containerColor = if (selected) {
            // A selected card gets a translucent primary-container fill, a 2dp primary border and
            // 3dp tonal elevation; an unselected card gets the plain surface, a 1dp outline and
            // 1dp elevation.
            MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.42f)
        } else {
            MaterialTheme.colorScheme.surface
        }
        val borderWidth = if (selected) 2.dp else 1.dp
        val border = BorderStroke(borderWidth, borderColor)
        val elevation = if (selected) 3.dp else 1.dp
        Surface(
            modifier = cardModifier,
            shape = shape,
            color = containerColor,
            tonalElevation = elevation,
            border = border,
        ) {
            // The enabled flag and click handler are also passed to the inner content, so it can
            // react to clicks the same way as the card.
            NomineeCardContent(enabled, selected, onClick, nominee, result, showResults, totalVotes)
        }
    }

    @Composable
    fun showCategoryChips(
        categories: ArrayList<Pair<String, String>>,
        selectedCategory: String,
        onSelect: (String) -> Unit,
    ) {
        val modifier = Modifier.fillMaxWidth()
        val arrangement = Arrangement.spacedBy(9.dp)
        // The start padding is minimal and the end padding is wider, so the last chip does not sit
        // against the edge when the row is scrolled to the end.
        val contentPadding = PaddingValues(start = 1.dp, end = 12.dp)
        LazyRow(
            modifier = modifier,
            contentPadding = contentPadding,
            horizontalArrangement = arrangement,
        ) {
            categoryChipItems(categories, selectedCategory, onSelect)
        }
    }

    @Composable
    fun showYearHeading(
        title: String,
        seasonYear: Int?,
        highlighted: Boolean,
    ) {
        // A null season year falls back to a fixed year string instead of leaving the heading
        // empty.
        val yearText = seasonYear?.toString() ?: "2026"
        val modifier = Modifier.fillMaxWidth().padding(top = 4.dp)
        val shape = RoundedCornerShape(18.dp)
        val border = BorderStroke(1.dp, MaterialTheme.colorScheme.primary.copy(alpha = 0.45f))
        Surface(
            modifier = modifier,
            shape = shape,
            color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.35f),
            border = border,
        ) {
            YearHeadingContent(yearText, title, highlighted)
        }
    }

    @Composable
    fun showSeasonCard(
        season: AwardsSeasonDto,
        onClick: () -> Unit,
    ) {
        Components.ThemedSurface {
            SeasonCardContent(season, onClick)
        }
    }

    @Composable
    fun showContendersSection(
        state: AwardsUiState,
        onCategorySelected: (String) -> Unit,
        onOpenVoting: () -> Unit,
        onShowInfo: () -> Unit,
    ) {
        val selectedCategory = state.selectedContenderCategoryKey
        // A category with no entry in contendersByCategory shows an empty list instead of failing.
        val contenders = state.contendersByCategory[selectedCategory] ?: emptyList()
        // Without a contender year from the state, the device's current calendar year is used.
        val year = state.contenderYear ?: LocalDate.now().year
        // The section starts expanded, and this flag resets to true whenever the section leaves
        // composition and returns.
        val expanded = remember { mutableStateOf(true) }
        val modifier = Modifier.fillMaxSize()
        val padding = 16.dp
        val contentPadding = PaddingValues(padding, padding, padding, padding)
        val arrangement = Arrangement.spacedBy(14.dp)
        LazyColumn(
            modifier = modifier,
            contentPadding = contentPadding,
            verticalArrangement = arrangement,
        ) {
            contendersItems(
                state,
                contenders,
                year,
                expanded,
                onShowInfo,
                selectedCategory,
                onCategorySelected,
                onOpenVoting,
            )
        }
    }

    @Composable
    fun showVoteState(
        state: AwardsUiState,
        category: String,
        onVote: () -> Unit,
    ) {
        val selectedNominees = state.selectedNomineeIds
        val eligible = state.eligible
        val selectedId = selectedNominees[category]
        val votedId = state.confirmedVoteIds[category]
        // Only the category whose submission is in flight shows progress; other categories keep
        // their normal button.
        val isSubmitting = state.submittingCategoryId == category
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // eligible is nullable and only an explicit false shows the banner, so an unknown
            // eligibility shows nothing here and does not block the button.
            if (eligible == false) {
                showInfoBanner(
                    stringResource(
                        if (state.eligibilityReason == "app_update_required") R.string.awards_update_required else R.string.awards_not_eligible,
                    ),
                )
            }
            // Any error is shown as an error-styled banner above the vote button, and the when is
            // exhaustive over VoteError, so adding a constant requires adding a string here.
            state.error?.let { error ->
                showInfoBanner(
                    stringResource(
                        when (error) {
                            VoteError.NOT_LOADED -> R.string.awards_load_failed
                            VoteError.EPP_UNAVAILABLE -> R.string.awards_verification_failed
                            VoteError.APP_UPDATE_REQUIRED -> R.string.awards_update_required
                            VoteError.NOT_ELIGIBLE -> R.string.awards_not_eligible
                            VoteError.LOAD_FAILED -> R.string.awards_vote_failed
                        },
                    ),
                    true,
                )
            }
            // The confirmation banner appears only in the category whose vote was saved last.
            if (state.savedCategoryId == category) {
                showInfoBanner(stringResource(R.string.awards_vote_saved))
            }
            val buttonModifier = Modifier.fillMaxWidth()
            // For example, if nominee A is selected and B is the confirmed vote, nothing is
            // submitting, eligible is null and votingOpen is true, the button is enabled; if the
            // user reselects B, selectedId equals votedId and the button disables.
            val canSubmit = selectedId != null && selectedId != votedId && !isSubmitting && eligible != false &&
                state.votingOpen != false
            Button(
                onClick = onVote,
                modifier = buttonModifier,
                enabled = canSubmit,
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
            ) {
                // The label depends on whether a vote already exists and whether a submission is
                // in flight.
                VoteButtonContent(votedId, isSubmitting)
            }
            val note = stringResource(R.string.awards_vote_verification_note)
            Text(
                note,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }

    @Composable
    fun showAwardsContent(
        state: AwardsUiState,
        onCategorySelected: (String) -> Unit,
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
        onShowRules: () -> Unit,
        onShowStatusInfo: () -> Unit,
    ) {
        // Without a season this composable draws nothing, so the caller must show the no-season
        // state on its own.
        val season = state.season ?: return
        val selectedCategory = state.selectedCategoryId
        // Without a selected category, or with a category missing from the map, the nominee list
        // is empty and totalVotes becomes 0.
        var nominees = selectedCategory?.let { state.nomineesByCategory[it] } ?: emptyList()
        if (season.status == "published") {
            // Only published seasons are reordered, by descending vote count, with missing results
            // counted as 0. For example, counts of 5, no result and 3 become 5, 3, 0, and because
            // Kotlin sorting is stable, ties keep their server order.
            nominees = nominees.sortedWith(compareByDescending { state.resultsByNominee[it.id]?.voteCount ?: 0 })
        }
        // The total covers only the selected category's nominees, so in the example above it is 8;
        // nominee cards get this total to relate each count to it.
        val totalVotes = nominees.sumOf { state.resultsByNominee[it.id]?.voteCount ?: 0 }
        val statusLabel = when (season.status) {
            "voting_closed" -> stringResource(R.string.awards_status_closed)

            "voting" -> season.votingEndAt?.let {
                // During voting, the label includes the formatted end date when one is present,
                // and otherwise shows the plain voting label.
                stringResource(R.string.awards_status_voting_until, formatDate(it))
            } ?: stringResource(R.string.awards_status_voting)

            "published" -> stringResource(R.string.awards_status_results)

            "shortlist_frozen" -> stringResource(R.string.awards_status_shortlist)

            else -> season.status
        }
        val modifier = Modifier.fillMaxSize()
        val padding = 16.dp
        val contentPadding = PaddingValues(padding, padding, padding, padding)
        val arrangement = Arrangement.spacedBy(14.dp)
        LazyColumn(
            modifier = modifier,
            contentPadding = contentPadding,
            verticalArrangement = arrangement,
        ) {
            // All remaining layout decisions, including which sections appear for each status, are
            // made inside this item builder, which receives the already sorted nominees and the
            // computed label.
            awardsContentItems(
                state,
                season,
                nominees,
                selectedCategory,
                statusLabel,
                onShowStatusInfo,
                onShowRules,
                onCategorySelected,
                totalVotes,
                onNomineeSelected,
                onVote,
                onNomineeClick,
                onContenderClick,
                onBookClick,
                onLinkClick,
                onRetry,
                onOpenContenders,
                onOpenResults,
                onOpenRaffle,
                onOpenArchive,
            )
        }
    }

    @Composable
    fun showNoSeasonState(
        loadFailed: Boolean,
        onRetry: () -> Unit,
        onOpenArchive: () -> Unit,
        modifier: Modifier,
    ) {
        Column(
            modifier = modifier.padding(28.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                Icons.Outlined.EmojiEvents,
                contentDescription = null,
                modifier = Modifier.size(64.dp),
                tint = MaterialTheme.colorScheme.primary,
            )
            // The title and the actions switch together on loadFailed: a failed load offers only
            // Retry, and an empty but successful load offers only the archive.
            Text(
                stringResource(if (loadFailed) R.string.awards_load_failed else R.string.awards_no_season),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium,
            )
            if (!loadFailed) {
                Text(
                    stringResource(R.string.awards_no_season_explanation),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
                OutlinedButton(onClick = onOpenArchive) {
                    NoSeasonActionLabel()
                }
            }
            if (loadFailed) {
                Button(onClick = onRetry) {
                    RetryLabel()
                }
            }
        }
    }

    @Composable
    fun showInfoBanner(
        message: String,
        isError: Boolean = false,
    ) {
        Components.ThemedSurface {
            InfoBannerContent(message, isError)
        }
    }

    @Composable
    fun showStatusMessage(
        status: String,
        onClick: () -> Unit,
    ) {
        // Each known season status has its own message; any other status, including a pre-season
        // one, falls back to the general description.
        val message = when (status) {
            "voting_closed" -> stringResource(R.string.awards_voting_closed)
            "voting" -> stringResource(R.string.awards_privacy_note)
            "published" -> stringResource(R.string.awards_results_published)
            "shortlist_frozen" -> stringResource(R.string.awards_voting_soon)
            else -> stringResource(R.string.awards_hero_description)
        }
        Components.ThemedSurface {
            StatusMessageContent(message, onClick)
        }
    }

    @Composable
    fun showLabelValueRow(label: String, value: String, modifier: Modifier) {
        Column(
            modifier = modifier.padding(horizontal = 2.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                label,
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
            Text(
                value,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 2,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }

    @Composable
    fun showRaffleResultStatus(
        result: AwardPublicRaffleResultDto?,
    ) {
        // A missing raffle result is shown as "pending".
        val status = result?.status ?: "pending"
        Components.ThemedSurface {
            RaffleStatusContent(status, result)
        }
    }

    @Composable
    fun showRafflePrize(
        prize: AwardPublicRafflePrizeDto,
        seasonYear: Int?,
    ) {
        // Prize slots 1 to 3 use localized title and description strings from resources; any other
        // slot number shows the title and description sent with the prize.
        val displayTitle = when (prize.slotNo) {
            1 -> stringResource(R.string.awards_raffle_prize_1_title)
            2 -> stringResource(R.string.awards_raffle_prize_2_title)
            3 -> stringResource(R.string.awards_raffle_prize_3_title)
            else -> prize.displayTitle
        }
        val description = when (prize.slotNo) {
            1 -> stringResource(R.string.awards_raffle_prize_1_description)
            2 -> stringResource(R.string.awards_raffle_prize_2_description)
            3 -> stringResource(R.string.awards_raffle_prize_3_description)
            else -> prize.description
        }
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.45f),
        ) {
            RafflePrizeContent(displayTitle, description, prize, seasonYear)
        }
    }

    @Composable
    fun showRaffleResults(prizes: List<AwardPublicRafflePrizeDto>, result: AwardPublicRaffleResultDto?, seasonYear: Int?) {
        // Without prizes, only the draw status is shown, and the early return keeps the empty
        // prize card from being drawn.
        if (prizes.isEmpty()) {
            showRaffleResultStatus(result)
            return
        }
        Components.ThemedSurface {
            RafflePrizesContent(prizes, seasonYear)
        }
    }

    @Composable
    fun showResultsSummary(
        summary: AwardResultsSummaryDto?,
        winners: ArrayList<Any?>,
        raffleResult: AwardPublicRaffleResultDto?,
        prizes: List<AwardPublicRafflePrizeDto>,
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Components.ThemedSurface {
                ResultsSummaryContent(summary)
            }
            // The winners card is drawn only when there is at least one winner, while the summary
            // card and the raffle section are always drawn.
            if (winners.isNotEmpty()) {
                Components.ThemedSurface {
                    WinnersContent(winners)
                }
            }
            // The raffle section takes its year from the summary, so a null summary passes a null
            // year.
            showRaffleResults(prizes, raffleResult, summary?.seasonYear)
        }
    }

    @Composable
    fun categoryTitle(category: String): String {
        // Keys are matched exactly, and any other key, including an empty one, gets the "all
        // categories" title.
        val titleRes = when (category) {
            "detective" -> R.string.awards_contenders_category_detective
            "fantasy" -> R.string.awards_contenders_category_fantasy
            "discovery" -> R.string.awards_contenders_category_discovery
            "ukrainian" -> R.string.awards_contenders_category_ukrainian
            else -> R.string.awards_contenders_category_all
        }
        return stringResource(titleRes)
    }

    fun formatDate(value: String): String {
        // The value must be a full ISO-8601 timestamp with an offset to be parsed and formatted in
        // the device locale's medium date style.
        val formatted = runCatching {
            OffsetDateTime.parse(value).format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
        }
        // If parsing fails, the first ten characters of the raw string are shown, and a shorter
        // string is returned whole.
        val fallback = value.take(10)
        return formatted.getOrElse { fallback }
    }

    // Relative paths are resolved against the API host.
    fun resolveImageUrl(url: String?): String? {
        // A null, empty or whitespace-only URL becomes null, so callers can skip loading an image.
        val trimmed = url?.trim()?.toString() ?: ""
        return if (trimmed.isBlank()) {
            null
        } else if (trimmed.startsWith("http://") || trimmed.startsWith("https://")) {
            trimmed
        } else if (trimmed.startsWith("/")) {
            "https://api.example" + trimmed
        } else {
            "https://api.example/" + trimmed
        }
    }

    fun fulfillmentLabel(status: String?): Int {
        // A missing fulfillment status and any unrecognised status both show the "confirmed"
        // label.
        if (status == null) {
            return R.string.awards_raffle_fulfillment_confirmed
        } else {
            when (status) {
                "shipped" -> return R.string.awards_raffle_fulfillment_shipped
                "sent" -> return R.string.awards_raffle_fulfillment_sent
                "preparing" -> return R.string.awards_raffle_fulfillment_preparing
                "completed", "delivered" -> return R.string.awards_raffle_fulfillment_delivered
                else -> return R.string.awards_raffle_fulfillment_confirmed
            }
        }
    }

    @Composable
    fun showContender(
        contender: AwardContenderDto,
    ) {
        Components.ThemedSurface {
            ContenderCardContent(contender)
        }
    }
}
