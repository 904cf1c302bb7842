/*
 * Holds the award contender screen state as an immutable value. Both helpers return copies that
 * replace the loading flag and the error message and keep year and generatedAt as they were.
 */
package app.firefly.ui

import com.zalnelor.fireflybookdiary.network.AwardContenderDto

data class BookAwardContenderState(
    val isLoading: Boolean = false,
    val year: Int? = null,
    val matches: List<AwardContenderDto> = emptyList(),
    val generatedAt: String? = null,
    val errorMessage: String? = null,
) {
    fun copyWithLoadingAndError(isLoading: Boolean, errorMessage: String?) =
        copy(isLoading = isLoading, errorMessage = errorMessage)

    fun copyWithResult(matches: List<AwardContenderDto>, isLoading: Boolean, errorMessage: String?) =
        copy(matches = matches, isLoading = isLoading, errorMessage = errorMessage)
}
