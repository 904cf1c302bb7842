/*
 * Saves a grid size through the view model's preferences as a suspending action, with kind
 * choosing the target: 0 for the library, 1 for shelf books, and any other value for shelves.
 */
package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.FireflyGridSize
import kotlinx.coroutines.CoroutineScope

class GridSizeSaver(
    val viewModel: BookViewModel,
    val size: FireflyGridSize,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val preferences = viewModel.preferences
        when (kind) {
            0 -> preferences.saveLibraryGridSize(size)
            1 -> preferences.saveShelfBooksGridSize(size)
            else -> preferences.saveShelvesGridSize(size)
        }
    }
}
