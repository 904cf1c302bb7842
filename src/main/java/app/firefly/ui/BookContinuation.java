/*
 * Holds the state of one suspended BookViewModel.loadBook call and resumes it. invokeSuspend
 * stores the value it was resumed with in result, flags secondCount, and calls loadBook again with
 * a null first argument and this object, returning whatever loadBook returns.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.Book;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BookContinuation extends ContinuationImpl {
    public Object result;
    public int secondCount;
    public final BookViewModel parser;
    public int firstCount;
    public Long bookId;
    public Book book;
    public int stepIndex;
    public int thirdCount;

    public BookContinuation(BookViewModel bookViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.parser = bookViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as a resumption
        this.secondCount |= 0x80000000;
        return this.parser.loadBook(null, this);
    }
}
