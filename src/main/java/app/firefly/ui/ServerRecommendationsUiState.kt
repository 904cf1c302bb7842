/*
 * Holds one immutable snapshot of the server recommendations state; every field has a default, so
 * ServerRecommendationsUiState() is empty, idle and not loading, with updatedAt 0.
 */
package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.ServerBookRecommendation
import com.zalnelor.fireflybookdiary.data.ServerRecommendationStatus

data class ServerRecommendationsUiState(
    val items: List<ServerBookRecommendation> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val updatedAt: Long = 0L,
    val isFromCache: Boolean = false,
    val status: ServerRecommendationStatus = ServerRecommendationStatus.IDLE,
    val diagnostics: String? = null
)
