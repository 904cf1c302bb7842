/*
 * Zero-argument task whose mode picks one of two jobs. Mode 0 opens a 24-hour TimePickerDialog
 * preset from a stored time string. Any other mode measures the free vertical room around an
 * anchor inside the window's visible frame and passes it to setOffset. The constructor's first int
 * is the fallback minute in the first job and an edge margin in the second.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.compose.ui.layout.g0_2;
import channel.ChannelFactory;
import app.compose.MutableStateValue;
import app.compose.State;
import app.compose.UriHandler;
import app.functions.Function0;
import app.functions.Function1;
import geometry.FloatBounds;
import icons.Icons;
import material.AnchorHolder;
import util.Pair;
import util.Unit;

public final class CalendarTimeOrSheetTask implements Function0 {
    public final int mode;
    public final Object source;
    public final int defaultMinute;
    public final Object state;
    public final Object callback;

    public CalendarTimeOrSheetTask(int n, int n2, Object object, Object object2, Object object3) {
        this.mode = n2;
        this.source = object;
        this.defaultMinute = n;
        this.state = object2;
        this.callback = object3;
    }

    @Override
    public final Object invoke() {
        // The empty case 0 leaves the switch, so mode 0 reaches the time-picker code below, and
        // every other value takes the default branch.
        switch (this.mode) {
            default: {
                AnchorHolder holder = (AnchorHolder)this.source;
                State rect = (MutableStateValue)this.state;
                UriHandler i = (UriHandler)this.callback;
                View view = holder.view;
                Rect rect2 = new Rect();
                view.getWindowVisibleDisplayFrame(rect2);
                int n = rect2.top;
                int n2 = rect2.bottom;
                g0_2 layoutInfo = (g0_2)rect.getValue();
                FloatBounds floatBounds = layoutInfo == null || !layoutInfo.d() ? FloatBounds.EMPTY : org.jsoup.helper.j_2.b(layoutInfo.w(0L), ChannelFactory.sizeOf(layoutInfo.a()));
                // The frame is shrunk by the margin at both ends; for example, top 0, bottom 2000
                // and margin 16 give limits 16 and 1984.
                int n3 = n + this.defaultMinute;
                int n4 = n2 - this.defaultMinute;
                float f = floatBounds.top;
                float f2;
                int minute2;
                // Use the larger free space above or below the anchor, or the whole frame if it lies outside
                if (f > (float)n2 || (f2 = floatBounds.bottom) < (float)n) {
                    minute2 = n4 - n3;
                } else {
                    float f3 = f - (float)n3;
                    float f4 = (float)n4 - f2;
                    // With those limits and an anchor spanning 500 to 600, the room above is 484
                    // and the room below is 1384, so 1384 is kept.
                    minute2 = Icons.roundToInt(Math.max(f3, f4));
                }
                // Room that comes out negative, as when the margins exceed the frame, is clamped
                // to 0.
                i.setOffset(Math.max(minute2, 0));
                return Unit.INSTANCE;
            }
            case 0: 
        }
        String target = (String)this.source;
        Context target2 = (Context)this.state;
        Function1 callback = (Function1)this.callback;
        Integer n = CalendarScreenKt2.parseTimeToMinutes(target);
        Pair result;
        // A parsed value is split into hour and minute, so 450 gives 7:30; a string that fails to
        // parse falls back to 18 and the stored minute.
        if (n != null) {
            int minute = n;
            Integer hour = minute / 60;
            Integer n2 = minute % 60;
            result = new Pair(hour, n2);
        } else {
            Integer n3 = 18;
            Integer n4 = this.defaultMinute;
            result = new Pair(n3, n4);
        }
        // The trailing true selects the 24-hour view; the picked time reaches callback through
        // CalendarTimeSetListener.
        TimePickerDialog timePickerDialog = new TimePickerDialog(target2, new CalendarTimeSetListener(callback, 0), ((Number)result.first).intValue(), ((Number)result.second).intValue(), true);
        timePickerDialog.show();
        return Unit.INSTANCE;
    }
}
