/*
 * Holds the state of a suspended BookViewModel.updateReadingProgress call across its suspension
 * points and re-enters that call when resumed.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.Book;
import com.zalnelor.fireflybookdiary.data.BookFormat;
import com.zalnelor.fireflybookdiary.data.ReadingProgressKind;

public final class SuspendContinuation2 extends yg.c_2 {
    public Object savedResult;
    public int label;
    public final BookViewModel viewModel;

    public SuspendContinuation2(BookViewModel bookViewModel, yg.c_2 continuation) {
        super(continuation);
        this.viewModel = bookViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value and sets the top bit of label while keeping its low bits, so
        // label 3 becomes Integer.MIN_VALUE | 3. It then passes this object back to
        // updateReadingProgress, with null and zero for the other arguments.
        this.savedResult = obj;
        this.label |= Integer.MIN_VALUE;
        return BookViewModel.updateReadingProgress(this.viewModel, null, 0, 0, null, 0.0, 0.0, null, this);
    }

    // State kept across suspension points
    public Book savedPreviousBook;
    public Book savedBook;
    public int savedPosition;
    public Integer savedCount;
    public ReadingProgressKind savedKind;
    public double savedScale;
    public double savedPercent;
    public double savedWeight;
    public String savedTitle;
    public BookFormat savedFormat;
    public long savedStartTime;
    public long savedEndTime;
    public double savedRatio;
    public int savedIndex;
}
