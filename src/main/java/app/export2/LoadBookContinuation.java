/*
 * Keeps values for BookReportRenderer.createBookCard between calls. invokeSuspend stores its
 * argument in result and sets the top bit of label, leaving the lower bits as they were. It then
 * calls createBookCard with three nulls and this object.
 */
package app.export2;

import android.content.Context;

import com.zalnelor.fireflybookdiary.data.Book;

import java.util.List;

public final class LoadBookContinuation extends yg.c_2 {
    public Context context;
    public Book book;
    public List items;
    public Object result;
    public int label;
    public final BookReportRenderer repository;

    public LoadBookContinuation(BookReportRenderer repository, yg.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.repository.createBookCard(null, null, null, this);
    }
}
