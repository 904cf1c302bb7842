/*
 * Renders the shelf panel's content inside the scaffold's inner padding: it builds a modifier from
 * that padding, fixed content padding and item spacing, then hands a remembered LibrarySyncAction,
 * built from all constructor values, to u0.b_2.a as the content lambda. The fields are only
 * forwarded, never used for logic here.
 */
package app.firefly.ui;

import android.content.Context;

import app.compose.ComposerEmpty;
import app.compose.MutableStateValue;
import app.ui.ModifierCompanion;
import app.ui.ModifierHelpers;

import java.util.List;
import java.util.Map;

public final class ShelfPanel implements kh.q_2 {
    public final MutableStateValue filterState;
    public final int sectionId;
    public final Long bookId;
    public final vh.g0_2 scope;
    public final Context context;
    public final Map params;
    public final String query;
    public final String shelfName;
    public final kh.a_2 onDismiss;
    public final List books;
    public final String tag;
    public final kh.l_2 onSelect;
    public final MutableStateValue sortOrder;
    public final BookViewModel layoutState;
    public final MutableStateValue widthState;
    public final MutableStateValue heightState;
    public final MutableStateValue colorState;

    /**
     * The constructor order is not the order LibrarySyncAction takes; e passes widthState,
     * heightState and colorState before sortOrder, with scope last.
     */
    public ShelfPanel(int sectionId, Context context, BookViewModel layoutState, Long bookId, String query, String shelfName, String tag, List books, Map params,
                      kh.a_2 onDismiss, kh.l_2 onSelect,
                      MutableStateValue filterState, MutableStateValue sortOrder,
                      MutableStateValue widthState, MutableStateValue heightState, MutableStateValue colorState, vh.g0_2 scope) {

        this.filterState = filterState;
        this.sectionId = sectionId;
        this.bookId = bookId;
        this.scope = scope;
        this.context = context;
        this.params = params;
        this.query = query;
        this.shelfName = shelfName;
        this.onDismiss = onDismiss;
        this.books = books;
        this.tag = tag;
        this.onSelect = onSelect;
        this.sortOrder = sortOrder;
        this.layoutState = layoutState;
        this.widthState = widthState;
        this.heightState = heightState;
        this.colorState = colorState;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.f2_2 innerPadding = (androidx.compose.foundation.layout.f2_2) obj;
        n2.v_2 composer = (n2.v_2) obj2;
        int iIntValue = ((Integer) obj3).intValue();
        innerPadding.getClass();

        // If the caller left the padding slot at zero, it becomes 4 when the composer reports a
        // changed innerPadding and 2 otherwise, feeding the skip check below.
        if ((iIntValue & 6) == 0) {
            iIntValue |= composer.M(innerPadding) ? 4 : 2;
        }
        if (composer.E(iIntValue & 1, (iIntValue & 19) != 18)) {
            b3.s_2 modifierV = ModifierHelpers.withInsets(androidx.compose.foundation.layout.k_2.v(androidx.compose.foundation.layout.s2_2.c(ModifierCompanion.a, 1.0f), innerPadding), composer);
            float f = 16;
            // Content padding is 16 on each side, 18 at the top and 34 at the bottom, with 14
            // between items.
            androidx.compose.foundation.layout.h2_2 contentPadding = new androidx.compose.foundation.layout.h2_2(f, 18, f, 34);
            androidx.compose.foundation.layout.h_2 spacing = androidx.compose.foundation.layout.j_2.g(14);
            // The key combines most fields and a constant true; widthState, heightState and
            // colorState are not in it, so replacing only those keeps the remembered action
            // holding the earlier states.
            boolean zD = composer.M(this.filterState) | composer.j(this.sectionId) | composer.M(this.bookId) | composer.m(this.scope) | composer.m(this.context) | composer.m(this.params) | composer.M(this.query) | composer.M(this.shelfName) | composer.M(this.onDismiss) | composer.d(true) | composer.m(this.books) | composer.M(this.tag) | composer.M(this.onSelect) | composer.M(this.sortOrder) | composer.m(this.layoutState);
            Object objH = composer.h();
            if (zD || objH == ComposerEmpty.a) {
                objH = new LibrarySyncAction(this.sectionId, this.context, this.layoutState, this.bookId, this.query, this.shelfName, this.tag, this.books, this.params, this.onDismiss, this.onSelect, this.filterState, this.widthState, this.heightState, this.colorState, this.sortOrder, this.scope);
                composer.G(objH);
            }
            // The remembered action is passed as the kh.l_2 argument of u0.b_2.a.
            u0.b_2.a(modifierV, null, contentPadding, spacing, null, null, false, null, (kh.l_2) objH, composer, 24576, 490);
        } else {
            composer.y();
        }
        return qg.m0_2.a;
    }
}
