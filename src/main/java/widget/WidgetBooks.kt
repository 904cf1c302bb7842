package widget

import android.content.Context
import com.zalnelor.fireflybookdiary.data.Book
import com.zalnelor.fireflybookdiary.data.BookDatabase

/** The book the home-screen widget shows for a session; null when the id matches no book. */
suspend fun loadBookById(context: Context, bookId: Int): Book? =
    BookDatabase.getDatabase(context).bookDao().getBookByIdOnce(bookId)

/** With no session running, the widget offers the book with the newest reading log. */
suspend fun loadLastReadBook(context: Context): Book? =
    BookDatabase.getDatabase(context).bookDao().getLastReadBookOnce()
