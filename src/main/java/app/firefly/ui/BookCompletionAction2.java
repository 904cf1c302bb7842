/*
 * Hands a book-completion change to a saver: the four arguments are cast to a reading status, an
 * optional date, a date precision and a result callback, then passed with the stored ReaderBookDto
 * to saver.i.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.CompletionDatePrecision;
import com.zalnelor.fireflybookdiary.network.ReaderBookDto;

public final class BookCompletionAction2 implements kh.r_2 {
    public final int kind;
    public final kh.s_2 saver;
    public final ReaderBookDto dto;

    public BookCompletionAction2(kh.s_2 saver, ReaderBookDto dto, int kind) {
        this.kind = kind;
        this.saver = saver;
        this.dto = dto;
    }

    @Override // kh.r_2
    public final Object g(Object obj, Object obj2, Object obj3, Object obj4) {
        int kind = this.kind;
        ReaderBookDto dto = this.dto;
        kh.s_2 saver = this.saver;
        // Kind 0 and every other kind make the same call, so kind does not change behavior; a null
        // date passes through unchanged because casting null never fails.
        switch (kind) {
            case 0:
                ReadingStatus2 status = (ReadingStatus2) obj;
                Long l = (Long) obj2;
                CompletionDatePrecision precision = (CompletionDatePrecision) obj3;
                kh.l_2 onResult = (kh.l_2) obj4;
                saver.i(dto, status, l, precision, onResult);
                break;
            default:
                ReadingStatus2 nextStatus = (ReadingStatus2) obj;
                Long nextDate = (Long) obj2;
                CompletionDatePrecision nextPrecision = (CompletionDatePrecision) obj3;
                kh.l_2 onCompletionUpdate = (kh.l_2) obj4;
                saver.i(dto, nextStatus, nextDate, nextPrecision, onCompletionUpdate);
                break;
        }
        return qg.m0_2.a;
    }
}
