/*
 * Continuation for BookViewModel.loadState: on resume it stores the result, sets label's sign bit
 * and re-enters loadState with itself; $query is never set here.
 */
package app.firefly.ui;

public final class QueryStateContinuation extends yg.c_2 {
    public String $query;
    public Object result;
    public int label;
    public final BookViewModel $viewModel;

    public QueryStateContinuation(BookViewModel viewModel, yg.c_2 completion) {
        super(completion);
        $viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return $viewModel.loadState(this);
    }
}
