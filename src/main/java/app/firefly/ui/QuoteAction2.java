/*
 * Takes a Quote and passes a new QuoteTask for it and the view model to CoroutineLauncher.launch,
 * along with the value x0_2.i returns for the view model. Both kinds do the same, and invoke
 * returns Unit as soon as launch returns.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.Quote;
import core.Unit;
import coroutines.CoroutineLauncher;
import app.functions.Function1;

public final class QuoteAction2 implements Function1 {

    public final BookViewModel viewModel;
    /**
     * Holds the constructor's int argument, which selects the branch in invoke.
     */
    public final int fractionInt;

    @Override
    public final Object invoke(Object obj) {
        int index = this.fractionInt;
        BookViewModel viewModel = this.viewModel;
        if (index == 0) {
            Quote quote = (Quote) obj;
            CoroutineLauncher.launch(androidx.lifecycle.x0_2.i(viewModel), null, new QuoteTask(viewModel, quote, null, 2), 3);
            return Unit.INSTANCE;
        }
        Quote quote = (Quote) obj;
        CoroutineLauncher.launch(androidx.lifecycle.x0_2.i(viewModel), null, new QuoteTask(viewModel, quote, null, 2), 3);
        return Unit.INSTANCE;
    }

    public QuoteAction2(BookViewModel bookViewModel, int i) {
        this.fractionInt = i;
        this.viewModel = bookViewModel;
    }
}
