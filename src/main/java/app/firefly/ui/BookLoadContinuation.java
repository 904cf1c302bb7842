/*
 * Carries loadBook's resume state: invokeSuspend saves the incoming result, marks stateFlags and
 * calls BookViewModel.loadBook again with the stored owner and this object as continuation.
 */
package app.firefly.ui;

public final class BookLoadContinuation extends yg.c_2 {
    public String key;
    public BookViewModel repo;
    public int index;
    public Object result;
    public int stateFlags;
    public final BookViewModel owner;

    public BookLoadContinuation(BookViewModel bookViewModel, yg.c_2 continuation) {
        super(continuation);
        this.owner = bookViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Set the resume flag before re-entering the suspend function
        this.stateFlags |= Integer.MIN_VALUE;
        // The 0 and null are fixed; only owner and this carry state into loadBook.
        return BookViewModel.loadBook(0, this.owner, null, this);
    }
}
