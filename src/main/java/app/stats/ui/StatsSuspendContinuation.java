/*
 * Holds the resume state for ShareCardRenderer.renderCard. invokeSuspend stores the incoming value
 * in result, sets the top bit of label and calls renderCard again with null arguments and itself.
 */
package app.stats.ui;

import yg.c_2;

public final class StatsSuspendContinuation extends c_2 {
    public ReportData state;
    public Object result;
    public int label;
    public final ShareCardRenderer owner;

    public StatsSuspendContinuation(ShareCardRenderer shareCardRenderer, c_2 continuation) {
        super(continuation);
        owner = shareCardRenderer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // ORing with Integer.MIN_VALUE sets only the sign bit, so label 2 becomes -2147483646.
        label |= Integer.MIN_VALUE;
        return owner.renderCard(null, null, this);
    }
}
