/*
 * Forwards a captured book format and three long time values to
 * ReadingSessionScreens.FormatInfoRow, along with the composer and a flags value from b_2.t(1).
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.BookFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.b_2;
import app.compose.v_2;

public final class BookFormatInvoker implements Function2 {
    public final BookFormat format;
    public final long startTime;
    public final long endTime;
    public final long stepTime;

    public BookFormatInvoker(BookFormat bookFormat, long j, long j2, long j3, int i) {
        this.format = bookFormat;
        this.startTime = j;
        this.endTime = j2;
        this.stepTime = j3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        v_2 composer = (v_2) obj;
        ((Integer) obj2).getClass();
        // The incoming Integer is only cast, so a null or non-Integer argument throws. Its value
        // never affects the flags, which are always b_2.t(1).
        int iChangedFlags = b_2.t(1);
        v_2 composer2 = composer;
        ReadingSessionScreens.FormatInfoRow(this.format, this.startTime, this.endTime, this.stepTime, composer2, iChangedFlags);
        return Unit.INSTANCE;
    }
}
