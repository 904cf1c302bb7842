/*
 * Carries saveBook's resume state between suspensions. invokeSuspend saves the result and ORs
 * Integer.MIN_VALUE into stateFlags, so 1 becomes 0x80000001 with its lower bits kept. It then
 * re-enters BookViewModel.saveBook with owner, null and itself.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.Book;

public final class BookSaveContinuation extends yg.c_2 {
    public int index;
    public Book currentBook;
    public Book previousBook;
    public Object result;
    public int stateFlags;
    public final BookViewModel owner;

    public BookSaveContinuation(BookViewModel bookViewModel, yg.c_2 continuation) {
        super(continuation);
        this.owner = bookViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Set the resume flag before re-entering the suspend function
        this.stateFlags |= Integer.MIN_VALUE;
        return BookViewModel.saveBook(this.owner, null, this);
    }
}
