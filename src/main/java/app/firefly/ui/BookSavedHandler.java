/*
 * Acts as a save-completion callback that takes the saved book's id as a Number. It calls onDone
 * with true, shows a short toast with the given message, and passes the id to onSaved only when
 * the id is positive and differs from the current book's id. The two branches of variant run the
 * same steps, so variant does not change the behavior.
 */
package app.firefly.ui;

import android.content.Context;
import android.widget.Toast;

import com.zalnelor.fireflybookdiary.data.Book;

import app.functions.Function1;
import kotlin.Unit;

public final class BookSavedHandler implements Function1 {
    public final int variant;
    public final Function1 onDone;
    public final Context context;
    public final String message;
    public final Book book;
    public final Function1 onSaved;

    public BookSavedHandler(Function1 onDone, Context context, String message, Book book, Function1 onSaved, int variant) {
        this.variant = variant;
        this.onDone = onDone;
        this.context = context;
        this.message = message;
        this.book = book;
        this.onSaved = onSaved;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        int bookId;
        switch (variant) {
            case 0:
                bookId = ((Number) obj).intValue();
                // onDone and the toast run for every result, including ids of 0 or below, before
                // the id is checked.
                onDone.invoke(true);
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                // With the current book's id 5, a result of 9 calls onSaved(9). A result of 5 or 0
                // does not call it.
                if (bookId > 0 && bookId != book.getId()) {
                    onSaved.invoke(bookId);
                    break;
                }
                break;
            default:
                bookId = ((Number) obj).intValue();
                onDone.invoke(true);
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                if (bookId > 0 && bookId != book.getId()) {
                    onSaved.invoke(bookId);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
