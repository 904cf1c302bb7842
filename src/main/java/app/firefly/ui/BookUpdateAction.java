/*
 * Runs one of two book actions for a fixed list position when invoked. Index 0 publishes the
 * book's work id to the community through the view model. Any other index first replaces that
 * position's entry in communityPublishStates with an updated copy, then launches
 * DeleteReviewCoroutine on the view model's scope. The view model, position, label and book are
 * fixed at construction, so each instance repeats the same action on every call.
 */
package app.firefly.ui;

import ci.DispatcherHolder;
import ci.IoScheduler;
import com.zalnelor.fireflybookdiary.data.Book;
import java.util.Map;
import app.functions.Function0;
import qg.Unit;
import vh.CoroutineBuilders;
import vh.Dispatchers;
import viewmodel.ViewModelScope;
import yh.MutableStateFlow;

public final class BookUpdateAction implements Function0 {
    public final int index;
    public final BookViewModel viewModel;
    public final int position;
    public final String label;
    public final Book book;

    /**
     * The selector index is the last argument, after the book; position comes second and the label
     * third.
     */
    public BookUpdateAction(BookViewModel bookViewModel, int i, String str, Book book, int i2) {
        this.index = i2;
        this.viewModel = bookViewModel;
        this.position = i;
        this.label = str;
        this.book = book;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                String workId = this.book.getWorkId();
                this.viewModel.publishToCommunity(this.label, this.position, workId, true);
                return Unit.INSTANCE;
            default:
                String str = this.label;
                String workId2 = this.book.getWorkId();
                BookViewModel bookViewModel = this.viewModel;
                MutableStateFlow mutableStateFlow = bookViewModel.communityPublishStates;
                Map map = (Map) mutableStateFlow.getValue();
                int i = this.position;
                // Looks up the state stored under this position; when there is none, a default
                // state is created so the copy below always has a base.
                BookCommunityPublishState bookCommunityPublishState = (BookCommunityPublishState) map.get(Integer.valueOf(i));
                if (bookCommunityPublishState == null) {
                    bookCommunityPublishState = new BookCommunityPublishState(false, 0L, 0L, null, 63);
                }
                // The new map is built from the current value, the position's entry is swapped for
                // a copy of the base state with true and false in its leading arguments, and the
                // map is written back with updateState before any coroutine starts.
                Map map2 = kotlin.collections.e0_2.c0((Map) mutableStateFlow.getValue());
                map2.put(Integer.valueOf(i), BookCommunityPublishState.copy(bookCommunityPublishState, true, false, 0L, null, null, 30));
                mutableStateFlow.updateState(null, map2);
                ViewModelScope viewModelScope = androidx.lifecycle.x0_2.i(bookViewModel);
                DispatcherHolder dispatcherHolder = Dispatchers.DEFAULT;
                // The coroutine gets the base state as it was before the replacement above, plus
                // the work id, label and position, and it runs on IoScheduler.INSTANCE.
                CoroutineBuilders.launch(viewModelScope, IoScheduler.INSTANCE, new DeleteReviewCoroutine(bookViewModel, workId2, str, i, bookCommunityPublishState, null), 2);
                return Unit.INSTANCE;
        }
    }
}
