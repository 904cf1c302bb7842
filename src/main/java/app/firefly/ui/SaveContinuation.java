/*
 * Suspension state for BookViewModel.saveBook: on resume it stores the result, sets the sign bit
 * of label and re-enters saveBook with its owner, null and itself.
 */
package app.firefly.ui;

public final class SaveContinuation extends yg.c_2 {
    public Object result;
    public final BookViewModel owner;
    public int label;

    public SaveContinuation(BookViewModel bookViewModel, yg.c_2 continuation) {
        super(continuation);
        this.owner = bookViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BookViewModel.saveBook(this.owner, null, this);
    }
}
