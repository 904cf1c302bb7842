/*
 * Suspension record for BookViewModel.processBook. It keeps the last resumed result and the state
 * word, and on resumption hands itself back to processBook.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.Book;
import yg.ContinuationImpl;

public final class ViewModelContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public int pageIndex;
    public int pageCount;
    public int bookId;
    public int offset;
    public int limit;
    public Book book;
    public String query;
    public final BookViewModel viewModel;

    public ViewModelContinuation(BookViewModel viewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Setting the sign bit below turns state 2 into -2147483646 and leaves the lower bits
        // intact.
        this.result = result;
        // Flags the state machine as being resumed
        this.state |= Integer.MIN_VALUE;
        // processBook is re-entered with 0 and this same object, so the values stored in these
        // fields before suspension are still there.
        return BookViewModel.processBook(viewModel, 0, this);
    }
}
