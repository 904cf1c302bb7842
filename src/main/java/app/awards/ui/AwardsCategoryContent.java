/*
 * Turns one of two category lists in the shared AwardsUiState into a row of chips inside a lazy
 * list item. Each category becomes a qg.y_2 pair of an id and a label, and the pairs go, with the
 * title and the onSelect callback, to AwardsComposables.showCategoryChips. The kind fixed at
 * construction picks the source list, and every other field is only passed through. When the
 * composer's E check returns false, y is called and no chips are built.
 */
package app.awards.ui;

import com.zalnelor.fireflybookdiary.network.AwardCategoryDto;
import com.zalnelor.fireflybookdiary.network.AwardContenderCategoryDto;

import java.util.ArrayList;

import qg.m0_2;

public final class AwardsCategoryContent implements kh.q_2 {
    /**
     * Only 0 has its own branch: it reads categories with their titles. Every other value falls to
     * the default branch, which reads contenderCategories.
     */
    public final int kind;
    public final AwardsUiState state;
    public final String title;
    public final kh.l_2 onSelect;

    public AwardsCategoryContent(AwardsUiState state, String title, kh.l_2 onSelect, int kind) {
        this.kind = kind;
        this.state = state;
        this.title = title;
        this.onSelect = onSelect;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        int $changed = (int) ((Integer) obj3);
        u0.c_2 itemScope = (u0.c_2) obj;
        n2.v_2 composer = (n2.v_2) obj2;
        switch (this.kind) {
            case 0:
                itemScope.getClass();
                // The second argument is false only when bit 4 of $changed is set and bit 0 is
                // clear. For example, 16 gives false, while 17 or 0 give true.
                if (composer.E($changed & 1, ($changed & 17) != 16)) {
                    Iterable categories = state.categories;
                    ArrayList chips = new ArrayList<>(kotlin.collections.q_2.W(categories, 10));
                    for (AwardCategoryDto category : (Iterable<AwardCategoryDto>) categories) {
                        String id = category.getId();
                        String title = category.getTitle();
                        chips.add(new qg.y_2(id, title));
                    }
                    AwardsComposables.showCategoryChips(chips, this.title, this.onSelect, composer, 0);
                } else {
                    composer.y();
                }
                return m0_2.a;
            default:
                itemScope.getClass();
                if (composer.E($changed & 1, ($changed & 17) != 16)) {
                    // This N call is matched by the F call after the loop. Both happen only in
                    // this branch, where each label is looked up through the composer.
                    composer.N(-1416277406);
                    Iterable contenderCategories = state.contenderCategories;
                    ArrayList chips = new ArrayList<>(kotlin.collections.q_2.W(contenderCategories, 10));
                    for (AwardContenderCategoryDto category : (Iterable<AwardContenderCategoryDto>) contenderCategories) {
                        String key = category.getKey();
                        // The key serves as both the chip id and the lookup for its label, so two
                        // categories with the same key give two chips with the same id.
                        String label = AwardsComposables.categoryTitle(category.getKey(), composer);
                        chips.add(new qg.y_2(key, label));
                    }
                    composer.F();
                    AwardsComposables.showCategoryChips(chips, this.title, this.onSelect, composer, 0);
                } else {
                    composer.y();
                }
                return m0_2.a;
        }
    }
}
