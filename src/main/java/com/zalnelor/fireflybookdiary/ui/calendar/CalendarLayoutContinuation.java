/*
 * Keeps the state of a suspended CalendarShareRenderer.drawSummary call, namely a context, canvas,
 * palette, repository, list, paint, two rectangles and a flag, so the call can go on from where it
 * stopped after resuming.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import calendardata.BookRepository;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CalendarLayoutContinuation extends ContinuationImpl {
    public RectF L$7;
    public boolean Z$0;
    public Object result;
    public int label;
    public Context L$0;
    public Canvas L$1;
    public ExportPalette L$2;
    public BookRepository L$3;
    public ArrayList L$4;
    public Paint L$5;
    public RectF L$6;
    public final CalendarShareRenderer this$0;

    public CalendarLayoutContinuation(CalendarShareRenderer calendarShareRenderer, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = calendarShareRenderer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is kept in result before drawSummary is entered again.
        this.result = obj;
        // After setting the sign bit of label, drawSummary receives null, zero or false for every
        // argument except this object, so the saved fields and label are the only state that
        // carries over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.drawSummary(null, null, null, 0.0f, 0.0f, 0.0f, null, null, false, 0, 0, 0, null, null, null, null, null, null, this);
    }
}
