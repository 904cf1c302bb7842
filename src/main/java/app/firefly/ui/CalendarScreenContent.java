/*
 * Fills a padded list area with shelf and book content. Its method e casts its three arguments to
 * the padding, a composer and a flag int, then builds a modifier from Components.screenModifier
 * using that padding. It passes u0.b_2.a a ShelfListContent that carries every field. That object
 * is cached and rebuilt only when a checked input is flagged as changed or nothing has been held
 * yet. The constructor sets the fields once, and only e reads them.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.ManualShelf;
import app.calendar.Components;
import androidx.compose.foundation.layout.k_2;
import androidx.compose.foundation.layout.f2_2;
import androidx.compose.foundation.layout.h2_2;
import androidx.compose.foundation.layout.h_2;

import java.util.ArrayList;
import java.util.List;

public final class CalendarScreenContent implements kh.q_2 {
    /**
     * Seven fields are typed n2.q4_2 while their matching parameters are n2.g2_2, which compiles
     * only because n2.g2_2 is assignable to n2.q4_2.
     */
    public final FireflyShelf navShelf;
    public final n2.q4_2 scrollState;
    public final DashboardState expandState;
    public final DashboardState pinnedState;
    public final n2.q4_2 viewState;
    public final ManualShelf shelf;
    public final boolean isLoading;
    public final List books;
    public final n2.g2_2 selectedState;
    public final n2.g2_2 noteState;
    public final List tags;
    public final n2.q4_2 dialogState;
    public final boolean showSearch;
    public final BookViewModel viewModel;
    public final n2.g2_2 dateState;
    public final List recents;
    public final String query;
    public final BookStatus status;
    public final kh.l_2 onFilterChanged;
    public final ArrayList pending;
    public final List filters;
    public final n2.g2_2 bookState;
    public final DashboardState dragState;
    public final n2.g2_2 countState;
    public final List sections;
    public final n2.g2_2 editState;
    public final n2.q4_2 sheetState;
    public final DashboardState toggleState;
    public final n2.g2_2 listState;
    public final n2.q4_2 sortState;
    public final String subtitle;
    public final String title;
    public final n2.g2_2 flagState;
    public final kh.l_2 onSelect;
    public final n2.g2_2 actionState;
    public final n2.q4_2 menuState;
    public final n2.q4_2 tabState;

    /**
     * The parameter order differs from the order the fields are declared in, from title first to
     * dateState last, so callers must follow this list; nothing is checked for null here.
     */
    public CalendarScreenContent(String title, n2.g2_2 bookState, n2.g2_2 sortState, n2.g2_2 viewState, BookViewModel viewModel, n2.g2_2 listState, FireflyShelf navShelf, ManualShelf shelf, BookStatus status, List books, boolean showSearch, String query, n2.g2_2 selectedState, n2.g2_2 editState, boolean isLoading, n2.g2_2 menuState, n2.g2_2 dialogState, List filters, DashboardState dragState, kh.l_2 onFilterChanged, String subtitle, n2.g2_2 scrollState, List sections, DashboardState pinnedState, kh.l_2 onSelect, ArrayList pending, List recents, DashboardState expandState, n2.g2_2 tabState, n2.g2_2 sheetState, List tags, DashboardState toggleState, n2.g2_2 countState, n2.g2_2 actionState, n2.g2_2 flagState, n2.g2_2 noteState, n2.g2_2 dateState) {
        this.title = title;
        this.bookState = bookState;
        this.sortState = sortState;
        this.viewState = viewState;
        this.viewModel = viewModel;
        this.listState = listState;
        this.navShelf = navShelf;
        this.shelf = shelf;
        this.status = status;
        this.books = books;
        this.showSearch = showSearch;
        this.query = query;
        this.selectedState = selectedState;
        this.editState = editState;
        this.isLoading = isLoading;
        this.menuState = menuState;
        this.dialogState = dialogState;
        this.filters = filters;
        this.dragState = dragState;
        this.onFilterChanged = onFilterChanged;
        this.subtitle = subtitle;
        this.scrollState = scrollState;
        this.sections = sections;
        this.pinnedState = pinnedState;
        this.onSelect = onSelect;
        this.pending = pending;
        this.recents = recents;
        this.expandState = expandState;
        this.tabState = tabState;
        this.sheetState = sheetState;
        this.tags = tags;
        this.toggleState = toggleState;
        this.countState = countState;
        this.actionState = actionState;
        this.flagState = flagState;
        this.noteState = noteState;
        this.dateState = dateState;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        f2_2 padding = (f2_2) obj;
        n2.v_2 composer = (n2.v_2) obj2;
        // The boxed flag is unboxed on assignment, so a null third argument throws here.
        int i = (Integer) obj3;
        // getClass() makes a null padding throw before anything is drawn.
        padding.getClass();
        // The padding's pair is added only when bits 1 and 2 of i are both clear, so a caller that
        // already set them keeps its own value.
        if ((i & 6) == 0) {
            i |= composer.M(padding) ? 4 : 2;
        }
        // 19 = 16 + 2 + 1, so the body is skipped only when bit 0 is clear and bits 1 and 4 are
        // set: i = 18 gives 18 & 19 = 18 and skips.
        if (composer.E(i & 1, (i & 19) != 18)) {
            // The padding is applied through the modifier chain handed to
            // Components.screenModifier, not through contentPadding.
            b3.s_2 listModifier = Components.screenModifier(k_2.v(androidx.compose.foundation.layout.s2_2.c(b3.r_2.a, 1.0f), padding), composer);
            h2_2 contentPadding = new h2_2(16, 16, 16, 24);
            // The 14 passed to j_2.g becomes the list's spacing argument, along with the fixed 16,
            // 16, 16, 24 above.
            h_2 spaceBy = androidx.compose.foundation.layout.j_2.g(14);
            String str = this.title;
            // status is compared by ordinal, with null mapped to -1 so it stays distinct from the
            // first constant's 0; booleans go through d, and the lists and the view model through
            // m.
            boolean changed = composer.M(str) | composer.M(this.bookState) | composer.M(this.sortState) | composer.M(this.viewState) | composer.m(this.viewModel) | composer.M(this.listState) | composer.M(this.navShelf) | composer.M(this.shelf) | composer.j(this.status == null ? -1 : this.status.ordinal()) | composer.m(this.books) | composer.d(this.showSearch) | composer.M(this.query) | composer.M(this.selectedState) | composer.M(this.editState) | composer.d(this.isLoading) | composer.M(this.menuState) | composer.M(this.dialogState) | composer.m(this.filters) | composer.M(this.dragState) | composer.M(this.onFilterChanged) | composer.M(this.subtitle) | composer.M(this.scrollState) | composer.m(this.sections) | composer.M(this.pinnedState) | composer.M(this.onSelect) | composer.m(this.pending) | composer.m(this.recents) | composer.M(this.expandState) | composer.M(this.tabState) | composer.M(this.sheetState) | composer.m(this.tags) | composer.M(this.toggleState) | composer.M(this.countState);
            Object value = composer.h();
            if (changed || value == n2.u_2.a) {
                // The arguments follow ShelfListContent's own order, which begins with title,
                // shelf and isLoading and then the lists, not this class's order.
                value = new ShelfListContent(str, this.shelf, this.isLoading, this.books, this.filters, this.sections, this.pending, this.recents, this.tags, this.bookState, this.viewModel, this.listState, this.sortState, this.viewState, this.navShelf, this.status, this.showSearch, this.query, this.actionState, this.flagState, this.noteState, this.selectedState, this.editState, this.menuState, this.dialogState, this.dragState, this.onFilterChanged, this.subtitle, this.scrollState, this.pinnedState, this.onSelect, this.dateState, this.expandState, this.tabState, this.sheetState, this.toggleState, this.countState);
                composer.G(value);
            }
            // The cached object is the kh.l_2 argument, passed with the modifier, padding and
            // spacing built above.
            u0.b_2.a(listModifier, null, contentPadding, spaceBy, null, null, false, null, (kh.l_2) value, composer, 24960, 490);
        } else {
            composer.y();
        }
        // Both branches return the same fixed value, qg.m0_2.a.
        return qg.m0_2.a;
    }
}
