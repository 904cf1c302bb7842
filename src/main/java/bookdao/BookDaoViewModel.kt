package bookdao

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookDao
import com.zalnelor.fireflybookdiary.data.ReadingLog
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * Holds the library's books and reading logs as flows for the statistics screens; they are the
 * logsFlow and booksFlow that StatisticsViewModel is built from.
 */
class BookDaoViewModel(val bookDao: BookDao, application: Application) : AndroidViewModel(application) {
    val logsFlow: StateFlow<List<ReadingLog>> = bookDao.getAllLogs()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val booksFlow: Flow<List<Book>> = bookDao.getAllBooks()
}
