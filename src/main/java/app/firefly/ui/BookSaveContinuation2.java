/*
 * Carries BookViewModel.saveBook across a suspension. The public fields are storage that saveBook
 * reads and writes while it is suspended. invokeSuspend records the resumed value and calls
 * saveBook again with this same object.
 */
package app.firefly.ui;

import app.continuation.Continuation2;
import com.zalnelor.fireflybookdiary.data.Book;

public final class BookSaveContinuation2 extends Continuation2 {
    public Book book;
    public int limit;
    public int offset;
    public Object result;
    public int label;
    public int retries;
    public String title;
    public long timestamp;
    public int pageIndex;
    public final BookViewModel viewModel;

    public BookSaveContinuation2(BookViewModel bookViewModel, Continuation2 continuation) {
        super(continuation);
        this.viewModel = bookViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // The literal arguments are not the real inputs; saveBook gets this continuation and
        // resumes from the values kept in its fields.
        return this.viewModel.saveBook(null, 0, 0L, this);
    }
}
