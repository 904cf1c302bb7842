/*
 * Handles an edit to a book field. It first puts the new value in valueState and then sends it to
 * BookViewModel for bookId. In variant 0 the value is an int and is handed to updateBookValue
 * directly. In every other variant the value is a String, and the update runs as a
 * BookViewModelCoroutine launched in the scope from x0_2.i(viewModel).
 */
package app.firefly.ui;

import androidx.lifecycle.x0_2;

import app.compose.MutableStateValue;
import app.concurrent.CoroutineLauncher;
import app.functions.Function1;
import app.lang.Unit;

public final class InputChangeHandler implements Function1 {
    public final int variant;
    public final BookViewModel viewModel;
    public final int bookId;
    public final MutableStateValue valueState;

    public InputChangeHandler(BookViewModel bookViewModel, int i, MutableStateValue mutableStateValue, int i2) {
        this.variant = i2;
        this.viewModel = bookViewModel;
        this.bookId = i;
        this.valueState = mutableStateValue;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0:
                int intValue = ((Number) obj).intValue();
                // State is set before the view model call, so the shown value changes even if the
                // view model's handling lags behind.
                valueState.setValue(Integer.valueOf(intValue));
                this.viewModel.updateBookValue(this.bookId, intValue);
                break;
            default:
                String str = (String) obj;
                // A null string throws NullPointerException here, before valueState is changed or
                // anything is launched.
                str.getClass();
                valueState.setValue(str);
                BookViewModel bookViewModel = this.viewModel;
                bookViewModel.getClass();
                int i = this.bookId;
                // The view model is only told to start the update. invoke returns before
                // BookViewModelCoroutine finishes.
                CoroutineLauncher.launch(x0_2.i(bookViewModel), null, new BookViewModelCoroutine(i, bookViewModel, str, null), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
