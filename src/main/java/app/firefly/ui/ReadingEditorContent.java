/*
 * Deferred call that shows ReadingSessionForm with the stored book, format, progress kind, note
 * and two callbacks, plus the first invoke argument and n2.b_2.t(1). The same call is made
 * whatever the variant.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.Book;
import com.zalnelor.fireflybookdiary.data.BookFormat;
import com.zalnelor.fireflybookdiary.data.ReadingProgressKind;

public final class ReadingEditorContent implements kh.p_2 {
    public final int variant;
    public final Book book;
    public final BookFormat format;
    public final ReadingProgressKind kind;
    public final String note;
    public final kh.a_2 onSave;
    /**
     * onPick is a kh.u_2 while onSave is a kh.a_2. Because the two types differ, passing them in
     * the wrong order fails to compile.
     */
    public final kh.u_2 onPick;

    public ReadingEditorContent(Book book, BookFormat format, ReadingProgressKind kind, String note, kh.a_2 onSave, kh.u_2 onPick, int flags, int variant) {
        this.variant = variant;
        this.book = book;
        this.format = format;
        this.kind = kind;
        this.note = note;
        this.onSave = onSave;
        this.onPick = onPick;
    }

    @Override
    public final Object invoke(Object p_1, Object p_2) {
        n2.v_2 composer = (n2.v_2) p_1;

        if (this.variant == 0) {
            ReadingSessionScreens.ReadingSessionForm(this.book, this.format, this.kind, this.note, this.onSave, this.onPick, composer, n2.b_2.t(1));
        } else {
            ReadingSessionScreens.ReadingSessionForm(this.book, this.format, this.kind, this.note, this.onSave, this.onPick, composer, n2.b_2.t(1));
        }
        return qg.m0_2.a;
    }
}
