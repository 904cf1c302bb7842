/*
 * Action that clears the saving toggle, stores index as the view model's status, hands a
 * BookActionCoroutine for this book to vh.k0_2.r with the view model's scope value, and then
 * invokes onDone.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.Book;

public final class BookSaveAction3 implements kh.a_2 {
    public final Book book;
    public final n2.g2_2 savingState;
    public final BookViewModel viewModel;
    public final int index;
    public final kh.a_2 onDone;

    public BookSaveAction3(Book book, n2.g2_2 savingState, BookViewModel viewModel,
                           int index, kh.a_2 onDone) {
        this.book = book;
        this.savingState = savingState;
        this.viewModel = viewModel;
        this.index = index;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        BookDetailComposables.setToggleState(savingState, false);
        BookViewModel viewModel = this.viewModel;
        viewModel.setStatus(index);
        vh.k0_2.r(
                androidx.lifecycle.x0_2.i(viewModel),
                null,
                new BookActionCoroutine(viewModel, book,
                        null, 3), 3);
        // onDone runs right after vh.k0_2.r returns; this code does not wait for the coroutine
        // built above.
        onDone.invoke();
        return qg.m0_2.a;
    }
}
