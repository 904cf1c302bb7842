/*
 * Holds suspension state for BookViewModel.loadShelves, keeping a string, a list, a view model and
 * an int across suspensions. invokeSuspend records the result, sets the sign bit of label and
 * re-enters loadShelves with 0 and this continuation.
 */
package app.firefly.ui;

import java.util.List;

import continuations.ContinuationBase;

public final class ShelfSuspendContinuation extends ContinuationBase {
    public String L$0;
    public List L$1;
    public BookViewModel L$2;
    public int I$0;
    public Object result;
    public int label;
    public final BookViewModel this$0;

    public ShelfSuspendContinuation(BookViewModel $receiver, ContinuationBase completion) {
        super(completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return BookViewModel.loadShelves(0, this.this$0, null, this);
    }
}
