package appcontext

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.firefly.ui.BookViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The view model that the navigation graph receives beside BookViewModel: it carries the
 * application context the dashboard and library jobs build their engines from.
 */
class AppContextViewModel(val context: Context) : ViewModel() {
    private val syncing = MutableStateFlow(false)

    /** True while the library's books are being synced with the reader server. */
    val syncState: StateFlow<Boolean> = syncing

    /** Syncs the books that have no server copy yet, for a signed-in reader (LibraryScreen). */
    fun refresh() {
        if (syncing.value) return
        syncing.value = true
        viewModelScope.launch {
            try {
                BookViewModel.syncUnassignedBooksForAuthenticatedUser(context)
            } finally {
                syncing.value = false
            }
        }
    }
}

class AppContextViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(AppContextViewModel::class.java)) { "Unknown ViewModel class: ${modelClass.name}" }
        return AppContextViewModel(context.applicationContext) as T
    }
}
