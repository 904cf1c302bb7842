/*
 * Builds the items of a lazy list for the awards contenders section in a fixed order. First come a
 * result header built from visibleCount, then an AwardsContendersLambda item bound to selection
 * and onOpen. The contender-category chips follow only when contenderCategories is non-empty, then
 * a CalendarContentLambdas header made from the state, title and items. After these come exactly
 * one of three things: an error row wired to onDismiss, the empty placeholder, or one row per
 * listed item. A footer closes the list when contenderGeneratedAt is set.
 */
package app.awards.ui;

import com.zalnelor.fireflybookdiary.ui.calendar.CalendarContentLambdas;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarScreenLambdas;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarSheetContent;
import com.zalnelor.fireflybookdiary.ui.calendar.IndexGetterLambda;
import com.zalnelor.fireflybookdiary.ui.calendar.ItemKeyLambda;

import app.firefly.ui.ResultDialogContent;

import java.util.List;

import app.compose.g2_2;

import qg.m0_2;

public final class AwardsListContent implements kh.l_2 {
    public AwardsListContent(AwardsUiState state, List items, int visibleCount, g2_2 selection, kh.a_2 onOpen, String title, kh.l_2 onClick, kh.a_2 onDismiss) {
        this.state = state;
        this.items = items;
        this.visibleCount = visibleCount;
        this.selection = selection;
        this.onOpen = onOpen;
        this.title = title;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
    }

    public final AwardsUiState state;
    public final List items;
    public final int visibleCount;
    public final g2_2 selection;
    public final kh.a_2 onOpen;
    public final String title;
    public final kh.a_2 onDismiss;
    public final kh.l_2 onClick;

    @Override
    public final Object invoke(Object obj) {
        u0.z_2 lazyListScope = (u0.z_2) obj;
        lazyListScope.getClass();
        u0.z_2.b(lazyListScope, null, new w2.c_2(new ResultDialogContent(this.visibleCount, 1), true, 1458877225), 3);
        u0.z_2.b(lazyListScope, null, new w2.c_2(new AwardsContendersLambda(this.selection, this.onOpen), true, 2113269394), 3);
        if (!this.state.contenderCategories.isEmpty()) {
            // Kind 1 selects the contender-category branch of AwardsCategoryContent, whose labels
            // come from categoryTitle.
            u0.z_2.b(lazyListScope, null, new w2.c_2(new AwardsCategoryContent(this.state, this.title, this.onClick, 1), true, -948958738), 3);
        }
        u0.z_2.b(lazyListScope, null, new w2.c_2(new CalendarContentLambdas(this.state, this.title, this.items, 24), true, 1978686705), 3);
        kh.a_2 dismiss = this.onDismiss;
        // The error row appears only when nothing can be shown. For example, an error with 3 items
        // still falls through and lists those 3 items.
        if (this.state.contenderError && this.items.isEmpty()) {
            u0.z_2.b(lazyListScope, null, new w2.c_2(new CalendarScreenLambdas(5, dismiss), true, -1124685801), 3);
        } else {
            // Loading with no items also takes the list branch, which adds zero rows. For example,
            // contenderLoading true, error false and no items show neither the placeholder nor the
            // error row.
            if (!this.state.contenderLoading && this.items.isEmpty()) {
                u0.z_2.b(lazyListScope, null, AwardsComposableSingletons.noContendersContent, 3);
            } else {
                // at most the first 20 entries are listed
                List list = kotlin.collections.p_2.K0(this.items, 20);
                // The same truncated list feeds the count, the key lambda, the index getter and
                // the row content, so all four stay in step. Keys come from an ItemKeyLambda built
                // from the title with kind 6.
                ItemKeyLambda keyLambda = new ItemKeyLambda(this.title, 6);
                lazyListScope.a(list.size(), new g5.h_2(5, keyLambda, list), new IndexGetterLambda(list, 25), new w2.c_2(new c3.p_2(list, 1), true, -632812321));
            }
        }
        String str = this.state.contenderGeneratedAt;
        if (str != null) {
            u0.z_2.b(lazyListScope, null, new w2.c_2(new CalendarSheetContent(str, 9), true, 848479305), 3);
        }
        return m0_2.a;
    }
}
