/*
 * Holds only result, label and the renderer. invokeSuspend stores its argument, sets the top bit
 * of label and calls requestImage with null, null, false, 0, 0 and itself.
 */
package app.export2;

public final class SaveContinuation extends yg.c_2 {
    public Object result;
    public int label;
    public final BookReportRenderer repository;

    public SaveContinuation(BookReportRenderer repository, yg.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.repository.requestImage(null, null, false, 0, 0, this);
    }
}
