/*
 * Looks up a book's title in the database and returns the app name instead when the id is 0, the
 * book is not found or the lookup throws.
 */
package app.session

import android.content.Context
import com.zalnelor.fireflybookdiary.R
import com.zalnelor.fireflybookdiary.data.BookDatabase

internal suspend fun loadBookTitle(service: Context, bookId: Int): String {
    val fallback = service.getString(R.string.app_name)
    if (bookId == 0) return fallback
    return runCatching {
        val database = BookDatabase.getDatabase(service.applicationContext)
        database.bookDao().getBookByIdOnce(bookId)?.title
    }.getOrNull() ?: fallback
}
