/*
 * Draws the scrolling shelf body within the padding it is given. It builds a screen modifier from
 * the incoming padding, then shows a LazyLists.lazyColumn whose item content is a
 * BookShelfListContent built from the eleven captured inputs. That content object is kept in the
 * composer's remembered slot. It is replaced only when the composer reports a change in one of the
 * inputs, or when nothing has been stored yet.
 */
package app.firefly.ui;

import androidx.compose.foundation.layout.f2_2;
import androidx.compose.foundation.layout.h2_2;
import androidx.compose.foundation.layout.k_2;
import androidx.compose.foundation.layout.s2_2;
import core.Unit;
import app.functions.Function1;
import app.functions.Function3;
import java.util.List;
import java.util.Set;
import lazy.LazyLists;
import app.compose.Composer;
import app.compose.ComposerEmpty;
import runtime.MutableHolder;
import app.compose.MutableStateValue;
import app.compose.State;
import style.ScreenModifiers;
import ui.Modifier;
import ui.ModifierCompanion;

public final class BookShelfContent implements Function3 {

    public final int columns;
    public final State dialogState;
    public final List items;
    public final MutableStateValue onClick;
    public final MutableHolder pendingEdit;

    /**
     * The constructor's argument order differs from BookShelfListContent's, which takes count,
     * bookId and columns first, so match values by name when passing them through.
     */
    public BookShelfContent(int bookId, MutableStateValue onClick, int count, MutableStateValue filterState, MutableStateValue sortState, MutableStateValue searchState, MutableStateValue dialogState, int columns, List items, MutableHolder pendingEdit, Set selection) {
        this.bookId = bookId;
        this.onClick = onClick;
        this.count = count;
        this.filterState = filterState;
        this.sortState = sortState;
        this.searchState = searchState;
        this.dialogState = dialogState;
        this.columns = columns;
        this.items = items;
        this.pendingEdit = pendingEdit;
        this.selection = selection;
    }
    public final MutableStateValue filterState;
    public final int bookId;
    public final int count;
    public final State searchState;
    public final MutableStateValue sortState;

    @Override
    public final Object invoke(Object innerPadding, Object composerArg, Object changedArg) {
        f2_2 padding = (f2_2) innerPadding;
        Composer composer = (Composer) composerArg;
        int dirty = (Integer) changedArg;
        // When the caller left the padding's change bits unset, the method checks the padding
        // itself and records 4 if it changed and 2 if not. This happens before the skip test reads
        // those bits.
        if ((6 & dirty) == 0) {
            dirty |= (composer.changed(padding) ? 4 : 2);
        }
        if (composer.shouldExecute(1 & dirty, (0x13 & dirty) != 0x12)) {
            Modifier modifier = ScreenModifiers.screenModifier(s2_2.c(k_2.v(ModifierCompanion.INSTANCE, padding), 1.0f), composer);
            h2_2 contentPadding = k_2.d(0.0f, 0.0f, 0.0f, 24, 7);
            // Each input is combined with |= rather than ||, so every comparison runs on each
            // pass, in the same fixed order, even after one has reported a change. Int inputs use
            // changedInt, and the list and set use changedInstance.
            boolean invalid = composer.changedInt(this.bookId);
            invalid |= composer.changed(this.onClick);
            invalid |= composer.changedInt(this.count);
            invalid |= composer.changed(this.filterState);
            invalid |= composer.changed(this.sortState);
            invalid |= composer.changed(this.searchState);
            invalid |= composer.changed(this.dialogState);
            invalid |= composer.changedInt(this.columns);
            invalid |= composer.changedInstance(this.items);
            invalid |= composer.changed(this.pendingEdit);
            invalid |= composer.changedInstance(this.selection);
            // Rebuild the list content only when one of its inputs changed.
            Object content = composer.rememberedValue();
            // ComposerEmpty.EMPTY marks a slot with nothing stored yet, which covers the first
            // pass.
            if (invalid || content == ComposerEmpty.EMPTY) {
                BookShelfListContent listContent = new BookShelfListContent(this.count, this.bookId, this.columns, this.onClick, this.filterState, this.sortState, this.searchState, this.dialogState, this.items, this.pendingEdit, this.selection);
                composer.updateRememberedValue(listContent);
                content = listContent;
            }
            // The remembered content is cast to Function1 and passed to lazyColumn as its item
            // content argument.
            LazyLists.lazyColumn(modifier, null, contentPadding, null, null, null, false, null, (Function1) content, composer, 384, 506);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
    public final Set selection;
}
