package app.awards.ui

/** Why a raffle entry request failed. */
enum class EntryError { LOAD, SAVE, CONFLICT, WITHDRAW }

/** Why voting is unavailable or a vote failed. */
enum class VoteError { NOT_LOADED, EPP_UNAVAILABLE, APP_UPDATE_REQUIRED, NOT_ELIGIBLE, LOAD_FAILED }

/** The contender category that lists every category's contenders together. */
object BookContendersCategory {
    const val key = "all"
}
