/*
 * Forwards a reader-book sync request to BookViewModel.syncReaderBook. The caller's callback is
 * wrapped in three handlers built from the captured context, token, userId, book, title, author
 * and finish callback. The kind field only chooses the variant number given to each handler: 1 for
 * kind 0 and 0 for every other kind. The repository call itself is the same in both branches.
 */
package app.firefly.ui;

import android.content.Context;
import com.zalnelor.fireflybookdiary.data.Book;
import com.zalnelor.fireflybookdiary.data.CompletionDatePrecision;
import com.zalnelor.fireflybookdiary.network.ReaderBookDto;
import app.functions.l_2;
import app.functions.s_2;
import qg.m0_2;

public final class BookSyncAction implements s_2 {
    public final int kind;
    public final BookViewModel repository;
    public final Context context;
    public final String bookTitle;
    public final String userId;
    public final Book book;
    public final l_2 onFinished;
    public final String bookAuthor;
    public final String token;

    /**
     * The parameter order differs from the field order. Token comes third, and title and author
     * come after finished, so callers must pass the strings in exactly this order.
     */
    public BookSyncAction(BookViewModel repository, Context context, String token, String userId, Book book, l_2 finished, String title, String author, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.context = context;
        this.token = token;
        this.userId = userId;
        this.book = book;
        this.onFinished = finished;
        this.bookTitle = title;
        this.bookAuthor = author;
    }

    @Override
    public final Object i(Object dto, Object completion, Object timestamp, Object completionPrecision, Object onDone) {
        int kind = this.kind;
        m0_2 result = m0_2.a;
        switch (kind) {
            case 0: {
                ReaderBookDto bookDto = (ReaderBookDto) dto;
                ReadingStatus2 completion1 = (ReadingStatus2) completion;
                Long completionDate = (Long) timestamp;
                CompletionDatePrecision precision = (CompletionDatePrecision) completionPrecision;
                l_2 callback = (l_2) onDone;
                // dto, completion, precision and callback are null-checked through getClass(). A
                // null in any of them throws NullPointerException before any handler is built.
                // completionDate is the only argument that may be null.
                bookDto.getClass();
                completion1.getClass();
                precision.getClass();
                callback.getClass();
                // The save-result handler takes the completion status, token, userId and book. The
                // saved handler takes bookTitle, and the failure handler takes bookAuthor. All
                // three share the same callback and context, and their trailing 1 is the variant
                // used for kind 0.
                BookSaveResultHandler onFinished = new BookSaveResultHandler(callback, this.context, completion1, this.token, this.userId, this.book, this.onFinished, 1);
                BookSavedHandler onSaved = new BookSavedHandler(callback, this.context, this.bookTitle, this.book, this.onFinished, 1);
                ErrorToastHandler onFailure = new ErrorToastHandler(callback, this.context, this.bookAuthor, 1);
                this.repository.syncReaderBook(bookDto, completion1, completionDate, precision, onFinished, onSaved, onFailure);

                break;
            }
            // Any kind other than 0 lands here and passes 0 as the variant; kind 1 and kind 7, for
            // example, behave the same.
            default: {
                ReaderBookDto bookDto = (ReaderBookDto) dto;
                ReadingStatus2 completion2 = (ReadingStatus2) completion;
                Long completionDate = (Long) timestamp;
                CompletionDatePrecision precision = (CompletionDatePrecision) completionPrecision;
                l_2 callback = (l_2) onDone;
                bookDto.getClass();
                completion2.getClass();
                precision.getClass();
                callback.getClass();
                BookSaveResultHandler onFinished = new BookSaveResultHandler(callback, this.context, completion2, this.token, this.userId, this.book, this.onFinished, 0);
                BookSavedHandler onSaved = new BookSavedHandler(callback, this.context, this.bookTitle, this.book, this.onFinished, 0);
                ErrorToastHandler onFailure = new ErrorToastHandler(callback, this.context, this.bookAuthor, 0);
                this.repository.syncReaderBook(bookDto, completion2, completionDate, precision, onFinished, onSaved, onFailure);

                break;
            }
        }
        return result;
    }
}
