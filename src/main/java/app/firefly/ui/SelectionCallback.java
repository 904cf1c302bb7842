/*
 * Handles a selected integer for one book by storing the value in the shared state, then
 * forwarding the book's id and the value to BookViewModel.updateBookSelection.
 */
package app.firefly.ui;

import base.Unit;
import com.zalnelor.fireflybookdiary.data.Book;
import app.compose.MutableStateValue;
import app.functions.Function1;

public final class SelectionCallback implements Function1 {
    public final int kind;
    public final BookViewModel owner;
    public final Book book;
    public final MutableStateValue state;

    public SelectionCallback(BookViewModel bookViewModel, Book book, MutableStateValue mutableStateValue, int i) {
        this.kind = i;
        this.owner = bookViewModel;
        this.book = book;
        this.state = mutableStateValue;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Integer selected = (Integer) obj;
        // Both branches are identical, so kind has no effect on the outcome.
        switch (i) {
            case 0:
                {
                    // Unboxing happens before setValue, so a null argument throws before anything
                    // is written, and the state and the view model are left untouched.
                    int value = selected;
                    this.state.setValue(selected);
                    int id = this.book.getId();
                    this.owner.updateBookSelection(id, value);
                    break;
                }
            default:
                {
                    int value = selected;
                    this.state.setValue(selected);
                    int id = this.book.getId();
                    this.owner.updateBookSelection(id, value);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
