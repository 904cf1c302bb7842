/*
 * Keeps QuoteRenderer.renderQuote's saved values (quote, layout, colours, two ints and a float),
 * its label and the last result between suspensions. invokeSuspend records the result and calls
 * renderQuote again with null and itself.
 */
package app.export;

import app.quote.QuoteData;

public final class ExportContinuation extends yg.c_2 {
    public int I$0;
    public int I$1;
    public QuoteData L$0;
    public CardLayout L$1;
    public CardColors L$2;
    public float F$0;
    /**
     * Setting the sign bit keeps the low bits: a label of 2 becomes Integer.MIN_VALUE + 2.
     */
    public int label;
    public Object result;
    public final QuoteRenderer this$0;

    public ExportContinuation(QuoteRenderer quoteRenderer, yg.c_2 continuation) {
        super(continuation);
        this.this$0 = quoteRenderer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        Object renderQuote = this.this$0.renderQuote(null, this);
        return renderQuote;
    }
}
