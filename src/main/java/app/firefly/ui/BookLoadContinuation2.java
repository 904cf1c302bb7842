/*
 * Keeps a suspended BookViewModel.loadBook call's book, last result and label; resuming stores the
 * result, sets the label's sign bit and re-enters loadBook with itself as continuation.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.Book;

public final class BookLoadContinuation2 extends yg.c_2 {
    public Book book;
    public Object result;
    public int label;
    public final BookViewModel viewModel;

    public BookLoadContinuation2(BookViewModel bookViewModel, yg.c_2 completion) {
        super(completion);
        this.viewModel = bookViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BookViewModel.loadBook(this.viewModel, null, this);
    }
}
