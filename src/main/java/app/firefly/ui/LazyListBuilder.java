/*
 * Fills a lazy column in one of two layouts, chosen by the constructor used. Mode 0 adds a fixed
 * header item, then one row per element of the items state. Mode 1 adds a header built from the
 * view model and the items state, then one row per element of the list p_2.K0 returns for the
 * recent items and 20. Rows in both layouts are FilterChipList instances.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.ui.calendar.IndexGetterLambda;
import composable.ComposableLambda;
import app.compose.State;
import core.Unit;
import app.functions.Function1;
import lazy.ColumnScope2;

import java.util.List;

public final class LazyListBuilder implements Function1 {
    public final int mode;
    public final BookViewModel handlers;
    public final State items;
    public final State recentItems;

    /**
     * The two constructors take the same types in a different order, and that order alone decides
     * the mode, so swapping the first two arguments changes the layout.
     */
    public LazyListBuilder(State items, BookViewModel handlers, State recentItems) {
        mode = 0;
        this.items = items;
        this.handlers = handlers;
        this.recentItems = recentItems;
    }

    public LazyListBuilder(BookViewModel handlers, State items, State recentItems) {
        mode = 1;
        this.handlers = handlers;
        this.items = items;
        this.recentItems = recentItems;
    }

    @Override
    public final Object invoke(Object receiver) {
        int mode = this.mode;
        ColumnScope2 scope = (ColumnScope2) receiver;
        switch (mode) {
            case 0:
                scope.getClass();
                ColumnScope2.item$default(scope, null, ComposableSingletons3.composable251, 3);
                // The list is read from the state once per build, and both the row count and the
                // index getter use that same snapshot, so they cannot disagree.
                List currentItems = (List) items.getValue();
                int size = currentItems.size();
                IndexGetterLambda indexGetterLambda = new IndexGetterLambda(currentItems, 15);
                FilterChipList filterChipList = new FilterChipList(currentItems, handlers, recentItems, 0);
                scope.items(size, null, indexGetterLambda, new ComposableLambda(filterChipList, true, -632812321));
                break;
            default:
                scope.getClass();
                BookViewModel model = this.handlers;
                FilterChipContent filterChipContent = new FilterChipContent(model, items, 0);
                ColumnScope2.item$default(scope, null, new ComposableLambda(filterChipContent, true, 1623464352), 3);
                List recentList = kotlin.collections.p_2.K0((List) recentItems.getValue(), 20);
                int recentSize = recentList.size();
                IndexGetterLambda indexGetter = new IndexGetterLambda(recentList, 16);
                // The roles flip here: the recent list supplies the rows and the items state is
                // passed as the extra state, the reverse of mode 0.
                FilterChipList list = new FilterChipList(recentList, model, items, 1);
                scope.items(recentSize, null, indexGetter, new ComposableLambda(list, true, -632812321));
                break;
        }
        return Unit.INSTANCE;
    }
}
