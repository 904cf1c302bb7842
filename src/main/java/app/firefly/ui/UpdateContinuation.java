/*
 * Resumption frame for a suspended BookViewModel.update call: on resume it saves the result, sets
 * the sign bit of label, and calls update again with itself.
 */
package app.firefly.ui;

public final class UpdateContinuation extends yg.c_2 {
    public Object result;
    public int label;
    public final BookViewModel viewModel;

    public UpdateContinuation(BookViewModel bookViewModel, yg.c_2 continuation) {
        super(continuation);
        this.viewModel = bookViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.update(null, this);
    }
}
