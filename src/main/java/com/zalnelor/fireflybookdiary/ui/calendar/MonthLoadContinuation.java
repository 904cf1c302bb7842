/*
 * Keeps the saved locals of a suspended CalendarShareRenderer.drawDayCell call, namely an iterator
 * with its source collection, seven floats, six ints, a context, canvas, list, palette,
 * repository, theme state and rectangle, so that call can carry on after resuming.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MonthLoadContinuation extends ContinuationImpl {
    public e8.h_2 L$0;
    public Collection L$1;
    public Iterator L$2;
    public float F$0;
    public float F$1;
    public Context L$3;
    public float F$2;
    public Canvas L$4;
    public float F$3;
    public List L$5;
    public float F$4;
    public ExportPalette L$6;
    public float F$5;
    public ShelfRepository L$7;
    public float F$6;
    public ThemeState L$8;
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public int I$4;
    public int I$5;
    public Object result;
    public int label;
    public RectF L$9;
    /**
     * The renderer whose drawDayCell is entered again; it is fixed at construction.
     */
    public final CalendarShareRenderer this$0;

    public MonthLoadContinuation(CalendarShareRenderer calendarShareRenderer, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = calendarShareRenderer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // As in CalendarLayoutContinuation, the sign bit of label is set and drawDayCell receives
        // nulls and zeros for every argument except this object, so the saved fields are the only
        // state that carries over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.drawDayCell(null, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, null, this);
    }
}
