/*
 * Moves a PagerState to a fixed page. When kind is 0 it calls the suspending scrollToPage; any
 * other kind updates the current page directly inside a scroll scope passed to invoke.
 */
package app.firefly.ui

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.pager.PagerState

internal class PagerScrollToPageJob(
    private val pagerState: PagerState,
    private val page: Int,
    private val kind: Int
) {
    suspend operator fun invoke(scope: Any) {
        if (kind == 0) {
            pagerState.scrollToPage(page)
        } else {
            // Runs inside the pager's scroll block: check the offset, then jump to the page.
            val pageOffsetFraction = 0f
            require(pageOffsetFraction >= -0.5 && pageOffsetFraction <= 0.5) {
                "pageOffsetFraction $pageOffsetFraction is not within the range -0.5 to 0.5"
            }
            // The scope must be a ScrollScope, or the cast throws.
            with(pagerState) { (scope as ScrollScope).updateCurrentPage(page, pageOffsetFraction) }
        }
    }
}
