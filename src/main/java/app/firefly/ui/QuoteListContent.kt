/*
 * Supplies the item body of a lazy list of quotes: for each index it takes that quote, builds
 * remembered action objects tied to the view model, the quote and the outer callback, and hands
 * them with the source title to QuoteRow. Like the badge card, the object stands in for a
 * composable lambda, here in its (scope, index, composer, flags) form.
 */
package app.firefly.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import com.zalnelor.fireflybookdiary.data.Quote

class QuoteListContent(
        private val quotes: List<Quote>,
        private val viewModel: BookViewModel,
        private val onAction: (Int, Quote) -> Unit,
        private val position: Int,
        private val sourceTitle: String,
        ) : (LazyItemScope, Int, Composer, Int) -> Unit {

    // Runs the composable item body through its compiled form.
    override fun invoke(columnScope: LazyItemScope, index: Int, composer: Composer, i: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as (LazyItemScope, Int, Composer, Int) -> Unit).invoke(columnScope, index, composer, i)
    }

    /**
     * The remember keys rebuild each action only when its inputs change, so QuoteRow gets the same
     * instances across recompositions; index must lie within quotes, or the lookup throws.
     */
    private val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val item = this@QuoteListContent.quotes[index]
        val viewModel = this@QuoteListContent.viewModel
        val firstQuoteAction = remember(viewModel, item) { QuoteViewModelAction(viewModel, item, 2) }
        val actionhoistingTargetException =
                remember(onAction, position, item) { ActionhoistingTargetException(onAction, position, item) }
        val viewModelAction = remember(viewModel) { ViewModelAction(viewModel, 1) }
        val secondQuoteAction = remember(viewModel, item) { QuoteViewModelAction(viewModel, item, 3) }
        QuoteRow(
                item,
                firstQuoteAction,
                actionhoistingTargetException,
                viewModelAction,
                secondQuoteAction,
                sourceTitle = sourceTitle
        )
    }
}
