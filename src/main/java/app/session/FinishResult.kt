package app.session

/** What recordProgress wrote; progress values are truncated to whole numbers. */
data class FinishResult(
    val pagesRead: Int,
    val startProgress: Int,
    val status: String,
    val endProgress: Int,
    val durationSeconds: Long,
)
