/*
 * Holds one immutable snapshot of everything the awards screen shows: the current season with its
 * categories, nominees and results, archived seasons, contender lists, the user's vote choices and
 * eligibility, and the raffle entry form. As a data class it compares by value, so each change is
 * made with copy, which keeps every field that the call does not name.
 */
package app.awards.ui

import com.zalnelor.fireflybookdiary.network.AwardCategoryDto
import com.zalnelor.fireflybookdiary.network.AwardContenderDto
import com.zalnelor.fireflybookdiary.network.AwardNomineeDto
import com.zalnelor.fireflybookdiary.network.AwardPublicRafflePrizeDto
import com.zalnelor.fireflybookdiary.network.AwardPublicRaffleResultDto
import com.zalnelor.fireflybookdiary.network.AwardResultDto
import com.zalnelor.fireflybookdiary.network.AwardsArchiveSeasonDto
import com.zalnelor.fireflybookdiary.network.AwardRaffleStatusResponse
import com.zalnelor.fireflybookdiary.network.AwardResultsSummaryDto
import com.zalnelor.fireflybookdiary.network.AwardsSeasonDto

/**
 * Every field has a default, so AwardsUiState() is a blank state that is not loading. The nullable
 * Booleans eligible and votingOpen stay null until they are set, so null can mean not yet known,
 * apart from false. Separate loading and error flags exist for the main content, the archive, the
 * contenders and the raffle, so each section can show its own progress or failure.
 * selectedNomineeIds allows a null value for a key, while confirmedVoteIds does not.
 */
data class AwardsUiState(
    val isLoading: Boolean = false,
    val season: AwardsSeasonDto? = null,
    val categories: List<AwardCategoryDto> = emptyList(),
    val nomineesByCategory: Map<String, List<AwardNomineeDto>> = emptyMap(),
    val resultsByNominee: Map<String, AwardResultDto> = emptyMap(),
    val resultsSummary: AwardResultsSummaryDto? = null,
    val publicRaffleResult: AwardPublicRaffleResultDto? = null,
    val publicRafflePrizes: List<AwardPublicRafflePrizeDto> = emptyList(),
    val archiveSeasons: List<AwardsArchiveSeasonDto> = emptyList(),
    val viewingArchive: Boolean = false,
    val selectedArchiveSeasonId: String? = null,
    val archiveLoading: Boolean = false,
    val archiveError: Boolean = false,
    val contenderYear: Int? = null,
    val contenderStage: String = "nominations_open",
    val contenderCategories: List<AwardCategoryDto> = emptyList(),
    val contendersByCategory: Map<String, List<AwardContenderDto>> = emptyMap(),
    val selectedContenderCategoryKey: String = BookContendersCategory.key,
    val contenderExplanation: String? = null,
    val contenderGeneratedAt: String? = null,
    val contenderTotalEligible: Int = 0,
    val contenderLoading: Boolean = false,
    val contenderError: Boolean = false,
    val selectedCategoryId: String? = null,
    val selectedNomineeIds: Map<String, String?> = emptyMap(),
    val confirmedVoteIds: Map<String, String> = emptyMap(),
    val eligible: Boolean? = null,
    val eligibilityReason: String? = null,
    val votingOpen: Boolean? = null,
    val submittingCategoryId: String? = null,
    val savedCategoryId: String? = null,
    val raffleStatus: AwardRaffleStatusResponse? = null,
    val raffleLoading: Boolean = false,
    val raffleFormVisible: Boolean = false,
    val raffleOptIn: Boolean = false,
    val raffleContactType: String = "email",
    val raffleContact: String = "",
    val raffleConsent: Boolean = false,
    val raffleSubmitting: Boolean = false,
    val raffleSaved: Boolean = false,
    val raffleWithdrawn: Boolean = false,
    val raffleError: EntryError? = null,
    val error: VoteError? = null,
)
