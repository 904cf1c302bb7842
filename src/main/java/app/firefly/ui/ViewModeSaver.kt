/*
 * Persists one view mode to user preferences, where type picks the screen: 0 for the library, 1
 * for a shelf's books, and any other value for the shelves list.
 */
package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.FireflyViewMode
import com.zalnelor.fireflybookdiary.data.UserPreferences

class ViewModeSaver(
    private val viewModel: BookViewModel,
    private val mode: FireflyViewMode,
    private val type: Int,
) {
    suspend fun save() {
        val preferences: UserPreferences = viewModel.userPreferences
        when (type) {
            0 -> preferences.saveLibraryViewMode(mode)
            1 -> preferences.saveShelfBooksViewMode(mode)
            else -> preferences.saveShelvesViewMode(mode)
        }
    }
}
