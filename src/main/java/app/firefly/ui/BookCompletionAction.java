/*
 * Callback run when a book is marked finished. It clears the saving value and the dialog value,
 * asks the view model to refresh the book by id, and sets the given book. Only when the completed
 * holder already reads true does it launch a LastLogPagesUpdater with the finished book's id and
 * both page numbers. It then sets completed to true and invokes onDone.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.Book;

public final class BookCompletionAction implements kh.a_2 {
    public final BookViewModel viewModel;
    public final int bookId;
    public final Book book;
    public final Book finishedBook;
    public final kh.a_2 onDone;
    public final n2.g2_2 saving;
    public final n2.g2_2 dialogVisible;
    public final n2.g2_2 completed;

    public BookCompletionAction(BookViewModel viewModel, int bookId, Book book, Book finishedBook, kh.a_2 onDone, n2.g2_2 saving, n2.g2_2 dialogVisible, n2.g2_2 completed) {
        this.viewModel = viewModel;
        this.bookId = bookId;
        this.book = book;
        this.finishedBook = finishedBook;
        this.onDone = onDone;
        this.saving = saving;
        this.dialogVisible = dialogVisible;
        this.completed = completed;
    }

    @Override
    public final Object invoke() {
        this.saving.setValue(false);
        this.dialogVisible.setValue(null);
        this.viewModel.refreshBook(this.bookId);
        this.viewModel.setBook(this.book);
        // completed is read before it is set to true below. On a first call where completed is
        // false, the page update is skipped; on any later call it runs.
        boolean watchedValue = (Boolean) this.completed.getValue();
        if (watchedValue) {
            int id = this.finishedBook.getId();
            int old = this.finishedBook.getCurrentPage();
            int current = this.book.getCurrentPage();
            w6.a_2 viewModelScope = androidx.lifecycle.x0_2.i(this.viewModel);
            ci.e_2 dispatchers = vh.y0_2.a;
            // current comes from book and old from finishedBook. E.g. finishedBook at page 120 and
            // book at page 300 passes the finished book's id, current 300 and old 120.
            vh.k0_2.r(viewModelScope, ci.d_2.c, new LastLogPagesUpdater(this.viewModel, id, current, old, null), 2);
        }
        this.completed.setValue(true);
        this.onDone.invoke();
        return qg.m0_2.a;
    }
}
