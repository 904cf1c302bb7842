/*
 * Resumes a suspended BookViewModel.parse call. invokeSuspend records the resumed value in result,
 * marks label, and calls the static parse with the saved parser, a null second argument and this
 * continuation, returning what parse returns.
 */
package app.firefly.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ParserContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public String second;
    public String third;
    public String working;
    public final BookViewModel parser;

    public ParserContinuation(BookViewModel bookViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.parser = bookViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as a resumption
        this.label |= 0x80000000;
        return BookViewModel.parse(this.parser, null, this);
    }
}
