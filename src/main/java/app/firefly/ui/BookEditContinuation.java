/*
 * A continuation for BookViewModel.saveReadingSession: it is built from the view model and a
 * parent continuation, and it carries public fields for page numbers, a date string, minutes,
 * format, times and the book. When it resumes, it calls saveReadingSession again with itself as
 * the continuation.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.Book;
import com.zalnelor.fireflybookdiary.data.BookFormat;
import suspending.ContinuationImpl;

public final class BookEditContinuation extends ContinuationImpl {

    public int startPage;
    public int endPage;
    public int pageCount;
    public int currentPage;
    public int pagesRead;
    public String dateString;
    public int minutes;
    public BookFormat format;
    public long startMillis;
    public Integer minuteOfDay;
    public long endMillis;
    public Book book;
    public Object result;
    public int bookId;
    public int progressPercent;
    public int label;
    public int totalMinutes;
    public final BookViewModel viewModel;

    public BookEditContinuation(BookViewModel bookViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = bookViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in 0x80000000 sets only the sign bit and keeps the lower bits, so label 2 becomes
        // 0x80000002.
        this.label = label | 0x80000000;
        BookViewModel viewModel = this.viewModel;
        return viewModel.saveReadingSession(null, 0, 0, 0, 0, null, null, this);
    }
}
