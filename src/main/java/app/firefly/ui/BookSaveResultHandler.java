/*
 * Reacts to the id returned by a book save: it reports success through onSaved, shows a short
 * toast chosen from the save status captured at construction, and passes the new id on when it
 * names a different book. Both switch branches run identical steps, so mode does not change the
 * outcome.
 */
package app.firefly.ui;

import android.content.Context;
import android.widget.Toast;

import com.zalnelor.fireflybookdiary.data.Book;

public final class BookSaveResultHandler implements kh.l_2 {
    public final int mode;
    public final kh.l_2 onSaved;
    public final Context appContext;
    public final CompletionDateInfo saveStatus;
    public final String successMessage;
    public final String failureMessage;
    public final Book book;
    public final kh.l_2 onBookIdSaved;

    public BookSaveResultHandler(kh.l_2 onSaved, Context context, CompletionDateInfo saveStatus, String successMessage, String failureMessage, Book book, kh.l_2 onBookIdSaved, int mode) {
        this.mode = mode;
        this.onSaved = onSaved;
        this.appContext = context;
        this.saveStatus = saveStatus;
        this.successMessage = successMessage;
        this.failureMessage = failureMessage;
        this.book = book;
        this.onBookIdSaved = onBookIdSaved;
    }

    @Override
    public final Object invoke(Object savedId) {
        String string;
        int i = this.mode;
        // saveStatus, not the saved id, decides the message: only CompletionDateInfo.COMPLETED
        // picks successMessage, and any other status, including null, picks failureMessage.
        CompletionDateInfo completionDateInfo = this.saveStatus;
        kh.l_2 function1 = this.onBookIdSaved;
        Context context = this.appContext;
        switch (i) {
            case 0:
                // savedId must be a Number; anything else throws ClassCastException before onSaved
                // runs.
                int intValue = ((Number) savedId).intValue();
                // onSaved receives Boolean.TRUE whatever the id is, and it runs before the toast
                // is shown.
                this.onSaved.invoke(Boolean.TRUE);
                if (completionDateInfo == CompletionDateInfo.COMPLETED) {
                    string = this.successMessage;
                } else {
                    string = this.failureMessage;
                }
                // The literal 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, string, 0).show();
                // Report the id only when a different, valid book was saved
                if (intValue > 0 && intValue != this.book.getId()) {
                    function1.invoke(Integer.valueOf(intValue));
                }
                return qg.m0_2.a;
            default:
                int intValue2 = ((Number) savedId).intValue();
                this.onSaved.invoke(Boolean.TRUE);
                if (completionDateInfo == CompletionDateInfo.COMPLETED) {
                    string = this.successMessage;
                } else {
                    string = this.failureMessage;
                }
                Toast.makeText(context, string, 0).show();
                if (intValue2 > 0 && intValue2 != this.book.getId()) {
                    function1.invoke(Integer.valueOf(intValue2));
                }
                return qg.m0_2.a;
        }
    }
}
