/*
 * Suspension state for BookViewModel.loadPage: on resume it stores the result, sets the sign bit
 * of label and re-enters loadPage with 0, the receiver, null and itself.
 */
package app.firefly.ui;

public final class LoadPageContinuation extends yg.c_2 {
    public String query;
    public BookViewModel viewModel;
    public int index;
    public Object result;
    public int label;
    public final BookViewModel receiver;

    public LoadPageContinuation(BookViewModel bookViewModel, yg.c_2 continuation) {
        super(continuation);
        this.receiver = bookViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BookViewModel.loadPage(0, this.receiver, null, this);
    }
}
