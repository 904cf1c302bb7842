/*
 * Zero-argument callback whose body is chosen by $kind. Each branch sets a boolean to false
 * through $isBusy and hands the stored int $imageUri on. Kind 0 clears a MutableStateValue through
 * BookDetailComposables.setToggleState and then calls the Function1 in $onSuccess. Kind 1 clears
 * the state directly and launches a BookRefresher for the BookViewModel. Any other kind calls two
 * Function1 callbacks.
 */
package app.firefly.ui;

import base.Unit;
import app.compose.MutableStateValue;
import coroutines.CoroutineLauncher;
import app.functions.Function0;
import app.functions.Function1;
import scheduling.DispatcherHolder;
import viewmodel.ViewModelScope;

public final class ActionRunnable implements Function0 {
    /**
     * Takes 0, 1 or any other value. The objects in $onSuccess and $isBusy must match the branch
     * chosen here, or the casts in invoke throw ClassCastException when it runs.
     */
    public final int $kind;
    public final Object $onSuccess;
    public final int $imageUri;
    public final Object $isBusy;

    public ActionRunnable(Object onSuccess, int imageUri, Object uploadImageLauncher, int i) {
        this.$kind = i;
        this.$onSuccess = onSuccess;
        this.$imageUri = imageUri;
        this.$isBusy = uploadImageLauncher;
    }

    @Override
    public Object invoke() {
        int kind = this.$kind;
        int i = this.$imageUri;
        Object onSuccess = this.$onSuccess;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                Function1 function1 = (Function1) onSuccess;
                // The state is cleared before the callback receives the index, so the callback
                // already sees false in it.
                BookDetailComposables.setToggleState((MutableStateValue) this.$isBusy, false);
                function1.invoke(i);
                return unit;
            }
            case 1: {
                BookViewModel bookViewModel = (BookViewModel) onSuccess;
                MutableStateValue uploadImageLauncher = (MutableStateValue) this.$isBusy;
                uploadImageLauncher.setValue(Boolean.FALSE);

                ViewModelScope viewModelScope = androidx.lifecycle.x0_2.i(bookViewModel);

                // Refresh the book in the background after the menu action was confirmed
                CoroutineLauncher.launch(viewModelScope, DispatcherHolder.background,
                        new BookRefresher(bookViewModel, this.$imageUri, true, "book_detail_menu_confirmed", null), 2);

                return unit;
            }
            default: {
                Function1 function12 = (Function1) onSuccess;
                Function1 function13 = (Function1) this.$isBusy;
                // Here the callback runs first and the second Function1 is handed false
                // afterwards, the reverse of the order in kind 0.
                function12.invoke(i);
                function13.invoke(Boolean.FALSE);
                return unit;
            }
        }
    }
}
