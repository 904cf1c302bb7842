package app.export

import com.zalnelor.fireflybookdiary.data.Book as DbBook

/**
 * Immutable export screen state, replaced with modified copies and never changed in place.
 */
data class UiState(
    val isWorking: Boolean,
    val statusText: String?,
    val lastShare: SharePayload?,
    val lastShareId: Long,
    val lastError: String?,
    val showBookPicker: Boolean,
    val books: List<DbBook>,
)
