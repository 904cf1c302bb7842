/*
 * When invoked, parses the stored book id. If both the raw id and its parsed form are non-null, it
 * launches a RepositoryActionCoroutine in the view model's scope on the IO dispatcher holder. Both
 * variant branches run identical steps with identical arguments, so the variant does not change
 * the outcome. A null id, or an id for which parseBookId returns null, launches nothing, and every
 * path returns Unit.
 */
package app.firefly.ui;

import core.Unit;
import app.functions.Function0;
import launch.Builders;
import launch.Dispatchers;
import scheduling.DispatcherHolder;
import scheduling.SchedulerDispatcher;
import viewmodel.ViewModelScope;

public final class LaunchOnBookAction implements Function0 {
    public final int variant;
    public final String bookId;
    public final BookViewModel repository;

    public LaunchOnBookAction(String str, BookViewModel bookViewModel, int variant) {
        this.variant = variant;
        this.bookId = str;
        this.repository = bookViewModel;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        BookViewModel bookViewModel = this.repository;
        String str = this.bookId;
        switch (variant) {
            case 0:
                // The null check comes first because parseBookId is only called with a non-null
                // string.
                if (str != null) {
                    String parsedId = BookViewModel.parseBookId(str);
                    if (parsedId != null) {
                        ViewModelScope viewModelScope = androidx.lifecycle.x0_2.i(bookViewModel);
                        SchedulerDispatcher defaultDispatcher = Dispatchers.defaultDispatcher;
                        // The coroutine receives the parsed id rather than the raw string, along
                        // with the view model and the fixed code 2.
                        Builders.launch(viewModelScope, DispatcherHolder.io, new RepositoryActionCoroutine(2, bookViewModel, parsedId, null), 2);
                    }
                }
                return unit;
            default:
                if (str != null) {
                    String parsedId2 = BookViewModel.parseBookId(str);
                    if (parsedId2 != null) {
                        ViewModelScope viewModelScope2 = androidx.lifecycle.x0_2.i(bookViewModel);
                        SchedulerDispatcher defaultDispatcher2 = Dispatchers.defaultDispatcher;
                        Builders.launch(viewModelScope2, DispatcherHolder.io, new RepositoryActionCoroutine(2, bookViewModel, parsedId2, null), 2);
                    }
                }
                return unit;
        }
    }
}
