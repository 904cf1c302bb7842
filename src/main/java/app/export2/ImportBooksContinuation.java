/*
 * Keeps values for BookReportRenderer.buildYearReportPdf between calls in public fields, among
 * them two long fields, a count and a LinkedHashMap. invokeSuspend stores its argument in result
 * and sets the top bit of state. It then calls buildYearReportPdf with three nulls and this
 * object.
 */
package app.export2;

import android.content.Context;

import com.zalnelor.fireflybookdiary.data.BookDao;

import java.util.LinkedHashMap;

public final class ImportBooksContinuation extends yg.c_2 {
    public long startTime;
    public Object result;
    public int state;
    public Context context;
    public BookDao bookDao;
    public long endTime;
    public int count;
    public LinkedHashMap bookMap;
    public final BookReportRenderer repository;

    public ImportBooksContinuation(BookReportRenderer repository, yg.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption before re-entering the suspend function.
        this.state |= Integer.MIN_VALUE;
        return this.repository.buildYearReportPdf(null, null, null, this);
    }
}
