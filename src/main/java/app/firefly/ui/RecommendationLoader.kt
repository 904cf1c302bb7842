package app.firefly.ui

import android.os.Build
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.LocalRecommendationProfile

internal class RecommendationLoader(
    private val viewModel: BookViewModel,
    private val profile: LocalRecommendationProfile,
    private val localBooks: List<Book>,
    private val forceRefresh: Boolean,
    private val refreshSeed: Long,
    private val previous: ServerRecommendationsUiState
) {
    /**
     * Requests 10 recommendations. The refresh seed and the previous items are sent only when
     * forceRefresh is true; otherwise null and an empty list are sent.
     */
    suspend fun load() =
        viewModel.recommendationRepository.loadServerRecommendations(
            profile,
            viewModel.currentUserId(),
            "Android ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT})",
            localBooks,
            10,
            if (forceRefresh) refreshSeed else null,
            if (forceRefresh) previous.items else emptyList()
        )
}
