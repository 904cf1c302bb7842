/*
 * One callback class covers four behaviours chosen by the kind field. Kinds 0 and 1 call
 * BookDetailComposables.showAuthorSection, and kind 2 and every other value call SeriesSection.
 * Each branch passes the same captured book, discovery state, list and s_2 callback, plus the
 * composer. The flags come from the stored $changed value ORed with 1.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.Book;

import java.util.List;

import app.functions.s_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.b_2;
import app.compose.v_2;

public final class BookListComposable implements Function2 {
    public final Book book;
    public final BookDiscoveryState listState;
    /**
     * $changed is ORed with 1 before b_2.t, so the low bit of what b_2.t receives is always set;
     * for example 4 becomes 5, and 5 stays 5.
     */
    public final int $changed;
    public final List items;
    public final s_2 onSelect;

    public BookListComposable(Book book, BookDiscoveryState bookDiscoveryState, List list, s_2 function5, int i, int i2) {
        // kind is assigned first, although it is declared after the constructor. It is still a
        // final field set exactly once here.
        this.kind = i2;
        this.book = book;
        this.listState = bookDiscoveryState;
        this.items = list;
        this.onSelect = function5;
        this.$changed = i;
    }

    public final int kind;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 and 1 run identical code, and so do kind 2 and default. Only the section called
        // differs between the two pairs.
        switch (this.kind) {
            case 0:
                v_2 composer = (v_2) obj;
                ((Integer) obj2).getClass();
                int iChangedFlags = b_2.t(this.$changed | 1);
                v_2 composer2 = composer;
                BookDetailComposables.showAuthorSection(this.book, this.listState, this.items, this.onSelect, composer2, iChangedFlags);
                break;
            case 1:
                v_2 composer3 = (v_2) obj;
                ((Integer) obj2).getClass();
                int iChangedFlags2 = b_2.t(this.$changed | 1);
                v_2 composer4 = composer3;
                BookDetailComposables.showAuthorSection(this.book, this.listState, this.items, this.onSelect, composer4, iChangedFlags2);
                break;
            case 2:
                v_2 composer5 = (v_2) obj;
                ((Integer) obj2).getClass();
                int iChangedFlags3 = b_2.t(this.$changed | 1);
                v_2 composer6 = composer5;
                BookDetailComposables.SeriesSection(this.book, this.listState, this.items, this.onSelect, composer6, iChangedFlags3);
                break;
            // Any kind other than 0, 1 or 2, including negative values, lands here and renders the
            // series section.
            default:
                v_2 composer7 = (v_2) obj;
                ((Integer) obj2).getClass();
                int iChangedFlags4 = b_2.t(this.$changed | 1);
                v_2 composer8 = composer7;
                BookDetailComposables.SeriesSection(this.book, this.listState, this.items, this.onSelect, composer8, iChangedFlags4);
                break;
        }
        return Unit.INSTANCE;
    }
}
