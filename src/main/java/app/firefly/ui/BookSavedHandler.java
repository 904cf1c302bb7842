package app.firefly.ui;

import android.content.Context;
import android.widget.Toast;

import com.zalnelor.fireflybookdiary.data.Book;

import app.functions.Function1;
import kotlin.Unit;

/**
 * Handles a finished save. The argument is the resulting book id as a Number.
 */
public final class BookSavedHandler implements Function1 {
    public final int variant;
    public final Function1 onDone;
    public final Context context;
    public final String message;
    public final Book book;
    public final Function1 onSaved;

    public BookSavedHandler(Function1 function1, Context context, String str, Book book, Function1 function12, int i) {
        this.variant = i;
        this.onDone = function1;
        this.context = context;
        this.message = str;
        this.book = book;
        this.onSaved = function12;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0:
                int intValue = ((Number) obj).intValue();
                // onDone(true) and the toast run before the id check, so they happen for every
                // result.
                onDone.invoke(true);
                Toast.makeText(context, message, 0).show();
                // The id is forwarded only when it is positive and differs from this book's id.
                // For example, 42 for a book with id 7 calls onSaved. A result of 0, a negative id
                // or the same id does not.
                if (intValue > 0 && intValue != book.getId()) {
                    obj = Integer.valueOf(intValue);
                    onSaved.invoke(obj);
                    break;
                }
                break;
            default:
                int intValue2 = ((Number) obj).intValue();
                onDone.invoke(true);
                Toast.makeText(context, message, 0).show();
                if (intValue2 > 0 && intValue2 != book.getId()) {
                    obj = Integer.valueOf(intValue2);
                    onSaved.invoke(obj);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
