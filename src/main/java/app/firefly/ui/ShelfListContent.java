/*
 * Fills a lazy column with items for a shelf screen, choosing one of two layouts from searchQuery.
 * A null or blank query (only whitespace, for example) shows title and sort controls, then shelf
 * books, a recommendations section and an extra section. Any other query shows a shelf header,
 * manual-shelf and sort controls, view options and the matching books. Each section is drawn as a
 * one-per-book list or as grid rows, depending on a view-mode State read when invoke runs. Every
 * item wraps a renderer object built from the fields, which the constructor sets once.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.FireflyGridSize;
import com.zalnelor.fireflybookdiary.data.FireflyViewMode;
import com.zalnelor.fireflybookdiary.data.ManualShelf;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarContentLambda;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarMapper;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarSectionRenderer;
import com.zalnelor.fireflybookdiary.ui.calendar.IndexGetterLambda;
import composable.ComposableLambda;
import core.Unit;
import app.functions.Function1;
import kotlin.text.StringsKt;
import lazy.ColumnScope2;
import app.capture.ListEmitter;
import app.compose.MutableStateValue;
import app.compose.State;

import java.util.ArrayList;
import java.util.List;

public final class ShelfListContent implements Function1 {
   /**
    * Null or blank selects the browsing layout; anything else selects the search layout. The value
    * is also handed to the shelf and section renderers.
    */
   public final String searchQuery;
   public final MutableStateValue titleState;
   public final BookViewModel navigationState;
   public final MutableStateValue sortState;
   public final State viewModeState;
   public final State gridSizeState;
   public final FireflyShelf shelfFilter;
   public final BookStatus shelfCallbacks;
   /**
    * Its size decides whether the reorder item appears (more than one entry is needed), and the
    * list is also given to the search header.
    */
   public final List manualShelves;
   /**
    * May be null. The manual shelf header item is added only when it is non-null, and only in the
    * search layout.
    */
   public final ManualShelf manualShelf;
   public final MutableStateValue manualShelfState;
   public final MutableStateValue manualShelfCallback;
   public final MutableStateValue manualShelfSelectCallback;
   public final boolean showHeader;
   public final String headerTitle;
   public final MutableStateValue bookSelectionState;
   /**
    * Drawn only in the search layout. When it is empty, a single placeholder item replaces the
    * list or grid.
    */
   public final List books;
   /**
    * Together with bookSortState, this gates the reorder item, and it is also passed to each book
    * row and grid row.
    */
   public final boolean manualSortEnabled;
   public final MutableStateValue bookSortState;
   /**
    * Read as a FireflyViewMode when invoke runs. LIST gives one item per book in the search
    * layout; any other value gives a grid.
    */
   public final State listModeState;
   public final State columnsState;
   public final DashboardState bookItemCallback;
   public final Function1 bookLongPressCallback;
   public final String bookSubtitle;
   public final State bookCoverState;
   public final List shelfBooks;
   public final DashboardState shelfItemCallback;
   public final Function1 shelfLongPressCallback;
   public final MutableStateValue shelfTitleState;
   /**
    * Decides only whether the recommendations section shows its placeholder; the rows drawn come
    * from sectionBooks.
    */
   public final ArrayList recommendations;
   public final DashboardState sectionCallback;
   public final State sectionViewState;
   public final State sectionTitleState;
   public final List sectionBooks;
   public final DashboardState sectionItemCallback;
   public final MutableStateValue sectionSelectionState;
   public final List extraBooks;

   /**
    * Parameters arrive in a different order from the field declarations (lists first, then states
    * and callbacks), so callers must match this signature by position. Each reference is stored as
    * given.
    */
   public ShelfListContent(String searchQuery, ManualShelf manualShelf, boolean manualSortEnabled, List manualShelves, List books, List shelfBooks, ArrayList recommendations, List sectionBooks, List extraBooks, MutableStateValue titleState, BookViewModel navigationState, MutableStateValue sortState, State viewModeState, State gridSizeState, FireflyShelf shelfFilter, BookStatus shelfCallbacks, boolean showHeader, String headerTitle, MutableStateValue manualShelfState, MutableStateValue manualShelfCallback, MutableStateValue manualShelfSelectCallback, MutableStateValue bookSelectionState, MutableStateValue bookSortState, State listModeState, State columnsState, DashboardState bookItemCallback, Function1 bookLongPressCallback, String bookSubtitle, State bookCoverState, DashboardState shelfItemCallback, Function1 shelfLongPressCallback, MutableStateValue shelfTitleState, DashboardState sectionCallback, State sectionViewState, State sectionTitleState, DashboardState sectionItemCallback, MutableStateValue sectionSelectionState) {
      this.searchQuery = searchQuery;
      this.manualShelf = manualShelf;
      this.manualSortEnabled = manualSortEnabled;
      this.manualShelves = manualShelves;
      this.books = books;
      this.shelfBooks = shelfBooks;
      this.recommendations = recommendations;
      this.sectionBooks = sectionBooks;
      this.extraBooks = extraBooks;
      this.titleState = titleState;
      this.navigationState = navigationState;
      this.sortState = sortState;
      this.viewModeState = viewModeState;
      this.gridSizeState = gridSizeState;
      this.shelfFilter = shelfFilter;
      this.shelfCallbacks = shelfCallbacks;
      this.showHeader = showHeader;
      this.headerTitle = headerTitle;
      this.manualShelfState = manualShelfState;
      this.manualShelfCallback = manualShelfCallback;
      this.manualShelfSelectCallback = manualShelfSelectCallback;
      this.bookSelectionState = bookSelectionState;
      this.bookSortState = bookSortState;
      this.listModeState = listModeState;
      this.columnsState = columnsState;
      this.bookItemCallback = bookItemCallback;
      this.bookLongPressCallback = bookLongPressCallback;
      this.bookSubtitle = bookSubtitle;
      this.bookCoverState = bookCoverState;
      this.shelfItemCallback = shelfItemCallback;
      this.shelfLongPressCallback = shelfLongPressCallback;
      this.shelfTitleState = shelfTitleState;
      this.sectionCallback = sectionCallback;
      this.sectionViewState = sectionViewState;
      this.sectionTitleState = sectionTitleState;
      this.sectionItemCallback = sectionItemCallback;
      this.sectionSelectionState = sectionSelectionState;
   }

   @Override
   public final Object invoke(Object o) {
      ColumnScope2 scope = (ColumnScope2) o;
      // Throws NullPointerException for a null scope before any item is added.
      scope.getClass();
      String searchQuery = this.searchQuery;
      MutableStateValue titleState = this.titleState;
      BookViewModel navigationState = this.navigationState;
      MutableStateValue sortState = this.sortState;
      State viewModeState = this.viewModeState;
      State gridSizeState = this.gridSizeState;
      // Example: a query of three spaces is blank, so the title and sort items are added here as
      // if no query were given.
      if (searchQuery == null || StringsKt.isBlank(searchQuery)) {
         CalendarContentLambda titleContent = new CalendarContentLambda(6, titleState);
         ColumnScope2.item(scope, null, new ComposableLambda(titleContent, true, -1677946959), 3);
         ScreenContent2 sortContent = new ScreenContent2(navigationState, sortState, viewModeState, gridSizeState, 8);
         ColumnScope2.item(scope, null, new ComposableLambda(sortContent, true, 802939496), 3);
         // The extra item from ComposableSingletons3 is added only when ShelfUi reports the sort
         // state as true.
         if (ShelfUi.getBooleanValue(sortState)) {
            ColumnScope2.item(scope, null, ComposableSingletons3.composable200, 3);
         }
      }
      MutableStateValue manualShelfState = this.manualShelfState;
      // While searching: shelf header, manual shelf, sort controls and the matching books
      if (searchQuery != null && !StringsKt.isBlank(searchQuery)) {
         ManualShelf manualShelf = this.manualShelf;
         List manualShelves = this.manualShelves;
         // The search layout starts with a header built from the shelf filter, the manual shelf
         // (possibly null) and the manual shelf list.
         ScreenContent2 headerContent = new ScreenContent2(shelfFilter, manualShelf, shelfCallbacks, manualShelves, 9);
         ColumnScope2.item(scope, null, new ComposableLambda(headerContent, true, 732156008), 3);
         boolean showHeader = this.showHeader;
         String headerTitle = this.headerTitle;
         if (manualShelf != null) {
            ManualShelfHeader shelfHeader = new ManualShelfHeader(manualShelf, showHeader, navigationState, headerTitle, manualShelfState, manualShelfCallback, manualShelfSelectCallback, 1);
            ColumnScope2.item(scope, null, new ComposableLambda(shelfHeader, true, -1702183033), 3);
         }
         MutableStateValue bookSelectionState = this.bookSelectionState;
         boolean manualSortEnabled = this.manualSortEnabled;
         MutableStateValue bookSortState = this.bookSortState;
         CalendarSectionRenderer sortRenderer = new CalendarSectionRenderer(bookSelectionState, manualSortEnabled, bookSortState);
         ColumnScope2.item(scope, null, new ComposableLambda(sortRenderer, true, 1157189983), 3);
         // Reorder controls need all three conditions: manual sort enabled, MANUAL chosen in
         // bookSortState, and at least two manual shelves. With exactly one shelf, for example,
         // the item is left out.
         if (manualSortEnabled && (CollectionSort) bookSortState.getValue() == CollectionSort.MANUAL && manualShelves.size() > 1) {
            CalendarSectionRenderer reorderRenderer = new CalendarSectionRenderer(showHeader, headerTitle, navigationState, 3);
            ColumnScope2.item(scope, null, new ComposableLambda(reorderRenderer, true, 761046147), 3);
         }
         State listModeState = this.listModeState;
         State columnsState = this.columnsState;
         CacheSettingsContent viewOptions = new CacheSettingsContent(navigationState, listModeState, columnsState, 0);
         ColumnScope2.item(scope, null, new ComposableLambda(viewOptions, true, -1193805408), 3);
         List books = this.books;
         // An empty result adds one placeholder item instead of the list or grid, so the sort and
         // view-option items above still show.
         if (books.isEmpty()) {
            CalendarContentLambda emptyContent = new CalendarContentLambda(8, bookSelectionState);
            ColumnScope2.item(scope, null, new ComposableLambda(emptyContent, true, -1144157510), 3);
         } else {
            FireflyViewMode listMode = (FireflyViewMode) listModeState.getValue();
            DashboardState bookItemCallback = this.bookItemCallback;
            Function1 bookLongPressCallback = this.bookLongPressCallback;
            String bookSubtitle = this.bookSubtitle;
            if (listMode == FireflyViewMode.LIST) {
               // List mode gives one lazy item per book. Keys come from a ListEmitter over books
               // and content types from an IndexGetterLambda over books.
               CalendarMapper keyMapper = new CalendarMapper(26);
               int size = books.size();
               ListEmitter keys = new ListEmitter(25, keyMapper, books);
               IndexGetterLambda contentTypes = new IndexGetterLambda(books, 12);
               BookListItems itemContent = new BookListItems(books, manualSortEnabled, bookItemCallback, bookSortState, bookLongPressCallback, bookSubtitle, navigationState);
               scope.items(size, keys, contentTypes, new ComposableLambda(itemContent, true, -632812321));
            } else {
               // Grid mode passes the column count from columnsState twice to V0. The size of the
               // returned list, not the book count, sets the number of lazy items, and no key
               // function is given.
               int bookColumns = ((FireflyGridSize) columnsState.getValue()).getBookColumns();
               ArrayList rows = kotlin.collections.p_2.V0(books, bookColumns, bookColumns);
               int size = rows.size();
               androidx.compose.ui.layout.f2_2 rowContentTypes = new androidx.compose.ui.layout.f2_2(4, rows);
               BookGridRows rowContent = new BookGridRows(rows, manualSortEnabled, bookItemCallback, bookSortState, bookSubtitle, bookLongPressCallback, columnsState, bookCoverState, navigationState);
               scope.items(size, null, rowContentTypes, new ComposableLambda(rowContent, true, -632812321));
            }
         }
      }
      // Without a search: shelves, recommendations and the extra section
      if (searchQuery == null || StringsKt.isBlank(searchQuery)) {
         // The browsing layout begins with the shelves title, then the shelf books as a list or
         // grid according to viewModeState.
         CalendarContentLambda shelvesTitle = new CalendarContentLambda(9, titleState);
         ColumnScope2.item(scope, null, new ComposableLambda(shelvesTitle, true, -1307307479), 3);
         FireflyViewMode viewMode = (FireflyViewMode) viewModeState.getValue();
         FireflyViewMode listMode = FireflyViewMode.LIST;
         List shelfBooks = this.shelfBooks;
         DashboardState shelfItemCallback = this.shelfItemCallback;
         Function1 shelfLongPressCallback = this.shelfLongPressCallback;
         if (viewMode == listMode) {
            CalendarMapper keyMapper = new CalendarMapper(23);
            int size = shelfBooks.size();
            ListEmitter keys = new ListEmitter(22, keyMapper, shelfBooks);
            IndexGetterLambda contentTypes = new IndexGetterLambda(shelfBooks, 9);
            ShelfRowContent itemContent = new ShelfRowContent(shelfBooks, shelfItemCallback, sortState, searchQuery, shelfLongPressCallback, titleState);
            scope.items(size, keys, contentTypes, new ComposableLambda(itemContent, true, -632812321));
         } else {
            // Grid rows come from g0 with the shelf column count of gridSizeState. This grid and
            // the two later browsing grids use shelf columns, while the search grid uses book
            // columns.
            ArrayList rows = kotlin.collections.p_2.g0(shelfBooks, ((FireflyGridSize) gridSizeState.getValue()).getShelfColumns());
            int size = rows.size();
            androidx.compose.ui.layout.f2_2 rowContentTypes = new androidx.compose.ui.layout.f2_2(1, rows);
            ShelfGridRows rowContent = new ShelfGridRows(rows, shelfItemCallback, sortState, searchQuery, shelfLongPressCallback, titleState, gridSizeState);
            scope.items(size, null, rowContentTypes, new ComposableLambda(rowContent, true, -632812321));
         }
         CalendarContentLambda sectionTitle = new CalendarContentLambda(7, shelfTitleState);
         ColumnScope2.item(scope, null, new ComposableLambda(sectionTitle, true, -882273504), 3);
         // The choice between placeholder and rows rests on recommendations alone. If sectionBooks
         // is empty while recommendations is not, the section shows its title but no rows.
         if (recommendations.isEmpty()) {
            ColumnScope2.item(scope, null, ComposableSingletons3.emptyRecommendationsItem, 3);
         } else {
            // The section and extra view modes are read from viewModeState, the same State as the
            // shelves. sectionViewState is only handed to the renderers.
            FireflyViewMode sectionViewMode = (FireflyViewMode) viewModeState.getValue();
            List sectionBooks = this.sectionBooks;
            DashboardState sectionCallback = this.sectionCallback;
            State sectionViewState = this.sectionViewState;
            if (sectionViewMode == listMode) {
               CalendarMapper keyMapper = new CalendarMapper(24);
               int size = sectionBooks.size();
               ListEmitter keys = new ListEmitter(23, keyMapper, sectionBooks);
               IndexGetterLambda contentTypes = new IndexGetterLambda(sectionBooks, 10);
               SectionItems itemContent = new SectionItems(sectionBooks, sectionCallback, sortState, searchQuery, shelfLongPressCallback, sectionViewState, titleState, navigationState, manualShelfState);
               scope.items(size, keys, contentTypes, new ComposableLambda(itemContent, true, -632812321));
            } else {
               ArrayList rows = kotlin.collections.p_2.g0(sectionBooks, ((FireflyGridSize) gridSizeState.getValue()).getShelfColumns());
               int size = rows.size();
               androidx.compose.ui.layout.f2_2 rowContentTypes = new androidx.compose.ui.layout.f2_2(2, rows);
               SectionRows rowContent = new SectionRows(rows, sectionCallback, sortState, searchQuery, shelfLongPressCallback, sectionViewState, titleState, gridSizeState, 0);
               scope.items(size, null, rowContentTypes, new ComposableLambda(rowContent, true, -632812321));
            }
         }
         State sectionTitleState = this.sectionTitleState;
         // The extra section always adds its header, even when extraBooks is empty. Its list and
         // grid branches use SectionRows and SectionItems the other way round from the section
         // above.
         SectionHeader extraHeader = new SectionHeader(sectionTitleState, 0);
         ColumnScope2.item(scope, null, new ComposableLambda(extraHeader, true, 1061698401), 3);
         FireflyViewMode extraViewMode = (FireflyViewMode) viewModeState.getValue();
         List extraBooks = this.extraBooks;
         DashboardState sectionItemCallback = this.sectionItemCallback;
         MutableStateValue sectionSelectionState = this.sectionSelectionState;
         if (extraViewMode == listMode) {
            CalendarMapper keyMapper = new CalendarMapper(25);
            int size = extraBooks.size();
            ListEmitter keys = new ListEmitter(24, keyMapper, extraBooks);
            IndexGetterLambda contentTypes = new IndexGetterLambda(extraBooks, 11);
            // Here SectionRows takes variant 1 with the extra books as a flat list; in the section
            // above it took variant 0 with grid rows.
            SectionRows itemContent = new SectionRows(extraBooks, sectionItemCallback, sortState, searchQuery, shelfLongPressCallback, sectionTitleState, titleState, sectionSelectionState, 1);
            scope.items(size, keys, contentTypes, new ComposableLambda(itemContent, true, -632812321));
         } else {
            ArrayList rows = kotlin.collections.p_2.g0(extraBooks, ((FireflyGridSize) gridSizeState.getValue()).getShelfColumns());
            int size = rows.size();
            androidx.compose.ui.layout.f2_2 rowContentTypes = new androidx.compose.ui.layout.f2_2(3, rows);
            SectionItems rowContent = new SectionItems(rows, sectionItemCallback, sortState, searchQuery, shelfLongPressCallback, sectionTitleState, titleState, sectionSelectionState, gridSizeState);
            scope.items(size, null, rowContentTypes, new ComposableLambda(rowContent, true, -632812321));
         }
      }
      return Unit.INSTANCE;
   }
}
