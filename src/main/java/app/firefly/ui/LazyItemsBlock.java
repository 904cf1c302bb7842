/*
 * Adds one block of rows for a list to a scope (cast to u0.z_2) through scope.a, passing the list
 * size, an optional key function, a content-type function and a wrapped row. Mode 0 passes no key.
 * Any other mode builds a key from the items by wrapping k0.c2_2(21) in g5.h_2. The two branches
 * also pass different selector numbers to IndexedListLambda and ListRowContent.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.ui.calendar.IndexedListLambda;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LazyItemsBlock implements Function1 {
    public final int mode;
    public final List items;
    public final n2.g2_2 state;

    public LazyItemsBlock(List list, n2.g2_2 state, int mode) {
        this.mode = mode;
        items = list;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o) {
        int mode = this.mode;
        u0.z_2 scope = (u0.z_2) o;
        switch (mode) {
            case 0:
                {
                    List items = this.items;
                    // The size is read once per invoke, so items added to the list later are not
                    // counted until the block is invoked again.
                    int size = items.size();
                    IndexedListLambda contentType = new IndexedListLambda(items, 22);
                    ListRowContent row = new ListRowContent(items, this.state, 0);
                    // A null key here leaves this block with no per-item key function, unlike the
                    // default branch.
                    scope.a(size, null, contentType, new w2.c_2(row, true, -632812321));
                    break;
                }
            default:
                {
                    k0.c2_2 keySelector = new k0.c2_2(21);
                    List items = this.items;
                    int size = items.size();
                    g5.h_2 key = new g5.h_2(10, keySelector, items);
                    IndexedListLambda contentType = new IndexedListLambda(items, 28);
                    ListRowContent row = new ListRowContent(items, this.state, 2);
                    // Both branches wrap the row with the same int in w2.c_2 and differ only in
                    // the key and the selectors.
                    scope.a(size, key, contentType, new w2.c_2(row, true, -632812321));
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
