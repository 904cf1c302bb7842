/*
 * Runs one quote DAO operation chosen by mode: 0 deletes the quote, 1 flips its favourite flag,
 * and any other value updates it.
 */
package app.firefly.ui

import com.zalnelor.fireflybookdiary.data.Quote

class QuoteTask(
    private val mode: Int,
    private val viewModel: BookViewModel,
    private val quote: Quote,
) {
    suspend fun run() {
        when (mode) {
            0 -> viewModel.bookDao.deleteQuote(quote)
            // For example, a quote whose isFavorite is false is stored as true.
            1 -> viewModel.bookDao.setQuoteFavorite(quote.id, !quote.isFavorite)
            else -> viewModel.bookDao.updateQuote(quote)
        }
    }
}
