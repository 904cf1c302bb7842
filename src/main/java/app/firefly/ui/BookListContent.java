/*
 * Adapts two dashboard composables to the two-argument composable form. Kind 0 forwards a list and
 * an index to ReadingTimer; kind 1 forwards a single book to BookSessionCard. The flags, timestamp
 * and three callbacks pass through unchanged, and the second argument of invoke is unboxed but not
 * used.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.Book;

import java.util.List;

import app.compose.Composer;
import app.compose.ComposerKt;
import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;
import app.lang.Unit;

public final class BookListContent implements Function2 {

    public final int kind;
    public final boolean enabled;
    public final Object payload;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final long timestamp;
    public final Function1 onSelect;
    public final Function0 onAction;
    public final Function0 onDismiss;
    public final int index;

    /**
     * In kind 0 the trailing changed argument is dropped, and index keeps the list position.
     */
    public BookListContent(boolean enabled, List list, int index, boolean flagOne, boolean flagTwo, long timestamp, Function1 onSelect, Function0 onAction, Function0 onDismiss, int changed) { this.kind = 0; this.enabled = enabled; this.payload = list; this.index = index; this.flagOne = flagOne; this.flagTwo = flagTwo; this.timestamp = timestamp; this.onSelect = onSelect; this.onAction = onAction; this.onDismiss = onDismiss; }
    /**
     * Kind 1 has no list position, so index holds the caller's changed flags instead and is later
     * ORed with 1 for BookSessionCard.
     */
    public BookListContent(boolean enabled, Book book, boolean flagOne, boolean flagTwo, long timestamp, Function1 onSelect, Function0 onAction, Function0 onDismiss, int changed) { this.kind = 1; this.enabled = enabled; this.payload = book; this.flagOne = flagOne; this.flagTwo = flagTwo; this.timestamp = timestamp; this.onSelect = onSelect; this.onAction = onAction; this.onDismiss = onDismiss; this.index = changed; }

@Override

    public final Object invoke(Object p1, Object p2) {

        switch (kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Kind 0 always passes updateChangedFlags(1), whatever changed value the
                // constructor received.
                DashboardComposables.ReadingTimer(enabled, (List) payload, index, flagOne, flagTwo, timestamp,
                        onSelect, onAction, onDismiss, composer, ComposerKt.updateChangedFlags(1));
                Unit unit = Unit.INSTANCE;
                return unit;
            default:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                DashboardComposables.BookSessionCard(enabled, (Book) payload, flagOne, flagTwo, timestamp, onSelect, onAction, onDismiss, composer2, ComposerKt.updateChangedFlags(index | 1));
                Unit unit2 = Unit.INSTANCE;
                return unit2;
        }

    }
}
