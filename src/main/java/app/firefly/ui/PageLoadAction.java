/*
 * A no-argument action that starts publishing for one page of a book. It reads the limit and the
 * search text from two mutable states, derives text from the search text with a 2000 bound, and
 * returns without doing anything unless that text passes the h0 check or the limit is positive.
 * Otherwise it marks the page's entry in the view model's publishStates, writes the map back and
 * launches a SubmitReviewCoroutine to do the work.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.Book;
import java.util.Map;

public final class PageLoadAction implements kh.a_2 {
    public final BookViewModel viewModel;
    public final int pageIndex;
    public final String query;
    public final Book book;
    public final n2.g2_2 limit;
    public final n2.g2_2 searchTextState;

    public PageLoadAction(BookViewModel bookViewModel, int i, String str, Book book, n2.g2_2 mutableStateValue, n2.g2_2 mutableStateValue2) {
        this.viewModel = bookViewModel;
        this.pageIndex = i;
        this.query = str;
        this.book = book;
        this.limit = mutableStateValue;
        this.searchTextState = mutableStateValue2;
    }

    @Override
    public final Object invoke() {
        BookViewModel bookViewModel = this.viewModel;
        String workId = this.book.getWorkId();
        int intValue = ((Number) this.limit.getValue()).intValue();
        String query = (String) this.searchTextState.getValue();
        bookViewModel.getClass();
        query.getClass();
        yh.u0_2 mutableStateFlow = bookViewModel.publishStates;
        String text = kotlin.text.o_2.x0(2000, kotlin.text.o_2.z0(query).toString());
        // Runs when h0 is false for text or when the limit is above zero, so a limit of 3 always
        // proceeds whatever the text is.
        if (!kotlin.text.o_2.h0(text) || intValue > 0) {
            Map publishMap = (Map) mutableStateFlow.getValue();
            int i = this.pageIndex;
            BookCommunityPublishState current = (BookCommunityPublishState) publishMap.get(i);
            // A page with no entry yet starts from a fresh BookCommunityPublishState built with
            // false and zeros.
            if (current == null) {
                current = new BookCommunityPublishState(false, 0L, 0L, null, 63);
            }
            BookCommunityPublishState state = current;
            Map copy = kotlin.collections.e0_2.c0((Map) mutableStateFlow.getValue());
            // The page's entry becomes a copy of its state with the first flag set to true, and
            // the map is then written back to the flow through i(null, copy).
            copy.put(i, BookCommunityPublishState.copy(state, true, false, 0L, null, null, 30));
            mutableStateFlow.i(null, copy);
            w6.a_2 viewModelScope = androidx.lifecycle.x0_2.i(bookViewModel);
            ci.e_2 dispatcherHolder = vh.y0_2.a;
            // The coroutine is launched on the view model's scope with ci.d_2.c and receives the
            // work id, both query strings, the limit, the page index and the state read before the
            // update.
            vh.k0_2.r(viewModelScope, ci.d_2.c, new SubmitReviewCoroutine(bookViewModel, workId, this.query, text, intValue, i, state, null), 2);
        }
        return qg.m0_2.a;
    }
}
