/*
 * Renders one row of the awards nominee list when invoked with a list position: it looks up the
 * nominee at that position and works out its stats, whether voting is allowed, and whether this
 * voter has selected or confirmed it. It then hands all of that to showNominee, with an
 * ActionLambda wrapping onVote for this voter and nominee.
 */
package app.awards.ui

import app.firefly.ui.ActionLambda
import com.zalnelor.fireflybookdiary.network.AwardNomineeDto
import com.zalnelor.fireflybookdiary.network.AwardsSeasonDto

/** Item content for the nominee at a given position of the awards list. */
class AwardNomineeItem(
    val nominees: List<AwardNomineeDto>,
    val state: AwardsUiState,
    val index: Int,
    val season: AwardsSeasonDto,
    val voterId: String,
    val onVote: (String, String) -> Unit,
) : (u0.c_2, Int, n2.v_2, Int) -> Unit {

    override fun invoke(
        scope: u0.c_2,
        position: Int,
        composer: n2.v_2,
        changed: Int,
    ) {
        val nominee = nominees[position]
        val state = state
        val nomineeStatsForThisCategory = state.resultsByNominee[nominee.id]
        // The season status must equal "voting" exactly, but eligible and votingOpen block voting
        // only when explicitly false, so a null value for either still lets the row vote.
        val canVote = season.status == "voting" && state.eligible != false && state.votingOpen != false
        val isSelected = state.selectedNomineeIds[voterId] == nominee.id
        val isConfirmed = state.confirmedVoteIds[voterId] == nominee.id
        showNominee(
            nominee,
            nomineeStatsForThisCategory,
            index,
            canVote,
            isSelected,
            isConfirmed,
            ActionLambda(voterId,onVote,nominee)
        )
    }
}
