/*
 * Handles a chosen catalog match. It takes an integer and five strings, and starts work only when
 * the importing flag is false. It then sets the importing and bookState holders to true, tells the
 * view model which match was selected, and launches a FinishBookAction with the current book and
 * the six arguments. The onMatched callback reaches that action wrapped in a CallbackAdapter.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.Book;

public final class CatalogMatchHandler implements kh.u_2 {
    public final n2.g2_2 isImporting;
    public final n2.g2_2 importRequested;
    public final BookViewModel viewModel;
    public final int matchIndex;
    public final n2.g2_2 bookState;
    public final n2.g2_2 bookRef;
    public final kh.a_2 onMatched;

    public CatalogMatchHandler(n2.g2_2 mutableStateValue, n2.g2_2 mutableStateValue2, BookViewModel bookViewModel, int matchIndex, n2.g2_2 book, n2.g2_2 bookPair, kh.a_2 function0) {
        this.isImporting = mutableStateValue;
        this.importRequested = mutableStateValue2;
        this.viewModel = bookViewModel;
        this.matchIndex = matchIndex;
        this.bookState = book;
        this.bookRef = bookPair;
        this.onMatched = function0;
    }

    @Override
    public final Object c(Integer linkedNull, Object imageRfile2, Object requestPinBuilder1st, Object requestPinBuilder2, Object requestPinBuilder3, Object requestPinBuilder4) {
        // The arguments arrive untyped and are cast here. The getClass calls throw
        // NullPointerException if any of the four checked strings is null; the third argument is
        // not checked.
        final int linked = ((Number) linkedNull).intValue();
        final String imageRfile = (String) imageRfile2;
        final String requestPinBuilder = (String) requestPinBuilder1st;
        final String pin = (String) requestPinBuilder2;
        final String requestPinBuilder22 = (String) requestPinBuilder3;
        final String requestPinBuilder32 = (String) requestPinBuilder4;
        imageRfile.getClass();
        pin.getClass();
        requestPinBuilder22.getClass();
        requestPinBuilder32.getClass();

        n2.g2_2 mutableStateValue = this.isImporting;
        boolean isImporting = ((Boolean) mutableStateValue.getValue()).booleanValue();
        // The importing flag is read again after the request flag is cleared. Work starts only
        // when both reads are false, so a call made while importing only clears the request.
        if (!isImporting) {
            this.importRequested.setValue(Boolean.FALSE);
            isImporting = ((Boolean) mutableStateValue.getValue()).booleanValue();

            if (!isImporting) {
                // The importing flag is set to true before the launch, so repeated calls do
                // nothing until something else resets it.
                mutableStateValue.setValue(Boolean.TRUE);
                this.bookState.setValue(Boolean.TRUE);

                BookViewModel viewModel = this.viewModel;
                long longValue = ((Number) viewModel.startTimeMillis.a.getValue()).longValue();
                long longValue2 = ((Number) viewModel.accumulatedMillis.a.getValue()).longValue();
                boolean requestPinBuilder2Or = ((Boolean) viewModel.paused.a.getValue()).booleanValue();
                if (longValue > 0L && !requestPinBuilder2Or) {
                    long currentTimeMillis = System.currentTimeMillis();
                }
                viewModel.selectMatch(this.matchIndex);
                Book book = (Book) this.bookRef.getValue();
                // The book in bookRef must be non-null at this point; getClass throws otherwise.
                book.getClass();

                CallbackAdapter callbackAdapter = new CallbackAdapter(8, this.onMatched);
                w6.a_2 viewModelScope0 = androidx.lifecycle.x0_2.i(viewModel);
                ci.e_2 defaultDispatcher = vh.y0_2.a;
                // The finishing work runs as a separately launched task, so this method returns
                // without waiting for it.
                vh.k0_2.r(viewModelScope0, ci.d_2.c, new FinishBookAction(viewModel, book, linked, imageRfile, requestPinBuilder, pin, requestPinBuilder22, requestPinBuilder32, callbackAdapter, null), 2);

            }
        }

        return qg.m0_2.a;
    }
}
