/*
 * Turns a click into a callback call that receives the item's key. Kind 0 does nothing when the
 * callback is null; any other kind calls the callback directly.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import app.calendar.BookItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ClickActionRunner implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final BookItem item;

    public ClickActionRunner(Function1 callback, BookItem item, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Function1 callback = this.callback;
                if (callback != null) {
                    callback.invoke(this.item.key);
                }
                return Unit.INSTANCE;
            }
            default: {
                String key = this.item.key;
                // A null callback throws NullPointerException here, so every kind other than 0
                // needs one.
                this.callback.invoke(key);
                return Unit.INSTANCE;
            }
        }
    }
}
