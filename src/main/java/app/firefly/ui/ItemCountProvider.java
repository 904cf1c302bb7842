/*
 * Supplies an Integer on demand: mode 0 returns the current size of items, and any other mode
 * returns the element at index 2, cast to Integer.
 */
package app.firefly.ui;

import app.functions.Function0;

import java.util.List;

public final class ItemCountProvider implements Function0 {
    public final int mode;
    public final List items;


    public ItemCountProvider(List items, int mode) {
        this.mode = mode;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return Integer.valueOf(items.size());
            default:
                // Fewer than three items throws IndexOutOfBoundsException, and a null third item
                // fails at getClass.
                Object item = items.get(2);
                item.getClass();
                return (Integer) item;
        }
    }
}
