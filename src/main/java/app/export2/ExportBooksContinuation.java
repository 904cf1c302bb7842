/*
 * Keeps values for BookReportRenderer.exportCsvFiles between calls. invokeSuspend stores its
 * argument in value and sets the top bit of state. It then calls exportCsvFiles with two nulls and
 * this object.
 */
package app.export2;

import com.zalnelor.fireflybookdiary.data.BookDao;

import java.io.File;

public final class ExportBooksContinuation extends yg.c_2 {
    public Object value;
    public int state;
    public File file;
    public BookDao bookDao;
    /**
     * Kept apart from value, which is the field invokeSuspend writes.
     */
    public Object result;
    public final BookReportRenderer repository;

    public Object extra;


    public ExportBooksContinuation(BookReportRenderer repository, yg.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Flags the call as a resumption before re-entering the suspend function.
        this.state |= Integer.MIN_VALUE;
        return this.repository.exportCsvFiles(null, null, this);
    }
}
