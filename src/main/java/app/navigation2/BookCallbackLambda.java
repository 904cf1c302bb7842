/*
 * Turns a book view model and one finished-book item into a one-argument callback whose action is
 * chosen by the index fixed at construction. Index 0 casts the argument to Integer and passes it,
 * with the item's book id, to updateBook. Any other index casts it to String and launches a
 * BookViewModelCoroutine in the view model's scope.
 */
package app.navigation2;

import androidx.lifecycle.ViewModelKt;

import core.UnitValue;
import coroutines.CoroutineLauncher;
import functions.Lambda1;
import app.firefly.ui.BookFinishedPresentation;
import ui.BookViewModel;
import app.firefly.ui.BookViewModelCoroutine;

public final class BookCallbackLambda implements Lambda1 {
    public final int index;
    public final BookFinishedPresentation bookItem;
    public final BookViewModel viewModel;

    public BookCallbackLambda(BookViewModel bookViewModel, BookFinishedPresentation bookFinishedPresentation, int i) {
        this.index = i;
        this.viewModel = bookViewModel;
        this.bookItem = bookFinishedPresentation;
    }

    @Override
    public final Object invoke(Object argument) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.index) {
            case 0:
                int intValue = ((Integer) argument).intValue();
                this.viewModel.updateBook(this.bookItem.book.getBookId(), intValue);
                break;
            default:
                String quote = (String) argument;
                // getClass throws on a null quote before any coroutine starts.
                quote.getClass();
                int bookId = this.bookItem.book.getBookId();
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this.viewModel), null, new BookViewModelCoroutine(bookId, this.viewModel, quote, null), 3);
                break;
        }
        return unit;
    }
}
