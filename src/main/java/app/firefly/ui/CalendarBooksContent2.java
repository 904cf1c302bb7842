/*
 * Fills a lazy column for a calendar month. It first adds a stats item and a book-list header item
 * built from the captured year, month, states and search text. It then picks one of three bodies
 * from the contents of loadingState, booksState and books. Last, it appends a second, reordered
 * list drawn from booksState when that state is non-empty and the search and flag conditions hold.
 * Every value comes from the constructor, so one instance always lays out the same snapshot of
 * lambdas and reads the state holders' current values each time it runs.
 */
package app.firefly.ui;

import app.capture.ListEmitter;
import app.composable.ComposableLambda;
import app.compose.MutableStateValue;
import app.compose.State;
import app.core.Unit;
import app.functions.Function1;
import app.functions.Function2;
import app.lazy.ColumnScope2;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarMapper;
import com.zalnelor.fireflybookdiary.ui.calendar.IndexGetterLambda;
import java.util.List;

/**
 * Invoked with a ColumnScope2 as its only argument, so it works as the content block of a lazy
 * list.
 */
public final class CalendarBooksContent2 implements Function1 {
    public final List books;
    public final String searchText;
    public final int year;
    public final int month;
    public final State entriesState;
    public final MutableStateValue loadingState;
    public final State booksState;
    public final MutableStateValue isLoadingState;
    public final MutableStateValue isRefreshingState;
    public final MutableStateValue hasErrorState;
    public final Function1 onDateSelected;
    public final int pageIndex;
    public final BookViewModel viewModel;
    public final Function2 onAction;
    public final MutableStateValue selectedBookState;

    public CalendarBooksContent2(List list, String str, int i, int i2, State state, MutableStateValue mutableStateValue, State state2, MutableStateValue mutableStateValue2, MutableStateValue mutableStateValue3, MutableStateValue mutableStateValue4, Function1 function1, int i3, BookViewModel bookViewModel, Function2 function2, MutableStateValue mutableStateValue5) {
        this.books = list;
        this.searchText = str;
        this.year = i;
        this.month = i2;
        this.entriesState = state;
        this.loadingState = mutableStateValue;
        this.booksState = state2;
        this.isLoadingState = mutableStateValue2;
        this.isRefreshingState = mutableStateValue3;
        this.hasErrorState = mutableStateValue4;
        this.onDateSelected = function1;
        this.pageIndex = i3;
        this.viewModel = bookViewModel;
        this.onAction = function2;
        this.selectedBookState = mutableStateValue5;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        ColumnScope2 columnScope2 = (ColumnScope2) obj;
        int year = this.year;
        int month = this.month;
        MutableStateValue loadingState = this.loadingState;
        State booksState = this.booksState;
        BookStatsLambda bookStatsLambda = new BookStatsLambda(year, month, this.entriesState, loadingState, booksState);
        // The final argument 3 is passed unchanged on every item call here; the integer given to
        // each ComposableLambda is a fixed key for that lambda.
        ColumnScope2.item(columnScope2, null, new ComposableLambda(bookStatsLambda, true, 1937607947), 3);
        final List list = this.books;
        final String str = this.searchText;
        final MutableStateValue mutableStateValue2 = this.isRefreshingState;
        final MutableStateValue mutableStateValue3 = this.hasErrorState;
        BookListContent4 bookListContent4 = new BookListContent4(year, month, list, str, this.isLoadingState, mutableStateValue2, mutableStateValue3);
        ColumnScope2.item(columnScope2, null, new ComposableLambda(bookListContent4, true, -65015372), 3);
        // The branch reads loadingState's list twice, once here and once in the else-if, so both
        // checks see the value at call time.
        boolean empty = ((List) loadingState.getValue()).isEmpty();
        int pageIndex = this.pageIndex;
        BookViewModel viewModel = this.viewModel;
        // Three outcomes. Example: loadingState [] and booksState [] gives the quote section.
        // loadingState [x] with books [] gives the fixed composable171 item. Any other mix,
        // including loadingState [] with booksState [a, b], falls to the else branch, which may
        // emit zero rows if books is empty.
        if (empty && ((List) booksState.getValue()).isEmpty()) {
            QuoteSectionContent quoteSectionContent = new QuoteSectionContent(this.onDateSelected, pageIndex);
            ColumnScope2.item(columnScope2, null, new ComposableLambda(quoteSectionContent, true, 863450131), 3);
        } else if (!((List) loadingState.getValue()).isEmpty() && list.isEmpty()) {
            ColumnScope2.item(columnScope2, null, ComposableSingletons7.composable171, 3);
        } else {
            // Each rendered row comes from the books list captured at construction, not from
            // either state holder. The list is wrapped by ListEmitter and IndexGetterLambda
            // together with the size read here.
            CalendarMapper calendarMapper = new CalendarMapper(17);
            int size = list.size();
            ListEmitter listEmitter = new ListEmitter(19, calendarMapper, list);
            IndexGetterLambda indexGetterLambda = new IndexGetterLambda(list, 6);
            QuoteListContent quoteListContent = new QuoteListContent(list, viewModel, this.onAction, pageIndex, str);
            // QuoteListContent receives the same list as the emitters, so its indices line up with
            // size.
            columnScope2.items(size, listEmitter, indexGetterLambda, new ComposableLambda(quoteListContent, true, -632812321));
        }
        // The second list is only shown for a blank search while neither state flag is set
        if (!((List) booksState.getValue()).isEmpty() && kotlin.text.o_2.h0(str) && !((Boolean) mutableStateValue2.getValue()).booleanValue() && !((Boolean) mutableStateValue3.getValue()).booleanValue()) {
            // A fixed header item goes ahead of the second list. Its rows are built from a copy
            // produced by p_2.I0 with ItemComparator(18), not from the state's list in place.
            ColumnScope2.item(columnScope2, null, ComposableSingletons7.composable172, 3);
            List value = (List) booksState.getValue();
            // booksState is read once more here, so the size and the row lambda both work on this
            // one result, listI0.
            List listI0 = kotlin.collections.p_2.I0(new ItemComparator(18), value);
            CalendarMapper calendarMapper2 = new CalendarMapper(18);
            int size2 = listI0.size();
            ListEmitter listEmitter2 = new ListEmitter(20, calendarMapper2, listI0);
            IndexGetterLambda indexGetterLambda2 = new IndexGetterLambda(listI0, 7);
            NoteListItemLambda noteListItemLambda = new NoteListItemLambda(listI0, viewModel, this.selectedBookState);
            // The rows share the selectedBookState holder with NoteListItemLambda. This lambda key
            // equals the one used for the first items call.
            columnScope2.items(size2, listEmitter2, indexGetterLambda2, new ComposableLambda(noteListItemLambda, true, -632812321));
        }
        // Every branch adds items only to the scope passed in; nothing is returned but Unit.
        return Unit.INSTANCE;
    }
}
