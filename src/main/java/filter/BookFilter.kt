package filter

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.motivation.DeliveryChannel
import app.motivation.MotivationEngine
import app.motivation.MotivationPayload
import com.zalnelor.fireflybookdiary.data.BookDatabase
import com.zalnelor.fireflybookdiary.data.MotivationPreferences
import com.zalnelor.fireflybookdiary.data.UserPreferences
import kotlinx.coroutines.launch

/**
 * The dashboard's motivation card (the view model DashboardWidgetContent names
 * MotivationViewModel): the in-app message MotivationEngine picked, shown until it is hidden.
 */
class BookFilter(val context: Context) : ViewModel() {
    val selection = mutableStateOf<MotivationPayload?>(null)

    /** A new engine over the app's database and preferences (ServiceFactory's default mode). */
    fun engine(): MotivationEngine {
        val app = context.applicationContext
        val database = BookDatabase.getDatabase(app)
        return MotivationEngine(app, database.bookDao(), database.motivationDao(), MotivationPreferences(app), UserPreferences(app))
    }

    /** Asks for an in-app message (ServiceFactory mode 1); none fitting leaves the card collapsed. */
    fun apply() {
        viewModelScope.launch { selection.value = engine().createNotification(DeliveryChannel.IN_APP) }
    }
}
