/*
 * Sets the pin state of every manual shelf whose name matches shelfName, ignoring case. It reads
 * the saved JSON once and saves the whole list back.
 */
package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.ManualShelf
import kotlinx.coroutines.flow.first

class ManualShelvesSync(
    private val viewModel: BookViewModel,
    private val shelfName: String,
    private val pinned: Boolean,
) {
    suspend fun run() {
        val now = System.currentTimeMillis()
        val shelves = viewModel.parseManualShelves(viewModel.userPreferences.manualShelvesJson.first())
        viewModel.saveManualShelves(
            shelves.map { shelf: ManualShelf ->
                if (shelf.name.equals(shelfName, ignoreCase = true)) {
                    // All matching shelves get the same timestamp; other shelves are saved
                    // unchanged.
                    shelf.copy(isPinned = pinned, updatedAt = now)
                } else {
                    shelf
                }
            },
        )
    }
}
