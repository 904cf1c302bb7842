/*
 * Builds the awards season screen as a sequence of lazy list entries, added in the order they
 * appear from top to bottom. Most sections are conditional: the archive notice depends on
 * uiState.viewingArchive, the results section on a "published" status, the category picker on a
 * non-empty category list, the submit bar on a selected category during "voting", the organiser
 * panel on pending reviews, and the winners card on "voting_closed". No callback is called here;
 * each one is passed unchanged to the child composable that owns the matching control.
 */
package app.awards.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.zalnelor.fireflybookdiary.network.AwardNomineeDto
import com.zalnelor.fireflybookdiary.network.AwardsSeasonDto

internal fun LazyListScope.awardsSeasonContent(
    nominees: List<AwardNomineeDto>,
    season: AwardsSeasonDto,
    selectedCategoryId: String?,
    headerLabel: String?,
    maxVotes: Int,
    uiState: AwardsUiState,
    onSelectCategory: (String) -> Unit,
    onSelectNominee: (String, String) -> Unit,
    onSubmitVote: () -> Unit,
    onMoveUp: (String) -> Unit,
    onMoveDown: (String) -> Unit,
    onExportCsv: () -> Unit,
    onShareLink: () -> Unit,
    onImportCsv: () -> Unit,
    onApplyImport: () -> Unit,
    onPublish: () -> Unit,
    onWithdrawNominee: (String) -> Unit,
    onReviewNominee: (String) -> Unit,
    onExitArchive: () -> Unit,
    onRefresh: () -> Unit
) {
    item {
        AwardsHeader(
            season = season,
            headerLabel = headerLabel
        )
    }
    if (uiState.viewingArchive) {
        item {
            AwardsSummaryHeader(season = season, onDismiss = onExitArchive)
        }
    }
    item {
        AwardsSecondaryTabHeader(season = season, onClose = onRefresh)
    }
    if (season.status == "published") {
        item {
            AwardsContent(uiState = uiState)
        }
    }
    val categories = uiState.categories
    if (categories.isNotEmpty()) {
        item {
            AwardsCategoryContent(
                uiState = uiState,
                selectedCategoryId = selectedCategoryId,
                onSelectCategory = onSelectCategory
            )
        }
    }
    // The availability bar is added only when some category's id equals selectedCategoryId. A null
    // selection, or an id that is no longer in uiState.categories, adds nothing.
    categories.firstOrNull { it.id == selectedCategoryId }?.let { category ->
        item {
            AwardsCategoryAvailabilityBar(category = category)
        }
    }
    // Each nominee gets one entry, keyed by its id so Compose can keep each card's state when the
    // list changes. Ids must be distinct within nominees, because a lazy list rejects duplicate
    // keys.
    items(nominees, key = { it.id }) { nominee ->
        NominationNomineeCard(
            nominee = nominee,
            uiState = uiState,
            maxVotes = maxVotes,
            season = season,
            selectedCategoryId = selectedCategoryId,
            onSelectNominee = onSelectNominee
        )
    }
    // Both conditions are required. A selection outside the voting status, or the voting status
    // with no selection, shows no submit bar. Inside this branch selectedCategoryId is known to be
    // non-null when it is passed on.
    if (selectedCategoryId != null && season.status == "voting") {
        item {
            SubmitVoteBar(
                uiState = uiState,
                selectedCategoryId = selectedCategoryId,
                onSubmitVote = onSubmitVote
            )
        }
    }
    if (uiState.pendingReviews.isNotEmpty()) {
        item {
            AwardsOrganiserPanel(
                uiState = uiState,
                onMoveUp = onMoveUp,
                onMoveDown = onMoveDown,
                onWithdrawNominee = onWithdrawNominee,
                onReviewNominee = onReviewNominee,
                onExportCsv = onExportCsv,
                onShareLink = onShareLink,
                onImportCsv = onImportCsv,
                onApplyImport = onApplyImport,
                onPublish = onPublish
            )
        }
    }
    if (season.status == "voting_closed") {
        item { AwardsWinnersCard() }
    }
    item { AwardsFooter() }
}
