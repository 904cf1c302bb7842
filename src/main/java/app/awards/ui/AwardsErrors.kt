package app.awards.ui

/** Why a vote could not be loaded or cast. */
enum class VoteError { NOT_LOADED, LOAD_FAILED, NOT_ELIGIBLE, APP_UPDATE_REQUIRED, EPP_UNAVAILABLE }

/** Why a raffle entry could not be loaded, saved or withdrawn. */
enum class EntryError { LOAD, SAVE, WITHDRAW, CONFLICT }

/** The contenders tab that lists every category. */
object BookContendersCategory {
    const val key = "all"
}
