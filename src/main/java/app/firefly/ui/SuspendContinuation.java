/*
 * Carries the suspended state of BookViewModel.performLoad, with fields for a tag and a view
 * model. On resumption it saves the result, flags the label and re-enters performLoad with this
 * object.
 */
package app.firefly.ui;

import suspend.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public String tag;
    public BookViewModel viewModel;
    public Object result;
    public int label;
    public final BookViewModel this$0;

    public SuspendContinuation(BookViewModel bookViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = bookViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return BookViewModel.performLoad(this.this$0, null, this);
    }
}
