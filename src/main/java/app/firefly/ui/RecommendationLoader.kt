package app.firefly.ui

import android.os.Build
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.LocalRecommendationProfile

internal class RecommendationLoader(
    private val viewModel: BookViewModel,
    private val input: LocalRecommendationProfile,
    private val extra: List<Book>,
    private val useTimestamp: Boolean,
    private val timestamp: Long,
    private val filter: ServerRecommendationsUiState
) {
    /**
     * Requests 10 recommendations. The refresh seed and the previous items are sent only when
     * useTimestamp is true; otherwise null and an empty list are sent.
     */
    suspend fun load() =
        viewModel.recommendationRepository.loadServerRecommendations(
            input,
            viewModel.currentUserId(),
            "Android ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT})",
            extra,
            10,
            if (useTimestamp) timestamp else null,
            if (useTimestamp) filter.items else emptyList()
        )
}
