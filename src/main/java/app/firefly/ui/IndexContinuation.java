/*
 * Resumes a suspended BookViewModel.loadIndex call. invokeSuspend stores the resumed value in
 * result, marks index, and re-enters loadIndex with null and 0 as its first two arguments and this
 * continuation.
 */
package app.firefly.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IndexContinuation extends ContinuationImpl {
    public Object result;
    public int index;
    public final BookViewModel parser;
    public int bookId;

    public IndexContinuation(BookViewModel bookViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.parser = bookViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as a resumption
        this.index |= 0x80000000;
        return this.parser.loadIndex(null, 0, this);
    }
}
