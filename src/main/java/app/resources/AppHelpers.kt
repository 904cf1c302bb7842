package app.resources

import android.content.Context

/**
 * The book of the latest reading session, as the session service leaves it in the widget cache
 * ("reading_session_widget_cache": book_id, book_title).
 */
object AppHelpers {
    private const val WIDGET_CACHE = "reading_session_widget_cache"

    /** 0 when no session has been cached. */
    fun getCachedBookId(context: Context): Int =
        context.getSharedPreferences(WIDGET_CACHE, Context.MODE_PRIVATE).getInt("book_id", 0)

    /** Empty when no session has been cached; callers fall back to the app name. */
    fun getCachedBookTitle(context: Context): String =
        context.getSharedPreferences(WIDGET_CACHE, Context.MODE_PRIVATE).getString("book_title", null).orEmpty()
}
