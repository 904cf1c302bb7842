/*
 * Fills a column scope with one entry per list element, passing the item count, an optional
 * emitter, an index getter and a composable content lambda built around the stored callback. The
 * kind picks one of two setups. Both read the list's size once per invocation, so a later change
 * to the list is only reflected when invoke runs again.
 */
package app.firefly.ui;

import base.Unit;
import app.capture.ListEmitter;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarMapper;
import com.zalnelor.fireflybookdiary.ui.calendar.IndexGetterLambda;
import composable.ComposableLambda;
import app.functions.Function1;
import java.util.List;
import layout.ColumnScope2;

public final class ListLoader implements Function1 {
    public final int kind;
    public final List items;
    public final Function1 callback;

    public ListLoader(int i, List list, Function1 function1) {
        this.kind = i;
        this.items = list;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        ColumnScope2 scope = (ColumnScope2) obj;
        switch (i) {
            case 0:
                {
                    // Calling getClass() on the scope throws a NullPointerException at once if the
                    // argument is null.
                    scope.getClass();
                    CalendarMapper calendarMapper = new CalendarMapper(27);
                    List items = this.items;
                    int size = items.size();
                    // Kind 0 also supplies a ListEmitter built from a CalendarMapper and the list
                    // as the second argument to items.
                    ListEmitter listEmitter = new ListEmitter(21, calendarMapper, items);
                    IndexGetterLambda indexGetter = new IndexGetterLambda(items, 8);
                    ListItemContent content = new ListItemContent(0, items, this.callback);
                    scope.items(size, listEmitter, indexGetter, new ComposableLambda(content, true, -632812321));
                    break;
                }
            default:
                {
                    scope.getClass();
                    List items = this.items;
                    int size = items.size();
                    IndexGetterLambda indexGetter = new IndexGetterLambda(items, 27);
                    ListItemContent content = new ListItemContent(2, items, this.callback);
                    // Any other kind passes null in that slot and uses a different ListItemContent
                    // kind and IndexGetterLambda number.
                    scope.items(size, null, indexGetter, new ComposableLambda(content, true, -632812321));
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
