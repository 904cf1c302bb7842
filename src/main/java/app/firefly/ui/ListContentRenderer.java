/*
 * List-builder callback that registers one block of items on the given z_2 scope. It passes the
 * current item count, a ListEmitter and an IndexGetterLambda over the same list, and a c_2
 * wrapping a BookItemContent that carries every captured display setting and the content callback.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.ui.calendar.IndexGetterLambda;
import java.util.List;
import app.functions.Function1;
import qg.Unit;
import app.capture.ListEmitter;
import u0.z_2;
import w2.c_2;

public final class ListContentRenderer implements Function1 {
    public final List items;
    public final float spacing;
    public final boolean showHeader;
    public final boolean showFooter;
    public final int columns;
    public final boolean enabled;
    public final String title;
    public final Function1 content;

    public ListContentRenderer(List items, float spacing, boolean showHeader, boolean showFooter, int columns, boolean enabled, String title, Function1 content) {
        this.items = items;
        this.spacing = spacing;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.columns = columns;
        this.enabled = enabled;
        this.title = title;
        this.content = content;
    }

    @Override
    public final Object invoke(Object input) {
        z_2 scope = (z_2) input;
        // The count is taken when invoke runs. The emitter, getter and renderer all receive this
        // same list reference, so they index the same items the count was read from.
        int itemCount = this.items.size();
        ScreenActionLambda typeLambda = new ScreenActionLambda(18);
        List items = this.items;
        ListEmitter listFactory = new ListEmitter(26, typeLambda, items);
        IndexGetterLambda getter = new IndexGetterLambda(items, 13);
        BookItemContent renderer = new BookItemContent(this.items, this.spacing, this.showHeader, this.showFooter, this.columns, this.enabled, this.title, this.content);
        c_2 itemsFactory = new c_2(renderer, true, -1091073711);
        scope.a(itemCount, listFactory, getter, itemsFactory);
        
        Unit result;
        result = Unit.INSTANCE;
        return result;
    }
}
