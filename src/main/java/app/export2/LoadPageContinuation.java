/*
 * Keeps values for BookReportRenderer.loadImage between calls. invokeSuspend stores its argument
 * in result and sets the top bit of label. It then calls loadImage with null, null, 0, 0 and this
 * object.
 */
package app.export2;

import android.content.Context;

public final class LoadPageContinuation extends yg.c_2 {
    public Context context;
    public String title;
    public int pageIndex;
    public int pageCount;
    public Object result;
    public int label;
    public final BookReportRenderer repository;

    public LoadPageContinuation(BookReportRenderer repository, yg.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadImage(null, null, 0, 0, this);
    }
}
