/*
 * Saved frame for the suspend function BookViewModel.syncReaderBooks. Its fields hold the current
 * book, the iterator, the id, the title, the timestamp, the reader DTO and the step across
 * suspension points, so the function can continue where it stopped.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.Book;
import com.zalnelor.fireflybookdiary.network.ReaderBookDto;

import continuations.ContinuationImpl;

import java.util.Iterator;

public final class FetchBookContinuation extends ContinuationImpl {
    public Book book;
    public Iterator bookIterator;
    public String bookId;
    public String bookTitle;
    public int label;
    public Object result;
    /**
     * The view model that is passed back into syncReaderBooks on every resume.
     */
    public final BookViewModel repository;
    public long timestamp;
    public ReaderBookDto readerBook;
    public int step;

    public FetchBookContinuation(BookViewModel bookViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.repository = bookViewModel;
    }

    // Stores the result, flags the call as resumed and re-enters the suspend function
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Each resume passes 0 and null for the first and third arguments, together with this
        // frame.
        return BookViewModel.syncReaderBooks(0, this.repository, null, this);
    }
}
