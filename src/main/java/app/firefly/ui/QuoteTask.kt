package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.Quote

class QuoteTask(
    private val mode: Int,
    private val repository: BookViewModel,
    private val quote: Quote,
) {
    suspend fun run() {
        // Mode 0 deletes, 1 flips the favorite flag, any other mode updates.
        when (mode) {
            0 -> repository.bookDao.deleteQuote(quote)
            1 -> repository.bookDao.setQuoteFavorite(quote.id, !quote.isFavorite)
            else -> repository.bookDao.updateQuote(quote)
        }
    }
}
