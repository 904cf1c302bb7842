/*
 * Keeps the whole awards screen in one StateFlow and changes it only through repository calls
 * launched on the view model's scope. Construction starts loadAwards, which fetches the current
 * catalog and passes it to applyCatalog. applyCatalog fills in the season data, fetches the
 * reader's own votes when the season allows, and loads the raffle status once any vote exists.
 * Voting, the archive, contender lists and the raffle entry each raise a busy flag before
 * launching and lower it in their result update. Every change is a copy inside update, so any
 * field that is not named keeps its value.
 */
package app.awards.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.zalnelor.fireflybookdiary.data.awards.AwardsCatalog
import com.zalnelor.fireflybookdiary.data.awards.AwardsRepository
import com.zalnelor.fireflybookdiary.data.awards.AwardsUpdateRequiredException
import com.zalnelor.fireflybookdiary.data.awards.AwardsVerificationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AwardsViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = AwardsRepository(application)
    /**
     * Built positionally, so any change to AwardsUiState's parameter order or count must be
     * mirrored in this argument list.
     */
    private val _uiState = MutableStateFlow(
        AwardsUiState(
            true, null, emptyList(), emptyMap(), emptyMap(), null, null, emptyList(), emptyList(), false, null,
            false, false, null, "forming", emptyList(), emptyMap(), "all", null, null, 0, false, false, null,
            emptyMap(), emptyMap(), null, null, null, null, null, null, false, false, false, "email", "", false,
            false, false, false, null, null
        )
    )
    val uiState: StateFlow<AwardsUiState> = _uiState.asStateFlow()

    /**
     * Runs after repository and _uiState are initialised, because Kotlin runs property
     * initialisers and init blocks in declaration order.
     */
    init {
        loadAwards()
    }

    /**
     * Called from the coroutines of loadAwards and selectSeason; it suspends while own votes and
     * the raffle status load.
     */
    suspend fun applyCatalog(catalog: AwardsCatalog?, isArchive: Boolean) {
        // Clears only the season data and the selected category; votes, eligibility and the
        // archive flags keep their earlier values.
        if (catalog == null) {
            _uiState.update {
                it.copy(
                    season = null,
                    categories = emptyList(),
                    nomineesByCategory = emptyMap(),
                    resultsByNominee = emptyMap(),
                    resultsSummary = null,
                    publicRaffleResult = null,
                    publicRafflePrizes = emptyList(),
                    selectedCategoryId = null
                )
            }
            return
        }
        // Preselects the first category, or none when the catalog has no categories.
        val firstCategoryId = catalog.categories.firstOrNull()?.id
        // Example: a minimum of 310 makes updateRequired true, 300 makes it false, and null always
        // makes it false.
        val minAppVersionCode = catalog.season.minAppVersionCode
        // The season needs a newer build than this one (version code 308).
        val updateRequired = minAppVersionCode != null && 308L < minAppVersionCode
        // Own votes are only fetched for a current season that has reached voting.
        val me = if (
            isArchive ||
            catalog.season.status !in listOf("voting", "voting_closed", "published") ||
            updateRequired
        ) {
            null
        } else {
            // A failed fetch becomes null, like a skipped one: no votes are preselected and
            // eligibility stays unknown.
            runCatching { repository.loadMyVotes(catalog.season.id) }.getOrNull()
        }
        // Keyed by category; if two votes share a category, the later one wins.
        val myVotes = (me?.votes ?: emptyList()).associate { it.categoryId to it.nomineeId }
        // Selected and confirmed votes start equal, so submitVote does nothing until the reader
        // picks a different nominee.
        _uiState.update {
            it.copy(
                season = catalog.season,
                categories = catalog.categories,
                nomineesByCategory = catalog.nominees,
                resultsByNominee = catalog.results.associateBy { result -> result.nomineeId },
                resultsSummary = catalog.summary,
                publicRaffleResult = catalog.raffle,
                publicRafflePrizes = catalog.rafflePrizes,
                viewingArchive = isArchive,
                selectedArchiveSeasonId = if (isArchive) catalog.season.id else null,
                selectedCategoryId = firstCategoryId,
                selectedNomineeIds = myVotes,
                confirmedVoteIds = myVotes,
                eligible = if (updateRequired) false else me?.eligible,
                eligibilityReason = if (updateRequired) "app_update_required" else me?.eligibilityReason,
                votingOpen = me?.votingOpen
            )
        }
        // Archives and readers without votes never query the raffle.
        if (isArchive || myVotes.isEmpty()) return
        loadRaffleStatus(catalog.season.id, false)
    }

    /**
     * Shared by applyCatalog, submitVote and openRaffle; only openRaffle passes promptEntry as
     * true.
     */
    suspend fun loadRaffleStatus(seasonId: String, promptEntry: Boolean) {
        _uiState.update { it.copy(raffleLoading = true, raffleError = null) }
        runCatching { repository.loadRaffleStatus(seasonId) }
            .onSuccess { status ->
                _uiState.update {
                    // The form opens only when prompted and the status has no entry; a null status
                    // also counts as no entry. Any typed contact is discarded.
                    it.copy(
                        raffleStatus = status,
                        raffleLoading = false,
                        raffleFormVisible = status?.entry == null && promptEntry,
                        raffleSubmitting = false,
                        raffleContact = "",
                        raffleError = null
                    )
                }
            }
            .onFailure {
                // The previous raffleStatus stays on screen; only the error is set.
                _uiState.update { it.copy(raffleLoading = false, raffleError = EntryError.LOAD) }
            }
    }

    fun loadAwards() {
        viewModelScope.launch {
            // The loading flag remains up through applyCatalog, including its votes and raffle
            // requests.
            _uiState.update { it.copy(isLoading = true) }
            // A failed catalog load yields null, which clears the season data and is told apart from
            // "no season" as NOT_LOADED.
            val loaded = runCatching { repository.loadCatalog() }
            applyCatalog(loaded.getOrNull(), false)
            _uiState.update { it.copy(isLoading = false, error = if (loaded.isFailure) VoteError.NOT_LOADED else null) }
        }
    }

    /** Chooses a nominee in a category; nothing is sent until [submitVote]. */
    fun selectNominee(categoryId: String, nomineeId: String) {
        // Replaces any earlier choice for the category and hides the saved indicator.
        _uiState.update { it.copy(selectedNomineeIds = it.selectedNomineeIds + (categoryId to nomineeId), savedCategoryId = null, error = null) }
    }

    /**
     * Sends the nominee chosen in [categoryId], as the vote button allows it: only a choice that differs
     * from the vote already cast, while that category is not being sent and eligibility is not known to be false.
     */
    fun submitVote(categoryId: String) {
        val state = _uiState.value
        val seasonId = state.season?.id ?: return
        val nomineeId = state.selectedNomineeIds[categoryId] ?: return
        // Example: if the confirmed vote is n1 and n1 is selected again, nothing is sent. A null
        // eligibility does not block sending.
        if (nomineeId == state.confirmedVoteIds[categoryId] || state.submittingCategoryId == categoryId || state.eligible == false) return
        // Set before the launch so that a second tap, arriving before the request ends, is stopped
        // by the guard above.
        _uiState.update { it.copy(submittingCategoryId = categoryId, savedCategoryId = null, error = null) }
        viewModelScope.launch {
            val result = runCatching { repository.vote(seasonId, categoryId, nomineeId) }
            // A thrown error gives null for both values.
            val (me, vote) = result.getOrNull() ?: (null to null)
            // Checked in order, so the exception types win, then ineligibility. Example: a
            // successful reply whose me is not eligible gives NOT_ELIGIBLE even when vote.ok is
            // true.
            val error = when {
                result.exceptionOrNull() is AwardsVerificationException -> VoteError.EPP_UNAVAILABLE
                result.exceptionOrNull() is AwardsUpdateRequiredException -> VoteError.APP_UPDATE_REQUIRED
                me != null && !me.eligible -> VoteError.NOT_ELIGIBLE
                vote?.ok != true -> VoteError.LOAD_FAILED
                else -> null
            }
            // Confirmed votes are replaced by the server's list only on success. Eligibility
            // fields take any new value even on error, and otherwise keep the old one.
            _uiState.update { current ->
                current.copy(
                    submittingCategoryId = null,
                    savedCategoryId = categoryId.takeIf { error == null },
                    confirmedVoteIds = me?.takeIf { error == null }?.votes?.associate { it.categoryId to it.nomineeId } ?: current.confirmedVoteIds,
                    eligible = me?.eligible ?: current.eligible,
                    eligibilityReason = me?.eligibilityReason ?: current.eligibilityReason,
                    votingOpen = me?.votingOpen ?: current.votingOpen,
                    error = error,
                )
            }
            // As after a load: the raffle status is checked once the reader has voted.
            if (error == null) loadRaffleStatus(seasonId, false)
        }
    }

    fun selectCategory(categoryId: String) {
        // Moving to another category hides the saved indicator of the last vote.
        _uiState.update { it.copy(selectedCategoryId = categoryId, savedCategoryId = null) }
    }

    /** Loads the past seasons the season picker lists. */
    fun openArchive() {
        // Clears a previous archive error so the picker can retry.
        _uiState.update { it.copy(archiveLoading = true, archiveError = false) }
        viewModelScope.launch {
            runCatching { repository.loadArchiveSeasons() }
                .onSuccess { seasons -> _uiState.update { it.copy(archiveSeasons = seasons, archiveLoading = false) } }
                .onFailure { _uiState.update { it.copy(archiveLoading = false, archiveError = true) } }
        }
    }

    /** Shows a past season read-only; the current season comes back through [loadAwards]. */
    fun selectSeason(seasonId: String) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            val loaded = runCatching { repository.loadCatalog(seasonId) }
            // On failure the current catalog stays shown and viewingArchive is unchanged; only
            // archiveError reports the failure.
            if (loaded.isSuccess) applyCatalog(loaded.getOrNull(), true)
            // Also clears an archiveError left over from an earlier failure.
            _uiState.update { it.copy(isLoading = false, archiveError = loaded.isFailure) }
        }
    }

    /**
     * Loads the year's contenders of one category (twin of AwardCoroutine 0): the loading flag is
     * lowered on success and failure, and a category keeps its list when the answer has none.
     */
    fun loadContenders(category: String) {
        // The key is recorded before the request, so the UI can mark the category while it loads.
        _uiState.update { it.copy(selectedContenderCategoryKey = category, contenderLoading = true, contenderError = false) }
        viewModelScope.launch {
            // The year is read from state when the coroutine runs. The reply's year is stored, so
            // later calls ask for the year the server answered with.
            runCatching { repository.loadContenders(_uiState.value.contenderYear, category, 20) }
                .onSuccess { response ->
                    _uiState.update { current ->
                        current.copy(
                            contenderYear = response.year,
                            contenderStage = response.stage,
                            contenderCategories = response.categories.ifEmpty { current.contenderCategories },
                            contendersByCategory = current.contendersByCategory + (category to response.contenders),
                            contenderExplanation = response.explanation ?: current.contenderExplanation,
                            contenderGeneratedAt = response.generatedAt,
                            contenderTotalEligible = response.totalEligible,
                            contenderLoading = false,
                        )
                    }
                }
                .onFailure { _uiState.update { it.copy(contenderLoading = false, contenderError = true) } }
        }
    }

    /** Opens the raffle entry form of the current season, unless an entry exists. */
    fun openRaffle() {
        // Without a loaded season there is nothing to enter.
        val seasonId = _uiState.value.season?.id ?: return
        viewModelScope.launch { loadRaffleStatus(seasonId, true) }
    }

    /**
     * Stores the chosen contact type; it is sent unchanged by saveRaffleEntry.
     */
    fun setRaffleContactType(type: String) = _uiState.update { it.copy(raffleContactType = type) }

    /**
     * Editing the contact clears a shown raffle error.
     */
    fun setRaffleContact(contact: String) = _uiState.update { it.copy(raffleContact = contact, raffleError = null) }

    /**
     * The consent flag is required by saveRaffleEntry before it sends anything.
     */
    fun setRaffleConsent(consent: Boolean) = _uiState.update { it.copy(raffleConsent = consent) }

    /** Saves the raffle entry; a blank contact or a missing consent sends nothing. */
    fun saveRaffleEntry() {
        val state = _uiState.value
        val seasonId = state.season?.id ?: return
        // The submitting flag stops a second save while one is running.
        if (state.raffleContact.isBlank() || !state.raffleConsent || state.raffleSubmitting) return
        _uiState.update { it.copy(raffleSubmitting = true, raffleSaved = false, raffleError = null) }
        viewModelScope.launch {
            // Sends the values captured before the launch; any edits made during the request are
            // not included.
            runCatching { repository.saveRaffleEntry(seasonId, state.raffleContactType, state.raffleContact.trim()) }
                .onSuccess { response ->
                    _uiState.update { current ->
                        if (!response.ok) {
                            // A reply with ok false shows the same error as a thrown one.
                            current.copy(raffleSubmitting = false, raffleError = EntryError.SAVE)
                        } else {
                            // The new entry is written into the existing status; if no status is
                            // loaded, raffleStatus stays null.
                            current.copy(
                                raffleStatus = current.raffleStatus?.copy(entry = response.entry),
                                raffleSubmitting = false,
                                raffleFormVisible = false,
                                raffleContact = "",
                                raffleSaved = true,
                                raffleWithdrawn = false,
                            )
                        }
                    }
                }
                .onFailure { _uiState.update { it.copy(raffleSubmitting = false, raffleError = EntryError.SAVE) } }
        }
    }

    /** Withdraws the raffle entry (twin of AwardCoroutine's other branch). */
    fun withdrawRaffleEntry() {
        val seasonId = _uiState.value.season?.id ?: return
        _uiState.update { it.copy(raffleSubmitting = true, raffleSaved = false, raffleError = null) }
        viewModelScope.launch {
            // A thrown error and a reply that is not ok both lead to the WITHDRAW error.
            val response = runCatching { repository.withdrawRaffleEntry(seasonId) }.getOrNull()
            _uiState.update { current ->
                if (response?.ok != true) {
                    current.copy(raffleSubmitting = false, raffleError = EntryError.WITHDRAW)
                } else {
                    // Takes the entry from the reply, so whatever the server returns replaces the
                    // old entry.
                    current.copy(
                        raffleStatus = current.raffleStatus?.copy(entry = response.entry),
                        raffleSubmitting = false,
                        raffleFormVisible = false,
                        raffleContact = "",
                        raffleWithdrawn = true,
                    )
                }
            }
        }
    }
}
