/*
 * Keeps the state BookViewModel.fetchShelfPage needs across suspensions: a list and four strings
 * in L$0 to L$4, plus the result and label. invokeSuspend marks the resume by setting the sign bit
 * of label and calls fetchShelfPage again with this continuation.
 */
package app.firefly.ui;

import java.util.List;

import continuations.ContinuationBase;

public final class ShelfLoadContinuation extends ContinuationBase {
    public int label;
    public List L$0;
    public String L$1;
    public String L$2;
    public String L$3;
    public String L$4;
    public Object result;
    public final BookViewModel this$0;

    public ShelfLoadContinuation(BookViewModel $receiver, ContinuationBase completion) {
        this.this$0 = $receiver;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return BookViewModel.fetchShelfPage(this.this$0, null, this);
    }
}
