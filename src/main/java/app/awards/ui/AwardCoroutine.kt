/*
 * Runs one of two suspend tasks for the awards screen against the view model's shared mutable
 * state. The id chosen at construction picks the task: 0 loads contenders for the category, and
 * any other value withdraws the category's raffle entry. Each task first sets its in-progress
 * flag, then calls the repository, then writes either the merged result or an error back through
 * state.update.
 */
package app.awards.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * The same category string keys both tasks. It is the contender map key for loading and the raffle
 * target for withdrawal.
 */
class AwardCoroutine(
    private val viewModel: AwardsViewModel,
    private val category: String,
    completion: Continuation<Unit>?,
    private val id: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (id) {
            0 -> {
                val state = viewModel.mutableState
                // The loading flag is raised and any earlier failure cleared before the request,
                // so a retry never shows a stale failure while it runs.
                state.update { it.copy(isContendersLoading = true, contendersLoadFailed = false) }
                // A thrown exception goes to onFailure. On success, empty categories and a null
                // explanation keep the previous values. The contenders replace only this
                // category's map entry. A response with ok false still stores its data but marks
                // the load failed.
                runCatching {
                    // The year is read from state at call time, so each load asks for the year the
                    // previous response stored.
                    viewModel.repository.loadContenders(state.value.contenderYear, category, 20)
                }.onSuccess { response ->
                    state.update { current ->
                        current.copy(
                            contenderYear = response.year,
                            contenderStage = response.stage,
                            contenderCategories = if (!response.categories.isEmpty()) response.categories
                            else current.contenderCategories,
                            contendersByCategory = current.contendersByCategory + (category to response.contenders),
                            contenderExplanation = response.explanation ?: current.contenderExplanation,
                            contendersGeneratedAt = response.generatedAt,
                            contendersTotalEligible = response.totalEligible,
                            isContendersLoading = false,
                            contendersLoadFailed = !response.ok,
                        )
                    }
                }.onFailure {
                    // Only the flags change on failure, so contenders loaded earlier stay visible.
                    state.update { it.copy(isContendersLoading = false, contendersLoadFailed = true) }
                }
            }
            else -> {
                val state = viewModel.mutableState
                state.update {
                    // Clearing raffleEntrySucceeded and raffleError here keeps an earlier entry
                    // result from showing during the withdrawal.
                    it.copy(isWithdrawingRaffle = true, raffleEntrySucceeded = false, raffleError = null)
                }
                runCatching {
                    viewModel.repository.withdrawRaffleEntry(category)
                }.onSuccess { response ->
                    if (!response.ok) {
                        // A response with ok false is reported with the same WITHDRAW_FAILED error
                        // as a thrown exception.
                        state.update {
                            it.copy(isWithdrawingRaffle = false, raffleError = AwardsError.WITHDRAW_FAILED)
                        }
                    } else {
                        // raffleStatus uses a safe-call copy, so a null status stays null and only
                        // the entry field changes. Both dialogs are closed and the entry text is
                        // reset.
                        state.update { current ->
                            current.copy(
                                raffleStatus = current.raffleStatus?.copy(entry = response.entry),
                                showRaffleDialog = false,
                                showWithdrawConfirmation = false,
                                raffleEntryText = "",
                                isEnteringRaffle = false,
                                isWithdrawingRaffle = false,
                                raffleEntrySucceeded = false,
                                raffleWithdrawSucceeded = true,
                                raffleError = null,
                            )
                        }
                    }
                }.onFailure {
                    // Only the in-progress flag and the error are set, so the dialogs stay open
                    // for another attempt.
                    state.update {
                        it.copy(isWithdrawingRaffle = false, raffleError = AwardsError.WITHDRAW_FAILED)
                    }
                }
            }
        }
    }
}
