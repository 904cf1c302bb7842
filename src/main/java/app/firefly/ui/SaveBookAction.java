/*
 * When invoked, runs BookDetailComposables.saveBookChanges with the book, the view model, the
 * three state holders and the ratio captured at construction. It always passes true as the last
 * argument, then returns qg.m0_2.a.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.Book;

public final class SaveBookAction implements kh.a_2 {
    public final Book book;
    public final BookViewModel dialogState;
    public final n2.g2_2 stateD;
    public final n2.g2_2 stateE;
    public final n2.g2_2 stateF;
    /**
     * Forwarded unchanged as the sixth argument of saveBookChanges.
     */
    public final double ratio;

    public SaveBookAction(double ratio, Book book, BookViewModel bookViewModel, n2.g2_2 stateD, n2.g2_2 stateE, n2.g2_2 stateF) {
        this.ratio = ratio;
        this.book = book;
        this.dialogState = bookViewModel;
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateF = stateF;
    }

    @Override
    public final Object invoke() {
        BookDetailComposables.saveBookChanges(this.book, this.dialogState, this.stateD, this.stateE, this.stateF, this.ratio, true);
        return qg.m0_2.a;
    }
}
