/*
 * Resumption frame for BookViewModel.importLibrary: its fields keep the book, title, subtitle,
 * owner and an index across suspension. invokeSuspend stores the resumed value, sets the sign bit
 * of label and re-enters importLibrary with null arguments and itself.
 */
package app.firefly.ui;

import app.suspend.ContinuationImpl;
import com.zalnelor.fireflybookdiary.data.Book;

public final class ImportLibraryContinuation extends ContinuationImpl {
    public int label;
    public Book book;
    public String title;
    public String subtitle;
    public BookViewModel owner;
    public int savedIndex;
    public Object result;
    public final BookViewModel viewModel;

    public ImportLibraryContinuation(BookViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.importLibrary(null, null, this);
    }
}
