/*
 * Carries values for BookReportRenderer.renderPosterBitmap between calls in public fields, the
 * renderer among them. invokeSuspend stores its argument in result and sets the top bit of state.
 * It then calls renderPosterBitmap again, with null for the first two arguments and this object
 * last.
 */
package app.export2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.zalnelor.fireflybookdiary.data.Book;

public final class DrawCoverContinuation extends yg.c_2 {
    public Context context;
    public Book book;
    public Object result;
    /**
     * OR with Integer.MIN_VALUE sets only bit 31, so the lower bits of state survive, and
     * repeating the OR changes nothing.
     */
    public int state;
    public final BookReportRenderer renderer;

    public int resumeLabel;

    public int pageWidth;
    public int pageHeight;
    public int rowIndex;
    public int cellIndex;

    public Canvas canvas;
    public Bitmap bitmap;
    public RectF bounds;
    public RectF destination;

    public float scale;

    public DrawCoverContinuation(BookReportRenderer renderer, yg.c_2 continuation) {
        super(continuation);
        this.renderer = renderer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption before re-entering the suspend function.
        this.state |= Integer.MIN_VALUE;
        return this.renderer.renderPosterBitmap(null, null, this);
    }
}
