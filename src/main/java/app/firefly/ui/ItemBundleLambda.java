/*
 * Combines four values into one nested result. invoke creates a fresh instance for each call,
 * copies the list, text, SortOrder3 and BookFilter into its fields, and runs invokeSuspend at once
 * with Unit, which returns Triple(books, query, Pair(sortOrder, filter)).
 */
package app.firefly.ui;

import java.util.List;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;

public final class ItemBundleLambda extends SuspendLambda implements Function5 {
    public List books;
    public String query;
    public SortOrder3 sortOrder;
    public BookFilter filter;

    public ItemBundleLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        // The arity of 5 matches Function5. Creating a new instance per call keeps separate calls
        // from overwriting each other's fields.
        int i = 5;
        ItemBundleLambda itemBundleLambda = new ItemBundleLambda(i, (Continuation) obj5);
        itemBundleLambda.books = (List) obj;
        itemBundleLambda.query = (String) obj2;
        itemBundleLambda.sortOrder = (SortOrder3) obj3;
        itemBundleLambda.filter = (BookFilter) obj4;
        return itemBundleLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list = this.books;
        String str = this.query;
        SortOrder3 sortOrder3 = this.sortOrder;
        BookFilter bookFilter = this.filter;
        androidx.camera.core.impl.utils.f_2.M(obj);
        // For example, (books, "ab", order, filter) gives Triple(books, "ab", Pair(order,
        // filter)).
        return new Triple(list, str, new Pair(sortOrder3, bookFilter));
    }
}
