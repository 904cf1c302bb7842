/*
 * Builds a lazy list's contents: invoke receives the list scope and appends items in a fixed
 * order. The order is a header, a date summary, an actions row, a filter row, then either a
 * placeholder or one row per note. Two lists drive it: the full notes held in allNotesState, and
 * the notes list passed in, which the filter row and the per-note rows use. The state objects and
 * callbacks captured at construction are handed on to the item content builders.
 */
package app.firefly.ui;

import android.content.Context;

import app.compose.MutableStateValue;
import app.coroutines.CoroutineScope;
import app.functions.Function0;
import app.functions.Function1;
import app.keys.ItemKeyLambda;
import app.lazy.LazyListScope;
import app.results.Unit;
import app.runtime.ComposableLambda;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarMapper;
import com.zalnelor.fireflybookdiary.ui.calendar.IndexGetterLambda;

import java.util.List;
import java.util.Map;

public final class LibrarySyncAction implements Function1 {
    /**
     * The notes rendered one per row; this list can be empty while allNotesState still holds
     * notes.
     */
    public final List notes;
    public final int mode;
    public final MutableStateValue allNotesState;
    public final Long dateMillis;
    public final CoroutineScope coroutineScope;
    public final Context context;
    public final Map itemMap;
    public final String labelPrimary;
    public final String labelSecondary;
    public final Function0 onAction;
    public final MutableStateValue editingState;
    public final String filterText;
    public final MutableStateValue filterState;
    public final MutableStateValue sortState;
    public final Function1 onItemClick;
    public final MutableStateValue expandedState;
    public final BookViewModel viewModel;

    public LibrarySyncAction(int mode, Context context, BookViewModel viewModel, Long dateMillis, String labelPrimary,
            String labelSecondary, String filterText, List notes, Map itemMap, Function0 onAction, Function1 onItemClick,
            MutableStateValue allNotesState, MutableStateValue editingState, MutableStateValue filterState,
            MutableStateValue sortState, MutableStateValue expandedState, CoroutineScope coroutineScope) {
        this.notes = notes;
        this.mode = mode;
        this.allNotesState = allNotesState;
        this.dateMillis = dateMillis;
        this.coroutineScope = coroutineScope;
        this.context = context;
        this.itemMap = itemMap;
        this.labelPrimary = labelPrimary;
        this.labelSecondary = labelSecondary;
        this.onAction = onAction;
        this.editingState = editingState;
        this.filterText = filterText;
        this.filterState = filterState;
        this.sortState = sortState;
        this.onItemClick = onItemClick;
        this.expandedState = expandedState;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope listScope = (LazyListScope) obj;
        MutableStateValue notesState = allNotesState;
        // The header and summary read the same allNotesState as the emptiness checks below.
        ListHeaderContent header = new ListHeaderContent(mode, notesState, 0);
        LazyListScope.item(listScope, null, new ComposableLambda(header, true, -485737164), 3);
        DateSummaryContent summary = new DateSummaryContent(mode, dateMillis, notesState, 0);
        LazyListScope.item(listScope, null, new ComposableLambda(summary, true, 1806606813), 3);
        // The actions row is added only when allNotesState holds at least one note.
        boolean empty = ((List) notesState.getValue()).isEmpty();
        if (!empty) {
            ListActionsContent actions = new ListActionsContent(coroutineScope, context, itemMap, labelPrimary,
                    labelSecondary, notesState, onAction, editingState);
            LazyListScope.item(listScope, null, new ComposableLambda(actions, true, 538269753), 3);
        }
        ListFilterContent filter = new ListFilterContent(notes, filterText, filterState, sortState, 3);
        LazyListScope.item(listScope, null, new ComposableLambda(filter, true, -1715318532), 3);
        // The empty-library placeholder takes priority: with no stored notes, noMatches is never
        // shown, even if notes is also empty. Example: 5 stored notes and an empty notes list give
        // header, summary, actions, filter, noMatches; 0 stored notes give header, summary,
        // filter, emptyLibrary.
        if (((List) notesState.getValue()).isEmpty()) {
            LazyListScope.item(listScope, null, LibraryListSingletons.emptyLibrary, 3);
        } else if (notes.isEmpty()) {
            LazyListScope.item(listScope, null, LibraryListSingletons.noMatches, 3);
        } else {
            // Each row gets a key from ItemKeyLambda over notes with a CalendarMapper selector,
            // and a content type from IndexGetterLambda over notes.
            CalendarMapper keySelector = new CalendarMapper(10);
            int size = notes.size();
            ItemKeyLambda key = new ItemKeyLambda(15, keySelector, notes);
            IndexGetterLambda contentType = new IndexGetterLambda(notes, 2);
            NoteListItem itemContent = new NoteListItem(notes, itemMap, onItemClick, coroutineScope, context,
                    labelPrimary, labelSecondary, expandedState, viewModel, editingState);
            listScope.items(size, key, contentType, new ComposableLambda(itemContent, true, -632812321));
        }
        return Unit.INSTANCE;
    }
}
