/*
 * Adds one lazy-list entry per completed book of a reading summary to a column scope, with the
 * layout fixed by the variant given at construction. invoke casts its argument to ColumnScope2 and
 * reads the snapshot's completed books. It builds a key factory, an index invoker and a
 * ShelfItemRenderer over that same list, then hands them with the list size to items(). The
 * renderer also receives the click callback, so each entry can report taps.
 */
package app.summary;

import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryBook;
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummarySnapshot;

import app.core.Unit;
import app.firefly.ui.ShelfItemRenderer;
import app.functions.Function1;
import app.lambdas.ComposableLambda;
import app.layout.ColumnScope2;
import app.material.ThemeSpacers;
import app.tasks.ItemKeyFactory;

import java.util.List;

public final class BookListBuilder implements Function1 {
    public final int variant;
    public final ReadingSummarySnapshot snapshot;
    public final Function1 onBookClick;

    public BookListBuilder(ReadingSummarySnapshot readingSummarySnapshot, Function1 function1, int i) {
        this.variant = i;
        this.snapshot = readingSummarySnapshot;
        this.onBookClick = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any variant other than 0 takes the default branch. Both branches read the completed
        // books and differ only in the constant arguments passed to the helpers.
        int i = this.variant;
        ColumnScope2 columnScope2 = (ColumnScope2) obj;
        switch (i) {
            case 0:
                List<ReadingSummaryBook> completedBookItems = this.snapshot.getCompletedBookItems();
                ThemeSpacers themeSpacers = new ThemeSpacers(11);
                // An empty list gives a size of 0, so items() is asked for no entries at all.
                int size = completedBookItems.size();
                ItemKeyFactory itemKeyFactory = new ItemKeyFactory(15, themeSpacers, completedBookItems);
                ListIndexInvoker listIndexInvoker = new ListIndexInvoker(completedBookItems, 0);
                ShelfItemRenderer shelfItemRenderer = new ShelfItemRenderer(3, completedBookItems, this.onBookClick);
                columnScope2.items(size, itemKeyFactory, listIndexInvoker, new ComposableLambda(shelfItemRenderer, true, -632812321));
                break;
            default:
                List<ReadingSummaryBook> completedBookItems2 = this.snapshot.getCompletedBookItems();
                ThemeSpacers themeSpacers2 = new ThemeSpacers(14);
                int size2 = completedBookItems2.size();
                ItemKeyFactory itemKeyFactory2 = new ItemKeyFactory(17, themeSpacers2, completedBookItems2);
                ListIndexInvoker listIndexInvoker2 = new ListIndexInvoker(completedBookItems2, 2);
                ShelfItemRenderer shelfItemRenderer2 = new ShelfItemRenderer(4, completedBookItems2, this.onBookClick);
                columnScope2.items(size2, itemKeyFactory2, listIndexInvoker2, new ComposableLambda(shelfItemRenderer2, true, -632812321));
                break;
        }
        return Unit.INSTANCE;
    }
}
