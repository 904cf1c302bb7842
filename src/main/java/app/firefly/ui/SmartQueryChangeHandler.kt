package app.firefly.ui

import app.notification.IsbnUtils

/** Normalises ISBN input as it is typed and clears the normalised query when the user leaves an ISBN. */
private class SmartQueryChangeHandler(
    private val onQueryChanged: (String) -> Unit,
    private val onQueryNormalized: (String) -> Unit,
    private val previousQuery: String
) : (String) -> Unit {
    /**
     * The raw query is always forwarded first. previousQuery is fixed at construction, so the
     * comparison is with that value only.
     */
    override fun invoke(newQuery: String) {
        onQueryChanged(newQuery)
        when {
            newQuery.isBlank() -> onQueryNormalized("")
            IsbnUtils.isIsbn(newQuery) -> {
                val normalized = IsbnUtils.normalizeIsbn(newQuery)
                // If normalisation yields null, an empty string is sent instead.
                onQueryNormalized(normalized ?: "")
            }
            // User switched from ISBN mode to a text query — reset state.
            previousQuery.isNotBlank() && IsbnUtils.isIsbn(previousQuery) -> {
                onQueryNormalized("")
            }
            else -> { /* regular text input — no normalised treatment */ }
        }
    }
}
