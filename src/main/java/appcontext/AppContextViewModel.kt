package appcontext

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The view model that the navigation graph receives beside BookViewModel: it carries the
 * application context the dashboard and library jobs build their engines from.
 */
class AppContextViewModel(val context: Context) : ViewModel()

class AppContextViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(AppContextViewModel::class.java)) { "Unknown ViewModel class: ${modelClass.name}" }
        return AppContextViewModel(context.applicationContext) as T
    }
}
