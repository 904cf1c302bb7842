/*
 * Binds a book view model, a quote and a kind number into a no-argument action that launches a
 * QuoteTask for that quote in a scope obtained from the view model by androidx.lifecycle.x0_2.i.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.Quote;

public final class QuoteAction implements kh.a_2 {
    public final int kind;
    public final BookViewModel viewModel;
    public final Quote quote;

    /**
     * Kind is the last constructor argument, although it is the first field.
     */
    public QuoteAction(BookViewModel bookViewModel, Quote quote, int i) {
        this.kind = i;
        this.viewModel = bookViewModel;
        this.quote = quote;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 2 launch a QuoteTask whose final argument is 0, kind 1 and any other value
        // one whose final argument is 1; kinds 2 and above first call quote.getClass(), which
        // throws NullPointerException for a null quote before anything is launched.
        switch (this.kind) {
            case 0:
                BookViewModel bookViewModel = this.viewModel;
                vh.k0_2.r(androidx.lifecycle.x0_2.i(bookViewModel), null, new QuoteTask(bookViewModel, this.quote, null, 0), 3);
                return qg.m0_2.a;
            case 1:
                BookViewModel bookViewModel2 = this.viewModel;
                vh.k0_2.r(androidx.lifecycle.x0_2.i(bookViewModel2), null, new QuoteTask(bookViewModel2, this.quote, null, 1), 3);
                return qg.m0_2.a;
            case 2:
                Quote quote = this.quote;
                quote.getClass();
                BookViewModel bookViewModel3 = this.viewModel;
                vh.k0_2.r(androidx.lifecycle.x0_2.i(bookViewModel3), null, new QuoteTask(bookViewModel3, quote, null, 0), 3);
                return qg.m0_2.a;
            default:
                Quote quote2 = this.quote;
                quote2.getClass();
                BookViewModel bookViewModel4 = this.viewModel;
                vh.k0_2.r(androidx.lifecycle.x0_2.i(bookViewModel4), null, new QuoteTask(bookViewModel4, quote2, null, 1), 3);
                return qg.m0_2.a;
        }
    }
}
