/*
 * Keeps SummaryCanvasRenderer.render's locals, resume label and resume value between suspensions;
 * invokeSuspend stores the value and re-enters render.
 */
package app.summary;

import app.poster.PosterRenderContext;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class SummaryScreenContinuation extends yg.c_2 {
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public float F$0;
    public PosterRenderContext L$0;
    public List L$1;
    public List L$2;
    public Collection L$3;
    public Iterator L$4;
    public Collection L$5;
    public int label;
    public Object result;
    public final SummaryCanvasRenderer this$0;

    public SummaryScreenContinuation(SummaryCanvasRenderer summaryCanvasRenderer, yg.c_2 continuation) {
        super(continuation);
        this.this$0 = summaryCanvasRenderer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label before re-entering render with a null first argument marks
        // the call as a resume, not a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.render(null, this);
    }
}
