/*
 * Loads the book once and asks requestPageRange for pages from its reading position forward by
 * offset, with no auth token or base URL.
 */
package app.firefly.ui

private suspend fun BookViewModel.loadPageRange(
    bookId: Int,
    offset: Int,
    requestId: String,
    page: Int,
) {
    val book = bookDao.getBookByIdOnce(bookId) ?: return
    val currentPageOrStart = if (book.currentPage > 0) book.currentPage else book.startPage
    // Start from the current page, but never before the book's first page (at least 1).
    val baseStart = maxOf(currentPageOrStart, if (book.startPage >= 1) book.startPage else 1)
    // Example: start 5, offset 20, pageCount 18 gives end 18; a negative offset counts as 0, and
    // pageCount 0 leaves the end uncapped.
    val end = (baseStart + offset.coerceAtLeast(0)).let { raw ->
        if (book.pageCount > 0) raw.coerceAtMost(book.pageCount) else raw
    }
    requestPageRange(
        requestId = requestId,
        bookId = bookId,
        page = page,
        startPage = baseStart,
        endPage = end,
        authToken = null,
        baseUrl = null,
    )
}
